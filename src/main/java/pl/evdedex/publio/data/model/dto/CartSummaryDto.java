/*
 * Short cart summary: item count, gross total price as a float and a state string, all read-only
 * here.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class CartSummaryDto implements Serializable {

    private int itemCount;
    private float totalPriceGross;
    private String state;

    public int getItemCount() {
        return itemCount;
    }

    public float getTotalPriceGross() {
        return totalPriceGross;
    }

    public String getState() {
        return state;
    }

}
