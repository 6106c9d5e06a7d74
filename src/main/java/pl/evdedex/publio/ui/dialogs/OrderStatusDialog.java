/*
 * Shows the payment status of an order in a window 80% of the screen wide and reports the outcome
 * to optional listeners. The four-argument constructor stores the payment title, cart id, order id
 * and cart value. onStart passes them to the view model, which onCreateView creates. On dismissal,
 * the dismiss listener gets the view model's payment check and current order status. On
 * cancellation, the cancel listener is called.
 */
package pl.evdedex.publio.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.DialogOrderStatusBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.viewmodel.OrderStatusDialogModel;

public class OrderStatusDialog extends PublioBaseDialog {
    private DialogOrderStatusBinding binding;
    private OrderStatusDialogModel viewModel;
    private String paymentTitle;
    private String cartId;
    private String mOrderId;
    private float mCartValue;

    private DismissListener dismissListener = null;
    private CancelListener cancelListener = null;

    /**
     * Leaves the title and ids null and the cart value at 0; the setters can fill only the title
     * and cart id.
     */
    public OrderStatusDialog() {
    }

    public OrderStatusDialog(String paymentTitle, String cartId, String orderId, float cartValue) {
        // Back presses and outside touches will not close this dialog.
        setCancelable(false);
        setPaymentTitle(paymentTitle);
        setCartId(cartId);
        mOrderId = orderId;
        mCartValue = cartValue;
    }

    public interface DismissListener {
        /**
         * isPaidWithAck comes from viewModel.isPaymentOK(), and orderStatus is the current value
         * of the view model's order status field.
         */
        public void onDismiss(boolean isPaidWithAck, String orderStatus);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface CancelListener {
        public void onCancel();
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new OrderStatusDialogModel((BaseActivity) getActivity());

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_order_status, container, false);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called again each time the dialog comes back to the foreground, with the same four
        // values every time.
        viewModel.onStart(paymentTitle, cartId, mOrderId, mCartValue);
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // For example, a screen 1080 pixels wide gives 1080 * 0.8 = 864, and the int cast
                // drops any fraction.
                int width = (int) (metrics.widthPixels * 0.8);

                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;

                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            // Reads the view model at dismissal time, so the listener sees the last status it
            // reached.
            dismissListener.onDismiss(viewModel.isPaymentOK(), viewModel.getOrderStatus().get());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public void setPaymentTitle(String paymentTitle) {
        this.paymentTitle = paymentTitle;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }
}
