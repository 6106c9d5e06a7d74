/*
 * Pairs an identifier value with the name of its scheme. Both are mutable strings, stored as given
 * with no checks.
 */
package pl.mivelio.library.epubreader.api.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Identifier implements Serializable {
    @SerializedName("scheme")
    private String mScheme;

    @SerializedName("value")
    private String mValue;

    public Identifier(String scheme, String value) {
        mScheme = scheme;
        mValue = value;
    }

    public String getScheme() {
        return mScheme;
    }

    public void setScheme(String mScheme) {
        this.mScheme = mScheme;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String mValue) {
        this.mValue = mValue;
    }
}
