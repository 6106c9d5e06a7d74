/*
 * Keeps a book's bookmarks and cites in a per-book NavigationTargetsSharedData and maps each one
 * to absolute page numbers, which are stored separately for each screen orientation. Page numbers
 * come from two routes. estimateNavigationTargetsPages scales a target's recorded place in its
 * chapter onto the chapter's current layout from the page indexer. updateNavigationTarget applies
 * an exact chapter-relative page that comes from JavaScript. A page of -1 marks a target with no
 * page in that orientation; resetNavigationTargetPages sets it, and estimation fills only those
 * targets. The locked methods that edit the lists or their pages end with notifyDatasetChanged and
 * a call to the book listener.
 */
package pl.mivelio.library.epubreader.internal.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.mivelio.library.epubreader.R;
import pl.mivelio.library.epubreader.api.listeners.BookListener;
import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.api.models.Bookmark;
import pl.mivelio.library.epubreader.api.models.Chapter;
import pl.mivelio.library.epubreader.api.models.ChapterSection;
import pl.mivelio.library.epubreader.api.models.Cite;
import pl.mivelio.library.epubreader.api.models.HighlightedContentInfo;
import pl.mivelio.library.epubreader.api.models.NavigationTarget;
import pl.mivelio.library.epubreader.api.modules.indexers.AbstractPageIndexer;
import pl.mivelio.library.epubreader.api.view.EPubReaderView;
import pl.mivelio.library.epubreader.internal.core.data.ParagraphInfo;
import pl.mivelio.library.epubreader.internal.javascript.compatibility.JavaScript;
import pl.mivelio.library.epubreader.internal.sharedpreferences.NavigationTargetsSharedData;

public class NavigationTargetsController {

	/**
	 * Per-book store; the code edits the lists it returns in place and then calls
	 * notifyDatasetChanged to record the change.
	 */
	private NavigationTargetsSharedData navigationTargetsSharedData;

	private AbstractPageIndexer pageIndexer;

	private Context context;
	private JavaScript mJavaScript;
	private EPubReaderView mEPubReaderView;
	private BookListener bookListener;
	/**
	 * Serializes the methods below that walk or edit the shared lists, so a scan never sees a
	 * half-finished edit from another synchronized method.
	 */
	private final Object targetsLock = new Object();

	/**
	 * The shared data is keyed by the book's id, so each book keeps its own targets. bookListener
	 * stays null until setBookListener is called.
	 */
	public NavigationTargetsController(Context context, Book book,
			AbstractPageIndexer pageIndexer, JavaScript javaScript,
			EPubReaderView rootView) {
		super();

		this.context = context;
		this.navigationTargetsSharedData = new NavigationTargetsSharedData(
				context, book.getId());
		this.pageIndexer = pageIndexer;

		this.mJavaScript = javaScript;
		this.mEPubReaderView = rootView;
	}

	/**
	 * Absolute page of the chapter's page 1 in the current orientation.
	 */
	private int getChapterStartPage(String chapterId) {
		int startPage = pageIndexer.getPageInBook(chapterId, getOrientation(),
				1);
		return startPage;
	}

	private int getChapterEndPage(String chapterId) {
		int endPage = pageIndexer.getChapterEndPage(chapterId, getOrientation());
		return endPage;
	}

	/**
	 * Does nothing until a listener has been set.
	 */
	private void notifyChangeListener() {
		if (bookListener != null) {
			bookListener.onBookmarkCitePageChanged();
		}
	}

	/**
	 * Configuration.orientation value, used as the key for a target's per-orientation page.
	 */
	private int getOrientation() {
		return context.getResources().getConfiguration().orientation;
	}

	/**
	 * Maps the target's place within its reference chapter span onto the chapter's current layout.
	 * Example: target page 15 in span 10..20 gives a scale of 0.5. With startMessure 100 and
	 * endMeasure 30, page = 0.5 * 30 + 100 = 115. The cast truncates. A one-page span gives a
	 * scale of 0.
	 */
	private void estimatePage(NavigationTarget target, int startMessure,
			int endMeasure, int orientation) {
		int span = target.getEndPage() - target.getStartPage();
		double scale = span > 0 ? (target.getTargetPage() - target.getStartPage())
				/ (double) span : 0;

		// Callers pass the chapter's page count minus one as endMeasure, so a scale of 1 lands on
		// the chapter's last page and not one page past it.
		int page = (int) (scale * (endMeasure) + startMessure);
		target.setPage(page, orientation);
	}

	/**
	 * 
	 *
	 * @param target
	 *            NavigationTarget object to be updated
	 * @param startPage
	 *            Number of the first page in a chapter that contains page of
	 *            the target
	 * @param endPage
	 *            Number of the last page in a chapter
	 * @param orientation
	 *            Current orientation
	 */
	public void updateEstimationData(NavigationTarget target, int startPage,
			int endPage, int orientation) {
		// Replaces the reference span only when the new chapter span is wider, so later estimates
		// use the widest layout seen. Example: stored 10..14 (4 pages) is replaced by 20..30 (10
		// pages) but not by 20..22. The target page becomes the page now set for this orientation.
		if (endPage - startPage > target.getEndPage() - target.getStartPage()) {
			target.setEndPage(endPage);
			target.setStartPage(startPage);
			target.setTargetPage(target.getPage(orientation));
		}
		return;
	}

	/**
	 * @param page
	 *            Expected page
	 * @return null when there is no bookmark on a given page, Bookmark when
	 *         there is at least 1 Bookmark object
	 */
	public Bookmark getBookmark(int page) {
		synchronized (targetsLock) {

			final int orientation = getOrientation();
			ArrayList<Bookmark> bookmarks = navigationTargetsSharedData
					.getBookmarks();

			// Returns the first match in list order, even when several bookmarks share the page.
			for (int i = 0; i < bookmarks.size(); ++i) {
				Bookmark x = bookmarks.get(i);
				int pageNum = x.getPage(orientation);

				if (pageNum == page) {
					return x;
				}
			}
			return null;
		}
	}

	public boolean isBookmarkOnPage(int page) {
		return getBookmark(page) != null;
	}

	/**
	 * Names the bookmark after the chapter section that starts closest to measure at or before it.
	 * If there is none, or its title is empty, the chapter title is used, and a placeholder string
	 * replaces an empty chapter title.
	 */
	public Bookmark addBookmark(ParagraphInfo paragraphInfo, Chapter chapter,
			int offset, int measure) {

		synchronized (targetsLock) {
			int orientation = getOrientation();
			String bookmarkName = null;
			String chapterTitle = chapter.getTitle();
			if (chapterTitle == null || chapterTitle.equals("")) {
				chapterTitle = context.getString(R.string.epub_bookmark_mock);
			}
			List<ChapterSection> chapterSections = chapter.getChapterSections();
			ChapterSection correctSection = null;
			// currentPage starts at the chapter's first page and moves to each better section.
			// Example: chapter at 10, measure 25, sections at 12, 20, 30: 12 is taken (13 < 15),
			// then 20 (5 < 13), and 30 is rejected (distance -5).
			int currentPage = pageIndexer.getPageInBook(chapter.getId(),
					orientation, 1);
			if (chapterSections != null) {
				for (final ChapterSection section : chapterSections) {
					int sectionPage = pageIndexer.getChapterSectionPageStart(
							chapter.getId(), section.getId(), orientation);
					int bookmarkDistanceTo = measure - sectionPage;
					// When measure lies before the chapter start, the right side is negative and
					// no section is chosen.
					if (bookmarkDistanceTo >= 0
							&& bookmarkDistanceTo < measure - currentPage) {
						correctSection = section;
						currentPage = sectionPage;
					}
				}
			}
			if (correctSection != null && correctSection.getTitle() != null
					&& !correctSection.getTitle().isEmpty()) {

				bookmarkName = correctSection.getTitle();
			} else {
				bookmarkName = chapterTitle;
			}
			ArrayList<Bookmark> bookmarks = navigationTargetsSharedData
					.getBookmarks();

			// Stores the chapter's current start and end pages so the page can be re-estimated
			// after the layout changes.
			Bookmark bookmark = new Bookmark(paragraphInfo, bookmarkName,
					offset, measure, getChapterStartPage(chapter.getId()),
					getChapterEndPage(chapter.getId()), orientation);
			bookmarks.add(bookmark);

			navigationTargetsSharedData.notifyDatasetChanged();
			notifyChangeListener();

			return bookmark;
		}
	}

	public void removeBookmark(Bookmark bookmark) {
		synchronized (targetsLock) {

			int orientation = getOrientation();
			ArrayList<Bookmark> bookmarks = navigationTargetsSharedData
					.getBookmarks();

			// A bookmark with no page goes through List.remove, which relies on Bookmark.equals.
			// Otherwise every bookmark on the same page in this orientation is removed, matching
			// the single entry getClusteredBookmarks shows for that page.
			if (bookmark.getPage(orientation) == -1) {
				bookmarks.remove(bookmark);
			} else {
				// Matches are collected first and removed afterwards, because removing during the
				// for-each would throw ConcurrentModificationException.
				List<Bookmark> toRemove = new LinkedList<Bookmark>();
				for (Bookmark b : bookmarks) {
					if (b.getPage(orientation) == bookmark
							.getPage(orientation)) {
						toRemove.add(b);
					}
				}
				bookmarks.removeAll(toRemove);
			}

			navigationTargetsSharedData.notifyDatasetChanged();
			notifyChangeListener();
		}
	}

	public void removeBookmark(int page) {
		synchronized (targetsLock) {

			int orientation = getOrientation();
			ArrayList<Bookmark> bookmarks = navigationTargetsSharedData
					.getBookmarks();

			for (int i = 0; i < bookmarks.size(); i++) {
				Bookmark x = bookmarks.get(i);
				int pageNum = x.getPage(orientation);

				if (pageNum == page) {
					bookmarks.remove(i);
					// Steps back so the element shifted into slot i is checked too.
					i--;
				}
			}

			navigationTargetsSharedData.notifyDatasetChanged();
			notifyChangeListener();

		}
	}

	/**
	 * Only sends requests, one per target in the chapter. Nothing here changes pages or notifies
	 * the listener.
	 */
	public void requestRefreshPageNumbersForNavigationTargets(int chapterNumber) {
		synchronized (targetsLock) {

			int orientation = getOrientation();
			List<NavigationTarget> navigationTargets = navigationTargetsSharedData
					.getAllNavigationTargets();

			for (int i = 0; i < navigationTargets.size(); i++) {
				final NavigationTarget x = navigationTargets.get(i);

				if (x.getChapterIndex() == chapterNumber) {
					mJavaScript.requestNavigationTargetRefresh(mEPubReaderView,
							x, orientation);
				}
			}
		}
	}

	/**
	 * Updates the absolute page number according to the value obtained from
	 * JS
	 * 
	 * @param targetToUpdate
	 *            Object containing updated data
	 */
	public void updateNavigationTarget(NavigationTarget targetToUpdate,
			String chapterId) {
		synchronized (targetsLock) {

			int orientation = getOrientation();
			List<NavigationTarget> navigationTargets = navigationTargetsSharedData
					.getAllNavigationTargets();

			for (int i = 0; i < navigationTargets.size(); ++i) {
				final NavigationTarget x = navigationTargets.get(i);

				// ParagraphInfo.equals compares chapter id, paragraph id and percent, so every
				// target at that exact spot is updated.
				if (x.getParagraphInfo().equals(
						targetToUpdate.getParagraphInfo())) {
					// Converts a chapter-relative page to a book page. Example: page 3 of a
					// chapter starting at book page 40 gives 3 + 40 - 1 = 42.
					x.setPage(
							targetToUpdate.getPage(orientation)
									+ getChapterStartPage(chapterId) - 1,
							orientation);
					updateEstimationData(x, getChapterStartPage(chapterId),
							getChapterEndPage(chapterId), orientation);
				}
			}

			navigationTargetsSharedData.notifyDatasetChanged();
			notifyChangeListener();
		}
	}

	/**
	 * Clears the pages of all navigation targets for the current orientation
	 * so that they can be estimated again.
	 */
	public void resetNavigationTargetPages() {
		synchronized (targetsLock) {

			final int orientation = getOrientation();
			List<NavigationTarget> navigationTargets = navigationTargetsSharedData
					.getAllNavigationTargets();

			for (NavigationTarget navigationTarget : navigationTargets) {
				// Only the current orientation's page is cleared; the other orientation keeps its
				// page.
				navigationTarget.setPage(-1, orientation);
			}

			navigationTargetsSharedData.notifyDatasetChanged();
			notifyChangeListener();
		}
	}

	public void estimateNavigationTargetsPages() {
		synchronized (targetsLock) {

			final int orientation = getOrientation();
			List<NavigationTarget> navigationTargets = navigationTargetsSharedData
					.getAllNavigationTargets();

			for (NavigationTarget navigationTarget : navigationTargets) {
				// Targets that already have a page keep it; only those reset to -1 are estimated.
				if (navigationTarget.getPage(orientation) == -1) {
					String chapterId = navigationTarget.getParagraphInfo()
							.getChapterId();
					// From the chapter's first page over the pages after it.
					int startMeasure = pageIndexer.getPageInBook(chapterId,
							orientation, 1);
					int endMeasure = pageIndexer.getChapterPageCount(chapterId,
							orientation) - 1;
					estimatePage(navigationTarget, startMeasure, endMeasure,
							orientation);
				}
			}
			navigationTargetsSharedData.notifyDatasetChanged();
			notifyChangeListener();
		}
	}

	/**
	 * 
	 * @return Filtered list of Bookmarks without duplicates in each page
	 *         position
	 */
	public ArrayList<Bookmark> getClusteredBookmarks() {
		synchronized (targetsLock) {

			int orientation = getOrientation();
			ArrayList<Bookmark> tmpBookmarks = navigationTargetsSharedData
					.getBookmarks();

			ArrayList<Bookmark> bookmarksClustered = new ArrayList<Bookmark>();

			// Keeps the first bookmark in list order for each page, and keeps every bookmark
			// without a page because none can be grouped. Example: pages [5, -1, 5, 7, -1] give
			// [5, -1, 7, -1].
			for (int i = 0; i < tmpBookmarks.size(); i++) {
				boolean onPage = false;
				Bookmark bookmark = tmpBookmarks.get(i);
				int page = bookmark.getPage(orientation);

				if (page == -1) {
					bookmarksClustered.add(bookmark);
					continue;
				}
				int j = 0;

				for (j = 0; j < bookmarksClustered.size(); j++) {
					Bookmark tmpBookmark = bookmarksClustered.get(j);
					int tmpPage = tmpBookmark.getPage(orientation);

					if (page == tmpPage) {
						onPage = true;
						break;
					}
				}

				if (!onPage) {
					bookmarksClustered.add(bookmark);
				}
			}
			return bookmarksClustered;
		}
	}

	/**
	 * Unlike getClusteredBookmarks, includes several bookmarks on one page, and it takes no lock.
	 */
	public ArrayList<Bookmark> getBookmarks() {
		return navigationTargetsSharedData.getBookmarks();
	}

	public ArrayList<Cite> getCites() {
		return navigationTargetsSharedData.getCites();
	}

	public ArrayList<Cite> getChapterCites(int chapterNumber) {
		synchronized (targetsLock) {

			ArrayList<Cite> cites = navigationTargetsSharedData.getCites();
			ArrayList<Cite> chapterCites = new ArrayList<Cite>();

			// Returns an empty list when the chapter has no cites.
			for (Cite cite : cites) {
				if (cite.getChapterIndex() == chapterNumber) {
					chapterCites.add(cite);
				}
			}

			return chapterCites;
		}
	}

	public void setBookListener(BookListener bookListener) {
		this.bookListener = bookListener;
	}

	public void requestHighlightedContentInfo() {
		// Only asks the JavaScript side; no list changes here.
		mJavaScript.getHighlightedContentInfo(mEPubReaderView);
	}

	public void addCite(ParagraphInfo lowestParagraph,
			HighlightedContentInfo highlightedContentInfo, int chapterIndex,
			String image, int orientation) {
		synchronized (targetsLock) {
			int orientation2 = getOrientation();
			ArrayList<Cite> cites = navigationTargetsSharedData.getCites();

			// The image argument is passed as the chapter id for the span lookup. Both the
			// orientation argument and the current orientation (orientation2) go to the Cite
			// constructor.
			Cite cite = new Cite(lowestParagraph, highlightedContentInfo,
					chapterIndex, orientation, getChapterStartPage(image),
					getChapterEndPage(image), orientation2);
			cites.add(cite);

			navigationTargetsSharedData.notifyDatasetChanged();
			notifyChangeListener();
		}
	}

	public void removeCite(Cite cite) {
		synchronized (targetsLock) {

			ArrayList<Cite> cites = navigationTargetsSharedData.getCites();

			int index = -1;
			for (int i = 0; i < cites.size(); i++) {
				Cite item = cites.get(i);

				// Matches by id, so a different instance of the same cite is found; only the first
				// match is removed.
				if (item.getId().equals(cite.getId())) {
					index = i;
					break;
				}
			}

			if (index != -1) {
				cites.remove(index);
			}
			
			// Runs even when no stored cite matched the id.
			mJavaScript.removeHighlightedContentInfo(mEPubReaderView, cite);
			
			navigationTargetsSharedData.notifyDatasetChanged();
			notifyChangeListener();
		}
	}

}
