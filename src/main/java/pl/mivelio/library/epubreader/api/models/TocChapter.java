/*
 * One table-of-contents entry: a chapter id, its parent's id and a global depth, set only by the
 * constructor.
 */
package pl.mivelio.library.epubreader.api.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TocChapter implements Serializable {

    @SerializedName("chapterId")
    private String mChapterId;

    @SerializedName("parentChapterId")
    private String mParentChapterId;

    @SerializedName("globalDepth")
    private int mGlobalDepth;

    /**
     * Argument order: the parent id comes first, then the chapter's own id.
     */
    public TocChapter(String parentChapterId, String currentChapterId, int chapterDepth) {
        mChapterId = currentChapterId;
        mParentChapterId = parentChapterId;
        mGlobalDepth = chapterDepth;
    }

    public String getChapterId() {
        return mChapterId;
    }

    public String getParentChapterId() {
        return mParentChapterId;
    }

    public int getGlobalDepth() {
        return mGlobalDepth;
    }
}
