package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * Facebook log-in request carrying the access token from the Facebook SDK.
 */
public class FacebookAccessTokenDto implements Serializable {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
