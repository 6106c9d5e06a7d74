package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * Only getters exist and nothing here assigns cart, so it may be null.
 */
public class AddPromotionCodeToCartResponseDto implements Serializable {

    private CartDetailsDto cart;

    /**
     * This flag indicates that an "enlarge cart" promotion was removed from the cart.
     */
    private boolean removedEnlargeCartPromotion;

    public boolean isRemovedEnlargeCartPromotion() {
        return removedEnlargeCartPromotion;
    }

    public CartDetailsDto getCart() {
        return cart;
    }
}
