/*
 * Available payment options: saved card tokens as plain strings and pay-by-link bank transfer
 * items, with both lists returned as stored.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class PaymentBankMethodsDto implements Serializable {
    private List<String> cardTokens;
    private List<BankTransferItemDto> payByLinks;

    public List<String> getCardTokens() {
        return this.cardTokens;
    }

    public List<BankTransferItemDto> getPayByLinks() {
        return this.payByLinks;
    }
}
