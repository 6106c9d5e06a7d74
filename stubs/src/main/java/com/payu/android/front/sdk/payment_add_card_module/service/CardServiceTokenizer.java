// Stand-in for the PayU SDK's CardServiceTokenizer (com.payu.android.front.sdk, not served by the registry).
package com.payu.android.front.sdk.payment_add_card_module.service;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.payu.android.front.sdk.payment_add_card_module.view.NewCardView;

/**
 * Checks the card entered in a NewCardView and answers through the callback. This build has no
 * card operator to tokenize with, so no card token is ever produced: a valid card is answered with
 * an error too, and no payment can be completed with this stand-in.
 */
public class CardServiceTokenizer {

    private static final String TAG = "CardServiceTokenizer";

    private final NewCardView mNewCardView;
    private final NewCardCallback mCallback;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    CardServiceTokenizer(NewCardView newCardView, NewCardCallback callback) {
        mNewCardView = newCardView;
        mCallback = callback;
    }

    /** Checks number (Luhn), expiry (not past) and CVV (3-4 digits), showing the field errors. */
    public boolean isCardValid() {
        return mNewCardView.validateCard();
    }

    /**
     * Asks for a token for the entered card under the point of sale posId. The answer comes later,
     * on the main thread, through the callback: an invalid card gives an invalid-data error, a
     * valid one an error saying that tokenization is unavailable.
     */
    public void addCardWithAgreement(String posId) {
        final Error error;
        if (!isCardValid()) {
            error = new Error("INVALID_CARD_DATA", "the card data is not valid");
        } else {
            error = new Error("TOKENIZATION_UNAVAILABLE",
                    "no card tokenization service in this build (point of sale " + posId + ")");
        }
        Log.w(TAG, "card not tokenized: " + error);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onError(error);
            }
        });
    }
}
