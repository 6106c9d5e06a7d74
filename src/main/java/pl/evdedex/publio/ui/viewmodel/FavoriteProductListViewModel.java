/*
 * Loads the user's favourite products for the shared product-list screen. requestMore fetches all
 * clipboard items, shows the refresh state during the request and reports errors or an empty list
 * as messages. It keeps only buyable items, turns them into SimpleProduct, and wraps them with a
 * Pagination. Search and sort are no-ops.
 */
package pl.evdedex.publio.ui.viewmodel;

import androidx.core.util.Pair;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.errors.ErrorHandler;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.data.model.dto.ClipboardItemDto;
import pl.evdedex.publio.data.rest.SortOption;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class FavoriteProductListViewModel extends ProductListBaseViewModel {


    public FavoriteProductListViewModel(final BaseActivity activity) {
        super(activity, "Ulubione");
        PublioAgoraApplication.getComponent(activity).inject(this);
        setEnablePullToRefresh(true);
    }

    /**
     * The page number is not sent to the API, so every call returns the whole list again. The
     * disposable is added at subscribe time, so it is cleaned up with the other subscriptions.
     */
    @Override
    public Single<Pair<Pagination, List<SimpleProduct>>> requestMore(final int page) {
        return mApiManager.getClipboardItems()
                .doOnSubscribe(disposable -> {
                    disposableObservables.add(disposable);
                    refreshing.set(true);
                })
                .doOnEvent((items, error) -> {
                    refreshing.set(false);
                    int errorCode = ErrorHandler.getApiErrorCode(error);
                    // handle error
                    if (errorCode > 0) {
                        if (errorCode == 401) {
                            showMessage(mBaseActivity.getString(R.string.alert_favorites_login_required));
                        } else {
                            showMessage(String.format("Błąd! %d", errorCode));
                        }
                    } else if (error != null) {
                        showMessage(mBaseActivity.getString(R.string.alert_unknown_error__message));
                    } else if (items.size() == 0) {
                        showMessage(mBaseActivity.getString(R.string.alert_favorites_empty));
                    }
                })
                .flatMap(products -> {
                    final List<SimpleProduct> result = new ArrayList<>();
                    for (ClipboardItemDto cd : products) {
                        // Items that are not buyable are dropped after the empty check, so a list
                        // made only of unbuyable items shows no rows and no empty message.
                        if (!cd.isBuyable()) {
                            continue;
                        }
                        final SimpleProduct sp = SimpleProduct.fromProductTileDto(cd.getProduct());
                        result.add(sp);
                    }
                    // The pagination counts unfiltered items: 5 items with 2 unbuyable give 3
                    // products but a total of 5.
                    return Single.just(new Pair<>(new Pagination(page, products.size(), products.size()), result));
                });

    }

    @Override
    public boolean getSmallerMenu() {
        return true;
    }

    /**
     * Left empty because this list offers no search.
     */
    @Override
    public void searchClose() {

    }

    /**
     * Left empty because this list offers no sorting.
     */
    @Override
    protected void setSort(final SortOption option) {

    }
}
