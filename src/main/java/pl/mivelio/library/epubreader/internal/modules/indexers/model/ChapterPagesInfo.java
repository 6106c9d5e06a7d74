/*
 * Pairs a chapter's id and size with separate pagination data for portrait and landscape, selected
 * by the Android orientation constant.
 */
package pl.mivelio.library.epubreader.internal.modules.indexers.model;

import android.content.res.Configuration;

import com.google.gson.annotations.SerializedName;

public class ChapterPagesInfo {
	
	@SerializedName(value = "chapterId")
	private String mChapterId;
	
	@SerializedName(value = "chapterSize")
	private long mChapterSize;

	/**
	 * A null value means the chapter has not been paginated for that orientation; BookPageInfo
	 * relies on this when deciding whether to index and when clearing.
	 */
	@SerializedName(value = "portrait")
	private ChapterInfo mPortrait;
	
	@SerializedName(value = "landscape")
	private ChapterInfo mLandscape;
	
	
	public ChapterPagesInfo(String chapterName, long chapterSize) {
		this.mChapterId = chapterName;
		this.mChapterSize = chapterSize;
	}

	public String getChapterId() {
		return mChapterId;
	}

	public ChapterInfo get(int orientation) {
		// Every orientation value other than ORIENTATION_LANDSCAPE, such as undefined, maps to
		// portrait; setChapterInfo routes values the same way.
		return orientation == Configuration.ORIENTATION_LANDSCAPE ? getLandscape() : getPortrait();
	}
	
	public void setChapterInfo(ChapterInfo chapterInfo, int orientation) {
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setLandscape(chapterInfo);
		} else {
			setPortrait(chapterInfo);
		}
	}

	public long getChapterSize() {
		return mChapterSize;
	}

	public ChapterInfo getLandscape() {
		return mLandscape;
	}

	public void setLandscape(ChapterInfo landscape) {
		this.mLandscape = landscape;
	}

	public ChapterInfo getPortrait() {
		return mPortrait;
	}

	public void setPortrait(ChapterInfo portrait) {
		this.mPortrait = portrait;
	}
}
