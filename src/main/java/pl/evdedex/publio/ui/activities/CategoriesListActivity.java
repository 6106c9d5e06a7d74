/*
 * Categories screen: titles the single-fragment container and puts the categories list fragment in
 * it.
 */
package pl.evdedex.publio.ui.activities;

import android.os.Bundle;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.fragments.CategoriesListFragment;

public class CategoriesListActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which creates mViewModel.
        mViewModel.setActivityTitle(getString(R.string.categories_list__title));
        mNavigationController.replaceFragment(CategoriesListFragment.newInstance());
    }
}
