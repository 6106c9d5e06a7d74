/*
 * Exposes the Application binding. get() returns whatever the module's provideApplication returns,
 * which is the application given to the module's constructor. Before it is returned, the static
 * proxy throws NullPointerException if it is null.
 */
package pl.evdedex.publio;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublioAgoraModule_ProvideApplicationFactory
    implements Factory<Application> {
  private final PublioAgoraModule module;

  private PublioAgoraModule_ProvideApplicationFactory(PublioAgoraModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static PublioAgoraModule_ProvideApplicationFactory create(PublioAgoraModule module) {
    return new PublioAgoraModule_ProvideApplicationFactory(module);
  }

  /** Proxies {@link PublioAgoraModule#provideApplication()}. */
  public static Application provideApplication(PublioAgoraModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
