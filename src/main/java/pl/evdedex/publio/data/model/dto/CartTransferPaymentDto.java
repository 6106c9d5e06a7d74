/*
 * Extends the base payment request with a channel, the customer's full name and a card token, each
 * with a getter and a setter. CartCardPaymentDto builds on this class and adds its one-click save
 * flag.
 */
package pl.evdedex.publio.data.model.dto;

public class CartTransferPaymentDto extends CartOneclickCardPaymentDto {
    private String channel;
    private CustomerFullNameDto customerFullName;
    private String cardToken;

    public CustomerFullNameDto getCustomerFullName() {
        return customerFullName;
    }
    public void setCustomerFullName(CustomerFullNameDto customerFullName) {
        this.customerFullName = customerFullName;
    }
    public String getCardToken() {
        return cardToken;
    }
    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }
    public void setChannel(String channel) {
        this.channel = channel;
    }
    public String getChannel() {
        return channel;
    }
}
