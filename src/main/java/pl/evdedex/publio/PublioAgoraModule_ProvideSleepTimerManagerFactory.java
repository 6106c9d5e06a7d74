/*
 * Supplies a SleepTimerManager that PublioAgoraModule builds from a PlaybackManager. create stores
 * the module and the playback manager provider. Each get resolves that provider and goes through
 * provideSleepTimerManager, which throws on a null result from the module.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.managers.SleepTimerManager;
import pl.evdedex.publio.player.PlaybackManager;

public final class PublioAgoraModule_ProvideSleepTimerManagerFactory
    implements Factory<SleepTimerManager> {
  private final PublioAgoraModule module;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private PublioAgoraModule_ProvideSleepTimerManagerFactory(final PublioAgoraModule module,
      final Provider<PlaybackManager> playbackManagerProvider) {
    this.module = module;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public SleepTimerManager get() {
    // The PlaybackManager is fetched on every call, so each SleepTimerManager gets whatever
    // instance the provider returns at that moment.
    return provideSleepTimerManager(module, playbackManagerProvider.get());
  }

  public static PublioAgoraModule_ProvideSleepTimerManagerFactory create(
      final PublioAgoraModule module,
      final Provider<PlaybackManager> playbackManagerProvider) {
    return new PublioAgoraModule_ProvideSleepTimerManagerFactory(module, playbackManagerProvider);
  }

  public static SleepTimerManager provideSleepTimerManager(final PublioAgoraModule instance,
      final PlaybackManager playbackManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSleepTimerManager(playbackManager));
  }
}
