/*
 * Collects the request parameter key names so each key is spelled once. Each constant's value is
 * the exact key sent to the server; for example, USERNAME sends "login" and REGISTRATION_PASSWORD
 * sends "password".
 */
package pl.evdedex.publio.data.rest;

/**
 * String constants for API parameter keys.
 */
public class ApiParams {
    public static final String USERNAME = "login";
    public static final String PRODUCTID = "productId";
    public static final String ORDERID = "orderId";
    public static final String MUTATIONID = "mutationId";
    public static final String CHECKSUM = "checksum";
    public static final String REGISTRATION_PASSWORD = "password";
    /**
     * Agreement keys are the full flag names sent during registration.
     */
    public static final String REGISTRATION_PERSONAL_DATA_PROCESSING_AGREEMENT = "personalDataProcessingAgreementAccepted";
    public static final String REGISTRATION_CONTRACTORS_EMAIL_AGREEMENT_ACCEPTED = "contractorsEmailAgreementAccepted";
    public static final String HMAC = "hmac";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String SMS_ID = "smsId";
}
