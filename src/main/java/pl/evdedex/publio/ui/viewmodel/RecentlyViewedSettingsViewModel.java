/*
 * Binds the two switches for showing recently viewed items, in the catalog and on product details,
 * to the stored settings. onStart copies the stored values into the observables and onStop writes
 * them back, so changes made on screen are saved only when onStop runs. onClearHistoryClick clears
 * the recent items through the catalog manager and shows a short toast.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class RecentlyViewedSettingsViewModel extends BaseViewModel {
    @Inject
    ApplicationSharedData mSharedData;
    @Inject
    CatalogManager mCatalogManager;

    /**
     * Both switches default to true, but only until onStart replaces them with the stored values.
     */
    private final ObservableBoolean showInCatalog = new ObservableBoolean(true);
    private final ObservableBoolean showInDetails = new ObservableBoolean(true);

    public RecentlyViewedSettingsViewModel(BaseActivity activity) {
        PublioAgoraApplication.getComponent(activity).inject(this);
        setActivity(activity);
    }

    public ObservableBoolean getShowInCatalog() {
        return showInCatalog;
    }

    public ObservableBoolean getShowInDetails() {
        return showInDetails;
    }

    public void onClearHistoryClick(View view) {
        mCatalogManager.clearRecentItems();
        Toast.makeText(mBaseActivity, "Historia przeglądania usunięta.", Toast.LENGTH_SHORT).show();
    }

    public void onStart() {
        showInCatalog.set(mSharedData.settings().getShowRecentInCatalog());
        showInDetails.set(mSharedData.settings().getShowRecentInProduct());
    }

    public void onStop() {
        // Whatever the switches hold when the screen stops overwrites the stored settings.
        mSharedData.settings().saveShowRecentInCatalog(showInCatalog.get());
        mSharedData.settings().saveShowRecentInProduct(showInDetails.get());
    }
}
