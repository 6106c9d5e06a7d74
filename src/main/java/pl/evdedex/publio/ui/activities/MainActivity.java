package pl.evdedex.publio.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import pl.evdedex.publio.BundleConst;
import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.ActivityMainBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.fragments.MyFragment;
import pl.evdedex.publio.ui.viewmodel.MainActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.MainMenuViewModel;
import pl.evdedex.publio.utils.NavigationController;

/**
 * Main screen: the three shop sections and the user's shelf, switched with the bottom navigation,
 * plus the main options menu. The shop section to show comes with the intent under
 * NavigationController.EXTRAS_SHOP_SECTION (121, 123, 124 or 127), and a deep link or shared file
 * from the splash screen is opened from here.
 */
public class MainActivity extends BaseActivity {

    private static final String STATE_SECTION_TYPE = "pl.evdedex.publio.Main.SectionType";

    private ActivityMainBinding mBinding;
    private MainActivityViewModel viewModel;
    private MainMenuViewModel menuModel;
    private Menu mMenu;

    /**
     * The bundle stays mutable, so the caller can add the shop section to it. Null values are
     * kept as absent links.
     */
    public static Bundle createLinkExtras(String deepLink, String fileType) {
        Bundle result = new Bundle();
        result.putString(BundleConst.DEEP_LINK, deepLink);
        result.putString(BundleConst.OPEN_FILE_TYPE, fileType);
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = new MainActivityViewModel(this);
        menuModel = new MainMenuViewModel(this);
        mBinding.setModel(viewModel);

        setSupportActionBar(mBinding.toolbar);
        // The title is a text view in the toolbar bound to the view model.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The four tabs follow MainActivityViewModel.Type: ebooks, audiobooks, e-press, my shelf.
        if (mBinding.mainNavigation.getMenu().size() == 0) {
            mBinding.mainNavigation.inflateMenu(R.menu.menu_main_navigation);
        }
        mBinding.mainNavigation.setOnNavigationItemSelectedListener(item -> {
            int type = getSectionType(item);
            // The categories button belongs to the shop sections.
            viewModel.setFabVisibility(type == MainActivityViewModel.Type.MY ? View.GONE : View.VISIBLE);
            viewModel.navigateToFragment(type);
            return true;
        });

        if (savedInstanceState == null) {
            handleIntent(getIntent());
            askForAgreements();
        } else {
            // The launching intent was handled already; only the section shown before is restored.
            selectSection(savedInstanceState.getInt(STATE_SECTION_TYPE, MainActivityViewModel.Type.EBOOKS));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The activity that started this one may still be the navigation target here, because
        // onResume has not run yet.
        mNavigationController.setActivity(this);
        handleIntent(intent);
    }

    /**
     * The view model opens a deep link and stores the section. It stores the section only once
     * the link is handled, which may be later, so the section extra is read here directly.
     */
    private void handleIntent(Intent intent) {
        viewModel.handleNavigationIntent(intent);
        int shopSection = intent.getIntExtra(NavigationController.EXTRAS_SHOP_SECTION, viewModel.getDesiredSection());
        switch (shopSection) {
            case NavigationController.MainSection.AUDIOBOOKS:
                selectSection(MainActivityViewModel.Type.AUDIOBOOKS);
                break;
            case NavigationController.MainSection.EMAGAZINE:
                selectSection(MainActivityViewModel.Type.EPRESS);
                break;
            case NavigationController.MainSection.MY:
                selectSection(MainActivityViewModel.Type.MY);
                break;
            case NavigationController.MainSection.EBOOKS:
            default:
                selectSection(MainActivityViewModel.Type.EBOOKS);
                break;
        }
    }

    /**
     * Selecting the tab runs the navigation listener, which shows the section, also when the tab
     * is selected already.
     */
    private void selectSection(@MainActivityViewModel.Type int type) {
        Menu menu = mBinding.mainNavigation.getMenu();
        if (type >= 0 && type < menu.size()) {
            mBinding.mainNavigation.setSelectedItemId(menu.getItem(type).getItemId());
        }
    }

    private int getSectionType(MenuItem item) {
        Menu menu = mBinding.mainNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                return i;
            }
        }
        return MainActivityViewModel.Type.EBOOKS;
    }

    /**
     * On the first start the user is asked for consent (analytics and notifications), or for
     * notifications alone when consent was given before. Once both were asked, the stored choice
     * is applied to the notification topic.
     */
    private void askForAgreements() {
        if (!mSharedData.settings().getAskedConsentModev2()) {
            mPushNotificationManager.askUserForConsentModev2(this);
        } else if (!mSharedData.settings().getAskedForNotification()) {
            mPushNotificationManager.askUserForNotifications(this);
        } else {
            mPushNotificationManager.registerForNotifications();
        }
    }

    /**
     * MyFragment sets the toolbar title through this while it is shown.
     */
    public ObservableField<String> getToolbarTitleObservable() {
        return viewModel.getTitle();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        menuModel.refreshCartAndClipboardSummary();
        // The login state may have changed on another screen; the menu items follow it.
        if (mMenu != null) {
            menuModel.onPrepareOptionsMenu(mMenu);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SECTION_TYPE, viewModel.getCurrentFragmentType());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        mMenu = menu;
        menuModel.onCreateOptionsMenu(menu);

        // Catalogue search, when the menu has a search item: the query opens the search list.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null && searchItem.getActionView() instanceof SearchView) {
            final SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setQueryHint(getString(R.string.search__hint));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchItem.collapseActionView();
                    searchView.setIconified(true);
                    mNavigationController.startActivityWithExtras(ProductListActivity.class, false,
                            ProductListActivity.createSearchExtras(query));
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menuModel.onPrepareOptionsMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Home is not consumed here: in mark mode MyFragment uses it to leave that mode.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (menuModel.handleMenuClick(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_show_cart) {
            viewModel.navigateToCart();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On the shelf tab, back first leaves the shelf's mark mode.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MyFragment.class.getSimpleName());
        if (fragment instanceof MyFragment && fragment.isVisible() && ((MyFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
        menuModel.onDestroy();
    }
}
