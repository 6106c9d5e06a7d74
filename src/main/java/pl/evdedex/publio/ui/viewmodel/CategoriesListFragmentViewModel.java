/*
 * Loads the root category list for a screen and hands it out as a Single. onStart looks up
 * category 0 in CategoriesManager; if that category has no subcategories, it fetches them from the
 * API and stores them. The list and the Single's observer meet in notifySingle, which delivers
 * only when both are present, so the result arrives whether the data or the subscriber comes
 * first. provideSubItem applies the same cache-or-fetch to a child category. onCategoryItemClick
 * logs an analytics event and opens the product list.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.List;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.errors.ErrorHandler;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CategoriesManager;
import pl.evdedex.publio.data.model.Category;
import pl.evdedex.publio.ui.activities.ProductListActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class CategoriesListFragmentViewModel extends BaseViewModel {
    @Inject
    CategoriesManager mCategoriesManager;
    /**
     * Starts true and turns false once the root list arrives. Nothing here sets it back to true.
     */
    private ObservableBoolean refreshing = new ObservableBoolean(true);


    /**
     * mStartObserver and mRootCategories are the two halves notifySingle waits for. Each is
     * cleared after delivery.
     */
    private SingleObserver<? super List<Category>> mStartObserver;
    private List<Category> mRootCategories;

    public CategoriesListFragmentViewModel(BaseActivity activity) {
        PublioAgoraApplication.getComponent(activity).inject(this);
        setActivity(activity);
    }

    public Single<List<Category>> onStart() {
        // Looks up key 0, the same key a fetched root list is stored under in addCategories(0,
        // list).
        disposableObservables.add(mCategoriesManager.getCategory(0).subscribe(category -> {
            // Null means not loaded yet. An empty list counts as loaded and is delivered as it is.
            if (category.getSubcategories() == null) {
                disposableObservables.add(mApiManager.getCategories(null)
                        .subscribe(list -> {
                            mCategoriesManager.addCategories(0, list);
                            setRootCategories(list);
                        }, e -> {
                            // For errors handleNonApiError does not handle, an alert is shown, and
                            // dismissing it navigates back.
                            if (!handleNonApiError(e)) {
                                ErrorHandler.getErrorAlertDialogBuilder(mBaseActivity, R.string.alert_unknown_error__message)
                                        .setOnDismissListener(dialog -> mNavigationController.onBackPressed())
                                        .show();
                            }
                        }));
            } else {
                setRootCategories(category.getSubcategories());
            }
        }));
        // Each new subscriber replaces mStartObserver. Its disposable clears the slot only if it
        // still holds that same observer, so disposing an older subscription cannot drop a newer
        // one.
        return new Single<List<Category>>() {
            @Override
            protected void subscribeActual(SingleObserver<? super List<Category>> observer) {
                observer.onSubscribe(Disposables.fromAction(() -> {
                    if (mStartObserver == observer) {
                        mStartObserver = null;
                    }
                }));
                mStartObserver = observer;
                // If the list is already stored, the new subscriber receives it at once.
                notifySingle();
            }
        }.doOnSubscribe(disposable -> disposableObservables.add(disposable));

    }

    private void setRootCategories(List<Category> list) {
        mRootCategories = list;
        refreshing.set(false);
        notifySingle();
    }

    /**
     * Delivers at most once per pair. For example, if the list arrives first it is stored; a
     * subscriber then gets it immediately and both slots are nulled, so a second subscriber waits
     * for another setRootCategories.
     */
    private void notifySingle() {
        if (mStartObserver != null && mRootCategories != null) {
            mStartObserver.onSuccess(mRootCategories);
            mRootCategories = null;
            mStartObserver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any waiting observer or undelivered list when the screen ends.
        mStartObserver = null;
        mRootCategories = null;
    }

    public ObservableBoolean getRefreshing() {
        return refreshing;
    }

    public void onNavigationUpClick(View view) {
        mNavigationController.onBackPressed();
    }

    /**
     * The analytics NAME is label, SEPARATOR and id joined together. The product list opens with
     * the category's label and id, with the remaining arguments 0 or null.
     */
    public void onCategoryItemClick(final Category category) {
        mAnalyticsManager.trackEvent("CATEGORY_OPEN",
                new AnalyticsManager.FirebaseParams().addStringParam(
                        "NAME",
                        category.getLabel() + AnalyticsManager.SEPARATOR + category.getId())
        );
        mNavigationController.startActivityWithExtras(
                ProductListActivity.class,
                false,
                ProductListActivity.createExtras(
                        0,
                        category.getLabel(),
                        category.getId(),
                        null,
                        null,
                        null
                )
        );
    }

    /**
     * Returns the category's loaded subcategories at once. Otherwise the API call runs only when
     * subscribed and, on success, stores the list under the category id. Errors still reach the
     * subscriber after the dialog, because doOnError does not consume them.
     */
    public Single<List<Category>> provideSubItem(final Category category) {
        if (category.getSubcategories() != null)
            return Single.just(category.getSubcategories());
        return mApiManager.getCategories(category.getId())
                .doOnSubscribe(disposable -> disposableObservables.add(disposable))
                .doOnError(e -> {
                    if (!handleNonApiError(e)) {
                        ErrorHandler.displayGenericError(mBaseActivity);
                    }
                })
                .doOnSuccess(list -> {
                    mCategoriesManager.addCategories(category.getId(), list);
                });
    }

}
