/*
 * Supplies a Gson object from PublioAgoraModule.provideGson, which takes no arguments. Each get()
 * calls the module method again.
 */
package pl.evdedex.publio;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublioAgoraModule_ProvideGsonFactory implements Factory<Gson> {
  private final PublioAgoraModule module;

  private PublioAgoraModule_ProvideGsonFactory(PublioAgoraModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static PublioAgoraModule_ProvideGsonFactory create(PublioAgoraModule module) {
    return new PublioAgoraModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(PublioAgoraModule instance) {
    // A null Gson from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
