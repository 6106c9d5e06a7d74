/*
 * Serves as the base for responses that report failure through an error code and message strings.
 * Subclasses such as AcceptTOSResultDto, AddToCartSuccessResponseErrorDto and
 * CartValidationResponseErrorDto inherit these fields and add their own.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BasicErrorDto implements Serializable {

    /**
     * SOURCE retention keeps ErrorCode out of the compiled class files, so it acts only as a
     * namespace of String constants; errorCode stays a plain String, and values not listed here
     * can still arrive.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCode {
        String ALREADY_IN_CART = "ALREADY_IN_CART";
        String ALREADY_IN_LIBRARY = "ALREADY_IN_LIBRARY";
        String CART_NOT_AUTHORIZED = "CART_NOT_AUTHORIZED";
        String INVALID_ACCOUNT_TYPE = "INVALID_ACCOUNT_TYPE";
        String INVALID_ITEM = "INVALID_ITEM";
        String INVALID_PASSWORD = "INVALID_PASSWORD";
        String INVALID_PASSWORD_LENGTH = "INVALID_PASSWORD_LENGTH";
        String MISSING_MUTATION = "MISSING_MUTATION";
        String ONECLICK_CARD_NOT_AVAILABLE = "ONECLICK_CARD_NOT_AVAILABLE";
        String ONECLICK_PAYMENT_NOT_AVAILABLE_FOR_PRODUCT = "ONECLICK_PAYMENT_NOT_AVAILABLE_FOR_PRODUCT";
        String OTHER = "OTHER";

    }

    /**
     * Compare this with the ErrorCode constants through equals, called on the constant, since
     * errorCode may be null.
     */
    private String errorCode;
    private String errorMessage;
    private String message;

    public String getErrorCode() {
        return errorCode;
    }
    public String getErrorMessage() {
        return errorMessage;
    }
    public String getMessage() {
        return message;
    }
}
