/*
 * Stores a book's pagination index per chapter and per screen orientation, with total page counts
 * and a size value, serialized by Gson under the given names. Chapters are kept in a list in
 * insertion order, and a map from chapter id to list position gives lookup by id. Only
 * setChapterInfo writes to both structures, which keeps them aligned. An orientation counts as
 * indexed once any chapter holds data for it, and clearToReindex wipes that data so indexing
 * starts over.
 */
package pl.mivelio.library.epubreader.internal.modules.indexers.model;

import android.content.res.Configuration;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookPageInfo implements Serializable {

	public static final double NO_SIZE = -1;
	
	public BookPageInfo() {
	}
	
	public void clearToReindex(int orientation) {
		for (int i = 0; i < mChapterInfos.size(); i++) {
			mChapterInfos.get(i).setChapterInfo(null, orientation);
		}
	}

	/**
	 * Returns false as soon as a chapter has data for the orientation, so chapters [null, data,
	 * null] stop at the second entry with false; an empty list or all-null chapters give true.
	 */
	public boolean shouldBeIndexed(int orientation) {
		if (mChapterInfos.size() > 0) {
			boolean returnVal = true;
			for (int i = 0; i < mChapterInfos.size() && returnVal; i++) {
				if (mChapterInfos.get(i).get(orientation) == null) {
					returnVal = true;
				} else {
					returnVal = false;
				}
			}
			return returnVal;
		}
		return true;
	}
	
	@SerializedName("chapterIndices")
	private HashMap<String, Integer> mChapterIndices = new HashMap<String, Integer>();
	
	@SerializedName("chapterInfos")
	private List<ChapterPagesInfo> mChapterInfos = new ArrayList<ChapterPagesInfo>();
	
	@SerializedName("bookPagesPortrait")
	private int mBookPagesPortrait;
	
	@SerializedName("bookPagesLandscape")
	private int mBookPagesLandscape;
	
	@SerializedName("bookSize")
	private double mBookSize = NO_SIZE;
	
	public double getBookSize() {
		return mBookSize;
	}
	
	public void setBookSize(double bookSize) {
		this.mBookSize = bookSize;
	}
	
	public ChapterPagesInfo getChapterPagesInfo(String chapterName) {
		Integer integer = mChapterIndices.get(chapterName);
		if (integer == null) {
			return null;
		}
		return mChapterInfos.get(integer);
	}
	
	public void setChapterInfo(ChapterPagesInfo chapterInfo) {
		Integer integer = mChapterIndices.get(chapterInfo.getChapterId());
		if (integer != null) {
			// A known id replaces the entry in its slot; a new id is appended and mapped to the
			// last index, so after two stored chapters a third maps to 2.
			mChapterInfos.set(integer, chapterInfo);
		} else {
			mChapterInfos.add(chapterInfo);
			mChapterIndices.put(chapterInfo.getChapterId(), 
					mChapterInfos.size() - 1);
		}
	}
	
	public List<ChapterPagesInfo> getChapterPagesInfos() {
		return mChapterInfos;
	}

	public int getBookPagesPortrait() {
		return mBookPagesPortrait;
	}

	public int getBookPagesLandscape() {
		return mBookPagesLandscape;
	}
	
	public int getBookPages(int orientation) {
		return orientation == Configuration.ORIENTATION_LANDSCAPE ? getBookPagesLandscape()
				: getBookPagesPortrait();
	}
	
	public void setBookPages(int bookPages, int orientation) {
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			this.mBookPagesLandscape = bookPages;
		} else {
			this.mBookPagesPortrait = bookPages;
		}
	}
}
