/*
 * Hands the service its shared-data object: create wraps a provider, injectMembers takes one value
 * from it and passes it to injectMSharedData, which writes the package-visible mSharedData field
 * directly.
 */
package pl.evdedex.publio.services;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.data.ApplicationSharedData;

public final class PublioMessagingService_MembersInjector
    implements MembersInjector<PublioMessagingService> {
  private final Provider<ApplicationSharedData> mSharedDataProvider;

  private PublioMessagingService_MembersInjector(Provider<ApplicationSharedData> mSharedDataProvider) {
    this.mSharedDataProvider = mSharedDataProvider;
  }

  public static MembersInjector<PublioMessagingService> create(
      Provider<ApplicationSharedData> mSharedDataProvider) {
    return new PublioMessagingService_MembersInjector(mSharedDataProvider);
  }

  @Override
  public void injectMembers(PublioMessagingService instance) {
    // get() is called again on every injection, so whether services share one object depends on
    // how the provider is scoped.
    injectMSharedData(instance, mSharedDataProvider.get());
  }

  public static void injectMSharedData(
      PublioMessagingService instance, ApplicationSharedData mSharedData) {
    instance.mSharedData = mSharedData;
  }
}
