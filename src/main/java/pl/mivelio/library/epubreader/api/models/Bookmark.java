/*
 * Navigation target that also carries a title. The remaining arguments go unchanged to
 * NavigationTarget, which stores targetPage under pageKey.
 */
package pl.mivelio.library.epubreader.api.models;

import pl.mivelio.library.epubreader.internal.core.data.ParagraphInfo;

public class Bookmark extends NavigationTarget {

    private String title;

    public Bookmark(ParagraphInfo paragraphInfo, String title, int chapterIndex, int targetPage, int startPage, int endPage, int pageKey) {
        super(paragraphInfo, chapterIndex, targetPage, startPage, endPage, pageKey);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
