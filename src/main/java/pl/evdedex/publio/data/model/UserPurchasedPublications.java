/*
 * Holds the list of purchased library entries, exposed through a getter only.
 */
package pl.evdedex.publio.data.model;

import java.util.List;

public class UserPurchasedPublications {

    private List<SimpleProductLibrary> products;

    public List<SimpleProductLibrary> getProducts() {
        return products;
    }
}
