/*
 * Wraps a list of product tiles; the getter returns the stored list, which may be null.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class AuthorOtherProductsDto implements Serializable {
    private List<ProductTileDto> products;

    public List<ProductTileDto> getProducts() {
        return products;
    }
}
