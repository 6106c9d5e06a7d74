/*
 * Contact screen: titles the single-fragment container and puts a new contact form fragment in it.
 */
package pl.evdedex.publio.ui.activities;

import android.os.Bundle;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.fragments.ContactFormFragment;

public class ContactFormActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which creates mViewModel.
        mViewModel.setActivityTitle(getString(R.string.contact_form_title));
        mNavigationController.replaceFragment(ContactFormFragment.newInstance());
    }


}
