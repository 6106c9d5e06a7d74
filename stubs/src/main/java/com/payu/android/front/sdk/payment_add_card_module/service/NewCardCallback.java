// Stand-in for the PayU SDK's NewCardCallback (com.payu.android.front.sdk, not served by the registry).
package com.payu.android.front.sdk.payment_add_card_module.service;

import com.payu.android.front.sdk.payment_library_payment_methods.model.CardPaymentMethod;

/**
 * Result of CardServiceTokenizer.addCardWithAgreement; exactly one method is called, on the main
 * thread.
 */
public interface NewCardCallback {
    void onSuccess(CardPaymentMethod cardPaymentMethod);

    void onError(Error error);
}
