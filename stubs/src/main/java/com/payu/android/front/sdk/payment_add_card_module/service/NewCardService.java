// Stand-in for the PayU SDK's NewCardService (com.payu.android.front.sdk, not served by the registry).
package com.payu.android.front.sdk.payment_add_card_module.service;

import android.app.Activity;

import com.payu.android.front.sdk.payment_add_card_module.view.NewCardView;

/**
 * Creates the tokenizer for a card form.
 */
public final class NewCardService {

    private NewCardService() {
    }

    public static CardServiceTokenizer newInstance(NewCardView newCardView, Activity activity,
            NewCardCallback callback) {
        return new CardServiceTokenizer(newCardView, callback);
    }
}
