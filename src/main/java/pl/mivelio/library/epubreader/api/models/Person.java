package pl.mivelio.library.epubreader.api.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An author or contributor of the book: first name, last name and the MARC relator code of the
 * role (e.g. "aut", "edt"). All fields are stored without validation and may be null.
 */
public class Person implements Serializable {
    @SerializedName("firstName")
    private String mFirstName;

    @SerializedName("lastName")
    private String mLastName;

    @SerializedName("relatorCode")
    private String mRelatorCode;

    public Person(String firstName, String lastName, String relatorCode) {
        mFirstName = firstName;
        mLastName = lastName;
        mRelatorCode = relatorCode;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public String getRelatorCode() {
        return mRelatorCode;
    }

    public void setRelatorCode(String relatorCode) {
        mRelatorCode = relatorCode;
    }
}
