package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * Payment status of an order, one of the ApplicationSettings.OrderPaymentStatus names
 * (WAITING_FOR_PAYMENT, PAYMENT_CONFIRMED, CANCELED, PAYMENT_REJECTED, ...).
 */
public class OrderStatusDto implements Serializable {
    private String paymentStatus;

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
