/*
 * Supplies ApplicationSharedData. The factory stores the module plus providers for Application and
 * Gson and fetches both on every get(). It then calls provideApplicationSharedData, which builds
 * the store on the application context. The static proxy rejects a null result with
 * NullPointerException.
 */
package pl.evdedex.publio;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.ApplicationSharedData;

public final class PublioAgoraModule_ProvideApplicationSharedDataFactory
    implements Factory<ApplicationSharedData> {
  private final PublioAgoraModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private PublioAgoraModule_ProvideApplicationSharedDataFactory(
      PublioAgoraModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApplicationSharedData get() {
    // Both values are fetched anew on each call, in the module method's order: the application
    // first, then the Gson.
    return provideApplicationSharedData(
        module, applicationProvider.get(), gsonProvider.get());
  }

  public static PublioAgoraModule_ProvideApplicationSharedDataFactory create(
      PublioAgoraModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    // The constructor is private, so every instance of this factory is made through create().
    return new PublioAgoraModule_ProvideApplicationSharedDataFactory(
        module, applicationProvider, gsonProvider);
  }

  /** Proxies {@link PublioAgoraModule#provideApplicationSharedData(Application, Gson)}. */
  public static ApplicationSharedData provideApplicationSharedData(
      PublioAgoraModule instance, Application application, Gson gson) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideApplicationSharedData(application, gson));
  }
}
