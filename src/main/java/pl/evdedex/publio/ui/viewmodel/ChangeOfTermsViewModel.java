/*
 * Drives a dialog that shows the changed terms of service and records acceptance. onStart fetches
 * the agreement of type CHANGED_TERMS_OF_SERVICE, renders its HTML into
 * acceptChangeOfTermsContent, and stores its version in mAgreementVersion. onAccept sends that DTO
 * to updateTosChange and passes true to the callback. If onAccept runs before onStart's result
 * arrives, it sends whatever version a new AcceptTosChangedDto holds.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import pl.evdedex.publio.data.model.dto.AcceptTosChangedDto;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.dialogs.PublioBaseDialog;
import pl.evdedex.publio.utils.OnItemClick;

public class ChangeOfTermsViewModel extends BaseViewModel {
    private final ObservableField<Spanned> acceptChangeOfTermsContent = new ObservableField<>(null);
    private final ObservableInt isViewReady = new ObservableInt(View.GONE);
    private final OnItemClick<Boolean> mOnAcceptDone;
    private final PublioBaseDialog mParentDialog;
    private AcceptTosChangedDto mAgreementVersion = new AcceptTosChangedDto();


    public ChangeOfTermsViewModel(BaseActivity baseActivity, PublioBaseDialog parentDialog, OnItemClick<Boolean> onAcceptDone) {
        mBaseActivity = baseActivity;
        mOnAcceptDone = onAcceptDone;
        mParentDialog = parentDialog;
    }

    public ObservableField<Spanned> getAcceptChangeOfTermsContent() {
        return acceptChangeOfTermsContent;
    }

    public ObservableInt getIsViewReady() {
        return isViewReady;
    }

    public void onStart() {
        // Turns the full-screen progress on; both the success and the error path below turn it
        // off.
        fullScreenProgressVisibility.onNext(true);
        disposableObservables.add(mApiManager.getUserAgreementByType("CHANGED_TERMS_OF_SERVICE")
                .subscribe(changedTosDto -> {
                    if (changedTosDto != null) {
                        Spanned text = Html.fromHtml(changedTosDto.getContent());
                        acceptChangeOfTermsContent.set(text);
                        // The version arrives as a string, so "3" is stored as the int 3.
                        mAgreementVersion.setVersion(Integer.parseInt(changedTosDto.getVersion()));
                    }
                    // A null DTO still reveals the view, with the content left null.
                    isViewReady.set(View.VISIBLE);
                    fullScreenProgressVisibility.onNext(false);
                }, t -> {
                    fullScreenProgressVisibility.onNext(false);
                    // On failure the dialog closes first, and then the API error dialog is shown.
                    mParentDialog.dismiss();
                    displayApiErrorDialog(t);
                }));
    }

    public void onAccept() {
        // The callback runs only on success and always with true. A failure shows the error dialog
        // and leaves the callback uncalled.
        disposableObservables.add(mApiManager.updateTosChange(mAgreementVersion)
                .subscribe(s -> mOnAcceptDone.onInvoked(true), t -> displayApiErrorDialog(t)));
    }
}
