package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Product ids to check against the clipboard; the answer lists those already added.
 */
public class AddedClipboardProductsDto implements Serializable {
    private List<String> products;

    public List<String> getProducts() {
        return products;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }
}
