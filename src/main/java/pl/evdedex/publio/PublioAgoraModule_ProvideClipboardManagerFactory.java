/*
 * Creates ClipboardManager objects from an API manager pulled from its provider, passing it to
 * PublioAgoraModule.provideClipboardManager. The private constructor leaves create as the only way
 * to build the factory. Each get() resolves the provider and calls the module method again, with
 * no caching here.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;

public final class PublioAgoraModule_ProvideClipboardManagerFactory
    implements Factory<ClipboardManager> {
  private final PublioAgoraModule module;

  private final Provider<ApiManagerInterface> apiManagerProvider;

  private PublioAgoraModule_ProvideClipboardManagerFactory(
      PublioAgoraModule module, Provider<ApiManagerInterface> apiManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ClipboardManager get() {
    // The API manager is fetched at this point rather than when the factory is built, so
    // construction does not need it.
    return provideClipboardManager(module, apiManagerProvider.get());
  }

  public static PublioAgoraModule_ProvideClipboardManagerFactory create(
      PublioAgoraModule module, Provider<ApiManagerInterface> apiManagerProvider) {
    return new PublioAgoraModule_ProvideClipboardManagerFactory(module, apiManagerProvider);
  }

  public static ClipboardManager provideClipboardManager(
      PublioAgoraModule instance, ApiManagerInterface apiManager) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideClipboardManager(apiManager));
  }
}
