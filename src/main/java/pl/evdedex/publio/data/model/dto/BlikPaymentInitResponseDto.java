/*
 * Reports a started BLIK payment through a transaction number, an order key and a numeric order
 * id; the id is a long and reads 0 when unset.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class BlikPaymentInitResponseDto implements Serializable {

    private String transactionNumber;
    private String orderKey;
    private long orderDBId;

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public long getOrderDBId() {
        return orderDBId;
    }
}
