/*
 * Adds a cart id to the shared error fields of BasicErrorDto.
 */
package pl.evdedex.publio.data.model.dto;

public class AddToCartSuccessResponseErrorDto extends BasicErrorDto {
    private String cartId;

    public String getCartId() {
        return cartId;
    }
}
