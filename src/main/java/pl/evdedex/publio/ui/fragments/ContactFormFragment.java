/*
 * Shows the contact form by binding a ContactFormFragmentViewModel to the layout as its form. Each
 * onStart passes control to the view model's onStart.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentContactFormBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.ContactFormFragmentViewModel;

public class ContactFormFragment extends BaseFragment {

    private ContactFormFragmentViewModel mViewModel;

    /**
     * No arguments are set, and the fragment reads none.
     */
    public static ContactFormFragment newInstance() {
        ContactFormFragment fragment = new ContactFormFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        BaseActivity activity = getBaseActivity();

        // A new view model is built each time the view is created. onStart depends on it, and the
        // fragment lifecycle runs onCreateView before onStart.
        mViewModel = new ContactFormFragmentViewModel(activity);

        FragmentContactFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_form, container, false);
        binding.setForm(mViewModel);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        mViewModel.onStart();
    }
}
