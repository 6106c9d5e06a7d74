/*
 * Read-only record of a received gift: a name, a message and an expired flag. With no setters, a
 * plain new instance holds nulls and false.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class ReceivedGiftDto implements Serializable {

    private String name;

    private String message;

    private boolean expired;

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public boolean isExpired() {
        return expired;
    }
}
