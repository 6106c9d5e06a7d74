/*
 * Kinds of book date, each with a lowercase string form that toString returns.
 */
package pl.mivelio.library.epubreader.api.models;

import com.google.gson.annotations.SerializedName;

public enum DateType {
    PUBLICATION("publication"),
    MODIFICATION("modification"),
    CREATION("creation"),
    UNSPECIFIED("unspecified");

    @SerializedName("value")
    private String mValue;

    private DateType(String value) {
        mValue = value;
    }

    @Override
    public String toString() {
        return mValue;
    }

    /**
     * Exact, case-sensitive match on that string. Any other value, including null, yields
     * UNSPECIFIED instead of an error.
     */
    public static DateType fromString(String value) {
        for (DateType dateType : DateType.values()) {
            if (dateType.mValue.equals(value)) {
                return dateType;
            }
        }
        return DateType.UNSPECIFIED;
    }

}
