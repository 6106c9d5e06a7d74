/*
 * Wraps a list of strings naming the added clipboard products; the getter returns that same list,
 * not a copy.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class AddedClipboardProductsResponseDto implements Serializable {
    List<String> addedProducts;


    public List<String> getAddedProducts() {
        return addedProducts;
    }
}
