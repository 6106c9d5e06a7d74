/*
 * Fills the injected fields of a CategoriesListFragmentViewModel. The constructor stores one
 * Provider per dependency, and injectMembers takes a value from each and assigns it. It sets the
 * eight base fields first, through BaseViewModel_MembersInjector, and mCategoriesManager last. The
 * constructor is private, so instances come only from create.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CategoriesManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.utils.NavigationController;

public final class CategoriesListFragmentViewModel_MembersInjector implements MembersInjector<CategoriesListFragmentViewModel> {
    /**
     * Providers are stored rather than resolved. get() runs again on every injectMembers call, and
     * whether it returns a new or shared object depends on the provider.
     */
    private final Provider<NavigationController> mNavigationControllerProvider;

    private final Provider<UserManager> mUserManagerProvider;

    private final Provider<ApiManagerInterface> mApiManagerProvider;

    private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

    private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

    /**
     * Despite the name, this is a Provider whose get() yields the BusProvider instance.
     */
    private final Provider<BusProvider> mBusProvider;

    private final Provider<ClipboardManager> mClipboardManagerProvider;

    private final Provider<SessionManager> mSessionManagerProvider;

    /**
     * The only dependency specific to this view model; the other eight go to base fields.
     */
    private final Provider<CategoriesManager> mCategoriesManagerProvider;

    /**
     * Only stores each provider. Nothing is resolved until injectMembers runs.
     */
    private CategoriesListFragmentViewModel_MembersInjector(
            Provider<NavigationController> mNavigationControllerProvider,
            Provider<UserManager> mUserManagerProvider,
            Provider<ApiManagerInterface> mApiManagerProvider,
            Provider<AnalyticsManager> mAnalyticsManagerProvider,
            Provider<PushNotificationManager> mPushNotificationManagerProvider,
            Provider<BusProvider> mBusProvider,
            Provider<ClipboardManager> mClipboardManagerProvider,
            Provider<SessionManager> mSessionManagerProvider,
            Provider<CategoriesManager> mCategoriesManagerProvider) {
        this.mNavigationControllerProvider = mNavigationControllerProvider;
        this.mUserManagerProvider = mUserManagerProvider;
        this.mApiManagerProvider = mApiManagerProvider;
        this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
        this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
        this.mBusProvider = mBusProvider;
        this.mClipboardManagerProvider = mClipboardManagerProvider;
        this.mSessionManagerProvider = mSessionManagerProvider;
        this.mCategoriesManagerProvider = mCategoriesManagerProvider;
    }

    /**
     * Arguments must come in this order: navigation, user, API, analytics, push, bus, clipboard,
     * session, then CategoriesManager.
     */
    public static MembersInjector<CategoriesListFragmentViewModel> create(
            Provider<NavigationController> mNavigationControllerProvider,
            Provider<UserManager> mUserManagerProvider,
            Provider<ApiManagerInterface> mApiManagerProvider,
            Provider<AnalyticsManager> mAnalyticsManagerProvider,
            Provider<PushNotificationManager> mPushNotificationManagerProvider,
            Provider<BusProvider> mBusProvider,
            Provider<ClipboardManager> mClipboardManagerProvider,
            Provider<SessionManager> mSessionManagerProvider,
            Provider<CategoriesManager> mCategoriesManagerProvider) {
        return new CategoriesListFragmentViewModel_MembersInjector(
                mNavigationControllerProvider,
                mUserManagerProvider,
                mApiManagerProvider,
                mAnalyticsManagerProvider,
                mPushNotificationManagerProvider,
                mBusProvider,
                mClipboardManagerProvider,
                mSessionManagerProvider,
                mCategoriesManagerProvider);
    }

    /**
     * Each call takes one value from every provider, so injecting the same instance twice replaces
     * all nine references.
     */
    @Override
    public void injectMembers(CategoriesListFragmentViewModel instance) {
        BaseViewModel_MembersInjector.injectMNavigationController(
                instance, mNavigationControllerProvider.get());
        BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
        BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
        BaseViewModel_MembersInjector.injectMAnalyticsManager(
                instance, mAnalyticsManagerProvider.get());
        BaseViewModel_MembersInjector.injectMPushNotificationManager(
                instance, mPushNotificationManagerProvider.get());
        BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
        BaseViewModel_MembersInjector.injectMClipboardManager(
                instance, mClipboardManagerProvider.get());
        BaseViewModel_MembersInjector.injectMSessionManager(
                instance, mSessionManagerProvider.get());
        injectMCategoriesManager(instance, mCategoriesManagerProvider.get());
    }

    /**
     * Writes the view model's package-private field directly, which works because both classes
     * share a package. Being static, it can also set that single field on its own.
     */
    public static void injectMCategoriesManager(
            CategoriesListFragmentViewModel instance, CategoriesManager mCategoriesManager) {
        instance.mCategoriesManager = mCategoriesManager;
    }
}
