/*
 * Loads the one-click payment status from the API and shows it on a settings screen. onStart maps
 * the returned status to a localized message and fills the card fields when a card is present. It
 * also sets whether the details panel and the remove button are visible. All of this state lives
 * in the observable fields the layout binds to. deleteOneClickCard asks the API to remove the card
 * while a full-screen progress indicator is shown. On success it calls onStart again so the screen
 * shows the new status; on failure it shows an API error dialog.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

/**
 * The fields start empty or GONE, so the screen shows nothing until the first status response
 * arrives.
 */
public class QuickPaymentSettingsViewModel extends BaseViewModel {

    private final ObservableField<String> cardStatus = new ObservableField<>("");
    private final ObservableField<String> cardFirstName = new ObservableField<>("");
    private final ObservableField<String> cardLastName = new ObservableField<>("");
    private final ObservableField<String> cardCode = new ObservableField<>("");
    private final ObservableField<String> cardExpirationDate = new ObservableField<>("");
    private final ObservableInt cardDetailsVisibility = new ObservableInt(View.GONE);
    private final ObservableInt cardRemoveVisibility = new ObservableInt(View.GONE);

    public QuickPaymentSettingsViewModel(BaseActivity activity) {
        // Injection runs before setActivity and before onStart, which reads mApiManager.
        PublioAgoraApplication.getComponent(activity).inject(this);
        setActivity(activity);
    }

    public ObservableField<String> getCardStatus() {
        return cardStatus;
    }

    public ObservableField<String> getCardFirstName() {
        return cardFirstName;
    }

    public ObservableField<String> getCardLastName() {
        return cardLastName;
    }

    public ObservableField<String> getCardCode() {
        return cardCode;
    }

    public ObservableField<String> getCardExpirationDate() {
        return cardExpirationDate;
    }

    public ObservableInt getCardDetailsVisibility() {
        return cardDetailsVisibility;
    }

    public ObservableInt getCardRemoveVisibility() {
        return cardRemoveVisibility;
    }

    public void onStart() {
        // The remove button is hidden first and shown again only for REGISTER_ERROR or when a card
        // is returned. This keeps a repeated call, such as the one after a deletion, from leaving
        // a stale button visible.
        cardRemoveVisibility.set(View.GONE);
        // The subscription goes into the base class's disposableObservables. Both the success and
        // error handlers write only to the bound fields.
        disposableObservables.add(mApiManager.getOneClickStatus().subscribe(item -> {
            switch (item.getStatus()) {
                case ACTIVE:
                    cardStatus.set(mBaseActivity.getString(R.string.quick_purchase__status_available));
                    break;
                case NOT_CONFIGURED:
                    cardStatus.set(mBaseActivity.getString(R.string.purchase_card__status_not_configured_message));
                    break;
                case REGISTER_ERROR:
                    cardStatus.set(mBaseActivity.getString(R.string.quick_purchase__status_register_error));
                    cardRemoveVisibility.set(View.VISIBLE);
                    break;
                // Any other status puts its enum name into the message template through
                // String.format.
                default:
                    cardStatus.set(
                            String.format(
                                    mBaseActivity.getString(R.string.quick_purchase__status_not_configured_message),
                                    item.getStatus().name()
                            )
                    );
                    break;
            }
            // Without a card only the details panel is hidden. The remove button keeps whatever
            // the switch set, so REGISTER_ERROR still shows it.
            if (item.getCard() != null) {
                cardFirstName.set(String.format(mBaseActivity.getString(R.string.card_info_first_name), item.getCard().getFirstName()));
                cardLastName.set(String.format(mBaseActivity.getString(R.string.card_info_last_name), item.getCard().getLastName()));
                // Only the BIN prefix is shown, followed by four asterisks. For example, a bin
                // code of 123456 is formatted as 123456****.
                cardCode.set(String.format(mBaseActivity.getString(R.string.card_info_code), item.getCard().getBinCode() + "****"));
                cardExpirationDate.set(String.format(mBaseActivity.getString(R.string.card_info_expiration_date), item.getCard().getExpirationDate()));
                cardDetailsVisibility.set(View.VISIBLE);
                cardRemoveVisibility.set(View.VISIBLE);
            } else {
                cardDetailsVisibility.set(View.GONE);
            }
        }, error -> {
            // The exception message becomes the status text. The remove button stays GONE from the
            // reset at the start of onStart.
            cardDetailsVisibility.set(View.GONE);
            cardStatus.set(error.getMessage());
        }));
    }

    /**
     * Takes a View so the layout can bind it directly as a click handler.
     */
    public void deleteOneClickCard(View view) {
        // The progress indicator is turned on before the request, and each outcome below turns it
        // off.
        fullScreenProgressVisibility.onNext(true);

        this.mApiManager.deleteOneClick().subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                fullScreenProgressVisibility.onNext(false);
                // Reloads the status so the fields and visibilities reflect that the card was
                // removed.
                onStart();
            }

            @Override
            public void onError(Throwable e) {
                fullScreenProgressVisibility.onNext(false);
                displayApiErrorDialog(e);
            }
        });
    }
}
