/*
 * Robolectric test of MainActivity after the skip button: its options menu switches from Login to
 * My Account once a login started from the menu finishes, and a section request picks the bottom
 * tab and toolbar title. MainActivity is built from the intent that WelcomeActivity started, and
 * the test pauses, stops and restarts it through the controller as the system would around the
 * login screen. The test then hands the intent from showShopSection to the same instance through
 * newIntent.
 */
package pl.evdedex.publio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.evdedex.publio.testing.AccountSteps.*;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.evdedex.publio.R;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.ShopStandIn;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.WelcomeActivity;
import pl.evdedex.publio.ui.fragments.MyFragment;
import pl.evdedex.publio.ui.fragments.ShopFragment;
import pl.evdedex.publio.utils.NavigationController;

/** The main screen the account jobs land on: its menu follows the login, its tabs the shop section asked for. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void server() {
        ShopStandIn.start();
    }

    @Test
    public void menuLoginReturnsToMainScreenAndSectionExtraPicksTheTab() {
        Activity welcome = launch();
        // Skip starts MainActivity, and the test builds it from that intent so it holds a
        // controller for lifecycle steps.
        click(welcome, welcome.getString(R.string.welcome__skip));
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        waitForFragment(main, ShopFragment.class);
        Menu menu = optionsMenu(main);
        assertTrue(menu.findItem(R.id.action_login).isVisible());
        assertFalse(menu.findItem(R.id.action_my_account).isVisible());

        // The Login item starts WelcomeActivity; MainActivity is paused and stopped as if that
        // screen covered it.
        assertTrue(menu.performIdentifierAction(R.id.action_login, 0));
        controller.pause().stop();
        WelcomeActivity login = (WelcomeActivity) AppDriver.next(main, TIMEOUT_MS);
        submitLogin(login, READER, PASSWORD);
        // This login finishes itself without starting any activity, so control returns to the
        // existing MainActivity. Resuming it must refresh the menu.
        assertTrue(AppDriver.waitUntil(login::isFinishing, TIMEOUT_MS));
        assertNull(nextStartedClass(login));
        controller.restart().start().resume();
        assertTrue(AppDriver.waitUntil(() -> optionsMenu(main).findItem(R.id.action_my_account).isVisible(), TIMEOUT_MS));
        assertFalse(menu.findItem(R.id.action_login).isVisible());

        // showShopSection starts an intent, which is delivered to the same activity. It must
        // select the MY tab and set its toolbar title.
        app().navigation().showShopSection(NavigationController.MainSection.MY);
        Intent toShelf = shadowOf(main).getNextStartedActivity();
        controller.newIntent(toShelf);
        waitForFragment(main, MyFragment.class);
        BottomNavigationView tabs = main.findViewById(R.id.mainNavigation);
        assertEquals(R.id.nav_my, tabs.getSelectedItemId());
        assertEquals(main.getString(R.string.my__toolbar_title), main.getToolbarTitleObservable().get());

        // Choosing the audiobooks tab shows ShopFragment with the audiobooks title.
        tabs.setSelectedItemId(R.id.nav_audiobooks);
        ShopFragment shop = waitForFragment(main, ShopFragment.class);
        assertEquals(main.getString(R.string.navigation__audiobooks), main.getToolbarTitleObservable().get());
        assertTrue(shop.isVisible());
    }
}
