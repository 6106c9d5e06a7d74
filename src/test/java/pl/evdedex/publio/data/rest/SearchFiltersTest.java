package pl.evdedex.publio.data.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.observers.TestObserver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.evdedex.publio.data.model.SearchProductResponse;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.data.model.request.SearchProductData;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.ShopStandIn;
import pl.evdedex.publio.ui.viewmodel.BaseViewModel;

/** How a list's filters become the catalogue search's query, answered by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchFiltersTest {

    @BeforeClass
    public static void server() {
        ShopStandIn.start();
    }

    @Test
    public void filtersSectionLabelCategoryPeopleAndPressTitleNarrowTheSearch() {
        assertEquals(Arrays.asList(106, 111), ids(search().setSection(SearchProductData.Section.EBOOK).setLabel("FREE")));
        assertEquals(Arrays.asList(101, 103, 107), ids(search().setSection(SearchProductData.Section.EBOOK).setLabel("INPROMOTION")));
        // A label the server has no flag for filters nothing out.
        assertEquals(12, found(search().setSection(SearchProductData.Section.AUDIOBOOK).setLabel("PREMIERE")).getPagination().getItemCount());
        // A category includes its subcategories.
        assertEquals(Arrays.asList(204, 205, 206, 401, 405, 407), ids(search().setCategoryId("40")));
        assertEquals(Arrays.asList(104, 105, 203, 410), ids(search().setAuthor(503)));
        // A co-author is also a translator or a lector.
        assertEquals(Arrays.asList(107, 210), ids(search().setCoautor(510)));
        SearchProductData publisher = search();
        publisher.setPublisher("605");
        assertEquals(12, ids(publisher).size());
        // inOrder keeps the server's order, so the ids of press title 9001 must come back in
        // exactly this sequence under ADDED_DATE_DSC.
        assertEquals(Arrays.asList(304, 303, 302, 301), inOrder(search().setPressTitleId(9001).setSort(SortOption.ADDED_DATE_DSC)));
        assertEquals(Arrays.asList(206), ids(search().setKeyword("kruk morze")));
    }

    @Test
    public void pagesSplitTheResultsAndAFailedSearchIsAnEmptyPage() {
        // Eleven ebooks at five per page: pages 1 and 2 are full and share no id, and page 3 holds
        // the one left. setPage changes this same request, so every page keeps the section and
        // price sort.
        SearchProductData request = new SearchProductData(1, 5).setSection(SearchProductData.Section.EBOOK).setSort(SortOption.PRICE_ASC);
        SearchProductResponse first = found(request);
        List<Integer> page1 = ids(first.getProducts());
        List<Integer> page2 = ids(found(request.setPage(2)).getProducts());
        assertEquals(11, first.getPagination().getItemCount());
        assertEquals(5, page1.size());
        assertEquals(5, page2.size());
        assertTrue(page2.stream().noneMatch(page1::contains));
        assertEquals(1, ids(found(request.setPage(3)).getProducts()).size());

        // Page 0 fails, yet the failure arrives as a value: an empty page with an item count of
        // zero, not an error.
        SearchProductResponse failed = found(new SearchProductData(0, 5));
        assertEquals(0, failed.getPagination().getItemCount());
        assertTrue(failed.getProducts().isEmpty());
    }

    /**
     * Page 1 with 50 items, more than any filter here is expected to match, so the compared ids
     * are the whole result.
     */
    private static SearchProductData search() {
        return new SearchProductData(1, 50);
    }

    /** The ids found, smallest first. */
    private static List<Integer> ids(SearchProductData request) {
        List<Integer> ids = inOrder(request);
        ids.sort(null);
        return ids;
    }

    private static List<Integer> inOrder(SearchProductData request) {
        return ids(found(request).getProducts());
    }

    private static List<Integer> ids(List<SimpleProduct> products) {
        List<Integer> ids = new ArrayList<>();
        for (SimpleProduct product : products) {
            ids.add(product.getId());
        }
        return ids;
    }

    private static SearchProductResponse found(SearchProductData request) {
        // An anonymous subclass is made only to read its mApiManager field, the api the view
        // models use.
        ApiManagerInterface api = new BaseViewModel() {
        }.mApiManager;
        TestObserver<SearchProductResponse> answer = api.searchProduct(request).test();
        // waitUntil returns after 15000 ms even with no value, and assertValueCount then fails the
        // test if none came.
        AppDriver.waitUntil(() -> answer.valueCount() == 1, 15000);
        answer.assertValueCount(1);
        return answer.values().get(0);
    }
}
