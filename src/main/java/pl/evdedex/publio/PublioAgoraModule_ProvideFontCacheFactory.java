/*
 * Yields a FontCache from PublioAgoraModule.provideFontCache, which needs no inputs. This factory
 * stores no result, so sharing one cache depends on the module method.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.evdedex.publio.utils.text.FontCache;

public final class PublioAgoraModule_ProvideFontCacheFactory implements Factory<FontCache> {
  private final PublioAgoraModule module;

  private PublioAgoraModule_ProvideFontCacheFactory(PublioAgoraModule module) {
    this.module = module;
  }

  @Override
  public FontCache get() {
    return provideFontCache(module);
  }

  public static PublioAgoraModule_ProvideFontCacheFactory create(PublioAgoraModule module) {
    return new PublioAgoraModule_ProvideFontCacheFactory(module);
  }

  public static FontCache provideFontCache(PublioAgoraModule instance) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFontCache());
  }
}
