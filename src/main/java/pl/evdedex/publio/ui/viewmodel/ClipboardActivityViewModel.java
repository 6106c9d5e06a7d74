/*
 * Backs the clipboard screen. The constructor injects its dependencies and then watches network
 * availability: losing the connection shows the connection message, and regaining it reloads the
 * list only while a status message is showing. listClipboardItems refreshes session tokens,
 * fetches the items, and either hands them to the RecyclerView adapter or turns the failure into
 * status text. Moving an item to the cart is tracked and then announced with either a dialog that
 * opens the cart or a snackbar. All screen state sits in observable fields read by the layout
 * binding.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.NoInternetConnectionException;
import pl.evdedex.publio.data.errors.ErrorHandler;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.NetworkingManager;
import pl.evdedex.publio.data.model.dto.ClipboardItemDto;
import pl.evdedex.publio.databinding.ActivityClipboardViewBinding;
import pl.evdedex.publio.ui.activities.CartSectionActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.ClipboardItemsAdapter;

import retrofit2.Response;

public class ClipboardActivityViewModel extends BaseViewModel  {
    private final ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    private final ObservableInt statusVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> statusText = new ObservableField<>("");
    private final ObservableBoolean isRefreshing = new ObservableBoolean(false);

    private final ActivityClipboardViewBinding mBinding;
    @Inject ClipboardManager mClipBoardManager;
    @Inject NetworkingManager mNetworkingManager;

    public  ClipboardActivityViewModel(BaseActivity activity, ActivityClipboardViewBinding binding) {
        mBaseActivity = activity;
        mBinding = binding;
        // Must run before the availability subscription below, because mNetworkingManager and the
        // base managers are injected fields and would be null before this call.
        PublioAgoraApplication.getComponent(mBaseActivity).inject(this);
        setActivity(mBaseActivity);
        // Each availability change is delayed by 1000 ms, then handled on the main thread. A
        // reconnect reloads only when a status message is visible, for example after an offline
        // notice or a failed load.
        disposableObservables.add(mNetworkingManager.getAvailabilityChanged().delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(available -> {
                    if (!available) {
                        emptyVisibility.set(View.VISIBLE);
                        statusVisibility.set(View.VISIBLE);
                        statusText.set(mBaseActivity.getString(R.string.alert_internet_connection_error__description));
                    } else {
                        if (statusVisibility.get() == View.VISIBLE) {
                            listClipboardItems();
                        }
                    }
                }));

    }

    public void listClipboardItems() {
        // Clears any earlier status first. When no user is logged in, only the log-in message is
        // shown and no request is made.
        statusVisibility.set(View.GONE);
        emptyVisibility.set(View.GONE);
        if (mUserManager.getLatestUserLoggedIn()) {
            isRefreshing.set(true);
            // Tokens are refreshed before the item request. observeOn sits before flatMap, so it
            // sets where the request is started; the items arrive on whatever thread that request
            // emits on.
            disposableObservables.add(mSessionManager.refreshAppTokens()
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap((sessionRefreshed) -> mApiManager.getClipboardItems())
                    .subscribe(clipboardItemDtos -> {
                                isRefreshing.set(false);
                                // The empty state counts only buyable items, but the adapter
                                // receives every item. For three items with none buyable, the
                                // empty message shows while all three are passed on.
                                List<ClipboardItemDto> buyables = new ArrayList<>();
                                for (ClipboardItemDto dto : clipboardItemDtos) {
                                    if (dto.isBuyable()) {
                                        buyables.add(dto);
                                    }
                                }
                                refreshEmptyVisibility(buyables);
                                updateItems(clipboardItemDtos);
                            }, error -> {
                                isRefreshing.set(false);
                                statusVisibility.set(View.VISIBLE);
                                // With no internet, the connection message is shown. Otherwise the
                                // API response decides: no response gives the unknown-error text,
                                // 401 gives the log-in text, and another code such as 500 is
                                // formatted into the unknown-error text. Every branch shows the
                                // empty view.
                                if (error instanceof NoInternetConnectionException) {
                                    statusText.set(mBaseActivity.getString(R.string.alert_internet_connection_error__description));
                                    setEmptyVisibility(View.VISIBLE);
                                } else {
                                    Response response = ErrorHandler.getApiResponse(error);
                                    if (response == null) statusText.set(mBaseActivity.getString(R.string.alert_unknown_error__message));
                                    else if (response.code() != 401) statusText.set(String.format(mBaseActivity.getString(R.string
                                            .alert_unknown_error__message_code), response.code()));
                                    else statusText.set(mBaseActivity.getString(R.string.clipboard_log_in));
                                    setEmptyVisibility(View.VISIBLE);
                                }
                            }
                    ));
        } else {
            statusText.set(mBaseActivity.getString(R.string.clipboard_log_in));
            setEmptyVisibility(View.VISIBLE);
        }
    }

    private void updateItems(List<ClipboardItemDto> items) {
        // Assumes the RecyclerView already holds a ClipboardItemsAdapter before the first load
        // finishes.
        ClipboardItemsAdapter adapter = (ClipboardItemsAdapter) mBinding.clipboardRecyclerView.getAdapter();
        adapter.updateItems(items);
    }

    public void refreshEmptyVisibility(List<ClipboardItemDto> items) {
        // Sets the status text but not statusVisibility, so whether the text shows depends on that
        // field.
        if (items.size() == 0) {
            setEmptyVisibility(View.VISIBLE);
            statusText.set(mBaseActivity.getString(R.string.brak_ulubionych_publikacji));
        } else {
            setEmptyVisibility(View.GONE);
        }
    }

    public void onItemMovedToCart(ClipboardItemDto clipboardItem, boolean showCartDialog) {
        // The product's bundle is sent to analytics before either kind of confirmation.
        Bundle bundle = clipboardItem.getProduct().getProductBundle();
        mAnalyticsManager.trackAddToCart(bundle);
        if (showCartDialog) {
            new AlertDialog.Builder(mBaseActivity)
                    .setTitle(R.string.action_favorites)
                    .setMessage(R.string.alert_favorite_item_moved_to_cart)
                    .setPositiveButton(R.string.button_go_to_cart, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The dialog opens the cart with true as the second argument, while
                            // onCartDetailsClick passes false.
                            ClipboardActivityViewModel.this.mNavigationController.startActivityWithExtras(CartSectionActivity.class,
                                    true, CartSectionActivity.createCartScreenExtras(mUserManager.getCartId()));
                        }
                    })
                    .setCancelable(true)
                    .create()
                    .show();
        } else {
            showSnackBar(R.string.alert_favorite_item_moved_to_cart);
        }
    }

    public void onCartDetailsClick(final View view) {
        mNavigationController.startActivityWithExtras(CartSectionActivity.class, false, CartSectionActivity.createCartScreenExtras(mUserManager.getCartId()));
    }

    private void showSnackBar(int resourceId) {
        // The snackbar is attached to the main container and given the positive colour as its
        // background.
        Snackbar snackbar = Snackbar.make(mBinding.mainContainer, mBaseActivity.getString(resourceId), Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(mBaseActivity.getResources().getColor(R.color.positive));
        snackbar.show();
    }

    public ObservableInt getEmptyVisibility() {
        return emptyVisibility;
    }

    public void setEmptyVisibility(int visibility) {
        emptyVisibility.set(visibility);
    }

    public ObservableInt getStatusVisibility() {
        return statusVisibility;
    }

    public ObservableField<String> getStatusText() {
        return statusText;
    }

    public ObservableBoolean getIsRefreshing() {
        return isRefreshing;
    }


    /**
     * Callbacks for events from the clipboard item list; the flag in onItemMovedToCart lines up
     * with the showCartDialog parameter of the view model's method of the same name.
     */
    public interface ItemsChangeListener {
        void onItemClicked(ClipboardItemDto clipboardItem);
        void onItemMovedToCart(ClipboardItemDto clipboardItem, boolean moveToCart);
        void onItemRemoved(List<ClipboardItemDto> items);
    }
}
