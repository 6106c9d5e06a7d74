/*
 * Implements FileInfo for a library file by pairing the owning product with its OrderFile. Local
 * state comes straight from the OrderFile, while status, progress, download, cancel and delete
 * calls go to the supplied ShelfManager, keyed by the file's ids.
 */
package pl.evdedex.publio.player;

import io.reactivex.Completable;
import io.reactivex.Observable;

import pl.evdedex.publio.data.model.OrderFile;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.shelf.ShelfManager;

class LibraryFileInfo implements FileInfo {
    private final SimpleProductLibrary mProduct;
    private final OrderFile mFile;

    LibraryFileInfo(SimpleProductLibrary product, OrderFile file) {
        mProduct = product;
        mFile = file;
    }

    @Override
    public boolean isDownloaded() {
        return mFile.isDownloaded();
    }

    @Override
    public boolean isDownloading(ShelfManager shelfManager) {
        return shelfManager.isDownloading(mFile.getFileId());
    }

    @Override
    public Observable<ShelfManager.FileStatus> observeDownloadStatus(ShelfManager shelfManager) {
        return shelfManager.observeFileStatus(mFile.getParentId(), mFile.getFileId());
    }

    @Override
    public String getLocalUrl() {
        return mFile.getLocalUri();
    }

    @Override
    public long getSize() {
        return mFile.getSizeBytes();
    }

    @Override
    public void remove(ShelfManager shelfManager) {
        shelfManager.deleteFileOfItemFile(mFile);
    }

    @Override
    public Completable download(ShelfManager shelfManager) {
        // A file that is already downloaded completes at once, so calling download again after a
        // finished transfer starts nothing new.
        if (isDownloaded()) {
            return Completable.complete();
        }

        // ignoreElements drops the emitted items, so the Completable finishes or fails together
        // with the download stream.
        return shelfManager.startDownloadFile(mProduct, mFile).ignoreElements();
    }

    @Override
    public Completable beginDownload(ShelfManager shelfManager) {
        // Completes immediately without contacting the ShelfManager; in this class, only download
        // starts a transfer.
        return Completable.complete();
    }

    @Override
    public long getDuration() {
        return mFile.getDurationFromFile();
    }

    @Override
    public Observable<Integer> observeDownloadProgress(ShelfManager manager) {
        // Only the first member of each emitted pair is kept as the progress value.
        return manager.observeDownload(mFile.getParentId(), mFile.getFileId())
                      .map(pair -> pair.first);
    }

    @Override
    public void cancelDownload(ShelfManager manager) {
        // Cancellation is keyed by the product's id, whereas the observe methods key by the file's
        // parent id.
        manager.cancelProductFileDownload(mProduct.getId(), mFile.getFileId());
    }

}
