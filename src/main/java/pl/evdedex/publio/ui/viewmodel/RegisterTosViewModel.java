/*
 * Drives the screen where a newly signed-in user accepts the terms needed to finish registration.
 * onStart fetches the agreement blocks into tosBlocks and replaces the placeholder descriptions
 * with their HTML. onRegisterClick checks that the policy box is ticked and that the blocks have
 * loaded. It then sends the accepted versions, plus the newsletter versions if that box is ticked.
 * A successful reply stores the tokens, builds the user profile and opens MainActivity. A failed
 * reply, or navigating up, logs the user out. The terms come from the cached blocks, while the
 * privacy policy is fetched each time it is requested.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.PrivacyPolicyData;
import pl.evdedex.publio.data.model.User;
import pl.evdedex.publio.data.model.dto.AcceptTOSResultDto;
import pl.evdedex.publio.data.model.dto.FacebookAcceptTOSDto;
import pl.evdedex.publio.data.model.dto.RegistrationAgreementsBlocksDto;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.dialogs.ScrolledTextDialog;
import pl.evdedex.publio.ui.viewmodel.model.FieldValidation;
import pl.evdedex.publio.utils.Utils;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class RegisterTosViewModel extends BaseViewModel {
    /**
     * Holds a View visibility constant rather than a boolean; both agreement callbacks set it to
     * GONE.
     */
    private final ObservableInt isLoading = new ObservableInt(View.GONE);
    private final ObservableBoolean isRegistrationEnabled = new ObservableBoolean(true);
    /**
     * Assigned from outside and may still be null, which onRegisterClick checks before scrolling.
     */
    public ScrollView scrollView;
    /**
     * Starts with a default FieldValidation and is replaced on each call to validatePolicyChecked.
     */
    private final ObservableField<FieldValidation> policyValidation = new ObservableField<>(new FieldValidation());
    private final ObservableBoolean acceptPolicy = new ObservableBoolean(false);
    private final ObservableBoolean acceptNewsletter = new ObservableBoolean(false);

    private final ObservableField<Spanned> policyLabel = new ObservableField<>();
    private final ObservableField<Spanned> policyDescription = new ObservableField<>();
    private final ObservableField<Spanned> newsletterDescription = new ObservableField<>();

    /**
     * Null until the agreement blocks load, and null again if loading fails. While it is null,
     * registration and the terms dialog both do nothing.
     */
    private RegistrationAgreementsBlocksDto tosBlocks;

    public RegisterTosViewModel(BaseActivity activity) {
        PublioAgoraApplication.getComponent(activity).inject(this);
        setActivity(activity);

        // Plain resource text is shown until onGetAgreementsSuccess replaces both descriptions
        // with server HTML.
        policyDescription.set(new SpannedString(activity.getString(R.string.login_register_policy)));
        newsletterDescription.set(new SpannedString(activity.getString(R.string.login_register_newsletter)));
    }

    public ObservableInt getIsLoading() {
        return isLoading;
    }

    public ObservableField<FieldValidation> getPolicyValidation() {
        return policyValidation;
    }

    public ObservableBoolean getAcceptPolicy() {
        return acceptPolicy;
    }

    /**
     * The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
     * unboxed by set.
     */
    public void setAcceptPolicy(Boolean policy) {
        this.acceptPolicy.set(policy);
    }

    public ObservableBoolean getAcceptNewsletter() {
        return acceptNewsletter;
    }

    public void setAcceptNewsletter(Boolean newsletter) {
        this.acceptNewsletter.set(newsletter);
    }

    public ObservableField<Spanned> getPolicyLabel() {
        return policyLabel;
    }

    public ObservableField<Spanned> getPolicyDescription() {
        return policyDescription;
    }

    public ObservableField<Spanned> getNewsletterDescription() {
        return newsletterDescription;
    }

    public ObservableBoolean getIsRegistrationEnabled() {
        return isRegistrationEnabled;
    }

    public void onNavigationUpClick(View view) {
        mUserManager.logout();
        mNavigationController.onBackPressed();
    }

    /**
     * Returns true only when the box is ticked. The passing branch also puts back a default
     * FieldValidation, which clears an earlier error.
     */
    public boolean validatePolicyChecked() {
        if (!acceptPolicy.get()) {
            policyValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_policy_required)));
            return false;
        } else {
            policyValidation.set(new FieldValidation());
            return true;
        }
    }

    public void onRegisterClick(View view) {
        Utils.hideSoftKeyboard(mBaseActivity);

        // On a failed check the form scrolls to the top and no request is sent.
        if (!validatePolicyChecked()) {
            if (scrollView != null) {
                scrollView.smoothScrollTo(0, 0);
            }
            return;
        }

        // No blocks means no versions to send, so the click does nothing.
        if (tosBlocks == null) {
            return;
        }

        FacebookAcceptTOSDto dto = new FacebookAcceptTOSDto();
        dto.setTermsOfServiceVersion(tosBlocks.getTermsOfService().getVersion());
        dto.setRegistrationClauseVersion(tosBlocks.getRegistrationClause().getVersion());
        boolean newsletterAccepted = acceptNewsletter.get();
        dto.setNewsletterAccepted(newsletterAccepted);

        // The newsletter clause and agreement versions, and the subscription URL, are set only
        // when the newsletter box is ticked; otherwise they are left unset on the DTO.
        if (newsletterAccepted) {
            dto.setNewsletterClauseVersion(tosBlocks.getNewsletterClause().getVersion());
            dto.setNewsletterAgreementVersion(tosBlocks.getNewsletterAgreement().getVersion());
            dto.setSubscriptionUrl("http://bookstore.example");
        }

        disposableObservables.add( 
                mApiManager.acceptTermsOfService(dto).subscribe(this::onFacebookAcceptSuccess, this::onFacebookAcceptFailure)
        );
    }

    private void onFacebookAcceptSuccess(AcceptTOSResultDto response) {
        Logger.d("FBReg", response.toString());

        // Tokens are saved before the profile is built from the latest login data. MainActivity is
        // started only after both steps.
        mUserManager.saveTokens(response.getAuthorizationToken(), response.getRefreshToken());
        mUserManager.setUserProfile(User.getRegisteredUser(mUserManager.getLatestLoginData()));

        mNavigationController.startActivity(MainActivity.class, true);
    }

    private void onFacebookAcceptFailure(Throwable ex) {
        // The positive button has a null listener, so it only closes the dialog.
        mUserManager.logout();
        new AlertDialog.Builder(mBaseActivity)
                .setTitle(R.string.login_register_failed)
                .setMessage(R.string.alert_unknown_error__message)
                .setPositiveButton(R.string.login_register_goto_catalog, null)
                .show();
    }

    /**
     * Runs on each start, so returning to the screen fetches the blocks again and overwrites
     * tosBlocks.
     */
    public void onStart() {
        disposableObservables.add(
                mApiManager.getAgreementBlocks().subscribe(this::onGetAgreementsSuccess, this::onGetAgreementsFailure)
        );
    }

    private void onGetAgreementsSuccess(RegistrationAgreementsBlocksDto blocksDto) {
        // Success and failure both hide loading and leave registration enabled.
        isLoading.set(View.GONE);
        isRegistrationEnabled.set(true);
        this.tosBlocks = blocksDto;
        newsletterDescription.set(Html.fromHtml(tosBlocks.getNewsletterClause().getContent()));
        policyLabel.set(Html.fromHtml(mBaseActivity.getString(R.string.register_user_policy_label)));

        // Turn site-relative links into absolute ones
        String content = tosBlocks.getRegistrationClause().getContent();
        // Both quote styles are handled. An href starting with a single slash gets the absolute
        // site prefix so the link opens outside the app.
        content = content.replace("href='/", "href='https://www.bookstore.example/");
        content = content.replace("href=\"/", "href=\"https://www.bookstore.example/");
        policyDescription.set(Html.fromHtml(content));
    }

    private void onGetAgreementsFailure(Throwable e) {
        isLoading.set(View.GONE);
        isRegistrationEnabled.set(true);
        // Clearing the blocks makes onRegisterClick and showTermsOfService return early until a
        // later onStart succeeds.
        this.tosBlocks = null;
    }

    /**
     * Uses the cached blocks, so no request is made. The progress indicator is turned on and off
     * within the same call.
     */
    public void showTermsOfService(){
        if (tosBlocks == null) {
            return;
        }
        fullScreenProgressVisibility.onNext(true);

        Spanned content = Html.fromHtml(tosBlocks.getTermsOfService().getContent());
        ScrolledTextDialog dialog = new ScrolledTextDialog(mBaseActivity.getString(R.string.terms_of_service), content);
        dialog.show(mBaseActivity.getSupportFragmentManager(), "Regulamin");

        fullScreenProgressVisibility.onNext(false);
    }

    /**
     * Fetched again on every call; both callbacks turn the progress indicator off.
     */
    public void showPrivacyPolicy() {
        fullScreenProgressVisibility.onNext(true);

        disposableObservables.add(mApiManager.getPrivacyPolicy().subscribe(this::obtainTermsSuccess, this::obtainTermsFailure));
    }

    private void obtainTermsSuccess(PrivacyPolicyData data) {
        fullScreenProgressVisibility.onNext(false);

        Spanned content = Html.fromHtml(data.getContent());
        ScrolledTextDialog dialog = new ScrolledTextDialog(mBaseActivity.getString(R.string.privacy_policy), content);
        dialog.show(mBaseActivity.getSupportFragmentManager(), "privacy");
    }

    /**
     * Any failure shows the base class's generic error dialog rather than details from the
     * throwable.
     */
    private void obtainTermsFailure(Throwable e) {
        fullScreenProgressVisibility.onNext(false);
        displayGenericErrorDialog();
    }
}
