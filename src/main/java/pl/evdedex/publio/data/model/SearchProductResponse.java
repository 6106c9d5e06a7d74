package pl.evdedex.publio.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of search results. A new instance is an empty page (no items, item count 0), which is
 * also what a failed search returns.
 */
public class SearchProductResponse {

    private Pagination pagination = new Pagination();
    private List<SimpleProduct> products = new ArrayList<>();

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public List<SimpleProduct> getProducts() {
        return products;
    }

    public void setProducts(List<SimpleProduct> products) {
        this.products = products;
    }
}
