/*
 * Base for shelf screens. It holds the observable titles, empty-state texts, visibility flags and
 * Rx subjects that a layout and its activity bind to, plus grid sizes for product covers. The
 * constructor first injects the shelf manager, binds the activity and stores the press id and item
 * count. It then lets the subclass fill its texts through prepareScreenTextsAndOptions. Last, it
 * computes column count, spacing and cover size from the screen metrics.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public abstract class ShelfActivityBaseViewModel extends BaseViewModel implements ShelfProductViewModel.OnProductItemClickListener {

    protected ObservableField<String> screenTitle = new ObservableField<>("");
    /**
     * A BehaviorSubject replays its latest value to each new subscriber. A view that subscribes
     * after a sort, toolbar or message event therefore still receives the last one.
     */
    protected BehaviorSubject<Pair<Integer, Integer>> sortObservable = BehaviorSubject.create();
    protected BehaviorSubject<Boolean> toolbarObservable = BehaviorSubject.create();
    protected BehaviorSubject<String> messageObservable = BehaviorSubject.create();

    protected ObservableInt emptySearchVisibility = new ObservableInt(View.GONE);
    protected ObservableInt emptyStateVisibility = new ObservableInt(View.GONE);
    protected ObservableInt emptyLoginVisibility = new ObservableInt(View.GONE);
    protected ObservableField<String> emptyStateTitle = new ObservableField<>("");
    protected ObservableField<String> emptyStateSubtitle = new ObservableField<>("");
    protected ObservableField<String> emptyStateButton = new ObservableField<>("");

    protected ObservableBoolean refreshing = new ObservableBoolean(false);
    protected ObservableInt fabVisibility = new ObservableInt(View.GONE);

    protected int pressId;
    protected int numberOfItems;

    // for layout
    static final int ITEMS_ON_PAGE = 15;
    /**
     * These are final and set once in the constructor, so they are never recomputed for this
     * instance.
     */
    protected final int itemSpacing;
    protected final int columnCount;
    protected final int coverWidth;
    protected final int coverHeight;

    @Inject
    protected ShelfManager shelfManager;


    public ShelfActivityBaseViewModel(BaseActivity activity, String mainUrl,
                                      int pressId, int numberOfItems) {
        // Injection runs first so that shelfManager is already set when the subclass hook below
        // runs.
        PublioAgoraApplication.getComponent(PublioAgoraApplication.get()).inject(this);

        setActivity(activity);

        this.pressId = pressId;
        this.numberOfItems = numberOfItems;
        // This is called from the constructor, so the subclass's own field initializers and
        // constructor body have not run yet. itemSpacing, columnCount and the cover sizes below
        // are also still 0. An implementation may rely only on the fields set above.
        prepareScreenTextsAndOptions();

        DisplayMetrics metrics = mBaseActivity.getResources().getDisplayMetrics();
        itemSpacing = mBaseActivity.getResources().getDimensionPixelOffset(R.dimen.spacing_list_item_grid_my_shelf_products);
        columnCount = mBaseActivity.getResources().getInteger(R.integer.grid_columns);
        // Width is the integer share of screen width per column minus the spacing, and height is
        // that width times 1.4, truncated. With a 1080 px screen, 3 columns and 16 px spacing,
        // width is 360 - 16 = 344 and height is 481.
        coverWidth = metrics.widthPixels / columnCount - itemSpacing;
        coverHeight = (int)(coverWidth * 1.4f);
    }

    public ObservableField<String> getScreenTitle() {
        return screenTitle;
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

    public ShelfManager getShelfManager() {
        return shelfManager;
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

    public ObservableBoolean getRefreshing() {
        return refreshing;
    }

    public ObservableInt getFabVisibility() {
        return fabVisibility;
    }

    protected abstract void prepareScreenTextsAndOptions();
}
