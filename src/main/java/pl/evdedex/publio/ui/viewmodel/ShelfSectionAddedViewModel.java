/*
 * Shelf section for books the user added from local files, taking its items from shelfManager's
 * "ADDED" list. Paging is done locally: page 1 returns the whole list and shows the empty state if
 * it is empty, and any later page returns an empty list. Adding books goes through the file
 * chooser, from the empty-state button or from the FAB, which is shown only below API 28.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.os.Build;
import android.view.View;

import androidx.core.util.Pair;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class ShelfSectionAddedViewModel extends ShelfSectionActivityBaseViewModel {

    public ShelfSectionAddedViewModel(BaseActivity activity, String sectionName, int numberOfItems) {
        // No press title id applies to this section, so null is passed.
        super(activity, sectionName, null, numberOfItems);
    }

    @Override
    protected void prepareScreenTextsAndOptions() {
        screenTitle.set(mBaseActivity.getString(R.string.my__button_added));
        emptyStateTitle.set("");
        emptyStateSubtitle.set(mBaseActivity.getString(R.string.shelf_my_added__empty_subtitle));
        emptyLoginVisibility.set(View.GONE);
        emptyStateButton.set(mBaseActivity.getString(R.string.shelf_my_added__empty_button));

        // The FAB is turned on only below API level 28 and otherwise keeps the base default of
        // GONE.
        if (Build.VERSION.SDK_INT < 28) {
            fabVisibility.set(View.VISIBLE);
        }
    }

    @Override
    public void onEmptyStateButtonClick(View v) {
        openFileChooserIfPossible();
    }

    @Override
    public List<SimpleProductLibrary> getLocalItems() {
        return shelfManager.getLocalItemsByType("ADDED");
    }

    @Override
    public void onEmptyLocalListAction() {
        emptyStateVisibility.set(View.VISIBLE);
    }

    /**
     * Reloads from storage so both the empty state and the emitted list reflect the removal.
     */
    @Override
    protected void onProductRemovedAction(SimpleProductLibrary product) {
        getListOfItemsFromStorage();
        itemsObservable.onNext(getLocalItems());
    }

    @Override
    public Single<Pair<Pagination, List<SimpleProductLibrary>>> requestMoreOrders(final Integer page) {
        List<SimpleProductLibrary> simpleProductLibraries = shelfManager.getLocalItemsByType("ADDED");
        Pagination pagination = new Pagination(page, simpleProductLibraries.size(), simpleProductLibraries.size());

        if (page == 1) {
            if (simpleProductLibraries.size() == 0) {
                onEmptyLocalListAction();
            }
            return Single.just(Pair.create(pagination, simpleProductLibraries));
        }
        return Single.just(Pair.create(pagination, new ArrayList<>()));
    }
}
