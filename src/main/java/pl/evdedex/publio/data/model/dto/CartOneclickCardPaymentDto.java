/*
 * Base payment request carrying price, service agreement, referer and marketing source.
 * BlikPaymentInitDto extends it directly, and CartTransferPaymentDto extends it and is in turn
 * extended by CartCardPaymentDto, so a field added here reaches all three.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class CartOneclickCardPaymentDto implements Serializable {
    /**
     * The price is a float, so an amount such as 0.1 is held only approximately.
     */
    private float price;
    private ServiceProvidingPaymentAgreementDto serviceProviding;
    private RefererDto referer;
    private MarketingSourceParametersDto marketingSource;

    public float getPrice() {
        return price;
    }
    public ServiceProvidingPaymentAgreementDto getServiceProviding() {
        return serviceProviding;
    }
    public RefererDto getReferer() {
        return referer;
    }
    public MarketingSourceParametersDto getMarketingSource() {
        return marketingSource;
    }

    public void setPrice(float price) {
        this.price = price;
    }
    public void setServiceProviding(ServiceProvidingPaymentAgreementDto serviceProviding) {
        this.serviceProviding = serviceProviding;
    }
    public void setReferer(RefererDto referer) {
        this.referer = referer;
    }
    public void setMarketingSource(MarketingSourceParametersDto marketingSource) {
        this.marketingSource = marketingSource;
    }
}
