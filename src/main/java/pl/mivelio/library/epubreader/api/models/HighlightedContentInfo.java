/*
 * Describes one highlighted passage. It holds an id, a chapter index and chapter id, a page within
 * the chapter, the text, a color, and start and end anchors, each given as a paragraph id, a word
 * and an occurrence count. Identity rests on the id alone, since equals and hashCode use only it.
 * The page comparator orders by chapter index and then page, and toString returns a Gson JSON dump
 * of the fields.
 */
package pl.mivelio.library.epubreader.api.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class HighlightedContentInfo {

    /**
     * Serialized under the key selectionName, not id.
     */
    @SerializedName("selectionName")
    protected String mId;

    @SerializedName("chapterIndex")
    protected int mChapterIndex;

    /**
     * Boxed so it can be null, which Cite uses as its default color.
     */
    @SerializedName(value = "contentColor")
    protected Integer contentColor;

    /**
     * Occurrence counts are held as strings, not numbers.
     */
    @SerializedName("startOccCount")
    protected String mStartOccCount;

    @SerializedName("endOccCount")
    protected String mEndOccCount;

    @SerializedName("startPId")
    protected String mStartPId;

    @SerializedName("endPId")
    protected String mEndPId;

    @SerializedName("startWord")
    protected String mStartWord;

    @SerializedName("endWord")
    protected String mEndWord;

    /**
     * Serialized as pageNo; the only position field with a setter.
     */
    @SerializedName("pageNo")
    protected int mPageInChapter;

    @SerializedName("text")
    protected String mText;

    @SerializedName("chapterId")
    protected String mChapterId;

    /**
     * The copy takes every field.
     */
    public HighlightedContentInfo(HighlightedContentInfo info) {
        // A null argument throws NullPointerException on this first read.
        mChapterIndex = info.getChapterIndex();
        contentColor = info.getContentColor();
        mEndOccCount = info.getEndOccCount();
        mEndPId = info.getEndPId();
        mEndWord = info.getEndWord();
        mId = info.mId;
        mStartOccCount = info.getStartOccCount();
        mStartPId = info.getStartPId();
        mStartWord = info.getStartWord();
        mPageInChapter = info.getPageInChapter();
        mText = info.getText();
        mChapterId = info.getChapterId();
    }

    /**
     * Orders by chapter index, then by page in chapter; for example, (2,5) sorts before (2,7),
     * which sorts before (3,0). It returns 0 for different highlights on the same page, so a
     * TreeSet using it keeps only one of them.
     */
    public static Comparator<HighlightedContentInfo> getPageComparator() {
        return new Comparator<HighlightedContentInfo>() {
            @Override
            public int compare(HighlightedContentInfo info1, HighlightedContentInfo info2) {
                if (info1.getChapterIndex() < info2.getChapterIndex()) {
                    return -1;
                } else if (info1.getChapterIndex() == info2.getChapterIndex()) {
                    if (info1.getPageInChapter() < info2.getPageInChapter()) {
                        return -1;
                    } else if (info1.getPageInChapter() == info2.getPageInChapter()) {
                        return 0;
                    }
                }
                // Reached when info1 is in a later chapter, or in the same chapter on a later
                // page.
                return 1;
            }
        };
    }

    public String getEndOccCount() {
        return mEndOccCount;
    }

    public String getEndPId() {
        return mEndPId;
    }


    public String getEndWord() {
        return mEndWord;
    }

    public String getStartOccCount() {
        return mStartOccCount;
    }

    public String getStartPId() {
        return mStartPId;
    }


    public String getStartWord() {
        return mStartWord;
    }

    public int getPageInChapter() {
        return mPageInChapter;
    }

    public void setPageInChapter(int pageInChapter) {
        mPageInChapter = pageInChapter;
    }

    public String getText() {
        return mText;
    }

    /**
     * Compares ids only. A null mId here throws NullPointerException, while hashCode maps a null
     * id to 0.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof HighlightedContentInfo) {
            HighlightedContentInfo info = (HighlightedContentInfo) obj;
            return mId.equals(info.mId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return mId != null ? mId.hashCode() : 0;
    }

    /**
     * Builds a new Gson on each call and writes the fields under their SerializedName keys.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public String getId() {
        return mId;
    }

    public int getChapterIndex() {
        return mChapterIndex;
    }

    public String getChapterId() {
        return mChapterId;
    }

    public Integer getContentColor() {
        return contentColor;
    }

    public void setContentColor(Integer contentColor) {
        this.contentColor = contentColor;
    }
}
