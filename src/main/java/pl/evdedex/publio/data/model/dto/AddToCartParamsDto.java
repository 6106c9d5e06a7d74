/*
 * Holds the parameters of an add-to-cart request: which product and mutation, which cart, and
 * booleans that steer how the request is handled. Callers fill it through setters and read it back
 * through getters. The class declares no constructor, so every field starts null or false until a
 * setter runs.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class AddToCartParamsDto implements Serializable {


    private String productId;
    private String mutationId;
    private String cartId;
    /**
     * Together with forceAddIfInLibrary, these match by name the ALREADY_IN_CART and
     * ALREADY_IN_LIBRARY codes in BasicErrorDto.
     */
    private boolean forceAddIfInCart;
    private boolean forceAddIfInLibrary;
    private boolean fromClipboard;
    private boolean fromRecommendation;
    /**
     * The field keeps a lowercase "c", while its accessors are setOneClickPurchase and
     * isOneClickPurchase, so anything that matches by field name sees oneclickPurchase.
     */
    private boolean oneclickPurchase;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setMutationId(String mutationId) {
        this.mutationId = mutationId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setForceAddIfInCart(boolean forceAddIfInCart) {
        this.forceAddIfInCart = forceAddIfInCart;
    }

    public void setForceAddIfInLibrary(boolean forceAddIfInLibrary) {
        this.forceAddIfInLibrary = forceAddIfInLibrary;
    }

    public void setFromClipboard(boolean fromClipboard) {
        this.fromClipboard = fromClipboard;
    }

    public void setFromRecommendation(boolean fromRecommendation) {
        this.fromRecommendation = fromRecommendation;
    }

    public void setOneClickPurchase(boolean oneclickPurchase) {
        this.oneclickPurchase = oneclickPurchase;
    }

    public String getProductId() {
        return productId;
    }

    public String getMutationId() {
        return mutationId;
    }

    public String getCartId() {
        return cartId;
    }

    public boolean isForceAddIfInCart() {
        return forceAddIfInCart;
    }

    public boolean isForceAddIfInLibrary() {
        return forceAddIfInLibrary;
    }

    public boolean isFromClipboard() {
        return fromClipboard;
    }

    public boolean isFromRecommendation() {
        return fromRecommendation;
    }

    public boolean isOneClickPurchase() {
        return oneclickPurchase;
    }

}
