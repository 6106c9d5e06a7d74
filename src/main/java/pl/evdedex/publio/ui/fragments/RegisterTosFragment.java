/*
 * Terms-of-service step of registration. It binds a RegisterTosViewModel to its layout, gives the
 * view model the scroll view, and routes clicks on links in three text views to the terms or
 * privacy screens by keywords in the URL. Dagger injects the navigation controller in onAttach,
 * before the view is built, and onStart forwards to the view model created in onCreateView.
 */
package pl.evdedex.publio.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentLoginRegisterTosBinding;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.helpers.UrlSpanMovementMethod;
import pl.evdedex.publio.ui.viewmodel.RegisterTosViewModel;
import pl.evdedex.publio.utils.NavigationController;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class RegisterTosFragment extends BaseFragment {

    @Inject
    protected NavigationController mNavigationController;
    private RegisterTosViewModel viewModel;

    public static RegisterTosFragment newInstance() {
        return new RegisterTosFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        PublioAgoraApplication.getComponent(context).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentLoginRegisterTosBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_register_tos, container, false);

        final RegisterTosViewModel model = new RegisterTosViewModel(getBaseActivity());
        viewModel = model;
        binding.setForm(viewModel);

        final UrlSpanMovementMethod movementMethod = new UrlSpanMovementMethod() {
            @Override
            public void onLinkClicked(final String url) {
                Logger.d("UrlSpanMovementMethod", url);
                // The two case-insensitive substring checks run independently, so one URL can open
                // both screens, and an unmatched URL is only logged.
                if (url.toLowerCase().contains("regulamin")) {
                    viewModel.showTermsOfService();
                }
                if (url.toLowerCase().contains("polityka")) {
                    viewModel.showPrivacyPolicy();
                }
            }
        };
        // All three text views share one movement method, so their links behave the same.
        binding.policyLabel.setMovementMethod(movementMethod);
        binding.policyTextView.setMovementMethod(movementMethod);
        binding.termsOfService.setMovementMethod(movementMethod);

        // Reassigned on every onCreateView, so the view model holds the current view's scroll
        // view.
        viewModel.scrollView = binding.scrollView;

        return binding.getRoot();

    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
