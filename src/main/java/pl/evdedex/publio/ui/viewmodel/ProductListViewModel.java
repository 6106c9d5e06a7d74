/*
 * Concrete product list that keeps one SearchProductData request, created for the first page with
 * FETCH_COUNT items. The constructors, sorting, filtering and section changes all edit that same
 * request in place. After a change the model pushes into invalidateSubject, and the adapter
 * reloads through requestMore. requestMore writes the page offset into the request, calls the API,
 * and sets the refreshing flag and the list/empty visibility around the result.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.core.util.Pair;

import io.reactivex.Single;

import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.data.model.request.SearchProductData;
import pl.evdedex.publio.data.rest.SortOption;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class ProductListViewModel extends ProductListBaseViewModel {
    /**
     * One shared, mutable request; each later call to requestMore reuses the sort, keyword and
     * section stored here.
     */
    protected final SearchProductData searchRequestBaseData = new SearchProductData(0, FETCH_COUNT);

    protected ProductListViewModel(final BaseActivity activity) {
        super(activity, null);
    }

    protected ProductListViewModel(final BaseActivity activity, final String viewTitle) {
        super(activity, viewTitle);
        setViewTitle(viewTitle);
    }

    /**
     * Here value is kept only as the node id and is not added to the request.
     * setSearchSectionLabel runs last, after the other setters.
     */
    public ProductListViewModel(final BaseActivity activity, final String viewTitle,
                                final SearchProductData.Section section,
                                final String label, final String novite, final Integer value) {
        this(activity);
        searchRequestBaseData.setLabel(label);
        searchRequestBaseData.setKeyword(novite);
        setSection(section);
        setLabel(label);
        setNodeId(value);
        setViewTitle(viewTitle);
        setSearchSectionLabel(section);
    }

    /**
     * A null section leaves the request and labels as they are. Otherwise the section is written
     * into the request, a localized name is shown with the clear control, and pull-to-refresh is
     * enabled. Sections with no string fall back to the enum constant's name.
     */
    public void setSearchSectionLabel(final SearchProductData.Section section) {
        if (section != null) {
            searchRequestBaseData.setSection(section);
            String sectionName;
            switch (section) {
                case EBOOK:
                    sectionName = mBaseActivity.getString(R.string.navigation__ebooks);
                    break;
                case AUDIOBOOK:
                    sectionName = mBaseActivity.getString(R.string.navigation__audiobooks);
                    break;
                case EMAGAZINE:
                    sectionName = mBaseActivity.getString(R.string.navigation__epress);
                    break;
                default:
                    sectionName = section.name();
                    break;
            }
            getClearSectionVisibility().set(View.VISIBLE);
            setSectionLabel(sectionName);
            setEnablePullToRefresh(true);
        }
    }

    /**
     * The viewType picks which request filter receives value: 0 category, 7 publisher, 4 press
     * title, 6 co-author, 5 author. Any other type only keeps value as the node id. Types 0 and 7
     * unbox or stringify value, so it must be non-null for them.
     */
    public ProductListViewModel(final BaseActivity activity, final String viewTitle,
                                int viewType, Integer value, final String novite,
                                final SearchProductData.Section section) {
        this(activity);
        setNodeId(value);
        setViewTitle(viewTitle);
        searchRequestBaseData.setKeyword(novite);
        switch (viewType) {
            case 0:
                // A category id of 0 adds no category filter.
                if (value != 0) {
                    searchRequestBaseData.setCategoryId(value.toString());
                }
                break;
            case 7:
                searchRequestBaseData.setPublisher(value.toString());
                break;
            case 4:
                searchRequestBaseData.setPressTitleId(value);
                break;
            case 6:
                searchRequestBaseData.setCoautor(value);
                break;
            case 5:
                searchRequestBaseData.setAuthor(value);
                break;
        }
        if (section != null) {
            searchRequestBaseData.setSection(section);
        }
    }

    /**
     * doOnSubscribe turns refreshing on and registers the request, and errors go to the generic
     * handler. doOnEvent runs after both success and failure, so refreshing is always turned off.
     */
    @Override
    public Single<Pair<Pagination, List<SimpleProduct>>> requestMore(final int offset) {
        return mApiManager.searchProduct(searchRequestBaseData.setPage(offset))
                .map(response -> Pair.create(response.getPagination(), response.getProducts()))
                .doOnSubscribe(disposable -> {
                    refreshing.set(true);
                    disposableObservables.add(disposable);
                })
                .doOnError(this::handleErrorAsGeneric)
                .doOnEvent((response, throwable) -> {
                    // response is null when the request failed
                    if (response != null) {
                        // The empty state depends on the pagination's item count, not on the size
                        // of the returned list.
                        if (response.first.getItemCount() == 0) {
                            listVisibility.set(View.GONE);
                            emptySearchVisibility.set(View.VISIBLE);
                        } else {
                            listVisibility.set(View.VISIBLE);
                            emptySearchVisibility.set(View.GONE);
                        }
                    }
                    refreshing.set(false);
                });
    }

    /**
     * Stores the new order in the shared request and reloads from the start.
     */
    @Override
    protected void setSort(final SortOption sort) {
        searchRequestBaseData.setSort(sort);
        invalidateSubject.onNext(true);
    }


    /**
     * Replaces the keyword in the request, including with an empty string, hides the empty and
     * history panes, and signals a reload.
     */
    public void onFilterApply(final String text) {
        refreshing.set(true);
        emptySearchVisibility.set(View.GONE);
        searchHistoryVisibility.set(View.GONE);
        searchRequestBaseData.setKeyword(text);

        invalidateSubject.onNext(true);
    }

    /**
     * getSection() still holds the original section, so opening search restores the section filter
     * and the clear control even after they were cleared.
     */
    @Override
    public void searchOpen() {
        super.searchOpen();
        setSearchSectionLabel(getSection());
    }

    /**
     * The section is written back into the request before the base class applies the empty filter
     * and reloads.
     */
    @Override
    public void searchClose() {
        setSearchSectionLabel(getSection());
        super.searchClose();
    }

    /**
     * Only the request's section is cleared; getSection() keeps the value, so searchOpen or
     * searchClose can bring it back.
     */
    @Override
    public void onClearSectionClick(final View view) {
        super.onClearSectionClick(view);
        searchRequestBaseData.setSection(null);
        invalidateSubject.onNext(true);
    }
}
