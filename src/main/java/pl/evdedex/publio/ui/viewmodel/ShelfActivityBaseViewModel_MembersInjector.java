/*
 * Fills the injected fields of a ShelfActivityBaseViewModel from nine providers. create stores the
 * providers without resolving them. Each injectMembers call then asks every provider for a value
 * once. The eight base-class fields are written through BaseViewModel_MembersInjector's static
 * helpers, and shelfManager is set last by this class. Whether the view models share instances
 * depends only on what each provider's get() returns.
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
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.utils.NavigationController;

public final class ShelfActivityBaseViewModel_MembersInjector
    implements MembersInjector<ShelfActivityBaseViewModel> {
  /**
   * The providers stay unresolved until injectMembers runs, so building this injector creates none
   * of the managers.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<ShelfManager> shelfManagerProvider;

  /**
   * Private, so instances come only through create, which passes the same nine providers in the
   * same order.
   */
  private ShelfActivityBaseViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShelfManager> shelfManagerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.shelfManagerProvider = shelfManagerProvider;
  }

  /**
   * All nine parameter types differ, so a swapped argument fails to compile instead of wiring the
   * wrong provider to a field.
   */
  public static MembersInjector<ShelfActivityBaseViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShelfManager> shelfManagerProvider) {
    return new ShelfActivityBaseViewModel_MembersInjector(mNavigationControllerProvider,
        mUserManagerProvider,
        mApiManagerProvider,
        mAnalyticsManagerProvider,
        mPushNotificationManagerProvider,
        mBusProvider,
        mClipboardManagerProvider,
        mSessionManagerProvider,
        shelfManagerProvider);
  }

  /**
   * Base-class fields are filled before the subclass field. Each get() runs just before its own
   * write, so if a provider throws, the fields written earlier stay set and the later ones stay
   * unset.
   */
  @Override
  public void injectMembers(ShelfActivityBaseViewModel instance) {
    // The base-class helpers are static, so this injector reuses them instead of writing the
    // inherited fields itself.
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    injectShelfManager(instance, shelfManagerProvider.get());
  }

  /**
   * Static so that a single field can be set on its own, without building an injector. It writes
   * the field directly, so shelfManager must stay visible to this package.
   */
  public static void injectShelfManager(ShelfActivityBaseViewModel instance,
      ShelfManager shelfManager) {
    instance.shelfManager = shelfManager;
  }
}
