/*
 * Record of one section heading inside a chapter: its id, its parent chapter's id, its title, a
 * global depth and a depth within the chapter. All fields are final and stored as given.
 */
package pl.mivelio.library.epubreader.api.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChapterSection implements Serializable {

    @SerializedName("sectionId")
    private final String mId;

    @SerializedName("parentChapterId")
    private final String mParentChapterId;

    @SerializedName("title")
    private final String mTitle;

    @SerializedName("globalDepth")
    private final int mGlobalDepth;

    @SerializedName("depthInChapter")
    private final int mDepthInChapter;

    /**
     * No checks: null ids and negative depths are kept unchanged.
     */
    public ChapterSection(String id, String parentChapterId, String title, int globalDepth, int depthInChapter) {
        mId = id;
        mParentChapterId = parentChapterId;
        mTitle = title;
        mGlobalDepth = globalDepth;
        mDepthInChapter = depthInChapter;
    }

    public String getId() {
        return mId;
    }

    public String getParentChapterId() {
        return mParentChapterId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getGlobalDepth() {
        return mGlobalDepth;
    }

    public int getDepthInChapter() {
        return mDepthInChapter;
    }
}
