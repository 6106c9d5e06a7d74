/*
 * Read-only serializable result of a one-click card payment, carrying the order's database id as a
 * long, the order number, a fronNumber value, a status string and an additional message.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class OneclickCardPaymentResponseDto implements Serializable {
    private long orderDBId;
    private String orderNumber;
    private String fronNumber;
    private String status;
    private String additionalMessage;

    public long getOrderDBId() {
        return this.orderDBId;
    }

    public String getOrderNumber() {
        return this.orderNumber;
    }

    public String getFronNumber() {
        return this.fronNumber;
    }

    public String getStatus() {
        return this.status;
    }

    public String getAdditionalMessage() {
        return this.additionalMessage;
    }
}
