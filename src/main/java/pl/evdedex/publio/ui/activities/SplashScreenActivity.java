package pl.evdedex.publio.ui.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.fragments.SplashScreenFragment;

/**
 * Launcher screen. It is also started by push notifications (product extras), by the player
 * notification (an audiobook link as data) and by other apps sharing a PDF or EPUB (VIEW/SEND).
 * The fragment turns the launching intent into a deep link and picks the next screen.
 */
public class SplashScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splashscreen);
        // On recreation the fragment manager restores the fragment with its arguments.
        if (savedInstanceState == null) {
            mNavigationController.replaceFragment(SplashScreenFragment.createInstance(getIntent()));
        }
    }
}
