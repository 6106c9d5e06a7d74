/*
 * Holds a parsed book: resources in a map keyed by id strings, the reading order as a list of ids
 * into that map, the table of contents, the OPF and NCX files in their own fields, and metadata
 * lists. The lookups cast map entries to Chapter, so reading-order ids must name Chapter objects.
 * The constructor sets a random id; calculateId replaces it with a value derived from path,
 * titles, authors and reading order, so it must run after those are filled. The collection fields
 * are final and have no setters, so callers fill the lists returned by the getters.
 */
package pl.mivelio.library.epubreader.api.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import pl.mivelio.library.epubreader.internal.utils.EncodingUtils;

public class Book implements Serializable {


    @SerializedName("id")
    private String mId;

    @SerializedName("filePath")
    private String mFilePath;

    @SerializedName("toc")
    private final List<TocChapter> mToC;

    /**
     * Reading order as resource ids. The lookups below cast the matching entry to Chapter, and
     * getChapterByFileName calls a method on it, so an id absent from mResources throws
     * NullPointerException there.
     */
    @SerializedName("bookContent")
    private final List<String> mBookContent;

    /**
     * Resources keyed by id string. The OPF and NCX files live in separate fields, and
     * getResourceByFileName checks them only after this map.
     */
    @SerializedName("resources")
    private final Map<String, Resource> mResources;

    @SerializedName("ncxFile")
    private Resource mNcxFile;

    @SerializedName("opfFile")
    private Resource mOpfFile;

    @SerializedName("bookCoverResourceId")
    private String mBookCoverResourceId;

    @SerializedName("authors")
    private final List<Person> mAuthors;

    @SerializedName("contributors")
    private final List<Person> mContributors;

    @SerializedName("titles")
    private final List<String> mTitles;

    @SerializedName("publishers")
    private final List<String> mPublishers;

    @SerializedName("identifiers")
    private final List<Identifier> mIdentifiers;

    @SerializedName(value = "languageCode")
    private String mLanguageCode;

    @SerializedName("countryCode")
    private String mCountryCode;

    @SerializedName("dates")
    private final List<Date> mDates;

    /**
     * Starts with a random UUID id and empty, mutable collections; calculateId can later replace
     * the id.
     */
    public Book() {
        mId = UUID.randomUUID().toString();
        mResources = new HashMap<>();
        mToC = new ArrayList<>();
        mBookContent = new ArrayList<>();
        mAuthors = new ArrayList<>();
        mContributors = new ArrayList<>();
        mIdentifiers = new ArrayList<>();
        mTitles = new ArrayList<>();
        mPublishers = new ArrayList<>();
        mDates = new ArrayList<>();
    }

    /**
     * Returns the entry for the first reading-order id. An empty reading order makes get(0) throw
     * IndexOutOfBoundsException, and an id missing from the map yields null.
     */
    public Chapter getFirstChapter() {
        return (Chapter) mResources.get(mBookContent.get(0));
    }

    /**
     * Returns null for an unknown id; a known id whose resource is not a Chapter throws
     * ClassCastException.
     */
    public Chapter getChapterById(String chapterId) {
        return (Chapter) mResources.get(chapterId);
    }

    /**
     * Walks the reading order and returns the first chapter that matches, or null. For example, a
     * stored name "Text/ch1.xhtml" is matched by "OEBPS/Text/ch1.xhtml" through containment, and
     * by "ch1.xhtml" through its last segment.
     */
    public Chapter getChapterByFileName(String chapterFileName) {
        int indexOfLastSlash;
        for (String chapterId : mBookContent) {
            String chapterName = null;
            Chapter chapter = (Chapter) mResources.get(chapterId);
            // When the stored name has no slash, chapterName stays null and only the containment
            // test can match.
            if ((indexOfLastSlash = chapter.getFileName().lastIndexOf("/")) != -1) {
                chapterName = chapter.getFileName()
                        .substring(indexOfLastSlash + 1);
            }

            // match either the full chapter file name or only its last path segment
            if (chapterFileName.contains(chapter.getFileName())) {
                return chapter;
            } else if (chapterName != null && chapterFileName.equals(chapterName)) {
                return chapter;
            }
        }
        return null;
    }

    /**
     * Tries an exact file-name match over the map values first, in the map's iteration order, then
     * the OPF file, then the NCX file. Returns null when nothing matches. A stored resource with a
     * null file name makes the loop throw NullPointerException.
     */
    public Resource getResourceByFileName(String resourceFileName) {
        for (Resource resource : mResources.values()) {
            if (resource.getFileName()
                    .equals(resourceFileName)) {
                return resource;
            }
        }

        if (getOpfFile() != null && getOpfFile().getFileName()
                .equals(resourceFileName)) {
            return getOpfFile();
        }

        if (getNcxFile() != null && getNcxFile().getFileName()
                .equals(resourceFileName)) {
            return getNcxFile();
        }
        return null;
    }

    public String getId() {
        return mId;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public List<TocChapter> getToC() {
        return mToC;
    }

    public List<String> getBookContent() {
        return mBookContent;
    }

    public Map<String, Resource> getResources() {
        return mResources;
    }

    public Resource getNcxFile() {
        return mNcxFile;
    }

    public Resource getOpfFile() {
        return mOpfFile;
    }

    public String getBookCoverResourceId() {
        return mBookCoverResourceId;
    }

    public List<Person> getAuthors() {
        return mAuthors;
    }

    public List<Person> getContributors() {
        return mContributors;
    }

    public List<String> getTitles() {
        return mTitles;
    }

    public List<String> getPublishers() {
        return mPublishers;
    }

    public List<Identifier> getIdentifiers() {
        return mIdentifiers;
    }

    public String getLanguageCode() {
        return mLanguageCode;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public List<Date> getDates() {
        return mDates;
    }

    /**
     * Joins these parts with no separators: the file path (or a fixed placeholder when null),
     * every title, each author's first and last name, and every reading-order id. For example,
     * path "a.epub", title "T", author Ann Lee and ids c1, c2 give "a.epubTAnnLeec1c2". The string
     * then goes to EncodingUtils.encryptString, whose result replaces the id. Because there are no
     * separators, different splits of the same characters produce the same input. A null name part
     * is appended as the text "null".
     */
    public void calculateId() {
        StringBuilder idString = new StringBuilder();
        if (mFilePath != null) {
            idString.append(mFilePath);
        } else {
            idString.append("emptyPath");
        }

        for (String title : getTitles()) {
            idString.append(title);
        }
        for (Person author : getAuthors()) {
            idString.append(author.getFirstName())
                    .append(author.getLastName());
        }
        for (String chapterName : getBookContent()) {
            idString.append(chapterName);
        }
        mId = EncodingUtils.encryptString(idString.toString());
    }

    /**
     * Does not recompute the id; call calculateId afterwards if the id should reflect the new
     * path.
     */
    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public void setNcxFile(Resource ncxFile) {
        mNcxFile = ncxFile;
    }

    public void setOpfFile(Resource opfFile) {
        mOpfFile = opfFile;
    }

    public void setBookCoverResourceId(String bookCoverResourceId) {
        mBookCoverResourceId = bookCoverResourceId;
    }

    public void setLanguageCode(String languageCode) {
        mLanguageCode = languageCode;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }
}
