/*
 * Base view model for a paged product grid. It sizes covers from the screen width and wires a
 * RecyclerView adapter that loads pages through the abstract requestMore. It asks for a reload by
 * pushing into invalidateSubject, which the adapter subscribes to. Typed search text goes through
 * keywordField, where it is debounced and de-duplicated and then handed to onFilterApply; that
 * hook is empty here and filled in by subclasses. Sort menu clicks map to SortOption values passed
 * to the abstract setSort. Data-bound observable fields hold the visibility and label state that
 * the search open, close and message methods toggle for the layout.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.data.model.request.SearchProductData;
import pl.evdedex.publio.data.rest.SortOption;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.ProductAdapter;
import pl.evdedex.publio.utils.Utils;
import pl.evdedex.publio.utils.itemdecoration.SpacerItemDecoration;
import pl.mivelio.library.epubreader.internal.log.Logger;

public abstract class ProductListBaseViewModel extends BaseViewModel {
    /**
     * Read from the application's resources when the class is first initialised, so every instance
     * shares the column count of that moment.
     */
    public static final int COLUMNS_COUNT = PublioAgoraApplication.get().getResources().getInteger(R.integer.grid_columns);
    /**
     * Page size is eight grid rows, for example 3 columns give 24 products per request.
     */
    protected static final int FETCH_COUNT = COLUMNS_COUNT * 8;

    /**
     * Starts true so the refresh indicator shows before the first page arrives.
     */
    protected final ObservableBoolean refreshing = new ObservableBoolean(true);
    protected final ObservableBoolean enablePullToRefresh = new ObservableBoolean(false);
    /**
     * Carries only a reload signal, and the emitted value is ignored. As a PublishSubject it drops
     * emissions made while nothing is subscribed, so a reload requested before prepareRecyclerView
     * attaches the adapter is lost.
     */
    protected final Subject<Object> invalidateSubject = PublishSubject.create();
    protected final ObservableInt listVisibility = new ObservableInt(View.VISIBLE);
    protected final ObservableInt emptySearchVisibility = new ObservableInt(View.GONE);
    protected final ObservableField<String> emptySearchLabel = new ObservableField<>("");
    protected final ObservableField<Spanned> contextLabelText = new ObservableField<>(null);
    protected final ObservableInt contextLabelVisibility = new ObservableInt(View.GONE);
    protected final ObservableInt searchModeVisibility = new ObservableInt(View.GONE);
    protected final ObservableInt searchHistoryVisibility = new ObservableInt(View.GONE);
    protected final ObservableInt clearSectionVisibility = new ObservableInt(View.GONE);
    protected final ObservableField<String> sectionLabel = new ObservableField<>("");
    String label;
    private SearchProductData.Section section;
    private int viewType = 1;

    private String viewTag;

    private Integer nodeId;
    private String viewTitle;

    /**
     * Raw query text from the SearchView; the constructor's pipeline turns it into filter
     * applications.
     */
    protected PublishSubject<String> keywordField = PublishSubject.create();

    protected final int mItemSpacing;
    protected final int mRequestCoverWidth;
    protected final int mRequestCoverHeight;
    protected final int mCoverHeight;

    public ProductListBaseViewModel(final BaseActivity activity, final String requestedTitle) {
        setActivity(activity);
        DisplayMetrics displayMetrics = mBaseActivity.getResources().getDisplayMetrics();
        mItemSpacing = mBaseActivity.getResources().getDimensionPixelOffset(
                R.dimen.spacing_list_item_grid_category_products);

        int columnsCount = mBaseActivity.getResources().getInteger(R.integer.grid_columns);
        // Integer division runs first. A 1080 px wide screen with 3 columns and 16 px spacing
        // gives 360 - 16 = 344 px.
        mRequestCoverWidth = (displayMetrics.widthPixels / columnsCount) - mItemSpacing;
        // A 1.4 height-to-width ratio gives 344 * 1.4 = 481.6, truncated to 481 px. mCoverHeight
        // below uses the same formula.
        mRequestCoverHeight = (int) (mRequestCoverWidth * 1.4f);
        mCoverHeight = (int) (mRequestCoverWidth * 1.4f);

        // debounce typed keywords before applying the filter
        disposableObservables.add(keywordField.debounce(1000, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Reached only after typing has paused for one second and the text differs
                    // from the last value passed on. An emptied box still applies the filter, with
                    // "", but is not reported to analytics.
                    onFilterApply(s);
                    Logger.d("v3", String.format("search for: %s", s));

                    if (!s.isEmpty()) {
                        mAnalyticsManager.trackEvent("SEARCH_ACTION", new AnalyticsManager.FirebaseParams()
                        .addStringParam("SEARCH_TEXT", s));
                    }
                })
        );
        // Default empty-state text; showMessage replaces it.
        emptySearchLabel.set(mBaseActivity.getString(R.string.search__empty));
    }

    public ObservableBoolean getRefreshing() {
        return refreshing;
    }


    public int getCoverHeight() {
        return mCoverHeight;
    }

    public int getItemSpacing() {
        return mItemSpacing;
    }

    /**
     * Each subscriber's Disposable is collected in disposableObservables with the view model's
     * other subscriptions.
     */
    public Observable<Object> getInvalidateObservable() {
        return invalidateSubject.doOnSubscribe(disposableObservables::add);
    }

    public ObservableInt getListVisibility() {
        return listVisibility;
    }

    public ObservableInt getEmptySearchVisibility() {
        return emptySearchVisibility;
    }

    public ObservableField<String> getEmptySearchLabel() {
        return emptySearchLabel;
    }


    /**
     * The analytics event is labelled with the view tag when one is set, otherwise with the view
     * title, which may be null. The product details screen then opens either way.
     */
    public void onItemClick(final SimpleProduct simpleProduct) {
        ProductTileDto dto = ProductTileDto.fromSimpleProduct(simpleProduct);
        Bundle bundle = dto.getProductBundle();

        if (getViewTag() != null) {
            mAnalyticsManager.trackSelectItem(getViewTag(), bundle);

        } else {
            mAnalyticsManager.trackSelectItem(this.viewTitle, bundle);
        }

        mNavigationController.showProductDetailsActivity(dto);

    }

    /**
     * Called by the adapter with the offset of the next page; the Single yields the pagination
     * info together with that page's products.
     */
    public abstract Single<Pair<Pagination, List<SimpleProduct>>> requestMore(final int offset);

    /**
     * Each known menu id is mapped to a SortOption and its item is checked, and true is returned
     * to consume the click. The release-date items map to the ADDED_DATE options. An unknown id
     * returns false, so the click can go to other handlers.
     */
    public boolean handleSortMenuClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sort_price_asc:
                setSort(SortOption.PRICE_ASC);
                item.setChecked(true);
                return true;
            case R.id.sort_price_dsc:
                setSort(SortOption.PRICE_DSC);
                item.setChecked(true);
                return true;
            case R.id.sort_author_asc:
                setSort(SortOption.AUTHOR_ASC);
                item.setChecked(true);
                return true;
            case R.id.sort_author_dsc:
                setSort(SortOption.AUTHOR_DSC);
                item.setChecked(true);
                return true;
            case R.id.sort_title_asc:
                setSort(SortOption.TITLE_ASC);
                item.setChecked(true);
                return true;
            case R.id.sort_title_dsc:
                setSort(SortOption.TITLE_DSC);
                item.setChecked(true);
                return true;
            case R.id.sort_product_id_asc:
                setSort(SortOption.PRODUCTID_ASC);
                item.setChecked(true);
                return true;
            case R.id.sort_product_id_dsc:
                setSort(SortOption.PRODUCTID_DSC);
                item.setChecked(true);
                return true;
            case R.id.sort_release_date_asc:
                setSort(SortOption.ADDED_DATE_ASC);
                item.setChecked(true);
                return true;
            case R.id.sort_release_date_dsc:
                setSort(SortOption.ADDED_DATE_DSC);
                item.setChecked(true);
                return true;
            case R.id.sort_popular:
                setSort(SortOption.VIEW_COUNT);
                item.setChecked(true);
                return true;
            default:
                return false;
        }
    }

    protected abstract void setSort(final SortOption sort);

    /**
     * Defaults for the search widget: collapsed and with no preset query. Subclasses may override
     * these.
     */
    public boolean getSearchIconified() {
        return true;
    }

    public String getSearchQuery() {
        return null;
    }

    /**
     * Every keystroke goes into the debounced stream. Returning false lets SearchView carry out
     * its default action.
     */
    public boolean onFilterChange(SearchView view, String query) {
        keywordField.onNext(query);
        return false;
    }

    /**
     * Submitting skips the debounce: the full query is applied at once and a reload is signalled.
     * Returning true marks the submit as handled, so SearchView does nothing further.
     */
    public boolean onFilterSubmit(SearchView searchView) {
        Utils.hideSoftKeyboard(mBaseActivity);
        onFilterApply(searchView.getQuery().toString());
        invalidateSubject.onNext(true);
        return true;
    }

    /**
     * Hook that does nothing here; subclasses override it to change their request.
     */
    public void onFilterApply(final String text) {
    }

    /**
     * Hides every search-related pane and clears the filter by applying an empty string.
     */
    public void searchClose() {
        searchModeVisibility.set(android.view.View.GONE);
        searchHistoryVisibility.set(android.view.View.GONE);
        emptySearchVisibility.set(View.GONE);
        onFilterApply("");
    }

    /**
     * The view title is formatted into an HTML string resource and shown as the context label.
     */
    public void searchOpen() {
        setContextLabelText(Html.fromHtml(String.format(mBaseActivity.getString(R.string.search__title_bar), viewTitle)));
        searchModeVisibility.set(android.view.View.VISIBLE);
    }

    /**
     * The adapter wired in prepareRecyclerView reacts to this signal by reloading.
     */
    public void refresh() {
        invalidateSubject.onNext(true);
    }

    public SearchProductData.Section getSection() {
        return section;
    }

    public void setSection(final SearchProductData.Section section) {
        this.section = section;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(final int viewType) {
        this.viewType = viewType;
    }

    public String getViewTag() {
        return viewTag;
    }

    public void setViewTag(final String viewTag) {
        this.viewTag = viewTag;
    }

    public ObservableInt getContextLabelVisibility() {
        return contextLabelVisibility;
    }

    public void setContextLabelVisibility(final int visibility) {
        this.contextLabelVisibility.set(visibility);
    }

    public ObservableField<Spanned> getContextLabelText() {
        return contextLabelText;
    }

    public void setContextLabelText(final Spanned text) {
        this.contextLabelText.set(text);
    }

    public Integer getNodeId() {
        return nodeId;
    }

    public void setNodeId(final Integer nodeId) {
        this.nodeId = nodeId;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    public void setViewTitle(final String viewTitle) {
        this.viewTitle = viewTitle;
    }

    public ObservableInt getSearchModeVisibility() {
        return searchModeVisibility;
    }

    public ObservableInt getSearchHistoryVisibility() {
        return searchHistoryVisibility;
    }

    /**
     * Sets up the grid, spacing, adapter, click handling, paging and reload signal in one call.
     * Calling it again on the same RecyclerView adds a second spacing decoration.
     */
    public void prepareRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(mBaseActivity, ProductListViewModel.COLUMNS_COUNT));
        recyclerView.addItemDecoration(new SpacerItemDecoration(getItemSpacing(), false));

        // The adapter gets the cover height for its tiles, this model's click handler and
        // requestMore as its page loader.
        ProductAdapter adapter = new ProductAdapter(getCoverHeight(), this::onItemClick, this::requestMore, true, false, true);
        adapter.setInvalidateObservable(getInvalidateObservable());
        recyclerView.setAdapter(adapter);

        // The adapter is registered as a Disposable, so it is collected with the view model's
        // subscriptions.
        this.disposableObservables.add(adapter);
    }

    public ObservableInt getClearSectionVisibility() {
        return clearSectionVisibility;
    }

    public ObservableField<String> getSectionLabel() {
        return sectionLabel;
    }

    public void setSectionLabel(final String label) {
        this.sectionLabel.set(label);
    }

    /**
     * Only hides the clear-section control here; subclasses also drop the section from their
     * request.
     */
    public void onClearSectionClick(View view) {
        getClearSectionVisibility().set(View.GONE);
    }

    /**
     * Swaps the product list for the message area and shows the given text in it.
     */
    public void showMessage(final String message) {
        listVisibility.set(android.view.View.GONE);
        emptySearchVisibility.set(android.view.View.VISIBLE);
        emptySearchLabel.set(message);
    }

    public ObservableBoolean getEnablePullToRefresh() {
        return enablePullToRefresh;
    }

    public void setEnablePullToRefresh(final boolean enable) {
        enablePullToRefresh.set(enable);
    }

    /**
     * Default for the menu variant; subclasses may override it.
     */
    public boolean getSmallerMenu() {
        return false;
    }

}
