/*
 * Holds a list of related product tiles with a hasMore flag; the package-private fields are read
 * through getters only.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class OtherProductsWithSameEntityDto implements Serializable {
    List<ProductTileDto> products;
    boolean hasMore;

    public List<ProductTileDto> getProducts() {
        return this.products;
    }

    public boolean isHasMore() {
        return this.hasMore;
    }
}
