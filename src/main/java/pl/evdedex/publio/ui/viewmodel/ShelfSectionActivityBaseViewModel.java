/*
 * Abstract base view model for one shelf section screen, exposing observable UI state (visibility
 * flags, empty-state texts, search label) and RxJava subjects that the view subscribes to for item
 * lists, single-item changes, sort, toolbar and messages. The constructor injects dependencies,
 * calls the subclass hook prepareScreenTextsAndOptions, derives grid cover sizes from the screen
 * width and starts a debounced keyword stream. Subclasses supply the item source (getLocalItems,
 * requestMoreOrders) and react to empty lists, removals and the empty-state button. Sort changes,
 * local book additions and removals all push new lists through itemsObservable. Removal and
 * selection work through per-item flags, with each changed item pushed on
 * singleItemChangeObservable.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.Manifest;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.model.OrderFile;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.utils.PermissionsController;
import pl.evdedex.publio.utils.Utils;
import pl.mivelio.library.epubreader.internal.log.Logger;

import timber.log.Timber;

public abstract class ShelfSectionActivityBaseViewModel extends ShelfSectionBaseViewModel {
    /**
     * Page size for paged requests; package-private so subclasses in this package can share it.
     */
    static final int ITEMS_ON_PAGE = 15;
    private static final String TAG = "ShelfSectionVM";
    @Inject
    protected PermissionsController mPermissionsController;
    @Inject
    protected SessionManager mSessionManager;
    @Inject
    protected PlaybackManager playbackManager;

    protected ObservableBoolean refreshing = new ObservableBoolean(false);
    protected ObservableInt fabVisibility = new ObservableInt(View.GONE);
    protected ObservableInt emptySearchVisibility = new ObservableInt(View.GONE);
    protected ObservableInt emptyStateVisibility = new ObservableInt(View.GONE);
    protected ObservableInt emptyLoginVisibility = new ObservableInt(View.GONE);
    protected ObservableInt offlineStateVisibility = new ObservableInt(View.GONE);

    protected ObservableField<String> emptyStateTitle = new ObservableField<>("");
    protected ObservableField<String> emptyStateSubtitle = new ObservableField<>("");
    protected ObservableField<String> emptyStateButton = new ObservableField<>("");

    protected final ObservableInt searchModeVisibility = new ObservableInt(View.GONE);
    protected ObservableField<Spanned> searchModeLabel = new ObservableField<>();

    /**
     * Raw search text from the search view; only the debounced subscription in the constructor
     * consumes it.
     */
    protected PublishSubject<String> keywordField = PublishSubject.create();
    private String searchText = null;
    /**
     * Holds the latest list shown in the grid; as a BehaviorSubject it replays that list to new
     * subscribers and lets updateExistingItems read it back.
     */
    protected BehaviorSubject<List<SimpleProductLibrary>> itemsObservable = BehaviorSubject.create();

    protected BehaviorSubject<Pair<Integer, Integer>> sortObservable = BehaviorSubject.create();

    protected int numberOfItems;
    protected final int itemSpacing;
    protected final int columnCount;
    protected final int mRequestCoverWidth;
    protected final int coverHeight;
    private String sortField;
    protected String pressTitleId;
    /**
     * Full item list saved while a keyword filter is active; it stays null until the first
     * non-empty keyword is filtered.
     */
    protected List<SimpleProductLibrary> itemsBeforeSearchFilter = null;

    public ShelfSectionActivityBaseViewModel(BaseActivity activity, String sectionName, String pressTitleId, int numberOfItems) {
        // Injection must come first, because prepareScreenTextsAndOptions and the rest of the
        // constructor read injected fields.
        PublioAgoraApplication.getComponent(PublioAgoraApplication.get()).inject(this);
        setActivity(activity);
        this.pressTitleId = pressTitleId;
        this.numberOfItems = numberOfItems;
        // Runs the subclass override before itemSpacing, columnCount, cover sizes and sortField
        // are assigned, so an override must not read those fields.
        prepareScreenTextsAndOptions();

        //Image size
        DisplayMetrics dm = mBaseActivity.getResources().getDisplayMetrics();
        itemSpacing = mBaseActivity.getResources().getDimensionPixelOffset(R.dimen.spacing_list_item_grid_my_shelf_products);
        columnCount = PublioAgoraApplication.get().getResources().getInteger(R.integer.grid_columns);
        // Integer division per column minus spacing, e.g. 1080 px wide with 3 columns and 16 px
        // spacing gives 360 - 16 = 344 px.
        mRequestCoverWidth = (int) dm.widthPixels / columnCount - itemSpacing;
        // Fixed 1.4 height-to-width ratio, truncated: 344 * 1.4 = 481.6 becomes 481.
        coverHeight = (int) (mRequestCoverWidth * 1.4f);

        sortField = mApplicationSharedData.settings().getShelfSortField();

        // Waits for 500 ms of typing silence and drops repeats of the same keyword, so each
        // distinct settled keyword is handled once on the main thread.
        disposableObservables.add(keywordField
                .debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newKeyword -> {
                    // An empty keyword clears the search, stored as null rather than "".
                    searchText = newKeyword.equals("") ? null : newKeyword;

                    emptyStateVisibility.set(View.GONE);

                    // Pushes a new empty list, the same emission sortItemsOnList uses when the
                    // sort changes.
                    itemsObservable.onNext(new ArrayList<>());

                    Logger.d("v3", String.format("keywordField: %s", newKeyword));
                }));
    }

    public ObservableField<String> getScreenTitle() {
        return screenTitle;
    }

    public ObservableBoolean getRefreshing() {
        return refreshing;
    }

    public ObservableInt getFabVisibility() {
        return fabVisibility;
    }

    public ObservableInt getEmptySearchVisibility() {
        return emptySearchVisibility;
    }

    public ObservableInt getEmptyStateVisibility() {
        return emptyStateVisibility;
    }

    public ObservableInt getEmptyLoginVisibility() {
        return emptyLoginVisibility;
    }

    public ObservableField<String> getEmptyStateTitle() {
        return emptyStateTitle;
    }

    public ObservableField<String> getEmptyStateSubtitle() {
        return emptyStateSubtitle;
    }

    public ObservableField<String> getEmptyStateButton() {
        return emptyStateButton;
    }

    public ObservableInt getOfflineStateVisibility() {
        return offlineStateVisibility;
    }

    public abstract Single<androidx.core.util.Pair<Pagination, List<SimpleProductLibrary>>> requestMoreOrders(final Integer page);

    protected abstract List<SimpleProductLibrary> getLocalItems();

    protected abstract void onEmptyLocalListAction();

    protected abstract void onProductRemovedAction(SimpleProductLibrary product);

    public abstract void onEmptyStateButtonClick(View v);

    /**
     * Maps the four sort menu ids to sort keys, which setSortField stores and persists. Returning
     * false for any other item leaves it to other menu handlers.
     */
    public boolean handleSortMenuClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sort_title_asc:
                sortItemsOnList("TITLE_ASCENDING");
                item.setChecked(true);
                return true;

            case R.id.sort_title_dsc:
                sortItemsOnList("TITLE_DESCENDING");
                item.setChecked(true);
                return true;

            case R.id.sort_last_used_date_asc:
                sortItemsOnList("PURCHASE_DATE_ASCENDING");
                item.setChecked(true);
                return true;

            case R.id.sort_last_used_date_dsc:
                sortItemsOnList("PURCHASE_DATE_DESCENDING");
                item.setChecked(true);
                return true;

            default:

                return false;
        }
    }

    /**
     * Always true, so the bound search view starts collapsed.
     */
    public boolean getSearchIconified() {
        return true;
    }

    public void onFabClick(View view) {
        openFileChooserIfPossible();
    }

    /**
     * Decides only the empty-state visibility. For an empty or null local list it shows the empty
     * state itself when getLatestUserLoggedIn is false; otherwise it hands over to the subclass
     * through onEmptyLocalListAction.
     */
    protected void getListOfItemsFromStorage() {

        List<SimpleProductLibrary> localItems = getLocalItems();
        if (localItems == null || localItems.isEmpty()) {
            if (mUserManager.getLatestUserLoggedIn()) {
                onEmptyLocalListAction();
            } else {
                emptyStateVisibility.set(View.VISIBLE);
            }
        } else {
            emptyStateVisibility.set(View.GONE);
        }
    }

    /**
     * Returns the first file whose format code equals defaultInt. Failing that, it returns the
     * last file with the other code, or null if there is none. The other code is 1 when defaultInt
     * is 2 and 2 for any other value.
     */
    private OrderFile getOrderFileByDefaultFormat(int defaultInt, List<OrderFile> files) {
        int otherFormatInt = defaultInt == 2 ? 1 : 2;

        OrderFile otherFormatOrderFile = null;
        for (OrderFile file : files) {
            if (Utils.getFileFormatFromName(file.getFileName()) == defaultInt) {
                return file;
            } else if (Utils.getFileFormatFromName(file.getFileName()) == otherFormatInt) {
                otherFormatOrderFile = file;
            }
        }

        return otherFormatOrderFile;
    }

    /**
     * Puts downloaded items first by inserting each at index 0, which reverses their relative
     * order; the rest keep their order. Example: [A downloaded, B, C downloaded] becomes [C, A,
     * B].
     */
    private List<SimpleProductLibrary> sortItemsByDownloadState(List<SimpleProductLibrary> items) {
        List<SimpleProductLibrary> list = new ArrayList<>();
        for (SimpleProductLibrary pl : items) {
            if (pl.isDownloaded()) {
                list.add(0, pl);
            } else {
                list.add(pl);
            }
        }
        return list;
    }

    private void sortItemsOnList(String field) {
        setSortField(field);
        itemsObservable.onNext(new ArrayList<>());
    }

    /**
     * Marks only items not yet marked and emits a change for each newly marked one, so calling it
     * twice emits nothing the second time.
     */
    public void selectAllItems(List<SimpleProductLibrary> items) {
        for (SimpleProductLibrary productLibrary : items) {
            if (!productLibrary.isMarkToRemove()) {
                productLibrary.setMarkToRemove(true);
                singleItemChangeObservable.onNext(productLibrary);
            }
        }
    }

    /**
     * Clears the remove mark on each marked item and emits the change. With withFiles it also
     * flags those items as removing and shows the files-deleted message. Afterwards it restores
     * the screen texts, emits false to the toolbar subject and resets the selection count.
     */
    public void handleRemoveItemsAction(List<SimpleProductLibrary> items, boolean withFiles) {
        for (SimpleProductLibrary simpleProductLibrary : items) {
            if (simpleProductLibrary.isMarkToRemove()) {
                simpleProductLibrary.setMarkToRemove(false);
                singleItemChangeObservable.onNext(simpleProductLibrary);
                if (withFiles) {
                    simpleProductLibrary.setRemoving(true);
                }
            }
        }

        if (withFiles) {
            messageObservable.onNext(mBaseActivity.getString(R.string.alert_files_deleted));
        }

        prepareScreenTextsAndOptions();
        toolbarObservable.onNext(false);
        selectedItemCount = 0;
    }

    /**
     * Opens the chooser at once if write-storage permission is already held. Otherwise it requests
     * the permission and acts on the first result only: it opens the chooser if access was granted
     * and then disposes the subscription. Errors and completion without a result open nothing.
     */
    protected void openFileChooserIfPossible() {
        if (mPermissionsController.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mBaseActivity)) {
            openFileChooser();
        } else {
            mPermissionsController.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<PermissionsController.PermissionInfo>() {
                        Disposable mySub;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mySub = d;
                        }

                        @Override
                        public void onNext(PermissionsController.PermissionInfo permissionInfo) {
                            if (permissionInfo.isGrantedStatus()) {
                                openFileChooser();
                            }
                            mySub.dispose();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    protected void openFileChooser() {
        mNavigationController.openFileChooser();
    }

    /**
     * On a successful add it refreshes the empty state and emits the full local list. When
     * shelfManager reports failure it shows the alert_file_exist message and returns false.
     */
    public boolean addLocalBook(String path) {
        if (shelfManager.addLocalBook(path)) {
            getListOfItemsFromStorage();
            itemsObservable.onNext(getLocalItems());
            return true;
        } else {
            messageObservable.onNext(mBaseActivity.getString(R.string.alert_file_exist));
            return false;
        }
    }

    /**
     * An empty keyword restores the saved full list, if it has any items. A non-empty keyword
     * snapshots the items on first use, or merges in new ones by id later. It then emits the
     * filtered subset and shows the empty-search view when nothing matches.
     */
    private void filterItemsOnList(String keyword, List<SimpleProductLibrary> items) {

        if (keyword == null || keyword.isEmpty()) {
            if (itemsBeforeSearchFilter != null && !itemsBeforeSearchFilter.isEmpty()) {
                itemsObservable.onNext(itemsBeforeSearchFilter);
            }
            emptySearchVisibility.set(View.GONE);
        } else {
            if (itemsBeforeSearchFilter == null) {
                itemsBeforeSearchFilter = new ArrayList<>();
                itemsBeforeSearchFilter.addAll(items);
            } else {
                updateFilterItems(items);
            }

            List<SimpleProductLibrary> filteredItems = getFilteredItems(keyword, itemsBeforeSearchFilter);
            itemsObservable.onNext(filteredItems);
            if (filteredItems == null || filteredItems.isEmpty()) {
                emptySearchVisibility.set(View.VISIBLE);
            } else {
                emptySearchVisibility.set(View.GONE);
            }
        }
    }

    /**
     * Case-insensitive substring match on the title or any author. Example: keyword "mick" matches
     * the author "Adam Mickiewicz". Items with a null title can still match through their authors.
     */
    private List<SimpleProductLibrary> getFilteredItems(String keyword, List<SimpleProductLibrary> items) {
        List<SimpleProductLibrary> filteredItems = new ArrayList<>();
        for (SimpleProductLibrary item : items) {
            boolean isItOnList = false;
            if (item.getTitle() != null && item.getTitle().toLowerCase().contains(keyword.toLowerCase())) {
                isItOnList = true;
            }

            if (item.getAuthors() != null && !item.getAuthors().isEmpty()) {
                for (String author : item.getAuthors()) {
                    if (author.toLowerCase().contains(keyword.toLowerCase())) {
                        isItOnList = true;
                    }
                }
            }

            if (isItOnList) {
                filteredItems.add(item);
            }
        }
        return filteredItems;
    }

    /**
     * Appends only items whose id is not already in the saved list. Ids are unboxed, so they must
     * be non-null. This runs in O(n·m) time.
     */
    protected void updateFilterItems(List<SimpleProductLibrary> newItems) {
        next:
        for (SimpleProductLibrary newPL : newItems) {
            for (SimpleProductLibrary oldPL : itemsBeforeSearchFilter) {
                if (newPL.getId().intValue() == oldPL.getId().intValue()) {
                    Timber.d("updateFilterItems");
                    continue next;
                }
            }
            itemsBeforeSearchFilter.add(newPL);
        }
    }

    /**
     * Does nothing until itemsObservable holds a value. It appends items with unseen ids to that
     * same list instance and re-emits it only if at least one was added, so subscribers get no
     * emission for an all-duplicate batch.
     */
    protected void updateExistingItems(List<SimpleProductLibrary> newItems) {
        if (itemsObservable.hasValue()) {
            boolean wasAdd = false;
            List<SimpleProductLibrary> updatedItems = itemsObservable.getValue();
            next:
            for (SimpleProductLibrary newPL : newItems) {
                for (SimpleProductLibrary oldPL : updatedItems) {
                    if (newPL.getId().intValue() == oldPL.getId().intValue()) {
                        continue next;
                    }
                }
                updatedItems.add(newPL);
                wasAdd = true;
            }
            if (wasAdd) {
                itemsObservable.onNext(updatedItems);
            }
        }
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public BehaviorSubject<List<SimpleProductLibrary>> getItemsObservable() {
        return itemsObservable;
    }

    public BehaviorSubject<SimpleProductLibrary> getSingleItemChangeObservable() {
        return singleItemChangeObservable;
    }

    public BehaviorSubject<Pair<Integer, Integer>> getSortObservable() {
        return sortObservable;
    }

    public BehaviorSubject<Boolean> getToolbarObservable() {
        return toolbarObservable;
    }

    public BehaviorSubject<String> getMessageObservable() {
        return messageObservable;
    }


    /**
     * Forwards text to the keyword stream only while search mode is shown. It always returns true,
     * so the search view treats the change as handled.
     */
    public boolean setFilter(SearchView view, String newText) {
        if (searchModeVisibility.get() == View.VISIBLE) {
            keywordField.onNext(newText);
        }
        return true;
    }

    public void searchOpen(String title) {
        searchModeVisibility.set(View.VISIBLE);
        // The title is formatted into the string resource and parsed as HTML, so markup in the
        // resource is rendered in the label.
        Spanned spanned = Html.fromHtml(String.format(mBaseActivity.getString(R.string.search__title_bar), title));
        searchModeLabel.set(spanned);
    }

    public void searchClose() {

        // Sends "" before hiding search mode, so the debounced handler resets searchText to null.
        if (searchModeVisibility.get() == View.VISIBLE) {
            keywordField.onNext("");
            searchModeVisibility.set(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Always takes the current first key. Each finishWatermarking or cancelDownloading call
        // must remove that key from its map, or the loop does not end.
        while (watermarkList.size() > 0) {
            finishWatermarking(watermarkList.keySet().iterator().next());
        }
        while (downloadList.size() > 0) {
            cancelDownloading(downloadList.keySet().iterator().next());
        }
    }

    @Override
    public void onProductLongClick(SimpleProductLibrary item) {
        selectItem(item);
    }

    @Override
    public void onProductRemoved(SimpleProductLibrary product) {
        // Resets the download and watermark flags, stops playback for this product id and drops it
        // from the last-used list before the subclass hook runs.
        product.setDownloaded(false);
        product.setDownloading(false);
        product.setWatermarking(false);
        playbackManager.stopProductPlayback(product.getId());
        shelfManager.removeLastUsedProduct(product);
        onProductRemovedAction(product);
    }

    public String getSortField() {
        return sortField;
    }

    /**
     * Also saves the value to shared settings, which the constructor reads back as the initial
     * sort.
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
        mApplicationSharedData.settings().saveShelfSortField(sortField);
    }

    public String getSearchText() {
        return searchText;
    }

    public ObservableInt getSearchModeVisibility() {
        return searchModeVisibility;
    }

    public ObservableField<Spanned> getSearchModeLabel() {
        return searchModeLabel;
    }
}
