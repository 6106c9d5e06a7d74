package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * Password reset request for the account with this e-mail.
 */
public class PasswordResetDto implements Serializable {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
