/*
 * Callback contract for page and chapter navigation. Page changes report the current page and the
 * total page count, and failed changes arrive as a PageChangeException or one of its subtypes. A
 * failed bookmark add reports an IndexerConflictException.
 */
package pl.mivelio.library.epubreader.api.listeners;

import pl.mivelio.library.epubreader.api.exception.IndexerConflictException;
import pl.mivelio.library.epubreader.api.exception.base.PageChangeException;

public interface BookListener {
    void onPageChanged(int currentPage, int pageCount);

    void onPageChangedError(PageChangeException e);

    void onBookmarkAddError(IndexerConflictException e);

    void onBookmarkCitePageChanged();

    void onNextPageListener();

    void onPreviousPageListener();

    void onChapterChanged();

    void onChapterChange(String chapterName, int currentPage);
}
