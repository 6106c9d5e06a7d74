/*
 * Shows either a welcome screen or a session-expired screen, picked in onCreateView by a flag in
 * the arguments. Both layouts bind a welcome view model, and in the expired case the view model
 * also receives the login stored alongside the flag. The view model is released in onDestroy only
 * if a view was created.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentSessionExpiredBinding;
import pl.evdedex.publio.databinding.FragmentWelcomeBinding;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel;

public class WelcomeFragment extends BaseFragment {


    /**
     * Bundle key for the login used on the session-expired screen. It is written only together
     * with SESSION_EXPIRED.
     */
    private static final String SESSION_LOGIN = "SESSION_LOGIN";
    private static final String SESSION_EXPIRED = "SESSION_EXPIRED";
    private WelcomeFragmentViewModel viewModel;

    /**
     * Arguments are set only when sessionExpired is true, so a plain welcome fragment has none and
     * its login parameter is ignored.
     */
    public static WelcomeFragment newInstance(boolean sessionExpired, String login) {
        WelcomeFragment fragment = new WelcomeFragment();
        if (sessionExpired) {
            Bundle args = new Bundle();
            args.putBoolean(SESSION_EXPIRED, true);
            args.putString(SESSION_LOGIN,login);
            fragment.setArguments(args);

        }

        return fragment;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable final ViewGroup container,
            final Bundle savedInstanceState) {
        // A null bundle and a false flag both lead to the welcome layout.
        if (getArguments() != null && getArguments().getBoolean(SESSION_EXPIRED, false)) {
            // The login is whatever newInstance received and may be null.
            viewModel = new WelcomeFragmentViewModel(getBaseActivity(), getArguments().getString(SESSION_LOGIN));
            final FragmentSessionExpiredBinding binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_session_expired,
                    container,
                    false);
            binding.setWelcome(viewModel);
            return binding.getRoot();
        } else {
            final FragmentWelcomeBinding binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_welcome,
                    container,
                    false);
            viewModel = new WelcomeFragmentViewModel(getBaseActivity(), null);
            binding.setWelcome(viewModel);
            return binding.getRoot();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers destruction before onCreateView has assigned the view model.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
