/*
 * Supplies a ShelfDataStore by handing PublioAgoraModule the Application and a Gson instance, each
 * pulled from its provider. create stores the module and the providers. Each get call resolves
 * both providers and goes through provideShelfDataStore.
 */
package pl.evdedex.publio;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.shelf.ShelfDataStore;

public final class PublioAgoraModule_ProvideShelfDataStoreFactory
    implements Factory<ShelfDataStore> {
  private final PublioAgoraModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private PublioAgoraModule_ProvideShelfDataStoreFactory(
      final PublioAgoraModule module,
      final Provider<Application> applicationProvider,
      final Provider<Gson> gsonProvider
  ) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShelfDataStore get() {
    // Providers are resolved in argument order, Application first and then Gson, on every call.
    return provideShelfDataStore(module, applicationProvider.get(), gsonProvider.get());
  }

  public static PublioAgoraModule_ProvideShelfDataStoreFactory create(
      final PublioAgoraModule module,
      final Provider<Application> applicationProvider,
      final Provider<Gson> gsonProvider) {
    return new PublioAgoraModule_ProvideShelfDataStoreFactory(module, applicationProvider, gsonProvider);
  }

  public static ShelfDataStore provideShelfDataStore(final PublioAgoraModule instance,
      final Application application, final Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method never hands back a null store.
    return Preconditions.checkNotNullFromProvides(instance.provideShelfDataStore(application, gson));
  }
}
