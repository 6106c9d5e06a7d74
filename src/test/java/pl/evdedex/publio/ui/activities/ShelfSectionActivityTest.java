/*
 * Logs into the shelf and works through its sections against the test server, waiting through
 * ShelfSteps until the expected titles or texts appear within ShelfSteps.TIMEOUT. The first test
 * covers listing, search, sorting that is kept for the next visit, and pull-to-refresh. The second
 * downloads an item, checks how it is merged with the server's library and kept when offline, then
 * marks every item and removes them.
 */
package pl.evdedex.publio.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.ConnectivityManager;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.PlayerSteps;
import pl.evdedex.publio.testing.ShelfSteps;

@RunWith(RobolectricTestRunner.class)
public class ShelfSectionActivityTest {

    /**
     * The library request line, used to count fetches in the server log so a refresh can be told
     * apart from a cached list.
     */
    private static final String LIBRARY = "GET /rest/v3/user/library/publications";

    /**
     * Audiobooks and e-books list their own titles; search, sorting and refresh all act on the
     * e-book section.
     */
    @Test
    public void sectionsListTheLibraryAndSearchSortAndRefreshIt() {
        MainActivity main = ShelfSteps.logInToShelf();
        Activity audiobooks = ShelfSteps.openSection(main, "Audiobooki");
        ShelfSteps.awaitTitles(audiobooks, "Bajki na dobranoc", "Cisza nad jeziorem");
        ShelfSteps.back(audiobooks, main);

        // E-books, newest purchase first.
        Activity ebooks = ShelfSteps.openSection(main, "E-booki");
        ShelfSteps.awaitTitles(ebooks, "Dom pod kasztanami", "Noc w Starym Mieście", "Cisza nad jeziorem");

        // Searching asks the server for matching titles and authors; closing the search brings all back.
        SearchView search = ShelfSteps.view(ebooks, SearchView.class);
        // The search view has to be expanded before a query is set; the query is not submitted,
        // yet it still triggers the search.
        search.setIconified(false);
        search.setQuery("noc", false);
        ShelfSteps.awaitTitles(ebooks, "Noc w Starym Mieście");
        ShelfSteps.awaitTexts(ebooks, "Wyniki wyszukiwania: Moje e-booki");
        search.setQuery("zzz", false);
        ShelfSteps.awaitTexts(ebooks, main.getString(R.string.search__empty));
        // A search with no results shows the search-empty message, not the empty-shelf subtitle.
        assertFalse(AppDriver.texts(ebooks).contains(main.getString(R.string.shelf_my_shelf__empty_subtitle)));
        // The first back press closes the search and restores all three titles, and the activity
        // does not finish.
        ebooks.onBackPressed();
        assertTrue(AppDriver.waitUntil(() -> ShelfSteps.titles(ebooks).size() == 3, ShelfSteps.TIMEOUT));
        assertFalse(ebooks.isFinishing());

        // The sort menu reorders, and the order is kept for the next visit.
        Shadows.shadowOf(ebooks).clickMenuItem(R.id.sort_title_dsc);
        ShelfSteps.awaitTitles(ebooks, "Noc w Starym Mieście", "Dom pod kasztanami", "Cisza nad jeziorem");
        Shadows.shadowOf(ebooks).clickMenuItem(R.id.sort_title_asc);
        ShelfSteps.awaitTitles(ebooks, "Cisza nad jeziorem", "Dom pod kasztanami", "Noc w Starym Mieście");
        ShelfSteps.back(ebooks, main);
        // A fresh visit to the section keeps the ascending order chosen last.
        Activity again = ShelfSteps.openSection(main, "E-booki");
        ShelfSteps.awaitTitles(again, "Cisza nad jeziorem", "Dom pod kasztanami", "Noc w Starym Mieście");

        // Pulling down reloads the list from the server.
        long requests = ShelfSteps.serverLog(LIBRARY);
        ShelfSteps.pullToRefresh(again);
        // Passes only once the server has been asked again and the list holds three titles once
        // more.
        assertTrue(AppDriver.waitUntil(() -> ShelfSteps.serverLog(LIBRARY) > requests && ShelfSteps.titles(again).size() == 3, ShelfSteps.TIMEOUT));
    }

    /**
     * A downloaded e-book stays listed and marked as downloaded when offline, and removing the
     * marked items deletes its file.
     */
    @Test
    public void downloadedItemsStayWhenOfflineAndAreMarkedAndRemoved() {
        MainActivity main = ShelfSteps.logInToShelf();
        Activity ebooks = ShelfSteps.openSection(main, "E-booki");
        ShelfSteps.download(ebooks, "Noc w Starym Mieście", "EPUB");
        ShelfSteps.back(ebooks, main);

        // The library from the server is merged with the item on the device.
        Activity section = ShelfSteps.openSection(main, "E-booki");
        ShelfSteps.awaitTitles(section, "Dom pod kasztanami", "Noc w Starym Mieście", "Cisza nad jeziorem");
        assertTrue(ShelfSteps.item(section, "Noc w Starym Mieście").isDownloaded());
        assertFalse(ShelfSteps.item(section, "Cisza nad jeziorem").isDownloaded());

        // Offline, a reload shows the offline state and the items on the device.
        ShelfSteps.network(null);
        ShelfSteps.pullToRefresh(section);
        String offline = main.getString(R.string.alert_internet_connection_error__description);
        ShelfSteps.awaitTexts(section, offline);
        ShelfSteps.awaitTitles(section, "Noc w Starym Mieście");
        ShelfSteps.network(ConnectivityManager.TYPE_WIFI);
        ShelfSteps.pullToRefresh(section);
        assertTrue(AppDriver.waitUntil(() -> ShelfSteps.titles(section).size() == 3, ShelfSteps.TIMEOUT));
        assertFalse(AppDriver.texts(section).contains(offline));

        // A long press starts marking, "Zaznacz wszystkie" (in the bar's overflow) marks every item; removing the
        // marked items deletes their files.
        SimpleProductLibrary removed = ShelfSteps.item(section, "Noc w Starym Mieście");
        String file = removed.getLocalUri();
        ShelfSteps.cover(section, "Noc w Starym Mieście").performLongClick();
        ShelfSteps.frames(section, 300);
        // The selection bar is taken from the activity's actionMode field, because select-all sits
        // in its overflow menu.
        ActionMode bar = PlayerSteps.field(section, "actionMode");
        assertEquals("Zaznacz wszystkie", bar.getMenu().findItem(R.id.action_select_all).getTitle().toString());
        bar.getMenu().performIdentifierAction(R.id.action_select_all, 0);
        // Select-all marks items that were never downloaded as well.
        assertTrue(ShelfSteps.item(section, "Cisza nad jeziorem").isMarkToRemove() && ShelfSteps.item(section, "Dom pod kasztanami").isMarkToRemove());
        ShelfSteps.click(section, "Usuń zaznaczone");
        // The item object fetched before removal is checked, so the wait ends only when that same
        // entry is no longer downloaded.
        assertTrue(AppDriver.waitUntil(() -> !removed.isDownloaded(), ShelfSteps.TIMEOUT));
        ShelfSteps.awaitTexts(section, main.getString(R.string.alert_files_deleted));
        assertFalse(new File(file).exists());
        ShelfSteps.back(section, main);

        // Nothing added from the device: the empty state.
        Activity added = ShelfSteps.openSection(main, main.getString(R.string.my__button_added));
        ShelfSteps.awaitTexts(added, main.getString(R.string.shelf_my_added__empty_subtitle));
    }
}
