/*
 * Resource that is a chapter. It adds a title and a list of sections inside the chapter, while
 * file details come from Resource.
 */
package pl.mivelio.library.epubreader.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Chapter extends Resource {
    /**
     * Also the serialized key of mTitle, so the key is defined in one place.
     */
    public static final String TITLE = "title";

    @SerializedName(TITLE)
    private String mTitle;

    @SerializedName("subChapters")
    private List<ChapterSection> mChapterSections;

    /**
     * Starts with an empty, mutable section list.
     */
    public Chapter(String id, String fileName, String fileSubPath, String encoding, String mimeTypeName, long byteSize,
                   String title) {
        super(id, fileName, fileSubPath, encoding, mimeTypeName, byteSize);
        mTitle = title;
        mChapterSections = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, not a copy, so later changes by the caller show here; a null
     * list is stored as is.
     */
    public Chapter(String id, String fileName, String fileSubPath, String encoding, String mimeTypeName, long byteSize,
                   String title, List<ChapterSection> chaptersDepth) {
        super(id, fileName, fileSubPath, encoding, mimeTypeName, byteSize);
        mTitle = title;
        mChapterSections = chaptersDepth;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<ChapterSection> getChapterSections() {
        return mChapterSections;
    }

    /**
     * Only the title and the section list change after construction; file details change through
     * Resource's setters.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setChapterSections(List<ChapterSection> chapterSections) {
        mChapterSections = chapterSections;
    }
}
