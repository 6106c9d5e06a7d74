/*
 * Supplies BusProvider while holding only the module. get() calls the static proxy, which invokes
 * provideBus and throws NullPointerException on a null result. The factory keeps no instance, so
 * whether one bus is shared depends on the binding's scope rather than on this class.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.evdedex.publio.bus.BusProvider;

public final class PublioAgoraModule_ProvideBusFactory implements Factory<BusProvider> {
  private final PublioAgoraModule module;

  private PublioAgoraModule_ProvideBusFactory(PublioAgoraModule module) {
    this.module = module;
  }

  @Override
  public BusProvider get() {
    return provideBus(module);
  }

  public static PublioAgoraModule_ProvideBusFactory create(PublioAgoraModule module) {
    return new PublioAgoraModule_ProvideBusFactory(module);
  }

  /** Proxies {@link PublioAgoraModule#provideBus()}. */
  public static BusProvider provideBus(PublioAgoraModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBus());
  }
}
