/*
 * Supplies AudioManager. The factory holds the module and an Application provider, and on each
 * get() resolves the application and calls provideAudioManager through the static proxy. The
 * module binding has no scope, so each get() repeats the system-service lookup.
 */
package pl.evdedex.publio;

import android.app.Application;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PublioAgoraModule_ProvideAudioManagerFactory
    implements Factory<AudioManager> {
  private final PublioAgoraModule module;

  private final Provider<Application> applicationProvider;

  private PublioAgoraModule_ProvideAudioManagerFactory(
      PublioAgoraModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioManager get() {
    return provideAudioManager(module, applicationProvider.get());
  }

  public static PublioAgoraModule_ProvideAudioManagerFactory create(
      PublioAgoraModule module, Provider<Application> applicationProvider) {
    return new PublioAgoraModule_ProvideAudioManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link PublioAgoraModule#provideAudioManager(Application)}. */
  public static AudioManager provideAudioManager(
      PublioAgoraModule instance, Application application) {
    // If the module returns a null service, it becomes a NullPointerException here rather than
    // reaching the class that injects it.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioManager(application));
  }
}
