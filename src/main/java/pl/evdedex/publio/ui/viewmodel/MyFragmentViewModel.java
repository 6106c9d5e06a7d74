/*
 * Drives a shelf screen: it builds a row of chips that open shelf sections, publishes the list of
 * recently used products, and tracks mark-for-removal mode on that list. The constructor injects
 * dependencies, reads pixel sizes and attaches the chip adapter, so the RecyclerView passed in is
 * ready once construction returns. onResume asks ShelfManager for the last-used products, sets the
 * empty-state visibility and pushes the list through itemsObservable. onProductRemoved repeats
 * that after it removes an item. Marking state lives in the inherited selectedItemCount. Observers
 * learn of per-item changes through singleItemChangeObservable and of toolbar mode through
 * toolbarObservable.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.res.Resources;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.ui.activities.ShelfSectionActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.ChipsAdapter;
import pl.evdedex.publio.ui.viewmodel.model.Label;
import pl.evdedex.publio.utils.itemdecoration.SpacerItemDecoration;

public class MyFragmentViewModel extends ShelfSectionBaseViewModel {

    /**
     * These keys are matched in onChipClick's switch, and each Label pairs one with its display
     * string, so a new chip needs a key here and a case there.
     */
    private static final String LABEL_AUDIOBOOKS = "LABEL_AUDIOBOOKS";
    private static final String LABEL_ADDED = "LABEL_ADDED";
    private static final String LABEL_EBOOKS = "LABEL_EBOOKS";
    private static final String LABEL_EPRESS = "LABEL_EPRESS";
    private static final String LABEL_MINIBOOKS = "LABEL_MINIBOOKS";

    /**
     * Passed to getLastUsedProducts as the requested size of the recent list.
     */
    private static final int LAST_USED_ITEMS_SIZE = 10;

    /**
     * A BehaviorSubject keeps the last emitted pair and replays it to each new subscriber, so a
     * view that subscribes after onResume still receives the current list.
     */
    private BehaviorSubject<Pair<List<SimpleProductLibrary>, Boolean>> itemsObservable = BehaviorSubject.create();
    /**
     * Starts as GONE and is changed only in getLastUsedItems, so the empty state stays hidden
     * until the first refresh.
     */
    private ObservableInt emptyStateVisibility = new ObservableInt(View.GONE);
    private List<Label> chips = new ArrayList<>();

    /**
     * Pixel sizes are read once from dimension resources in the constructor. mItemSpacing spaces
     * the chips, and the other two are exposed to the layout through getters.
     */
    private final int itemSpacing;
    private final int coverHeight;
    private final int mItemSpacing;

    @Inject
    protected ShelfManager shelfManager;

    @Inject
    PlaybackManager mPlaybackManager;

    public MyFragmentViewModel(BaseActivity acitivity, RecyclerView chipsRecyclerView) {
        // This must come before the chip setup, which queries shelfManager; until this call the
        // injected fields are still null.
        PublioAgoraApplication.getComponent(acitivity).inject(this);
        setActivity(acitivity);

        Resources resources = acitivity.getResources();
        itemSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_list_item_grid_my_shelf_products);
        coverHeight = resources.getDimensionPixelOffset(R.dimen.height_cover_my_shelf_last_used);
        mItemSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_chip);

        // Chips are added in display order, and the adapter receives this same list.
        chips.add(new Label(LABEL_EBOOKS, R.string.my__chip_ebooks));
        chips.add(new Label(LABEL_AUDIOBOOKS, R.string.my__chip_audiobooks));
        chips.add(new Label(LABEL_EPRESS, R.string.my__chip_press));
        chips.add(new Label(LABEL_MINIBOOKS, R.string.my__chip_minibooks));

        // The added chip appears on every device below API level 28 (Android 9). From 28 on, it
        // appears only when ShelfManager returns at least one local item of type ADDED, and this
        // is checked once, at construction.
        if (Build.VERSION.SDK_INT < 28 || (shelfManager.getLocalItemsByType("ADDED").size() > 0)) {
            chips.add(new Label(LABEL_ADDED, R.string.my__chip_added));
        }

        // Each chip tap is routed back to onChipClick through the method reference handed to the
        // adapter.
        chipsRecyclerView.addItemDecoration(new SpacerItemDecoration(mItemSpacing, false));
        chipsRecyclerView.setAdapter(new ChipsAdapter(chips, this::onChipClick));

    }

    /**
     * Logs a SECTION_OPEN analytics event with the section name, then opens ShelfSectionActivity
     * with the section index for the tapped chip. The indexes and names match the button handlers
     * below, so change both together. A label with no case falls through the switch and does
     * nothing.
     */
    public void onChipClick(Label label) {
        switch (label.getLabel()) {
            case LABEL_EBOOKS:
                mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moje Ebooki"));
                mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(0));
                break;
            case LABEL_AUDIOBOOKS:
                mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moje Audiobooki"));
                mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(1));
                break;
            case LABEL_MINIBOOKS:
                mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moje Minibooki"));
                mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(6));
                break;
            case LABEL_EPRESS:
                mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moja Eprasa"));
                mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(2));
                break;
            case LABEL_ADDED:
                mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moje dodane"));
                mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(5));
                break;
        }
    }


    public BehaviorSubject<Pair<List<SimpleProductLibrary>, Boolean>> getItemsObservable() {
        return itemsObservable;
    }

    /**
     * Exposes the inherited subject on which handleRemoveItemsAction and selectAllItems emit each
     * changed item.
     */
    public BehaviorSubject<SimpleProductLibrary> getSingleItemChangeObservable() {
        return singleItemChangeObservable;
    }

    public BehaviorSubject<Boolean> getToolbarObservable() {
        return toolbarObservable;
    }

    public ObservableInt getEmptyStateVisibility() {
        return emptyStateVisibility;
    }

    public void onMyEbookButtonClick(View view) {
        mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moje Ebooki"));
        mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(0));
    }

    public void onMyAudiobookButtonClick(View view) {
        mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moje Audiobooki"));
        mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(1));
    }

    public void onMyEpressButtonClick(View view) {
        mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moja Eprasa"));
        mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(2));
    }

    public void onMyAddedButtonClick(View view) {
        mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moje dodane"));
        mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(5));
    }

    /**
     * Returns the list as given, which may be null or empty; either case shows the empty state.
     * For example, zero items gives VISIBLE and three items gives GONE.
     */
    private List<SimpleProductLibrary> getLastUsedItems() {
        List<SimpleProductLibrary> lastUsedItems = shelfManager.getLastUsedProducts(LAST_USED_ITEMS_SIZE);
        emptyStateVisibility.set((lastUsedItems != null && !lastUsedItems.isEmpty()) ? View.GONE : View.VISIBLE);
        return lastUsedItems;
    }

    @Override
    protected void prepareScreenTextsAndOptions() {
        // Nothing to implement
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    /**
     * Reloads the recent list on every resume, so items opened elsewhere show up when the screen
     * returns.
     */
    public void onResume() {
        itemsObservable.onNext(new Pair<>(getLastUsedItems(), true));
    }

    /**
     * Leaving the screen ends mark mode: the count is reset and false is emitted on
     * toolbarObservable, the same reset that handleRemoveItemsAction does.
     */
    public void onPause() {
        selectedItemCount = 0;
        toolbarObservable.onNext(false);
    }

    /**
     * Mark mode is on while at least one item is counted as selected.
     */
    public boolean isMarkModeEnabled() {
        return selectedItemCount > 0;
    }

    /**
     * Clears the mark on each marked item and notifies observers. With isDelete, the item is also
     * flagged as removing, but only after the notification has been emitted. Unmarked items are
     * left alone. The count is zeroed at the end however many items were marked, including none.
     */
    public void handleRemoveItemsAction(List<SimpleProductLibrary> items, boolean isDelete) {
        for (SimpleProductLibrary item : items) {
            if (item.isMarkToRemove()) {
                item.setMarkToRemove(false);
                singleItemChangeObservable.onNext(item);

                if (isDelete) {
                    item.setRemoving(true);
                }
            }

        }
        toolbarObservable.onNext(false);
        selectedItemCount = 0;
    }

    /**
     * Marks each unmarked item and emits only for those, so already-marked items are not sent
     * again; selectedItemCount is not changed here.
     */
    public void selectAllItems(List<SimpleProductLibrary> shelfItems) {
        for (SimpleProductLibrary shelfItem : shelfItems) {
            if (!shelfItem.isMarkToRemove()) {
                shelfItem.setMarkToRemove(true);
                singleItemChangeObservable.onNext(shelfItem);
            }
        }
    }

    @Override
    public void onProductLongClick(SimpleProductLibrary item) {
        // A long press goes through the inherited selectItem.
        selectItem(item);
    }

    @Override
    public void onProductRemoved(SimpleProductLibrary item) {
        // Playback for the item is stopped first. The item is then dropped from the recent list,
        // and the refreshed list, with a recomputed empty state, is pushed to observers.
        mPlaybackManager.stopProductPlayback(item.getId());
        shelfManager.removeLastUsedProduct(item);
        itemsObservable.onNext(new Pair<>(getLastUsedItems(), true));
    }

}
