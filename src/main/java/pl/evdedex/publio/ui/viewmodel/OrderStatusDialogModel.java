/*
 * Drives a payment-status dialog. onStart shows the title and cart id, then subscribes to a stream
 * that queries the order status and re-queries every two seconds while it stays
 * WAITING_FOR_PAYMENT. Each emitted status updates the observable message, icon and icon
 * visibility, and sets paymentOK only for a confirmed payment. The subscription is held in
 * disposableObservables, and closeDialog disposes it, which is what stops a polling chain that is
 * still running. The activity given to the constructor supplies the strings and the fragment
 * manager.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.OrderStatusDto;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

/**
 * Dialog model that polls an order's payment status while it is WAITING_FOR_PAYMENT. It then shows
 * the outcome message, an icon and the close button.
 */
public class OrderStatusDialogModel extends BaseViewModel {

    private String orderId;
    private float cartValue;
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableField<String> cartId = new ObservableField<>("");
    private final ObservableField<String> orderStatus = new ObservableField<>("");
    private final ObservableInt statusIcon = new ObservableInt(R.drawable.payment_check_ok);
    private final ObservableInt statusIconVisibility = new ObservableInt(View.GONE);
    private final ObservableInt closeButtonVisibility = new ObservableInt(View.GONE);
    /**
     * True only while the latest emitted status is PAYMENT_CONFIRMED; it is reset to false on
     * every emission.
     */
    private boolean paymentOK;

    public boolean isPaymentOK() {
        return paymentOK;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus.set(orderStatus);
    }

    public ObservableField<String> getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId.set(cartId);
    }

    public OrderStatusDialogModel(BaseActivity mBaseActivity) {
        setActivity(mBaseActivity);
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public ObservableInt getStatusIconVisibility() {
        return statusIconVisibility;
    }

    public ObservableInt getCloseButtonVisibility() {
        return closeButtonVisibility;
    }

    public ObservableInt getStatusIcon() {
        return statusIcon;
    }

    public void onStart(String title, String cartId, String orderId, float cartValue) {
        setTitle(title);
        setCartId(cartId);
        this.orderId = orderId;
        this.cartValue = cartValue;

        // Emissions arrive in order. For example, WAITING, WAITING, PAYMENT_CONFIRMED shows the
        // awaiting message twice, then the success icon about four seconds plus request time after
        // the first response.
        disposableObservables.add(checkOrderPaymentStatus(orderId)
                .subscribe((OrderStatusDto orderStatusDto) -> {
                    orderStatus.set(orderStatusDto.getPaymentStatus());
                    paymentOK = false;
                    switch (orderStatusDto.getPaymentStatus()) {
                        case "PAYMENT_CONFIRMED":
                            statusIcon.set(R.drawable.payment_check_ok);
                            orderStatus.set("Płatność zakończona z sukcesem.");
                            paymentOK = true;
                            statusIconVisibility.set(View.VISIBLE);
                            break;

                        case "CANCELED":
                            orderStatus.set("Płatność anulowana.");
                            statusIcon.set(R.drawable.payment_canceled);
                            statusIconVisibility.set(View.VISIBLE);
                            break;

                        case "WAITING_FOR_PAYMENT":
                            orderStatus.set(mBaseActivity.getString(R.string.payment_awaiting_message));
                            statusIconVisibility.set(View.GONE);
                            break;

                        case "PAYMENT_REJECTED":
                            orderStatus.set("Płatność odrzucona.");
                            statusIcon.set(R.drawable.payment_canceled);
                            statusIconVisibility.set(View.VISIBLE);
                            break;

                        // Reached by unknown statuses and by NOT_FOUND, which
                        // checkOrderPaymentStatus emits when a status request fails. A failed
                        // request therefore shows "Błąd płatności." followed by NOT_FOUND on the
                        // next line.
                        default:
                            orderStatus.set(String.format("Błąd płatności.\n%s", orderStatusDto.getPaymentStatus()));
                            statusIcon.set(R.drawable.payment_report_problem);
                            statusIconVisibility.set(View.VISIBLE);
                    }
                    // Runs after every emission, including a WAITING_FOR_PAYMENT one, so the close
                    // button appears with the first response even while polling continues.
                    closeButtonVisibility.set(View.VISIBLE);
                }, e->{
                    statusIcon.set(R.drawable.payment_report_problem);
                    statusIconVisibility.set(View.VISIBLE);
                    orderStatus.set("FAILED");
                    closeButtonVisibility.set(View.VISIBLE);
                })
        );
    }

    /**
     * Called with the order id from onStart. Each call immediately resets the message to "awaiting"
     * and hides the icon. This runs while the next stream is being built, before its request is
     * made.
     */
    private Observable<OrderStatusDto> checkOrderPaymentStatus(String orderID) {
        orderStatus.set(mBaseActivity.getString(R.string.payment_awaiting_message));
        statusIconVisibility.set(View.GONE);

        // Each recursion level has its own onErrorResumeNext, so a failure on a later poll ends
        // the chain with one NOT_FOUND status after the statuses already emitted. Every status
        // other than WAITING_FOR_PAYMENT emits a single value and completes.
        return mApiManager.getOrderStatus(orderID).toObservable()
                .flatMap((OrderStatusDto orderStatusDto) -> {
                    switch (orderStatusDto.getPaymentStatus()) {
                        case "PAYMENT_CONFIRMED":
                            return Single.just(orderStatusDto).toObservable();

                        case "CANCELED":
                            return Single.just(orderStatusDto).toObservable();

                        // The delay applies to the emission, so the waiting status reaches the
                        // subscriber two seconds after its response. concatWith subscribes to the
                        // nested stream only after that delayed value completes.
                        case "WAITING_FOR_PAYMENT":
                            // poll again after a short delay until the status changes
                            return Single.just(orderStatusDto)
                                    .delay(2, TimeUnit.SECONDS)
                                    .toObservable()
                                    .concatWith(checkOrderPaymentStatus(orderID));

                        case "PAYMENT_REJECTED":
                            return Single.just(orderStatusDto).toObservable();

                        default:
                            return Single.just(orderStatusDto).toObservable();
                    }
                })
                .onErrorResumeNext(error->{
                    // The replacement status carries only the NOT_FOUND payment status; no other
                    // field is set here.
                    OrderStatusDto mErrorStatus = new OrderStatusDto();
                    mErrorStatus.setPaymentStatus("NOT_FOUND");
                    return Single.just(mErrorStatus).toObservable();
                });
    }

    /**
     * Disposing stops any pending delay or nested poll. If no fragment has the tag
     * PaymentStatusDialog, nothing is disposed or dismissed and polling continues.
     */
    public void closeDialog(View view) {
        FragmentManager fm = mBaseActivity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("PaymentStatusDialog");
        if (fragment != null) {
            disposableObservables.dispose();
            // The cast requires the fragment found under that tag to be a DialogFragment.
            DialogFragment df = (DialogFragment) fragment;
            df.dismiss();
        }
    }
}
