/*
 * Carries the result of accepting the terms of service: an authorization token, a refresh token
 * and a flag, on top of the error fields inherited from BasicErrorDto.
 */
package pl.evdedex.publio.data.model.dto;

public class AcceptTOSResultDto extends BasicErrorDto {
    private String authorizationToken;
    private String refreshToken;
    private boolean tosAcceptanceRequired;

    public AcceptTOSResultDto() {
    }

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
