package pl.evdedex.publio.data.model;

/**
 * One field error of a rejected registration: the field name ("password" or the login field) and
 * the message to show under it.
 */
public class RegisterError {

    private String field;
    private String message;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
