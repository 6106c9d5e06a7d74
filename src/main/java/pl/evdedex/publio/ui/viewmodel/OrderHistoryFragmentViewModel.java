/*
 * Loads library items page by page, newest purchase first, and routes a tap on an item to the
 * matching shelf section. requestMoreOrders refreshes tokens before each page request and turns
 * the response into a pair of Pagination and items. It also shows the empty state when the first
 * page is empty. onOrderClick needs setAdapter to have been called, since it notifies the adapter
 * before navigating.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.dto.LibraryPublicationDto;
import pl.evdedex.publio.ui.activities.ShelfSectionActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.utils.DialogUtils;
import pl.evdedex.publio.utils.Utils;

public class OrderHistoryFragmentViewModel extends BaseViewModel {

    /**
     * Page size sent to the API and stored in each Pagination.
     */
    private static final int ITEMS_ON_PAGE = 15;
    private RecyclerView.Adapter mAdapter;

    /**
     * Starts as GONE; only requestMoreOrders changes it, and only to VISIBLE.
     */
    private final ObservableInt emptyHistoryVisibility = new ObservableInt(View.GONE);

    public OrderHistoryFragmentViewModel(BaseActivity activity) {
        setActivity(activity);
    }

    /**
     * Pages are 1-based, since the empty check treats page 1 as the first. Any error, whether from
     * the token refresh, the API call or the mapping, is replaced by an empty list with a default
     * Pagination. The Single therefore never fails, and callers cannot tell an error from an empty
     * page.
     */
    public Single<Pair<Pagination, List<LibraryPublicationDto>>> requestMoreOrders(Integer pageNumber) {
        return mSessionManager.refreshAppTokens()
                .flatMap(customerDto -> mApiManager.getUserLibraryItems(
                        null,
                        "PURCHASE_DATE_DESCENDING",
                        pageNumber,
                        ITEMS_ON_PAGE,
                        null
                )).flatMap(orderPageResponse -> {
                    // The empty state shows only when page 1 has no items and no archive exists.
                    // For example, page 1 with 0 items but an archive keeps it hidden, and an
                    // empty page 2 never shows it.
                    if(pageNumber == 1 && !orderPageResponse.isArchiveExists() && orderPageResponse.getItems().size() == 0)
                        emptyHistoryVisibility.set(View.VISIBLE);

                    // Pagination combines the requested page, the page size and the response's
                    // total result count.
                    Pair<Pagination, List<LibraryPublicationDto>> pair = new Pair(
                            new Pagination(pageNumber,
                                    ITEMS_ON_PAGE,
                                    orderPageResponse.getTotalResults()),
                            orderPageResponse.getItems());
                    return Single.just(pair);
                })
                .onErrorResumeNext(throwable -> Single.just(new Pair<>(new Pagination(), new ArrayList<>())));
    }

    public void onOrderClick(LibraryPublicationDto orderDto) {
        // Such items do nothing on tap: no dialog, no analytics and no navigation.
        if (orderDto.getSentGift() != null) return;    // order has been sent as a gift

        // When offline, a tap shows the no-internet dialog and stops before any adapter refresh or
        // navigation.
        if(!Utils.hasInternetConnection(mBaseActivity)) {
            DialogUtils.getNoInternetDialog(mBaseActivity).show();
            return;
        }

        // mAdapter must be set by now or this call throws. The refresh runs for every section,
        // including those the default case ignores.
        mAdapter.notifyDataSetChanged();
        // Each section maps to a shelf screen index, using the same indexes MyFragmentViewModel
        // uses for its chips; audiobooks and audio magazines share one.
        switch(orderDto.getPublication().getSection()) {
            case EBOOK:
                mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moje Ebooki"));
                mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(0));
                break;
            case MINIBOOK:
                mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moje Minibooki"));
                mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(6));
                break;
            case AUDIOBOOK:
            case AUDIOMAGAZINE:
                mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moje Audiobooki"));
                mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(1));
                break;
            case EMAGAZINE:
                // getType must be non-null here. SINGLE opens the press section as its chip does;
                // any other type opens index 3 scoped to this publication's title and id, with 2
                // as the last extra and no analytics event.
                if(orderDto.getType().equals("SINGLE")) {
                    mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moja Eprasa"));
                    mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(2));
                } else {
                    mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false,
                            ShelfSectionActivity.createShelfScreenExtras(3,
                                    orderDto.getPublication().getTitle(),
                                    orderDto.getPublicationId(),
                                    Integer.valueOf(2)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must be called before onOrderClick can reach the navigation branch.
     */
    public void setAdapter(RecyclerView.Adapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    public ObservableInt getEmptyHistoryVisibility() {
        return emptyHistoryVisibility;
    }
}
