/*
 * Backs the About screen with data-bound fields. The constructor renders a privacy blurb from HTML
 * and starts a single user-info request, whose result fills the login, the Facebook icon
 * visibility and the quick purchase row; a failure keeps the user block hidden. Click handlers
 * open web pages or an email client through the navigation controller. Others fetch the terms of
 * service or the privacy policy, show the text in a ScrolledTextDialog, and switch the full-screen
 * progress signal on and off around the request. Each request subscription is added to
 * disposableObservables.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import javax.inject.Inject;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.dialogs.ScrolledTextDialog;

public class AboutFragmentViewModel extends BaseViewModel {

    /**
     * Starts GONE and turns VISIBLE only when user info arrives; a failed request sets it GONE
     * again.
     */
    private final ObservableInt mIsUserDataVisible = new ObservableInt(View.GONE);

    private final ObservableField<String> mLogin = new ObservableField<>("");

    private final ObservableField<String> mQuickPurchaseStatus = new ObservableField<>("");
    /**
     * Shown only for the three card statuses handled in the switch below.
     */
    private final ObservableInt mQuickPurchaseVisibility = new ObservableInt(View.GONE);
    private final ObservableInt fbIconVisibility = new ObservableInt(View.GONE);

    private final ObservableField<Spanned> mPrivacyText = new ObservableField<>(null);
    private final ObservableInt mIsUserInfoDownloading = new ObservableInt(View.GONE);

    @Inject
    SessionManager sessionManager;

    public AboutFragmentViewModel(BaseActivity activity) {
        setActivity(activity);
        // The navigation controller gets the activity here, before any click handler asks it to
        // open a page or a mail client.
        mNavigationController.setActivity(activity);
        mPrivacyText.set(Html.fromHtml(activity.getString(R.string.about__privacy_message)));

        // One request per view model, with no retry; the bound fields keep their initial empty or
        // hidden values until it answers.
        disposableObservables.add(mApiManager.getUserInfo().subscribe(dto -> {
            mIsUserDataVisible.set(View.VISIBLE);

            mLogin.set(dto.getLogin());
            if(dto.isFacebook()) {
               fbIconVisibility.set(View.VISIBLE);
            } else {
                fbIconVisibility.set(View.GONE);
            }
            String oneclickCardStatus = dto.getOneclickCard().getCardStatus();
            // Exact, case-sensitive string matching: "EXPIRED" shows the expired text, while
            // "expired" or any other value hides the row and leaves the previous status text as it
            // was.
            switch (oneclickCardStatus) {
                case "AVAILABLE":
                    mQuickPurchaseVisibility.set(View.VISIBLE);
                    mQuickPurchaseStatus.set(mBaseActivity.getString(R.string.quick_purchase__status_available));
                    break;
                case "EXPIRED":
                    mQuickPurchaseVisibility.set(View.VISIBLE);
                    mQuickPurchaseStatus.set(mBaseActivity.getString(R.string.quick_purchase__status_expired));
                    break;
                case "NOT_CONFIGURED":
                    mQuickPurchaseVisibility.set(View.VISIBLE);
                    mQuickPurchaseStatus.set(mBaseActivity.getString(R.string.quick_purchase__status_not_configured));
                    break;
                default:
                    mQuickPurchaseVisibility.set(View.GONE);
                    break;
            }
        }, throwable -> mIsUserDataVisible.set(View.GONE)));
    }

    public ObservableInt getIsUserDataVisible() {
        return mIsUserDataVisible;
    }

    public ObservableField<String> getLogin() {
        return mLogin;
    }

    public String getVersion() {
        String res = "";

        try {
            // If versionName is null, %s turns it into the text null; if the lookup throws, res
            // stays empty and the version string gets an empty argument.
            res = String.format("%s", mBaseActivity.getPackageManager().getPackageInfo(mBaseActivity.getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mBaseActivity.getString(R.string.about__app_version, res);
    }

    public void onWebsiteClick(View view) {
        mNavigationController.openWebPage(mBaseActivity.getString(R.string.about__website_url));
    }

    public ObservableField<Spanned> getPrivacyText() {
        return mPrivacyText;
    }

    public ObservableField<String> getQuickPurchaseStatus() {
        return mQuickPurchaseStatus;
    }

    public ObservableInt getIsUserInfoDownloading() {
        return mIsUserInfoDownloading;
    }

    public ObservableInt getQuickPurchaseVisibility() {
        return mQuickPurchaseVisibility;
    }

    public void onRegulaminClick(View view) {
        // Progress is raised before the request and lowered in both the success branch and the
        // error branch.
        fullScreenProgressVisibility.onNext(true);
        disposableObservables.add(mApiManager.getRegistrationAgreements()
                .subscribe(r-> {
                    fullScreenProgressVisibility.onNext(false);
                    Spanned sp = Html.fromHtml(r.getTermsOfService().getContent());
                    ScrolledTextDialog dialog = new ScrolledTextDialog(mBaseActivity.getString(R.string.terms_of_service), sp);
                    // The tag regulamin names this dialog in the fragment manager.
                    dialog.show(mBaseActivity.getSupportFragmentManager(), "regulamin");
                }, e-> {
                    fullScreenProgressVisibility.onNext(false);
                    displayGenericErrorDialog();
                }));
    }

    public void showPrivacyPolicy() {
        // Same flow as onRegulaminClick, but for the privacy policy, with the dialog tagged
        // privacy.
        fullScreenProgressVisibility.onNext(true);
        disposableObservables.add(mApiManager.getPrivacyPolicy()
                .subscribe( r-> {
                    fullScreenProgressVisibility.onNext(false);
                    Spanned sp = Html.fromHtml(r.getContent());
                    ScrolledTextDialog dialog = new ScrolledTextDialog(mBaseActivity.getString(R.string.privacy_policy), sp);
                    dialog.show(mBaseActivity.getSupportFragmentManager(), "privacy");
                }, e-> {
                    fullScreenProgressVisibility.onNext(false);
                    displayGenericErrorDialog();
                }));
    }

    public void onVersionClick(View view) {
        //nop
    }

    public void onMailClick(View view) {
        mNavigationController.openEmailClient(mBaseActivity.getString(R.string.about__contact_mail),
                mBaseActivity.getString(R.string.contact_email_subject), "");
    }

    public void onPrivacyClick(View view) {
        mNavigationController.openWebPage(mBaseActivity.getString(R.string.about__privacy_url));
    }

    public ObservableInt getFbIconVisibility() {
        return fbIconVisibility;
    }
}
