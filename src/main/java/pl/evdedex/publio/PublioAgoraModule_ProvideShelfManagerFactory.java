/*
 * Builds a ShelfManager from six collaborators: the shelf data store, API manager, user manager,
 * the system DownloadManager, playback preferences and the session manager. create captures
 * PublioAgoraModule together with one provider per collaborator. get resolves every provider and
 * passes the results, in that fixed order, to the static provideShelfManager, which calls the
 * module and throws if it returns null. The static method can also be called directly with ready
 * objects, which skips the providers.
 */
package pl.evdedex.publio;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.managers.PlaybackPreferencesManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.data.shelf.ShelfDataStore;
import pl.evdedex.publio.data.shelf.ShelfManager;

public final class PublioAgoraModule_ProvideShelfManagerFactory
    implements Factory<ShelfManager> {
  private final PublioAgoraModule module;

  private final Provider<ShelfDataStore> shelfStoreProvider;

  private final Provider<ApiManagerInterface> apiManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * DownloadManager is Android's system download service type; it comes from a provider like the
   * other collaborators rather than from a Context lookup here.
   */
  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<PlaybackPreferencesManager> playbackPreferencesManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private PublioAgoraModule_ProvideShelfManagerFactory(final PublioAgoraModule module,
      final Provider<ShelfDataStore> shelfStoreProvider,
      final Provider<ApiManagerInterface> apiManagerProvider,
      final Provider<UserManager> userManagerProvider,
      final Provider<DownloadManager> downloadManagerProvider,
      final Provider<PlaybackPreferencesManager> playbackPreferencesManagerProvider,
      final Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.shelfStoreProvider = shelfStoreProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.playbackPreferencesManagerProvider = playbackPreferencesManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ShelfManager get() {
    // All six providers are resolved before the module runs, so a failure in any one of them stops
    // the ShelfManager from being built. Nothing is cached, so each call builds again unless the
    // module or the providers return shared instances.
    return provideShelfManager(module, shelfStoreProvider.get(), apiManagerProvider.get(), userManagerProvider.get(), downloadManagerProvider.get(), playbackPreferencesManagerProvider.get(), sessionManagerProvider.get());
  }

  public static PublioAgoraModule_ProvideShelfManagerFactory create(
      final PublioAgoraModule module,
      final Provider<ShelfDataStore> shelfStoreProvider,
      final Provider<ApiManagerInterface> apiManagerProvider,
      final Provider<UserManager> userManagerProvider,
      final Provider<DownloadManager> downloadManagerProvider,
      final Provider<PlaybackPreferencesManager> playbackPreferencesManagerProvider,
      final Provider<SessionManager> sessionManagerProvider) {
    return new PublioAgoraModule_ProvideShelfManagerFactory(module, shelfStoreProvider, apiManagerProvider, userManagerProvider, downloadManagerProvider, playbackPreferencesManagerProvider, sessionManagerProvider);
  }

  public static ShelfManager provideShelfManager(final PublioAgoraModule instance,
      final ShelfDataStore shelfStore, final ApiManagerInterface apiManager,
      final UserManager userManager, final DownloadManager downloadManager,
      final PlaybackPreferencesManager playbackPreferencesManager,
      final SessionManager sessionManager) {
    // A null from the module becomes a NullPointerException here rather than a null ShelfManager
    // passed on to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideShelfManager(shelfStore, apiManager, userManager, downloadManager, playbackPreferencesManager, sessionManager));
  }
}
