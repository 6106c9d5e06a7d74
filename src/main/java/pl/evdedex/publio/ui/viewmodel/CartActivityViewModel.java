/*
 * Drives the cart screen. It loads cart details through the cart controller when a refresh token
 * and a cart id exist, then fills the observable totals, the visibility flags and the recycler
 * adapter with promo-code rows followed by items sorted by title. A network-availability stream,
 * handled one second late, clears the cart and shows a status message when the connection drops,
 * and reloads when it returns while that status is shown. onStartData hands the loaded cart to one
 * subscriber through notifySingle, which fires when both the cart and the subscriber are present,
 * whichever arrives second. Buying fetches the cart's payment methods and completes a free cart
 * directly; otherwise it offers a method dialog that opens the confirmation screen, and promo
 * codes are entered in a dialog fragment and posted to the API.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.NoInternetConnectionException;
import pl.evdedex.publio.data.errors.ErrorHandler;
import pl.evdedex.publio.data.managers.CartController;
import pl.evdedex.publio.data.managers.NetworkingManager;
import pl.evdedex.publio.data.managers.PaymentsController;
import pl.evdedex.publio.data.model.dto.BasicErrorDto;
import pl.evdedex.publio.data.model.dto.CartDetailsDto;
import pl.evdedex.publio.data.model.dto.CartItemDetailsDto;
import pl.evdedex.publio.data.model.dto.PromotionCodeRequestDto;
import pl.evdedex.publio.databinding.ActivityCartSectionBinding;
import pl.evdedex.publio.ui.activities.BuyConfirmationActivity;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.CartItemsAdapter;
import pl.evdedex.publio.ui.fragments.PromoCodeDialogFragment;
import pl.evdedex.publio.utils.DialogUtils;

import retrofit2.HttpException;
import retrofit2.Response;

public class CartActivityViewModel extends BaseViewModel {

    /**
     * Read from the user manager at construction and again on every getCartData. onBuyClick uses
     * this cached value, while runConfirmPurchase and applyPromoCode read the user manager
     * directly.
     */
    @Nullable
    private String cartId = null;

    /**
     * Price after discounts, taken from the cart's getTotalPrice; it is also the amount handed to
     * the confirmation screen.
     */
    private final ObservableFloat totalCurrentPrice = new ObservableFloat(0f);
    /**
     * Price before discounts; updateCartData compares it with totalCurrentPrice to decide whether
     * the old price is shown.
     */
    private final ObservableFloat totalPrice = new ObservableFloat(0f);
    private final ObservableInt oldPriceVisibility = new ObservableInt(View.GONE);
    /**
     * Cleared to "" after a promo code is applied successfully.
     */
    private final ObservableField<String> promoCode = new ObservableField<>("");
    /**
     * Codes from the last cart load; resetCartDetails replaces it with a fresh empty list rather
     * than clearing the old one.
     */
    private List<String> cartPromoCodes = new ArrayList<>();

    public ObservableFloat getTotalCurrentPrice() {
        return totalCurrentPrice;
    }

    public ObservableFloat getTotalPrice() {
        return totalPrice;
    }

    public int getCoverHeight() {
        return mCoverHeight;
    }

    public int getCoverWidth() {
        return mCoverWidth;
    }

    /**
     * VISIBLE only while getCartDetails is in flight; both the success and the error path set it
     * back to GONE.
     */
    private final ObservableInt refreshing = new ObservableInt(View.GONE);
    /**
     * Also read as a flag: the availability subscriber reloads the cart only while this is
     * VISIBLE, that is, while an offline or load-error message is showing.
     */
    private final ObservableInt statusVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> statusText = new ObservableField<>("");
    private final ObservableInt cartListVisibility = new ObservableInt(View.GONE);
    private final ObservableInt cartListEmptyVisibility = new ObservableInt(View.GONE);
    private final ObservableInt buyProgressVisibility = new ObservableInt(View.GONE);

    /**
     * Set on the first onStart; later calls return early.
     */
    private boolean started;

    @Inject
    PaymentsController mPaymentsController;
    @Inject
    CartController mCartController;
    @Inject
    Gson mGson;
    @Inject
    NetworkingManager mNetworkingManager;

    private final ActivityCartSectionBinding mBinding;
    /**
     * Holds a loaded cart until notifySingle delivers it. It is cleared after delivery and in
     * onDestroy, so it is non-null only between a load and its delivery.
     */
    private CartDetailsDto mCartItems;

    private final int mCoverWidth;
    private final int mCoverHeight;

    /**
     * Injection must run before the user manager and the networking manager are read below,
     * because both are injected fields.
     */
    public CartActivityViewModel(BaseActivity activity, ActivityCartSectionBinding binding) {
        super();
        setActivity(activity);
        mBinding = binding;

        PublioAgoraApplication.getComponent(mBaseActivity).inject(CartActivityViewModel.this);

        cartId = mUserManager.getCartId();

        // Cover size is fixed: height 80, width (int) (80 * 0.65f) = 52.
        mCoverHeight = 80;
        mCoverWidth = (int) (mCoverHeight * 0.65f);

        // Each availability change is handled 1000 ms later on the main thread, because it writes
        // observables bound to the view. The subscription is kept in disposableObservables with
        // the other subscriptions.
        disposableObservables.add(mNetworkingManager
                .getAvailabilityChanged()
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(internetAvailable -> {
                    // Offline: the cart is cleared first, because resetCartDetails hides the
                    // status view; the message is set and shown afterwards.
                    if (!internetAvailable) {
                        resetCartDetails();
                        statusText.set(mBaseActivity.getString(R.string.alert_internet_connection_error__description));
                        statusVisibility.set(View.VISIBLE);
                    } else if (statusVisibility.get() == View.VISIBLE) {
                        getCartData();
                    }
                }));
    }

    public ObservableInt getStatusVisibility() {
        return statusVisibility;
    }

    public ObservableField<String> getStatusText() {
        return statusText;
    }

    public ObservableInt getCartListVisibility() {
        return cartListVisibility;
    }

    public ObservableInt getCartListEmptyVisibility() {
        return cartListEmptyVisibility;
    }

    public ObservableInt getRefreshing() {
        return refreshing;
    }

    public ObservableInt getOldPriceVisibility() {
        return oldPriceVisibility;
    }

    public ObservableInt getBuyProgressVisibility() {
        return buyProgressVisibility;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops a cart that has not been delivered, so it is not kept after destroy.
        mCartItems = null;
    }

    public void onStart() {
        if (started) {
            return;
        }
        started = true;
    }

    /**
     * Clears the totals and hides every section, status included. Callers that want a message or
     * the empty view must set it afterwards. oldPriceVisibility and the adapter contents are left
     * unchanged.
     */
    public void resetCartDetails() {
        totalPrice.set(0f);
        totalCurrentPrice.set(0f);
        cartPromoCodes = new ArrayList<>();

        cartListVisibility.set(View.GONE);
        cartListEmptyVisibility.set(View.GONE);
        refreshing.set(View.GONE);
        statusVisibility.set(View.GONE);
    }

    public void setCartItems(CartDetailsDto cartDetailsDto) {
        mCartItems = cartDetailsDto;
        refreshViewVisibility();

        // If onStartData's Single is already subscribed, this delivers the cart to it now;
        // otherwise the cart waits in mCartItems.
        notifySingle();
    }

    /**
     * A null or empty cart pushes false to the cart controller's hasItems and shows the empty
     * view. A non-empty cart shows the list but does not hide the empty view; getCartData's reset
     * does that beforehand.
     */
    public void refreshViewVisibility() {
        if (mCartItems != null && mCartItems.getItems().size() > 0) {

            cartListVisibility.set(View.VISIBLE);
        } else {
            cartListVisibility.set(View.GONE);
            mCartController.getHasItems().onNext(false);
            cartListEmptyVisibility.set(View.VISIBLE);
        }
    }

    /**
     * Success handler for both a cart load and a promo-code apply. A cart with a non-null item
     * list updates the totals and is stored for delivery; a cart without one resets the screen to
     * the empty state. The adapter is refilled in both cases.
     */
    public void updateCartData(CartDetailsDto cart) {
        refreshing.set(View.GONE);
        statusVisibility.set(View.GONE);

        if (cart.getItems() != null) {
            cartPromoCodes = cart.getPromotionCodes();
            totalPrice.set(cart.getOriginalTotalPrice());
            totalCurrentPrice.set(cart.getTotalPrice());
            // Float.compare treats NaN as equal to itself. For example, original 49.99 and current
            // 39.99 differ, so the old price becomes VISIBLE; 20.0 and 20.0 hide it.
            if (Float.compare(totalPrice.get(), totalCurrentPrice.get()) != 0) {
                oldPriceVisibility.set(View.VISIBLE);
            } else {
                oldPriceVisibility.set(View.GONE);
            }
            setCartItems(cart);
        } else
        {
            // Reset hides everything first; refreshViewVisibility then shows the empty view if no
            // cart is held.
            resetCartDetails();

            refreshViewVisibility();
        }

        // Mixed list for the adapter: a CartPromoCodeViewModel for each code, in the server's
        // order, then the CartItemDetailsDto items.
        List<Object> items = new ArrayList<>();

        for (String promo : cart.getPromotionCodes()) {
            CartPromoCodeViewModel promoVM = new CartPromoCodeViewModel();
            promoVM.getCode().set(promo);
            items.add(promoVM);
        }

        List<CartItemDetailsDto> cartItems = cart.getItems();

        if (cartItems != null) {
            // Sorts the list returned by getItems in place, ignoring case; for example "beta" and
            // "Alpha" become "Alpha", "beta".
            Collections.sort(cartItems, (dto1, dto2) -> dto1.getTitle().compareToIgnoreCase(dto2.getTitle()));

            for (CartItemDetailsDto cartItem : cartItems) {
                items.add(cartItem);
            }
        }

        ((CartItemsAdapter)mBinding.cartRecyclerView.getAdapter()).updateItems(items);
    }

    /**
     * Does nothing for a user without a refresh token. Without a cart id it shows the empty state
     * instead of calling the controller.
     */
    public void getCartData() {
        if (mUserManager.getRefreshToken()!=null) {
            // Re-read each time, so a cart id saved or cleared elsewhere since construction is
            // picked up.
            cartId = mUserManager.getCartId();

            if(cartId != null) {
                resetCartDetails();

                refreshing.set(View.VISIBLE);

                disposableObservables.add(mCartController
                        .getCartDetails(cartId)
                        .subscribe(this::updateCartData,
                                e -> {
                                    // The spinner is hidden before the message is set;
                                    // handleCartLoadError then shows the status view.
                                    refreshing.set(View.GONE);
                                    handleCartLoadError(e);
                                }));
            } else {
                resetCartDetails();

                refreshViewVisibility();
            }
        }
    }

    /**
     * Subscriber waiting for the first cart; set in subscribeActual and cleared by notifySingle
     * after delivery.
     */
    private SingleObserver<? super CartDetailsDto> mStartDataObserver;

    /**
     * Starts a load, then returns a Single that completes with the cart once both the load and the
     * subscription have happened, in either order. The subscription's disposable is added to
     * disposableObservables.
     */
    public Single<CartDetailsDto> onStartData() {
        getCartData();

        return new Single<CartDetailsDto>() {

            @Override
            protected void subscribeActual(SingleObserver<? super CartDetailsDto> observer) {
                mStartDataObserver = observer;
                notifySingle();
            }
        }.doOnSubscribe(disposable -> disposableObservables.add(disposable));
    }

    private void notifySingle() {
        // Both must be present; clearing both afterwards makes each stored cart go to one
        // subscriber once.
        if (mStartDataObserver != null && mCartItems != null) {
            mStartDataObserver.onSuccess(mCartItems);
            mCartItems = null;
            mStartDataObserver = null;
        }
    }

    /**
     * Called by the payment-method dialog with the chosen method id, the first element of the pair
     * built in onBuyClick.
     */
    private void getPaymentMethod(Integer paymentMethod) {
        runConfirmPurchase(paymentMethod);
    }

    /**
     * Hides the buy progress and opens BuyConfirmationActivity with the user manager's cart id,
     * the chosen method and the current discounted total.
     */
    @AnyThread
    private void runConfirmPurchase(Integer paymentMethod) {
        buyProgressVisibility.set(View.GONE);
        mNavigationController.startActivityWithExtras(BuyConfirmationActivity.class, false,
                BuyConfirmationActivity.createSmallCartExtras(mUserManager.getCartId(), paymentMethod, totalCurrentPrice.get()));
    }

    private void showPromoCodeAlert() {
        PromoCodeDialogFragment fragment = new PromoCodeDialogFragment();
        // The code typed in the dialog is passed on to applyPromoCode when the fragment closes.
        fragment.setCloseListener(new PromoCodeDialogFragment.CloseListener() {
            @Override
            public void onClosedAction(String enteredCode) {
                applyPromoCode(enteredCode);
            }
        });
        fragment.show(mBaseActivity.getSupportFragmentManager(), "promoCode");
    }

    /**
     * Posts the code for the current cart. On success, the cart in the response is redrawn through
     * updateCartData. On failure, a 400 is decoded into a dialog, and anything without an API
     * response goes to the generic error handler.
     */
    private void applyPromoCode(String enteredCode) {
        PromotionCodeRequestDto promotionCodeRequest = new PromotionCodeRequestDto();
        promotionCodeRequest.setCode(enteredCode);

        disposableObservables.add(mApiManager
                .addPromotionCode(mUserManager.getCartId(), promotionCodeRequest)
                .subscribe(
                        response -> {
                            updateCartData(response.getCart());
                            promoCode.set("");
                        },
                        throwable -> {
                            // A null response means the failure carries no HTTP reply, so there is
                            // no body to parse.
                            Response apiResponse = ErrorHandler.getApiResponse(throwable);

                            if(apiResponse == null) {
                                handleErrorAsGeneric(throwable);
                                return;
                            }

                            // Only 400 replies are parsed. Their JSON body is read with Gson into
                            // BasicErrorDto, and its error code selects the dialog message.
                            if(apiResponse.code() == 400) {
                                BasicErrorDto errorBody = mGson.fromJson(
                                    apiResponse.errorBody().charStream(),
                                    BasicErrorDto.class
                                );

                                Log.e("Promo code", errorBody.getErrorCode());

                                // INVALID, TOO_LOW_TOTAL and ALREADY_ADDED map to string
                                // resources; any other code is shown as the raw message. Every
                                // dialog uses the unknown-error title.
                                switch(errorBody.getErrorCode()) {
                                    case "INVALID":
                                         new AlertDialog.Builder(mBaseActivity)
                                                .setTitle(R.string.alert_unknown_error__title)
                                                .setMessage(R.string.alert_promo_code_invalid)
                                                .setPositiveButton(R.string.all_alert_close, null)
                                                .show();

                                         break;
                                    case "TOO_LOW_TOTAL":
                                         new AlertDialog.Builder(mBaseActivity)
                                                .setTitle(R.string.alert_unknown_error__title)
                                                .setMessage(R.string.alert_promo_code_to_low)
                                                .setPositiveButton(R.string.all_alert_close, null)
                                                .show();
                                         break;
                                    case "ALREADY_ADDED":
                                        new AlertDialog.Builder(mBaseActivity)
                                                .setTitle(R.string.alert_unknown_error__title)
                                                .setMessage(R.string.alert_promo_code_already_added)
                                                .setPositiveButton(R.string.all_alert_close, null)
                                                .show();
                                        break;
                                    default:
                                        new AlertDialog.Builder(mBaseActivity)
                                                .setTitle(R.string.alert_unknown_error__title)
                                                .setMessage(errorBody.getErrorCode())
                                                .setPositiveButton(R.string.all_alert_close, null)
                                                .show();
                                }
                            }

                            // Runs for every failure that has an API response, including non-400
                            // replies, which show no dialog.
                            Log.e("Promo code", throwable.toString());
                }));
    }

    /**
     * Takes a View so the layout can bind it as a click handler; the view is not used.
     */
    public void onAddPromoCode(View view) {
        showPromoCodeAlert();
    }

    /**
     * Does nothing without a cached cart id. The buy progress stays visible until a method is
     * chosen, the dialog is cancelled, or an error arrives.
     */
    public void onBuyClick(View view) {
        if(cartId != null) {
            List<Pair<Integer, Integer>> availablePaymentMethods = new ArrayList<>();

            buyProgressVisibility.set(View.VISIBLE);
            disposableObservables.add(mApiManager
                                .getCartPaymentMethods(cartId)
                                .subscribe(
                                        cartPaymentMethodsDto -> {
                                            // Free cart: the purchase is completed directly,
                                            // without a method dialog. Dismissing the success
                                            // dialog clears the saved cart id and starts
                                            // MainActivity.
                                            if (cartPaymentMethodsDto.getFree()) {
                                                disposableObservables.add(mPaymentsController
                                                    .completeFreePurchase(cartId)
                                                    .subscribe(
                                                        freeOrderCompleteResponseDto -> {
                                                            new AlertDialog.Builder(mBaseActivity)
                                                                .setTitle(R.string.purchase__success_title)
                                                                .setMessage(R.string.purchase__success_message)
                                                                .setPositiveButton(R.string.all_alert_close, null)
                                                                .setOnDismissListener(
                                                                        dialogInterface -> {
                                                                            mUserManager
                                                                                .saveCartId(null);
                                                                            mNavigationController
                                                                                .startActivity(MainActivity.class, true);
                                                                        })
                                                                .show();
                                                        },
                                                        this::handleBuyError
                                                    )
                                                );
                                                // Returns so that a free cart never reaches the
                                                // method list.
                                                return;
                                            }
                                            // Each enabled method adds a pair of method id and
                                            // label resource, in the order quick, card, BLIK, bank
                                            // transfer. The ids 0, 3, 4 and 2 are passed unchanged
                                            // to getPaymentMethod. If no flag is set, an empty
                                            // list still goes to the dialog.
                                            if(cartPaymentMethodsDto.getOneclickCard()){
                                                availablePaymentMethods.add(Pair.create(0,R.string.payment_method__quick));
                                            }
                                            if(cartPaymentMethodsDto.getCard()){
                                                availablePaymentMethods.add(Pair.create(3,R.string.payment_method__card));
                                            }
                                            if(cartPaymentMethodsDto.getBlik()){
                                                availablePaymentMethods.add(Pair.create(4,R.string.payment_method__blik));
                                            }
                                            if(cartPaymentMethodsDto.getBankTransfer()){
                                                availablePaymentMethods.add(Pair.create(2,R.string.payment_method__bank_transfer));
                                            }
                                            showSelectPaymentMethodDialog(availablePaymentMethods);
                                        },
                                        this::handleBuyError
                                    )
                    );
        }
    }

    /**
     * Shared error path for both buy requests; the progress is hidden before the generic handling.
     */
    private void handleBuyError(Throwable e) {
        buyProgressVisibility.set(View.GONE);
        handleErrorAsGeneric(e);
    }

    /**
     * Chooses the status text: an offline message for NoInternetConnectionException, the HTTP
     * status code formatted into alert_cart_error for HttpException (for example 500), and a
     * generic message otherwise.
     */
    private void handleCartLoadError(Throwable e) {
        String errorMessage = mBaseActivity.getString(R.string.alert_unknown_error__message);

        if (e instanceof NoInternetConnectionException) {
            errorMessage = mBaseActivity.getString(R.string.alert_internet_connection_error__description);
        }
        else if (e instanceof HttpException) {
            HttpException ex = (HttpException) e;
            errorMessage = String.format(mBaseActivity.getString(R.string.alert_cart_error), ex.code());
        }

        statusText.set(errorMessage);
        statusVisibility.set(View.VISIBLE);
    }

    /**
     * The dialog calls getPaymentMethod with the chosen id, or onCancelPaymentMethod when it is
     * dismissed without a choice.
     */
    private void showSelectPaymentMethodDialog(List<Pair<Integer, Integer>> data) {
        DialogUtils
                .getPaymentMethodDialog(mBaseActivity, data, this::getPaymentMethod,
                        this::onCancelPaymentMethod)
                .show();
    }

    /**
     * Only hides the buy progress; the cart stays as it is.
     */
    private void onCancelPaymentMethod(Object v) {
        buyProgressVisibility.set(View.GONE);
    }

    public void onGoToShopClick(View view) {
        Bundle b = new Bundle();
        // The value is stored under this key for MainActivity and is opened with clear-top.
        b.putInt("pl.evdedex.publio.SHOP_SECTION", 121);
        mNavigationController.startActivityWithClearTopAndExtras(MainActivity.class, b);
    }

    public ObservableField<String> getPromoCode() {
        return promoCode;
    }
}
