/*
 * Presents a downloaded sample through the FileInfo interface. Size, duration and local location
 * are read from the sample. Download status, progress, removal and cancelling go to the shelf
 * manager's sample store, mostly keyed by the sample's product id.
 */
package pl.evdedex.publio.player;

import io.reactivex.Completable;
import io.reactivex.Observable;

import pl.evdedex.publio.data.shelf.DownloadedSample;
import pl.evdedex.publio.data.shelf.ShelfManager;

class SampleFileInfo implements FileInfo
{
    private final DownloadedSample mSample;

    SampleFileInfo(DownloadedSample sample)
    {

        mSample = sample;
    }

    @Override
    public boolean isDownloaded()
    {
        // A null or empty local URI both count as not downloaded.
        final String localUrl = getLocalUrl();
        return localUrl != null && !localUrl.isEmpty();
    }

    @Override
    public boolean isDownloading(ShelfManager manager)
    {
        return manager.isDownloading(mSample.getProductId());
    }

    @Override
    public Observable<ShelfManager.FileStatus> observeDownloadStatus(ShelfManager manager)
    {
        return manager.samples.observeFileStatus(mSample.getProductId());
    }

    @Override
    public String getLocalUrl()
    {
        return mSample.getFileLocalUri();
    }

    @Override
    public long getSize()
    {
        return mSample.getSizeBytes();
    }

    @Override
    public void remove(ShelfManager manager)
    {
        manager.samples.remove(mSample);
    }

    @Override
    public Completable download(ShelfManager manager)
    {
        // Completes at once when a local copy exists. Otherwise it starts the sample download and
        // completes when that stream completes, ignoring the items it emits and passing on its
        // error.
        if (isDownloaded())
        {
            return Completable.complete();
        }

        return manager.samples.download(mSample.getProduct(), null)
                .ignoreElements();
    }

    @Override
    public Completable beginDownload(ShelfManager manager)
    {
        // Has no separate first step, so it completes immediately without starting anything.
        return Completable.complete();
    }

    @Override
    public long getDuration()
    {
        return mSample.getDurationMillis();
    }

    @Override
    public Observable<Integer> observeDownloadProgress(ShelfManager manager) {
        return manager.samples.observeDownload(mSample.getProductId());
    }

    @Override
    public void cancelDownload(ShelfManager manager)
    {
        manager.samples.cancelDownload(mSample.getProductId());
    }
}
