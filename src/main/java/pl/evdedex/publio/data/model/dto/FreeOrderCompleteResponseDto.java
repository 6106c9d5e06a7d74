/*
 * Adds a read-only order confirmation path to the fields inherited from BasicErrorDto.
 */
package pl.evdedex.publio.data.model.dto;

public class FreeOrderCompleteResponseDto extends BasicErrorDto {

    private String orderConfirmationPath;

    public String getOrderConfirmationPath() {
        return this.orderConfirmationPath;
    }
}
