/*
 * Extends the product list with a keyword search. The constructor seeds the shared search request
 * with the query and a score-descending sort. requestMore wraps the parent's page request so that
 * it toggles between the result list and the empty-search view. Editing or submitting the filter
 * does its own view tweak before deferring to the parent, and closing the search navigates back.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.util.Pair;

import io.reactivex.Single;

import java.util.List;

import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.data.model.request.SearchProductData;
import pl.evdedex.publio.data.rest.SortOption;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class SearchProductListViewModel extends ProductListViewModel {

    public SearchProductListViewModel(BaseActivity activity, String browseUrl, String query, SearchProductData.Section searchSection) {
        super(activity, browseUrl);

        searchRequestBaseData.setKeyword(query);
        // The sort is set before any page is requested, so the first results already come in
        // descending score order.
        searchRequestBaseData.setSort(SortOption.SCORE_DSC);
        setSearchSectionLabel(searchSection);
    }

    @Override
    public String getSearchQuery() {
        return searchRequestBaseData.getKeyword();
    }

    @Override
    public boolean getSearchIconified() {
        return false;
    }

    @Override
    public Single<Pair<Pagination, List<SimpleProduct>>> requestMore(final int page) {
        Single<Pair<Pagination, List<SimpleProduct>>> simpleProductsSingle = super.requestMore(page);

        // On every subscription, for any page, the list is shown and the empty-search view hidden
        // before the result arrives.
        simpleProductsSingle = simpleProductsSingle.doOnSubscribe(disposable -> {
            emptySearchVisibility.set(View.GONE);
            listVisibility.set(View.VISIBLE);
        });
        // Only the first page decides emptiness. If page 1 returns a null or zero-length list, the
        // empty-search view is shown and the list hidden. An empty later page leaves the list that
        // is already shown in place.
        if (page == 1) {
            simpleProductsSingle = simpleProductsSingle.doOnSuccess(paginationListPair -> {
                List<SimpleProduct> itemsList = paginationListPair.second;
                if (itemsList != null && !itemsList.isEmpty()) {
                    emptySearchVisibility.set(View.GONE);
                    listVisibility.set(View.VISIBLE);
                } else {
                    emptySearchVisibility.set(View.VISIBLE);
                    listVisibility.set(View.GONE);
                }
            });
        }
        return simpleProductsSingle;
    }

    @Override
    public boolean onFilterChange(SearchView searchView, String newFilter) {
        // Hides the empty-search view as soon as the text changes, before the parent handles the
        // new filter.
        emptySearchVisibility.set(View.GONE);
        return super.onFilterChange(searchView, newFilter);
    }

    @Override
    public boolean onFilterSubmit(SearchView searchView) {
        searchView.clearFocus();
        return super.onFilterSubmit(searchView);
    }

    @Override
    public void searchClose() {
        mNavigationController.onBackPressed();
    }

    private boolean setFilter(String newFilter) {
        if (newFilter != null) {
            if (newFilter.equals(searchRequestBaseData.getKeyword())) {
                return false;
            }
        } else if (searchRequestBaseData.getKeyword() == null) {
            return false;
        }
        searchRequestBaseData.setKeyword(newFilter);
        invalidateSubject.onNext(true);
        return true;
    }
}
