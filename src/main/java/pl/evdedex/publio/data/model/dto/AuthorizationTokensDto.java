/*
 * Holds an authorization token, a refresh token and a terms-acceptance flag: the same three fields
 * as AcceptTOSResultDto, but without the inherited error fields.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class AuthorizationTokensDto implements Serializable {
    private String authorizationToken;
    private String refreshToken;
    private boolean tosAcceptanceRequired;

    public String getAuthorizationToken() {
        return authorizationToken;
    }
    public String getRefreshToken() {
        return refreshToken;
    }
    public boolean isTosAcceptanceRequired() {
        return tosAcceptanceRequired;
    }
}
