/*
 * Author block of a product: flags for anonymous, collective and collective recording works, a
 * main author entity and the full author list. ProductDetailsDto.getAuthors(String) iterates this
 * list, so the list must be non-null when that filter is called.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class ProductAuthorsDto implements Serializable {

    private boolean anonymous;
    private boolean collectiveWork;
    private boolean collectiveRecordingWork;
    private NamedEntityDto mainAuthor;
    private List<ProductAuthorDto> authors;

    public boolean isAnonymous() {
        return this.anonymous;
    }

    public boolean isCollectiveWork() {
        return this.collectiveWork;
    }

    public boolean isCollectiveRecordingWork() {
        return this.collectiveRecordingWork;
    }

    public NamedEntityDto getMainAuthor() {
        return this.mainAuthor;
    }

    public List<ProductAuthorDto> getAuthors() {
        return this.authors;
    }
}
