/*
 * Lists one product's files that match a chosen file format and lets the user download, cancel or
 * open each one. The constructor reads the product's files from the shelf manager once and sets
 * the count and visibility that the layout binds to. getFiles sorts and filters that stored copy
 * on each call. onItemClick drives each item's state through its item view model: it chains a
 * token refresh into a file download and keeps that download's disposable in a map keyed by file,
 * so a second tap can dispose it. Once a file has a local URI, a tap hands it to the navigation
 * controller to open the reader.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableInt;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.OrderFile;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.activities.base.BaseReaderActivity;
import pl.evdedex.publio.utils.Utils;

public class PdfReaderEpressInsertFragmentViewModel extends BaseViewModel {

    @Inject
    ShelfManager mShelfManager;

    /**
     * Stays null until the first download asks getDownloadAndParseScheduler for it; all later
     * downloads reuse the same instance.
     */
    private Scheduler mDownloadScheduler;

    private final int mProductId;

    private final String mTitle;

    /**
     * Format code compared with Utils.getFileFormatFromName for each file name in getFiles; only
     * files whose name yields this value are returned.
     */
    private int mFileFormat;

    /**
     * Holds a View visibility constant: VISIBLE when the product has at least one file, GONE
     * otherwise; set only in the constructor.
     */
    private ObservableInt hasItems = new ObservableInt(View.GONE);

    /**
     * Counts every file the shelf manager reports for the product, whatever its format, so it can
     * be larger than the list getFiles returns.
     */
    private ObservableInt count = new ObservableInt(0);

    private List<OrderFile> mFiles = new ArrayList<>();

    /**
     * Maps each file whose download was started to the composite that owns its token refresh and
     * download subscriptions; only the cancel branch of onItemClick removes entries.
     */
    private final Map<OrderFile, Disposable> mDownloads = new HashMap<>();

    public PdfReaderEpressInsertFragmentViewModel(BaseActivity activity, int productId, String title, int fileFormat) {

        mProductId = productId;
        mTitle = title;
        mFileFormat = fileFormat;

        // Injection has to come first, because mShelfManager is read a few lines below and is only
        // filled by inject.
        PublioAgoraApplication.getComponent(activity).inject(this);
        setActivity(activity);

        List<OrderFile> filesForProduct = mShelfManager.getFilesForProduct(productId);

        count.set(filesForProduct.size());

        // Files are copied only when there is at least one, so an empty product leaves mFiles
        // empty and the list hidden.
        if (count.get() > 0) {
            mFiles.addAll(filesForProduct);
            hasItems.set(View.VISIBLE);
        } else {
            hasItems.set(View.GONE);
        }
    }

    /**
     * Builds the scheduler lazily from a single-thread executor, so every download subscribes on
     * that same one thread.
     */
    private Scheduler getDownloadAndParseScheduler() {
        if (mDownloadScheduler == null) {
            mDownloadScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
        }
        return mDownloadScheduler;
    }

    /**
     * Puts an item back to its not-downloaded look: not busy, progress hidden, download icon; both
     * error handlers and the cancel branch use it.
     */
    private void showNotDownloaded(EpressInsertItemViewModel item) {
        item.setIsBusy(false);
        item.setIsDownloading(View.GONE);
        item.setItemIcon(R.drawable.ic_file_download_black_28dp);
    }

    public ObservableInt getHasItems() {
        return hasItems;
    }

    public ObservableInt getCount() {
        return count;
    }

    /**
     * Sorts mFiles in place by file name, then copies only the files of mFileFormat into a new
     * list; for example, names "b" and "a" of the chosen format come back as "a", "b". The
     * comparison is case-sensitive, so "B" sorts before "a".
     */
    public List<OrderFile> getFiles() {
        List<OrderFile> result = new ArrayList<>();
        Collections.sort(mFiles, new Comparator<OrderFile>() {
            @Override
            public int compare(OrderFile o1, OrderFile o2) {
                return o1.getFileName().compareTo(o2.getFileName());
            }
        });
        for (OrderFile orderFile : mFiles) {
            if (Utils.getFileFormatFromName(orderFile.getFileName()) == mFileFormat) {
                result.add(orderFile);
            }
        }
        return result;
    }

    /**
     * With no local URI, the first tap starts a download and a tap during the download cancels it
     * and resets the item's flags and icon. With a local URI, the file opens in the reader.
     */
    public void onItemClick(EpressInsertItemViewModel item) {

        // No local URI means the file is not on the device; the progress visibility then tells
        // whether this item's download is already running.
        if (item.getOrderFile().getLocalUri() == null) {
            if (item.getIsDownloading().get() == View.GONE) {

                // The close icon shows that the next tap on this item will cancel.
                item.setIsDownloading(View.VISIBLE);
                item.setItemIcon(R.drawable.ic_close_black_28dp);

                SimpleProductLibrary product = mShelfManager.getProduct(mProductId);

                item.setDownloadProgress(0);
                item.setIsBusy(true);

                // Each download gets its own composite: it is stored in mDownloads so a later tap
                // can find it, and it is also held in the view model's shared
                // disposableObservables.
                CompositeDisposable itemDownload = new CompositeDisposable();
                mDownloads.put(item.getOrderFile(), itemDownload);
                disposableObservables.add(itemDownload);
                // The download is only subscribed inside the token refresh's success callback, so
                // it starts after the refresh emits; a failure in either step resets the item
                // through showNotDownloaded.
                itemDownload.add(
                        mSessionManager.refreshAppTokens().subscribe((o) ->
                           itemDownload.add(
                                   mShelfManager.startDownloadFile(product, item.getOrderFile())
                                           .subscribeOn(getDownloadAndParseScheduler())
                                           .subscribe((progressPair) -> {

                                               // Every progress value is forwarded to the item, and
                                               // the first one clears the busy flag that was set
                                               // just before subscribing.
                                               item.setDownloadProgress(progressPair.first);
                                               if (item.getIsBusy().get()) {
                                                   item.setIsBusy(false);
                                               }
                                               // Only a value of exactly 100 marks the item as
                                               // local. An error resets the item.
                                               if (progressPair.first == 100) {

                                                   item.setIsDownloading(View.GONE);
                                                   item.setIsLocal(View.VISIBLE);
                                                   item.setItemIcon(R.drawable.ic_bullet_empty);

                                               }
                                           }, (throwable) -> showNotDownloaded(item))
                           ), (throwable) -> showNotDownloaded(item)
                        )
                );
            } else {

                // This branch cancels the running download and resets what the item displays.
                Disposable download = mDownloads.remove(item.getOrderFile());
                // The null check covers a file for which no entry is stored in mDownloads.
                if (download != null) {
                    download.dispose();
                }
                // Besides disposing the subscriptions, the shelf manager is asked to cancel the
                // download for this product and file id.
                mShelfManager.cancelProductFileDownload(mProductId, item.getOrderFile().getFileId());
                showNotDownloaded(item);
            }
        } else {
            // start reader:

            String filename = item.getOrderFile().getLocalUri();

            // Passes the local URI both as the file to open and inside the extras, together with
            // the title and product id.
            mNavigationController.startReader(filename,
                    BaseReaderActivity.createExtras(filename, mTitle, mProductId,
                            "", true), true);
        }
    }
}
