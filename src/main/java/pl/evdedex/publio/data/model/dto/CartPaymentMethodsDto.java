/*
 * Lists which payment methods a cart allows, with one flag per method.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class CartPaymentMethodsDto implements Serializable {

    /**
     * These are boxed Booleans, so each can be null as well as true or false; unboxing a null in
     * an if condition throws NullPointerException, which Boolean.TRUE.equals avoids.
     */
    private Boolean free;
    private Boolean bankTransfer;
    private Boolean card;
    private Boolean saveOneclickCard;
    private Boolean oneclickCard;
    private Boolean payPal;
    private Boolean blik;

    public Boolean getFree() {
        return free;
    }

    public Boolean getBankTransfer() {
        return bankTransfer;
    }

    public Boolean getCard() {
        return card;
    }

    public Boolean getSaveOneclickCard() {
        return saveOneclickCard;
    }

    public Boolean getPayPal() {
        return payPal;
    }

    public Boolean getOneclickCard() {
        return oneclickCard;
    }

    public Boolean getBlik() {
        return blik;
    }
}
