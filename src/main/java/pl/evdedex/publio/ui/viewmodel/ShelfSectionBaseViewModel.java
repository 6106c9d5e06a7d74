/*
 * Drives the shelf list for products that must be prepared on the server and then downloaded: a
 * product click, dispatched on the product's state number, leads to watermark tracking, download,
 * cancelling, opening, or toggling the product for removal. Tracking polls the server preparation
 * status through a recursive RxJava chain until READY, then fetches the package file list, stores
 * it through ShelfManager and hands the matching file to the download step. Each progress change
 * mutates the product object and pushes it through singleItemChangeObservable so the list can
 * redraw that row. Running polls and downloads are kept per product in watermarkList and
 * downloadList so a later click or an end path can dispose them, and all subscribe, observe and
 * buffer work runs on one lazily created single-thread scheduler. Subclasses supply
 * prepareScreenTextsAndOptions to restore their screen when selection mode ends.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.util.Pair;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.model.BaseResponseData;
import pl.evdedex.publio.data.model.OrderFile;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.model.dto.FileInfoDto;
import pl.evdedex.publio.data.model.dto.FilePreparationInfoDto;
import pl.evdedex.publio.data.model.dto.PackageDto;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.utils.DialogUtils;
import pl.evdedex.publio.utils.OnItemClick;
import pl.evdedex.publio.utils.SettingsCheckHelper;
import pl.evdedex.publio.utils.Utils;

import timber.log.Timber;

public abstract class ShelfSectionBaseViewModel extends BaseViewModel
        implements
        ShelfProductViewModel.OnProductItemClickListener {

    @Inject
    protected ShelfManager shelfManager;

    @Inject
    protected ApplicationSharedData mApplicationSharedData;

    /**
     * Carries each product whose row state changed; the product object is mutated before it is
     * emitted, and as a BehaviorSubject it replays the latest one to a new subscriber.
     */
    protected BehaviorSubject<SimpleProductLibrary> singleItemChangeObservable = BehaviorSubject.create();

    /**
     * True while selection (remove) mode is on; the code treats a missing value, before the first
     * emission, the same as false.
     */
    protected BehaviorSubject<Boolean> toolbarObservable = BehaviorSubject.create();

    protected ObservableField<String> screenTitle = new ObservableField<>("");

    /**
     * Localized user messages for the screen to show.
     */
    protected BehaviorSubject<String> messageObservable = BehaviorSubject.create();

    /**
     * Running status-poll subscriptions keyed by product; finishWatermarking removes and disposes
     * the entry.
     */
    protected HashMap<SimpleProductLibrary, Disposable> watermarkList =
            new HashMap<>();

    /**
     * Running download subscriptions keyed by product, accessed only inside methods or blocks
     * synchronized on this; updateDownloadStatusOnList marks a product downloaded only while its
     * key is present here.
     */
    protected HashMap<SimpleProductLibrary, Disposable> downloadList =
            new HashMap<>();


    /**
     * Number of products currently marked for removal; returning to zero in onProductClick ends
     * selection mode.
     */
    protected int selectedItemCount = 0;

    /**
     * Shared by the format chooser and the no-files alert, so while either one is showing, a new
     * request for either is ignored.
     */
    protected AlertDialog fileFormatDialog;

    /**
     * Progress is a percentage in this range; PROGRESS_MAX also signals a finished download in
     * updateDownloadStatusOnList.
     */
    private static final int PROGRESS_MIN = 0;
    private static final int PROGRESS_MAX = 100;

    /**
     * Created on first use by getDownloadAndParseScheduler and reused after that.
     */
    private Scheduler mDownloadScheduler;

    /**
     * Outcome of an MP3 file-list refresh; HTTP_ERROR is reported for any error in token refresh,
     * status polling or listing, not only for HTTP failures.
     */
    private enum WatermarkResultEnum {
        OK, HTTP_ERROR, PRODUCT_CHANGED
    }

    /**
     * Callback that receives the refresh outcome.
     */
    private interface NextAction {
        void run(WatermarkResultEnum result);
    }

    public ShelfSectionBaseViewModel() {
        PublioAgoraApplication.getComponent(PublioAgoraApplication.get()).inject(this);
    }

    /**
     * Emits true when the product has no download info id, so nothing is checked; otherwise emits
     * whether the server status is READY. Request errors go to the subscriber.
     */
    public Observable<Boolean> verifyFilesAvailability(SimpleProductLibrary shelfProduct) {
        if (shelfProduct.getDownloadInfoId() != null)
            return mApiManager.getPreparationStatus(shelfProduct.getDownloadInfoId(),
                    shelfProduct.getItemDigest())
                    .toObservable()
                    .flatMap((filePreparationInfoDto) -> Observable.just(filePreparationInfoDto.getStatus() == FilePreparationInfoDto.Status.READY));
        else
            return Observable.just(true);
    }

    /**
     * Lazily wraps a single-thread executor, so every subscribeOn, observeOn and buffer that uses
     * it runs one task at a time, in order, on the same thread.
     */
    private Scheduler getDownloadAndParseScheduler() {
        if (this.mDownloadScheduler == null)
            this.mDownloadScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
        return this.mDownloadScheduler;
    }

    /**
     * Picks the file format and starts status tracking. Format codes are 1 PDF, 2 EPUB and 3 MP3,
     * as mapped in trackWatermarkStatusForProduct, and 0 means no saved choice. Example: a setting
     * of 2 with a supported list of [3] tracks with 3 without asking; a setting of 0 with [1, 2]
     * opens the chooser and tracks with the picked code.
     */
    protected void checkFileFormatAndStartWatermark(SimpleProductLibrary item) {
        // Without a download info id there is nothing to prepare, so only the no-files alert is
        // shown.
        if (item.getDownloadInfoId() == null) {
            showNoFilesDialog(item);
            return;
        }
        int deviceDefaultFileFormat = mApplicationSharedData.settings().getFileFormat();
        List<Integer> supportedFormats = Utils.getSupportedFormats(item.getAvailableFormats());
        if (supportedFormats.size() == 1) {
            //app or library supports only one format
            deviceDefaultFileFormat = supportedFormats.get(0);
        }
        if (deviceDefaultFileFormat == 0) {
            //no format selected - let the user choose
            showFileFormatDialog((selectedFileFormat) -> {
                trackWatermarkStatusForProduct(item, selectedFileFormat);
            }, supportedFormats);
        } else
            trackWatermarkStatusForProduct(item, deviceDefaultFileFormat);
    }

    /**
     * Polls the preparation status recursively until READY. PREPARING emits the status after 500
     * ms, then polls again. NOT_READY emits it after 500 ms, asks the server to start preparing,
     * emits a PREPARING placeholder at 0 percent, then polls again. READY and any other status
     * emit after 300 ms and complete the stream. Each recursive call is built inside the flatMap
     * only when a response arrives, so the chain grows one poll at a time. Any request error ends
     * the whole stream with onError.
     */
    private Observable<FilePreparationInfoDto> checkFileStatus(String userShelfId, String itemDigest) {
        return mApiManager.getPreparationStatus(userShelfId, itemDigest)
                .toObservable()
                .flatMap((filePreparationInfoDto) -> {
                    switch (filePreparationInfoDto.getStatus()) {
                        case PREPARING:
                            return Single.just(filePreparationInfoDto)
                                    .delay(500L, TimeUnit.MILLISECONDS)
                                    .toObservable()
                                    .concatWith(checkFileStatus(userShelfId, itemDigest));
                        case NOT_READY:
                            return Single.just(filePreparationInfoDto)
                                    .delay(500L, TimeUnit.MILLISECONDS)
                                    .toObservable()
                                    .concatWith(
                                            mApiManager.startPrepareFiles(userShelfId, itemDigest)
                                                    .toSingleDefault(new BaseResponseData())
                                                    .flatMap((dto) -> {
                                                        // The start request carries no status, so this
                                                        // PREPARING placeholder at 0 percent keeps the row's
                                                        // progress moving before polling resumes.
                                                        FilePreparationInfoDto downloadStatusDto = new FilePreparationInfoDto();
                                                        downloadStatusDto.setStatus(FilePreparationInfoDto.Status.PREPARING);
                                                        downloadStatusDto.setProgress(PROGRESS_MIN);
                                                        return Single.just(downloadStatusDto);
                                                    })
                                                    .toObservable())
                                    .concatWith(checkFileStatus(userShelfId, itemDigest));
                        case READY:
                        default:
                            return Single.just(filePreparationInfoDto)
                                    .delay(300L, TimeUnit.MILLISECONDS)
                                    .toObservable();
                    }
                });

    }

    /**
     * Returns (package id, file info) pairs in server order from every package whose label
     * contains the format text. Request errors go to the subscriber.
     */
    private Single<List<Pair<String, FileInfoDto>>> listFilesToDownload(SimpleProductLibrary product, String fileFormat) {
        return mApiManager.listFilePackages(product.getDownloadInfoId(), product.getItemDigest())
                .flatMap((filePackagesDto) -> {
                    List<Pair<String, FileInfoDto>> fileInfosToSave = new ArrayList<>();
                    for (PackageDto packageDto : filePackagesDto.getPackages()) {
                        // A case-sensitive substring test on the label, so each package whose
                        // label holds the text, such as "MP3", contributes all its files.
                        if (packageDto.getLabel().contains(fileFormat)) {
                            for (FileInfoDto fileInfoDto : packageDto.getFileInfos()) {
                                fileInfosToSave.add(new Pair<>(packageDto.getId(), fileInfoDto));
                            }
                        }
                    }
                    return Single.just(fileInfosToSave);
                });
    }

    /**
     * Mutates the product object in place and republishes it so its row redraws.
     */
    private void updateWatermarkStatusOnList(SimpleProductLibrary item, boolean isWatermarking, int progressPercent) {
        item.setWatermarking(isWatermarking);
        item.setProgressPercent(progressPercent);
        singleItemChangeObservable.onNext(item);
    }

    /**
     * Compares the server file list with the stored files by index. A different count reports
     * PRODUCT_CHANGED. Otherwise the changed package and download ids are rewritten while names
     * and positions are kept. With no stored files nothing starts and PRODUCT_CHANGED is reported.
     */
    public void updateWatermarkStatusForMP3Product(SimpleProductLibrary item, NextAction action) {
        List<OrderFile> oldFiles = shelfManager.getFilesForProductSorted(item.getId());
        if (oldFiles.size() <= 0) {
            finishWatermarking(item);
            action.run(WatermarkResultEnum.PRODUCT_CHANGED);
            return;
        }

        // Only READY and PREPARING are acted on; NOT_READY emissions just wait for the next poll.
        // The subscription is stored so that finishWatermarking, which every end path calls,
        // disposes it.
        Disposable newFilesDisposable = checkFileStatus(item.getDownloadInfoId(), item.getItemDigest())
                .subscribeOn(getDownloadAndParseScheduler())
                .observeOn(getDownloadAndParseScheduler())
                .subscribe(filePreparationInfoDto -> {
                            switch (filePreparationInfoDto.getStatus()) {
                                case READY:
                                    updateWatermarkStatusOnList(item, true, PROGRESS_MAX);
                                    // Progress is set to 100 before the list request, so the row
                                    // shows full progress while the files are compared.
                                    listFilesToDownload(item, "MP3")
                                            .subscribe(list2 -> {
                                                // An empty server list differs from the non-empty
                                                // stored list and is reported as PRODUCT_CHANGED.
                                                boolean filesChanged = oldFiles.size() != list2.size();
                                                if (filesChanged) {
                                                    finishWatermarking(item);
                                                    action.run(WatermarkResultEnum.PRODUCT_CHANGED);
                                                    return;
                                                }
                                                for (int i = 0; i < list2.size(); i++) {
                                                    Pair<String, FileInfoDto> pair2 = list2.get(i);
                                                    if (i <= oldFiles.size() - 1) {
                                                        OrderFile of = oldFiles.get(i);
                                                        // Example: stored files (package p1, id a) and (p1,
                                                        // b) against server files (p2, c) and (p1, b)
                                                        // rewrite only the first stored file, to p2 and c;
                                                        // its name, position and local data are left as they
                                                        // are.
                                                        if (!of.getPackageId().equals(pair2.first) || !of.getFileDownloadId().equals(pair2.second.getId())) {
                                                            of.setPackageId(pair2.first);
                                                            of.setFileDownloadId(pair2.second.getId());
                                                            shelfManager.updateItemFile(of);
                                                        }
                                                    }
                                                }
                                                finishWatermarking(item);
                                                action.run(WatermarkResultEnum.OK);
                                            }, listError -> {
                                                finishWatermarking(item);
                                                action.run(WatermarkResultEnum.HTTP_ERROR);
                                            });
                                    break;
                                case PREPARING:
                                    updateWatermarkStatusOnList(item, true, filePreparationInfoDto.getProgress());
                                    break;
                            }

                        },
                        throwable -> {
                            finishWatermarking(item);
                            action.run(WatermarkResultEnum.HTTP_ERROR);
                        });
        watermarkList.put(item, newFilesDisposable);
    }

    /**
     * Polls for a product in the given format code and, once READY, replaces its stored file list
     * and moves on to onWatermarkFinishAction. The row shows watermarking at 0 percent at once,
     * then the polled progress. An error ends tracking and shows an error dialog on the UI thread
     * unless handleNonApiError handles it.
     */
    public void trackWatermarkStatusForProduct(SimpleProductLibrary item, int defaultFormat) {
        updateWatermarkStatusOnList(item, true, PROGRESS_MIN);
        String fileFormat;
        switch (defaultFormat) {
            case 1:
                fileFormat = "PDF";
                break;
            case 2:
                fileFormat = "EPUB";
                break;
            case 3:
                fileFormat = "MP3";
                break;
            default:
                fileFormat = "";
        }

        Disposable newFilesDisposable = checkFileStatus(item.getDownloadInfoId(), item.getItemDigest())
                .subscribeOn(getDownloadAndParseScheduler())
                .observeOn(getDownloadAndParseScheduler())
                .subscribe((filePreparationInfoDto) -> {
                    switch (filePreparationInfoDto.getStatus()) {
                        case READY:
                            //refresh files and start watermarking
                            updateWatermarkStatusOnList(item, true, PROGRESS_MAX);
                            // Stored files are replaced only when the new list has files.
                            listFilesToDownload(item, fileFormat)
                                    .subscribe((list) -> {
                                        List<OrderFile> itemFiles = new ArrayList<>();

                                        int defaultPosition = 1;
                                        int minutes = Calendar.getInstance().get(Calendar.MINUTE);
                                        int seconds = Calendar.getInstance().get(Calendar.SECOND);
                                        int miliseconds = Calendar.getInstance().get(Calendar.MILLISECOND);
                                        // Seeds file ids from the current minute, second and
                                        // millisecond, and each file takes the next id. Example:
                                        // at 12 min 34 s 567 ms the seed is 12*100000 + 34*1000 +
                                        // 567 = 1234567, so three files get ids 1234567, 1234568
                                        // and 1234569 with positions 1, 2 and 3.
                                        int defaultFileId = minutes * 100000 + seconds * 1000 + miliseconds;

                                        for (Pair<String, FileInfoDto> pair : list) {
                                            OrderFile orderFile = new OrderFile();
                                            orderFile.setFileId(defaultFileId);
                                            orderFile.setPosition(defaultPosition);
                                            orderFile.setParentId(item.getId()); //shelf product id
                                            orderFile.setPackageId(pair.first);
                                            orderFile.setFileName(pair.second.getName());
                                            orderFile.setFileDownloadId(pair.second.getId()); //ebook file id
                                            orderFile.setDurationSeconds(0);
                                            orderFile.setSizeBytes(pair.second.getSizeBytes());
                                            itemFiles.add(orderFile);
                                            defaultFileId++;
                                            defaultPosition++;
                                        }
                                        if (itemFiles.size() > 0) {
                                            // Clearing before adding keeps the old and new lists
                                            // from mixing; saveItemFilesInfo sets the parent id
                                            // again before each add.
                                            shelfManager.clearFilesForProduct(item.getId());
                                            saveItemFilesInfo(itemFiles, item.getId());
                                            // onWatermarkFinishAction ends tracking itself and
                                            // picks the file to download from this new list.
                                            onWatermarkFinishAction(item, itemFiles, defaultFormat);
                                        } else {
                                            // An empty list only ends tracking; no message is
                                            // shown and the old files stay stored.
                                            finishWatermarking(item);
                                        }
                                    }, listError -> {
                                        finishWatermarking(item);
                                        // Dialogs must be shown on the UI thread, while this
                                        // callback runs on whatever thread delivers the list
                                        // result.
                                        if (mBaseActivity != null)
                                            mBaseActivity.runOnUiThread(() -> {
                                                if (!handleNonApiError(listError))
                                                    displayApiErrorDialog(listError);
                                            });
                                    });
                            break;
                        case PREPARING:
                            updateWatermarkStatusOnList(item, true, filePreparationInfoDto.getProgress());
                            break;
                    }


                }, throwable -> {
                    finishWatermarking(item);
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!handleNonApiError(throwable))
                                displayApiErrorDialog(throwable);
                        }
                    });
                });
        // Stored after subscribing, so a click on a watermarking product or any end path can stop
        // the poll through finishWatermarking.
        watermarkList.put(item, newFilesDisposable);
    }

    /**
     * Stamps the parent id and adds each file to ShelfManager in list order.
     */
    private void saveItemFilesInfo(List<OrderFile> itemFiles, int id) {
        for (OrderFile file : itemFiles) {
            file.setParentId(id);
            shelfManager.addItemFile(file);
        }
    }

    /**
     * Ends tracking for a product: the row shows not watermarking at full progress, and its poll
     * subscription is removed and disposed. When nothing is tracked, only the row is updated,
     * since a missing entry is skipped.
     */
    void finishWatermarking(SimpleProductLibrary item) {
        Timber.d("finishWatermarking " + item.getId() + " " + System.identityHashCode(item));
        updateWatermarkStatusOnList(item, false, PROGRESS_MAX);
        Disposable watermarkDisposable = watermarkList.remove(item);
        if (watermarkDisposable != null && !watermarkDisposable.isDisposed()) {
            watermarkDisposable.dispose();
        }
    }

    /**
     * Keeps, in input order, the files whose name maps to the format code through
     * Utils.getFileFormatFromName; an empty result means no file matches.
     */
    private List<OrderFile> getOrderFilesByDefaultFormat(int fileFormat, List<OrderFile> orderFiles) {
        List<OrderFile> orderFilesResult = new ArrayList<>();
        for (OrderFile file : orderFiles) {
            if (
                    Utils.getFileFormatFromName(file.getFileName()) == fileFormat) {
                orderFilesResult.add(file);
            }
        }
        return orderFilesResult;
    }

    /**
     * Ends tracking first so the row leaves the watermarking state, then chooses what to download.
     * One matching file is downloaded directly. With several, the product is flagged as having
     * inserts; a non-audiobook downloads the chosen file, while an audiobook downloads nothing
     * here and is only marked downloaded and saved. No match sends an invalid-format message.
     */
    protected void onWatermarkFinishAction(SimpleProductLibrary item, List<OrderFile> itemFiles, int fileFormat) {
        finishWatermarking(item);
        Timber.d("onWatermarkFinishAction");

        List<OrderFile> itemFilesFiltered = getOrderFilesByDefaultFormat(fileFormat, itemFiles);
        if (itemFilesFiltered.size() > 0) {
            if (itemFilesFiltered.size() == 1) {
                //one file for one format
                startDownloadFile(item, itemFilesFiltered.get(0));
            } else {
                item.setHasInserts(true);
                OrderFile orderFile = item.getSection().equals("AUDIOBOOK") ? itemFilesFiltered.get(0) : itemFilesFiltered.get(itemFilesFiltered.size() - 1); //first file for audiobooks, last (main) order file for inserts
                for (OrderFile of : itemFilesFiltered) {
                    // Case-insensitive name match; the first hit replaces the default pick made
                    // above.
                    if (of.getFileName().toLowerCase().contains("_Gazeta_Wyborcza".toLowerCase())) {
                        orderFile = of;
                        break;
                    }
                }
                if (!item.getSection().equals("AUDIOBOOK")) {
                    startDownloadFile(item, orderFile);
                } else {
                    item.setDownloaded(true);
                    shelfManager.updateLocalProduct(item);
                }

            }
        } else {
            messageObservable.onNext(mBaseActivity.getString(R.string.alert_invalid_file_format));
        }
    }

    /**
     * Shows 0 percent, then forwards (percent, local uri) pairs from ShelfManager. Buffering for
     * 250 ms keeps only the newest pair in each window, so the row redraws at most about four
     * times a second; empty windows are skipped. A failure cancels the download and shows an error
     * on the UI thread unless handleNonApiError handles it.
     */
    public void startDownloadFile(SimpleProductLibrary item, OrderFile orderFile) {
        updateDownloadStatusOnList(item, PROGRESS_MIN, "", orderFile);
        Disposable newDownloadDisposable = shelfManager.startDownloadFile(item, orderFile)
                .subscribeOn(getDownloadAndParseScheduler())
                .observeOn(getDownloadAndParseScheduler())
                .buffer(250L, TimeUnit.MILLISECONDS, getDownloadAndParseScheduler())
                .subscribe((list) -> {
                    if (list.size() > 0) {
                        updateDownloadStatusOnList(item,
                                list.get(list.size() - 1).first,
                                list.get(list.size() - 1).second,
                                orderFile);
                    }
                }, (throwable) -> {
                    if (mBaseActivity != null)
                        mBaseActivity.runOnUiThread(() -> {
                            Timber.d("error watermark " + throwable.getMessage());
                            cancelDownloading(item);
                            if (!handleNonApiError(throwable)) {
                                displayApiErrorDialog(throwable);
                            }
                        });
                });
        // Registered under the same lock as cancelDownloading and updateDownloadStatusOnList;
        // until this put runs, a 100 percent update is not treated as finished.
        synchronized (this) {
            downloadList.put(item, newDownloadDisposable);
        }
    }

    /**
     * Stops the download subscription if it is still running, forgets it, asks ShelfManager to
     * cancel the product download and resets the row to not downloading at 0 percent. Removing the
     * entry keeps a late 100 percent update from marking the product downloaded.
     */
    synchronized void cancelDownloading(SimpleProductLibrary product) {
        Disposable downloadProductDisposable = downloadList.get(product);
        if (downloadProductDisposable != null && !downloadProductDisposable.isDisposed()) {
            downloadProductDisposable.dispose();
        }
        downloadList.remove(product);
        shelfManager.cancelProductDownload(product.getId());

        product.setDownloading(false);
        product.setProgressPercent(PROGRESS_MIN);
        singleItemChangeObservable.onNext(product);
    }

    /**
     * Every call marks the product as downloading. Only a 100 percent update for a product still
     * in downloadList marks it downloaded, stores the local uri on both the product and the file,
     * and saves both through ShelfManager. Example: 40 only moves the bar; 100 after
     * cancelDownloading also only moves the bar, because the key is gone.
     */
    private synchronized void updateDownloadStatusOnList(SimpleProductLibrary item,
                                            int progressPercent,
                                            String localUri,
                                            OrderFile orderFile) {
        item.setDownloading(true);
        item.setProgressPercent(progressPercent);

        if ((progressPercent == PROGRESS_MAX) && (downloadList.containsKey(item))) {
            //update local status
            item.setDownloading(false);
            item.setDownloaded(true);
            item.setLocalUri(localUri);
            //update shelf
            shelfManager.updateLocalProduct(item);
            orderFile.setLocalUri(localUri);
            shelfManager.updateItemFile(orderFile);
        }
        singleItemChangeObservable.onNext(item);
    }

    /**
     * Returns without showing anything while the shared dialog is up, so repeated clicks cannot
     * stack dialogs; the callback's value is used as the format code.
     */
    protected void showFileFormatDialog(OnItemClick<Integer> itemClickInterface, List<Integer> availableFormats) {
        if (fileFormatDialog != null && fileFormatDialog.isShowing()) {
            return;
        }
        fileFormatDialog = DialogUtils.getEbookFileFormatDialog(mBaseActivity, itemClickInterface, availableFormats);
        fileFormatDialog.show();
    }

    /**
     * Formats the product's premiere date into the dated message when the product has one, and
     * uses the plain message otherwise.
     */
    protected void showNoFilesDialog(SimpleProductLibrary library) {
        if (fileFormatDialog != null && fileFormatDialog.isShowing()) {
            return;
        }
        String message = mBaseActivity.getString(R.string.alert_no_files__message);
        if (library.getPremiereDate() != null)
            message = String.format(mBaseActivity.getString(R.string.alert_no_files_date_message), library.getPremiereDate());
        fileFormatDialog = DialogUtils.getNoFilesAlertDialog(mBaseActivity, message);
        fileFormatDialog.show();
    }

    /**
     * Requires a connection, then the download settings check. Only when that check allows the
     * download are app tokens refreshed, and the refresh result starts the format check; a refused
     * check only posts a message.
     */
    protected void onNotDownloadedProductClick(SimpleProductLibrary library) {
        if (!Utils.hasInternetConnection(mBaseActivity)) {
            DialogUtils.getNoInternetDialog(mBaseActivity).show();
            return;
        }
        // The dialog the helper returns is kept in settingsDialog and passed back in on the next
        // check.
        settingsDialog = SettingsCheckHelper.checkDownloadSettings(
                mApplicationSharedData,
                mBaseActivity,
                settingsDialog,
                false,
                (allow) -> {
                    if (allow) {
                        //refresh app tokens
                        disposableObservables.add(mSessionManager.refreshAppTokens()
                                .subscribe((next) -> checkFileFormatAndStartWatermark(library),
                                        (throwable) -> {
                                            if (mBaseActivity != null)
                                                mBaseActivity.runOnUiThread(() -> {
                                                    if (!handleNonApiError(throwable))
                                                        displayApiErrorDialog(throwable);
                                                });
                                        }));
                    } else {
                        messageObservable.onNext(mBaseActivity.getString(R.string.alert_download_by_telephony_disabled));
                    }
                });
    }

    /**
     * Refreshes app tokens before the MP3 file-list refresh; a token error ends tracking and
     * reports HTTP_ERROR to the action.
     */
    protected void onMP3ProductRefreshClick(SimpleProductLibrary library, NextAction action) {
        //refresh app tokens
        disposableObservables.add(mSessionManager.refreshAppTokens()
                .subscribe((next) -> updateWatermarkStatusForMP3Product(library, action),
                        (throwable) -> {
                            finishWatermarking(library);
                            action.run(WatermarkResultEnum.HTTP_ERROR);
                        }));
    }

    /**
     * In selection mode a click selects the product instead of opening it; the row is republished
     * either way.
     */
    private void openProductReader(SimpleProductLibrary item) {
        //open product
        if ((toolbarObservable.getValue() != null) && (toolbarObservable.getValue())) {
            selectItem(item);
        } else
            shelfManager.open(item, mNavigationController);
        singleItemChangeObservable.onNext(item);
    }

    /**
     * Only downloaded products can be marked. The first mark turns on selection mode with an empty
     * title, and each mark adds one to selectedItemCount, which state 4 in onProductClick counts
     * back down.
     */
    protected void selectItem(SimpleProductLibrary item) {
        Utils.hideSoftKeyboard(mBaseActivity);
        if (item.isDownloaded()) {
            //select elements to remove
            item.setMarkToRemove(true);
            singleItemChangeObservable.onNext(item);
            //set toolbar/footbar if not set
            if ((toolbarObservable.getValue() == null) || (!toolbarObservable.getValue())) {
                screenTitle.set("");
                toolbarObservable.onNext(true);
            }
            selectedItemCount++;
        }
    }


    /**
     * Dispatches on the product's state number, as the case comments name them. A downloaded
     * audiobook, outside selection mode and with a network, is first checked on the server. If it
     * is still READY it opens; otherwise its MP3 file list is refreshed and it opens after OK or
     * HTTP_ERROR (keeping the stored files on error), or a product-changed alert is shown. A
     * failed check still opens it.
     */
    @Override
    public void onProductClick(SimpleProductLibrary item) {
        Timber.d("onProductClick " + item.isDownloading() + " " + item.isWatermarking() + " " + item.getProgressPercent() + " " + System.identityHashCode(item));
        switch (item.getStateOfItem()) {
            case 0:
                //not downloaded
                onNotDownloadedProductClick(item);
                break;
            case 2:
                //downloading
                cancelDownloading(item);
                break;
            case 1:
                //watermarking
                finishWatermarking(item);
                break;
            case 3:
                //downloaded
                if ((toolbarObservable.getValue() == null) || (!toolbarObservable.getValue())) {
                    //not in remove mode
                    if (Utils.isNetworkAvailable(mBaseActivity) && item.getSection().equals(
                            "AUDIOBOOK")) {
                        //check if the files are still available
                        disposableObservables.add(verifyFilesAvailability(item).subscribe((filesAreValid) -> {
                            if (filesAreValid) {
                                openProductReader(item);
                            } else {
                                // The row shows watermarking at 0 percent while the refresh runs;
                                // every refresh path ends it with finishWatermarking.
                                updateWatermarkStatusOnList(item, true, PROGRESS_MIN);
                                //refresh MP3 files first
                                onMP3ProductRefreshClick(item, (result) -> {
                                    switch (result) {
                                        case OK:
                                        case HTTP_ERROR:
                                            if (mBaseActivity != null)
                                                mBaseActivity.runOnUiThread(() -> openProductReader(item));
                                            break;
                                        case PRODUCT_CHANGED:
                                            // The callback may run off the UI thread, so the
                                            // dialog is posted to the UI thread.
                                            if (mBaseActivity != null)
                                                mBaseActivity.runOnUiThread(() -> {
                                                    new AlertDialog.Builder(mBaseActivity)
                                                            .setTitle(R.string.alert_unknown_error__warning)
                                                            .setMessage(R.string.alert_product_has_changed)
                                                            .setPositiveButton(R.string.all_alert_close,
                                                                    null)
                                                            .show();
                                                });
                                            break;
                                    }
                                });
                            }
                        }, (throwable) -> {
                            openProductReader(item);
                        }));
                    } else
                        openProductReader(item);
                } else {
                    selectItem(item);
                }
                break;
            case 4:
                //marked to remove
                item.setMarkToRemove(false);
                singleItemChangeObservable.onNext(item);
                selectedItemCount--;
                if (selectedItemCount == 0) {
                    prepareScreenTextsAndOptions();
                    toolbarObservable.onNext(false);
                }
                break;
        }
    }

    /**
     * Called when the last marked product is unmarked, just before toolbarObservable emits false.
     */
    protected abstract void prepareScreenTextsAndOptions();


}
