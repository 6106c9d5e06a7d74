package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * One clipboard entry: a product type string, a buyable flag and the product tile itself, all
 * read-only here.
 */
public class ClipboardItemDto implements Serializable {
    private String productType;
    private boolean buyable;
    private ProductTileDto product;

    public boolean isBuyable() {
        return buyable;
    }
    public String getProductType() {
        return productType;
    }
    public ProductTileDto getProduct() {
        return product;
    }


}
