/*
 * Dialog that collects a promo code through a data-bound view model. When the recalc button is
 * pressed with a non-empty code, it passes the code to an optional CloseListener and closes. The
 * view model is created anew in each onCreateView, so getModel returns null before the view
 * exists.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentAddPromocodeBinding;
import pl.evdedex.publio.ui.dialogs.PublioBaseDialog;
import pl.evdedex.publio.ui.viewmodel.AddPromocodeFragmentViewModel;

public class PromoCodeDialogFragment extends PublioBaseDialog {

    private AddPromocodeFragmentViewModel mViewModel;
    private FragmentAddPromocodeBinding mBinding;
    private CloseListener mListener;

    public void setCloseListener(CloseListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = new AddPromocodeFragmentViewModel();
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_add_promocode, container, false);
        setCancelable(true);

        mBinding.recalcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code leaves the dialog open. The listener is optional, but dismiss runs
                // whenever the code is non-empty.
                if (!mViewModel.getPromoCode().get().isEmpty()) {
                    if (mListener != null) {
                        mListener.onClosedAction(mViewModel.getPromoCode().get());
                    }
                    dismiss();
                }
            }
        });

        mBinding.setModel(mViewModel);
        return mBinding.getRoot();
    }

    public AddPromocodeFragmentViewModel getModel() {
        return mViewModel;
    }

    /**
     * Receives the entered code once, just before the dialog dismisses.
     */
    public interface CloseListener {
        void onClosedAction(String promoCode);
    }
}
