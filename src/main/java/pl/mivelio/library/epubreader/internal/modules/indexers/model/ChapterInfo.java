/*
 * Holds one chapter's pagination for a single orientation: its page count, start and end pages, a
 * checked flag and the positions of its subchapters.
 */
package pl.mivelio.library.epubreader.internal.modules.indexers.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChapterInfo {
	@SerializedName(value = "pageCount")
	private int mPageCount;
	
	@SerializedName(value = "startPage")
	private int mStartPage;

	@SerializedName(value = "endPage")
	private int mEndPage;
	
	@SerializedName(value = "checked")
	private boolean mChecked;
	
	private List<SubChapterPageInfo> subChaptersInfo = new ArrayList<SubChapterPageInfo>();

	public int getPageCount() {
		return mPageCount;
	}

	public void setPageCount(int pageCount) {
		this.mPageCount = pageCount;
	}

	public int getStartPage() {
		return mStartPage;
	}

	public void setStartPage(int startPage) {
		this.mStartPage = startPage;
	}

	public int getEndPage() {
		return mEndPage;
	}

	public void setEndPage(int endPage) {
		this.mEndPage = endPage;
	}

	public boolean isChecked() {
		return mChecked;
	}

	public void setChecked(boolean mChecked) {
		this.mChecked = mChecked;
	}

	public List<SubChapterPageInfo> getSubChaptersInfo() {
		return subChaptersInfo;
	}
	
	public void setSubChaptersInfo(List<SubChapterPageInfo> subChaptersInfo) {
		this.subChaptersInfo = subChaptersInfo;
	}

	public SubChapterPageInfo getSubChapterPageInfo(String subChapterId) {
		// Linear scan that returns the first entry whose id equals the argument, or null when none
		// matches or the list is empty.
		for (int i = 0; i < subChaptersInfo.size(); i++) {
			SubChapterPageInfo subChapterPageInfo = subChaptersInfo.get(i);
			if(subChapterPageInfo.getSubChapterId().equals(subChapterId)){
				return subChapterPageInfo;
			}
		}
		return null;
	}
}
