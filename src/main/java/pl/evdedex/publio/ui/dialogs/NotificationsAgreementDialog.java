/*
 * Asks whether the user agrees to notifications, using the same view model type as the consent
 * dialog. Each button records the answer, clears the canceled flag and then dismisses. onDismiss
 * applies the agreements, so the answer is stored before it is used. Since the dialog is not
 * cancelable, these two buttons are the shown ways to close it.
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
import pl.evdedex.publio.databinding.DialogNotificationsStatusBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.viewmodel.NotificationsStatusViewModel;

public class NotificationsAgreementDialog extends PublioBaseDialog {
    private NotificationsStatusViewModel viewModel;
    private DialogNotificationsStatusBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new NotificationsStatusViewModel((BaseActivity) getActivity());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_notifications_status, container, false);

        setCancelable(false);

        mBinding.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept stores true and cancel stores false. Both clear the canceled flag, so
                // declining counts as an answer rather than a cancellation.
                viewModel.setAgreeForNotifications(true);
                viewModel.setCanceled(false);
                dismiss();
            }
        });

        mBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setAgreeForNotifications(false);
                viewModel.setCanceled(false);
                dismiss();
            }
        });

        mBinding.setViewModel(viewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after either button has set both values, because each button dismisses only as its
        // last step.
        viewModel.ApplyAgreements();
    }
}
