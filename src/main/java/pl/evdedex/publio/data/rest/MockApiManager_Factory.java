/*
 * Supplies MockApiManager instances through Dagger. create wraps a Gson provider, and each get
 * asks that provider for a Gson and builds a manager via newInstance.
 */
package pl.evdedex.publio.data.rest;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MockApiManager_Factory implements Factory<MockApiManager> {
  private final Provider<Gson> gsonProvider;

  private MockApiManager_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MockApiManager get() {
    // Builds a new manager on every call; any reuse has to come from whoever holds this factory.
    return newInstance(gsonProvider.get());
  }

  public static MockApiManager_Factory create(Provider<Gson> gsonProvider) {
    return new MockApiManager_Factory(gsonProvider);
  }

  public static MockApiManager newInstance(Gson gson) {
    return new MockApiManager(gson);
  }
}
