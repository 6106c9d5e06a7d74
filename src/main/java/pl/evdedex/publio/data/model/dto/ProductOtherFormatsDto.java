/*
 * Wraps the single related product that ProductDetailsDto exposes as its other formats.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class ProductOtherFormatsDto implements Serializable {
    private RelatedProductDto relatedProduct;

    public RelatedProductDto getRelatedProduct() {
        return this.relatedProduct;
    }
}
