/*
 * Carries the password for an account deletion request; it is set only through the constructor and
 * has no setter.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class DeleteUserAccountDto implements Serializable {
    private String password;

    public DeleteUserAccountDto(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
