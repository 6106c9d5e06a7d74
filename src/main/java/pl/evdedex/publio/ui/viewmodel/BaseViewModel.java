/*
 * Base class for the app's view models: it injects shared managers, owns a full-screen progress
 * dialog, and offers error dialogs that avoid stacking copies of the same kind. The constructor
 * fills the injected fields from the application's component. setActivity then binds an activity,
 * passes it to the navigation controller and subscribes the progress observer. The dialog helpers
 * all build on mBaseActivity, so they need setActivity to have run first. onDestroy undoes that
 * setup and leaves the instance unusable for UI work.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.IOException;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.errors.ApiDataError;
import pl.evdedex.publio.data.errors.ErrorHandler;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.ui.activities.WelcomeActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.dialogs.PublioProgressDialog;
import pl.evdedex.publio.utils.DialogUtils;
import pl.evdedex.publio.utils.NavigationController;

public abstract class BaseViewModel {

    @Inject protected NavigationController mNavigationController;
    @Inject public UserManager mUserManager;
    @Inject public ApiManagerInterface mApiManager;
    @Inject public AnalyticsManager mAnalyticsManager;
    @Inject public PushNotificationManager mPushNotificationManager;
    @Inject public BusProvider mBusProvider;
    @Inject public ClipboardManager mClipboardManager;
    @Inject public SessionManager mSessionManager;

    /**
     * Collects every subscription this view model makes so onDestroy can cancel them together; in
     * RxJava a disposed CompositeDisposable also disposes anything added to it later.
     */
    public CompositeDisposable disposableObservables = new CompositeDisposable();

    protected BaseActivity mBaseActivity;
    /**
     * A PublishSubject only reaches current subscribers, so values pushed before setActivity has
     * subscribed the observer are dropped rather than replayed.
     */
    protected Subject<Boolean> fullScreenProgressVisibility = PublishSubject.create();

    protected Dialog genericErrorDialog;
    protected Dialog apiErrorDialog;
    protected Dialog settingsDialog;
    protected Dialog noInternetDialog;
    protected Dialog notLoggedUserDialog;

    /**
     * Injection runs in the base constructor, so the injected fields are already set when a
     * subclass constructor body starts.
     */
    public BaseViewModel() {
        PublioAgoraApplication.getComponent(PublioAgoraApplication.get()).inject(this);
    }

    /**
     * Each call subscribes a new progress observer, and the dialog it creates is built on the
     * activity stored here.
     */
    protected void setActivity(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
        mNavigationController.setActivity(baseActivity);
        setupObservers();
    }

    private void setupObservers() {
        // distinctUntilChanged drops repeated values, so the sequence true, true, false shows one
        // dialog and dismisses it once.
        disposableObservables.add(fullScreenProgressVisibility
                .distinctUntilChanged()
                .subscribe(new Consumer<Boolean>() {
                    // The dialog reference lives inside this subscriber, so only this subscription
                    // can dismiss the dialog it showed.
                    PublioProgressDialog dialog;

                    @Override
                    public void accept(Boolean progressVisible) {
                        if (progressVisible) {
                            // The null check also stops a second dialog if true arrives while one
                            // is already showing.
                            if (dialog == null) {
                                dialog = new PublioProgressDialog(mBaseActivity, R.style.PublioProgressDialog);
                                dialog.setIndeterminate(true);
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setMessage(mBaseActivity.getString(R.string.all__progress_spiner));
                                dialog.show();
                            }
                        } else {
                            if (dialog != null) {
                                dialog.dismiss();
                                dialog = null;
                            }
                        }
                    }
                }));
    }

    public void onDestroy() {
        // Emitting false before dispose lets the still-subscribed observer dismiss an open
        // progress dialog; after dispose it would no longer receive the value.
        fullScreenProgressVisibility.onNext(false);
        disposableObservables.dispose();
        mBaseActivity = null;
    }

    /**
     * Returns false for errors ErrorHandler classes as API errors, leaving them to the caller, and
     * true once a non-API error has been shown.
     */
    protected boolean handleNonApiError(Throwable throwable) {
        ApiDataError apiDataError = ErrorHandler.getApiResponseError(throwable);
        if (apiDataError.isApiError()) {
            return false;
        }

        switch (apiDataError) {
            case NO_INTERNET_CONNECTION: {
                // An already visible no-internet dialog is kept instead of opening a second one.
                if (noInternetDialog == null || !noInternetDialog.isShowing()) {
                    noInternetDialog = ErrorHandler.internetConnectionError(mBaseActivity);
                }
                break;
            }
            default: {
                // Any other non-API error is reported to Crashlytics before the generic dialog
                // appears.
                FirebaseCrashlytics.getInstance().recordException(throwable);
                displayGenericErrorDialog();
            }
        }
        return true;
    }

    protected void displayGenericErrorDialog() {
        // Returns early while a generic error dialog is visible, so at most one is shown at a
        // time.
        if (genericErrorDialog != null && genericErrorDialog.isShowing()) {
            return;
        }
        genericErrorDialog = ErrorHandler.displayGenericError(mBaseActivity);
    }

    protected void displayGenericErrorDialog(String errorText) {
        if (genericErrorDialog != null && genericErrorDialog.isShowing()) {
            return;
        }
        genericErrorDialog = ErrorHandler.displayGenericError(mBaseActivity, errorText, null);
    }

    protected void displayApiErrorDialog(Throwable throwable) {
        if (apiErrorDialog != null && apiErrorDialog.isShowing()) {
            return;
        }
        // ErrorHandler may return null when it builds no dialog for this throwable; the generic
        // dialog is shown instead.
        apiErrorDialog = ErrorHandler.getApiErrorDialog(mBaseActivity, throwable, null);
        if (apiErrorDialog == null) {
            displayGenericErrorDialog();
        } else {
            apiErrorDialog.show();
        }
    }

    protected void displayApiErrorDialog(Throwable throwable, String errorTitle, DialogInterface.OnClickListener action) {
        if (apiErrorDialog != null && apiErrorDialog.isShowing()) {
            return;
        }
        apiErrorDialog = ErrorHandler.getApiErrorDialog(mBaseActivity, throwable, action);
        if (apiErrorDialog == null) {
            displayGenericErrorDialog();
        } else {
            // The caller's title replaces whatever title ErrorHandler set, and action becomes the
            // click handler ErrorHandler wires in.
            apiErrorDialog.setTitle(errorTitle);
            apiErrorDialog.show();
        }
    }

    protected void displayNotLoggedUserDialog() {
        if (notLoggedUserDialog != null && notLoggedUserDialog.isShowing()) {
            return;
        }
        // The dialog's button opens WelcomeActivity with the login extras, sending the user to
        // sign in.
        notLoggedUserDialog = DialogUtils.getOnlyForLoggedUserAlertDialog(mBaseActivity, (dialog, which) -> mNavigationController.startActivityWithExtras(WelcomeActivity.class, false, WelcomeActivity.startLoginExtras()));
        notLoggedUserDialog.show();
    }

    /**
     * Looks only at the no-internet and generic dialogs; API and not-logged-user dialogs do not
     * count here.
     */
    protected boolean isErrorDialogShowing() {
        return noInternetDialog != null && noInternetDialog.isShowing() || genericErrorDialog != null && genericErrorDialog.isShowing();
    }

    /**
     * IOExceptions go to the API dialog path. Other errors go through handleNonApiError, and those
     * it hands back as API errors get a generic dialog with the exception message.
     */
    public final void handleErrorAsGeneric(Throwable error) {
        if (error instanceof IOException) {
            displayApiErrorDialog(error);
        } else if (!handleNonApiError(error)) {
            displayGenericErrorDialog(error.getMessage());
        }
    }

    /**
     * Has no visibility guard; it replaces genericErrorDialog and navigates back when the dialog
     * is dismissed, whatever the way of dismissal.
     */
    protected void displayErrorAndNavigateBack(int message) {
        genericErrorDialog = ErrorHandler.getErrorAlertDialogBuilder(mBaseActivity, message)
                .setOnDismissListener(dialog -> mNavigationController.onBackPressed())
                .show();
    }

    public Subject<Boolean> getFullScreenProgressVisibility() {
        return fullScreenProgressVisibility;
    }
}
