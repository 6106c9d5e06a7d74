/*
 * Shows one section of the user's shelf (minibooks, audiobooks, press or ebooks), chosen by the
 * section string. The constructor derives the screen title from that string and loads stored
 * items. requestMoreOrders then pulls server pages, refreshing app tokens before each request.
 * Server items are merged with locally stored products of the same section, and the refreshing,
 * offline, empty and empty-search flags are updated. When a request fails, the screen shows the
 * stored items instead, and tapping a multi-part item opens a nested shelf of its parts.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.NoInternetConnectionException;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.model.dto.LibraryPublicationDto;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.ShelfSectionActivity;
import pl.evdedex.publio.ui.activities.WelcomeActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class ShelfSectionEbookViewModel extends ShelfSectionActivityBaseViewModel {
    
    private final String section;
    private String title;
    
    public ShelfSectionEbookViewModel(BaseActivity baseActivity, String section, String pressTitleId, int mode) {
        super(baseActivity, pressTitleId, null, mode);
        // Stored before the title switch and the storage load, since getLocalItems filters storage
        // by this value.
        this.section = section;
        switch (section) {
            case "MINIBOOK":
                title = mBaseActivity.getString(R.string.my__button_minibooks);
                break;
            case "AUDIOBOOK":
                title = mBaseActivity.getString(R.string.my__button_audiobooks);
                break;
            case "EMAGAZINE":
                title = mBaseActivity.getString(R.string.my__button_press);
                break;
            case "EBOOK":
                title = mBaseActivity.getString(R.string.my__button_ebooks);
                break;
            // An unrecognised section leaves title null, so the screen title is set to null.
            default:
                break;
        }
        screenTitle.set(title);
        getListOfItemsFromStorage();
    }
    
    @Override
    protected void prepareScreenTextsAndOptions() {
        screenTitle.set(title);
        // Only the logged-out branch sets a title and shows the login control; logged-in users get
        // just the subtitle.
        if (mUserManager.getLatestUserLoggedIn()) {
            emptyStateSubtitle.set(mBaseActivity.getString(R.string.shelf_my_shelf__empty_subtitle));
        } else {
            emptyStateTitle.set(mBaseActivity.getString(R.string.shelf_loggedout_title));
            emptyStateSubtitle.set(mBaseActivity.getString(R.string.shelf_my_e_books__empty_loggedout_subtitle));
            emptyLoginVisibility.set(View.VISIBLE);
        }
        emptyStateButton.set(mBaseActivity.getString(R.string.shelf_my_e_books__button));
        fabVisibility.set(View.GONE);
    }
    
    @Override
    public void onEmptyStateButtonClick(View view) {
        // Logged-in users go to the shop in MainActivity with the activities above it cleared;
        // logged-out users are sent to the login flow instead.
        if (mUserManager.getLatestUserLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("pl.evdedex.publio.SHOP_SECTION", 121);
            mNavigationController.startActivityWithClearTopAndExtras(MainActivity.class, bundle);
        } else {
            mNavigationController.startActivityWithExtras(WelcomeActivity.class, true, WelcomeActivity.startLoginExtras());
        }
    }
    
    @Override
    public List<SimpleProductLibrary> getLocalItems() {
        return shelfManager.getLocalItemsByType(section);
    }
    
    @Override
    public void onEmptyLocalListAction() {
        // Shows the refreshing indicator while the empty local list waits for the server;
        // requestMoreOrders clears it on success or failure.
        refreshing.set(true);
    }
    
    @Override
    public Single<Pair<Pagination, List<SimpleProductLibrary>>> requestMoreOrders(final Integer page) {
        refreshing.set(true);
        Logger.d("v3", String.format("request more, page: %d", page));
        // Tokens are refreshed first, and the library request reuses the current sort field and
        // search text together with the page number.
        return mSessionManager.refreshAppTokens()
                .flatMap(refreshResult -> mApiManager.getUserLibraryItems(section, getSortField(), page, ITEMS_ON_PAGE, getSearchText()))
                .flatMap((dto) -> {
                    SimpleProductLibrary product;
                    List<SimpleProductLibrary> products = new ArrayList<>();
                    // Local storage is read again for each server item, and the first stored
                    // non-demo product with the same id replaces the server copy. For example, if
                    // A is stored in full and B only as a demo, A comes from storage and B is
                    // built from its DTO.
                    for (LibraryPublicationDto libraryDto : dto.getItems()) {
                        product = null;
                        for (SimpleProductLibrary productItem : getLocalItems()) {
                            if (productItem.getProductId().equals(libraryDto.getPublication().getId()) && !productItem.isDemo()) {
                                product = productItem;
                                break;
                            }
                        }
                        if (product != null) {
                            products.add(product);
                        } else if (libraryDto.getSentGift() == null) {
                            product = SimpleProductLibrary.from(libraryDto);
                            products.add(product);
                        }
                    }
                    refreshing.set(false);
                    // A page from the server ends the offline state of an earlier failed load.
                    offlineStateVisibility.set(View.GONE);
                    // Only page 1 can switch on the empty state, and only when it is also the
                    // last page. While searching, an empty page means that nothing matched.
                    if (page == 1) {
                        emptySearchVisibility.set(products.size() == 0 && getSearchText() != null ? View.VISIBLE : View.GONE);
                    }
                    // Example with ITEMS_ON_PAGE at 20: page 1 returns 3 items, all sent gifts, so
                    // the list is empty with a total of 3 and the empty state shows. With a total
                    // of 25 it stays hidden, because a later page may hold items.
                    if (page == 1 && products.size() == 0 && dto.getTotalResults() <= ITEMS_ON_PAGE && getSearchText() == null) {
                        emptyStateVisibility.set(View.VISIBLE);
                    }
                    return Single.just(new Pair<Pagination, List<SimpleProductLibrary>>(new Pagination(page, ITEMS_ON_PAGE, dto.getTotalResults()), products));
                }).onErrorResumeNext(throwable -> {
                    refreshing.set(false);
                    if (throwable instanceof NoInternetConnectionException) {
                        offlineStateVisibility.set(View.VISIBLE);
                    } else {
                        offlineStateVisibility.set(View.GONE);
                    }
                    List<SimpleProductLibrary> localItems = shelfManager.getLocalItemsByType(section);
                    return Single.just(new Pair<Pagination, List<SimpleProductLibrary>>(new Pagination(), localItems));
                });
    }
    
    @Override
    protected void onProductRemovedAction(SimpleProductLibrary product) {
        // Pushes the removed product to singleItemChangeObservable so subscribers can update that
        // single entry.
        singleItemChangeObservable.onNext(product);
    }
    
    @Override
    protected void onNotDownloadedProductClick(SimpleProductLibrary bookItem) {
        // A null part count falls through to the superclass handling. With one or more parts, the
        // product is saved locally and a shelf screen for its parts opens, using its title, press
        // title id and part count.
        if (bookItem.getNumberOfParts() != null && (bookItem.getNumberOfParts() >= 1)) {
            shelfManager.updateLocalProduct(bookItem);
            mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(3, bookItem.getTitle(), bookItem.getPressTitleId(), bookItem.getNumberOfParts()));
        } else {
            super.onNotDownloadedProductClick(bookItem);
        }
    }
    
}
