/*
 * Describes one file of the book: its id, file name, sub-path, encoding, MIME type name and size
 * in bytes. Each field can be set after construction and is serialized under the key on its field.
 * Book looks resources up by id strings and matches file names through getFileName.
 */
package pl.mivelio.library.epubreader.api.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Resource implements Serializable {
    @SerializedName("id")
    private String mId;

    @SerializedName("fileName")
    private String mFileName;

    @SerializedName("fileSubPath")
    private String mFileSubPath;

    @SerializedName("encoding")
    private String mEncoding;

    @SerializedName("mimeTypeName")
    private String mimeTypeName;

    /**
     * A long, so sizes beyond int range fit; nothing keeps it non-negative.
     */
    @SerializedName("byteSize")
    private long mByteSize;

    public Resource(String id, String fileName, String fileSubPath, String encoding, String mimeTypeName, long byteSize) {
        mId = id;
        mFileName = fileName;
        mFileSubPath = fileSubPath;
        mEncoding = encoding;
        this.mimeTypeName = mimeTypeName;
        mByteSize = byteSize;
    }

    public String getId() {
        return mId;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getFileSubPath() {
        return mFileSubPath;
    }

    public String getEncoding() {
        return mEncoding;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    public long getByteSize() {
        return mByteSize;
    }

    /**
     * Changing the id does not re-key any map that already holds this resource.
     */
    public void setId(String id) {
        mId = id;
    }

    /**
     * Book's file-name lookups read this value on each call, so a rename takes effect on the next
     * lookup.
     */
    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public void setFileSubPath(String fileSubPath) {
        mFileSubPath = fileSubPath;
    }

    public void setEncoding(String encoding) {
        mEncoding = encoding;
    }

    public void setMimeTypeName(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public void setByteSize(long byteSize) {
        mByteSize = byteSize;
    }
}
