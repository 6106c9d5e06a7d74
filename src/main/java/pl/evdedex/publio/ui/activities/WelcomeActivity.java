package pl.evdedex.publio.ui.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.ActivityWelcomeBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.fragments.LoginFragment;
import pl.evdedex.publio.ui.fragments.WelcomeFragment;
import pl.evdedex.publio.ui.viewmodel.WelcomeActivityViewModel;

/**
 * Entry screen for anonymous users: welcome (login, register, skip), the session-expired variant,
 * or the login form directly when the app asks a user to log in. Login, registration and the
 * Facebook result are handled by the fragments placed here.
 */
public class WelcomeActivity extends BaseActivity {

    private static final String EXTRA_START_SCREEN = "pl.evdedex.publio.Welcome.StartScreen";
    private static final String EXTRA_USER_NAME = "pl.evdedex.publio.Welcome.UserName";

    private static final int START_WELCOME = 0;
    private static final int START_LOGIN = 1;
    private static final int START_SESSION_EXPIRED = 2;

    private WelcomeActivityViewModel viewModel;

    /**
     * Opens the login form directly. It is shown on top of the screen that asked for the login,
     * so a successful login only closes this activity and returns there.
     */
    public static Bundle startLoginExtras() {
        Bundle result = new Bundle();
        result.putInt(EXTRA_START_SCREEN, START_LOGIN);
        return result;
    }

    /**
     * Opens the session-expired welcome, which offers to log in again as userName.
     */
    public static Bundle startSessionExpiredExtras(String userName) {
        Bundle result = new Bundle();
        result.putInt(EXTRA_START_SCREEN, START_SESSION_EXPIRED);
        result.putString(EXTRA_USER_NAME, userName);
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWelcomeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        viewModel = new WelcomeActivityViewModel(this);
        binding.setModel(viewModel);

        // The first fragment goes in without a back stack entry, so back from it leaves the
        // activity. On recreation the fragment manager restores the fragments.
        if (savedInstanceState == null) {
            mNavigationController.replaceFragment(createFirstFragment(getIntent().getExtras()));
        }
    }

    /**
     * Without extras the plain welcome screen is shown.
     */
    private Fragment createFirstFragment(Bundle extras) {
        int startScreen = extras == null ? START_WELCOME : extras.getInt(EXTRA_START_SCREEN, START_WELCOME);
        switch (startScreen) {
            case START_LOGIN:
                return LoginFragment.newInstance(true, null);
            case START_SESSION_EXPIRED:
                return WelcomeFragment.newInstance(true, extras.getString(EXTRA_USER_NAME));
            case START_WELCOME:
            default:
                return WelcomeFragment.newInstance(false, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
