/*
 * Estimates page counts for a whole book after measuring only a few chapters. prepareToIndex picks
 * one representative chapter by byte size, and getChaptersToIndexing hands it out for measuring.
 * The measured count comes back through onSetChapterPageCount, which stores it as checked and
 * re-estimates. Estimating derives bytes per page from the checked chapters and gives every other
 * chapter a count from its size. It then lays out start and end pages in reading order and saves
 * unless post-indexing.
 */
package pl.mivelio.library.epubreader.api.modules.indexers;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.api.models.Chapter;
import pl.mivelio.library.epubreader.api.models.ChapterSection;
import pl.mivelio.library.epubreader.api.models.Resource;
import pl.mivelio.library.epubreader.internal.log.Logger;
import pl.mivelio.library.epubreader.internal.modules.indexers.model.ChapterInfo;
import pl.mivelio.library.epubreader.internal.modules.indexers.model.ChapterPagesInfo;
import pl.mivelio.library.epubreader.internal.modules.indexers.model.SubChapterPageInfo;

public class EstimatingPageIndexer extends BaseDefaultPageIndexer {

	/**
	 * Fraction of the total book size a chapter must exceed to be picked as representative. For
	 * example, 2.5% of 400,000 bytes is 10,000.
	 */
	private final double THRESHOLD_PERCENT = 0.025;
	/**
	 * If the first chapter above the threshold lies past this fraction of the size-sorted list,
	 * the choice moves to a chapter above the average size of the larger ones.
	 */
	private final double THRESHOLD_COLLECTION_PERCENT = 0.75;

	private List<Resource> mSortedResourcesList;
	/**
	 * Index into mSortedResourcesList of the chapter to measure. It stays -1 until prepareToIndex
	 * chooses one.
	 */
	private int mBestChapterIndex;

	protected EstimatingPageIndexer(Context context, Book book) {
		super(context, book);
		mSortedResourcesList = new ArrayList<Resource>();
		loadIndexerDataOrCreateNew();
		mBestChapterIndex = -1;
	}

	@Override
	public void prepareToIndex(int orientation) {
		// reset
		mBookInfo.clearToReindex(orientation);

		// Once a chapter is chosen, the sorted list and the choice are kept. Later calls only
		// clear this orientation's data.
		if (mBestChapterIndex != -1) {
			return;
		}

		mSortedResourcesList.clear();

		for (int x = 0; x < mBook.getBookContent().size(); x++) {
			mSortedResourcesList.add(mBook.getResources().get(mBook.getBookContent().get(x)));
		}

		double bookSize = mBookInfo.getBookSize();
		// A size of -1 marks it as unknown. The sum of the content resource sizes is computed once
		// and stored in the book info.
		if (bookSize == -1) {
			bookSize = 0;

			for (Resource resource : mSortedResourcesList) {
				bookSize += resource.getByteSize();
			}

			mBookInfo.setBookSize(bookSize);
		}

		double threshold = mBookInfo.getBookSize() * THRESHOLD_PERCENT;

		// Sorts in ascending order of byte size, so the first match below is the smallest chapter
		// above the threshold.
		Collections.sort(mSortedResourcesList, new Comparator<Resource>() {
			public int compare(Resource o1, Resource o2) {
				if (o1.getByteSize() > o2.getByteSize()) {
					return 1;
				} else if (o1.getByteSize() == o2.getByteSize()) {
					return 0;
				} else {
					return -1;
				}
			}
		});

		mBestChapterIndex = -1;

		for (int x = 0; x < mSortedResourcesList.size(); x++) {
			if (mSortedResourcesList.get(x).getByteSize() > threshold) {
				mBestChapterIndex = x;
				break;
			}
		}

		// Example: with 10 resources and the first match at index 8, 8/10 = 0.8 exceeds 0.75.
		// Sizes at indices 8 and 9, say 20,000 and 60,000, average 40,000, so index 9 is chosen.
		// With no match the index is -1, the ratio is negative, and this block is skipped.
		if (((double) mBestChapterIndex / mSortedResourcesList.size()) > THRESHOLD_COLLECTION_PERCENT) {
			double avgSize = 0;

			int y;
			for (y = mBestChapterIndex; y < mSortedResourcesList.size(); y++) {
				avgSize += mSortedResourcesList.get(y).getByteSize();
			}

			avgSize /= mSortedResourcesList.size() - mBestChapterIndex;

			for (y = mBestChapterIndex; y < mSortedResourcesList.size(); y++) {
				if (mSortedResourcesList.get(y).getByteSize() <= avgSize) {
					continue;
				} else {
					mBestChapterIndex = y;
					break;
				}
			}
		}

		if (mBestChapterIndex == -1) {
			// When no resource is above the threshold, the middle of the sorted list is measured.
			mBestChapterIndex = mSortedResourcesList.size() / 2;
		}

	}

	private void listChapters() {
		for (ChapterPagesInfo chapterInfo : mBookInfo.getChapterPagesInfos()) {
			Logger.d("EPUB", String.format("chapter: %s; page count: %d", chapterInfo.getChapterId(), chapterInfo.getPortrait().getPageCount(), chapterInfo.get(0).getPageCount()));
		}
	}

	private boolean updateChapterInfo(String chapterId, long chapterSize, ChapterInfo chapterInfo, int orientation, boolean isPostIndexing) {
		// value could be already set here
		ChapterPagesInfo storedChapterPageInfo = mBookInfo.getChapterPagesInfo(chapterId);
		// A chapter already stored for this orientation only has an unchecked estimate replaced by
		// the measured info. An entry that is already checked is left as is. Either way the method
		// returns false.
		if (storedChapterPageInfo != null && storedChapterPageInfo.get(orientation) != null) {
			if (!storedChapterPageInfo.get(orientation).isChecked()) {
				storedChapterPageInfo.setChapterInfo(chapterInfo, orientation);
				mBookInfo.setChapterInfo(storedChapterPageInfo);
				estimate(orientation);
			}

			if (!isPostIndexing) {
				saveIndexerData();
			}

			return false;
		}

		if (storedChapterPageInfo == null) {
			storedChapterPageInfo = new ChapterPagesInfo(chapterId, chapterSize);
		}

		storedChapterPageInfo.setChapterInfo(chapterInfo, orientation);
		mBookInfo.setChapterInfo(storedChapterPageInfo);

		estimate(orientation);

		// A start page that is still 0 after estimating is replaced, so the chapter spans pages 1
		// to its page count.
		if (chapterInfo.getStartPage() == 0) {
			chapterInfo.setStartPage(DEFAULT_CHAPTER_START_PAGE);
			chapterInfo.setEndPage(chapterInfo.getPageCount());
		}

		if (!isPostIndexing) {
			saveIndexerData();
		}

		return true;
	}

	private void estimate(int orientation) {
		double totalChaptersSize = 0;
		int totalChaptersPageCount = 0;
		int maxPageCount = -1;

		/*
		 * Calculation of average page size in bytes from checked chapters.
		 */
		for (ChapterPagesInfo chapterInfo : mBookInfo.getChapterPagesInfos()) {
			ChapterInfo orientationInfo = chapterInfo.get(orientation);

			if (orientationInfo != null && orientationInfo.isChecked()) {
				totalChaptersPageCount += orientationInfo.getPageCount();
				totalChaptersSize += mBook.getResources().get(chapterInfo.getChapterId()).getByteSize();

				if (orientationInfo.getPageCount() > maxPageCount) {
					maxPageCount = orientationInfo.getPageCount();
				}
			}

		}

		// Bytes per page from the measured chapters. For example, 50,000 bytes over 25 pages gives
		// 2,000, so an unmeasured 9,000-byte chapter is estimated at ceil(4.5) = 5 pages.
		double avgChapterSize = totalChaptersSize / totalChaptersPageCount;

		/*
		 * Actual estimating
		 */
		int currentPage = DEFAULT_CHAPTER_START_PAGE;

		// Walks the chapters in reading order and lays them out back to back. A first chapter of 5
		// pages spans pages 1 to 5, and the next chapter starts at 6.
		for (int x = 0; x < mBook.getBookContent().size(); x++) {
			Resource resource = mBook.getResources().get(mBook.getBookContent().get(x));

			int estimatedPageCount;

			ChapterPagesInfo chapterInfo = mBookInfo.getChapterPagesInfo(resource.getId());
			ChapterInfo orientationChapterInfo;

			if (chapterInfo != null) {
				estimatedPageCount = (int) Math.ceil((double) chapterInfo.getChapterSize() / avgChapterSize);

				orientationChapterInfo = chapterInfo.get(orientation);

				Logger.d("EPUB", String.format("chapter bytes: %d", chapterInfo.getChapterSize()));
			} else {
				estimatedPageCount = (int) Math.ceil((double) resource.getByteSize() / avgChapterSize);
				orientationChapterInfo = null;
				// A chapter not yet stored gets an entry sized from its resource, so after this
				// loop every chapter in the book content has info for this orientation.
				chapterInfo = new ChapterPagesInfo(resource.getId(), resource.getByteSize());

				Logger.d("EPUB", String.format("chapter resource bytes: %d", chapterInfo.getChapterSize()));
			}

			if (orientationChapterInfo == null) {
				orientationChapterInfo = new ChapterInfo();
				chapterInfo.setChapterInfo(orientationChapterInfo, orientation);
			}

			// Measured chapters keep their page count and only unchecked ones take the estimate.
			// All of them still get new start and end pages.
			if (!orientationChapterInfo.isChecked()) {
				orientationChapterInfo.setPageCount(estimatedPageCount);
				Logger.d("EPUB", String.format("chapter: %s, estimated page count: %d", chapterInfo.getChapterId(), estimatedPageCount));
			}

			orientationChapterInfo.setStartPage(currentPage);
			orientationChapterInfo.setEndPage(orientationChapterInfo.getPageCount() + currentPage - 1);

			List<SubChapterPageInfo> subChapters = orientationChapterInfo.getSubChaptersInfo();

			for (int y = 0; y < subChapters.size(); y++) {
				// The section's page in the chapter counts from 1, so start 10 and page 3 give 12.
				subChapters.get(y).setStartPage(orientationChapterInfo.getSubChaptersInfo().get(y).getPageInChapter() + orientationChapterInfo.getStartPage() - 1);
			}

			mBookInfo.setChapterInfo(chapterInfo);

			currentPage += orientationChapterInfo.getPageCount();
		}

		// currentPage ends one past the last page, so the book's page count is currentPage - 1.
		mBookInfo.setBookPages(currentPage - 1, orientation);
	}

	@Override
	public void onSetChapterPageCount(int selectedPageCount, Chapter chapter, int chapterHeight,
			String[] startPagesIds, int orientation, boolean postIndexing) {

		List<SubChapterPageInfo> subPagesInfo = null;

		if (startPagesIds != null) {
			subPagesInfo = createSubChapterInfo(startPagesIds, chapter.getChapterSections());
		}

		ChapterInfo chapterInfo = new ChapterInfo();
		chapterInfo.setChecked(true);
		chapterInfo.setPageCount(selectedPageCount);

		if (subPagesInfo != null) {
			chapterInfo.setSubChaptersInfo(subPagesInfo);
		}

		Logger.d("EPUB",
				String.format("%s, page count :%d (EPI)", chapter.getTitle(), selectedPageCount));

		// The info is marked checked, so estimate treats this count as measured and uses it to
		// derive bytes per page.
		updateChapterInfo(chapter.getId(), chapter.getByteSize(), chapterInfo, orientation, postIndexing);
	}

	@Override
	public List<Chapter> getChaptersToIndexing() {
		List<Chapter> chapters = new ArrayList<Chapter>();

		if (mBestChapterIndex != -1) {
			// Only the single chosen chapter is returned, cast from its resource entry. The list
			// is empty until prepareToIndex picks one.
			chapters.add((Chapter) mSortedResourcesList.get(mBestChapterIndex));
		}

		return chapters;
	}

	/**
	 * Pairs start pages with sections by position and stops at the shorter of the two lists. Each
	 * string goes through Integer.parseInt, which throws NumberFormatException on non-numeric
	 * text.
	 */
	private List<SubChapterPageInfo> createSubChapterInfo(String[] startPageIds, List<ChapterSection> subChapters) {
		List<SubChapterPageInfo> subChaptersInfo = new ArrayList<SubChapterPageInfo>(startPageIds.length);

		int maxStartPages = Math.min(startPageIds.length, subChapters.size());

		for (int x = 0; x < maxStartPages; x++) {
			String startPage = startPageIds[x];

			subChaptersInfo.add(new SubChapterPageInfo(subChapters.get(x).getId(), Integer.parseInt(startPage)));
		}

		return subChaptersInfo;
	}

	@Override
	public int getChapterEndPage(String chapterId, int orientation) {
		return mBookInfo.getChapterPagesInfo(chapterId).get(orientation).getEndPage();
	}

	@Override
	public int getChapterSectionPageStart(String chapterId, String sectionId, int orientation) {
		ChapterPagesInfo info = mBookInfo.getChapterPagesInfo(chapterId);

		// A return of -1 means unknown. createFlattenTableOfContentElementsList then falls back to
		// the chapter's first page.
		if (info == null) {
			return -1;
		}

		ChapterInfo orientationInfo = info.get(orientation);

		if (orientationInfo != null && orientationInfo.getSubChapterPageInfo(sectionId) != null) {
			return orientationInfo.getSubChapterPageInfo(sectionId).getStartPage();
		} else {
			return -1;
		}
	}
}
