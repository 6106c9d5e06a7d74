/*
 * Wires the application's shared objects from a single PublioAgoraModule and uses them to fill
 * fields of activities, fragments, view models, an adapter and two services. The Builder takes the
 * module, and build() hands it to the component implementation, whose constructor turns the
 * module's bindings into provider fields in dependency order across initialize and initialize2.
 * Every provider field except the download manager one is wrapped in DoubleCheck, so each such
 * object is created on its first get() and then shared by every later injection. The audio manager
 * is not stored at all and is fetched from the module on each use. Each public inject overload
 * forwards to a private helper, which sets the base-class fields first and then the fields that
 * belong to the concrete type.
 */
package pl.evdedex.publio;

import android.app.Application;
import android.app.DownloadManager;
import android.media.AudioManager;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.BookmarkManager;
import pl.evdedex.publio.data.managers.CartController;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.managers.CategoriesManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.NetworkingManager;
import pl.evdedex.publio.data.managers.PaymentsController;
import pl.evdedex.publio.data.managers.PlaybackPreferencesManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.ShopContentManager;
import pl.evdedex.publio.data.managers.SleepTimerManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.data.rest.PublioApi;
import pl.evdedex.publio.data.shelf.ShelfDataStore;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.player.PublioPlayerService;
import pl.evdedex.publio.player.PublioPlayerService_MembersInjector;
import pl.evdedex.publio.services.PublioMessagingService;
import pl.evdedex.publio.services.PublioMessagingService_MembersInjector;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity_MembersInjector;
import pl.evdedex.publio.ui.adapters.ClipboardItemsAdapter;
import pl.evdedex.publio.ui.adapters.ClipboardItemsAdapter_MembersInjector;
import pl.evdedex.publio.ui.fragments.PdfReaderEpressInsertFragment;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.fragments.base.BaseFragment_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.BaseViewModel;
import pl.evdedex.publio.ui.viewmodel.BaseViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.CartActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.CartActivityViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.CategoriesListFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.CategoriesListFragmentViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.ClipboardActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.ClipboardActivityViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.ContactFormFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.ContactFormFragmentViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.LoginFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.LoginFragmentViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.MainActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.MainActivityViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.MainMenuViewModel;
import pl.evdedex.publio.ui.viewmodel.MainMenuViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.MyAccountFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.MyAccountFragmentViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.MyFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.MyFragmentViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.NotificationsStatusViewModel;
import pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.PasswordChangeViewModel;
import pl.evdedex.publio.ui.viewmodel.PasswordChangeViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.PasswordResetFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.PasswordResetFragmentViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.PdfReaderEpressInsertFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.PdfReaderEpressInsertFragmentViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.PlayerActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.PlayerActivityViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.PlayerDetailsFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.PlayerDetailsFragmentViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.ProductDetailsActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.ProductDetailsActivityViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.RecentlyViewedSettingsViewModel;
import pl.evdedex.publio.ui.viewmodel.RecentlyViewedSettingsViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel;
import pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.RemoveAccountViewModel;
import pl.evdedex.publio.ui.viewmodel.RemoveAccountViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.SettingsFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.SettingsFragmentViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.ShelfSectionActivityBaseViewModel;
import pl.evdedex.publio.ui.viewmodel.ShelfSectionActivityBaseViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.ShelfSectionBaseViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.ShopFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.ShopFragmentViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.ShopListProductListViewModel;
import pl.evdedex.publio.ui.viewmodel.ShopListProductListViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.ShopSectionViewModel;
import pl.evdedex.publio.ui.viewmodel.ShopSectionViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.SplashScreenFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.SplashScreenFragmentViewModel_MembersInjector;
import pl.evdedex.publio.ui.viewmodel.WebViewFragmentViewModel;
import pl.evdedex.publio.utils.NavigationController;
import pl.evdedex.publio.utils.PatternProvider;
import pl.evdedex.publio.utils.PdfHelper;
import pl.evdedex.publio.utils.PermissionsController;
import pl.evdedex.publio.utils.text.FontCache;

import retrofit2.Retrofit;

/**
 * The annotation only silences compile-time warnings (unchecked casts, raw types and two
 * Kotlin-internal inspections) and has no effect at run time.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerPublioAgoraApplicationComponent {
  // The private constructor keeps callers from creating the outer class, so builder() is the only
  // way in.
  private DaggerPublioAgoraApplicationComponent() {
  }

  // Returns a new Builder on each call. Builders are not shared, so two calls lead to two
  // independent components, each with its own cached instance of every DoubleCheck-wrapped object.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required input, the module, and checks it twice: once when it is set and once
  // in build().
  public static final class Builder {
    /**
     * Stays null until publioAgoraModule(...) is called, and build() refuses to proceed while it
     * is still null.
     */
    private PublioAgoraModule publioAgoraModule;

    private Builder() {
    }

    /**
     * May be called more than once, and the last non-null module wins. It returns this, so the
     * usual chain is builder().publioAgoraModule(module).build().
     */
    public Builder publioAgoraModule(PublioAgoraModule publioAgoraModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null
      // module fails here, at the setter, instead of later inside a factory's get().
      this.publioAgoraModule = Preconditions.checkNotNull(publioAgoraModule);
      return this;
    }

    /**
     * Each call creates a new component implementation with its own providers, even when the same
     * builder and module are reused. Objects cached by one component are therefore never handed
     * out by another.
     */
    public PublioAgoraApplicationComponent build() {
      // Throws IllegalStateException when the module setter was never called, because the module
      // is the only required input and every factory below takes it.
      Preconditions.checkBuilderRequirement(publioAgoraModule, PublioAgoraModule.class);
      // The module is passed on as-is, and the implementation keeps it both for the factories and
      // for the uncached audio manager lookup.
      return new PublioAgoraApplicationComponentImpl(publioAgoraModule);
    }
  }

  // Holds one provider per module binding and performs member injection for every supported target
  // type. The provider fields are assigned only while the constructor runs, and after that they
  // are only read.
  private static final class PublioAgoraApplicationComponentImpl implements PublioAgoraApplicationComponent {
    private final PublioAgoraApplicationComponentImpl publioAgoraApplicationComponentImpl = this;

    /**
     * Root of most chains: the Application comes from the module and is handed to every factory
     * that needs a context, such as shared data, OkHttp, networking, PDF helper, playback
     * preferences, the shelf data store and the audio manager lookup.
     */
    Provider<Application> provideApplicationProvider;

    Provider<BusProvider> provideBusProvider;

    /**
     * A single Gson instance serves shared data, the API manager, the shelf data store, the
     * bookmark manager and several view models, so any configuration on it applies to all of them.
     */
    Provider<Gson> provideGsonProvider;

    /**
     * Declared before shared data but assigned after it in initialize, because the user manager
     * factory takes the shared data provider. Field order here does not have to match assignment
     * order.
     */
    Provider<UserManager> provideUserManagerProvider;

    Provider<ApplicationSharedData> provideApplicationSharedDataProvider;

    Provider<PublioApi> provideApiProvider;

    Provider<Retrofit> provideRetrofitProvider;

    Provider<OkHttpClient> provideOkHttpProvider;

    /**
     * Built from PublioApi and Gson. It is the most widely used object: every view model and base
     * activity injected here receives it, as do the clipboard, session, shelf, cart and payment
     * factories and the clipboard adapter.
     */
    Provider<ApiManagerInterface> provideApiManagerProvider;

    Provider<NavigationController> provideNavigationControllerProvider;

    Provider<PermissionsController> providePermissionsControllerProvider;

    Provider<NetworkingManager> provideNetworkingManagerProvider;

    Provider<PushNotificationManager> providePushNotificationManagerProvider;

    Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    Provider<ClipboardManager> provideClipboardManagerProvider;

    Provider<SessionManager> provideSessionManagerProvider;

    Provider<PdfHelper> providePdfHelperManagerProvider;

    Provider<PatternProvider> providePatternProvider;

    Provider<CategoriesManager> provideCategoriesManagerProvider;

    Provider<ShelfDataStore> provideShelfDataStoreProvider;

    /**
     * The only provider field not wrapped in DoubleCheck, so each get() on it goes back to the
     * module factory instead of returning a cached object.
     */
    Provider<DownloadManager> provideDownloadManagerProvider;

    Provider<PlaybackPreferencesManager> providePlaybackPreferencesManagerProvider;

    /**
     * Takes six bindings: shelf data store, API manager, user manager, download manager, playback
     * preferences and session manager. The playback manager factory and many view models depend on
     * it in turn.
     */
    Provider<ShelfManager> provideShelfManagerProvider;

    Provider<CartController> provideCartManagerProvider;

    Provider<CatalogManager> provideCatalogManagerProvider;

    Provider<ShopContentManager> provideShopContentManagerProvider;

    Provider<FontCache> provideFontCacheProvider;

    Provider<PaymentsController> providePaymentControllerProvider;

    /**
     * Takes the application, shelf manager, playback preferences and analytics manager, so the
     * first request for it can build those too if they do not exist yet.
     */
    Provider<PlaybackManager> providePlaybackManagerProvider;

    Provider<BookmarkManager> provideBookmarkManagerProvider;

    /**
     * Depends on the playback manager, so the first sleep-timer request also builds the whole
     * playback chain when nothing has asked for it before.
     */
    Provider<SleepTimerManager> provideSleepTimerManagerProvider;

    /**
     * Kept after construction only for audioManager(), which calls the module directly on every
     * use instead of going through a provider field.
     */
    private final PublioAgoraModule publioAgoraModule;

    /**
     * Construction only creates provider objects. No manager, HTTP client or Gson instance is
     * built until some provider's get() is first called, usually from one of the inject helpers
     * below.
     */
    PublioAgoraApplicationComponentImpl(PublioAgoraModule publioAgoraModuleParam) {
      this.publioAgoraModule = publioAgoraModuleParam;
      // initialize must run before initialize2, because the second half passes providers assigned
      // in the first (application, Gson, API manager, user manager, shelf manager, playback
      // preferences and analytics). Swapping the two calls would pass null into those factories.
      initialize(publioAgoraModuleParam);
      initialize2(publioAgoraModuleParam);

    }

    /**
     * Not cached. Each call asks the module for an AudioManager built from the shared Application,
     * so each player-service injection makes one fresh module call.
     */
    AudioManager audioManager() {
      return PublioAgoraModule_ProvideAudioManagerFactory.provideAudioManager(publioAgoraModule, provideApplicationProvider.get());
    }

    /**
     * Each provider is assigned before any factory that takes it as an argument. A factory
     * receives the field's value at the moment create runs, so moving a line above one of its
     * dependencies would hand that factory null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PublioAgoraModule publioAgoraModuleParam) {
      // Application, bus and Gson take only the module, so they can come first. Every later line
      // that needs a context or JSON handling relies on them already being assigned.
      this.provideApplicationProvider = DoubleCheck.provider(PublioAgoraModule_ProvideApplicationFactory.create(publioAgoraModuleParam));
      this.provideBusProvider = DoubleCheck.provider(PublioAgoraModule_ProvideBusFactory.create(publioAgoraModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(PublioAgoraModule_ProvideGsonFactory.create(publioAgoraModuleParam));
      // Shared data needs both the application and Gson, so it must follow them. It in turn must
      // precede the user, push notification and analytics factories, which take it.
      this.provideApplicationSharedDataProvider = DoubleCheck.provider(PublioAgoraModule_ProvideApplicationSharedDataFactory.create(publioAgoraModuleParam, provideApplicationProvider, provideGsonProvider));
      // The user manager is built over shared data. Assigning it here, before the OkHttp line,
      // matters because the HTTP client factory takes it.
      this.provideUserManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideUserManagerFactory.create(publioAgoraModuleParam, provideApplicationSharedDataProvider));
      // The HTTP client depends on the user manager as well as the application. As a result, a
      // first request for the API manager pulls in shared data, the user manager, OkHttp, Retrofit
      // and PublioApi before the manager itself exists.
      this.provideOkHttpProvider = DoubleCheck.provider(PublioAgoraModule_ProvideOkHttpFactory.create(publioAgoraModuleParam, provideApplicationProvider, provideUserManagerProvider));
      // Retrofit is built over the client, and PublioApi over Retrofit. These three form a
      // straight chain with no other inputs besides the module.
      this.provideRetrofitProvider = DoubleCheck.provider(PublioAgoraModule_ProvideRetrofitFactory.create(publioAgoraModuleParam, provideOkHttpProvider));
      this.provideApiProvider = DoubleCheck.provider(PublioAgoraModule_ProvideApiFactory.create(publioAgoraModuleParam, provideRetrofitProvider));
      // The API manager joins the Retrofit-backed PublioApi with the shared Gson, and it is the
      // last link of the HTTP chain that the clipboard, session, shelf, cart and payment factories
      // below take.
      this.provideApiManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideApiManagerFactory.create(publioAgoraModuleParam, provideApiProvider, provideGsonProvider));
      this.provideNavigationControllerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideNavigationControllerFactory.create(publioAgoraModuleParam));
      // The permissions controller is assigned here, ahead of the push notification line, which
      // needs it as its third dependency.
      this.providePermissionsControllerProvider = DoubleCheck.provider(PublioAgoraModule_ProvidePermissionsControllerFactory.create(publioAgoraModuleParam));
      this.provideNetworkingManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideNetworkingManagerFactory.create(publioAgoraModuleParam, provideApplicationProvider));
      // Push notifications combine the application, shared data and the permissions controller,
      // and all three are assigned on the lines above.
      this.providePushNotificationManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvidePushNotificationManagerFactory.create(publioAgoraModuleParam, provideApplicationProvider, provideApplicationSharedDataProvider, providePermissionsControllerProvider));
      this.provideAnalyticsManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideAnalyticsManagerFactory.create(publioAgoraModuleParam, provideApplicationProvider, provideApplicationSharedDataProvider));
      // The clipboard manager and the session manager both sit on top of the API manager, and the
      // session manager also takes the user manager. Both must exist before the shelf and cart
      // lines further down.
      this.provideClipboardManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideClipboardManagerFactory.create(publioAgoraModuleParam, provideApiManagerProvider));
      this.provideSessionManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideSessionManagerFactory.create(publioAgoraModuleParam, provideApiManagerProvider, provideUserManagerProvider));
      this.providePdfHelperManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvidePdfHelperManagerFactory.create(publioAgoraModuleParam, provideApplicationProvider));
      this.providePatternProvider = DoubleCheck.provider(PublioAgoraModule_ProvidePatternProviderFactory.create(publioAgoraModuleParam));
      this.provideCategoriesManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideCategoriesManagerFactory.create(publioAgoraModuleParam));
      // The shelf data store reads the application and Gson. Both the shelf manager and the
      // catalog manager take this same provider, so they share one data store instance.
      this.provideShelfDataStoreProvider = DoubleCheck.provider(PublioAgoraModule_ProvideShelfDataStoreFactory.create(publioAgoraModuleParam, provideApplicationProvider, provideGsonProvider));
      // Created without DoubleCheck: the shelf manager factory receives a provider that builds a
      // fresh DownloadManager result through the module whenever get() is called on it.
      this.provideDownloadManagerProvider = PublioAgoraModule_ProvideDownloadManagerFactory.create(publioAgoraModuleParam, provideApplicationProvider);
      this.providePlaybackPreferencesManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvidePlaybackPreferencesManagerFactory.create(publioAgoraModuleParam, provideApplicationProvider));
      // Every one of its six inputs is assigned earlier in this method: data store, API manager,
      // user manager, download manager, playback preferences and session manager. This line
      // therefore has to stay below all of them.
      this.provideShelfManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideShelfManagerFactory.create(publioAgoraModuleParam, provideShelfDataStoreProvider, provideApiManagerProvider, provideUserManagerProvider, provideDownloadManagerProvider, providePlaybackPreferencesManagerProvider, provideSessionManagerProvider));
      // The cart controller reads the API, user and session managers. The same cached cart
      // instance reaches the main menu, product details, cart and buy-confirmation view models.
      this.provideCartManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideCartManagerFactory.create(publioAgoraModuleParam, provideApiManagerProvider, provideUserManagerProvider, provideSessionManagerProvider));
      // The catalog manager depends only on the shelf data store, not on the shelf manager, so it
      // can be built without triggering the larger shelf chain.
      this.provideCatalogManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideCatalogManagerFactory.create(publioAgoraModuleParam, provideShelfDataStoreProvider));
    }

    /**
     * Second half of the setup. Its providers rely on fields from initialize, and within it the
     * sleep timer line must follow the playback manager line because it takes that provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final PublioAgoraModule publioAgoraModuleParam) {
      // The shop content manager and the font cache take only the module, so their position inside
      // this method carries no ordering constraint.
      this.provideShopContentManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideShopContentManagerFactory.create(publioAgoraModuleParam));
      this.provideFontCacheProvider = DoubleCheck.provider(PublioAgoraModule_ProvideFontCacheFactory.create(publioAgoraModuleParam));
      // Payments reuse the API and user managers assigned in initialize, and the cart, product
      // details, buy-confirmation view models and the clipboard adapter all share the resulting
      // instance.
      this.providePaymentControllerProvider = DoubleCheck.provider(PublioAgoraModule_ProvidePaymentControllerFactory.create(publioAgoraModuleParam, provideApiManagerProvider, provideUserManagerProvider));
      // The playback preferences passed here are the same cached instance already given to the
      // shelf manager, so both objects see one preferences object.
      this.providePlaybackManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvidePlaybackManagerFactory.create(publioAgoraModuleParam, provideApplicationProvider, provideShelfManagerProvider, providePlaybackPreferencesManagerProvider, provideAnalyticsManagerProvider));
      // Bookmarks need only the application and Gson. The player and table-of-contents view models
      // receive the same instance.
      this.provideBookmarkManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideBookmarkManagerFactory.create(publioAgoraModuleParam, provideApplicationProvider, provideGsonProvider));
      // Placed last because it takes the playback manager provider assigned on the line above.
      this.provideSleepTimerManagerProvider = DoubleCheck.provider(PublioAgoraModule_ProvideSleepTimerManagerFactory.create(publioAgoraModuleParam, providePlaybackManagerProvider));
    }

    /**
     * The body is empty, so calling this with the application object sets nothing on it.
     */
    @Override
    public void injectApplication(PublioAgoraApplication publioAgoraApplication) {
    }

    /**
     * Only the audio manager is set on the player service, and it is obtained through
     * audioManager(), so each service injection gets the result of a new module call.
     */
    @Override
    public void injectService(PublioPlayerService service) {
      injectPublioPlayerService(service);
    }

    /**
     * Fills the eight shared activity fields through the helper below. The same cached objects go
     * to every activity injected by this component.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    /**
     * Sets only the data bus. Fragments that need more get it from their view models rather than
     * through this overload.
     */
    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    /**
     * Java picks the overload by the argument's static type. A concrete view model held in a
     * BaseViewModel reference lands here and receives only the eight base fields, not its own
     * extra ones.
     */
    @Override
    public void inject(BaseViewModel baseViewModel) {
      injectBaseViewModel(baseViewModel);
    }

    /**
     * Adds the PDF helper on top of the base fields.
     */
    @Override
    public void inject(PDFReaderActivityViewModel viewModel) {
      injectPDFReaderActivityViewModel(viewModel);
    }

    /**
     * This view model has no extra fields set here, so it ends up with exactly the base set.
     */
    @Override
    public void inject(WebViewFragmentViewModel viewModel) {
      injectWebViewFragmentViewModel(viewModel);
    }

    /**
     * Adds the pattern provider on top of the base fields.
     */
    @Override
    public void inject(LoginFragmentViewModel viewModel) {
      injectLoginFragmentViewModel(viewModel);
    }

    @Override
    public void inject(RegisterUserViewModel viewModel) {
      injectRegisterUserViewModel(viewModel);
    }

    @Override
    public void inject(ContactFormFragmentViewModel viewModel) {
      injectContactFormFragmentViewModel(viewModel);
    }

    @Override
    public void inject(PasswordResetFragmentViewModel viewModel) {
      injectPasswordResetFragmentViewModel(viewModel);
    }

    @Override
    public void inject(MainActivityViewModel viewModel) {
      injectMainActivityViewModel(viewModel);
    }

    @Override
    public void inject(MainMenuViewModel viewModel) {
      injectMainMenuViewModel(viewModel);
    }

    @Override
    public void inject(ShopFragmentViewModel viewModel) {
      injectShopFragmentViewModel(viewModel);
    }

    @Override
    public void inject(ShopSectionViewModel viewModel) {
      injectShopSectionViewModel(viewModel);
    }

    @Override
    public void inject(ShopListProductListViewModel viewModel) {
      injectShopListProductListViewModel(viewModel);
    }

    @Override
    public void inject(ProductDetailsActivityViewModel viewModel) {
      injectProductDetailsActivityViewModel(viewModel);
    }

    @Override
    public void inject(CartActivityViewModel viewModel) {
      injectCartActivityViewModel(viewModel);
    }

    @Override
    public void inject(ClipboardActivityViewModel viewModel) {
      injectClipboardActivityViewModel(viewModel);
    }

    /**
     * The adapter is not a view model, so it gets its own five fields and none of the
     * base-view-model set.
     */
    @Override
    public void inject(ClipboardItemsAdapter clipboardItemsAdapter) {
      injectClipboardItemsAdapter(clipboardItemsAdapter);
    }

    @Override
    public void inject(BuyConfirmationActivityViewModel viewModel) {
      injectBuyConfirmationActivityViewModel(viewModel);
    }

    @Override
    public void inject(RecentlyViewedSettingsViewModel viewModel) {
      injectRecentlyViewedSettingsViewModel(viewModel);
    }

    /**
     * Like the web view model, this one receives only the base fields.
     */
    @Override
    public void inject(NotificationsStatusViewModel viewModel) {
      injectNotificationsStatusViewModel(viewModel);
    }

    @Override
    public void inject(CategoriesListFragmentViewModel viewModel) {
      injectCategoriesListFragmentViewModel(viewModel);
    }

    @Override
    public void inject(MyFragmentViewModel viewModel) {
      injectMyFragmentViewModel(viewModel);
    }

    /**
     * This and the next five overloads (push notification manager, session manager, shelf manager,
     * navigation controller, permissions controller) have empty bodies, so passing an object to
     * them sets no fields.
     */
    @Override
    public void inject(CartController cartController) {
    }

    @Override
    public void inject(PushNotificationManager pushNotificationManager) {
    }

    @Override
    public void inject(SessionManager sessionManager) {
    }

    @Override
    public void inject(ShelfManager shelfManager) {
    }

    @Override
    public void inject(NavigationController navigationController) {
    }

    @Override
    public void inject(PermissionsController permissionsController) {
    }

    /**
     * Routes to a helper that fills three layers of fields: the base view model, the shelf section
     * base and the activity-specific ones.
     */
    @Override
    public void inject(ShelfSectionActivityBaseViewModel viewModel) {
      injectShelfSectionActivityBaseViewModel(viewModel);
    }

    @Override
    public void inject(PlayerActivityViewModel viewModel) {
      injectPlayerActivityViewModel(viewModel);
    }

    @Override
    public void inject(PlayerFragmentViewModel viewModel) {
      injectPlayerFragmentViewModel(viewModel);
    }

    @Override
    public void inject(PlayerDetailsFragmentViewModel viewModel) {
      injectPlayerDetailsFragmentViewModel(viewModel);
    }

    @Override
    public void inject(PlayerTableOfContentFragmentViewModel viewModel) {
      injectPlayerTableOfContentFragmentViewModel(viewModel);
    }

    @Override
    public void inject(PdfReaderEpressInsertFragmentViewModel viewModel) {
      injectPdfReaderEpressInsertFragmentViewModel(viewModel);
    }

    /**
     * The concrete fragment receives the same single data-bus field that inject(BaseFragment)
     * sets. This overload is the one chosen when the caller's reference has this concrete type.
     */
    @Override
    public void inject(PdfReaderEpressInsertFragment pdfReaderEpressInsertFragment) {
      injectPdfReaderEpressInsertFragment(pdfReaderEpressInsertFragment);
    }

    @Override
    public void inject(SettingsFragmentViewModel viewModel) {
      injectSettingsFragmentViewModel(viewModel);
    }

    @Override
    public void inject(SplashScreenFragmentViewModel viewModel) {
      injectSplashScreenFragmentViewModel(viewModel);
    }

    /**
     * The messaging service receives only shared data.
     */
    @Override
    public void inject(PublioMessagingService publioMessagingService) {
      injectPublioMessagingService(publioMessagingService);
    }

    @Override
    public void inject(RemoveAccountViewModel viewModel) {
      injectRemoveAccountViewModel(viewModel);
    }

    @Override
    public void inject(MyAccountFragmentViewModel viewModel) {
      injectMyAccountFragmentViewModel(viewModel);
    }

    @Override
    public void inject(PasswordChangeViewModel viewModel) {
      injectPasswordChangeViewModel(viewModel);
    }

    /**
     * Returns the same instance it was given after setting its single field, and the public caller
     * ignores the return value.
     */
    private PublioPlayerService injectPublioPlayerService(PublioPlayerService instance) {
      // A new module call per injection. Injecting two service instances performs two AudioManager
      // lookups, not one shared result.
      PublioPlayerService_MembersInjector.injectMAudioManager(instance, audioManager());
      return instance;
    }

    /**
     * Fills the eight fields every BaseActivity holds. Each setter reads a different provider, so
     * reordering them changes only which object is created first, not what ends up in the fields.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      // A first get() on any of these providers creates that object and whatever it depends on,
      // and later activities receive the same cached instances.
      BaseActivity_MembersInjector.injectMDataBus(instance, provideBusProvider.get());
      BaseActivity_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseActivity_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseActivity_MembersInjector.injectMPermissionsController(instance, providePermissionsControllerProvider.get());
      BaseActivity_MembersInjector.injectMSharedData(instance, provideApplicationSharedDataProvider.get());
      BaseActivity_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectMNetworkingManager(instance, provideNetworkingManagerProvider.get());
      // Resolving the push notification manager here can build shared data and the permissions
      // controller too, if no earlier injection has requested them.
      BaseActivity_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      return instance;
    }

    /**
     * Only the bus is set, and it is the same cached instance that activities and view models
     * receive.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectDataBus(instance, provideBusProvider.get());
      return instance;
    }

    /**
     * The base set of eight fields. Every view model helper below repeats these same eight calls
     * first and then adds its own, so a change to the base set has to be repeated in each of them.
     */
    private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      // The first API manager request from any view model builds the whole HTTP chain: user
      // manager, OkHttp, Retrofit, PublioApi and Gson.
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      // The session manager is resolved last. It also depends on the API and user managers, which
      // are already cached by this point because of the earlier lines.
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the PDF helper, which is built from the application alone.
     */
    private PDFReaderActivityViewModel injectPDFReaderActivityViewModel(PDFReaderActivityViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      // The PDF helper is a cached instance, so all PDF reader view models injected by this
      // component share it.
      PDFReaderActivityViewModel_MembersInjector.injectMPdfHelper(instance, providePdfHelperManagerProvider.get());
      return instance;
    }

    /**
     * Identical to injectBaseViewModel, but reached only when the argument's static type is
     * WebViewFragmentViewModel.
     */
    private WebViewFragmentViewModel injectWebViewFragmentViewModel(WebViewFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the pattern provider.
     */
    private LoginFragmentViewModel injectLoginFragmentViewModel(LoginFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      // The login, registration, contact form and password reset view models all receive this one
      // cached pattern provider.
      LoginFragmentViewModel_MembersInjector.injectPatterns(instance, providePatternProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the pattern provider and Gson.
     */
    private RegisterUserViewModel injectRegisterUserViewModel(RegisterUserViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      RegisterUserViewModel_MembersInjector.injectPatterns(instance, providePatternProvider.get());
      // The same Gson instance used inside shared data and the API manager, so JSON handled here
      // matches their settings.
      RegisterUserViewModel_MembersInjector.injectMGson(instance, provideGsonProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the shared pattern provider.
     */
    private ContactFormFragmentViewModel injectContactFormFragmentViewModel(
        ContactFormFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      ContactFormFragmentViewModel_MembersInjector.injectPatterns(instance, providePatternProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the shared pattern provider, the same one given to login and
     * registration.
     */
    private PasswordResetFragmentViewModel injectPasswordResetFragmentViewModel(
        PasswordResetFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      PasswordResetFragmentViewModel_MembersInjector.injectPatterns(instance, providePatternProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the categories manager and the shelf manager.
     */
    private MainActivityViewModel injectMainActivityViewModel(MainActivityViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      // The categories manager takes no dependencies and is cached, so this view model and the
      // categories list view model hold the same object.
      MainActivityViewModel_MembersInjector.injectMCategoriesManager(instance, provideCategoriesManagerProvider.get());
      // A first request for the shelf manager builds its data store, download manager, playback
      // preferences and session manager as needed.
      MainActivityViewModel_MembersInjector.injectMShelfManager(instance, provideShelfManagerProvider.get());
      return instance;
    }

    /**
     * The clipboard, user and session managers are written twice here, once into the base fields
     * and once into MainMenuViewModel's own fields. Both writes use the same cached instance, so
     * both fields refer to one object.
     */
    private MainMenuViewModel injectMainMenuViewModel(MainMenuViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      // From here on come the main-menu-specific fields: cart, clipboard, user, shelf, catalog,
      // session and networking.
      MainMenuViewModel_MembersInjector.injectMCartController(instance, provideCartManagerProvider.get());
      MainMenuViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      MainMenuViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      MainMenuViewModel_MembersInjector.injectMShelfManager(instance, provideShelfManagerProvider.get());
      MainMenuViewModel_MembersInjector.injectMCatalogManager(instance, provideCatalogManagerProvider.get());
      MainMenuViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      // The networking manager takes only the application. Base activities and the shop, cart and
      // clipboard view models share the same instance.
      MainMenuViewModel_MembersInjector.injectMNetworkingManager(instance, provideNetworkingManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then shop content, catalog, shared data and networking.
     */
    private ShopFragmentViewModel injectShopFragmentViewModel(ShopFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      ShopFragmentViewModel_MembersInjector.injectMShopContentManager(instance, provideShopContentManagerProvider.get());
      ShopFragmentViewModel_MembersInjector.injectMCatalogManager(instance, provideCatalogManagerProvider.get());
      // The shared data is the same instance the user manager and analytics were built from, so
      // changes made through one are visible to the others.
      ShopFragmentViewModel_MembersInjector.injectMSharedData(instance, provideApplicationSharedDataProvider.get());
      ShopFragmentViewModel_MembersInjector.injectMNetworkingManager(instance, provideNetworkingManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the shop content and catalog managers, the same instances the shop
     * fragment view model receives.
     */
    private ShopSectionViewModel injectShopSectionViewModel(ShopSectionViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      ShopSectionViewModel_MembersInjector.injectMShopContentManager(instance, provideShopContentManagerProvider.get());
      ShopSectionViewModel_MembersInjector.injectMCatalogManager(instance, provideCatalogManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the ShopContentManager, which its injector stores under the name
     * MShopManager.
     */
    private ShopListProductListViewModel injectShopListProductListViewModel(
        ShopListProductListViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      ShopListProductListViewModel_MembersInjector.injectMShopManager(instance, provideShopContentManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then eight more: font cache, shelf, catalog, session, shared data,
     * payments, Gson and cart. This is the largest set of any helper.
     */
    private ProductDetailsActivityViewModel injectProductDetailsActivityViewModel(
        ProductDetailsActivityViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      ProductDetailsActivityViewModel_MembersInjector.injectFontCache(instance, provideFontCacheProvider.get());
      ProductDetailsActivityViewModel_MembersInjector.injectMShelfManager(instance, provideShelfManagerProvider.get());
      ProductDetailsActivityViewModel_MembersInjector.injectMCatalogManager(instance, provideCatalogManagerProvider.get());
      // The session manager is set a second time through this class's own injector, and both
      // fields get the same cached instance.
      ProductDetailsActivityViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      ProductDetailsActivityViewModel_MembersInjector.injectMSharedData(instance, provideApplicationSharedDataProvider.get());
      // Resolving payments here can create the payments controller on first use, and it reuses the
      // already cached API and user managers.
      ProductDetailsActivityViewModel_MembersInjector.injectMPaymentsController(instance, providePaymentControllerProvider.get());
      ProductDetailsActivityViewModel_MembersInjector.injectMGson(instance, provideGsonProvider.get());
      ProductDetailsActivityViewModel_MembersInjector.injectMCartController(instance, provideCartManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then payments, cart, Gson and networking.
     */
    private CartActivityViewModel injectCartActivityViewModel(CartActivityViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      CartActivityViewModel_MembersInjector.injectMPaymentsController(instance, providePaymentControllerProvider.get());
      // The cart controller is cached, so the cart screen works on the same object as the product
      // details and main menu view models.
      CartActivityViewModel_MembersInjector.injectMCartController(instance, provideCartManagerProvider.get());
      CartActivityViewModel_MembersInjector.injectMGson(instance, provideGsonProvider.get());
      CartActivityViewModel_MembersInjector.injectMNetworkingManager(instance, provideNetworkingManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the clipboard and networking managers.
     */
    private ClipboardActivityViewModel injectClipboardActivityViewModel(
        ClipboardActivityViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      // The clipboard manager is written again under this class's own field name, and the value is
      // the same cached object as in the base field.
      ClipboardActivityViewModel_MembersInjector.injectMClipBoardManager(instance, provideClipboardManagerProvider.get());
      ClipboardActivityViewModel_MembersInjector.injectMNetworkingManager(instance, provideNetworkingManagerProvider.get());
      return instance;
    }

    /**
     * Not a view model, so none of the base calls apply. It receives the user, clipboard,
     * payments, API and Gson objects directly.
     */
    private ClipboardItemsAdapter injectClipboardItemsAdapter(ClipboardItemsAdapter instance) {
      ClipboardItemsAdapter_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      ClipboardItemsAdapter_MembersInjector.injectClipboardManager(instance, provideClipboardManagerProvider.get());
      ClipboardItemsAdapter_MembersInjector.injectPaymentsController(instance, providePaymentControllerProvider.get());
      ClipboardItemsAdapter_MembersInjector.injectApiManager(instance, provideApiManagerProvider.get());
      ClipboardItemsAdapter_MembersInjector.injectMGson(instance, provideGsonProvider.get());
      return instance;
    }

    /**
     * Base fields first, then payments, Gson, font cache, cart and shared data.
     */
    private BuyConfirmationActivityViewModel injectBuyConfirmationActivityViewModel(
        BuyConfirmationActivityViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      BuyConfirmationActivityViewModel_MembersInjector.injectMPaymentsController(instance, providePaymentControllerProvider.get());
      BuyConfirmationActivityViewModel_MembersInjector.injectMGson(instance, provideGsonProvider.get());
      // The font cache is cached too, so this view model and product details share one instance.
      BuyConfirmationActivityViewModel_MembersInjector.injectFontCache(instance, provideFontCacheProvider.get());
      BuyConfirmationActivityViewModel_MembersInjector.injectMCartController(instance, provideCartManagerProvider.get());
      BuyConfirmationActivityViewModel_MembersInjector.injectMSharedData(instance, provideApplicationSharedDataProvider.get());
      return instance;
    }

    /**
     * Base fields first, then shared data and the catalog manager.
     */
    private RecentlyViewedSettingsViewModel injectRecentlyViewedSettingsViewModel(
        RecentlyViewedSettingsViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      RecentlyViewedSettingsViewModel_MembersInjector.injectMSharedData(instance, provideApplicationSharedDataProvider.get());
      RecentlyViewedSettingsViewModel_MembersInjector.injectMCatalogManager(instance, provideCatalogManagerProvider.get());
      return instance;
    }

    /**
     * Identical to the base helper, because nothing beyond the eight base fields is set for this
     * type.
     */
    private NotificationsStatusViewModel injectNotificationsStatusViewModel(
        NotificationsStatusViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the categories manager, which is the same instance the main activity
     * view model holds.
     */
    private CategoriesListFragmentViewModel injectCategoriesListFragmentViewModel(
        CategoriesListFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      CategoriesListFragmentViewModel_MembersInjector.injectMCategoriesManager(instance, provideCategoriesManagerProvider.get());
      return instance;
    }

    /**
     * Fills three layers: the base view model fields, then the ShelfSectionBaseViewModel fields,
     * then MyFragmentViewModel's own shelf and playback fields.
     */
    private MyFragmentViewModel injectMyFragmentViewModel(MyFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      // The shelf-section-base setters apply because this type is handled as a shelf section view
      // model as well.
      ShelfSectionBaseViewModel_MembersInjector.injectShelfManager(instance, provideShelfManagerProvider.get());
      ShelfSectionBaseViewModel_MembersInjector.injectMApplicationSharedData(instance, provideApplicationSharedDataProvider.get());
      // The shelf manager is written a second time, under this class's own field, and both writes
      // hold the same cached instance.
      MyFragmentViewModel_MembersInjector.injectShelfManager(instance, provideShelfManagerProvider.get());
      // The first playback manager request creates it from the application, shelf manager,
      // playback preferences and analytics, all already cached or created at this point.
      MyFragmentViewModel_MembersInjector.injectMPlaybackManager(instance, providePlaybackManagerProvider.get());
      return instance;
    }

    /**
     * Fills the base fields, then the shelf section base fields, then permissions, session and
     * playback for the activity layer.
     */
    private ShelfSectionActivityBaseViewModel injectShelfSectionActivityBaseViewModel(
        ShelfSectionActivityBaseViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      ShelfSectionBaseViewModel_MembersInjector.injectShelfManager(instance, provideShelfManagerProvider.get());
      ShelfSectionBaseViewModel_MembersInjector.injectMApplicationSharedData(instance, provideApplicationSharedDataProvider.get());
      // The permissions controller is the same instance the push notification manager was built
      // with.
      ShelfSectionActivityBaseViewModel_MembersInjector.injectMPermissionsController(instance, providePermissionsControllerProvider.get());
      // The session manager appears a second time, in this layer's own field, and it has the same
      // value as the base field.
      ShelfSectionActivityBaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      ShelfSectionActivityBaseViewModel_MembersInjector.injectPlaybackManager(instance, providePlaybackManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the shared playback manager.
     */
    private PlayerActivityViewModel injectPlayerActivityViewModel(PlayerActivityViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      PlayerActivityViewModel_MembersInjector.injectMPlaybackManager(instance, providePlaybackManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then playback, bookmarks, sleep timer, shelf and session.
     */
    private PlayerFragmentViewModel injectPlayerFragmentViewModel(PlayerFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      PlayerFragmentViewModel_MembersInjector.injectMPlaybackManager(instance, providePlaybackManagerProvider.get());
      PlayerFragmentViewModel_MembersInjector.injectMBookmarkManager(instance, provideBookmarkManagerProvider.get());
      // If the sleep timer has not been requested before, this get() creates it from the playback
      // manager resolved two lines above.
      PlayerFragmentViewModel_MembersInjector.injectMSleepTimerManager(instance, provideSleepTimerManagerProvider.get());
      PlayerFragmentViewModel_MembersInjector.injectMShelfManager(instance, provideShelfManagerProvider.get());
      // The session manager is written again, under this class's own field name, with the same
      // cached instance as the base field.
      PlayerFragmentViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the playback manager, the same one the player and table-of-contents
     * view models use.
     */
    private PlayerDetailsFragmentViewModel injectPlayerDetailsFragmentViewModel(
        PlayerDetailsFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      PlayerDetailsFragmentViewModel_MembersInjector.injectMPlaybackManager(instance, providePlaybackManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then playback, bookmarks, shelf and shared data.
     */
    private PlayerTableOfContentFragmentViewModel injectPlayerTableOfContentFragmentViewModel(
        PlayerTableOfContentFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      PlayerTableOfContentFragmentViewModel_MembersInjector.injectMPlaybackManager(instance, providePlaybackManagerProvider.get());
      // The bookmark manager is shared with the player fragment view model, so both see the same
      // bookmark state object.
      PlayerTableOfContentFragmentViewModel_MembersInjector.injectMBookmarkManager(instance, provideBookmarkManagerProvider.get());
      PlayerTableOfContentFragmentViewModel_MembersInjector.injectMShelfManager(instance, provideShelfManagerProvider.get());
      PlayerTableOfContentFragmentViewModel_MembersInjector.injectMSharedData(instance, provideApplicationSharedDataProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the shelf manager.
     */
    private PdfReaderEpressInsertFragmentViewModel injectPdfReaderEpressInsertFragmentViewModel(
        PdfReaderEpressInsertFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      PdfReaderEpressInsertFragmentViewModel_MembersInjector.injectMShelfManager(instance, provideShelfManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the data bus, exactly as injectBaseFragment does for other fragments.
     */
    private PdfReaderEpressInsertFragment injectPdfReaderEpressInsertFragment(
        PdfReaderEpressInsertFragment instance) {
      BaseFragment_MembersInjector.injectDataBus(instance, provideBusProvider.get());
      return instance;
    }

    /**
     * Base fields first, then shared data, shelf and catalog.
     */
    private SettingsFragmentViewModel injectSettingsFragmentViewModel(SettingsFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      SettingsFragmentViewModel_MembersInjector.injectMSharedData(instance, provideApplicationSharedDataProvider.get());
      SettingsFragmentViewModel_MembersInjector.injectMShelfManager(instance, provideShelfManagerProvider.get());
      SettingsFragmentViewModel_MembersInjector.injectMCatalogManager(instance, provideCatalogManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then Gson, session and shared data.
     */
    private SplashScreenFragmentViewModel injectSplashScreenFragmentViewModel(
        SplashScreenFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      SplashScreenFragmentViewModel_MembersInjector.injectMGson(instance, provideGsonProvider.get());
      // The session manager is set again, under this class's own field, and holds the same cached
      // object as the base field.
      SplashScreenFragmentViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      SplashScreenFragmentViewModel_MembersInjector.injectMSharedData(instance, provideApplicationSharedDataProvider.get());
      return instance;
    }

    /**
     * Sets only shared data. It is the same instance the push notification and analytics managers
     * were built from.
     */
    private PublioMessagingService injectPublioMessagingService(PublioMessagingService instance) {
      PublioMessagingService_MembersInjector.injectMSharedData(instance, provideApplicationSharedDataProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the shelf and catalog managers.
     */
    private RemoveAccountViewModel injectRemoveAccountViewModel(RemoveAccountViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      RemoveAccountViewModel_MembersInjector.injectMShelfManager(instance, provideShelfManagerProvider.get());
      RemoveAccountViewModel_MembersInjector.injectMCatalogManager(instance, provideCatalogManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then shelf, catalog and playback.
     */
    private MyAccountFragmentViewModel injectMyAccountFragmentViewModel(
        MyAccountFragmentViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      MyAccountFragmentViewModel_MembersInjector.injectMShelfManager(instance, provideShelfManagerProvider.get());
      MyAccountFragmentViewModel_MembersInjector.injectMCatalogManager(instance, provideCatalogManagerProvider.get());
      MyAccountFragmentViewModel_MembersInjector.injectMPlaybackManager(instance, providePlaybackManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then Gson.
     */
    private PasswordChangeViewModel injectPasswordChangeViewModel(PasswordChangeViewModel instance) {
      BaseViewModel_MembersInjector.injectMNavigationController(instance, provideNavigationControllerProvider.get());
      BaseViewModel_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
      BaseViewModel_MembersInjector.injectMApiManager(instance, provideApiManagerProvider.get());
      BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, providePushNotificationManagerProvider.get());
      BaseViewModel_MembersInjector.injectMBusProvider(instance, provideBusProvider.get());
      BaseViewModel_MembersInjector.injectMClipboardManager(instance, provideClipboardManagerProvider.get());
      BaseViewModel_MembersInjector.injectMSessionManager(instance, provideSessionManagerProvider.get());
      PasswordChangeViewModel_MembersInjector.injectMGson(instance, provideGsonProvider.get());
      return instance;
    }
  }
}
