/*
 * Shows consent switches bound to a NotificationsStatusViewModel and applies the chosen agreements
 * when the dialog closes. Back presses and outside touches do not close it. The accept button
 * clears the view model's canceled flag and dismisses. onDismiss then calls ApplyAgreements, so
 * the flag is already cleared when the agreements are applied.
 */
package pl.evdedex.publio.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.DialogAgreementsStatusBindingImpl;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.viewmodel.NotificationsStatusViewModel;

public class ConsentAgreementDialog extends PublioBaseDialog {
    private NotificationsStatusViewModel viewModel;
    private DialogAgreementsStatusBindingImpl mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new NotificationsStatusViewModel((BaseActivity) getActivity());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_agreements_status, container, false);

        setCancelable(false);

        mBinding.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This has to come before dismiss, because onDismiss calls ApplyAgreements
                // straight away.
                viewModel.setCanceled(false);
                dismiss();
            }
        });

        mBinding.setViewModel(viewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The texts share the width beside the switches, so the window takes the screen's width
        // rather than wrapping its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whatever path led to it, and reads whatever state the switches
        // left in the view model.
        viewModel.ApplyAgreements();
    }
}
