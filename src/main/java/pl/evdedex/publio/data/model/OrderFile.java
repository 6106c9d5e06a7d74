package pl.evdedex.publio.data.model;

/**
 * Local record of one downloadable file of a library product, kept as a JSON list by
 * ShelfDataStore. fileId is a local id, parentId the shelf product id, and fileDownloadId and
 * packageId the server ids used to ask for the download link. localUri is set once the file is on
 * the device and cleared when it is removed.
 */
public class OrderFile {

    private Integer fileId;
    private Integer parentId;
    private int position;
    private String title;
    private String fileName;
    private String fileDownloadId;
    private String packageId;
    private String localUri;
    private long downloadTimestamp;
    private int durationSeconds;
    private long sizeBytes;
    /**
     * Duration in milliseconds read from the downloaded file, 0 when unknown.
     */
    private long durationFromFile;
    /**
     * Size in bytes of the downloaded file on the device.
     */
    private long sizeFromFile;
    /**
     * Optional file thumbnail; its thumbnailUrl is a path relative to the site host.
     */
    private SimpleProductLibrary.Cover image;

    public Integer getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The stored title, or else the part of the file name before the first '_' ("Gazeta" for
     * "Gazeta_05_1.pdf"). Null when neither gives one.
     */
    public String getTitle() {
        if (title != null) {
            return title;
        }
        if (fileName != null && fileName.indexOf('_') > 0) {
            return fileName.substring(0, fileName.indexOf('_'));
        }
        return null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileDownloadId() {
        return fileDownloadId;
    }

    public void setFileDownloadId(String fileDownloadId) {
        this.fileDownloadId = fileDownloadId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    /**
     * True while a local path is recorded; removing the file clears the path.
     */
    public boolean isDownloaded() {
        return localUri != null && !localUri.isEmpty();
    }

    public long getDownloadTimestamp() {
        return downloadTimestamp;
    }

    public void setDownloadTimestamp(long downloadTimestamp) {
        this.downloadTimestamp = downloadTimestamp;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public long getDurationFromFile() {
        return durationFromFile;
    }

    public void setDurationFromFile(long durationFromFile) {
        this.durationFromFile = durationFromFile;
    }

    public long getSizeFromFile() {
        return sizeFromFile;
    }

    public void setSizeFromFile(long sizeFromFile) {
        this.sizeFromFile = sizeFromFile;
    }

    public SimpleProductLibrary.Cover getImage() {
        return image;
    }

    public void setImage(SimpleProductLibrary.Cover image) {
        this.image = image;
    }
}
