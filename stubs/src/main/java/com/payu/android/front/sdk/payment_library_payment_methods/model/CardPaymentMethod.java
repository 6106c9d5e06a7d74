// Stand-in for the PayU SDK's CardPaymentMethod (com.payu.android.front.sdk, not served by the registry).
package com.payu.android.front.sdk.payment_library_payment_methods.model;

/**
 * A tokenized card: getValue is the card token to send to the shop's backend.
 */
public class CardPaymentMethod {

    private final String mValue;

    public CardPaymentMethod(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return "CardPaymentMethod{value=" + mValue + "}";
    }
}
