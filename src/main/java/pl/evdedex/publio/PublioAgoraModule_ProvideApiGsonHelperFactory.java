/*
 * Supplies ApiGsonHelper through the module's two-argument provideApiGsonHelper. The factory
 * stores the module, a provider for ApplicationSharedData and a provider for Application. Each
 * get() resolves both and then calls the static proxy, which checks for null.
 */
package pl.evdedex.publio;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.rest.ApiGsonHelper;

public final class PublioAgoraModule_ProvideApiGsonHelperFactory
    implements Factory<ApiGsonHelper> {
  private final PublioAgoraModule module;

  private final Provider<ApplicationSharedData> applicationSharedDataProvider;

  private final Provider<Application> appProvider;

  private PublioAgoraModule_ProvideApiGsonHelperFactory(
      PublioAgoraModule module,
      Provider<ApplicationSharedData> applicationSharedDataProvider,
      Provider<Application> appProvider) {
    this.module = module;
    this.applicationSharedDataProvider = applicationSharedDataProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ApiGsonHelper get() {
    // The module method takes the shared data first and the application second, matching the order
    // of the providers used here.
    return provideApiGsonHelper(
        module, applicationSharedDataProvider.get(), appProvider.get());
  }

  /**
   * The constructor is private, so create() is the only way to build this factory; its arguments
   * follow the same order as the constructor.
   */
  public static PublioAgoraModule_ProvideApiGsonHelperFactory create(
      PublioAgoraModule module,
      Provider<ApplicationSharedData> applicationSharedDataProvider,
      Provider<Application> appProvider) {
    return new PublioAgoraModule_ProvideApiGsonHelperFactory(
        module, applicationSharedDataProvider, appProvider);
  }

  /** Proxies {@link PublioAgoraModule#provideApiGsonHelper(ApplicationSharedData, Application)}. */
  public static ApiGsonHelper provideApiGsonHelper(
      PublioAgoraModule instance, ApplicationSharedData applicationSharedData, Application app) {
    // checkNotNullFromProvides throws NullPointerException if provideApiGsonHelper returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideApiGsonHelper(applicationSharedData, app));
  }
}
