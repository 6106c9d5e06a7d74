/*
 * Describes one playable chapter of an audiobook and links it to downloads and to ExoPlayer. Each
 * download method passes straight through to the FileInfo the chapter was built with, together
 * with a ShelfManager supplied by the caller, and toMediaItem builds the player item. Display
 * fields and neighbour flags are fixed at construction; only the downloadable flag can change
 * later.
 */
package pl.evdedex.publio.player;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

import io.reactivex.Completable;
import io.reactivex.Observable;

import pl.evdedex.publio.data.shelf.ShelfManager;

public class Chapter {

    final FileInfo fileInfo;
    public final int position;

    public final String bookTitle;
    public final String chapterTitle;

    public final String authors;
    public final String coverUrl;

    public final boolean hasPrevious;
    public final boolean hasNext;

    public final int productId;

    /**
     * Starts true in the constructor and changes only through setDownloadable; none of the
     * download methods here check it.
     */
    private boolean isDownloadable;

    Chapter(FileInfo fileInfo, int position, String bookTitle, String chapterTitle, String authors, String coverUrl, boolean hasPrevious, boolean hasNext, int productId) {
        this.fileInfo = fileInfo;
        this.position = position;
        this.bookTitle = bookTitle;
        this.chapterTitle = chapterTitle;
        this.authors = authors;
        this.coverUrl = coverUrl;
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;
        this.productId = productId;
        isDownloadable = true;
    }

    public long getDuration() {
        return fileInfo.getDuration();
    }

    public long getFileSize() {
        return fileInfo.getSize();
    }

    public String getLocalPath() {
        return fileInfo.getLocalUrl();
    }

    public Observable<ShelfManager.FileStatus> observeStatus(ShelfManager shelfManager) {
        return fileInfo.observeDownloadStatus(shelfManager);
    }

    public Completable download(ShelfManager shelfManager) {
        return fileInfo.download(shelfManager);
    }

    public void remove(ShelfManager shelfManager) {
        fileInfo.remove(shelfManager);
    }

    public Observable<Integer> observeDownloadProgress(ShelfManager manager) {
        return fileInfo.observeDownloadProgress(manager);
    }

    public void cancelDownload(ShelfManager manager) {
        fileInfo.cancelDownload(manager);
    }

    public boolean isDownloaded() {
        return fileInfo.isDownloaded();
    }

    public boolean isDownloading(ShelfManager shelfManager) {
        return fileInfo.isDownloading(shelfManager);
    }

    public boolean isDownloadable() {
        return isDownloadable;
    }

    public void setDownloadable(boolean downloadable) {
        isDownloadable = downloadable;
    }


    public String chapterMediaId() {
        // Builds an id from product and position: productId 42 with position 3 gives
        // product:42-chapter:3, so chapters of one product differ only in the suffix.
        return String.format("product:%d-chapter:%d", productId, position);
    }


    public MediaItem toMediaItem() {
        // The book title fills both the title and the album title, the chapter title becomes the
        // subtitle, and the product id is carried in the disc number field.
        MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(bookTitle)
                .setSubtitle(chapterTitle)
                .setAlbumTitle(bookTitle)
                .setArtist(authors)
                .setDiscNumber(productId)
                .build();


        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaMetadata(metadata)
                .setMediaId(chapterMediaId());
        // A URI is set only when the file has a local path; otherwise the built item carries
        // metadata and a media id but no URI.
        if (fileInfo.getLocalUrl() != null){
            builder.setUri(Uri.parse(fileInfo.getLocalUrl()));
        }

        return builder
                .build();
    }
}
