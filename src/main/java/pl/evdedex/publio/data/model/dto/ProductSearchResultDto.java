/*
 * Search result with a total count stored separately from the list of product tiles; nothing here
 * keeps the two consistent.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class ProductSearchResultDto implements Serializable {
    private int totalResults;
    private List<ProductTileDto> publications;

    public int getTotalResults() {
        return this.totalResults;
    }

    public List<ProductTileDto> getPublications() {
        return this.publications;
    }
}
