/*
 * Extends the one-click card payment request with a BLIK code, and inherits price, referer,
 * marketing source and service agreement.
 */
package pl.evdedex.publio.data.model.dto;

public class BlikPaymentInitDto extends CartOneclickCardPaymentDto {
    private String blikCode;

    public String getBlikCode() {
        return blikCode;
    }

    public void setBlikCode(String blikCode) {
        this.blikCode = blikCode;
    }
}
