/*
 * Supplies the OkHttpClient by resolving the Application and a UserManager from their providers
 * and passing both to PublioAgoraModule.provideOkHttp. Only create can build the factory. This
 * class caches no client, so each get() builds the inputs and calls the module method again.
 */
package pl.evdedex.publio;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import pl.evdedex.publio.data.managers.UserManager;

public final class PublioAgoraModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final PublioAgoraModule module;

  private final Provider<Application> appProvider;

  private final Provider<UserManager> userManagerProvider;

  private PublioAgoraModule_ProvideOkHttpFactory(
      PublioAgoraModule module,
      Provider<Application> appProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the Application is resolved before the
    // UserManager. A failure in either one means the module method never runs.
    return provideOkHttp(module, appProvider.get(), userManagerProvider.get());
  }

  public static PublioAgoraModule_ProvideOkHttpFactory create(
      PublioAgoraModule module,
      Provider<Application> appProvider,
      Provider<UserManager> userManagerProvider) {
    return new PublioAgoraModule_ProvideOkHttpFactory(module, appProvider, userManagerProvider);
  }

  public static OkHttpClient provideOkHttp(
      PublioAgoraModule instance, Application app, UserManager userManager) {
    // Throws a NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(app, userManager));
  }
}
