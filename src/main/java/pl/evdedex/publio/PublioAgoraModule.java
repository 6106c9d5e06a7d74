/*
 * Declares how the app's object graph is built for Dagger. Each @Provides method returns one
 * dependency, and Dagger fills that method's parameters from the other methods here, so build
 * order follows the parameters rather than the order in the source. The networking chain runs from
 * UserManager into OkHttpClient, then into Retrofit, then into the PublioApi proxy, and finally
 * into ServerApiManager. The shelf, cart, payment, session and clipboard managers all receive that
 * last object as ApiManagerInterface. Every binding except DownloadManager and AudioManager is
 * @Singleton, so each injection point shares one instance; those two are looked up again for every
 * injection.
 */
package pl.evdedex.publio;

import android.accounts.AccountManager;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.ApplicationBearerHeadersInterceptor;
import pl.evdedex.publio.data.ApplicationHeadersInterceptor;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.HmacInjectorInterceptor;
import pl.evdedex.publio.data.NoConnectionInterceptor;
import pl.evdedex.publio.data.managers.AgreementsManager;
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
import pl.evdedex.publio.data.rest.ApiGsonHelper;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.data.rest.PublioApi;
import pl.evdedex.publio.data.rest.ServerApiManager;
import pl.evdedex.publio.data.shelf.ShelfDataStore;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.utils.NavigationController;
import pl.evdedex.publio.utils.PatternProvider;
import pl.evdedex.publio.utils.PdfHelper;
import pl.evdedex.publio.utils.PermissionsController;
import pl.evdedex.publio.utils.text.FontCache;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger module described as : Module class that declare how to provide various types of object that are used within our application.
 */

@dagger.Module
public class PublioAgoraModule {

    private static final int DISK_CACHE_SIZE = 52428800;
    private static final SSLContext sslContext;

    /**
     * The object given to the constructor; provideApplication returns it, so it is the Application
     * that every other provider here receives.
     */
    private final PublioAgoraApplication app;

    static {
        try {
            sslContext = SSLContext.getInstance("SSL");
            // null trust managers: the platform's default certificate validation is used
            PublioAgoraModule.sslContext.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // A missing algorithm or a failed init becomes an unchecked exception during class
            // initialization, so loading this class, and with it building the module, fails
            // instead of going on without the context.
            throw new RuntimeException(e);
        }
    }

    /**
     * The application must not be null: provideApplication returns this field unchanged, and the
     * factory proxies reject a null result from a provider.
     */
    public PublioAgoraModule(PublioAgoraApplication app) {
        this.app = app;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    AccountManager provideAccountManager(Application application) {
        return AccountManager.get(application);
    }

    @Provides
    @Singleton
    ApplicationSharedData provideApplicationSharedData(Application application, Gson gson) {
        // Passes the application-wide context rather than the Application object, and shares the
        // singleton Gson with ShelfDataStore and BookmarkManager.
        return new ApplicationSharedData(application.getApplicationContext(), gson);
    }

    @Provides
    @Singleton
    ShelfDataStore provideShelfDataStore(Application application, Gson gson) {
        return new ShelfDataStore(application.getApplicationContext(), gson);
    }

    @Provides
    @Singleton
    BusProvider provideBus() {
        return new BusProvider();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // A default-configured Gson shared by the stores and managers that take a Gson parameter;
        // it is not the instance Retrofit uses to parse responses (see provideRetrofit).
        return new GsonBuilder()
                .create();
    }

    @Provides
    @Singleton
    ApiGsonHelper provideApiGsonHelper(ApplicationSharedData data, Application application) {
        return new ApiGsonHelper(application);
    }

    @Provides
    @Singleton
    ConnectivityManager provideConnectivityManager(Application application) {
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    @Singleton
    PermissionsController providePermissionsController() {
        return new PermissionsController();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttp(Application application, UserManager userManager) {
        // The logging interceptor stays in the chain, but at Level.NONE it records nothing;
        // raising the level would log each request as already changed by the interceptors added
        // before it.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order added, so each one sees the request as changed
        // by those above it: the HMAC step gets the request as Retrofit built it, the header and
        // bearer steps follow, logging sees the result, and the no-connection check comes last.
        // Only MODERN_TLS and COMPATIBLE_TLS are listed, tried in that order; with no cleartext
        // spec, plain http URLs are refused. Connecting may take up to 1 minute, writing up to 2
        // and reading up to 3.
        return new OkHttpClient.Builder()
                .addInterceptor(new HmacInjectorInterceptor(userManager))
                .addInterceptor(new ApplicationHeadersInterceptor(userManager))
                .addInterceptor(new ApplicationBearerHeadersInterceptor(userManager))
                .addInterceptor(interceptor)
                .addInterceptor(new NoConnectionInterceptor(application))
                .connectTimeout(1, TimeUnit.MINUTES)
                .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS))
                .writeTimeout(2, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Every PublioApi path resolves against this base URL, whose trailing slash Retrofit
        // requires, and is sent through the shared OkHttpClient. GsonConverterFactory.create()
        // builds its own default Gson, so changes to provideGson do not affect how responses are
        // parsed. The RxJava 2 adapter lets API methods return RxJava types.
        return new Retrofit.Builder()
                .baseUrl("https://shop.example/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    PublioApi provideApi(Retrofit retrofit) {
        // Retrofit builds a proxy that implements PublioApi from its annotations; the singleton
        // scope means this happens once per component.
        return retrofit.create(PublioApi.class);
    }

    @Provides
    @Singleton
    ApiManagerInterface provideApiManager(PublioApi api, Gson gson) {
        // Downstream classes depend only on the ApiManagerInterface type, and this is the single
        // place that picks ServerApiManager around the API proxy.
        return new ServerApiManager(api);
    }

    @Provides
    @Singleton
    NavigationController provideNavigationController() {
        return new NavigationController();
    }

    @Provides
    @Singleton
    UserManager provideUserManager(ApplicationSharedData data) {
        // UserManager is built from ApplicationSharedData; because provideOkHttp takes it, it has
        // to exist before any network client.
        return new UserManager(data);
    }

    @Provides
    @Singleton
    AgreementsManager provideAgreementsManager() {
        return new AgreementsManager();
    }

    @Provides
    @Singleton
    CategoriesManager provideCategoriesManager() {
        return new CategoriesManager();
    }

    @Provides
    @Singleton
    ShopContentManager provideShopContentManager() {
        return new ShopContentManager();
    }

    @Provides
    @Singleton
    FontCache provideFontCache() {
        // Returns the object from FontCache's own static accessor instead of constructing one
        // here.
        return FontCache.instance();
    }

    @Provides
    @Singleton
    PatternProvider providePatternProvider() {

        return new PatternProvider();
    }

    @Provides
    DownloadManager provideDownloadManager(Application application) {
        // Unscoped, so the download service is fetched again from the application context each
        // time it is injected.
        return (DownloadManager) application.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Provides
    @Singleton
    ShelfManager provideShelfManager(ShelfDataStore store, ApiManagerInterface ami, UserManager userManager,
                                     DownloadManager downloadManager, PlaybackPreferencesManager playbackPreferencesManager,
                                     SessionManager sessionManager) {
        // ShelfManager also needs SessionManager, which itself needs ApiManagerInterface and
        // UserManager, so creating the shelf builds the whole networking chain.
        return new ShelfManager(store, ami, userManager, downloadManager, playbackPreferencesManager, sessionManager);
    }

    @Provides
    @Singleton
    CatalogManager provideCatalogManager(ShelfDataStore store) {
        // Shares the singleton ShelfDataStore with ShelfManager, so both work on the same store
        // instance.
        return new CatalogManager(store);
    }

    @Provides
    @Singleton
    CartController provideCartManager(ApiManagerInterface ami, UserManager userManager, SessionManager sessionManager) {
        // The cart gets the same API layer, UserManager and SessionManager singletons that
        // ShelfManager receives.
        return new CartController(ami, userManager, sessionManager);
    }

    @Provides
    AudioManager provideAudioManager(Application application) {
        // Unscoped like DownloadManager: the audio service is looked up again for each injection,
        // here on the Application itself.
        return (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    }

    @Provides
    @Singleton
    PlaybackManager providePlaybackManager(Application application, ShelfManager shelfManager,
                                           PlaybackPreferencesManager playbackPreferencesManager, AnalyticsManager analyticsManager) {
        // Built on the application context; since it depends on ShelfManager, creating the player
        // also creates the shelf and networking chain.
        return new PlaybackManager(application.getApplicationContext(), shelfManager, playbackPreferencesManager, analyticsManager);
    }

    @Provides
    @Singleton
    PlaybackPreferencesManager providePlaybackPreferencesManager(Application application) {
        return new PlaybackPreferencesManager(application.getApplicationContext());
    }

    @Provides
    @Singleton
    BookmarkManager provideBookmarkManager(Application application, Gson gson) {
        return new BookmarkManager(application.getApplicationContext(), gson);
    }

    @Provides
    @Singleton
    SleepTimerManager provideSleepTimerManager(PlaybackManager playbackManager) {
        // Holds the singleton PlaybackManager, so the timer acts on the same PlaybackManager
        // instance injected elsewhere.
        return new SleepTimerManager(playbackManager);
    }

    @Provides
    @Singleton
    PaymentsController providePaymentController(ApiManagerInterface ami, UserManager userManager) {
        return new PaymentsController(ami, userManager);
    }

    @Provides
    @Singleton
    AnalyticsManager provideAnalyticsManager(Application application, ApplicationSharedData data) {
        // Unlike the stores, AnalyticsManager receives the Application object itself rather than
        // getApplicationContext().
        return new AnalyticsManager(application, data);
    }

    @Provides
    @Singleton
    PushNotificationManager providePushNotificationManager(Application application, ApplicationSharedData data,
                                                           PermissionsController permissionsController) {
        // Shares the singleton PermissionsController with every other class that injects it.
        return new PushNotificationManager(application, data, permissionsController);
    }

    @Provides
    @Singleton
    PdfHelper providePdfHelperManager(Application application) {
        return new PdfHelper(application);
    }

    @Provides
    @Singleton
    SessionManager provideSessionManager(ApiManagerInterface ami, UserManager userManager) {
        return new SessionManager(ami, userManager);
    }

    @Provides
    @Singleton
    ClipboardManager provideClipboardManager(ApiManagerInterface ami) {
        return new ClipboardManager(ami);
    }

    @Provides
    @Singleton
    NetworkingManager provideNetworkingManager(Application application) {
        return new NetworkingManager(application);
    }

}
