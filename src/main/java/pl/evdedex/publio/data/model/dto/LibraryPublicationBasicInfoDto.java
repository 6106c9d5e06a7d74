/*
 * Read-only serializable summary of a library publication: identifiers, type, title texts, cover,
 * section, dates and labels, all returned as stored. The section reuses the enum nested in
 * ProductTileDto, and the release date stays a string rather than a parsed date.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class LibraryPublicationBasicInfoDto implements Serializable {
    private String id;
    private String type;
    private String title;
    private ProductTileDto.Section section;
    private String pressTitleId;
    private CoverDto cover;
    private String subtitle;
    private String author;
    private String releaseDate;
    private String issueLabel;
    private String mutationLabel;

    /**
     * Explicit no-argument constructor; every field starts null.
     */
    public LibraryPublicationBasicInfoDto() {}

    public String getId() {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public ProductTileDto.Section getSection() {
        return this.section;
    }

    public CoverDto getCover() {
        return this.cover;
    }

    public String getPressTitleId() {
        return this.pressTitleId;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getIssueLabel() {
        return this.issueLabel;
    }

    public String getMutationLabel() {
        return this.mutationLabel;
    }

    public String getReleaseDate() {
        return this.releaseDate;
    }
}
