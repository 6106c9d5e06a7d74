/*
 * Error payload whose code and message are both marked Nullable, so callers check each before use;
 * unlike BasicErrorDto, it stands alone.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

import javax.annotation.Nullable;

public class ErrorMessageDto implements Serializable {
    @Nullable
    private String errorCode;

    @Nullable
    private String message;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
