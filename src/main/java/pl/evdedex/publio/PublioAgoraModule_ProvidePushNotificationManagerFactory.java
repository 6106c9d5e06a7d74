/*
 * Builds PushNotificationManager objects. It resolves the Application, an ApplicationSharedData
 * and a PermissionsController from their providers and passes them to
 * PublioAgoraModule.providePushNotificationManager. Only create can build the factory, since the
 * constructor is private. Nothing is cached here, so every get() resolves all three providers
 * again and calls the module method again.
 */
package pl.evdedex.publio;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.utils.PermissionsController;

public final class PublioAgoraModule_ProvidePushNotificationManagerFactory
    implements Factory<PushNotificationManager> {
  private final PublioAgoraModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationSharedData> sharedDataProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private PublioAgoraModule_ProvidePushNotificationManagerFactory(
      PublioAgoraModule module,
      Provider<Application> applicationProvider,
      Provider<ApplicationSharedData> sharedDataProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.permissionsControllerProvider = permissionsControllerProvider;
  }

  @Override
  public PushNotificationManager get() {
    // Java evaluates these arguments left to right: Application first, then shared data, then the
    // permissions controller. If any provider throws, the later ones are not asked and no manager
    // is built.
    return providePushNotificationManager(
        module,
        applicationProvider.get(),
        sharedDataProvider.get(),
        permissionsControllerProvider.get());
  }

  public static PublioAgoraModule_ProvidePushNotificationManagerFactory create(
      PublioAgoraModule module,
      Provider<Application> applicationProvider,
      Provider<ApplicationSharedData> sharedDataProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new PublioAgoraModule_ProvidePushNotificationManagerFactory(
        module, applicationProvider, sharedDataProvider, permissionsControllerProvider);
  }

  /**
   * This static method holds the null check, so callers with all three dependencies in hand get
   * the same guarantee without a factory.
   */
  public static PushNotificationManager providePushNotificationManager(
      PublioAgoraModule instance,
      Application application,
      ApplicationSharedData sharedData,
      PermissionsController permissionsController) {
    // Throws a NullPointerException if the module returns null, so get() never hands out a null
    // manager.
    return Preconditions.checkNotNullFromProvides(
        instance.providePushNotificationManager(application, sharedData, permissionsController));
  }
}
