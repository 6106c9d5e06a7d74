/*
 * Dagger factory that wraps the module's provideRetrofit method: the component obtains it through
 * create, and each get resolves the client and then passes through the static proxy, which rejects
 * a null result.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit. Every get() asks the OkHttpClient provider, then calls the module, and keeps
 * nothing between calls.
 */
public final class PublioAgoraModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PublioAgoraModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private PublioAgoraModule_ProvideRetrofitFactory(
      PublioAgoraModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is resolved before the module method runs, so an error in building the
    // client is thrown here, before any Retrofit code runs.
    return provideRetrofit(module, okHttpClientProvider.get());
  }

  public static PublioAgoraModule_ProvideRetrofitFactory create(
      PublioAgoraModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new PublioAgoraModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link PublioAgoraModule#provideRetrofit(OkHttpClient)}. */
  public static Retrofit provideRetrofit(PublioAgoraModule instance, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get
    // never hands out a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient));
  }
}
