/*
 * Holds the parameters of a product search: the page number and page size given to the
 * constructor, plus optional filters such as category, keyword, author, series, section, language
 * and publisher. Unset filters stay null, except sort, which starts at SortOption's default. Most
 * setters return this, so a query can be built in one chained expression. The nested Section enum
 * lists the search sections and converts from SectionPage.SectionName.
 */
package pl.evdedex.publio.data.model.request;

import pl.evdedex.publio.data.model.SectionPage;
import pl.evdedex.publio.data.rest.SortOption;

public class SearchProductData {
    private int page;
    private int itemsOnPage;
    private String categoryId;
    /**
     * Set per instance from SortOption.getDefault(), so a search uses that option unless setSort
     * replaces it; setSort(null) stores null.
     */
    private SortOption sort = SortOption.getDefault();
    private String keyword;
    /**
     * From here on the filters are boxed or reference types, so null marks a filter that was never
     * set.
     */
    private Integer author;
    private Integer coautor;
    private Integer series;
    private Integer pid;
    private Section section;
    private String label;
    private Integer language;
    private Integer publicationYear;
    private Integer publicationType;
    private Integer pressTitleId;
    private String publisher;

    /**
     * Only paging is required, and page and itemsOnPage are stored as given with no range checks.
     */
    public SearchProductData(int page, int itemsOnPage) {
        this.page = page;
        this.itemsOnPage = itemsOnPage;
    }

    public int getPage() {
        return page;
    }

    public SearchProductData setPage(int page) {
        this.page = page;
        return this;
    }

    public int getItemsOnPage() {
        return itemsOnPage;
    }

    public SearchProductData setItemsOnPage(int itemsOnPage) {
        this.itemsOnPage = itemsOnPage;
        return this;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public SearchProductData setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public SortOption getSort() {
        return sort;
    }

    public SearchProductData setSort(SortOption sort) {
        this.sort = sort;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public SearchProductData setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public Integer getAuthor() {
        return author;
    }

    public SearchProductData setAuthor(Integer author) {
        this.author = author;
        return this;
    }

    public Integer getCoautor() {
        return coautor;
    }

    public SearchProductData setCoautor(Integer coautor) {
        this.coautor = coautor;
        return this;
    }

    public Integer getSeries() {
        return series;
    }

    public SearchProductData setSeries(Integer series) {
        this.series = series;
        return this;
    }

    public Integer getPid() {
        return pid;
    }

    public SearchProductData setPid(Integer pid) {
        this.pid = pid;
        return this;
    }

    public Section getSection() {
        return section;
    }

    public SearchProductData setSection(Section section) {
        this.section = section;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public SearchProductData setLabel(String label) {
        this.label = label;
        return this;
    }

    public Integer getLanguage() {
        return language;
    }

    public SearchProductData setLanguage(Integer language) {
        this.language = language;
        return this;
    }

    public Integer getPublicationYear() {
        return publicationYear;
    }

    public SearchProductData setPublicationYear(Integer publicationYear) {
        this.publicationYear = publicationYear;
        return this;
    }

    public Integer getPublicationType() {
        return publicationType;
    }

    public SearchProductData setPublicationType(Integer publicationType) {
        this.publicationType = publicationType;
        return this;
    }

    public Integer getPressTitleId() {
        return pressTitleId;
    }

    public SearchProductData setPressTitleId(Integer pressTitleId) {
        this.pressTitleId = pressTitleId;
        return this;
    }

    public String getPublisher() {
        return publisher;
    }

    /**
     * Unlike the other setters this one returns void, so it cannot sit inside a chain and must be
     * called as a separate statement.
     */
    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    /**
     * A separate enum from ProductTileDto.Section, and it has no AUDIOMAGAZINE constant.
     */
    public enum Section {
        EBOOK, AUDIOBOOK, EMAGAZINE, MINIBOOK;

        /**
         * Maps a SectionPage.SectionName to the constant of the same name. Any other name returns
         * null, and a null argument throws NullPointerException from the switch.
         */
        public static Section fromSectionPage(SectionPage.SectionName sectionName) {
            switch (sectionName) {
                case AUDIOBOOK:
                    return AUDIOBOOK;
                case EBOOK:
                    return EBOOK;
                case EMAGAZINE:
                    return EMAGAZINE;
                case MINIBOOK:
                    return MINIBOOK;
                // Reached for names that have no counterpart here, so callers must handle a null
                // result.
                default:
                    return null;
            }
        }
    }
}
