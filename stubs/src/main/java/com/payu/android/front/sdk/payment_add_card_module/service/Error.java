// Stand-in for the PayU SDK's tokenizer error (com.payu.android.front.sdk, not served by the registry).
package com.payu.android.front.sdk.payment_add_card_module.service;

/**
 * Why a card could not be tokenized.
 */
public class Error {

    private final String mCode;
    private final String mMessage;

    Error(String code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "Error{" + mCode + ": " + mMessage + "}";
    }
}
