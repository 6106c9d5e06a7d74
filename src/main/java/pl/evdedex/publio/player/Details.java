/*
 * Holds the descriptive data of one audiobook product for display, with duration exposed both raw
 * and as text formatted by DateTimeUtils. Title, authors, publisher and publish date can be
 * replaced through setters after construction; the other fields are final.
 */
package pl.evdedex.publio.player;

import pl.evdedex.publio.utils.DateTimeUtils;

public class Details {
    public final String coverUrl;
    public final int section;
    public String title;
    public String authors;
    public String publisher;
    public final long duration;
    public String publishDate;
    /**
     * Size is kept twice: fileSize is a ready-to-show string and longFileSize the numeric value.
     * The constructor takes both and never derives one from the other, so callers must keep them
     * consistent.
     */
    public final String fileSize;
    public final long longFileSize;
    public final int productId;

    Details(String coverUrl,
            int section,
            String title,
            String authors,
            String publisher,
            long duration,
            String publishDate,
            String fileSize,
            long longFileSize,
            int productId) {
        this.coverUrl = coverUrl;
        this.section = section;
        this.title = title;
        this.authors = authors;
        this.publisher = publisher;
        this.duration = duration;
        this.publishDate = publishDate;
        this.fileSize = fileSize;
        this.longFileSize = longFileSize;
        this.productId = productId;
    }

    public String getDurationFormatted() {
        // Formatting is left entirely to DateTimeUtils, which gets the same raw duration that
        // getDuration returns.
        return DateTimeUtils.formatDurationUpToHours(duration);
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getProductId() {
        return productId;
    }

    public int getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthors() {
        return authors;
    }

    public String getPublisher() {
        return publisher;
    }

    public long getDuration() {
        return duration;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getFileSize() {
        return fileSize;
    }

    public long getLongFileSize() {
        return longFileSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }
}
