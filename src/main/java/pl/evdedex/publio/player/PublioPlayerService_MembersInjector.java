/*
 * Assigns PublioPlayerService's AudioManager field from a Dagger provider. create wraps the
 * provider. Each injectMembers call takes one instance from the provider and assigns it through
 * injectMAudioManager. injectMAudioManager can also be called directly with an AudioManager
 * already in hand.
 */
package pl.evdedex.publio.player;

import android.media.AudioManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PublioPlayerService_MembersInjector implements MembersInjector<PublioPlayerService> {
  private final Provider<AudioManager> mAudioManagerProvider;

  private PublioPlayerService_MembersInjector(Provider<AudioManager> mAudioManagerProvider) {
    this.mAudioManagerProvider = mAudioManagerProvider;
  }

  public static MembersInjector<PublioPlayerService> create(
      Provider<AudioManager> mAudioManagerProvider) {
    return new PublioPlayerService_MembersInjector(mAudioManagerProvider);
  }

  @Override
  public void injectMembers(PublioPlayerService instance) {
    // The provider is asked once per injected service instance.
    injectMAudioManager(instance, mAudioManagerProvider.get());
  }

  public static void injectMAudioManager(PublioPlayerService instance, AudioManager mAudioManager) {
    instance.mAudioManager = mAudioManager;
  }
}
