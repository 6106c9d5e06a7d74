/*
 * Hosts audiobook playback for a request carried in the launching intent's extras. One of three
 * static builders packs a wrapped PlaybackRequest, a title and a table-of-contents flag, and
 * onCreate unpacks them into a PlayerActivityViewModel. The screen is a two-page pager (player and
 * details) plus an end-side drawer that holds the table-of-contents fragment. The drawer's open
 * state lives in the view model's ObservableBoolean: drawer callbacks write to it, and a
 * subscription to it opens or closes the drawer, with a guard flag so the two directions don't
 * echo each other. Snackbar messages arrive through the view model's subject.
 */
package pl.evdedex.publio.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import io.reactivex.subjects.Subject;

import java.util.concurrent.atomic.AtomicBoolean;

import org.parceler.Parcels;

import pl.evdedex.publio.R;
import pl.evdedex.publio.bus.OpenPlayerDrawerEvent;
import pl.evdedex.publio.data.errors.ErrorHandler;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.model.dto.ProductDetailsDto;
import pl.evdedex.publio.databinding.ActivityPlayerBinding;
import pl.evdedex.publio.databinding.TabWithDividerBinding;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.activities.base.Drawered;
import pl.evdedex.publio.ui.activities.base.SnackBarDisplayer;
import pl.evdedex.publio.ui.fragments.PlayerDetailsFragment;
import pl.evdedex.publio.ui.fragments.PlayerFragment;
import pl.evdedex.publio.ui.fragments.PlayerTableOfContentFragment;
import pl.evdedex.publio.ui.viewmodel.PlayerActivityViewModel;
import pl.evdedex.publio.utils.RxUtils;

public class PlayerActivity extends BaseActivity implements Drawered, SnackBarDisplayer {

    private static final String EXTRA_REQUEST = "pl.evdedex.publio.Odtwarzacz";
    private static final String EXTRA_SHOW_TOC = "pl.evdedex.publio.Player.TOC";
    private static final String EXTRA_TITLE = "pl.evdedex.publio.Player.Title";
    private ActivityPlayerBinding mBinding;
    /**
     * Overwritten in onCreate from the extras; it decides whether the table-of-contents menu item
     * is visible.
     */
    private boolean mShowTOC = true;
    /**
     * Set by showBookmarksOnOpen and read in onDrawerOpened to pick the bookmarks or the contents
     * view; onDrawerClosed clears it, so it applies to one opening only.
     */
    private boolean mShowBookmarksOnOpen = false;
    private static final String TAG_FRAGMENT_TOC = "FRAGMENT_TOC";
    /**
     * Gravity used to open and close the table-of-contents drawer; OnOpenPlayerDrawerEvent uses
     * the same combination inline.
     */
    private static final int DRAWER_TABLE_OF_CONTENT = Gravity.END | Gravity.RIGHT;
    private PlayerActivityViewModel viewModel;

    /**
     * Extras for playing an owned product, with the table of contents offered.
     */
    public static Bundle createExtras(final SimpleProductLibrary product) {
        Bundle extras = new Bundle();
        extras.putParcelable(EXTRA_REQUEST, Parcels.wrap(PlaybackRequest.forSimpleProductLibrary(product)));
        extras.putString(EXTRA_TITLE, product.getTitle());
        extras.putBoolean(EXTRA_SHOW_TOC, true);
        return extras;
    }

    /**
     * Extras for playing a store sample; the table-of-contents menu item is hidden for it.
     */
    public static Bundle createSampleExtras(final ProductDetailsDto productDetails) {
        Bundle extras = new Bundle();
        extras.putParcelable(EXTRA_REQUEST, Parcels.wrap(PlaybackRequest.forSample(productDetails)));
        extras.putString(EXTRA_TITLE, productDetails.getTitle());
        extras.putBoolean(EXTRA_SHOW_TOC, false);
        return extras;
    }

    /**
     * Extras for demo playback; like the sample, the table-of-contents menu item is hidden.
     */
    public static Bundle createDemoExtras(final SimpleProductLibrary product) {
        Bundle extras = new Bundle();
        extras.putParcelable(EXTRA_REQUEST, Parcels.wrap(PlaybackRequest.forDemo(product)));
        extras.putString(EXTRA_TITLE, product.getTitle());
        extras.putBoolean(EXTRA_SHOW_TOC, false);
        return extras;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without a request there is nothing to play, so the activity closes before any layout is
        // set.
        if (extras == null || !extras.containsKey(EXTRA_REQUEST)) {
            finish();
            return;
        }

        // getBoolean yields false when the key is absent.
        mShowTOC = extras.getBoolean(EXTRA_SHOW_TOC);
        final PlaybackRequest request = Parcels.unwrap(extras.getParcelable(EXTRA_REQUEST));

        // Construction can throw for a request it cannot handle; the user then sees a generic
        // error dialog, its button finishes the activity, and the early return keeps the rest of
        // setup from touching the null view model.
        try {
            viewModel = new PlayerActivityViewModel(this,
                    request, extras.getString(EXTRA_TITLE, getString(R.string.player__title)));
        } catch (final Exception e) {
            ErrorHandler.displayGenericError(this, R.string.alert_audiobook_error__message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    finish();
                }
            });

            return;
        }

        // The table-of-contents fragment added below lives in the drawer's right_drawer container
        // from this layout.
        ActivityPlayerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        mBinding = binding;
        // Must run after the view model exists, because setupDrawer subscribes to the view model's
        // drawer state.
        setupDrawer(binding.drawer);

        binding.setActivity(viewModel);

        // ładuję Rozdziały
        if (savedInstanceState == null) {
            // Only on first creation; after recreation the fragment manager restores this fragment
            // under TAG_FRAGMENT_TOC, and adding it again would create a second copy.
            Fragment f = PlayerTableOfContentFragment.newInstance(request);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.right_drawer, f, TAG_FRAGMENT_TOC)
                    .commit();
        }
        // getCount fixes two pages, so only positions 0 (player) and 1 (details) are requested;
        // both get the same request.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(final int position) {
                switch (position) {
                    case 0:
                        return PlayerFragment.newInstance(request);
                    case 1:
                        return PlayerDetailsFragment.newInstance(request);
                }

                return null;
            }

            @Override
            public CharSequence getPageTitle(final int position) {
                switch (position) {
                    case 0:
                        return getString(R.string.player__player);
                    case 1:
                        return getString(R.string.player__details);
                }

                return super.getPageTitle(position);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Creates one tab per pager page, titled by getPageTitle; the loop then swaps each tab's
        // view for an upper-cased custom one.
        binding.tablayout.setupWithViewPager(binding.viewpager);
        final LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < binding.tablayout.getTabCount(); i += 1) {
            final TabLayout.Tab tab = binding.tablayout.getTabAt(i);

            final TabWithDividerBinding tabBinding = TabWithDividerBinding.inflate(inflater, binding.tablayout, false);
            tabBinding.setName(tab.getText().toString().toUpperCase());
            // Only tabs after the first get a divider: tab 0 has none, tab 1 has one.
            tabBinding.setDivider(i > 0);

            tab.setCustomView(tabBinding.getRoot());
        }

        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Each message shows as a long snackbar; the subscription goes into the view model's
        // disposables so it is released with the view model.
        viewModel.disposableObservables.add(viewModel.getSnackBarMessageSubject().subscribe(s -> {
            Snackbar snackbar = Snackbar.make(binding.mainContainer, s, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.tinted_icon_color));
            snackbar.show();
        }));
    }

    /**
     * Links DrawerLayout and the view model's ObservableBoolean in both directions; the
     * AtomicBoolean is true only while a drawer callback writes the observable.
     */
    private void setupDrawer(DrawerLayout drawerLayout) {
        // Keeps the listener's own state updates from being echoed back to the drawer
        AtomicBoolean drawerStateChanging = new AtomicBoolean(false);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The drawer is already open, so the flag makes the subscription below skip the
                // openDrawer call this write triggers.
                drawerStateChanging.set(true);
                getDrawer().set(true);
                drawerStateChanging.set(false);

                Fragment f = getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_TOC);
                if (f != null && f instanceof PlayerTableOfContentFragment) {
                    // One fragment serves both views; the flag decides which one the drawer shows
                    // this time.
                    if (mShowBookmarksOnOpen) {
                        ((PlayerTableOfContentFragment) f).showBookmarksOnDrawerOpened();
                    } else {
                        ((PlayerTableOfContentFragment) f).showToCOnDrawerOpened();
                    }
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawerStateChanging.set(true);
                getDrawer().set(false);
                drawerStateChanging.set(false);

                Fragment f = getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_TOC);
                // Reset so the next opening from the menu or bus shows the contents rather than
                // bookmarks.
                mShowBookmarksOnOpen = false;
                if (f != null && f instanceof PlayerTableOfContentFragment) {
                    ((PlayerTableOfContentFragment) f).onCloseDrawer();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The other direction: writes to the observable from the menu, back or Up handling, or
        // showBookmarksOnOpen move the drawer, unless they come from the callbacks above.
        viewModel.disposableObservables.add(
                RxUtils.toObservable(getDrawer()).subscribe(drawerOpened -> {
                    if (!drawerStateChanging.get()) {
                        if (drawerOpened) {
                            drawerLayout.openDrawer(DRAWER_TABLE_OF_CONTENT);
                        } else {
                            drawerLayout.closeDrawer(DRAWER_TABLE_OF_CONTENT);
                        }
                    }
                })
        );
    }

    @Subscribe
    public void OnOpenPlayerDrawerEvent(OpenPlayerDrawerEvent event) {
        // Opens the layout directly; the resulting onDrawerOpened then updates the observable.
        mBinding.drawer.openDrawer(Gravity.END|Gravity.RIGHT);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_player, menu);

        MenuItem tocItem = menu.findItem(R.id.action_table_of_content);
        if (tocItem != null) {
            // Hidden for sample and demo playback, where createSampleExtras and createDemoExtras
            // set the flag to false.
            tocItem.setVisible(mShowTOC);
        }
        // The view model receives the inflated menu as well.
        viewModel.onCreateOptionsMenu(menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {


        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; close the drawer or go back
                {
                    // Up first closes an open drawer through the observable, whose subscription
                    // closes the layout; only with the drawer closed does it navigate back.
                    ObservableBoolean obs = getDrawer();
                    if (obs.get()) {
                        obs.set(false);
                    } else {
                        mNavigationController.onBackPressed();
                    }
                }
                return true;
            case R.id.action_light_mode:
                // false selects light mode, true dark mode.
                viewModel.switchMode(false);
                return true;
            case R.id.action_dark_mode:
                viewModel.switchMode(true);
                return true;
            case R.id.action_table_of_content:
                // Toggling goes through the view model, so the drawer subscription moves the
                // layout.
                viewModel.toggleDrawer();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        ObservableBoolean drawerOpened = getDrawer();
        // Back closes an open drawer instead of leaving the screen.
        if (drawerOpened.get()) {
            drawerOpened.set(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when onCreate finished early because of missing extras or a failed view model.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public ObservableBoolean getDrawer() {
        return viewModel.getDrawer();
    }

    @Override
    public void showBookmarksOnOpen() {
        // Set before opening so onDrawerOpened, fired by the resulting drawer change, already sees
        // it and shows bookmarks.
        mShowBookmarksOnOpen = true;
        viewModel.getDrawer().set(true);
    }


    @Override
    public Subject<String> getSnackBarMessage() {
        return viewModel.getSnackBarMessageSubject();
    }
}
