/*
 * Turns one ClipboardItemDto into observable fields that a list row can bind to: title, cover URL,
 * prices, visibility flags and a placeholder image. setOrderItem does all the work, and the
 * constructor calls it, so an instance can be refilled with another item and reused. It reads
 * every value from item.getProduct(), so both the item and its product must be non-null. A click
 * opens the product details screen for the stored item.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.ClipboardItemDto;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.ui.activities.ProductDetailsActivity;

public class ClipboardItemViewModel extends BaseViewModel {

    private ClipboardItemDto mOrderItem;
    /**
     * String form of the product-or-issue id, set together with productId in setOrderItem.
     */
    private String itemId;

    private ObservableInt productId = new ObservableInt(0);
    private ObservableFloat currentPrice = new ObservableFloat(0.0f);
    private ObservableFloat price = new ObservableFloat(0.0f);
    private ObservableFloat historyPrice = new ObservableFloat(0.0f);
    /**
     * Only stored and returned here; setOrderItem never changes it.
     */
    private int position;
    /**
     * Holds a View visibility constant, not a boolean, so a layout can bind it straight to
     * visibility.
     */
    private ObservableInt isBusy = new ObservableInt(View.GONE);
    private ObservableInt orderId = new ObservableInt(0);
    private ObservableInt showOldPrice = new ObservableInt(View.GONE);
    private ObservableInt showHistoryPrice = new ObservableInt(View.GONE);


    private ObservableField<String> title = new ObservableField<>("");
    private ObservableField<String> coverUrl = new ObservableField<>("");
    private ObservableField<String> section = new ObservableField<>("");
    private ObservableInt placeHolderResId = new ObservableInt(R.drawable.placeholder_ebooks);


    public ClipboardItemViewModel(ClipboardItemDto item, String section) {
        setOrderItem(item, section);
    }

    /**
     * Copies all values from the product into the observables and derives the two price flags and
     * the placeholder, then returns this so calls can be chained.
     */
    public ClipboardItemViewModel setOrderItem(ClipboardItemDto item, String section) {
        mOrderItem = item;
        itemId = String.valueOf(mOrderItem.getProduct().getProductOrIssueId());
        productId.set(mOrderItem.getProduct().getProductOrIssueId());
        currentPrice.set(mOrderItem.getProduct().getCurrentPrice());
        isBusy.set(View.GONE);
        price.set(mOrderItem.getProduct().getNormalPrice());
        historyPrice.set(mOrderItem.getProduct().getMinHistoryPrice());
        title.set(mOrderItem.getProduct().getTitle());
        coverUrl.set(mOrderItem.getProduct().getCoverThumbnailUrl(true));
        this.section.set(section);
        // Float.compare gives an exact comparison: current 19.99 and normal 29.99 makes the old
        // price VISIBLE, while equal prices hide it.
        if (Float.compare(mOrderItem.getProduct().getCurrentPrice(), mOrderItem.getProduct().getNormalPrice()) != 0) {
            showOldPrice.set(View.VISIBLE);
        } else {
            showOldPrice.set(View.GONE);
        }
        // The history price can only be visible when the old price is: a history price of -1 gives
        // GONE, and 0 or more copies showOldPrice.
        if (historyPrice.get() >= 0.0f) {
            showHistoryPrice.set(showOldPrice.get());
        } else {
            showHistoryPrice.set(View.GONE);
        }

        // Picks a placeholder by section: EMAGAZINE gets the press image, AUDIOBOOK the audiobook
        // image, and every other section the ebook image.
        switch (item.getProduct().getSection()) {
            case EMAGAZINE:
                placeHolderResId.set(R.drawable.placeholder_epress);
                String titleFromTitle = mOrderItem.getProduct().getTitle();
                title.set(titleFromTitle);
                break;
            case AUDIOBOOK:
                placeHolderResId.set(R.drawable.placeholder_audiobooks);
                break;
            default:
                placeHolderResId.set(R.drawable.placeholder_ebooks);
                break;
        }
        return this;
    }

    public ObservableFloat getCurrentPrice() {
        return currentPrice;
    }

    public ObservableFloat getPrice() {
        return price;
    }

    public ObservableFloat getHistoryPrice() {
        return historyPrice;
    }


    public ObservableInt getProductId() {
        return productId;
    }

    public ObservableInt getIsBusy() {
        return isBusy;
    }

    public void setIsBusy(int visible) {
        isBusy.set(visible);
    }

    public ObservableInt getOrderId() {
        return orderId;
    }

    public ObservableField<String> getSection() {
        return this.section;
    }

    public ObservableInt getShowOldPrice() {
        return showOldPrice;
    }

    public ObservableInt getShowHistoryPrice() {
        return showHistoryPrice;
    }


    /**
     * Replaces the observable object itself rather than its value, so anything still holding the
     * object from an earlier getOrderId call will not see later changes.
     */
    public void setOrderId(ObservableInt orderId) {
        this.orderId = orderId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int newPosition) {
        position = newPosition;
    }

    public void setTitle(final String text) {
        title.set(text);
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getCoverUrl() {
        return coverUrl;
    }


    public ObservableInt getPlaceHolderResId() {
        return placeHolderResId;
    }

    /**
     * Does nothing when no item is set; otherwise it starts ProductDetailsActivity with extras
     * built from the item's product.
     */
    public void onItemClick(final View v) {
        if (mOrderItem != null) {
            final ProductTileDto selectedItem = mOrderItem.getProduct();
            mNavigationController.startActivityWithExtras(
                    ProductDetailsActivity.class,
                    false,
                    ProductDetailsActivity.createExtras(selectedItem));
        }
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Returns one fixed drawable no matter which section is set, unlike placeHolderResId.
     */
    public int getPlaceholder() {
        return R.drawable.product_placeholder;
    }

    public ClipboardItemDto getOrderItem() {
        return mOrderItem;
    }
}
