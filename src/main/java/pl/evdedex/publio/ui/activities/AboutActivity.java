/*
 * About screen that puts AboutFragment into the single-fragment container, and can show a long
 * snackbar with the fixed API address and the Firebase project id.
 */
package pl.evdedex.publio.ui.activities;

import android.os.Bundle;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.fragments.AboutFragment;

public class AboutActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mViewModel is created in BaseFragmentActivity.onCreate, so the title can only be set
        // after super.onCreate has run.
        mViewModel.setActivityTitle(getString(R.string.about__title));
        mNavigationController.replaceFragment(AboutFragment.newInstance());
    }

    public void showEnvSnack() {
        // The message is two lines, split by the newline, and is attached to the fragment
        // container view.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.fragment_container),
                String.format("API: %s\nFirebase id: %s", "https://api.example/", FirebaseApp.getInstance().getOptions().getProjectId()),
                BaseTransientBottomBar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.cloudyBlueDark));
        snackbar.show();
    }
}
