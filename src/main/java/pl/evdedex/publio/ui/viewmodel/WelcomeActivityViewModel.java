/*
 * Attaches the welcome activity to its view model and adds no other behaviour.
 */
package pl.evdedex.publio.ui.viewmodel;

import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class WelcomeActivityViewModel extends BaseViewModel {

	public WelcomeActivityViewModel(BaseActivity activity) {
		setActivity(activity);
	}
}
