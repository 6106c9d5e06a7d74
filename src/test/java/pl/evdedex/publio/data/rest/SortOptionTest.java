/*
 * Checks each SortOption in two ways. sortSimpleProducts reorders a list fetched whole, in place.
 * getParam gives the sort key the server is asked for. The four products have titles, prices and
 * authors that give distinct orders, and ids() sorts a fresh copy, so every option starts from the
 * same received order.
 */
package pl.evdedex.publio.data.rest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.evdedex.publio.data.model.SimpleProduct;

/** The sort options: the server's sort parameter and the local sort of a list fetched whole (shop lists). */
@RunWith(RobolectricTestRunner.class)
public class SortOptionTest {

    @Test
    public void localSortsOrderByTitlePricePaidAuthorAndIdOrKeepTheServerOrder() {
        // The received order 7, 3, 12, 5 is what the server-ordered options below must leave as it
        // is.
        List<SimpleProduct> received = Arrays.asList(
                product(7, "popioły", 39.9f, 39.9f, "Katarzyna Lis"),
                product(3, "Cisza nad jeziorem", 34.9f, 24.9f, "Anna Nowicka"),
                product(12, "Przegląd Miejski", 7.99f, 4.99f, null),
                product(5, "Bajki na dobranoc", 0f, 0f, "jan Kruk"));

        // Bajki, Cisza, popioły, Przegląd. Case is ignored, so popioły comes before Przegląd ('o'
        // before 'r'); a case-sensitive order would put it last.
        assertEquals(Arrays.asList(5, 3, 7, 12), ids(SortOption.TITLE_ASC, received));
        assertEquals(Arrays.asList(12, 7, 3, 5), ids(SortOption.TITLE_DSC, received));
        // The price paid (promotional) counts, not the regular one.
        assertEquals(Arrays.asList(5, 12, 3, 7), ids(SortOption.PRICE_ASC, received));
        assertEquals(Arrays.asList(7, 3, 12, 5), ids(SortOption.PRICE_DSC, received));
        // A product without an author comes first, names compare without case.
        assertEquals(Arrays.asList(12, 3, 5, 7), ids(SortOption.AUTHOR_ASC, received));
        // The names compare as written (Anna, jan, Katarzyna), not by last name (Nowicka, Kruk,
        // Lis), although the server is asked for AUTHOR_LAST_NAME below. Descending puts the
        // product without an author last.
        assertEquals(Arrays.asList(7, 5, 3, 12), ids(SortOption.AUTHOR_DSC, received));
        assertEquals(Arrays.asList(3, 5, 7, 12), ids(SortOption.PRODUCTID_ASC, received));
        // The default option orders by id, largest first.
        assertEquals(Arrays.asList(12, 7, 5, 3), ids(SortOption.getDefault(), received));
        // These options leave the list in the received order.
        for (SortOption serverOrder : new SortOption[]{SortOption.VIEW_COUNT, SortOption.ADDED_DATE_ASC,
                SortOption.ADDED_DATE_DSC, SortOption.SCORE_ASC, SortOption.SCORE_DSC}) {
            assertEquals(Arrays.asList(7, 3, 12, 5), ids(serverOrder, received));
        }

        // Descending options ask the server for the reversed order of the same key.
        assertEquals("PRICE", SortOption.PRICE_ASC.getParam());
        assertEquals("-PRICE", SortOption.PRICE_DSC.getParam());
        assertEquals("-AUTHOR_LAST_NAME", SortOption.AUTHOR_DSC.getParam());
        assertEquals("-PUBLISHING_DATE", SortOption.ADDED_DATE_DSC.getParam());
        // VIEW_COUNT has only this form and asks for the highest count first.
        assertEquals("-VIEW_COUNT", SortOption.VIEW_COUNT.getParam());
        assertEquals("-SCORE", SortOption.SCORE_DSC.getParam());
    }

    private static List<Integer> ids(SortOption option, List<SimpleProduct> received) {
        // Sorting a copy leaves received, a fixed-size Arrays.asList list, unchanged for the next
        // option.
        List<SimpleProduct> list = new ArrayList<>(received);
        option.sortSimpleProducts(list);
        List<Integer> ids = new ArrayList<>();
        for (SimpleProduct product : list) {
            ids.add(product.getId());
        }
        return ids;
    }

    private static SimpleProduct product(int id, String title, float price, float paid, String author) {
        SimpleProduct product = new SimpleProduct();
        product.setId(id);
        product.setTitle(title);
        product.setPrice(price);
        product.setPromoPrice(paid);
        // Every author gets id 1, so only the name can decide the author order.
        product.setAuthors(author == null ? new ArrayList<>() : Arrays.asList(new SimpleProduct.Author(1, author)));
        return product;
    }
}
