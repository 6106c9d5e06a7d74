/*
 * Creates a ServerApiManager for Dagger in two steps: get() builds it through the constructor with
 * a PublioApi from restApiProvider, then sets mGson from mGsonProvider through
 * ServerApiManager_MembersInjector.injectMGson. Each get() call asks both providers again and
 * returns a new instance.
 */
package pl.evdedex.publio.data.rest;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServerApiManager_Factory implements Factory<ServerApiManager> {
  private final Provider<PublioApi> restApiProvider;

  private final Provider<ApiGsonHelper> mGsonProvider;

  private ServerApiManager_Factory(
      Provider<PublioApi> restApiProvider, Provider<ApiGsonHelper> mGsonProvider) {
    this.restApiProvider = restApiProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public ServerApiManager get() {
    ServerApiManager instance = newInstance(restApiProvider.get());
    ServerApiManager_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  public static ServerApiManager_Factory create(
      Provider<PublioApi> restApiProvider, Provider<ApiGsonHelper> mGsonProvider) {
    return new ServerApiManager_Factory(restApiProvider, mGsonProvider);
  }

  public static ServerApiManager newInstance(PublioApi restApi) {
    return new ServerApiManager(restApi);
  }
}
