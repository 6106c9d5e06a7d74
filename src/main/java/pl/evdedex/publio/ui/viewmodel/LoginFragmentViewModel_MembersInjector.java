/*
 * Fills the login view model's injected fields. It keeps one provider per field and hands over one
 * value from each when injectMembers runs. The eight fields declared on the base view model are
 * set through BaseViewModel_MembersInjector, and the patterns field is set by this class's own
 * static helper. The view model's constructor asks the application component to inject it.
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
import pl.evdedex.publio.utils.PatternProvider;

/**
 * The order of the provider fields matches the constructor and create parameters, which map to
 * them one to one by position.
 */
public final class LoginFragmentViewModel_MembersInjector implements MembersInjector<LoginFragmentViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<PatternProvider> patternsProvider;

  /**
   * The constructor is private, so create is the only way to get an instance.
   */
  private LoginFragmentViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<PatternProvider> patternsProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.patternsProvider = patternsProvider;
  }

  /**
   * Arguments must be passed in the declared order. Several share the same generic shape only in
   * name, but each parameter has a distinct Provider type, so a swap of two types fails to
   * compile.
   */
  public static MembersInjector<LoginFragmentViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<PatternProvider> patternsProvider) {
    return new LoginFragmentViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mApiManagerProvider,
        mAnalyticsManagerProvider,
        mPushNotificationManagerProvider,
        mBusProvider,
        mClipboardManagerProvider,
        mSessionManagerProvider,
        patternsProvider);
  }

  /**
   * Fields of the base class are set first and patterns last. get is called on every provider each
   * time this runs, so whether values are shared between view models depends on how the providers
   * are scoped.
   */
  @Override
  public void injectMembers(LoginFragmentViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    injectPatterns(instance, patternsProvider.get());
  }

  /**
   * The direct assignment works because patterns has no access modifier and this class sits in the
   * same package as the view model.
   */
  public static void injectPatterns(LoginFragmentViewModel instance, PatternProvider patterns) {
    instance.patterns = patterns;
  }
}
