/*
 * Routes the three buttons of the welcome screen. Login and registration each replace the current
 * fragment through the navigation controller, with the login fragment receiving the login passed
 * to the constructor, while skip starts MainActivity.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.fragments.LoginFragment;
import pl.evdedex.publio.ui.fragments.RegisterNewUserFragment;

public class WelcomeFragmentViewModel extends BaseViewModel {

	/**
	 * Kept only to be handed to LoginFragment.newInstance; nothing here changes it after
	 * construction.
	 */
	private String userLogin;

	public WelcomeFragmentViewModel(BaseActivity activity, String userLogin) {
		setActivity(activity);
		this.userLogin = userLogin;
	}

	public void onLoginButtonClick(View view) {
		mNavigationController.replaceFragment(LoginFragment.newInstance(userLogin), 1, true);
	}

	public void onRegisterButtonClick(View view) {
		mNavigationController.replaceFragment(RegisterNewUserFragment.newInstance(), 1, true);
	}

	public void onSkipButtonClick(View view) {
		mNavigationController.startActivity(MainActivity.class, true);
	}
}
