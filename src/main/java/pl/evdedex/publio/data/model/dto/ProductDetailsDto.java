/*
 * Full serializable description of a product page, grouping texts, cover, authors, series, labels,
 * formats, samples, issue data and download statistics as nested DTOs. Besides the plain getters,
 * three methods derive values. getCoverThumbnailUrl turns the cover URI into a formatted thumbnail
 * URL through ImageUrlHelper. getAuthors(String) filters the author list by role label, and
 * getPremiereLabel returns the release date only when the labels carry a non-empty premiere date.
 * None of these caches its result; each recomputes from the current fields.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.utils.ImageUrlHelper;

public class ProductDetailsDto implements Serializable {

    private int id;
    /**
     * Boxed, so it can be null, unlike the int id.
     */
    private Integer pressTitleId;
    private boolean buyable;
    private String title;
    private String subtitle;
    private String description;
    private String pressTitleDescription;
    private String teaser;
    private String pressTitleTeaser;
    private ProductTypeEnum productType;
    private CoverDto cover;
    private ProductTileDto.Section section;
    private String issueLabel;
    private String releaseDate;
    private PeriodicityDto periodicity;
    private ProductAuthorsDto authors;
    private List<NamedEntityDto> prizes;
    private ProductSeriesDto series;
    private NamedEntityDto company;
    private ProductLabelsDto labels;
    private boolean adultOnly;
    private int pageCount;
    /**
     * Boxed, so a missing duration can stay null, whereas pageCount defaults to 0.
     */
    private Integer durationSeconds;
    private int publishingYear;
    private String publishingPlace;
    private String originalTitle;
    private List<NamedEntityDto> publicationTypes;
    private List<NamedEntityDto> publicationLanguages;
    private List<String> originalPublicationLanguages;
    private String firstBookPublishingYear;
    private String productCode;
    private List<ProductSampleDto> samples;
    private List<ProductNodeDto> nodes;
    private List<NamedEntityDto> previousIssues;
    private ProductMutationsDto mutations;
    private ProductOtherFormatsDto otherFormats;
    CurrentIssueDto currentIssue;
    private ProductDownloadStatisticsDto downloadFileStatistics;

    public int getId() {
        return this.id;
    }

    public Integer getPressTitleId() {
        return this.pressTitleId;
    }

    public boolean isBuyable() {
        return this.buyable;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getDescription() {
        return this.description;
    }

    public String getPressTitleDescription() {
        return this.pressTitleDescription;
    }

    public String getTeaser() {
        return this.teaser;
    }

    public String getPressTitleTeaser() {
        return this.pressTitleTeaser;
    }

    public ProductTypeEnum getProductType() {
        return this.productType;
    }

    public CoverDto getCover() {
        return this.cover;
    }

    public ProductTileDto.Section getSection() {
        return this.section;
    }

    public String getIssueLabel() {
        return this.issueLabel;
    }

    public String getReleaseDate() {
        return this.releaseDate;
    }

    public PeriodicityDto getPeriodicity() {
        return this.periodicity;
    }

    public ProductAuthorsDto getAuthors() {
        return this.authors;
    }

    public List<NamedEntityDto> getPrizes() {
        return this.prizes;
    }

    public ProductSeriesDto getSeries() {
        return this.series;
    }

    public NamedEntityDto getCompany() {
        return this.company;
    }

    public ProductLabelsDto getLabels() {
        return this.labels;
    }

    public boolean isAdultOnly() {
        return this.adultOnly;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public Integer getDurationSeconds() {
        return this.durationSeconds;
    }

    /**
     * Autoboxes the primitive publishingYear, so the result is never null and an unset year comes
     * back as 0.
     */
    public Integer getPublishingYear() {
        return this.publishingYear;
    }

    public String getPublishingPlace() {
        return this.publishingPlace;
    }

    public String getOriginalTitle() {
        return this.originalTitle;
    }

    public List<NamedEntityDto> getPublicationTypes() {
        return this.publicationTypes;
    }

    public List<NamedEntityDto> getPublicationLanguages() {
        return this.publicationLanguages;
    }

    public List<String> getOriginalPublicationLanguages() {
        return this.originalPublicationLanguages;
    }

    public String getFirstBookPublishingYear() {
        return this.firstBookPublishingYear;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public List<ProductSampleDto> getSamples() {
        return this.samples;
    }

    public List<NamedEntityDto> getPreviousIssues() {
        return this.previousIssues;
    }

    public ProductMutationsDto getMutations() {
        return this.mutations;
    }

    public ProductOtherFormatsDto getOtherFormats() {
        return this.otherFormats;
    }

    public CurrentIssueDto getCurrentIssue() {
        return this.currentIssue;
    }

    public ProductDownloadStatisticsDto getDownloadFileStatistics() {
        return this.downloadFileStatistics;
    }

    public String getCoverThumbnailUrl() {
        // Without a cover this returns an empty string rather than null. With a cover, its URI is
        // formatted using the productCover setting and the true flag.
        if (this.cover != null) {
            return ImageUrlHelper.getFormatedUrl(this.cover.getUri(), ImageUrlHelper.productCover, true);
        }
        return "";
    }

    public List<ProductAuthorDto> getAuthors(String role) {
        // Collects authors whose role label exactly equals the given role (case-sensitive),
        // keeping list order, and returns an empty list when none match. For roles A, B, A and
        // argument A, the first and third authors are returned. The authors block, its list, each
        // author's role and each role's label must all be non-null. A null argument matches
        // nothing, because equals is called on the label.
        List<ProductAuthorDto> authorsByType = new ArrayList<>();
        for (ProductAuthorDto author : this.authors.getAuthors()) {
            if (author.getRole().getLabel().equals(role)) {
                authorsByType.add(author);
            }
        }
        return authorsByType;
    }

    public List<ProductNodeDto> getNodes() {
        return this.nodes;
    }

    public String getPremiereLabel() {
        // Each missing step (no labels, then a null premiere date) returns null before the next
        // call would dereference it.
        if (this.labels == null) {
            return null;
        }
        if (this.labels.getPremiereDate() == null) {
            return null;
        }

        // The premiere date acts only as a switch. A non-empty value returns the release date
        // string, not the premiere date itself, while an empty string gives null.
        if (this.labels.getPremiereDate().isEmpty()) {
            return null;
        } else {
            return getReleaseDate();
        }
    }
}
