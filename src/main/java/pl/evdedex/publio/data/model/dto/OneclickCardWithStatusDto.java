/*
 * Serializable pairing of saved card details with the card's registration status, one of four
 * values ranging from active to a registration error.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class OneclickCardWithStatusDto implements Serializable {
    private CardInfoDto card;
    private Status status;

    public enum Status {
        ACTIVE,
        NOT_CONFIGURED,
        REGISTERING,
        REGISTER_ERROR
    }

    public Status getStatus() {
        return this.status;
    }

    public CardInfoDto getCard() {
        return this.card;
    }
}
