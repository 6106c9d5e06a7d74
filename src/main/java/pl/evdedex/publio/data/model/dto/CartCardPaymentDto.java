/*
 * Adds a save-for-one-click flag to the transfer payment request; here it has a setter but no
 * getter.
 */
package pl.evdedex.publio.data.model.dto;

public class CartCardPaymentDto extends CartTransferPaymentDto {
    private boolean saveOneclickCard;

    public void setSaveOneclickCard(boolean saveOneclickCard) {
        this.saveOneclickCard = saveOneclickCard;
    }
}
