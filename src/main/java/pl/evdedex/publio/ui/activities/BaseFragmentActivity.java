/*
 * Hosts one fragment under a toolbar in a data-bound layout. Subclasses call super.onCreate first,
 * which creates mViewModel and sets up the action bar, then set their title on mViewModel and put
 * their fragment in through mNavigationController.
 */
package pl.evdedex.publio.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.ActivityBaseFragmentBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.viewmodel.BaseFragmentActivityViewModel;

/**
 * Single Fragment Container activity
 */
public class BaseFragmentActivity extends BaseActivity {

    /**
     * Packs the title under the private title key, for use as start extras.
     */
    public static Bundle createExtras(String title) {
        Bundle result = new Bundle();
        result.putString(BASE_FRAGMENT_TITLE, title);
        return result;
    }

    private static final String BASE_FRAGMENT_TYPE_NAME = "pl.evdedex.activity.base.fragment.type.name";
    private static final String BASE_FRAGMENT_TITLE = "pl.evdedex.activity.base.fragment.title";
    public BaseFragmentActivityViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityBaseFragmentBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_base_fragment);

        // The view model is stored and bound in one expression; subclasses rely on it being
        // non-null once super.onCreate returns.
        binding.setModel( mViewModel = new BaseFragmentActivityViewModel(this));

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // getSupportActionBar is non-null here because the toolbar was just installed; the
        // toolbar's own title is switched off, and subclasses pass their title to the view model
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/Home goes through the navigation controller's back handling, and any other item falls
        // through to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                mNavigationController.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
