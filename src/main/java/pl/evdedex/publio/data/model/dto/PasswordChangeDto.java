/*
 * Pairs the current and new passwords, set once by the constructor; there are no setters, and
 * nothing here compares the two or checks either for null.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * Password change request: the current password and the new one.
 */
public class PasswordChangeDto implements Serializable {
    private String currentPassword;
    private String newPassword;

    public PasswordChangeDto(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
