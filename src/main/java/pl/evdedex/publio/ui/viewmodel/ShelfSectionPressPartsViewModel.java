/*
 * Lists the issues (parts) of one press title on the shelf, keyed by pressTitleId. Stored products
 * come from local storage by press id. Server pages are fetched newest purchase first, with tokens
 * refreshed before each request, and every server item is replaced by a stored product with the
 * same id when one exists. A failed request yields an empty page rather than stored items.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.model.dto.LibraryPublicationDto;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.WelcomeActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class ShelfSectionPressPartsViewModel extends ShelfSectionActivityBaseViewModel {
    
    private String title;
    
    public ShelfSectionPressPartsViewModel(BaseActivity baseActivity, String title, String pressTitleId, int mode) {
        // The title is passed to the superclass as its second argument, where the ebook shelf
        // passes null.
        super(baseActivity, title, pressTitleId, mode);
        this.title = title;
        // Called here after title is assigned, because this subclass's field is still null while
        // the superclass constructor runs.
        prepareScreenTextsAndOptions();
    }
    
    @Override
    protected void prepareScreenTextsAndOptions() {
        screenTitle.set(title);
        // Logged-out users get the login control and a subtitle, but no empty-state title is set
        // here.
        if (mUserManager.getLatestUserLoggedIn()) {
            emptyStateSubtitle.set(mBaseActivity.getString(R.string.shelf_my_e_press__empty_subtitle));
        } else {
            emptyLoginVisibility.set(View.VISIBLE);
            emptyStateSubtitle.set(mBaseActivity.getString(R.string.shelf_my_e_press__empty_loggedout_subtitle));
        }
        emptyStateButton.set(mBaseActivity.getString(R.string.shelf_my_e_books__button));
        fabVisibility.set(View.GONE);
    }
    
    @Override
    public void onEmptyStateButtonClick(View view) {
        if (mUserManager.getLatestUserLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("pl.evdedex.publio.SHOP_SECTION", 124);
            mNavigationController.startActivityWithClearTopAndExtras(MainActivity.class, bundle);
        } else {
            mNavigationController.startActivityWithExtras(WelcomeActivity.class, true, WelcomeActivity.startLoginExtras());
        }
    }
    
    @Override
    public List<SimpleProductLibrary> getLocalItems() {
        // Filters storage by press title id rather than by section type.
        return shelfManager.getLocalItemsByPressId(pressTitleId);
    }
    
    @Override
    public void onEmptyLocalListAction() {
        refreshing.set(true);
    }
    
    @Override
    protected void onProductRemovedAction(SimpleProductLibrary product) {
        singleItemChangeObservable.onNext(product);
    }
    
    @Override
    public Single<Pair<Pagination, List<SimpleProductLibrary>>> requestMoreOrders(Integer page) {
        // Uses a fixed purchase-date-descending sort and sends no search text, so this screen
        // offers no filtering.
        return mSessionManager.refreshAppTokens()
                .flatMap(refreshResult -> mApiManager.getUserLibraryPressItems(pressTitleId, "PURCHASE_DATE_DESCENDING", page, ITEMS_ON_PAGE))
                .flatMap((dto) -> {
                    SimpleProductLibrary product;
                    List<SimpleProductLibrary> products = new ArrayList<>();
                    for (LibraryPublicationDto libraryDto : dto.getItems()) {
                        product = null;
                        for (SimpleProductLibrary productItem : getLocalItems()) {
                            // Unlike the ebook shelf, demo copies are not excluded and sent gifts
                            // are not dropped. Every server item yields one entry.
                            if (productItem.getProductId().equals(libraryDto.getPublication().getId())) {
                                product = productItem;
                                break;
                            }
                        }
                        if (product != null) {
                            products.add(product);
                        } else {
                            product = SimpleProductLibrary.from(libraryDto);
                            products.add(product);
                        }
                    }
                    // Only the refresh flag is cleared; no empty, empty-search or offline
                    // visibility is changed here.
                    refreshing.set(false);
                    return Single.just(new Pair<Pagination, List<SimpleProductLibrary>>(new Pagination(page, ITEMS_ON_PAGE, dto.getTotalResults()), products));
                }).onErrorResumeNext(throwable -> {
                    // Any error produces an empty list with a default Pagination, and the offline
                    // state is not shown.
                    refreshing.set(false);
                    return (Single.just(new Pair<Pagination, List<SimpleProductLibrary>>(new Pagination(), new ArrayList<SimpleProductLibrary>())));
                });
    }
    
}
