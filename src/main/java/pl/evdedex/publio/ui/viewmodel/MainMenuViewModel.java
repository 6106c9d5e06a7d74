/*
 * Drives the main screen's options menu: it picks out five menu items once the menu is built,
 * keeps the cart and favorites icons in step with two has-items streams, shows or hides account
 * entries by login state, and routes clicks to screen launches. Data flows one way:
 * refreshCartAndClipboardSummary asks the server and pushes booleans into the CartController and
 * ClipboardManager streams, and updateIcons, subscribed from onCreateOptionsMenu, redraws the
 * icons on the main thread. Every subscription goes into disposableObservables, which is shared
 * with the base class. onCreateOptionsMenu has to run before onPrepareOptionsMenu, which uses the
 * items it stores.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.Menu;
import android.view.MenuItem;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CartController;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.NetworkingManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.model.dto.CartSummaryDto;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.ui.activities.AboutActivity;
import pl.evdedex.publio.ui.activities.ClipboardViewActivity;
import pl.evdedex.publio.ui.activities.ContactFormActivity;
import pl.evdedex.publio.ui.activities.MyAccountActivity;
import pl.evdedex.publio.ui.activities.OrderHistoryActivity;
import pl.evdedex.publio.ui.activities.SettingsActivity;
import pl.evdedex.publio.ui.activities.ShelfSectionActivity;
import pl.evdedex.publio.ui.activities.WelcomeActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.mivelio.library.epubreader.internal.log.Logger;

/**
 * mUserManager, mClipboardManager and mSessionManager are declared here again, alongside the base
 * class's fields of the same names, and this class's code reads its own copies. mApiManager,
 * mAnalyticsManager, mNavigationController and mBaseActivity come from the base class.
 */
public class MainMenuViewModel extends BaseViewModel {

    @Inject
    UserManager mUserManager;
    @Inject
    ClipboardManager mClipboardManager;
    @Inject
    CartController mCartController;
    @Inject
    CatalogManager mCatalogManager;
    @Inject
    ShelfManager mShelfManager;
    @Inject
    SessionManager mSessionManager;
    @Inject
    NetworkingManager mNetworkingManager;

    /**
     * These menu items are found in onCreateOptionsMenu and are null until then; onDestroy clears
     * three of them.
     */
    private MenuItem myAccountMenuItem;
    private MenuItem cartMenuItem;
    private MenuItem favoritesMenuItem;
    private MenuItem orderHistoryMenuItem;
    private MenuItem loginMenuItem;

    public MainMenuViewModel(BaseActivity baseActivity) {
        setActivity(baseActivity);
        PublioAgoraApplication.getComponent(mBaseActivity).inject(this);
    }


    public void onCreateOptionsMenu(final Menu menu) {

        orderHistoryMenuItem = menu.findItem(R.id.action_order_history);
        loginMenuItem = menu.findItem(R.id.action_login);
        myAccountMenuItem = menu.findItem(R.id.action_my_account);
        cartMenuItem = menu.findItem(R.id.action_show_cart);
        favoritesMenuItem = menu.findItem(R.id.action_show_favorites);

        // The icon subscriptions are made only after the items are stored, because their callbacks
        // write to cartMenuItem and favoritesMenuItem.
        updateIcons();

        // Every network availability change, in either direction, triggers a refresh one second
        // later. delay emits on RxJava's computation scheduler, so the refresh starts off the main
        // thread and relies on observeOn in updateIcons for the UI work.
        disposableObservables.add(mNetworkingManager.getAvailabilityChanged()
                .delay(1, TimeUnit.SECONDS)
                .subscribe(b -> refreshCartAndClipboardSummary()));

    }

    /**
     * Subscribes to both has-items streams, which act as subjects fed with onNext by
     * refreshCartAndClipboardSummary. observeOn moves each value to the main thread before an icon
     * is set. A stream error is only logged and ends that subscription, so the icon keeps its last
     * state.
     */
    private void updateIcons() {
        disposableObservables.add(mCartController.getHasItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cartHasItems -> {
                    // true shows the full cart icon, false the empty one.
                    if (cartHasItems) {
                        cartMenuItem.setIcon(R.drawable.ic_publio_cart_full);
                    } else {
                        cartMenuItem.setIcon(R.drawable.ic_publio_cart_empty);
                    }

                }, throwable -> Logger.e("MainMenu", throwable.toString()))
        );

        // This follows the same pattern for favorites: a non-empty clipboard gives the icon with a
        // red dot.
        disposableObservables.add(mClipboardManager.getHasItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cartHasItems -> {
                    if (cartHasItems) {
                        favoritesMenuItem.setIcon(R.drawable.ic_favorite_red_dot_24);
                    } else {
                        favoritesMenuItem.setIcon(R.drawable.ic_favorite_border_white_24);
                    }

                }, throwable -> Logger.e("MainMenu", throwable.toString()))
        );
    }

    /**
     * Refreshes the app tokens first and only then requests the summary, chained through flatMap.
     * If the token refresh fails, the summary call is never made and the error goes to the
     * subscriber.
     */
    private Single<CartSummaryDto> getCartSummary(String cartId) {
        return mSessionManager.refreshAppTokens().flatMap(tokensDto -> mApiManager.getCartSummary(cartId));
    }

    /**
     * Recomputes both has-items flags from the server and pushes them into the shared streams.
     * When logged in with a cart id, the summary's item count decides: for example 3 items gives
     * true and 0 gives false, while a null summary or any error gives false. When logged in
     * without a cart id, the cart flag is set to false at once. When logged out, both flags are
     * set to false with no network call.
     */
    public void refreshCartAndClipboardSummary() {
        if (mUserManager.getLatestUserLoggedIn()) {
            if (mUserManager.getCartId() != null) {
                disposableObservables.add(getCartSummary(mUserManager.getCartId())
                        .subscribe(cartDto -> {
                                    if (cartDto != null) {
                                        mCartController.getHasItems().onNext(cartDto.getItemCount() > 0);
                                    } else {
                                        mCartController.getHasItems().onNext(false);
                                    }
                                },
                                throwable -> {
                                    mCartController.getHasItems().onNext(false);
                                }));
            } else {
                mCartController.getHasItems().onNext(false);
            }
            // The clipboard request runs whether or not a cart id exists and independently of the
            // cart request, so the two flags may arrive in either order. The flag is true when the
            // fetched list has at least one entry and false on error.
            disposableObservables.add(mApiManager.getClipboardItems()
                    .subscribe(clipboardItems -> mClipboardManager.getHasItems().onNext(clipboardItems.size() > 0),
                            throwable -> mClipboardManager.getHasItems().onNext(false))
            );
        } else {
            mCartController.getHasItems().onNext(false);
            mClipboardManager.getHasItems().onNext(false);
        }
    }

    /**
     * The three items must already have been set by onCreateOptionsMenu. When logged in, order
     * history and account are shown and login is hidden; when logged out it is the reverse. The
     * cart and favorites items are left unchanged.
     */
    public void onPrepareOptionsMenu(final Menu menu) {
        if (mUserManager.getLatestUserLoggedIn()) {
            orderHistoryMenuItem.setVisible(true);
            loginMenuItem.setVisible(false);
            myAccountMenuItem.setVisible(true);
        } else {
            orderHistoryMenuItem.setVisible(false);
            loginMenuItem.setVisible(true);
            myAccountMenuItem.setVisible(false);
        }
    }


    /**
     * The base class's onDestroy runs first, and then the three account-related item references
     * are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        orderHistoryMenuItem = null;
        loginMenuItem = null;
        myAccountMenuItem = null;
    }

    /**
     * Returns true when the id matches one of the listed actions. Any other id, including the cart
     * item, yields false so the caller can fall through to its own handling.
     */
    public boolean handleMenuClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_login:
                onLogin();
                return true;
            case R.id.action_my_account:
                onShowMyAccountSettings();
                return true;
            case R.id.action_order_history:
                onOrderHistory();
                return true;
            case R.id.action_settings:
                onSettings();
                return true;
            case R.id.action_contact:
                onContact();
                return true;
            case R.id.action_about:
                onAbout();
                return true;
            case R.id.action_show_favorites:
                onShowClipboard();
                return true;
        }
        return false;
    }

    /**
     * Logs a section-open analytics event before opening the shelf section screen with the extras
     * that createShelfScreenExtras builds from 5.
     */
    public void onAddEbook() {
        mAnalyticsManager.trackEvent("SECTION_OPEN",
                new AnalyticsManager.FirebaseParams().
                        addStringParam("SECTION", "Moje dodane"));

        mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false,
                ShelfSectionActivity.createShelfScreenExtras(5));
    }

    public void onSettings() {
        mNavigationController.startActivity(SettingsActivity.class, false);
    }

    public void onOrderHistory() {
        mNavigationController.startActivity(OrderHistoryActivity.class, false);
    }

    /**
     * The about, clipboard and account screens are started with null extras, so they receive no
     * arguments from here.
     */
    public void onAbout() {
        mNavigationController.startActivityWithExtras(AboutActivity.class, false, null);
    }

    /**
     * The contact form receives its title as a string resolved from resources at the time of the
     * click.
     */
    public void onContact() {
        mNavigationController.startActivityWithExtras(ContactFormActivity.class, false,
                ContactFormActivity.createExtras(mBaseActivity.getString(R.string.contact_form_title)));
    }

    public void onShowClipboard() {
        mNavigationController.startActivityWithExtras(ClipboardViewActivity.class, false, null);
    }

    public void onShowMyAccountSettings() {
        mNavigationController.startActivityWithExtras(MyAccountActivity.class, false, null);
    }

    /**
     * handleMenuClick reaches this through the login item, and WelcomeActivity gets the extras
     * from startLoginExtras.
     */
    public void onLogin() {
        mNavigationController.startActivityWithExtras(WelcomeActivity.class, false,
                WelcomeActivity.startLoginExtras());
    }
}
