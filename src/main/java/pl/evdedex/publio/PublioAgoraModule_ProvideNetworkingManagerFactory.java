/*
 * Builds NetworkingManager objects from the Application supplied by appProvider, handing it to
 * PublioAgoraModule.provideNetworkingManager. The factory keeps the module and the provider. Each
 * get() resolves the Application and calls the module method again, with nothing cached.
 */
package pl.evdedex.publio;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.managers.NetworkingManager;

public final class PublioAgoraModule_ProvideNetworkingManagerFactory
    implements Factory<NetworkingManager> {
  private final PublioAgoraModule module;

  private final Provider<Application> appProvider;

  private PublioAgoraModule_ProvideNetworkingManagerFactory(
      PublioAgoraModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public NetworkingManager get() {
    // The Application fetched here is what the static method below receives as its context
    // parameter.
    return provideNetworkingManager(module, appProvider.get());
  }

  public static PublioAgoraModule_ProvideNetworkingManagerFactory create(
      PublioAgoraModule module, Provider<Application> appProvider) {
    return new PublioAgoraModule_ProvideNetworkingManagerFactory(module, appProvider);
  }

  public static NetworkingManager provideNetworkingManager(
      PublioAgoraModule instance, Application context) {
    // A null manager from the module causes a NullPointerException rather than a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkingManager(context));
  }
}
