/*
 * Asks the user to accept changed terms in a dialog that back presses and outside touches cannot
 * close. The view model gets the activity, this dialog and a result callback. Accepting goes
 * through viewModel.onAccept, and the dialog closes only when the view model reports true. The
 * cancel button closes it directly, and onStart forwards to the view model once the binding
 * exists.
 */
package pl.evdedex.publio.ui.dialogs;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.DialogAcceptNewTosBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.viewmodel.ChangeOfTermsViewModel;
import pl.evdedex.publio.utils.OnItemClick;

public class ChangeOfTermsDialog extends PublioBaseDialog {
    private ChangeOfTermsViewModel viewModel;
    private DialogAcceptNewTosBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        viewModel = new ChangeOfTermsViewModel((BaseActivity) this.getActivity(), this, new OnItemClick<Boolean>() {
            @Override
            public void onInvoked(Boolean result) {
                // A false result leaves the dialog open, so the user can accept again or cancel.
                if (result) {
                    ChangeOfTermsDialog.this.dismiss();
                }

            }
        });
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_accept_new_tos, container, false);
        this.setCancelable(false);

        // Without LinkMovementMethod, links in the label's text would be drawn but would not react
        // to taps.
        mBinding.contentLabel.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onAccept();
            }
        });

        mBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeOfTermsDialog.this.dismiss();
            }
        });
        mBinding.setViewModel(viewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // viewModel exists here because onCreateView always runs before onStart.
        viewModel.onStart();
    }
}
