/*
 * A mutable bean of four text fields, each null until its setter runs; nothing here checks the
 * e-mail address or requires any field to be set.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * Contact form message.
 */
public class ContactFormDataDto implements Serializable {
    private String emailAddress;
    private String message;
    private String name;
    /**
     * Kept as text and stored exactly as given, with no parsing or range check.
     */
    private String formTypeId;

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormTypeId() {
        return formTypeId;
    }

    public void setFormTypeId(String formTypeId) {
        this.formTypeId = formTypeId;
    }
}
