/*
 * Reports whether a clipboard operation succeeded; success defaults to false.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class ClipboardOperationResponseDto implements Serializable {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
