/*
 * Returns a PatternProvider from PublioAgoraModule.providePatternProvider, which takes no
 * arguments. The factory keeps only the module, and every get() calls the module method again.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.evdedex.publio.utils.PatternProvider;

public final class PublioAgoraModule_ProvidePatternProviderFactory
    implements Factory<PatternProvider> {
  private final PublioAgoraModule module;

  private PublioAgoraModule_ProvidePatternProviderFactory(PublioAgoraModule module) {
    this.module = module;
  }

  @Override
  public PatternProvider get() {
    return providePatternProvider(module);
  }

  public static PublioAgoraModule_ProvidePatternProviderFactory create(PublioAgoraModule module) {
    return new PublioAgoraModule_ProvidePatternProviderFactory(module);
  }

  public static PatternProvider providePatternProvider(PublioAgoraModule instance) {
    // Any null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePatternProvider());
  }
}
