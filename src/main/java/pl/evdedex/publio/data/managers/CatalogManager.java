/*
 * Keeps a newest-first list of recently viewed product tiles, capped at 15, in memory and writes
 * it to the ShelfDataStore after each addition or clear.
 */
package pl.evdedex.publio.data.managers;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.data.shelf.ShelfDataStore;

public class CatalogManager {
    public static final String broadcastId = "pl.evdedex.publio.RECENT_UPDATED";


    private final int maxHistory = 15;
    protected final ShelfDataStore dataStore;
    private List<ProductTileDto> recentItems = new ArrayList<>();
    public CatalogManager(ShelfDataStore dataStore) {
      this.dataStore = dataStore;
      // The store's list replaces the field's initial one and is later changed in place, so it
      // must be mutable.
      recentItems = dataStore.getRecentItems();
    }

    public void clearRecentItems() {
      recentItems.clear();
      dataStore.clearRecentItems();
    }

    public void addRecentItem(ProductTileDto item) {
      // An entry with the same product or issue id is removed before the new item is put at the
      // front, so revisiting moves it to the top. With 15 items, adding a new one gives 16 and the
      // oldest is cut off.
      for (int i = 0; i < recentItems.size(); i++) {
        if (recentItems.get(i).getProductOrIssueId() == item.getProductOrIssueId()) {
          recentItems.remove(i);
          break;
        }
      }
      recentItems.add(0, item);
      if (recentItems.size() > maxHistory) {
        recentItems.subList(maxHistory, recentItems.size()).clear();
      }
      dataStore.saveRecentItems(recentItems);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ProductTileDto> getRecentItems() {
      return recentItems;
    }

    public List<ProductTileDto> getRecentItems(ProductTileDto.Section section) {
      List<ProductTileDto> itemsFor = new ArrayList<>();
      for (ProductTileDto dto : recentItems) {
        if (dto.getSection().equals(section)) {
          itemsFor.add(dto);
        }
      }
      return itemsFor;
    }

    public boolean hasRecentItems(ProductTileDto.Section section) {
      return !getRecentItems(section).isEmpty();
    }
}
