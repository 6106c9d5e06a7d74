/*
 * Read-only serializable record of a gift: recipient email, send date and message as strings, plus
 * expiry and service-start flags. The fields have no setters, and both flags default to false.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class GiftDto implements Serializable {

    private String email;
    private String sendDate;
    private String message;
    private boolean expired;
    private boolean serviceProvidingStarted;

    public String getEmail() {
        return this.email;
    }

    public String getSendDate() {
        return this.sendDate;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isExpired() {
        return this.expired;
    }

    public boolean isServiceProvidingStarted() {
        return this.serviceProvidingStarted;
    }
}
