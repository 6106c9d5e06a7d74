/*
 * Turns the Retrofit binding into the PublioApi interface. get() pulls the Retrofit instance from
 * its provider and passes it to provideApi through the static proxy, which rejects a null result.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.rest.PublioApi;

import retrofit2.Retrofit;

public final class PublioAgoraModule_ProvideApiFactory implements Factory<PublioApi> {
  private final PublioAgoraModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PublioAgoraModule_ProvideApiFactory(
      PublioAgoraModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PublioApi get() {
    // Each call asks the Retrofit provider again and calls retrofit.create again; the factory
    // keeps no PublioApi of its own.
    return provideApi(module, retrofitProvider.get());
  }

  public static PublioAgoraModule_ProvideApiFactory create(
      PublioAgoraModule module, Provider<Retrofit> retrofitProvider) {
    return new PublioAgoraModule_ProvideApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link PublioAgoraModule#provideApi(Retrofit)}. */
  public static PublioApi provideApi(PublioAgoraModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
  }
}
