/*
 * Hands out the platform ConnectivityManager by giving the Application from its provider to
 * PublioAgoraModule.provideConnectivityManager. The factory only keeps the module and the
 * provider, and each get() repeats both the lookup and the module call.
 */
package pl.evdedex.publio;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PublioAgoraModule_ProvideConnectivityManagerFactory
    implements Factory<ConnectivityManager> {
  private final PublioAgoraModule module;

  private final Provider<Application> applicationProvider;

  private PublioAgoraModule_ProvideConnectivityManagerFactory(
      PublioAgoraModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The Application is resolved on each call and passed straight through as the only argument.
    return provideConnectivityManager(module, applicationProvider.get());
  }

  public static PublioAgoraModule_ProvideConnectivityManagerFactory create(
      PublioAgoraModule module, Provider<Application> applicationProvider) {
    return new PublioAgoraModule_ProvideConnectivityManagerFactory(module, applicationProvider);
  }

  public static ConnectivityManager provideConnectivityManager(
      PublioAgoraModule instance, Application app) {
    // If the module method returns null, this throws a NullPointerException instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(app));
  }
}
