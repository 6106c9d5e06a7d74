/*
 * Settings screen that sets the title on the base class's view model, then places a new
 * SettingsFragment through the navigation controller.
 */
package pl.evdedex.publio.ui.activities;

import android.os.Bundle;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.fragments.SettingsFragment;

public class SettingsActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel.setActivityTitle(getString(R.string.settings__title));
        mNavigationController.replaceFragment(SettingsFragment.newInstance());
    }
}
