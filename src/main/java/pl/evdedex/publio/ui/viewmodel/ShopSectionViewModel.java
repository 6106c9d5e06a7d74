/*
 * Drives one horizontal shop section: it sizes the covers, wires a RecyclerView to a
 * ProductAdapter and supplies that adapter with at most one page of products. The constructor
 * injects dependencies, computes cover height and thumbnail width from the section kind, clears
 * any cached content for the section id and then binds the list. When the adapter asks for page 1,
 * a RECENT section reads the catalog's recent items. Any other section uses the content manager's
 * cache, or else fetches from the API and caches the result. Clicks on a product or on "show more"
 * record analytics and navigate through the shared navigation controller.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Single;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.managers.ShopContentManager;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.SectionElement;
import pl.evdedex.publio.data.model.SectionPage;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.data.model.request.SearchProductData;
import pl.evdedex.publio.databinding.ShopSectionBinding;
import pl.evdedex.publio.ui.activities.ProductListActivity;
import pl.evdedex.publio.ui.adapters.ProductAdapter;
import pl.evdedex.publio.ui.helpers.ListItemHelper;
import pl.evdedex.publio.utils.itemdecoration.SpacerItemDecoration;
import pl.evdedex.publio.utils.text.TextUtils;

import timber.log.Timber;

public class ShopSectionViewModel extends BaseViewModel {
    /**
     * Cap applied by trimList to cached and fetched sections; RECENT sections are not trimmed.
     */
    public final static int SHOP_MAIN_PAGE_ITEM_COUNT = 8;
    @Inject
    ShopContentManager mShopContentManager;
    @Inject
    CatalogManager mCatalogManager;
    private final String mTitle;
    private final int mSectionId;
    private final SectionPage.SectionName mShopSection;
    private final Consumer<Throwable> mErrorHandler;
    private final ShopSectionBinding mBinding;
    private final String mMoreLink;
    private final SectionElement.Type mSectionType;

    private final ObservableInt showMore = new ObservableInt(View.VISIBLE);
    int mCoverHeight;
    private final int mItemSpacing;
    int mThumbnailWidth;

    public ShopSectionViewModel(Context context, SectionPage.SectionName shopSection, int sectionId, String title, final String moreLink, final SectionElement.Type sectionType, Consumer<Throwable> errorCallback, ShopSectionBinding binding) {
        mShopSection = shopSection;
        mErrorHandler = errorCallback;
        mBinding = binding;

        PublioAgoraApplication.getComponent(context).inject(this);
        mSectionId = sectionId;
        mTitle = title;
        mMoreLink = moreLink;
        mSectionType = sectionType;

        // RECENT sections hide the "show more" control; onShowMoreClick also ignores clicks for
        // this type.
        if (sectionType.equals(SectionElement.Type.RECENT)) {
            showMore.set(View.GONE);
        }

        Resources resources = context.getResources();
        mCoverHeight = (int) resources.getDimensionPixelSize(R.dimen.height_cover_shop);
        mItemSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_list_item_linear_shop);

        float widthToHeightRatio;
        // Each kind has its own base height and width-to-height ratio, and the same ratio is
        // passed to the height adjustment so that width and height stay consistent; unknown kinds
        // fall through to the EBOOK values.
        switch (shopSection) {
            case AUDIOBOOK:
                widthToHeightRatio = 1.0f;
                mCoverHeight = (int) resources.getDimensionPixelSize(R.dimen.height_cover_shop_audiobook);
                mCoverHeight = ListItemHelper.adjustItemHeight(mCoverHeight, mItemSpacing, 1f);
                break;
            case EMAGAZINE:
                widthToHeightRatio = 0.75f;
                mCoverHeight = (int) resources.getDimensionPixelSize(R.dimen.height_cover_shop_epress);
                mCoverHeight = ListItemHelper.adjustItemHeight(mCoverHeight, mItemSpacing, 0.75f);
                break;
            case EBOOK:
            default:
                widthToHeightRatio = 0.65f;
                mCoverHeight = resources.getDimensionPixelSize(R.dimen.height_cover_shop);
                mCoverHeight = ListItemHelper.adjustItemHeight(mCoverHeight, mItemSpacing, 0.65f);
                break;
        }

        // Example: an adjusted cover height of 200 px in an EBOOK section gives (int)(200 * 0.65)
        // = 130 px, and in an AUDIOBOOK section it gives 200 px.
        mThumbnailWidth = (int) (mCoverHeight * widthToHeightRatio);

        // Runs before the adapter is bound, so the first cache lookup in requestNextPage happens
        // after any earlier entry for this id has been dropped.
        mShopContentManager.removeSectionIfExists(mSectionId);
        bindSectionList(binding.shopSectionRecyclerview);
    }

    private void bindSectionList(RecyclerView rv) {
        rv.addItemDecoration(new SpacerItemDecoration(mItemSpacing, false));
        // The adapter calls back into productClick and requestNextPage. Its page requests
        // therefore go through the single-page rule below.
        ProductAdapter adapter = new ProductAdapter(mCoverHeight, this::productClick, this::requestNextPage, true, true, true);
        rv.setAdapter(adapter);
        // The adapter is tracked together with the view model's subscriptions so that it is
        // released along with them.
        disposableObservables.add(adapter);
    }

    /**
     * Returns the products for an adapter page wrapped with pagination info. Any page above 1 gets
     * an empty list, so a shop section never shows more than one page.
     */
    private Single<Pair<Pagination, List<SimpleProduct>>> requestNextPage(Integer page) {
        Single<List<SimpleProduct>> listSingle;
        if (page > 1) {
            Timber.w("request too many shop items");
            listSingle = Single.just(new ArrayList<>());
        } else {
            if (!mSectionType.equals(SectionElement.Type.RECENT)) {
                List<SimpleProduct> sectionContent = mShopContentManager.getSectionContent(mSectionId);
                if (sectionContent != null) {
                    // Cache hit: the stored list is trimmed to the first SHOP_MAIN_PAGE_ITEM_COUNT
                    // items before it is shown.
                    listSingle = Single.just(sectionContent)
                            .map(ShopSectionViewModel::trimList);
                } else {
                    // Cache miss: the full API result is stored before trimming, so later cache
                    // hits also see the complete list and trim it themselves. doOnError reports
                    // the failure to the caller's handler and the error still reaches the
                    // adapter's subscriber.
                    listSingle = mApiManager.getSectionElementContent(mSectionId, mThumbnailWidth, mCoverHeight)
                            .doOnSuccess(items -> mShopContentManager.setSectionContent(mSectionId, items))
                            .doOnError(mErrorHandler)
                            .map(ShopSectionViewModel::trimList);
                }
            } else {
                listSingle = Single.just(getRecentItems());
            }
        }
        // Every branch ends here, so the pagination wrapping and the subscription tracking apply
        // to cached, fetched, recent and empty results alike.
        return listSingle
                .map(Pagination::addPaginationInfo)
                .doOnSubscribe(disposableObservables::add);
    }

    /**
     * Example: 12 items yield the first 8; 3 items yield all 3. Copying into a new ArrayList
     * detaches the result from the subList view of the source list.
     */
    private static List<SimpleProduct> trimList(List<SimpleProduct> items) {
        return new ArrayList<>(items.subList(0, Math.min(SHOP_MAIN_PAGE_ITEM_COUNT, items.size())));
    }

    private List<SimpleProduct> getRecentItems() {
        // The shop section enum is mapped to the tile section enum by constant name, so both enums
        // need a constant with the same name; otherwise valueOf throws IllegalArgumentException.
        List<ProductTileDto> productTileDtoList = mCatalogManager.getRecentItems(ProductTileDto.Section.valueOf(mShopSection.name()));
        List<SimpleProduct> simpleProductList = new ArrayList<>();
        for (ProductTileDto pt : productTileDtoList) {
            simpleProductList.add(SimpleProduct.fromProductTileDto(pt));
        }
        return simpleProductList;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * For other section types this logs a LIST_OPEN event whose NAME_ID is title, separator and
     * section id, then opens the product list.
     */
    public void onShowMoreClick(View view) {
        if (mSectionType.equals(SectionElement.Type.RECENT)) {
            return;
        }
        mAnalyticsManager.trackEvent("LIST_OPEN",
                new AnalyticsManager.FirebaseParams()
                        .addStringParam("NAME_ID",
                                mTitle + AnalyticsManager.SEPARATOR + mSectionId));
        // With no more-link the list is opened by shop section id. Otherwise the link is parsed as
        // an integer id, and a non-numeric link throws NumberFormatException.
        if (TextUtils.isEmptyString(mMoreLink)) {
            mNavigationController.startActivityWithExtras(ProductListActivity.class, false, ProductListActivity.createShopListExtras(mShopSection, mTitle, mSectionId, null));
        } else {
            mNavigationController.startActivityWithExtras(ProductListActivity.class, false, ProductListActivity.createExtras(0, mTitle, Integer.parseInt(mMoreLink), null, null, SearchProductData.Section.fromSectionPage(mShopSection)));
        }
    }

    /**
     * Converts the tile once and uses the same object for both the analytics event and the details
     * screen.
     */
    public void productClick(SimpleProduct item) {
        ProductTileDto productTileDto = ProductTileDto.fromSimpleProduct(item);
        mAnalyticsManager.trackSelectItem(mTitle, productTileDto.getProductBundle());
        mNavigationController.showProductDetailsActivity(productTileDto);
    }

    public SectionElement.Type getSectionType() {
        return mSectionType;
    }

    public ObservableInt getShowMore() {
        return showMore;
    }

    /**
     * Only RECENT sections re-read the catalog here. The adapter's items are replaced wholesale
     * and fully redrawn; if no adapter is attached yet, nothing happens.
     */
    public void refreshRecentList() {
        if (mSectionType.equals(SectionElement.Type.RECENT)) {
            ProductAdapter productAdapter = (ProductAdapter) mBinding.shopSectionRecyclerview.getAdapter();
            if (productAdapter != null) {
                productAdapter.setItems(getRecentItems());
                productAdapter.notifyDataSetChanged();
            }
        }
    }
}
