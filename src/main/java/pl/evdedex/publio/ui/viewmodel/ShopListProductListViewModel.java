/*
 * Supplies the products of one shop list, with sorting, to the shared product list screen. The
 * first page brings the whole list: from the content manager's stored copy when one exists, or
 * else from the API, which then stores it. Later pages are empty. Each result is sorted with the
 * current sort option and given pagination info.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.core.util.Pair;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.data.managers.ShopContentManager;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.data.rest.SortOption;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class ShopListProductListViewModel extends ProductListBaseViewModel {
    private final int mListId;

    @Inject
    ShopContentManager mShopManager;
    private SortOption mSortOption = SortOption.getDefault();

    public ShopListProductListViewModel(BaseActivity baseActivity, int listId, String title, String tag) {
        super(baseActivity, null);
        PublioAgoraApplication.getComponent(baseActivity).inject(this);
        mListId = listId;
        setViewTitle(title);
        setViewTag(tag);
        // Runs before any page is requested; requestMore later reads and stores content under this
        // same id.
        mShopManager.removeSectionIfExists(listId);
    }

    @Override
    public Single<Pair<Pagination, List<SimpleProduct>>> requestMore(int page) {
        final Single<List<SimpleProduct>> result;

        if (page > 1) {
            // The whole list comes with the first page
            result = Single.just(new ArrayList<>());
        } else {
            final List<SimpleProduct> storedList = mShopManager.getSectionContent(mListId);
            if (storedList != null) {
                // A stored list still toggles refreshing around its emission, just as a network
                // load does.
                result = Single.just(storedList)
                        .doOnSubscribe(disposable -> refreshing.set(true))
                        .doOnEvent(((simpleProducts, throwable) -> refreshing.set(false)));
            } else {
                result = mApiManager.getSectionElementContent(mListId, mRequestCoverWidth, mRequestCoverHeight)
                        .doOnSubscribe(disposable -> refreshing.set(true))
                        .doOnError(throwable -> {
                            refreshing.set(false);
                            emptySearchVisibility.set(View.VISIBLE);
                            listVisibility.set(View.GONE);
                            emptySearchLabel.set(throwable.getMessage());
                        })
                        .doOnSuccess(list -> mShopManager.setSectionContent(mListId, list))
                        .doOnEvent(((products, throwable) -> refreshing.set(false)));
            }
        }
        // The subscription is added to disposableObservables so that it is tracked with the view
        // model's other subscriptions.
        return result.map(this::sortResults)
                .map(Pagination::addPaginationInfo)
                .doOnSubscribe(disposable -> disposableObservables.add(disposable));
    }

    @Override
    protected void setSort(SortOption sortOption) {
        // Stores the option and emits on invalidateSubject. Any later page 1 request sorts with
        // it, and makes no network call when content for this list is already stored.
        mSortOption = sortOption;
        invalidateSubject.onNext(true);
    }

    private List<SimpleProduct> sortResults(List<SimpleProduct> list) {
        // Sorting works on a copy, so the stored list keeps the order in which it was received.
        ArrayList<SimpleProduct> arrayList = new ArrayList<>(list);
        mSortOption.sortSimpleProducts(arrayList);
        return arrayList;
    }

    @Override
    public boolean getSmallerMenu() {
        return true;
    }
}
