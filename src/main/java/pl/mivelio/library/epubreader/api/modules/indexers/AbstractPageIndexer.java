package pl.mivelio.library.epubreader.api.modules.indexers;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.api.models.Chapter;
import pl.mivelio.library.epubreader.api.models.ChapterSection;
import pl.mivelio.library.epubreader.api.models.TocChapter;
import pl.mivelio.library.epubreader.api.models.TocElement;
import pl.mivelio.library.epubreader.api.settings.Setting;
import pl.mivelio.library.epubreader.internal.settings.SettingsState;
import pl.mivelio.library.epubreader.internal.settings.SettingsValues;
import pl.mivelio.library.epubreader.internal.sharedpreferences.IndexerSharedData;

/**
 * Builds paged source of {@link Book}
 * 
 * @param <IndexerDataModel>
 *            model used to store indexer data
 */
public abstract class AbstractPageIndexer<IndexerDataModel> {

	/**
	 * Default start page for a chapter
	 */
	public static final int DEFAULT_CHAPTER_START_PAGE = 1;

	/**
	 * Stores indexer data
	 */
	protected IndexerSharedData<IndexerDataModel> mIndexerSharedData;

	/**
	 * Book used to index
	 */
	protected Book mBook;

	/**
	 * Creates page indexer.
	 * 
	 * @param context
	 *            Context
	 * @param book
	 *            Book to indexing
	 */
	public AbstractPageIndexer(Context context, Book book) {
		// The shared store keeps entries per book ID, as the save and load helpers below use it.
		mIndexerSharedData = IndexerSharedData.getInstance(context);
		mBook = book;
	}

	/**
	 * Checks if current settings state is different than the one stored
	 * in shared preferences.
	 * 
	 * @param bookState
	 *            Current settings
	 * @param orientation
	 *            Reader orientation
	 * @return True if reindexing is needed
	 */
	public final boolean checkIfSettingsChange(SettingsState bookState, int orientation) {
		// A missing or empty stored state for this book counts as a change, so a first run always
		// asks for reindexing.
		SettingsState lastState = mIndexerSharedData.getBookLastSettings(mBook.getId());

		if (lastState == null || lastState.isEmpty()) {
			return true;
		}

		SettingsValues lastClonedValues = lastState.getSettingsValues(orientation);

		// No stored values for this orientation also counts as a change.
		if (lastClonedValues == null) {
			return true;
		}

		SettingsValues currentValues = bookState.getSettingsValues(orientation);

		// Only settings accepted by checkIfSettingAffectToIndexing are compared. Any other setting
		// never triggers reindexing.
		Setting[] settings = Setting.values();

		for (int x = 0; x < settings.length; x++) {
			if (checkIfSettingAffectToIndexing(settings[x])) {

				// Returns on the first setting whose value differs.
				if (!currentValues.singlePropertyEquals(settings[x], lastClonedValues)) {
					return true;
				}

			}
		}

		return false;
	}

	/**
	 * Check if is given setting affects to indexing process.
	 * 
	 * @param setting
	 *            Setting to check
	 * @return True if the setting affects indexing
	 */
	public boolean checkIfSettingAffectToIndexing(Setting setting) {
		// These are the settings that alter text layout and so the page breaks. Subclasses may
		// override this to widen or narrow the list.
		switch (setting) {
		case FONT_FAMILY:
		case FONT_SIZE:
		case LINE_HEIGHT:
		case PAGE_SPACING_APPEARANCE:
		case TEXT_ALIGNMENT:
		case READER_SPACING_APPEARANCE:
		case PARAGRAPH_SPACING:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Prepare an array of ToC elements for current settings.
	 * 
	 * @param orientation
	 *            Reader orientation
	 * @param canEstimatePages
	 *            not used here
	 * @return Flat list of ToC elements
	 */
	public List<TocElement> createFlattenTableOfContentElementsList(int orientation, boolean canEstimatePages) {
		// Produces one element for each chapter without sections, and one element for each section
		// otherwise. A chapter that has sections gets no entry of its own. The output follows ToC
		// order.
		List<TocChapter> toC = mBook.getToC();
		List<TocElement> flattenToCElements = new ArrayList<TocElement>(toC.size());
		for (int x = 0; x < toC.size(); x++) {
			TocChapter tocChapter = toC.get(x);
			// Every ToC chapter ID must resolve to a chapter, or the next line throws.
			Chapter chapter = mBook.getChapterById(tocChapter.getChapterId());

			if (chapter.getChapterSections().isEmpty()) {
				flattenToCElements.add(new TocElement(chapter.getId(), chapter.getTitle(), tocChapter.getGlobalDepth(),
						getPageInBook(chapter.getId(), orientation, DEFAULT_CHAPTER_START_PAGE)));
			} else {
				List<ChapterSection> sectionList = chapter.getChapterSections();

				for (ChapterSection section : sectionList) {
					int sectionStartPage = getChapterSectionPageStart(chapter.getId(), section.getId(), orientation);

					// A result of -1 means no start page is stored for the section. The section
					// then falls back to the chapter's first page: a chapter starting at page 12
					// gives 12.
					if (sectionStartPage == -1) {
						sectionStartPage = getPageInBook(chapter.getId(), orientation, DEFAULT_CHAPTER_START_PAGE);
					}

					flattenToCElements.add(new TocElement(section.getParentChapterId(), section.getId(),
							section.getTitle(), section.getGlobalDepth(), sectionStartPage));
				}
			}
		}
		return flattenToCElements;
	}

	/**
	 * Checks if indexing process was previously performed.
	 * 
	 * @param settings
	 *            Current settings
	 * @param orientation
	 *            Reader orientation
	 * @return True if the book is already indexed
	 */
	public boolean isIndexed(SettingsState settings, int orientation) {
		// Counts as indexed only when no layout setting changed and checkIfIndexedForOrientation
		// reports that no indexing is needed.
		return !checkIfSettingsChange(settings, orientation) && !checkIfIndexedForOrientation(orientation);
	}

	/**
	 * Method responsible for check if a book previously wasn't indexed for an orientation.
	 * 
	 * @param orientation
	 * @return True if indexing is needed
	 */
	public abstract boolean checkIfIndexedForOrientation(int orientation);

	/**
	 * Prepares to re-indexing. Usually it removes data that has already been indexed.
	 * 
	 * @param orientation
	 *            Reader orientation
	 */
	public abstract void prepareToIndex(int orientation);

	/**
	 * Executed when indexing process is finished.
	 */
	public abstract void onIndexingEnd();

	/**
	 * Executed then indexing process was cancelled.
	 */
	public abstract void onIndexingCancelled();

	/**
	 * Returns book global page.
	 * 
	 * @param chapterId
	 *            ID of chapter
	 * @param orientation
	 *            Reader orientation
	 * @param chapterPage
	 *            Page in chapter
	 * @return Page in book
	 */
	public abstract int getPageInBook(String chapterId, int orientation, int chapterPage);

	/**
	 * Method should return page in chapter for selected book page.
	 * 
	 * @param chapterId
	 *            ID of chapter
	 * @param orientation
	 *            Reader orientation
	 * @param bookPage
	 *            global book page
	 */
	public abstract int getPageInChapter(String chapterId, int orientation, int bookPage);

	/**
	 * Returns start page for a given section.
	 * 
	 * @param chapterId
	 *            ID of the parent chapter
	 * @param sectionId
	 *            Section ID
	 * @param orientation
	 *            Reader orientation
	 * @return Start page of the section, or -1 if unknown
	 */
	public abstract int getChapterSectionPageStart(String chapterId, String sectionId, int orientation);

	/**
	 * Returns end page of a chapter.
	 * 
	 * @param chapterId
	 *            ID of chapter
	 * @param orientation
	 *            Reader orientation
	 * @return End page of the chapter
	 */
	public abstract int getChapterEndPage(String chapterId, int orientation);

	/**
	 * Method should return page count for selected chapter.
	 * 
	 * @param chapterId
	 *            ID of chapter
	 * @param orientation
	 *            Reader orientation
	 */
	public abstract int getChapterPageCount(String chapterId, int orientation);

	/**
	 * Indexers should return page count.
	 * 
	 * @param orientation
	 *            Current reader orientation used to determine page count for specific orientation.
	 * @return Page count of the book
	 */
	public abstract int getBookPageCount(int orientation);

	/**
	 * Saves this indexer data to shared preferences.
	 * 
	 * @param indexerData
	 *            Indexer data model
	 * @param type
	 *            Type of model
	 */
	protected void saveIndexerData(IndexerDataModel indexerData, Type type) {
		// Stored under the book ID. The Type lets the generic model be rebuilt when it is loaded.
		mIndexerSharedData.saveIndexerData(mBook.getId(), indexerData, type);
	}

	/**
	 * Loads indexer data from shared preferences.
	 * 
	 * @param type
	 *            Type of indexer data model
	 * @return Indexer model
	 */
	protected IndexerDataModel loadIndexerData(Type type) {
		// Subclasses check the result for null before using it.
		IndexerDataModel indexerData = mIndexerSharedData.getIndexerData(mBook.getId(), type);
		return indexerData;
	}

	/**
	 * Called during indexing with the measured page count of a chapter.
	 * 
	 * @param selectedPageCount
	 *            selected page count for chapter
	 * @param chapter
	 *            Measured chapter
	 * @param chapterHeight
	 *            measured chapter height
	 * @param orientation
	 *            current orientation
	 */
	public abstract void onSetChapterPageCount(int selectedPageCount, Chapter chapter, int chapterHeight,
			String[] startPagesIds, int orientation, boolean postIndexing);

	/**
	 * Returns chapters which should be indexed first.
	 */
	public abstract List<Chapter> getChaptersToIndexing();
	
	/**
	 * Maps a global page to the ID of the chapter whose page range contains it.
	 */
	public abstract String getChapterIdFromBookPage(int orientation, int bookPage);
	
}
