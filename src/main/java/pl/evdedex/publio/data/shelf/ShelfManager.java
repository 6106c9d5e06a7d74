/*
 * Keeps the user's shelf in memory and saves changes back to ShelfDataStore. The shelf is a list
 * of library products plus a list of their downloadable file records, and open and openSample
 * start the reader or player from it. A product-file download runs in this order: refresh the app
 * tokens, ask for a direct download URL, fetch the body on a dedicated looper thread, stream it to
 * disk on a computation thread, then save the records and emit statuses on the main thread.
 * Running downloads are tracked per file id by a BehaviorSubject that later callers can join, and
 * per product and file by disposables, so they can be canceled one file at a time, per product, or
 * all at logout. Status emitters registered through observeFileStatus are held weakly and receive
 * later transitions for their file id. The nested Samples class does the same for preview samples,
 * with its own runners and progress lists keyed by product id.
 */
package pl.evdedex.publio.data.shelf;

import android.app.DownloadManager;
import android.media.MediaMetadataRetriever;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.ResponseBody;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.data.managers.PlaybackPreferencesManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.model.OrderFile;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.model.dto.DownloadFileIdsDto;
import pl.evdedex.publio.data.model.dto.ProductDetailsDto;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.ui.activities.PlayerActivity;
import pl.evdedex.publio.ui.activities.base.BaseReaderActivity;
import pl.evdedex.publio.utils.BookExtractor;
import pl.evdedex.publio.utils.FileUtils;
import pl.evdedex.publio.utils.NavigationController;
import pl.evdedex.publio.utils.Utils;
import pl.mivelio.library.epubreader.internal.log.Logger;

import timber.log.Timber;

/**
 * Zarządca półki: pobiera i otwiera zawartość biblioteki użytkownika
 */

public class ShelfManager {

    private static final String TAG = ShelfManager.class.getSimpleName();
    /**
     * In-memory shelf, loaded once in the constructor and written back whole through
     * dataStore.saveLocalItems after each change. addLocalProduct inserts at index 0, so entries
     * run from most recently touched to oldest. getLastUsedProducts and removeLastUsedProduct also
     * use it as a lock.
     */
    private final List<SimpleProductLibrary> localItems;
    /**
     * File records of all products, linked to a product through parentId and identified within it
     * by fileId. Not final, because clearFilesForProduct replaces the whole list.
     */
    private List<OrderFile> itemFiles;
    /**
     * Subscriptions of running product-file downloads: the outer key is the product id and the
     * inner key is the file id. Entries are removed by the download's doFinally and by the cancel
     * methods.
     */
    private SparseArray<SparseArray<Disposable>> downloadDisposables = new SparseArray<>();
    /**
     * Keyed by file id only. Having an entry here is what isDownloading tests, and the subject
     * replays the latest progress pair to anyone who joins a running download.
     */
    private SparseArray<BehaviorSubject<Pair<Integer, String>>> downloadFileObservables = new SparseArray<>();
    /**
     * Maps each status emitter to the file id it watches. Keys are weak, so an entry goes away
     * only once its emitter is garbage collected; disposing the stream does not remove it. Reads
     * and writes synchronize on this map.
     */
    private final WeakHashMap<ObservableEmitter<FileStatus>, Integer> fileStatusObservers = new WeakHashMap<>();


    protected final ShelfDataStore dataStore;
    protected final ApiManagerInterface apiManager;
    protected final UserManager userManager;
    protected final PlaybackPreferencesManager playbackPreferencesManager;
    protected final SessionManager sessionManager;

    /**
     * Created on first use by getDownloadScheduler and reused for every product-file download
     * after that.
     */
    private Scheduler downloadScheduler;

    public final Samples samples;

    /**
     * Loads both lists from the store and subscribes to the logout signal. On logout it disposes
     * running product and sample downloads first, so their write loops stop and drop partial
     * files, and then clears the lists, the stored records and the samples and products folders.
     */
    public ShelfManager(ShelfDataStore dataStore,
                        ApiManagerInterface apiManager,
                        UserManager userManager, DownloadManager downloadManager,
                        PlaybackPreferencesManager playbackPreferencesManager, SessionManager sessionManager) {
        this.dataStore = dataStore;
        this.apiManager = apiManager;
        this.userManager = userManager;
        this.playbackPreferencesManager = playbackPreferencesManager;
        this.sessionManager = sessionManager;

        samples = new Samples(dataStore, downloadManager, apiManager);

        localItems = dataStore.getLocalItems();
        itemFiles = dataStore.getItemFiles();

        userManager.getUserLoggedOut().subscribe((isLoggedOut) -> {
            if (isLoggedOut) {
                cancelAllDownload();
                samples.cancelAllDownload();
                clearLocalItems();
                removeLocalFolders();
            }
        });
    }


    /**
     * Records the product as last used, moving it to the front of the shelf and saving, before
     * navigating. Text sections open the reader on the product's local URI. AUDIOBOOK opens the
     * player with demo or full extras depending on isDemo. Sections not listed get only the
     * history update.
     */
    public void open(SimpleProductLibrary product, NavigationController mNavModel) {

        addLastUsedProduct(product);

        switch (product.getSection()) {
            case "ADDED":
            case "MINIBOOK":
            case "EMAGAZINE":
            case "EMAGAZINE_PART":
            case "EBOOK":
                String uri = product.getLocalUri();
                mNavModel.startReader(uri, BaseReaderActivity.createExtras(uri, product.getTitle(),
                        product.getId(), product.getSection(), product.getHasInserts()));
                break;

            case "AUDIOBOOK":
                if (product.isDemo()) {
                    mNavModel.startActivityWithExtras(PlayerActivity.class, false, PlayerActivity.createDemoExtras(product));
                } else {
                    mNavModel.startActivityWithExtras(PlayerActivity.class, false, PlayerActivity.createExtras(product));
                }
                break;
        }
    }

    /**
     * Clears only the stored items and preferences. The in-memory localItems list is left as it
     * is.
     */
    public void clearHistory() {
        dataStore.clearLocalItems();
        dataStore.resetAllPreferences();
    }

    /**
     * A product already on the shelf with this id opens like any shelf item. Otherwise a shelf
     * entry is built from the DTO, given the local path of the downloaded sample and added to
     * history, and Samples.open shows it. The sample record is dereferenced without a null check,
     * so the sample must have been downloaded first.
     */
    public void openSample(ProductDetailsDto product, NavigationController mNavModel) {


        SimpleProductLibrary productLibrary = getProduct(product.getId());
        if (productLibrary == null) {
            productLibrary = SimpleProductLibrary.from(product);
            DownloadedSample downloadedSample = dataStore.getDownloadedSample(product.getId());
            productLibrary.setLocalUri(downloadedSample.getFileLocalUri());
            addLastUsedProduct(productLibrary);

            samples.open(product, mNavModel);
        } else {
            open(productLibrary, mNavModel);
        }
    }

    /**
     * Linear scan of the store's list; the first item with a matching id wins. Items with a null
     * id are skipped rather than unboxed, and null is returned when nothing matches.
     */
    public SimpleProductLibrary getProduct(int id) {
        List<SimpleProductLibrary> items = dataStore.getLocalItems();
        for (int i = 0; i < items.size(); i++) {
            SimpleProductLibrary item = items.get(i);
            if (item.getId() != null && item.getId() == id)
                return item;
        }
        return null;
    }

    /**
     * Exact string comparison against each item's local URI; items without a URI are skipped.
     * Returns the first match, or null.
     */
    public SimpleProductLibrary getProductByPath(String path) {
        List<SimpleProductLibrary> items = dataStore.getLocalItems();
        for (int i = 0; i < items.size(); i++) {
            SimpleProductLibrary item = items.get(i);
            if (item.getLocalUri() != null && item.getLocalUri().equals(path))

                return item;
        }
        return null;
    }

    /**
     * Returns the items flagged as last used, in list order, which is newest first, up to
     * itemsCount of them. Each returned item also has its markToRemove and removing flags cleared.
     */
    public List<SimpleProductLibrary> getLastUsedProducts(int itemsCount) {

        synchronized (localItems) {
            List<SimpleProductLibrary> lastUsedItems = new ArrayList<>();

            List<SimpleProductLibrary> items = dataStore.getLocalItems();
            for (int i = 0; i < items.size(); i++) {
                SimpleProductLibrary item = items.get(i);
                if (item != null && item.isLastUsed()) {
                    item.setMarkToRemove(false);
                    item.setRemoving(false);
                    lastUsedItems.add(item);
                }
                // The limit is checked after each element, so a count of 0 or less returns after
                // the first element, with that element included only if it was last used.
                if (lastUsedItems.size() >= itemsCount)
                    return lastUsedItems;
            }
            return lastUsedItems;
        }
    }

    /**
     * Keeps items of the given section that are not waiting for payment and have state 3. Items
     * without a productId get one here, set on the item itself but not saved: their id as text,
     * or, when the id is null, a synthetic key built from the section and the number of items
     * collected so far. For example, a third EBOOK match with no id becomes "ProductId:EBOOK.2".
     */
    public List<SimpleProductLibrary> getLocalItemsByType(String section) {
        List<SimpleProductLibrary> itemsByType = new ArrayList<>();
        for (int i = 0; i < localItems.size(); i++) {
            SimpleProductLibrary item = localItems.get(i);
            if (item != null && item.getSection() != null && item.getSection().equals(section) && !item.getWaitingForPayment()
                    && item.getStateOfItem() == 3) {
                if (item.getProductId() != null)
                    itemsByType.add(item);
                else {
                    if (item.getId() == null) {
                        item.setProductId(String.format("ProductId:%s.%d", section, itemsByType.size()));
                    } else {
                        item.setProductId(item.getId().toString());
                    }
                    itemsByType.add(item);
                }
            }
        }
        return itemsByType;
    }

    /**
     * The press title id is compared as text, so 42 matches "42" but not "042". Uses the same
     * payment and state 3 filter as getLocalItemsByType.
     */
    public List<SimpleProductLibrary> getLocalItemsByPressId(String pressId) {
        List<SimpleProductLibrary> itemsByType = new ArrayList<>();
        for (int i = 0; i < localItems.size(); i++) {
            SimpleProductLibrary item = localItems.get(i);
            if (item != null && item.getPressTitleId() != null && String.valueOf(item.getPressTitleId()).equals(pressId) && !item.getWaitingForPayment()
                    && item.getStateOfItem() == 3) {
                itemsByType.add(item);
            }
        }
        return itemsByType;
    }

    public List<SimpleProductLibrary> getLocalSubItemsByPressId(int pressId) {
        List<SimpleProductLibrary> itemsByType = new ArrayList<>();


        return itemsByType;
    }


    /**
     * Wraps the single item so it goes through the same merge-by-id as a list.
     */
    public void saveLocalItem(SimpleProductLibrary item) {
        List<SimpleProductLibrary> items = new ArrayList<>();
        items.add(item);
        addLocalItems(items);
    }

    /**
     * Merges a list into the shelf by id. Existing entries stay in place and only take the
     * incoming release date. Incoming items whose id is not on the shelf are appended at the end.
     * A null or empty list returns at once and saves nothing. Incoming ids are dereferenced, so
     * they must not be null.
     */
    public void addLocalItems(List<SimpleProductLibrary> items) {

        if (items == null || items.isEmpty()) return;

        List<SimpleProductLibrary> itemsToRemove = new ArrayList<>();

        // Nested scan: each local item is compared with every incoming item, and the first
        // incoming item with an equal id supplies its raw release date.
        for (SimpleProductLibrary localItem : localItems) {
            boolean toRemove = true;
            for (SimpleProductLibrary newItem : items) {
                if (newItem.getId().equals(localItem.getId())) {
                    toRemove = false;
                    localItem.setReleaseDateRaw(newItem.getReleaseDateRaw());
                    break;
                }
            }
            if (toRemove) {
                itemsToRemove.add(localItem);
            }
        }

        // getIndexOfItem searches localItems, which already holds items appended earlier in this
        // loop. Two incoming items with the same id therefore add only the first.
        for (SimpleProductLibrary item : items) {
            if (getIndexOfItem(item) >= 0)
                continue;
            localItems.add(item);
        }
        dataStore.saveLocalItems(localItems);
    }


    /**
     * Sets the flag that getLastUsedProducts filters on, then moves the item to the front and
     * saves it.
     */
    public void addLastUsedProduct(SimpleProductLibrary item) {
        item.setLastUsed(true);
        updateLocalProduct(item);
    }

    /**
     * Moves the item to the front: any entry with the same id is removed, the item is inserted at
     * index 0 with a fresh last-used date, and the whole list is saved.
     */
    public void addLocalProduct(SimpleProductLibrary item) {
        item.setLastUsedDate(new Date());
        int indexOfItem = getIndexOfItem(item);
        if (indexOfItem >= 0) {
            localItems.remove(indexOfItem);
        }
        localItems.add(0, item);
        dataStore.saveLocalItems(localItems);

    }

    public void updateLocalProduct(SimpleProductLibrary item) {
        item.setLastUsedDate(new Date());
        addLocalProduct(item);
    }


    /**
     * Takes both this object's lock and the list lock. Items in the ADDED section keep their file
     * on disk, while other items have it deleted first. If the item is on the shelf, it is
     * removed, its fields are reset, every file record of its id is deleted from disk and the
     * store, demo items also drop their sample record, audiobooks lose their stored playback
     * position, and the list is saved.
     */
    public synchronized void removeLastUsedProduct(SimpleProductLibrary item) {
        synchronized (localItems) {
            boolean added = item.getSection() != null && item.getSection().equals("ADDED");
            if (!added)
                FileUtils.removeFileFromStorage(item.getLocalUri());

            int indexOfitem = getIndexOfItem(item);
            if (indexOfitem >= 0) {
                localItems.remove(indexOfitem);
                // Epoch zero as the last-used date puts the item behind any dated entry.
                item.setLastUsedDate(new Date(0));
                item.setDownloaded(false);
                item.setLocalUri(null);
                item.setLastUsed(false);
                item.setDownloadTimestamp(0L);

                // Runs before the list is saved, and saves the shortened file list on its own.
                removeItemFilesForId(item.getId());

                if (item.isDemo()) {
                    FileUtils.removeFileFromStorage(item.getLocalUri());
                    // samples.dataStore is the same store that the constructor passed into
                    // Samples.
                    samples.dataStore.removeDownloadedSample(item.getId());
                }

                if (!added)
                    localItems.remove(item);

                if ("AUDIOBOOK".equals(item.getSection()))
                    playbackPreferencesManager.deleteLastUsedInfo(item.getId());
                dataStore.saveLocalItems(localItems);
            }
        }
    }

    /**
     * Called from the logout handler. It deletes the file behind every stored file record, then
     * empties both in-memory lists and both stored lists.
     */
    private void clearLocalItems() {
        List<OrderFile> orderFiles = dataStore.getItemFiles();

        for (OrderFile orderFile : orderFiles) {
            if (orderFile != null && orderFile.getLocalUri() != null) {
                FileUtils.removeFileFromStorage(orderFile.getLocalUri());
                Logger.d("v3", orderFile.getLocalUri());
            }
        }
        localItems.clear();
        itemFiles.clear();

        dataStore.clearItemFiles();
        dataStore.clearLocalItems();
    }

    /**
     * These are the two root folders that saveFileToStorage writes into under the app's files
     * directory.
     */
    private void removeLocalFolders() {
        FileUtils.deleteRecursive(new File(PublioAgoraApplication.get().getFilesDir(), "samples"));
        FileUtils.deleteRecursive(new File(PublioAgoraApplication.get().getFilesDir(), "products"));
    }

    /**
     * Returns true only when no shelf entry already has this local path. In that case
     * BookExtractor builds the entry from the file and it goes to the front of the shelf.
     */
    public boolean addLocalBook(String pathToLoad) {
        boolean wasAdded = false;

        int indexOfItem = getIndexOfItemByLocalPath(pathToLoad);
        if (indexOfItem < 0) {
            SimpleProductLibrary item = BookExtractor.extractBook(pathToLoad);
            addLocalProduct(item);
            wasAdded = true;
        }
        return wasAdded;
    }

    /**
     * First index whose local URI equals the path, or -1. Entries without a URI are skipped.
     */
    private int getIndexOfItemByLocalPath(String localPath) {
        int result = -1;
        for (int i = 0; i < localItems.size(); i++) {
            SimpleProductLibrary item = localItems.get(i);
            if (item.getLocalUri() != null)
                if (item.getLocalUri().equals(localPath)) {
                    result = i;
                    break;
                }
        }
        return result;
    }

    /**
     * Matches on id with equals. Null entries are skipped, but every other entry's id is
     * dereferenced, so entries reaching this scan need an id. Returns -1 when nothing matches.
     */
    private int getIndexOfItem(SimpleProductLibrary item) {
        int result = -1;
        for (int i = 0; i < localItems.size(); i++) {
            SimpleProductLibrary curr = localItems.get(i);
            if (curr != null && curr.getId().equals(item.getId())) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * The returned list is new, but the OrderFile objects are the shared ones, so changing them
     * changes the shelf's records. parentId is compared with equals against the boxed productId.
     */
    public List<OrderFile> getFilesForProduct(int productId) {
        List<OrderFile> itemFiles = new ArrayList<>();
        for (OrderFile currFile : this.itemFiles) {
            if (currFile != null && currFile.getParentId() != null && currFile.getParentId().equals(productId)) {
                itemFiles.add(currFile);
            }
        }
        return itemFiles;
    }

    /**
     * Works from the store's list rather than the in-memory one. Files of the given product are
     * deleted from disk and left out, null entries are dropped, and the rest are saved and become
     * the new in-memory list. The before and after log lines report the in-memory sizes.
     */
    public void clearFilesForProduct(int productId) {
        Logger.d("v3", String.format("before %d", itemFiles.size()));
        List<OrderFile> newOrderFiles = new ArrayList<>();
        List<OrderFile> orderFiles = dataStore.getItemFiles();

        for (OrderFile orderFile : orderFiles) {
            if (orderFile != null) {
                if (orderFile.getParentId() != null && orderFile.getParentId().equals(productId)) {
                    if (orderFile.getLocalUri() != null) {
                        FileUtils.removeFileFromStorage(orderFile.getLocalUri());
                        Logger.d("v3", orderFile.getLocalUri());
                    }
                } else {
                    newOrderFiles.add(orderFile);
                }
            }
        }
        dataStore.clearItemFiles();
        dataStore.saveItemFiles(newOrderFiles);
        itemFiles = newOrderFiles;
        Logger.d("v3", String.format("after %d", itemFiles.size()));
    }

    /**
     * Sorted by ascending position. Files with equal positions keep their relative order.
     */
    public List<OrderFile> getFilesForProductSorted(int productId) {
        // getFilesForProduct returns a new list, so sorting it leaves the order of itemFiles
        // untouched.
        List<OrderFile> items = getFilesForProduct(productId);
        Collections.sort(items, (orderFile, t1) -> {
            if (orderFile.getPosition() > t1.getPosition())
                return 1;
            else if (orderFile.getPosition() < t1.getPosition())
                return -1;
            else
                return 0;
        });
        return items;
    }

    /**
     * Both parentId and fileId must match, and the first match is returned. Returns null when the
     * file has no record.
     */
    public OrderFile getItemFileById(int productId, int fileId) {
        for (OrderFile item : itemFiles) {
            if (item.getParentId() != null && item.getParentId().equals(productId) && item.getFileId().equals(fileId))
                return item;
        }
        return null;
    }

    /**
     * Replaces any record with the same parentId and fileId, puts the new one at index 0 and saves
     * the list.
     */
    public void addItemFile(OrderFile item) {
        int indexOfItem = getIndexOfItemFile(item);
        if (indexOfItem >= 0) {
            itemFiles.remove(indexOfItem);
        }
        itemFiles.add(0, item);
        dataStore.saveItemFiles(itemFiles);

    }

    /**
     * Called when a download finishes, so the updated record moves to the front and is saved.
     */
    public void updateItemFile(OrderFile item) {
        addItemFile(item);
    }


    /**
     * Holds the itemFiles lock. When a stored record exists, its file is deleted, its URI and
     * timestamp are cleared, the list is saved and REMOTE is emitted. A running download of the
     * same file id is then canceled. The passed object is cleared as well, because it may be a
     * different instance from the stored record.
     */
    public void deleteFileOfItemFile(OrderFile item) {
        synchronized (itemFiles) {
            int indexOfItem = getIndexOfItemFile(item);
            if (indexOfItem >= 0) {
                OrderFile itemFileToDelete = itemFiles.get(indexOfItem);
                FileUtils.removeFileFromStorage(itemFileToDelete.getLocalUri());
                itemFileToDelete.setLocalUri(null);
                itemFileToDelete.setDownloadTimestamp(0L);
                dataStore.saveItemFiles(itemFiles);
                notifyFileStatus(item.getFileId(), FileStatus.REMOTE);
            }

            if (isDownloading(item.getFileId())) {
                cancelProductFileDownload(item.getParentId(), item.getFileId());
            }
        }
        item.setLocalUri(null);
        item.setDownloadTimestamp(0L);
    }

    private void removeItemFilesForId(int itemId) {
        // Iterates backwards, so removing index i does not shift entries that have not been
        // checked yet.
        for (int i = itemFiles.size() - 1; i >= 0; i--) {
            OrderFile item = itemFiles.get(i);
            if (item == null)
                continue;
            if (item.getParentId() != null && item.getParentId().equals(itemId)) {
                FileUtils.removeFileFromStorage(item.getLocalUri());
                item.setLocalUri(null);
                itemFiles.remove(i);
            }
        }
        dataStore.saveItemFiles(itemFiles);
    }


    /**
     * Index of the record with the same parentId and fileId, or -1. The scan stops at the first
     * null entry, so records after a null are not searched.
     */
    private int getIndexOfItemFile(OrderFile item) {
        int result = -1;
        for (int i = 0; i < itemFiles.size(); i++) {
            if (itemFiles.get(i) == null)
                break;
            OrderFile curr = itemFiles.get(i);

            if (curr.getParentId() != null && curr.getParentId().equals(item.getParentId()) && curr.getFileId().equals(item.getFileId())) {
                result = i;
                break;
            }
        }
        return result;
    }

    private String getProductLocalUri(int productId) {
        String localUri = null;
        List<OrderFile> items = getFilesForProduct(productId);
        if (items != null && !items.isEmpty()) {
            for (OrderFile item : items) {
                if (item.getLocalUri() != null && !item.getLocalUri().isEmpty()) {
                    localUri = item.getLocalUri();
                    break;
                }
            }
        }
        return localUri;
    }

    private long getProductDownloadStamp(int productId) {
        long downloadStamp = 0;
        List<OrderFile> items = getFilesForProduct(productId);

        if (items != null && !items.isEmpty()) {
            for (OrderFile item : items) {
                downloadStamp = item.getDownloadTimestamp();
                break;
            }
        }
        return downloadStamp;
    }

    private boolean isAudiobookDownloaded(int productId) {
        List<OrderFile> items = getFilesForProduct(productId);
        return items != null && !items.isEmpty();
    }

    /**
     * Returns a cold Observable: each subscription streams the body to disk and emits pairs of
     * progress and path, ending with 100 and completion. The file goes to the files directory,
     * then samples or products, then a folder named after parentId and ISBN, then a file named
     * ISBN. Both callers in this class pass a file name as ISBN. Disposing the subscription stops
     * the copy and deletes the partial file without a terminal event.
     */
    public static Observable<Pair<Integer, String>> saveFileToStorage(ResponseBody responseBody, String ISBN, String parentId, boolean isSample) {

        return Observable.create(emitter -> {
            try {
                File rootFile = PublioAgoraApplication.get().getFilesDir();
                String path = rootFile.getPath() + File.separator + (isSample ? "samples" : "products");
                File directory = new File(path);
                // mkdir creates one level only, so the samples or products root is created before
                // the per-download folder inside it.
                if (!directory.isDirectory()) {
                    directory.mkdir();
                }
                // Dots in the name become underscores in the folder name only. For example,
                // parentId "17" and name "a.epub" give folder 17_a_epub holding the file a.epub.
                path += File.separator + parentId + "_" + ISBN.replace(".", "_");
                String filePath = path + File.separator + ISBN;
                Timber.d("Path to download: %s", filePath);
                directory = new File(path);
                if (!directory.isDirectory()) {
                    directory.mkdir();
                }

                File file = new File(filePath);
                InputStream is = null;
                OutputStream os = null;

                try {

                    // The body is copied in chunks of up to 8192 bytes.
                    byte data[] = new byte[8192];
                    long count;
                    long total;
                    long fileSize = responseBody.contentLength();

                    is = responseBody.byteStream();
                    BufferedInputStream bis = new BufferedInputStream(is);

                    // Opened with append set to false, so a new download replaces any file left
                    // from an earlier attempt at the same path.
                    os = new FileOutputStream(file, false);

                    // stays true unless the whole body was read; a canceled download leaves no partial file
                    boolean canceled = true;
                    total = 0;
                    while (true) {
                        // Disposal is checked both before and after the blocking read. A cancel
                        // that arrives during a read therefore stops before that chunk is written.
                        if (emitter.isDisposed()) {
                            Timber.d("file download: canceled");
                            break;
                        }
                        count = bis.read(data);
                        if (emitter.isDisposed()) {
                            Timber.d("file download: canceled");
                            break;
                        }
                        if (count != -1) {
                            os.write(data, 0, (int) (count));

                            total += count;
                            Timber.d("file download: %d of %d", total, fileSize);
                            // Integer percent of contentLength. For example, 4096 of 8192 bytes
                            // gives 50. Values that reach 100 before the end of the stream are
                            // held back, so 100 is sent exactly once. Without a known length
                            // (-1 or 0) the progress stays 0 until the end.
                            int progress = fileSize > 0 ? (int) ((total * 100) / fileSize) : 0;
                            if (progress < 100)
                                emitter.onNext(new Pair<>(progress, filePath));
                        } else {
                            Timber.d("file download: finish");
                            canceled = false;
                            break;
                        }
                    }

                    os.flush();
                    os.close();


                    // After a cancel, the downstream is already disposed, so only the file is
                    // removed and nothing is emitted.
                    if (canceled) {
                        Timber.d("file deleted? %s", file.delete());
                    } else {
                        emitter.onNext(new Pair<>(100, filePath));
                        emitter.onComplete();
                    }

                } catch (Exception e) {
                    Timber.d("exception : " + e.getMessage());
                    Timber.d("file deleted? %s", file.delete());
                    // An InterruptedIOException other than a read timeout ends the stream without
                    // an error, as a cancellation does. A timeout or any other failure goes to onError.
                    if (!(e instanceof InterruptedIOException) || e instanceof SocketTimeoutException)
                        emitter.onError(e);

                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                    responseBody.close();
                }
            } catch (Exception e) {
                responseBody.close();
                Timber.d("Exception : " + e.getMessage());
                emitter.onError(e);
            }
        });

    }

    /**
     * Three steps in order, each starting only after the previous one succeeds: refresh the app
     * tokens, request a direct download URL for the given ids, then fetch the body from that URL.
     * A failure at any step ends the Single with that error.
     */
    private Single<ResponseBody> downloadFile(String applicationId, String packageId, String productId, DownloadFileIdsDto idsBody, String mediaUrlHash) {
        return sessionManager.refreshAppTokens()
                .flatMap(res -> apiManager.getFileDownloadUrl(applicationId, packageId, productId, mediaUrlHash, idsBody)
                        .flatMap(downloadBody -> {
                            Logger.d("publio.download", downloadBody.getDirectDownloadUrl());
                            return apiManager.downloadFileFromUrl(downloadBody.getDirectDownloadUrl());

                        }));
    }


    /**
     * There are three cases. If the file's local copy exists, it emits 100 with that path. If a
     * download of this file id is running, it returns that download's subject. Otherwise it starts
     * a new download. Callers always get the subject rather than the subscription, so disposing
     * their stream only stops watching; only the cancel methods stop the download.
     */
    public Observable<Pair<Integer, String>> startDownloadFile(SimpleProductLibrary product, OrderFile file) {

        if (file.getLocalUri() != null && !file.getLocalUri().isEmpty()) {
            if (new File(file.getLocalUri()).exists()) {
                return Observable.just(Pair.create(100, file.getLocalUri())).observeOn(AndroidSchedulers.mainThread());
            }
        }

        final Integer productId = product.getId();
        final Integer fileId = file.getFileId();

        // A BehaviorSubject replays its latest pair, so a caller joining midway sees the current
        // percentage at once.
        if (downloadFileObservables.get(fileId) != null) {
            return downloadFileObservables.get(fileId).observeOn(AndroidSchedulers.mainThread());
        }

        BehaviorSubject<Pair<Integer, String>> downloadObservable = BehaviorSubject.create();
        downloadFileObservables.put(fileId, downloadObservable);

        SparseArray<Disposable> productDownloadDisposables = downloadDisposables.get(productId.intValue());
        if (productDownloadDisposables == null) {
            productDownloadDisposables = new SparseArray<>();
            downloadDisposables.put(productId, productDownloadDisposables);
        }

        final SparseArray<Disposable> disposables = productDownloadDisposables;

        // DOWNLOADING is emitted before any network work starts, and the subject is already
        // registered, so isDownloading agrees with it.
        notifyFileStatus(fileId, FileStatus.DOWNLOADING);

        DownloadFileIdsDto idsBody = new DownloadFileIdsDto();
        // Exactly one download id is requested. The hash argument is the comma-joined ids, which
        // for one id is that id alone; for example, ids {"abc"} give "abc".
        idsBody.setIds(new String[]{file.getFileDownloadId()});

        Observable<Pair<Integer, String>> observable = downloadFile(product.getDownloadInfoId(), product.getItemDigest(), file.getPackageId(), idsBody, TextUtils.join(",", idsBody.getIds()))
                .subscribeOn(getDownloadScheduler())
                .observeOn(Schedulers.computation())
                .flatMapObservable(responseBody -> saveFileToStorage(responseBody, file.getFileName(), String.valueOf(productId), product.isDemo()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> {
                    notifyFileStatus(fileId, FileStatus.REMOTE);
                })
                .doFinally(() -> {
                    downloadFileObservables.remove(fileId);
                    downloadObservable.onComplete();
                    disposables.remove(fileId);
                });
        // The subscription is stored under product id, then file id, which is where the cancel
        // methods look for it.
        disposables.put(fileId, observable.subscribe(pathProgress -> {
            downloadObservable.onNext(pathProgress);
            // Progress is forwarded to subscribers first, but they and this callback both run on
            // the main thread, so they see 100 only after the records below have been saved.
            if (pathProgress.first == 100 && !pathProgress.second.isEmpty()) {
                // On 100 with a path, the product and the file take the same path and the same
                // timestamp. For a product with several files, the product keeps the path of the
                // last file to finish.
                product.setDownloaded(true);
                product.setLocalUri(pathProgress.second);
                file.setLocalUri(pathProgress.second);
                file.setDownloadTimestamp(System.currentTimeMillis());
                product.setDownloadTimestamp(file.getDownloadTimestamp());
                if (product.getSection() != null && product.getSection().equals("AUDIOBOOK")) {
                    // Any failure while reading the audio duration, including a value that cannot
                    // be parsed as a number, records 0 instead of failing the download.
                    try {
                        MediaMetadataRetriever metaDataRetriever = new MediaMetadataRetriever();
                        try {
                            metaDataRetriever.setDataSource(pathProgress.second);
                            if (metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) != null)
                                file.setDurationFromFile(Long.parseLong(metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                        } finally {
                            // Inside its own finally block, so the retriever is released even when
                            // setDataSource throws.
                            metaDataRetriever.release();
                        }

                    } catch (Exception e) {
                        file.setDurationFromFile(0L);
                    }
                } else {
                    file.setDurationFromFile(0L);
                }

                // The size comes from the file on disk, not from the response's content length.
                file.setSizeFromFile(new File(pathProgress.second).length());
                updateLocalProduct(product);
                updateItemFile(file);

                // Removed here, before doFinally runs, so observers that check isDownloading when
                // LOCAL arrives already get false.
                downloadFileObservables.remove(fileId);
                notifyFileStatus(fileId, FileStatus.LOCAL);

                Timber.d("download success");
            }
        }, error -> {
            // REMOTE_FAILED, unlike the REMOTE sent on a cancel, tells status observers that the
            // download failed rather than stopped. The subject gets the error, so joined callers
            // receive it too.
            Timber.d(error, "error download %s", error.getMessage());

            downloadObservable.onError(error);
            downloadFileObservables.remove(fileId);
            notifyFileStatus(fileId, FileStatus.REMOTE_FAILED);

        }));

        return downloadObservable.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Double-checked lazy creation under this object's lock: one started HandlerThread per
     * manager, whose looper backs the scheduler used for every product-file request chain.
     */
    private Scheduler getDownloadScheduler() {
        if (downloadScheduler == null) {
            synchronized (this) {
                if (downloadScheduler == null) {
                    HandlerThread downloadThread = new HandlerThread("ShelfFileDownload");
                    downloadThread.start();
                    downloadScheduler = AndroidSchedulers.from(downloadThread.getLooper());
                }
            }
        }
        return downloadScheduler;
    }


    /**
     * A running download returns its subject. Otherwise, a file whose stored record reports it
     * downloaded emits 100 with its local URI, and any other file gets an empty stream that
     * completes at once.
     */
    public Observable<Pair<Integer, String>> observeDownload(int productId, int fileId) {
        Observable<Pair<Integer, String>> observable = downloadFileObservables.get(fileId);

        if (observable == null) {
            if (isDownloaded(productId, fileId)) {
                return Observable.just(Pair.create(100, getItemFileById(productId, fileId).getLocalUri())).observeOn(AndroidSchedulers.mainThread());
            } else {
                return Observable.<Pair<Integer, String>>empty().observeOn(AndroidSchedulers.mainThread());
            }
        } else {
            return observable.observeOn(AndroidSchedulers.mainThread());
        }


    }


    /**
     * Always cancels the first product key. Each call removes that key, so the loop ends once the
     * map is empty.
     */
    private void cancelAllDownload() {
        while (downloadDisposables.size() > 0) {
            cancelProductDownload(downloadDisposables.keyAt(0));
        }
    }

    /**
     * A product with no entry gets an empty default array, so the loop does nothing. Otherwise
     * each cancelProductFileDownload call removes key 0 of this same array, which lets the loop
     * advance and end.
     */
    public void cancelProductDownload(int productId) {
        SparseArray<Disposable> downloadedDisposable = downloadDisposables.get(productId, new SparseArray<Disposable>());
        while (downloadedDisposable.size() > 0) {
            cancelProductFileDownload(productId, downloadedDisposable.keyAt(0));
        }
        downloadDisposables.remove(productId);
    }

    /**
     * Disposing runs the chain's doOnDispose and doFinally. The key is removed even when the
     * subscription was already disposed or missing, which the loops in the other cancel methods
     * rely on to move forward.
     */
    public void cancelProductFileDownload(int productId, int fileId) {
        SparseArray<Disposable> downloadItemDisposables = downloadDisposables.get(productId);
        if (downloadItemDisposables != null) {
            Disposable downloadItemDisposable = downloadItemDisposables.get(fileId);
            if (downloadItemDisposable != null) {
                if (!downloadItemDisposable.isDisposed()) {
                    downloadItemDisposable.dispose();
                    notifyFileStatus(fileId, FileStatus.REMOTE);
                }
            }
            downloadItemDisposables.remove(fileId);
        }
    }

    /**
     * Each subscriber first gets the current state, LOCAL, DOWNLOADING or REMOTE, and is then
     * registered for later changes. productId is used only for that first check, while later
     * notifications match on file id. The stream never completes on its own.
     */
    public Observable<FileStatus> observeFileStatus(int productId, int fileId) {
        return Observable.create(emitter -> {
            synchronized (fileStatusObservers) {
                if (isDownloaded(productId, fileId)) {
                    emitter.onNext(FileStatus.LOCAL);
                } else if (isDownloading(fileId)) {
                    emitter.onNext(FileStatus.DOWNLOADING);
                } else {
                    emitter.onNext(FileStatus.REMOTE);
                }
                fileStatusObservers.put(emitter, fileId);
            }
        });
    }

    public boolean isDownloading(int fileId) {
        return downloadFileObservables.get(fileId) != null;
    }

    public boolean isDownloaded(int productId, int fileId) {
        OrderFile file = getItemFileById(productId, fileId);
        return file != null && file.isDownloaded();
    }

    /**
     * Matching emitters are copied while holding the lock and notified after it is released, so an
     * onNext handler that registers another observer does not change the map during the iteration.
     * The Integer value is unboxed, so ids compare by value.
     */
    private void notifyFileStatus(int fileId, FileStatus fileStatus) {
        List<ObservableEmitter<FileStatus>> observers = new ArrayList<>();
        synchronized (fileStatusObservers) {
            for (Map.Entry<ObservableEmitter<FileStatus>, Integer> entry : fileStatusObservers.entrySet()) {
                if (entry.getValue() == fileId) {
                    observers.add(entry.getKey());
                }
            }
        }

        for (ObservableEmitter<FileStatus> emitter : observers) {
            emitter.onNext(fileStatus);
        }
    }


    /**
     * Sample downloads, tracked by product id: the running disposable, the list of progress
     * emitters, and weakly held status emitters. Progress is an integer percentage, and -1 means
     * the download was canceled.
     */
    public static class Samples {

        private final ShelfDataStore dataStore;
        private final ApiManagerInterface mApiManager;
        /**
         * One running subscription per product id, removed on success, error or cancel.
         */
        private final SparseArray<Disposable> downloadRunners = new SparseArray<>();
        /**
         * Progress subscribers per product id, removed when a run completes, fails or is canceled.
         */
        private final SparseArray<List<ObservableEmitter<Integer>>> downloadObservers = new SparseArray<>();

        private final WeakHashMap<ObservableEmitter<FileStatus>, Integer> statusObservers = new WeakHashMap<>();
        private final DownloadManager downloadManager;

        Samples(ShelfDataStore dataStore, DownloadManager downloadManager, ApiManagerInterface apiManager) {
            this.dataStore = dataStore;

            this.downloadManager = downloadManager;
            mApiManager = apiManager;
        }

        /**
         * Text sections open the reader only when a sample record exists and its file is on disk.
         * If the record exists but the file is gone, the record is removed, REMOTE is emitted and
         * nothing opens. Audio sections open the player with sample extras without checking for a
         * download.
         */
        public void open(ProductDetailsDto product, NavigationController mNavModel) {
            switch (product.getSection()) {
                case EBOOK:
                case EMAGAZINE:
                case MINIBOOK:
                    DownloadedSample sample = dataStore.getDownloadedSample(product.getId());
                    if (sample != null) {
                        String ePubUri = sample.getFileLocalUri();
                        if (FileUtils.checkIfFileExists(ePubUri)) {
                            mNavModel.startReader(ePubUri, BaseReaderActivity.createExtras(ePubUri, product.getTitle(),
                                    product.getId(), product.getSection().name(), false));
                        } else {
                            remove(sample);
                        }
                    }
                    break;
                case AUDIOMAGAZINE:
                case AUDIOBOOK:
                    mNavModel.startActivityWithExtras(PlayerActivity.class, false, PlayerActivity.createSampleExtras(product));
                    break;
            }
        }

        public boolean isDownloaded(int productId) {
            return dataStore.isSampleDownloaded(productId);
        }

        /**
         * A runner that has been disposed but is still in the map counts as not downloading.
         */
        public boolean isDownloading(int productId) {
            Disposable runner = downloadRunners.get(productId);
            return runner != null && !runner.isDisposed();
        }

        /**
         * Same pattern as the shelf's observeFileStatus, but keyed by sample product id and using
         * this class's own weak map.
         */
        public Observable<FileStatus> observeFileStatus(int sampleId) {
            return Observable.create(emitter -> {
                synchronized (statusObservers) {
                    if (isDownloaded(sampleId)) {
                        emitter.onNext(FileStatus.LOCAL);
                    } else if (isDownloading(sampleId)) {
                        emitter.onNext(FileStatus.DOWNLOADING);
                    } else {
                        emitter.onNext(FileStatus.REMOTE);
                    }
                    statusObservers.put(emitter, sampleId);
                }
            });
        }

        /**
         * A downloaded sample gives 100 and completion. Otherwise each subscriber is added to the
         * progress list, and only the first, which finds no running runner, starts the copy. Every
         * subscriber gets each percentage on the main thread and completes when onDownloaded has
         * saved the record. Disposing a subscriber does not stop the run; cancelDownload does.
         */
        public Observable<Integer> download(ProductDetailsDto product, Integer type) {
            if (isDownloaded(product.getId())) {
                return Observable.just(100);
            }

            return Observable.create(emitter -> {
                addDownloadObserver(product.getId(), emitter);
                if (!isDownloading(product.getId())) {
                    Disposable downloadAction = saveToStorage(product, type)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((pathProgress) -> {
                                notifyDownloadProgress(product.getId(), pathProgress.first);
                                if (pathProgress.first >= 100 && pathProgress.second != null) {
                                    onDownloaded(product, pathProgress.second, type);
                                }
                            }, error -> {
                                onDownloadError(product.getId(), error);
                            });
                    downloadRunners.put(product.getId(), downloadAction);

                    notifyFileStatus(product.getId(), FileStatus.DOWNLOADING);
                }
            });
        }

        /**
         * While a run is active, the emitter joins the progress list and gets later percentages
         * and completion. When the sample is stored, it gets 100 and completes. When it is
         * neither, it completes with no items.
         */
        public Observable<Integer> observeDownload(int sampleId) {
            return Observable.create(emitter -> {
                if (isDownloading(sampleId)) {
                    addDownloadObserver(sampleId, emitter);
                    return;
                }
                if (isDownloaded(sampleId)) {
                    emitter.onNext(100);
                }
                emitter.onComplete();
            });
        }

        /**
         * Emitters that have been disposed stay in the list but are skipped.
         */
        private void notifyDownloadProgress(int id, Integer progress) {
            List<ObservableEmitter<Integer>> observers = downloadObservers.get(id);
            if (observers != null) {
                for (ObservableEmitter<Integer> observer : observers) {
                    if (!observer.isDisposed())
                        observer.onNext(progress);
                }
            }
        }


        /**
         * Deletes the file and clears the URI on the passed record, then drops the stored record
         * and emits REMOTE for that product id.
         */
        public void remove(DownloadedSample sample) {
            if (sample.getFileLocalUri() != null) {
                FileUtils.removeFileFromStorage(sample.getFileLocalUri());
                sample.setFileLocalUri(null);
            }
            dataStore.removeDownloadedSample(sample.getProductId());
            notifyFileStatus(sample.getProductId(), FileStatus.REMOTE);
        }

        /**
         * Collected while holding the lock and emitted after it is released, as in the shelf's
         * notifyFileStatus.
         */
        private void notifyFileStatus(int id, FileStatus fileStatus) {
            List<ObservableEmitter<FileStatus>> observers = new ArrayList<>();
            synchronized (statusObservers) {
                for (Map.Entry<ObservableEmitter<FileStatus>, Integer> entry : statusObservers.entrySet()) {
                    if (entry.getValue() == id) {
                        observers.add(entry.getKey());
                    }
                }
            }

            for (ObservableEmitter<FileStatus> emitter : observers) {
                emitter.onNext(fileStatus);
            }
        }

        public DownloadedSample get(int id) {
            return dataStore.getDownloadedSample(id);
        }

        /**
         * Creates the per-id list on first use. Because the list is removed when a run ends, an
         * emitter only ever receives events from one run.
         */
        private void addDownloadObserver(int productId, ObservableEmitter<Integer> emitter) {

            List<ObservableEmitter<Integer>> donwloadObserversForProductId = downloadObservers.get(productId);
            if (donwloadObserversForProductId == null) {
                donwloadObserversForProductId = new ArrayList<>();
                downloadObservers.put(productId, donwloadObserversForProductId);
            }
            donwloadObserversForProductId.add(emitter);
        }

        /**
         * The runner is removed first, so isDownloading is false from here on. Each live observer
         * gets the error, the list is dropped, and status observers get REMOTE.
         */
        private void onDownloadError(int productId, Throwable error) {
            downloadRunners.remove(productId);
            List<ObservableEmitter<Integer>> observers = downloadObservers.get(productId);
            if (observers != null) {
                for (ObservableEmitter<Integer> observer : observers) {
                    if (!observer.isDisposed()) {
                        observer.onError(error);
                    }
                }
            }
            downloadObservers.remove(productId);

            notifyFileStatus(productId, FileStatus.REMOTE);
        }

        /**
         * The record is reused or created, given the URL, cover, title, path, timestamp, duration
         * for audio sections and size on disk, and saved. Only then are observers completed and
         * LOCAL emitted, so their handlers find isDownloaded true.
         */
        private void onDownloaded(ProductDetailsDto product, String path, Integer type) {
            final int productId = product.getId();
            downloadRunners.remove(productId);
            int mediaIndex = Utils.getSampleIdByFormat(type, product);
            String url = product.getSamples().get(mediaIndex).getUrl();

            Timber.d("Sample downloaded: %s", path);
            DownloadedSample sample = dataStore.getDownloadedSample(product.getId());
            String title = FileUtils.extractTitleFromFileUrl(url);
            if (sample == null) {
                sample = new DownloadedSample(product,
                        url,
                        product.getCoverThumbnailUrl(),
                        title);
            } else {
                sample.setProduct(product);
                sample.setFileServerUrl(url);
                sample.setCoverUrl(product.getCoverThumbnailUrl());
                sample.setTitle(title);
            }

            sample.setFileLocalUri(path);

            sample.setDownloadTimestamp(System.currentTimeMillis());
            if (product.getSection() == ProductTileDto.Section.AUDIOBOOK || product.getSection() == ProductTileDto.Section.AUDIOMAGAZINE) {
                MediaMetadataRetriever metaDataRetriever = new MediaMetadataRetriever();
                try {
                    metaDataRetriever.setDataSource(path);

                    String duration = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    sample.setDurationMillis(duration != null ? Long.valueOf(duration) : 0L);
                } finally {
                    // A failure while releasing the retriever is logged and ignored, so it does
                    // not stop the record from being saved.
                    try {
                        metaDataRetriever.release();
                    } catch (Exception e) {
                        Timber.d(e, "retriever release failed");
                    }
                }
            } else {
                sample.setDurationMillis(0L);
            }

            sample.setSizeBytes(new File(path).length());
            dataStore.saveDownloadedSample(sample);
            List<ObservableEmitter<Integer>> observers = downloadObservers.get(productId);
            if (observers != null) {
                for (ObservableEmitter<Integer> observer : observers) {

                    if (!observer.isDisposed()) observer.onComplete();

                }
            }

            downloadObservers.remove(productId);

            notifyFileStatus(productId, FileStatus.LOCAL);
        }

        /**
         * The sample's relative URL is appended to a fixed host prefix, and the file name is taken
         * from that URL. The body is written under the samples folder with the product id as
         * parentId. A product with no sample list emits 100 with a null path and makes no request.
         */
        private Observable<Pair<Integer, String>> saveToStorage(ProductDetailsDto product, Integer type) {
            int mediaIndex = Utils.getSampleIdByFormat(type, product);

            if (product.getSamples() != null) {
                String url = "https://books.example" + product.getSamples().get(mediaIndex).getUrl();
                String fileName = FileUtils.extractFileNameFromFileUrl(url);

                // The body arrives on the main thread; it is read on an I/O thread, as file downloads are.
                return mApiManager.downloadFileFromUrl(url).observeOn(Schedulers.io()).flatMapObservable(responseBody -> saveFileToStorage(responseBody, fileName, String.valueOf(product.getId()), true));
            } else {
                return Observable.just(new Pair<>(100, null));
            }
        }

        /**
         * Disposing the runner makes the copy loop stop and delete its partial file. If the sample
         * is not stored, status observers get REMOTE, and each progress observer gets -1 and then
         * completion. A product with no runner is left unchanged.
         */
        public void cancelDownload(int productId) {
            Disposable disposable = downloadRunners.get(productId);
            if (disposable != null) {
                disposable.dispose();
                downloadRunners.remove(productId);
                if (!isDownloaded(productId)) {
                    notifyFileStatus(productId, FileStatus.REMOTE);
                    List<ObservableEmitter<Integer>> observers = downloadObservers.get(productId, new ArrayList<>(0));
                    for (ObservableEmitter<Integer> observer : observers) {
                        observer.onNext(-1);
                        observer.onComplete();
                    }
                    downloadObservers.remove(productId);
                }
            }
        }

        /**
         * Cancels the first key each time. cancelDownload removes that key, so the loop ends.
         */
        void cancelAllDownload() {
            while (downloadRunners.size() > 0)
                cancelDownload(downloadRunners.keyAt(0));
        }

        /**
         * Deletes samples only through the store; files and in-memory maps are left as they are.
         */
        public void clearSamples() {
            dataStore.deleteSamples();
        }

        public int getSamplesCount() {
            return dataStore.getSamplesCount();
        }
    }

    public void downloadSampleFile(String fileUrl, SimpleProductLibrary product) {
    }

    /**
     * States sent to status observers. REMOTE means not on the device, canceled or removed.
     * REMOTE_FAILED is sent when a product-file download fails.
     */
    public enum FileStatus {
        REMOTE,
        DOWNLOAD_ALL,
        DOWNLOADING,
        LOCAL,
        REMOTE_FAILED
    }

}
