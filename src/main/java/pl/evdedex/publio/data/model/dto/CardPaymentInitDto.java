/*
 * Gathers the inputs for starting a card payment: price, referer, service agreement, marketing
 * source, the save-for-one-click option and the customer's name. It repeats fields of
 * CartOneclickCardPaymentDto and CartCardPaymentDto instead of extending them, so a change to
 * those classes does not reach this one.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class CardPaymentInitDto implements Serializable {
    /**
     * A float cannot hold every decimal amount exactly; for example, 0.1f is stored as about
     * 0.100000001.
     */
    private float price;

    private RefererDto referer;
    private ServiceProvidingPaymentAgreementDto serviceProviding;
    private MarketingSourceParametersDto marketingSource;

    /**
     * Defaults to false, so the request asks to save the card only after
     * setSaveOneclickCard(true).
     */
    private boolean saveOneclickCard;
    private CustomerFullNameDto customerFullName;


    public CustomerFullNameDto getCustomerFullName() {
        return customerFullName;
    }
    public float getPrice() {
        return price;
    }
    public RefererDto getReferer() {
        return referer;
    }
    public MarketingSourceParametersDto getMarketingSource() {
        return marketingSource;
    }
    public boolean isSaveOneclickCard() {
        return saveOneclickCard;
    }
    public ServiceProvidingPaymentAgreementDto getServiceProviding() {
        return serviceProviding;
    }

    public void setCustomerFullName(CustomerFullNameDto customerFullName) {
        this.customerFullName = customerFullName;
    }
    public void setPrice(float price) {
        this.price = price;
    }
    public void setReferer(RefererDto referer) {
        this.referer = referer;
    }
    public void setMarketingSource(MarketingSourceParametersDto marketingSource) {
        this.marketingSource = marketingSource;
    }
    public void setSaveOneclickCard(boolean saveOneclickCard) {
        this.saveOneclickCard = saveOneclickCard;
    }
    public void setServiceProviding(ServiceProvidingPaymentAgreementDto serviceProviding) {
        this.serviceProviding = serviceProviding;
    }
}
