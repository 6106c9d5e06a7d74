/*
 * Backs the account-deletion screen. It shows an HTML info text and reveals a password section on
 * request. onDeleteAccountClick sends the password to the API and, on success, shows a
 * confirmation dialog. Dismissing that dialog logs out, clears shelf history and recent catalog
 * items, and opens WelcomeActivity.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.model.dto.DeleteUserAccountDto;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.ui.activities.WelcomeActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class RemoveAccountViewModel extends BaseViewModel {

    /**
     * Hidden until onWantRemoveAccountClick makes the password and delete controls visible.
     */
    private final ObservableInt deleteAccountVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> userPassword = new ObservableField<>("");
    private final ObservableField<Spanned> information = new ObservableField<>();

    /**
     * Both managers are null-checked before use in the dismiss listener.
     */
    @Inject
    CatalogManager mCatalogManager;
    @Inject
    ShelfManager mShelfManager;

    public RemoveAccountViewModel(BaseActivity activity) {
        super();
        PublioAgoraApplication.getComponent(activity).inject(this);
        setActivity(activity);
        // FROM_HTML_MODE_LEGACY is passed explicitly when the resource string is parsed into a
        // Spanned.
        information.set(Html.fromHtml(mBaseActivity.getString(R.string.user_account_remove__info), Html.FROM_HTML_MODE_LEGACY));
    }

    public ObservableInt getDeleteAccountVisibility() {
        return deleteAccountVisibility;
    }

    public ObservableField<String> getUserPassword() {
        return userPassword;
    }

    public ObservableField<Spanned> getInformation() {
        return information;
    }

    public void onWantRemoveAccountClick(View view) {
        deleteAccountVisibility.set(View.VISIBLE);
    }


    /**
     * Cleanup is tied to dismissal, and the dialog is cancelable. So the close button, back and an
     * outside tap all lead to logout and the welcome screen.
     */
    private void showAccountDeletedDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mBaseActivity);
        dialogBuilder.setTitle(R.string.alert_ready__title)
                .setMessage(R.string.user_account_remove__confirmation)
                .setPositiveButton(R.string.all_alert_close, null)
                .setCancelable(true)
                .setOnDismissListener(dialog -> {

                    // Local data is cleared before navigating, and the true flag is passed to
                    // startActivity.
                    mUserManager.logoutAndClearData();
                    if (mShelfManager != null) {
                        mShelfManager.clearHistory();
                    }
                    if (mCatalogManager != null) {
                        mCatalogManager.clearRecentItems();
                    }

                    mNavigationController
                            .startActivity(WelcomeActivity.class, true);
                });

        dialogBuilder.create().show();
    }

    public void onDeleteAccountClick(View view) {
        // An empty password returns without feedback. No trimming is done, so a password of only
        // spaces is still sent.
        if (userPassword.get().isEmpty()) {
            return;
        }

        DeleteUserAccountDto deleteUserAccountDto = new DeleteUserAccountDto(userPassword.get());
        // Progress turns on at subscription and off in both outcomes. Any error shows the generic
        // dialog and leaves the typed password in place for another attempt.
        disposableObservables.add(mApiManager.deleteUserAccount(deleteUserAccountDto)
                .doOnSubscribe(disposable -> fullScreenProgressVisibility.onNext(true))
                .subscribe(() -> {
                    fullScreenProgressVisibility.onNext(false);
                    showAccountDeletedDialog();
                }, error -> {
                    fullScreenProgressVisibility.onNext(false);
                    displayGenericErrorDialog();
                }));
    }
}
