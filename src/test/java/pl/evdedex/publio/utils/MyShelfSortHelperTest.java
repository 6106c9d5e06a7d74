package pl.evdedex.publio.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.utils.MyShelfSortHelper.SortField;
import pl.evdedex.publio.utils.MyShelfSortHelper.SortType;

@RunWith(RobolectricTestRunner.class)
public class MyShelfSortHelperTest {

    @Test
    public void shelfSortsUsedItemsFirstThenServerOrderOrByTitleOrDate() {
        SimpleProductLibrary zorza = item("Zorza", 1, null, false);
        SimpleProductLibrary lato = item("Łąka", 2, new Date(3000), true);
        SimpleProductLibrary las = item("las", 3, new Date(1000), false);
        las.setLastUsed(true);
        SimpleProductLibrary most = item("Most", 0, null, false);
        List<SimpleProductLibrary> items = Arrays.asList(zorza, lato, las, most);

        // Default: downloaded or recently used first, latest use on top; the rest in server order.
        assertEquals(Arrays.asList(lato, las, most, zorza), MyShelfSortHelper.sortItems(items, SortField.DEFAULT, SortType.ASCENDING));
        // Titles in Polish order, case ignored: "las" < "Łąka" < "Most" < "Zorza".
        assertEquals(Arrays.asList(las, lato, most, zorza), MyShelfSortHelper.sortItems(items, SortField.TITLE, SortType.ASCENDING));
        assertEquals(Arrays.asList(zorza, most, lato, las), MyShelfSortHelper.sortItems(items, SortField.TITLE, SortType.DESCENDING));
        // By last use, latest first; the input list is left as it was.
        List<SimpleProductLibrary> used = new ArrayList<>(Arrays.asList(las, lato));
        assertEquals(Arrays.asList(lato, las), MyShelfSortHelper.sortItems(used, SortField.DATE_LAST_USED, SortType.DESCENDING));
        assertEquals(Arrays.asList(las, lato), used);
    }

    private static SimpleProductLibrary item(String title, int apiOrder, Date lastUsed, boolean downloaded) {
        SimpleProductLibrary item = new SimpleProductLibrary();
        item.setTitle(title);
        item.setApiOrder(apiOrder);
        item.setLastUsedDate(lastUsed);
        item.setDownloaded(downloaded);
        return item;
    }
}
