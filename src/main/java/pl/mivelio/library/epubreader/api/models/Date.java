/*
 * Book date stored as a millisecond value, a set of integers marking which parts of it were
 * defined, and a DateType that defaults to UNSPECIFIED. The millisecond value is fixed once built;
 * only the type can change later.
 */
package pl.mivelio.library.epubreader.api.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashSet;

public class Date implements Serializable {
    @SerializedName("definedParts")
    private HashSet<Integer> mDefinedParts;

    @SerializedName("date")
    private final long mDate;

    @SerializedName("dateType")
    private DateType mDateType;

    public Date(long dateInMillis, HashSet<Integer> definedParts) {
        this(dateInMillis, definedParts, DateType.UNSPECIFIED);
    }

    public Date(long dateInMillis, HashSet<Integer> definedParts, DateType dateType) {
        mDate = dateInMillis;
        mDateType = dateType;
        // Keeps the given set itself, so later changes by the caller show through getDefinedParts.
        mDefinedParts = definedParts;
    }

    public HashSet<Integer> getDefinedParts() {
        return mDefinedParts;
    }

    public long getDate() {
        return mDate;
    }

    public DateType getDateType() {
        return mDateType;
    }

    public void setDateType(DateType dateType) {
        mDateType = dateType;
    }
}
