/*
 * Assigns the package-private mGson field of an already constructed ServerApiManager.
 * injectMembers asks the provider for a value on every call. The static injectMGson does the bare
 * assignment, and ServerApiManager_Factory.get also calls it right after construction.
 */
package pl.evdedex.publio.data.rest;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ServerApiManager_MembersInjector implements MembersInjector<ServerApiManager> {
  private final Provider<ApiGsonHelper> mGsonProvider;

  private ServerApiManager_MembersInjector(Provider<ApiGsonHelper> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<ServerApiManager> create(Provider<ApiGsonHelper> mGsonProvider) {
    return new ServerApiManager_MembersInjector(mGsonProvider);
  }

  @Override
  public void injectMembers(ServerApiManager instance) {
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMGson(ServerApiManager instance, ApiGsonHelper mGson) {
    instance.mGson = mGson;
  }
}
