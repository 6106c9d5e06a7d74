/*
 * Supplies PdfHelper objects by passing the Application from its provider to
 * PublioAgoraModule.providePdfHelperManager. The static method keeps that name even though it
 * returns a PdfHelper. Each get() repeats the Application lookup and the module call.
 */
package pl.evdedex.publio;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.utils.PdfHelper;

public final class PublioAgoraModule_ProvidePdfHelperManagerFactory implements Factory<PdfHelper> {
  private final PublioAgoraModule module;

  private final Provider<Application> applicationProvider;

  private PublioAgoraModule_ProvidePdfHelperManagerFactory(
      PublioAgoraModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PdfHelper get() {
    // The Application is resolved on every call and passed on as the only argument.
    return providePdfHelperManager(module, applicationProvider.get());
  }

  public static PublioAgoraModule_ProvidePdfHelperManagerFactory create(
      PublioAgoraModule module, Provider<Application> applicationProvider) {
    return new PublioAgoraModule_ProvidePdfHelperManagerFactory(module, applicationProvider);
  }

  public static PdfHelper providePdfHelperManager(
      PublioAgoraModule instance, Application application) {
    // A null PdfHelper from the module becomes a NullPointerException here instead of a null
    // return.
    return Preconditions.checkNotNullFromProvides(instance.providePdfHelperManager(application));
  }
}
