/*
 * Mutable bean with a single field; refreshToken stays null until setRefreshToken is called.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * Token refresh request body.
 */
public class TokenRefreshDto implements Serializable {
    private String refreshToken;

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
