/*
 * Fills the injected fields of an AboutFragmentViewModel. The eight fields inherited from
 * BaseViewModel are set through the static setters of BaseViewModel_MembersInjector, and then the
 * class's own sessionManager is set. create keeps one provider per field. Each injectMembers call
 * takes one value from every provider at that moment, so the instance gets whatever those
 * providers return at that time.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.utils.NavigationController;

public final class AboutFragmentViewModel_MembersInjector implements MembersInjector<AboutFragmentViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;
  private final Provider<UserManager> mUserManagerProvider;
  private final Provider<ApiManagerInterface> mApiManagerProvider;
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;
  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;
  private final Provider<BusProvider> mBusProvider;
  private final Provider<ClipboardManager> mClipboardManagerProvider;
  /**
   * Two providers of the same type: this one feeds the inherited mSessionManager and the next one
   * feeds this class's own sessionManager, so the two fields are filled separately.
   */
  private final Provider<SessionManager> mSessionManagerProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private AboutFragmentViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AboutFragmentViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Arguments are passed by position in constructor order; the two SessionManager providers
    // share a type, so swapping them would still compile and fill the other field.
    return new AboutFragmentViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider, mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider, mSessionManagerProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(AboutFragmentViewModel instance) {
    // Base class fields are set first, one setter each, then the field declared on
    // AboutFragmentViewModel itself.
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    // The last provider goes to the subclass field, independent of the value just written into
    // mSessionManager.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Static so this one field can be set on its own; it writes the package-private field directly,
   * which works because the injector is in the same package.
   */
  public static void injectSessionManager(AboutFragmentViewModel instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
