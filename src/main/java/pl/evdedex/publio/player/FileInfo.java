package pl.evdedex.publio.player;

import io.reactivex.Completable;
import io.reactivex.Observable;

import pl.evdedex.publio.data.shelf.ShelfManager;

/**
 * Abstracts a chapter's audio file so Chapter can query and drive its download without knowing the
 * file's source. Methods that change or watch download state take the ShelfManager to act through,
 * while isDownloaded, local path, size and duration take no manager.
 */
interface FileInfo {
    boolean isDownloaded();

    boolean isDownloading(ShelfManager shelfManager);

    Observable<ShelfManager.FileStatus> observeDownloadStatus(ShelfManager shelfManager);

    String getLocalUrl();

    long getSize();

    void remove(ShelfManager shelfManager);

    Completable download(ShelfManager shelfManager);

    Completable beginDownload(ShelfManager shelfManager);

    long getDuration();

    Observable<Integer> observeDownloadProgress(ShelfManager manager);

    void cancelDownload(ShelfManager manager);
}
