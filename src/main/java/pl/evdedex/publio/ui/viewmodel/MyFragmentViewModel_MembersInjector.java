/*
 * Fills every injectable field of a MyFragmentViewModel and implements Dagger's MembersInjector.
 * It holds twelve providers, one per field, and injectMembers calls get on each once per call, so
 * scoping is decided by the providers. Fields are set from the top of the hierarchy down: eight
 * BaseViewModel fields first, then two ShelfSectionBaseViewModel fields, then this class's own
 * shelfManager and mPlaybackManager. The static inject methods write the fields directly, which
 * works because the injector sits in the same package as the view model.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.utils.NavigationController;

public final class MyFragmentViewModel_MembersInjector implements MembersInjector<MyFragmentViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  /**
   * Feeds the ShelfManager field that is set through ShelfSectionBaseViewModel's injector.
   */
  private final Provider<ShelfManager> shelfManagerProvider;

  private final Provider<ApplicationSharedData> mApplicationSharedDataProvider;

  /**
   * A separate provider for the shelfManager field declared in MyFragmentViewModel itself. Whether
   * it returns the same instance as shelfManagerProvider depends on how the binding is scoped.
   */
  private final Provider<ShelfManager> shelfManagerProvider2;

  private final Provider<PlaybackManager> mPlaybackManagerProvider;

  /**
   * Private, so instances come only from create. Parameters are stored unchanged, and none is
   * called until injectMembers.
   */
  private MyFragmentViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShelfManager> shelfManagerProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider,
      Provider<ShelfManager> shelfManagerProvider2,
      Provider<PlaybackManager> mPlaybackManagerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.shelfManagerProvider = shelfManagerProvider;
    this.mApplicationSharedDataProvider = mApplicationSharedDataProvider;
    this.shelfManagerProvider2 = shelfManagerProvider2;
    this.mPlaybackManagerProvider = mPlaybackManagerProvider;
  }

  /**
   * Argument order must match the constructor's exactly: the two ShelfManager providers share a
   * type, so swapping them would still compile without error.
   */
  public static MembersInjector<MyFragmentViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShelfManager> shelfManagerProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider,
      Provider<ShelfManager> shelfManagerProvider2,
      Provider<PlaybackManager> mPlaybackManagerProvider) {
    return new MyFragmentViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider, mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider, mSessionManagerProvider, shelfManagerProvider, mApplicationSharedDataProvider, shelfManagerProvider2, mPlaybackManagerProvider);
  }

  /**
   * Each get is called at injection time, not at construction, so one injector can serve many view
   * models. A provider that throws leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(MyFragmentViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    // Base-class injectors are reused for the inherited fields, so each class's fields are
    // assigned in one place.
    ShelfSectionBaseViewModel_MembersInjector.injectShelfManager(instance, shelfManagerProvider.get());
    ShelfSectionBaseViewModel_MembersInjector.injectMApplicationSharedData(instance, mApplicationSharedDataProvider.get());
    // Runs after the base-class calls, so this class's own fields are written last.
    injectShelfManager(instance, shelfManagerProvider2.get());
    injectMPlaybackManager(instance, mPlaybackManagerProvider.get());
  }

  /**
   * Writes the field directly. This works for protected and package-private fields because this
   * class shares the view model's package.
   */
  public static void injectShelfManager(MyFragmentViewModel instance, ShelfManager shelfManager) {
    instance.shelfManager = shelfManager;
  }

  /**
   * Uses the same direct-write pattern as injectShelfManager, here for the playback manager that
   * onProductRemoved uses.
   */
  public static void injectMPlaybackManager(MyFragmentViewModel instance,
      PlaybackManager mPlaybackManager) {
    instance.mPlaybackManager = mPlaybackManager;
  }
}
