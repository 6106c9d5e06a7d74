/*
 * Holds credentials fixed at construction, with no setters, so changing either value means
 * building a new object; nothing here checks them for null or empty.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * Log-in request body: the user's login (e-mail) and password.
 */
public class AuthorizeDto implements Serializable {
    private String login;
    private String password;

    public AuthorizeDto(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
