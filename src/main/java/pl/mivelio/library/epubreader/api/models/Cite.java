/*
 * Navigation target for a highlighted passage. It wraps a HighlightedContentInfo, which supplies
 * its text and color.
 */
package pl.mivelio.library.epubreader.api.models;

import pl.mivelio.library.epubreader.internal.core.data.ParagraphInfo;

public class Cite extends NavigationTarget {

    private HighlightedContentInfo mHighlightedContentInfo;

    /**
     * A null color, so setColor(DEFAULT_COLOR) stores no color.
     */
    public static final Integer DEFAULT_COLOR = null;


    public Cite(ParagraphInfo paragraphInfo, HighlightedContentInfo highlightedContentInfo, int chapterIndex, int targetPage, int startPage, int endPage, int pageKey) {
        super(paragraphInfo, chapterIndex, targetPage, startPage, endPage, pageKey);
        mHighlightedContentInfo = highlightedContentInfo;
    }

    public HighlightedContentInfo getHighlightedContentInfo() {
        return mHighlightedContentInfo;
    }

    /**
     * Falls back to an empty string when no highlight info is held.
     */
    public String getText() {
        if (mHighlightedContentInfo != null) {
            return mHighlightedContentInfo.getText();
        } else {
            return "";
        }
    }

    /**
     * Unlike getText, this and setColor read the info without a null check, so they need a
     * non-null highlight.
     */
    public Integer getColor() {
        return mHighlightedContentInfo.getContentColor();
    }

    public void setColor(Integer color) {
        mHighlightedContentInfo.setContentColor(color);
    }
}
