/*
 * Supplies AgreementsManager while holding only the module, because the module method takes no
 * arguments. get() calls the static proxy, which invokes provideAgreementsManager and rejects a
 * null result. The factory itself caches nothing, so each get() runs the module method again.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.evdedex.publio.data.managers.AgreementsManager;

public final class PublioAgoraModule_ProvideAgreementsManagerFactory
    implements Factory<AgreementsManager> {
  private final PublioAgoraModule module;

  private PublioAgoraModule_ProvideAgreementsManagerFactory(PublioAgoraModule module) {
    this.module = module;
  }

  @Override
  public AgreementsManager get() {
    return provideAgreementsManager(module);
  }

  public static PublioAgoraModule_ProvideAgreementsManagerFactory create(PublioAgoraModule module) {
    return new PublioAgoraModule_ProvideAgreementsManagerFactory(module);
  }

  /** Proxies {@link PublioAgoraModule#provideAgreementsManager()}. */
  public static AgreementsManager provideAgreementsManager(PublioAgoraModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgreementsManager());
  }
}
