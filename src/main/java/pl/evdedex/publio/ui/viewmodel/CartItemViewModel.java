/*
 * Holds one shopping-cart line for data binding. setOrderItem copies a CartItemDetailsDto into
 * observable fields that layouts read, and from the item's section it works out the
 * View.GONE/VISIBLE flags and a placeholder drawable. The constructor only delegates to
 * setOrderItem. Because setOrderItem returns this and resets the busy, old-price, subtitle and
 * audiobook flags first, one instance can be rebound to another item. setIsBusy, setTitle,
 * setPosition and setOrderId change single values after binding.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.CartItemDetailsDto;

public class CartItemViewModel extends BaseViewModel {
    /**
     * productId and orderId both receive the item's id in setOrderItem. Only orderId can have its
     * whole observable replaced, through setOrderId.
     */
    private final ObservableInt productId = new ObservableInt(0);
    private final ObservableFloat currentPrice = new ObservableFloat(0);
    private final ObservableFloat price = new ObservableFloat(0);
    /**
     * isBusy and the other int flags hold View.GONE or View.VISIBLE, so a layout can bind them
     * straight to a view's visibility.
     */
    private final ObservableInt isBusy = new ObservableInt(View.GONE);
    private final ObservableInt isAudiobook = new ObservableInt(View.GONE);
    /**
     * Not final, because setOrderId replaces the observable object itself rather than its value.
     */
    private ObservableInt orderId = new ObservableInt(0);
    private final ObservableInt showOldPrice = new ObservableInt(View.GONE);
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableField<String> subTitle = new ObservableField<>("");
    private final ObservableInt subTitleVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> coverUrl = new ObservableField<>("");
    private final ObservableField<String> section = new ObservableField<>("");
    private final ObservableInt placeHolderResId = new ObservableInt(R.drawable.placeholder_ebooks);
    /**
     * Kept so getOrderItem can return the DTO this row was last bound to.
     */
    private CartItemDetailsDto mOrderItem;
    private String itemId;
    /**
     * Written only through setPosition; nothing in this class reads it.
     */
    private int position;

    public CartItemViewModel(CartItemDetailsDto orderItem, String section) {
        setOrderItem(orderItem, section);
    }

    public CartItemViewModel setOrderItem(CartItemDetailsDto orderItem, String section) {
        this.mOrderItem = orderItem;
        this.itemId = String.valueOf(orderItem.getId());
        this.productId.set(mOrderItem.getId());
        currentPrice.set(mOrderItem.getCurrentPrice());
        // A rebound item always starts with the busy indicator hidden.
        isBusy.set(View.GONE);
        price.set(mOrderItem.getOriginalPrice());
        orderId.set(orderItem.getId());
        title.set(mOrderItem.getTitle());
        coverUrl.set(mOrderItem.getCoverThumbnailUrl());
        this.section.set(section);
        // Float.compare is exact, so any difference shows the old price. For example, current
        // 19.99 against original 29.99 shows it, while equal prices hide it.
        if (Float.compare(mOrderItem.getCurrentPrice(), mOrderItem.getOriginalPrice()) != 0) {
            showOldPrice.set(View.VISIBLE);
        } else {
            showOldPrice.set(View.GONE);
        }
        // Reset before the switch so a row reused from an audiobook or magazine item does not keep
        // its badge or subtitle.
        subTitleVisibility.set(View.GONE);
        isAudiobook.set(View.GONE);
        // Switches on the DTO's own section enum. The section string argument only fills the
        // section field.
        switch (orderItem.getSection()) {
            case AUDIOBOOK:
                placeHolderResId.set(R.drawable.placeholder_audiobooks);
                isAudiobook.set(View.VISIBLE);
                break;
            case EMAGAZINE:
                placeHolderResId.set(R.drawable.placeholder_epress);
                // Joins title and issue label with " - ", so "Weekly" and "12" become "Weekly -
                // 12".
                title.set(mOrderItem.getTitle() + " - " + mOrderItem.getIssueLabel());
                // Cleared first, so it stays null when the magazine has no mutation, and
                // subTitleVisibility stays GONE. Other sections leave subTitle as it was, hidden
                // only by the GONE flag.
                subTitle.set(null);
                if (mOrderItem.getMutation() != null) {
                    subTitle.set(mOrderItem.getMutation().getName());
                    subTitleVisibility.set(View.VISIBLE);
                }
                break;
            // Every section other than audiobook and e-magazine gets the e-book placeholder.
            default:
                placeHolderResId.set(R.drawable.placeholder_ebooks);
                break;
        }
        // Returning this lets a caller rebind and use the instance in one expression.
        return this;
    }

    public ObservableFloat getCurrentPrice() {
        return currentPrice;
    }

    public ObservableFloat getPrice() {
        return price;
    }

    public ObservableInt getProductId() {
        return productId;
    }

    public ObservableInt getIsBusy() {
        return isBusy;
    }

    public void setIsBusy(int value) {
        isBusy.set(value);
    }

    public ObservableInt getOrderId() {
        return orderId;
    }

    public ObservableField<String> getSection() {
        return section;
    }

    public ObservableInt getShowOldPrice() {
        return showOldPrice;
    }

    public void setOrderId(ObservableInt orderId) {
        this.orderId = orderId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getCoverUrl() {
        return coverUrl;
    }

    /**
     * Always the same drawable whatever the section, unlike getPlaceHolderResId, which follows the
     * section.
     */
    public int getPlaceholder() {
        return R.drawable.product_placeholder;
    }

    public ObservableInt getPlaceHolderResId() {
        return placeHolderResId;
    }

    public String getItemId() {
        return itemId;
    }

    public ObservableField<String> getSubTitle() {
        return subTitle;
    }

    public ObservableInt getSubTitleVisibility() {
        return subTitleVisibility;
    }

    public CartItemDetailsDto getOrderItem() {
        return mOrderItem;
    }

    public ObservableInt getIsAudiobook() {
        return isAudiobook;
    }
}
