/*
 * Builds PlaybackManager objects from four inputs: the Application, a ShelfManager, a
 * PlaybackPreferencesManager and an AnalyticsManager. Each comes from its own provider and all
 * four go to PublioAgoraModule.providePlaybackManager. The private constructor leaves create as
 * the only way to build the factory. The factory caches no manager: each get() resolves all four
 * providers again and calls the module method again.
 */
package pl.evdedex.publio;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.PlaybackPreferencesManager;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.player.PlaybackManager;

public final class PublioAgoraModule_ProvidePlaybackManagerFactory
    implements Factory<PlaybackManager> {
  private final PublioAgoraModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ShelfManager> shelfManagerProvider;

  private final Provider<PlaybackPreferencesManager> playbackPreferencesManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private PublioAgoraModule_ProvidePlaybackManagerFactory(
      PublioAgoraModule module,
      Provider<Application> applicationProvider,
      Provider<ShelfManager> shelfManagerProvider,
      Provider<PlaybackPreferencesManager> playbackPreferencesManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.shelfManagerProvider = shelfManagerProvider;
    this.playbackPreferencesManagerProvider = playbackPreferencesManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PlaybackManager get() {
    // Arguments are evaluated left to right, so the providers are asked in the order Application,
    // shelf manager, playback preferences manager, analytics manager. An exception from any of
    // them stops the later ones and the module call.
    return providePlaybackManager(
        module,
        applicationProvider.get(),
        shelfManagerProvider.get(),
        playbackPreferencesManagerProvider.get(),
        analyticsManagerProvider.get());
  }

  public static PublioAgoraModule_ProvidePlaybackManagerFactory create(
      PublioAgoraModule module,
      Provider<Application> applicationProvider,
      Provider<ShelfManager> shelfManagerProvider,
      Provider<PlaybackPreferencesManager> playbackPreferencesManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // create passes the four providers to the constructor in the same order in which get() later
    // resolves them.
    return new PublioAgoraModule_ProvidePlaybackManagerFactory(
        module,
        applicationProvider,
        shelfManagerProvider,
        playbackPreferencesManagerProvider,
        analyticsManagerProvider);
  }

  /**
   * Callers that already hold all four dependencies can call this static method directly and still
   * get the null check.
   */
  public static PlaybackManager providePlaybackManager(
      PublioAgoraModule instance,
      Application application,
      ShelfManager shelfManager,
      PlaybackPreferencesManager playbackPreferencesManager,
      AnalyticsManager analyticsManager) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providePlaybackManager(
            application, shelfManager, playbackPreferencesManager, analyticsManager));
  }
}
