/*
 * Supplies the platform DownloadManager by passing the Application from its provider to
 * PublioAgoraModule.provideDownloadManager. Only create can build this factory. Every get() looks
 * up the Application again and calls the module method again.
 */
package pl.evdedex.publio;

import android.app.Application;
import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PublioAgoraModule_ProvideDownloadManagerFactory
    implements Factory<DownloadManager> {
  private final PublioAgoraModule module;

  private final Provider<Application> applicationProvider;

  private PublioAgoraModule_ProvideDownloadManagerFactory(
      PublioAgoraModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadManager get() {
    // The module is reached only after the Application provider returns.
    return provideDownloadManager(module, applicationProvider.get());
  }

  public static PublioAgoraModule_ProvideDownloadManagerFactory create(
      PublioAgoraModule module, Provider<Application> applicationProvider) {
    return new PublioAgoraModule_ProvideDownloadManagerFactory(module, applicationProvider);
  }

  public static DownloadManager provideDownloadManager(
      PublioAgoraModule instance, Application application) {
    // A null DownloadManager from the module ends in a NullPointerException here rather than
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(application));
  }
}
