/*
 * MembersInjector implementation that fills the injected fields of a
 * ShelfSectionActivityBaseViewModel from Dagger providers. It holds one provider per field across
 * the three levels of the class hierarchy. injectMembers calls get() on each provider and assigns
 * the results in order: BaseViewModel fields, then ShelfSectionBaseViewModel fields, then the
 * three fields of this class. The view model constructor reaches this through the application
 * component's inject call.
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
import pl.evdedex.publio.utils.PermissionsController;

/**
 * Warning suppressions cover the raw and unchecked provider types used here.
 */
@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
public final class ShelfSectionActivityBaseViewModel_MembersInjector implements MembersInjector<ShelfSectionActivityBaseViewModel> {
  // Each provider field is final and set once by the private constructor, and each maps to exactly
  // one injected field.
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  // Supplies the SessionManager field declared in BaseViewModel.
  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<ShelfManager> shelfManagerProvider;

  private final Provider<ApplicationSharedData> mApplicationSharedDataProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  // Supplies the SessionManager field declared in ShelfSectionActivityBaseViewModel itself, which
  // is injected separately from the BaseViewModel one.
  private final Provider<SessionManager> mSessionManagerProvider2;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private ShelfSectionActivityBaseViewModel_MembersInjector(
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
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<SessionManager> mSessionManagerProvider2,
      Provider<PlaybackManager> playbackManagerProvider) {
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
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    this.mSessionManagerProvider2 = mSessionManagerProvider2;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  // Static factory whose parameter order must match the private constructor, since the providers
  // are passed on by position. Swapping the two SessionManager providers would assign them to the
  // wrong fields, with no type error to catch it.
  public static MembersInjector<ShelfSectionActivityBaseViewModel> create(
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
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<SessionManager> mSessionManagerProvider2,
      Provider<PlaybackManager> playbackManagerProvider) {
    return new ShelfSectionActivityBaseViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider, mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider, mSessionManagerProvider, shelfManagerProvider, mApplicationSharedDataProvider, mPermissionsControllerProvider, mSessionManagerProvider2, playbackManagerProvider);
  }

  // Calls get() once per field on each injection. Each call is delegated to the injector of the
  // class that declares the field, so superclass fields are filled before subclass ones.
  @Override
  public void injectMembers(ShelfSectionActivityBaseViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    ShelfSectionBaseViewModel_MembersInjector.injectShelfManager(instance, shelfManagerProvider.get());
    ShelfSectionBaseViewModel_MembersInjector.injectMApplicationSharedData(instance, mApplicationSharedDataProvider.get());
    // These three static helpers write the protected fields directly, which works because the
    // injector sits in the same package as the view model.
    injectMPermissionsController(instance, mPermissionsControllerProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider2.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
  }

  public static void injectMPermissionsController(ShelfSectionActivityBaseViewModel instance,
      PermissionsController mPermissionsController) {
    instance.mPermissionsController = mPermissionsController;
  }

  public static void injectMSessionManager(ShelfSectionActivityBaseViewModel instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  public static void injectPlaybackManager(ShelfSectionActivityBaseViewModel instance,
      PlaybackManager playbackManager) {
    instance.playbackManager = playbackManager;
  }
}
