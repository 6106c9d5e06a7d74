/*
 * Supplies BookmarkManager. The factory keeps the module, an Application provider and a Gson
 * provider, and resolves both each time get() runs. It passes them to provideBookmarkManager
 * through the static proxy, which builds the manager on the application context.
 */
package pl.evdedex.publio;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.managers.BookmarkManager;

public final class PublioAgoraModule_ProvideBookmarkManagerFactory
    implements Factory<BookmarkManager> {
  private final PublioAgoraModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private PublioAgoraModule_ProvideBookmarkManagerFactory(
      PublioAgoraModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BookmarkManager get() {
    // The arguments follow the module method's order, the application first and then the Gson.
    // Nothing is cached, so each call returns whatever the module method gives on that call.
    return provideBookmarkManager(module, applicationProvider.get(), gsonProvider.get());
  }

  public static PublioAgoraModule_ProvideBookmarkManagerFactory create(
      PublioAgoraModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    return new PublioAgoraModule_ProvideBookmarkManagerFactory(
        module, applicationProvider, gsonProvider);
  }

  /** Proxies {@link PublioAgoraModule#provideBookmarkManager(Application, Gson)}. */
  public static BookmarkManager provideBookmarkManager(
      PublioAgoraModule instance, Application application, Gson gson) {
    // checkNotNullFromProvides turns a null BookmarkManager into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkManager(application, gson));
  }
}
