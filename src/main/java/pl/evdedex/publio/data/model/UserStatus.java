/*
 * Holds an account status as a string code from the Status constants, with the days left until
 * expiry and a phone number; User.setStatus copies that phone number into the user.
 */
package pl.evdedex.publio.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserStatus {

    private String status;
    /**
     * Boxed, so it can be null when no expiry is given.
     */
    private Integer daysToExpiration;
    private String phoneNumber;

    /**
     * Source-only string constants for the status field; since the field is a plain String, values
     * outside these are not rejected.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        String PHONE_NUMBER_NOT_CONFIRMED = "PHONE_NUMBER_NOT_CONFIRMED";
        String PHONE_NUMBER_EXPIRED = "PHONE_NUMBER_EXPIRED";
        String TERMS_OF_SERVICE_NOT_ACCEPTED = "TERMS_OF_SERVICE_NOT_ACCEPTED";
        String VALID = "VALID";
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getDaysToExpiration() {
        return daysToExpiration;
    }

    public void setDaysToExpiration(Integer daysToExpiration) {
        this.daysToExpiration = daysToExpiration;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
