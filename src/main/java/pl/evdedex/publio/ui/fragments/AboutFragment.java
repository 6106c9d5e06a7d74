/*
 * Shows the about screen by building an AboutFragmentViewModel on the hosting activity, binding it
 * to the inflated layout, and sending taps on links in the privacy text to that view model. The
 * view model lives from onCreateView until onDestroy, which tells it to release itself.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.evdedex.publio.databinding.FragmentAboutBinding;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.helpers.UrlSpanMovementMethod;
import pl.evdedex.publio.ui.viewmodel.AboutFragmentViewModel;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class AboutFragment extends BaseFragment {

	AboutFragmentViewModel viewModel;

	public AboutFragment() {
		// Required empty public constructor
	}

	public static AboutFragment newInstance() {
		AboutFragment fragment = new AboutFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This is created here rather than in onCreate, so the field stays null until the first
		// view is built, and onDestroy expects it to be set.
		viewModel = new AboutFragmentViewModel(getBaseActivity());
		final FragmentAboutBinding dataBinding =
				FragmentAboutBinding.inflate(inflater, container, false);
		dataBinding.setData(viewModel);

		dataBinding.privacyText.setMovementMethod(new UrlSpanMovementMethod() {
			@Override
			public void onLinkClicked(String url) {
				Logger.d("UrlSpanMovementMethod", url);
				// Only URLs whose lowercase form contains "polityka" open the policy. This handler
				// just logs any other link.
				if (url.toLowerCase().contains("polityka")) {
                    viewModel.showPrivacyPolicy();
				}
			}
		});

		return dataBinding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		viewModel.onDestroy();
	}
}
