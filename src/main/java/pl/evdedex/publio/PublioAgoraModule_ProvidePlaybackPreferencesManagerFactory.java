/*
 * Supplies a PlaybackPreferencesManager by handing the Application from its provider to
 * PublioAgoraModule.providePlaybackPreferencesManager. The factory keeps the module and the
 * provider and nothing else, so each get() resolves the Application and calls the module method
 * again.
 */
package pl.evdedex.publio;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.managers.PlaybackPreferencesManager;

public final class PublioAgoraModule_ProvidePlaybackPreferencesManagerFactory
    implements Factory<PlaybackPreferencesManager> {
  private final PublioAgoraModule module;

  private final Provider<Application> applicationProvider;

  private PublioAgoraModule_ProvidePlaybackPreferencesManagerFactory(
      PublioAgoraModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlaybackPreferencesManager get() {
    // The Application is fetched here on every call, not when the factory is built.
    return providePlaybackPreferencesManager(module, applicationProvider.get());
  }

  public static PublioAgoraModule_ProvidePlaybackPreferencesManagerFactory create(
      PublioAgoraModule module, Provider<Application> applicationProvider) {
    // The constructor is private, so this is the only way to pair a module with an Application
    // provider.
    return new PublioAgoraModule_ProvidePlaybackPreferencesManagerFactory(
        module, applicationProvider);
  }

  public static PlaybackPreferencesManager providePlaybackPreferencesManager(
      PublioAgoraModule instance, Application application) {
    // If the module method returns null, this throws a NullPointerException instead of returning
    // it.
    return Preconditions.checkNotNullFromProvides(
        instance.providePlaybackPreferencesManager(application));
  }
}
