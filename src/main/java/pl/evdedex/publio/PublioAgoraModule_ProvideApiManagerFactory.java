/*
 * Supplies the ApiManagerInterface binding. The factory keeps the module, a PublioApi provider and
 * a Gson provider, and each get() resolves both and passes them to provideApiManager through the
 * static proxy. The PublioApi binding in the module is built from Retrofit, which in turn is built
 * from OkHttpClient.
 */
package pl.evdedex.publio;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.data.rest.PublioApi;

public final class PublioAgoraModule_ProvideApiManagerFactory
    implements Factory<ApiManagerInterface> {
  private final PublioAgoraModule module;

  private final Provider<PublioApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  private PublioAgoraModule_ProvideApiManagerFactory(
      PublioAgoraModule module,
      Provider<PublioApi> apiProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiManagerInterface get() {
    // The values are resolved in the module method's parameter order: the api first, then the
    // gson.
    return provideApiManager(module, apiProvider.get(), gsonProvider.get());
  }

  public static PublioAgoraModule_ProvideApiManagerFactory create(
      PublioAgoraModule module,
      Provider<PublioApi> apiProvider,
      Provider<Gson> gsonProvider) {
    return new PublioAgoraModule_ProvideApiManagerFactory(module, apiProvider, gsonProvider);
  }

  /** Proxies {@link PublioAgoraModule#provideApiManager(PublioApi, Gson)}. */
  public static ApiManagerInterface provideApiManager(
      PublioAgoraModule instance, PublioApi api, Gson gson) {
    // A null ApiManagerInterface from the module becomes a NullPointerException here instead of
    // reaching the injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideApiManager(api, gson));
  }
}
