/*
 * Describes a full cart: current and original totals, item count, promotion codes, one-click
 * availability, the item list and a state string.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class CartDetailsDto implements Serializable {

    private float totalPrice;
    private float originalTotalPrice;

    /**
     * itemCount is stored apart from items, so nothing here keeps it equal to the list size.
     */
    private int itemCount;

    private List<String> promotionCodes;
    private boolean oneclickPaymentAvailable;

    /**
     * May be null; the getter returns this list itself, not a copy.
     */
    private List<CartItemDetailsDto> items;

    private String state;

    public CartDetailsDto() {
    }

    public String getState() {
        return state;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public float getOriginalTotalPrice() {
        return originalTotalPrice;
    }

    public int getItemCount() {
        return itemCount;
    }

    public boolean isOneclickPaymentAvailable() {
        return oneclickPaymentAvailable;
    }

    public List<CartItemDetailsDto> getItems() {
        return items;
    }

    public List<String> getPromotionCodes() {
        return promotionCodes;
    }
}
