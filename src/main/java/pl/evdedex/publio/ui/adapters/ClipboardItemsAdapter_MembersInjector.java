/*
 * Assigns ClipboardItemsAdapter's five @Inject fields from providers. create stores one provider
 * per dependency, and injectMembers takes one instance from each, in a fixed order, and assigns it
 * through the matching static setter. The setters write the adapter's package-private fields
 * directly, which works only because this class is in the same package.
 */
package pl.evdedex.publio.ui.adapters;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PaymentsController;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;

public final class ClipboardItemsAdapter_MembersInjector implements MembersInjector<ClipboardItemsAdapter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<PaymentsController> paymentsControllerProvider;

  private final Provider<ApiManagerInterface> apiManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private ClipboardItemsAdapter_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<PaymentsController> paymentsControllerProvider,
      Provider<ApiManagerInterface> apiManagerProvider,
      Provider<Gson> mGsonProvider) {
    this.userManagerProvider = userManagerProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.paymentsControllerProvider = paymentsControllerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * The only way to build an injector, since the constructor is private; the providers are stored
   * without being called.
   */
  public static MembersInjector<ClipboardItemsAdapter> create(
      Provider<UserManager> userManagerProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<PaymentsController> paymentsControllerProvider,
      Provider<ApiManagerInterface> apiManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new ClipboardItemsAdapter_MembersInjector(userManagerProvider, clipboardManagerProvider, paymentsControllerProvider, apiManagerProvider, mGsonProvider);
  }

  /**
   * Calls get on each provider at every injection, so any scoping of the instances is decided by
   * the providers themselves.
   */
  @Override
  public void injectMembers(ClipboardItemsAdapter instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectClipboardManager(instance, clipboardManagerProvider.get());
    injectPaymentsController(instance, paymentsControllerProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * Each setter writes a single field and can be used alone to set one dependency without the
   * others.
   */
  public static void injectUserManager(ClipboardItemsAdapter instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectClipboardManager(ClipboardItemsAdapter instance,
      ClipboardManager clipboardManager) {
    instance.clipboardManager = clipboardManager;
  }

  public static void injectPaymentsController(ClipboardItemsAdapter instance,
      PaymentsController paymentsController) {
    instance.paymentsController = paymentsController;
  }

  public static void injectApiManager(ClipboardItemsAdapter instance,
      ApiManagerInterface apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectMGson(ClipboardItemsAdapter instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
