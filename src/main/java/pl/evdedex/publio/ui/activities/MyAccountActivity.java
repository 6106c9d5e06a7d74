package pl.evdedex.publio.ui.activities;

import android.os.Bundle;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.fragments.UserAccountSettingsFragment;

/**
 * The title and fragment are set after super.onCreate, which creates mViewModel. The password
 * change and account removal screens replace the fragment in the same container.
 */
public class MyAccountActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel.setActivityTitle(getString(R.string.my_account__title));
        mNavigationController.replaceFragment(UserAccountSettingsFragment.newInstance());
    }
}
