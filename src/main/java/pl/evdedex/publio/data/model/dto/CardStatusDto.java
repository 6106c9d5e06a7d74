/*
 * Wraps a single card status string, with a getter and no setter.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class CardStatusDto implements Serializable {
    private String cardStatus;

    public String getCardStatus() {
        return cardStatus;
    }
}
