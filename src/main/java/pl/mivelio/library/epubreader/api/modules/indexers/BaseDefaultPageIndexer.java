/*
 * Keeps the whole book's paging state in one BookPageInfo and answers page conversions from each
 * chapter's start and end pages for each orientation. The state is saved to and loaded from shared
 * preferences through the base class's typed save and load. Subclasses fill mBookInfo during
 * indexing. Finishing indexing saves it, while cancelling reloads the last saved copy, so partial
 * results are dropped.
 */
package pl.mivelio.library.epubreader.api.modules.indexers;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.internal.log.Logger;
import pl.mivelio.library.epubreader.internal.modules.indexers.model.BookPageInfo;
import pl.mivelio.library.epubreader.internal.modules.indexers.model.ChapterInfo;
import pl.mivelio.library.epubreader.internal.modules.indexers.model.ChapterPagesInfo;

public abstract class BaseDefaultPageIndexer extends AbstractPageIndexer<BookPageInfo> {

    /**
     * Null until loadIndexerDataOrCreateNew runs. This class's constructor does not load it, so a
     * subclass must call that before any method here dereferences it.
     */
    protected BookPageInfo mBookInfo;

    public BaseDefaultPageIndexer(Context context, Book book) {
        super(context, book);
    }

    @Override
    public boolean checkIfIndexedForOrientation(int orientation) {
        return mBookInfo.shouldBeIndexed(orientation);
    }

    @Override
    public void onIndexingEnd() {
        saveIndexerData();
    }

    @Override
    public void onIndexingCancelled() {
        // Reloading replaces the results gathered in memory since the last save with the stored
        // copy, or with an empty BookPageInfo if nothing was stored.
        loadIndexerDataOrCreateNew();
    }

    protected void saveIndexerData() {
        // The anonymous TypeToken subclass keeps the generic type, so the stored data can be read
        // back as a BookPageInfo.
        saveIndexerData(mBookInfo, new TypeToken<BookPageInfo>() {
        }.getType());
    }

    protected void loadIndexerDataOrCreateNew() {
        mBookInfo = loadIndexerData(new TypeToken<BookPageInfo>() {
        }.getType());

        if (mBookInfo == null) {
            mBookInfo = new BookPageInfo();
        }
    }

    @Override
    public int getPageInChapter(String chapterId, int orientation, int bookPage) {
        ChapterPagesInfo chapterInfo = mBookInfo.getChapterPagesInfo(chapterId);
        // Inverse of getPageInBook. With a chapter starting at book page 10, book page 12 gives 12
        // - 10 + 1 = 3, and book page 8 gives -1, which is raised to 1.
        int pageInChapter = bookPage - chapterInfo.get(orientation).getStartPage() + 1;

        if (pageInChapter < DEFAULT_CHAPTER_START_PAGE) {
            pageInChapter = 1;
        }

        return pageInChapter;
    }

    @Override
    public int getChapterPageCount(String chapterId, int orientation) {
        ChapterPagesInfo chapterInfo = mBookInfo.getChapterPagesInfo(chapterId);
        ChapterInfo orientationInfo = chapterInfo.get(orientation);

        Logger.d("EPUB", String.format("getChapterPageCount: %d", orientationInfo.getPageCount()));
        return orientationInfo.getPageCount();
    }

    @Override
    public int getBookPageCount(int orientation) {
        return mBookInfo.getBookPages(orientation);
    }

    @Override
    public int getPageInBook(String chapterId, int orientation, int chapterPage) {
        ChapterPagesInfo chapterInfo = mBookInfo.getChapterPagesInfo(chapterId);
        // Without stored info for this chapter or orientation, the chapter page is returned
        // unchanged and only clamped to at least 1. With start page 10, chapter page 1 gives 10.
        if (chapterInfo != null && chapterInfo.get(orientation) != null) {
            chapterPage += chapterInfo.get(orientation).getStartPage();
            chapterPage--;
        }

        if (chapterPage < DEFAULT_CHAPTER_START_PAGE) {
            chapterPage = DEFAULT_CHAPTER_START_PAGE;
        }

        return chapterPage;
    }

    @Override
    public String getChapterIdFromBookPage(int orientation, int bookPage) {
        List<ChapterPagesInfo> chapterInfos = mBookInfo.getChapterPagesInfos();

        for (int x = 0; x < chapterInfos.size(); x++) {
            ChapterPagesInfo chapterInfo = chapterInfos.get(x);
            ChapterInfo orientationChapterInfo = chapterInfo.get(orientation);

            // Ranges are inclusive at both ends. If no range contains the page, the last stored
            // chapter is returned.
            if (orientationChapterInfo.getStartPage() <= bookPage && orientationChapterInfo.getEndPage() >= bookPage) {
                return chapterInfo.getChapterId();
            }
        }

        return chapterInfos.get(chapterInfos.size() - 1).getChapterId();
    }
    
    public BookPageInfo getBookInfo() {
        return mBookInfo;
    }
}
