/*
 * Supplies AnalyticsManager. The factory holds the module plus providers for Application and
 * ApplicationSharedData, resolves both on every get() and passes them to provideAnalyticsManager
 * through the static proxy. Because both providers are asked each time, whether the same instances
 * come back depends on those providers, not on this class.
 */
package pl.evdedex.publio;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.AnalyticsManager;

public final class PublioAgoraModule_ProvideAnalyticsManagerFactory
    implements Factory<AnalyticsManager> {
  private final PublioAgoraModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationSharedData> dataProvider;

  private PublioAgoraModule_ProvideAnalyticsManagerFactory(
      PublioAgoraModule module,
      Provider<Application> applicationProvider,
      Provider<ApplicationSharedData> dataProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public AnalyticsManager get() {
    // The arguments are fetched in the module method's parameter order: the application first,
    // then the shared data.
    return provideAnalyticsManager(module, applicationProvider.get(), dataProvider.get());
  }

  public static PublioAgoraModule_ProvideAnalyticsManagerFactory create(
      PublioAgoraModule module,
      Provider<Application> applicationProvider,
      Provider<ApplicationSharedData> dataProvider) {
    return new PublioAgoraModule_ProvideAnalyticsManagerFactory(
        module, applicationProvider, dataProvider);
  }

  /**
   * Proxies {@link PublioAgoraModule#provideAnalyticsManager(Application, ApplicationSharedData)}.
   */
  public static AnalyticsManager provideAnalyticsManager(
      PublioAgoraModule instance, Application application, ApplicationSharedData data) {
    // Public and static so code that already holds both arguments can call the module method
    // directly; a null return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager(application, data));
  }
}
