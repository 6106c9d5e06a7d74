/*
 * Holds library publications with a total result count and an archive flag. totalResults is kept
 * apart from items, so nothing here ties it to the list size.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class CustomerLibraryPublicationsDto implements Serializable {
    private int totalResults;
    private boolean archiveExists;
    private List<LibraryPublicationDto> items;

    public boolean isArchiveExists() {
        return archiveExists;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public List<LibraryPublicationDto> getItems() {
        return items;
    }
}
