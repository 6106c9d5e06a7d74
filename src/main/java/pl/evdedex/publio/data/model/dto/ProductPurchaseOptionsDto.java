/*
 * Purchase options of a product: buyable and prepayment flags, plus a nested price block with
 * current, original and minimum historical prices and a saving percent, all as floats.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class ProductPurchaseOptionsDto implements Serializable {

    private boolean buyable;
    private boolean prepayment;
    private Price price;

    public boolean isBuyable() {
        return this.buyable;
    }

    public boolean isPrepayment() {
        return this.prepayment;
    }

    public Price getPrice() {
        return this.price;
    }

    /**
     * An inner (non-static) class, so each Price instance holds a reference to an enclosing
     * ProductPurchaseOptionsDto and cannot be created without one.
     */
    public class Price implements Serializable {
        private float currentPrice;
        private float originalPrice;
        private float minHistoryPrice;
        private float savingPercent;

        public float getCurrentPrice() {
            return this.currentPrice;
        }

        public float getOriginalPrice() {
            return this.originalPrice;
        }

        public float getMinHistoryPrice() {
            return this.minHistoryPrice;
        }

        public float getSavingPercent() {
            return this.savingPercent;
        }
    }
}
