/*
 * Decides where the app goes after the splash screen and starts the reader libraries on the way.
 * The constructor injects dependencies and reads the deep link and file type from the bundle.
 * onResume picks one of four paths. A deep link, or a stored refresh token with no network, waits
 * for library setup and at least two seconds before going to the main screen. A refresh token with
 * network refreshes tokens and routes on the result. No token leads to the welcome screen after
 * logout. The three navigate methods are the only exits.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.evdedex.publio.BundleConst;
import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.WelcomeActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.utils.Utils;
import pl.mivelio.library.epubreader.api.EPubBookController;

import retrofit2.HttpException;

public class SplashScreenFragmentViewModel extends BaseViewModel {
  private static final int TIMEOUT_MINIMUM_MILISECONDS = 2000;

  @Inject public SessionManager mSessionManager;

  @Inject Gson mGson;

  @Inject ApplicationSharedData mSharedData;

  private final String mDeepLink;
  private final String mFileType;

  /**
   * The bundle must be non-null; the deep link and file type it holds may be absent and stay null.
   */
  public SplashScreenFragmentViewModel(BaseActivity baseActivity, Bundle bundle) {
    setActivity(baseActivity);
    PublioAgoraApplication.getComponent(baseActivity).inject(this);
    mDeepLink = bundle.getString(BundleConst.DEEP_LINK);
    mFileType = bundle.getString(BundleConst.OPEN_FILE_TYPE);
  }

  public void onResume() {
    // Clearing first keeps a repeated resume from leaving an earlier timer or token refresh alive
    // to navigate a second time.
    disposableObservables.clear();

    // Nothing in this block runs until the Single is subscribed, and each branch below subscribes
    // to it at most once.
    Single<Boolean> initLibraries = Single.create(emitter -> {
      PDFReaderActivityViewModel.initPDFLibrary(mBaseActivity);
      EPubBookController.initiateManually();
      emitter.onSuccess(true);
    });

    if (mDeepLink != null && !mDeepLink.isEmpty()) {
      // zip emits only when both sources have emitted, so navigation waits for the later of the
      // two-second timer and library setup.
      disposableObservables.add(Single.zip(
          Single.timer(TIMEOUT_MINIMUM_MILISECONDS, TimeUnit.MILLISECONDS),
          initLibraries, (timeout, initOk) -> timeout)
          .subscribeOn(Schedulers.io())
          .subscribe(timeout ->
              navigateAsLoggedIn()));
    } else if (mUserManager.getLatestLoginData().getAppRefreshToken() != null) {
      if (Utils.isNetworkAvailable(mBaseActivity)) {
        // In the online path the libraries start in the background with no minimum delay, and
        // navigation depends only on the token refresh.
        disposableObservables.add(initLibraries
            .subscribeOn(Schedulers.io())
            .subscribe());

        // A true result goes to the main screen and a false one to the session-expired welcome
        // screen.
        disposableObservables.add(authenticateUser().subscribe(success -> {
          if(success)
            navigateAsLoggedIn();
          else
            navigateSessionExpired();
          }
          , t -> {
          // Only an HTTP 401 logs the user out; any other HTTP status or other error still
          // continues as logged in.
          if( t instanceof HttpException) {
            if (((HttpException) t).code() == HttpURLConnection.HTTP_UNAUTHORIZED)
              navigateAsAnonymous();
            else
              navigateAsLoggedIn();
          }
          else
            navigateAsLoggedIn();
              // Runs for every error, after whichever navigation was chosen above.
              Log.e("TAG", t.toString());
              }));
      } else {
        disposableObservables.add(Single.zip(
            Single.timer(TIMEOUT_MINIMUM_MILISECONDS, TimeUnit.MILLISECONDS),
            initLibraries, (timeout, initOk) -> timeout)
            .subscribeOn(Schedulers.io())
            .subscribe(timeout ->
                navigateAsLoggedIn()));
      }
    } else {
      // No refresh token: after the minimum delay and library setup the user is logged out and
      // sent to the welcome screen.
      disposableObservables.add(Single.zip(
          Single.timer(TIMEOUT_MINIMUM_MILISECONDS, TimeUnit.MILLISECONDS),
          initLibraries, (timeout, initOk) -> timeout)
          .subscribeOn(Schedulers.io())
          .subscribe(timeout ->
              navigateAsAnonymous()));
    }
  }

  private void navigateAsLoggedIn() {
    final Bundle bundle = MainActivity.createLinkExtras(mDeepLink, mFileType);
    // The configured start screen travels with the deep-link extras so that the main screen can
    // open on it.
    bundle.putInt("pl.evdedex.publio.SHOP_SECTION", mSharedData.settings().getStartScreen());
    mNavigationController.startActivityWithExtras(MainActivity.class, true, bundle);
  }

  private void navigateAsAnonymous() {
    mUserManager.logout();
    mNavigationController.startActivity(WelcomeActivity.class, true);
  }

  /**
   * The user name is captured before logout and the token reset so that it can still go into the
   * session-expired extras.
   */
  private void navigateSessionExpired() {
    String userName = mUserManager.getLatestUser().getUserName();
    mUserManager.logout();
    mUserManager.saveTokens(null, null, null);
    mNavigationController.startActivityWithExtras(WelcomeActivity.class, true, WelcomeActivity.startSessionExpiredExtras(userName));
  }

  /**
   * Returns early while a generic error dialog is already showing, so repeated failures do not
   * stack dialogs.
   */
  @Override
  protected void displayGenericErrorDialog() {
    if (genericErrorDialog != null && genericErrorDialog.isShowing()) {
      return;
    }
    displayErrorAndNavigateBack(R.string.alert_unknown_error__message);
  }

  /**
   * Refreshes tokens only if the latest user is marked as logged in; otherwise it emits false,
   * which leads to the session-expired path.
   */
  private Single<Boolean> authenticateUser() {
      if (mUserManager.getLatestUserLoggedIn()) {
        return mSessionManager.refreshAppTokens();
      }

    return Single.just(false);
  }
}
