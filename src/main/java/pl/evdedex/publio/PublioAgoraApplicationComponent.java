/*
 * Dagger component that builds its objects from PublioAgoraModule and fills the @Inject fields of
 * instances created elsewhere: managers, controllers, services, activities, fragments, view models
 * and an adapter. No method returns anything; each takes an existing object and injects into it.
 * PublioAgoraApplication builds the instance in onCreate and hands it out through getComponent, so
 * these methods can be reached only after that.
 */
package pl.evdedex.publio;

import dagger.Component;

import javax.inject.Singleton;

import pl.evdedex.publio.data.managers.CartController;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.player.PublioPlayerService;
import pl.evdedex.publio.services.PublioMessagingService;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.ClipboardItemsAdapter;
import pl.evdedex.publio.ui.fragments.PdfReaderEpressInsertFragment;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.BaseViewModel;
import pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.CartActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.CategoriesListFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.ClipboardActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.ContactFormFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.LoginFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.MainActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.MainMenuViewModel;
import pl.evdedex.publio.ui.viewmodel.MyAccountFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.MyFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.NotificationsStatusViewModel;
import pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.PasswordChangeViewModel;
import pl.evdedex.publio.ui.viewmodel.PasswordResetFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.PdfReaderEpressInsertFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.PlayerActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.PlayerDetailsFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.ProductDetailsActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.RecentlyViewedSettingsViewModel;
import pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel;
import pl.evdedex.publio.ui.viewmodel.RemoveAccountViewModel;
import pl.evdedex.publio.ui.viewmodel.SettingsFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.ShelfSectionActivityBaseViewModel;
import pl.evdedex.publio.ui.viewmodel.ShopFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.ShopListProductListViewModel;
import pl.evdedex.publio.ui.viewmodel.ShopSectionViewModel;
import pl.evdedex.publio.ui.viewmodel.SplashScreenFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.WebViewFragmentViewModel;
import pl.evdedex.publio.utils.NavigationController;
import pl.evdedex.publio.utils.PermissionsController;

/**
 * Singleton-scoped bindings live as long as this component instance, so each is created at most
 * once per component, not once per process.
 */
@Singleton
@Component(modules = {
        PublioAgoraModule.class
})
public interface PublioAgoraApplicationComponent {
    // Application
    void injectApplication(PublioAgoraApplication publioAgoraApplication);

    // Session
    void inject(SessionManager sessionManager);
    // Cart
    void inject(CartController cartController);
    // Shelf
    void inject(ShelfManager shelfManager);
    // PushNotification
    void inject(PushNotificationManager manager);

    // Navigation
    void inject(NavigationController navigationController);
    // Permissions
    void inject(PermissionsController permissionsController);

    // Service
    void inject(PublioMessagingService publioMessagingService);
    // Dagger accepts any method name for a void method with one parameter, so injectService and
    // injectApplication work the same way as the inject overloads.
    void injectService(PublioPlayerService publioPlayerService);
    // Activity
    // == Base ==
    void inject(BaseActivity baseActivity);
    // == View Model ==
    void inject(BaseViewModel baseViewModel);
    // Dagger matches these methods by parameter type only and injects the fields declared on that
    // type and its supertypes. An object passed to a supertype's method gets none of its subclass
    // fields; a subclass instance passed as a BaseViewModel receives only BaseViewModel's fields.
    void inject(MainActivityViewModel baseActivityViewModel);
    void inject(PDFReaderActivityViewModel pdfReaderActivityViewModel);
    void inject(PlayerActivityViewModel playerActivityViewModel);
    void inject(ClipboardActivityViewModel clipboardActivityViewModel);
    void inject(ProductDetailsActivityViewModel productDetailsActivityViewModel);
    void inject(ShelfSectionActivityBaseViewModel shelfActivityViewModel);
    void inject(CartActivityViewModel cartActivityViewModel);
    void inject(BuyConfirmationActivityViewModel buyConfirmationActivityViewModel);
    // Fragment
    // == Base ==
    void inject(BaseFragment baseFragment);
    // == View Model ==
    void inject(PlayerFragmentViewModel playerFragmentViewModel);
    // Java picks the overload from the static type at compile time. An inject(this) written inside
    // a base class resolves to the base class's method even when the object is a subclass listed
    // here, so a listed subclass gets its own fields only when the call sees its own type.
    void inject(PlayerDetailsFragmentViewModel playerDetailsFragmentViewModel);
    void inject(PlayerTableOfContentFragmentViewModel playerTableOfContentFragmentViewModel);
    void inject(PdfReaderEpressInsertFragmentViewModel pdfReaderEpressInsertFragmentViewModel);
    void inject(SettingsFragmentViewModel settingsFragmentViewModel);
    void inject(MyFragmentViewModel myFragmentViewModel);
    void inject(LoginFragmentViewModel loginFragmentViewModel);
    void inject(PasswordChangeViewModel passwordChangeViewModel);
    void inject(PasswordResetFragmentViewModel passwordResetFragmentViewModel);
    void inject(RegisterUserViewModel registerUserViewModel);
    void inject(MyAccountFragmentViewModel myAccountFragmentViewModel);
    void inject(ShopFragmentViewModel shopFragmentViewModel);
    void inject(CategoriesListFragmentViewModel categoriesListFragmentViewModel);
    // A class with @Inject fields needs a method here. A call with a type that has no matching
    // method and no listed supertype fails to compile, while a call with a listed supertype
    // compiles and injects only that supertype's fields.
    void inject(ShopListProductListViewModel shopListProductListViewModel);
    void inject(ShopSectionViewModel shopSectionViewModel);
    void inject(MainMenuViewModel mainMenuViewModel);
    void inject(ContactFormFragmentViewModel contactFormFragmentViewModel);
    void inject(WebViewFragmentViewModel webViewFragmentViewModel);
    // Every @Inject field of a listed type must be satisfiable from PublioAgoraModule or an
    // @Inject constructor, or the build fails when Dagger generates the component.
    void inject(SplashScreenFragmentViewModel splashScreenFragmentViewModel);

    // Settings
    void inject(NotificationsStatusViewModel notificationsStatusViewModel);
    // Clipboard
    void inject(ClipboardItemsAdapter clipboardItemsAdapter);
    // The order and grouping of these methods have no effect, since Dagger reads each one by its
    // signature alone.
    void inject(RecentlyViewedSettingsViewModel recentlyViewedSettingsViewModel);
    void inject(RemoveAccountViewModel removeAccountViewModel);

    // Epress fragment
    void inject(PdfReaderEpressInsertFragment pdfReaderEpressInsertFragment);


}
