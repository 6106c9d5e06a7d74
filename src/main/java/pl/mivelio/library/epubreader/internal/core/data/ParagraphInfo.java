/*
 * Holds a paragraph position made of a chapter id, paragraph id, order number and percent, which
 * Gson maps to the JSON names given in the annotations. Equality uses chapter id, paragraph id and
 * percent, while ordering uses order number, then percent. As a result, equal objects can compare
 * nonzero, and objects that compare as 0 need not be equal.
 */
package pl.mivelio.library.epubreader.internal.core.data;

import com.google.gson.annotations.SerializedName;

public class ParagraphInfo implements Comparable<ParagraphInfo> {

	@SerializedName("chapterId")
	private String mChapterId;
	@SerializedName("order")
	private int mOrderNumber;
	@SerializedName("id")
	private String mParagraphId;
	@SerializedName("percent")
	private double mPercent;

	public String getChapterId() {
		return mChapterId;
	}

	public void setChapterId(String chapterId) {
		this.mChapterId = chapterId;
	}

	public String getParagraphId() {
		return mParagraphId;
	}

	public void setParagraphId(String paragraphId) {
		this.mParagraphId = paragraphId;
	}

	public double getPercent() {
		return mPercent;
	}

	public int getOrderNumber() {
		return mOrderNumber;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof ParagraphInfo))
			return false;

		ParagraphInfo that = (ParagraphInfo) o;

		// Double.compare counts NaN as equal to itself and 0.0 as different from -0.0, which keeps
		// equals consistent with hashCode's doubleToLongBits.
		if (Double.compare(that.mPercent, mPercent) != 0)
			return false;
		if (mChapterId != null ? !mChapterId.equals(that.mChapterId)
				: that.mChapterId != null)
			return false;
		if (mParagraphId != null ? !mParagraphId.equals(that.mParagraphId)
				: that.mParagraphId != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		long percentBits = Double.doubleToLongBits(mPercent);
		int result = mChapterId != null ? mChapterId.hashCode() : 0;
		result = 31 * result + (mParagraphId != null ? mParagraphId.hashCode() : 0);
		// Folds the 64 bits of the percent into an int the same way Double.hashCode does.
		result = 31 * result + (int) (percentBits ^ (percentBits >>> 32));
		return result;
	}

	@Override
	public int compareTo(ParagraphInfo another) {
		if (this.mOrderNumber > another.getOrderNumber()) {
			return 1;
		} else if (this.mOrderNumber < another.getOrderNumber()) {
			return -1;
		} else {
			// When the order numbers tie, the percent decides the order.
			return Double.compare(this.mPercent, another.getPercent());
		}
	}
}
