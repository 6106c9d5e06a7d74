package pl.mivelio.library.epubreader.api.models;

import java.io.Serializable;

/**
 * Represents ToC element.
 *
 */
public class TocElement implements Serializable {

	/**
	 * Entries built by the four-argument constructor keep this null and stand for a whole chapter.
	 * Otherwise it holds the ID of one section inside that chapter.
	 */
	private String mChapterId;

	private String mSectionId;

	private String mTitle;

	private int mElementDepth;

	/**
	 * Global page in the whole book, counted from 1. It is not a page within the chapter.
	 */
	private int mPageInBook;

	/**
	 * Creates TocElement object.
	 * 
	 * @param chapterId
	 *            ID of chapter
	 * @param title
	 *            title of ToC element (section or chapter)
	 * @param elementDepth
	 *            depth in ToC
	 * @param pageInBook
	 *            global book page (starting from 1)
	 *            
	 */
	public TocElement(String chapterId, String title, int elementDepth, int pageInBook) {
		// Chapter-level entry. The section ID is passed on as null.
		this(chapterId, null, title, elementDepth, pageInBook);
	}

	/**
	 * Creates TocElement object.
	 * 
	 * @param chapterId
	 *            ID of chapter
	 * @param sectionId
	 *            ID of section
	 * @param title
	 *            title of ToC element (section or chapter)
	 * @param elementDepth
	 *            depth in ToC
	 * @param pageInBook
	 *            global book page (starting from 1)
	 *            
	 */
	public TocElement(String chapterId, String sectionId, String title, int elementDepth, int pageInBook) {
		mChapterId = chapterId;
		mSectionId = sectionId;
		mTitle = title;
		mElementDepth = elementDepth;
		mPageInBook = pageInBook;
	}

	/**
	 * Returns chapter ID.
	 * 
	 * @return Chapter ID
	 */
	public String getChapterId() {
		return mChapterId;
	}

	/**
	 * Returns section ID.
	 * 
	 * @return Section ID or null if none
	 */
	public String getSectionId() {
		return mSectionId;
	}

	/**
	 * Returns title of ToC element.
	 * 
	 * @return Title of chapter or section
	 */
	public String getTitle() {
		return mTitle;
	}

	/**
	 * Returns depth in ToC.
	 * 
	 * @return Depth in ToC
	 */
	public int getElementDepth() {
		return mElementDepth;
	}

	/**
	 * Returns a global page number.
	 * 
	 * @return Global book page number (starting from 1)
	 */
	public int getPageInBook() {
		return mPageInBook;
	}

}
