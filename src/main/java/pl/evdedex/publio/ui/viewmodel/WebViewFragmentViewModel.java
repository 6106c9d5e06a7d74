/*
 * Holds the busy-indicator visibility and the page title of a web view screen as observables. The
 * constructor injects dependencies through the application component before it attaches the
 * activity.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class WebViewFragmentViewModel extends BaseViewModel {
	/**
	 * Holds a View visibility constant rather than a boolean, and starts as GONE, so a busy state
	 * is shown by setting VISIBLE.
	 */
	private ObservableInt isBusy = new ObservableInt(View.GONE);
	private ObservableField<String> pageTitle = new ObservableField<>("");

	public WebViewFragmentViewModel(BaseActivity activity) {
		PublioAgoraApplication.getComponent(activity).inject(this);
		setActivity(activity);
	}

	/* Observables */
	public ObservableInt getIsBusy() {
		return isBusy;
	}

	public void setIsBusy(int isBusy) {
		this.isBusy.set(isBusy);
	}

	public ObservableField<String> getPageTitle() {
		return pageTitle;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle.set(pageTitle);
	}

	public void start() {
	}
}
