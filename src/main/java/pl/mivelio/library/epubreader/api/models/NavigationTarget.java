/*
 * Base for positions a reader can jump to, such as bookmarks and cites. It holds a chapter index,
 * paragraph info used for ordering, start, end and target pages, and a random id. Page numbers are
 * also kept per pageKey, so one target can hold a different page under each key, and an unknown
 * key reports PAGE_NOT_DEFINED. Natural order is by chapter index, then by ParagraphInfo's own
 * order.
 */
package pl.mivelio.library.epubreader.api.models;

import java.util.HashMap;
import java.util.UUID;

import pl.mivelio.library.epubreader.internal.core.data.ParagraphInfo;

public class NavigationTarget implements Comparable<NavigationTarget> {

    /**
     * Returned by getPage for a key with no stored page.
     */
    public static final int PAGE_NOT_DEFINED = -1;
    /**
     * Page number per pageKey; the main constructor seeds one entry with targetPage.
     */
    protected HashMap<Integer, Integer> page;
    protected int chapterIndex;
    protected ParagraphInfo paragraphInfo;
    private int startPage;
    private int endPage;
    private int targetPage;
    protected String id;

    public NavigationTarget(ParagraphInfo paragraphInfo, int chapterIndex, int targetPage, int startPage, int endPage, int pageKey) {
        this.paragraphInfo = paragraphInfo;
        this.chapterIndex = chapterIndex;
        page = new HashMap<>();
        page.put(pageKey, targetPage);
        this.startPage = startPage;
        this.endPage = endPage;
        this.targetPage = targetPage;
        id = UUID.randomUUID().toString();
    }

    /**
     * Fields keep Java defaults: page, paragraphInfo and id stay null and the ints are zero.
     */
    public NavigationTarget() {

    }

    public int getPage(int pageKey) {
        Integer pageNo = page.get(pageKey);
        if (pageNo != null) {
            return pageNo;
        } else {
            return PAGE_NOT_DEFINED;
        }
    }

    /**
     * Adds or overwrites the page for that key; targetPage does not change.
     */
    public void setPage(int page, int pageKey) {
        this.page.put(pageKey, page);
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public ParagraphInfo getParagraphInfo() {
        return paragraphInfo;
    }

    /**
     * Chapter 2 sorts before chapter 3 whatever the paragraph; within one chapter,
     * ParagraphInfo.compareTo decides.
     */
    @Override
    public int compareTo(NavigationTarget another) {
        if (this.chapterIndex > another.getChapterIndex()) {
            return 1;
        } else if (this.chapterIndex < another.getChapterIndex()) {
            return -1;
        } else {
            return paragraphInfo.compareTo(another.getParagraphInfo());
        }
    }

    public String getId() {
        return id;
    }

    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public int getEndPage() {
        return endPage;
    }

    public void setEndPage(int endPage) {
        this.endPage = endPage;
    }

    public int getTargetPage() {
        return targetPage;
    }

    public void setTargetPage(int targetPage) {
        this.targetPage = targetPage;
    }
}
