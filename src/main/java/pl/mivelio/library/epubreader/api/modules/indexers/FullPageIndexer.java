/*
 * Assigns book-wide page numbers to each chapter in the book content list and to its sections, one
 * pixel precision at a time. prepareToIndex clears the stored info for a precision and builds the
 * chapter list in reading order. The caller then reports each chapter's page count through
 * onSetChapterPageCount, which starts each chapter right after the previous chapter's end page, so
 * chapters must be reported in list order. The last chapter's end page becomes the book's page
 * total, and the getters read pages back from mBookInfo.
 */
package pl.mivelio.library.epubreader.api.modules.indexers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.api.models.Chapter;
import pl.mivelio.library.epubreader.api.models.ChapterSection;
import pl.mivelio.library.epubreader.internal.log.Logger;
import pl.mivelio.library.epubreader.internal.modules.indexers.model.ChapterInfo;
import pl.mivelio.library.epubreader.internal.modules.indexers.model.ChapterPagesInfo;
import pl.mivelio.library.epubreader.internal.modules.indexers.model.SubChapterPageInfo;

/**
 * This indexer indexes the pages of all chapters of the book.
 */
public class FullPageIndexer extends BaseDefaultPageIndexer {

    /**
     * Chapters in book content order; the position passed to onSetChapterPageCount indexes this
     * list to find the previous chapter.
     */
    private List<Chapter> mChapterList;

    protected FullPageIndexer(final Context applicationContext, final Book book) {
        super(applicationContext, book);
        mChapterList = new ArrayList<Chapter>();
        loadIndexerDataOrCreateNew();
    }

    @Override
    public void prepareToIndex(final int pixelPrecision) {

        mBookInfo.clearToReindex(pixelPrecision);
        // The list is filled only while empty, so repeated calls keep one copy of each chapter;
        // every book content id must map to a Chapter in the resource map or the cast fails.
        if (mChapterList.size() == 0) {
            int size = mBook.getBookContent().size();
            for (int i = 0; i < size; i++) {
                mChapterList.add((Chapter) mBook.getResources()
                        .get(mBook.getBookContent().get(i)));
            }
        }

    }

    @Override
    public void onSetChapterPageCount(final int pageCount,
            final Chapter chapter, final int position,
            final String[] subChaptersPages, final int pixelPrecision,
            final boolean isLominatedContent) {
        // Page counts not flagged this way are ignored entirely.
        if (isLominatedContent) {

            ChapterPagesInfo chapInf = mBookInfo
                    .getChapterPagesInfo(chapter.getId());
            if (chapInf == null) {
                chapInf = new ChapterPagesInfo(chapter.getId(),
                        chapter.getByteSize());
                mBookInfo.setChapterInfo(chapInf);

            }
            Logger.d("EPUB", String.format("%s, page count :%d (FPI)",
                    chapter.getTitle(), pageCount));

            // An existing entry for this precision is kept as is, so a second report for the same
            // chapter changes nothing.
            if (chapInf.get(pixelPrecision) == null) {
                ChapterInfo nInf = new ChapterInfo();
                nInf.setChecked(true);
                nInf.setPageCount(pageCount);

                if (position == 0) {
                    nInf.setStartPage(1);
                } else {
                    ChapterPagesInfo inInf = mBookInfo
                            .getChapterPagesInfo(mChapterList.get(position - 1)
                                    .getId());
                    // If the previous chapter has no entry at this precision, no start page is set
                    // here.
                    if (inInf != null && inInf.get(pixelPrecision) != null) {
                        nInf.setStartPage(inInf.get(pixelPrecision)
                                .getEndPage() + 1);
                    }
                }
                final List<SubChapterPageInfo> subChaptersInfo = subChaptersPages != null ? createSubChapterInfo(
                        subChaptersPages, chapter.getChapterSections(),
                        nInf.getStartPage()) : null;
                if (subChaptersInfo != null) {
                    nInf.setSubChaptersInfo(subChaptersInfo);
                }
                chapInf.setChapterInfo(nInf, pixelPrecision);
                // For example, a previous end page of 10 and a count of 5 give start page 11 and
                // end page 15.
                nInf.setEndPage(nInf.getStartPage() + nInf.getPageCount() - 1);

                // Only the chapter at the last list position sets the book's total.
                if (position == mChapterList.size() - 1) {
                    mBookInfo.setBookPages(nInf.getEndPage(), pixelPrecision);
                }
            }

        }
    }

    private List<SubChapterPageInfo> createSubChapterInfo(
            final String[] chSub, final List<ChapterSection> sections,
            final int pageChapStart) {
        List<SubChapterPageInfo> subChInfoList = new ArrayList<SubChapterPageInfo>(
                chSub.length);
        for (int z = 0; z < chSub.length; z++) {
            String s = chSub[z];
            SubChapterPageInfo subChInf = new SubChapterPageInfo(sections
                    .get(z).getId(), Integer.parseInt(s));

            // Each string is a section's 1-based page within the chapter, so page 3 in a chapter
            // starting at page 11 gives book page 13. Strings pair with sections by index and must
            // parse as integers.
            subChInf.setStartPage(subChInf.getPageInChapter() + pageChapStart
                    - 1);
            subChInfoList.add(subChInf);
        }

        return subChInfoList;
    }

    @Override
    public List<Chapter> getChaptersToIndexing() {
        return mChapterList;
    }

    @Override
    public int getChapterEndPage(final String id, final int pixelPrecision) {
        // There are no null checks here, so the chapter must already hold info for this precision.
        return mBookInfo.getChapterPagesInfo(id).get(pixelPrecision)
                .getEndPage();
    }

    @Override
    public int getChapterSectionPageStart(final String chapId,
            final String sectionId, final int pixelPrecision) {
        final ChapterPagesInfo cpi = mBookInfo.getChapterPagesInfo(chapId);
        if (cpi == null) {
            // A result of -1 marks a chapter or precision that has not been indexed yet.
            return -1;
        } else {
            final ChapterInfo chapInfo = cpi.get(pixelPrecision);
            if (chapInfo == null) {
                return -1;
            } else {
                return chapInfo.getSubChapterPageInfo(sectionId)
                        .getStartPage();
            }
        }
    }
}
