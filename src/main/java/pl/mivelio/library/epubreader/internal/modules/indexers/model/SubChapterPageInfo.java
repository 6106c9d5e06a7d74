/*
 * Records where a subchapter falls in the pagination: its id, its page inside the chapter and a
 * start page. ChapterInfo finds entries by exact id match.
 */
package pl.mivelio.library.epubreader.internal.modules.indexers.model;

import com.google.gson.annotations.SerializedName;

public class SubChapterPageInfo {

	@SerializedName(value = "subChapterId")
	private String mSubChapterId;
	
	/**
	 * Page number within the chapter.
	 */
	@SerializedName(value = "pageInChapter")
	private int mPageInChapter;
	
	/**
	 * The constructor does not set this, so it stays 0 until setStartPage is called or Gson fills
	 * it from stored data.
	 */
	@SerializedName(value = "startPage")
	private int mStartPage;
	
	public SubChapterPageInfo(String mSubChapterId, int mPageInChapter) {
		this.mSubChapterId = mSubChapterId;
		this.mPageInChapter = mPageInChapter;
	}

	public String getSubChapterId() {
		return mSubChapterId;
	}
	
	public void setSubChapterId(String mSubChapterId) {
		this.mSubChapterId = mSubChapterId;
	}
	
	public int getPageInChapter() {
		return mPageInChapter;
	}
	
	public void setPageInChapter(int mPageInChapter) {
		this.mPageInChapter = mPageInChapter;
	}

	public int getStartPage() {
		return mStartPage;
	}

	public void setStartPage(int mStartPage) {
		this.mStartPage = mStartPage;
	}
	
}
