/*
 * Result of a Facebook verification: a status string, user data as one string, and the token set
 * as an AuthorizationTokensDto, which may be null.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class FacebookVerifyResponseDto implements Serializable {
    private String status;
    private String userData;
    private AuthorizationTokensDto tokens;

    public String getStatus() {
        return status;
    }

    public String getUserData() {
        return userData;
    }

    public AuthorizationTokensDto getTokens() {
        return tokens;
    }
}
