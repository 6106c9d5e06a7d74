/*
 * Snapshots a chapter's titles, author, cover and neighbour flags, copied from a Chapter by
 * fromChapter, and becomes parcelable through Parceler via the annotated constructor.
 * NotificationInfo$$Parcelable reads the fields in constructor order, so reordering the parameters
 * would scramble restored values.
 */
package pl.evdedex.publio.player;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
class NotificationInfo {
    public final String bookTitle;
    public String chapterTitle;

    public String author;
    public final String coverUrl;
    public final boolean hasNext;
    public final boolean hasPrevious;

    public final int productId;


    @ParcelConstructor
    NotificationInfo(String bookTitle,
                     String chapterTitle,
                     String authors,
                     String coverUrl,
                     boolean hasNext,
                     boolean hasPrevious,
                     int productId) {
        this.bookTitle = bookTitle;
        this.chapterTitle = chapterTitle;
        // The authors parameter is stored in the field named author.
        this.author = authors;
        this.coverUrl = coverUrl;
        this.hasNext = hasNext;
        this.hasPrevious = hasPrevious;
        this.productId = productId;
    }

    static NotificationInfo fromChapter(Chapter chapter) {
        return new NotificationInfo(
                chapter.bookTitle,
                chapter.chapterTitle,
                chapter.authors,
                chapter.coverUrl,
                chapter.hasNext,
                chapter.hasPrevious,
                chapter.productId);
    }
}
