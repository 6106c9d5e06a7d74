/*
 * Drives the product details screen: it loads one product's details, pricing and similar items,
 * turns them into data-binding observables, and reacts to taps for the cart, one-click and free
 * purchase, favorites, sample download and the city mutation choice. The constructor fills
 * placeholder values from the title, image url and section passed in. onStart then zips the
 * product-and-pricing request with the similar-products request and hands the result to
 * handleProductDetails, which sets the bound fields, feeds the detail-rows subject and starts
 * watching the sample file. Most click handlers read mProduct, so they rely on that load having
 * finished, and the purchase calls share the mutation id kept in selectedMutation. Subscriptions
 * go into the inherited disposableObservables container, and onResume separately refreshes the
 * cart state for a logged-in user.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.errors.ErrorHandler;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CartController;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.managers.PaymentsController;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.data.model.dto.AddToCartSuccessResponseErrorDto;
import pl.evdedex.publio.data.model.dto.AuthorRoleDto;
import pl.evdedex.publio.data.model.dto.BasicErrorDto;
import pl.evdedex.publio.data.model.dto.CartDetailsDto;
import pl.evdedex.publio.data.model.dto.CartItemDetailsDto;
import pl.evdedex.publio.data.model.dto.CartSummaryDto;
import pl.evdedex.publio.data.model.dto.NamedEntityDto;
import pl.evdedex.publio.data.model.dto.ProductAuthorDto;
import pl.evdedex.publio.data.model.dto.ProductDetailsDto;
import pl.evdedex.publio.data.model.dto.ProductFileFormatDto;
import pl.evdedex.publio.data.model.dto.ProductPurchaseOptionsDto;
import pl.evdedex.publio.data.model.dto.ProductSampleDto;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.databinding.ActivityProductDetailsBinding;
import pl.evdedex.publio.databinding.DialogListBinding;
import pl.evdedex.publio.ui.activities.BuyConfirmationActivity;
import pl.evdedex.publio.ui.activities.CartSectionActivity;
import pl.evdedex.publio.ui.activities.ClipboardViewActivity;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.ProductListActivity;
import pl.evdedex.publio.ui.activities.ShelfSectionActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.SingleChoiceListAdapter;
import pl.evdedex.publio.ui.helpers.ListItemHelper;
import pl.evdedex.publio.utils.DialogUtils;
import pl.evdedex.publio.utils.SettingsCheckHelper;
import pl.evdedex.publio.utils.text.ClickableSpan;
import pl.evdedex.publio.utils.text.FontCache;
import pl.evdedex.publio.utils.text.TextUtils;

import retrofit2.Response;

/**
 * Each instance serves one product id, fixed at construction. mProduct stays null until the first
 * successful load, and handlers such as onFreeBuyClick, onSelectCityClick and
 * onDownloadSampleClick dereference it, so the views that call them must not act before
 * handleProductDetails has run.
 */
public class ProductDetailsActivityViewModel extends BaseViewModel {
    /**
     * This length is used only when the product has no teaser. A description longer than this many
     * characters is cut near this length to form a teaser, while a description of 160 characters
     * or fewer is shown whole with no read-more link.
     */
    private static final int TEASER_FALLBACK_MINIMUM_CHARS_COUNT = 160;
    private final ObservableField<String> section = new ObservableField<>("");
    private final ObservableField<String> title = new ObservableField<>("");
    private final ActivityProductDetailsBinding mBinding;
    private final ObservableField<String> subtitle = new ObservableField<>("");
    /**
     * Starts hidden, and handleProductDetails makes it visible only for a non-empty subtitle.
     */
    private final ObservableInt subtitleVisibility = new ObservableInt(View.GONE);
    private final ObservableField<SpannableString> author = new ObservableField<>();
    /**
     * Although it starts visible, the constructor hides it at once. handleProductDetails shows it
     * again only when at least one author has the author role.
     */
    private final ObservableInt authorVisibility = new ObservableInt(View.VISIBLE);
    private final ObservableInt lectorVisibility = new ObservableInt(View.GONE);
    private final ObservableInt durationVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> lector = new ObservableField<>("");
    /**
     * Holds the formatted duration label. createInfo fills it for a positive duration and clears
     * it to an empty string otherwise.
     */
    private final ObservableField<String> durationTime = new ObservableField<>("0h");
    private final ObservableField<String> coverUrl = new ObservableField<>("");
    /**
     * Set to 80 here, and nothing in this class changes it.
     */
    private final ObservableInt coverHeight = new ObservableInt(80);
    /**
     * Keeps the loading indicator visible from construction until handleProductDetails finishes
     * applying a loaded product.
     */
    private final ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);
    private final ObservableField<String> issueDate = new ObservableField<>("");
    private final ObservableField<String> issueNumber = new ObservableField<>("");
    private final ObservableInt issueDateVisibility = new ObservableInt(View.GONE);
    private final ObservableField<CharSequence> description = new ObservableField<>("");
    /**
     * Current price from the pricing response. It stays 0 when the pricing has no price object,
     * and the free-purchase check then treats the product as free.
     */
    private final ObservableFloat price = new ObservableFloat(0);
    private final ObservableInt freePurchaseVisibility = new ObservableInt(View.GONE);
    /**
     * Original price. When it equals price exactly, the crossed-out old price is hidden.
     */
    private final ObservableFloat oldPrice = new ObservableFloat(0);
    private final ObservableFloat minHistoryPrice = new ObservableFloat(0);
    private final ObservableFloat savingPercent = new ObservableFloat(0);
    private final ObservableInt savingPercentVisibility = new ObservableInt(View.GONE);
    private final ObservableInt oldPriceVisibility = new ObservableInt(View.GONE);
    private final ObservableBoolean buySingleNumber = new ObservableBoolean(true);
    private final ObservableInt citySelectVisibility = new ObservableInt(View.VISIBLE);
    private final ObservableInt standardPriceVisibility = new ObservableInt(View.VISIBLE);
    /**
     * String resource id for the sample button label, switched by the sample state methods further
     * down.
     */
    private final ObservableInt download = new ObservableInt(R.string.product_details__download_sample);
    private final ObservableBoolean downloadEnabled = new ObservableBoolean(true);
    private final ObservableInt downloadDrawable = new ObservableInt(R.drawable.ic_file_download_black_24dp);
    private final ObservableInt downloadVisibility = new ObservableInt(View.VISIBLE);
    private final ObservableInt downloadProgressVisibility = new ObservableInt(View.GONE);
    /**
     * Latest progress value from the shelf manager's download stream. setReadyToDownloadState
     * resets it to 0.
     */
    private final ObservableInt downloadProgressValue = new ObservableInt(50);
    private final ObservableBoolean downloadProgressIndeterminate = new ObservableBoolean(true);
    private final ObservableField<String> moreDetailsText = new ObservableField<>("");
    private final ObservableField<String> selectedCity = new ObservableField<>("");
    private final ObservableField<Spanned> preorderText = new ObservableField<Spanned>(null);
    /**
     * Arrow icon of the detailed-info toggle, flipped together with moreDetailsText in
     * onShowDetailsClick.
     */
    private final ObservableInt moreDetailsDrawable = new ObservableInt(R.drawable.ic_expand_more_bluberry_24);
    private final ObservableInt moreDetailsVisibility = new ObservableInt(View.GONE);
    private final ObservableInt preorderVisibility = new ObservableInt(View.GONE);
    /**
     * Shown when the product has a press title id, which enables the archive link that
     * onShowArchiveClick follows.
     */
    private final ObservableInt archiveVisibility = new ObservableInt(View.GONE);
    private final ObservableInt relatedProductsVisibility = new ObservableInt(View.GONE);
    private final ObservableInt otherAuthorProductsVisibility = new ObservableInt(View.GONE);
    private final ObservableInt otherSeriesProductsVisibility = new ObservableInt(View.GONE);
    /**
     * Starts visible. requestRecentlyViewed hides it when there are no recent items or when the
     * settings turn off recents on this screen.
     */
    private final ObservableInt recentlyViewedVisibility = new ObservableInt(View.VISIBLE);

    /**
     * Starts INVISIBLE, so the buy area keeps its layout space while loading. handleProductDetails
     * and the purchase handlers make it visible again.
     */
    private final ObservableInt productBuyVisibility = new ObservableInt(View.INVISIBLE);
    private final ObservableInt productInLibraryVisibility = new ObservableInt(View.GONE);
    private final ObservableInt productInCartVisibility = new ObservableInt(View.GONE);
    /**
     * Progress shown in place of the buy buttons while the product loads or while a purchase
     * request runs.
     */
    private final ObservableInt productAvailabiltyProgressVisibility = new ObservableInt(View.VISIBLE);
    private final ObservableInt cartVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> cartCount = new ObservableField<>("");
    private final ObservableInt placeHolderResId = new ObservableInt(R.drawable.placeholder_ebooks);
    private final ObservableInt favoritesVisibility = new ObservableInt(View.VISIBLE);
    /**
     * The icon resource doubles as the favorites state: onFavoritesClick chooses between add and
     * remove by comparing it with the outline icon.
     */
    private final ObservableInt favoritesImageId = new ObservableInt(R.drawable.ic_favorite_border_tomato_24);
    /**
     * Holds the label/value rows built by createInfo. As a BehaviorSubject it replays the latest
     * rows to a view that subscribes after the product has loaded.
     */
    private final BehaviorSubject<List<Pair<String, Object>>> detailedInfo = BehaviorSubject.create();
    /**
     * Carries user-facing text to the view, such as the notice pushed when the download settings
     * refuse a sample download.
     */
    private final BehaviorSubject<String> messageObservable = BehaviorSubject.create();
    private final int mProductId;
    /**
     * Height in pixels for covers in the related-product lists, computed once in the constructor.
     */
    private final int mRelatedCoverHeight;
    @Inject
    CatalogManager mCatalogManager;
    @Inject
    ApplicationSharedData mSharedData;
    @Inject
    Gson mGson;
    @Inject
    FontCache fontCache;
    @Inject
    CartController mCartController;
    @Inject
    SessionManager mSessionManager;
    @Inject
    PaymentsController mPaymentsController;
    @Inject
    ShelfManager mShelfManager;
    /**
     * Null until the first load. onStart uses null to decide between fetching the product and
     * reapplying cached data.
     */
    private ProductDetailsDto mProduct;
    /**
     * Pricing that arrived with mProduct, reapplied together with it.
     */
    private ProductPurchaseOptionsDto mProductPricing;
    /**
     * Similar products from the last load. requestMoreRelated also serves this list once mProduct
     * is set.
     */
    private List<SimpleProduct> mSimilarProducts = new ArrayList<>();
    /**
     * Full description text, shown when the teaser is expanded or when there is no teaser.
     */
    private CharSequence mDescription;
    private final CharSequence mReadMore;
    /**
     * Short teaser with a read-more suffix, or null when the description is short enough to show
     * whole.
     */
    private CharSequence mTeaser;
    /**
     * Toggled by onTeaserExpandClick. setDescription uses it to choose between mDescription and
     * mTeaser.
     */
    private boolean descriptionExpanded = false;
    /**
     * Kept so a second tap does not open another picker while one is showing, and so a selection
     * can dismiss it.
     */
    private AlertDialog mCitySelectDialog;
    /**
     * String form of the chosen mutation id, null until one is picked or defaulted. It is passed
     * to the add-to-cart, one-click and free purchase calls.
     */
    private String selectedMutation = null;
    public CompositeDisposable productAvailabilityDisposable = new CompositeDisposable();
    /**
     * Makes onStart do its work only once per instance.
     */
    private boolean started;
    /**
     * Emitter left by requestMoreRelated when the product has not loaded yet. handleProductDetails
     * completes it with the similar products and clears it.
     */
    private SingleEmitter<List<SimpleProduct>> relatedProductWaiting;
    /**
     * Label of the buy button. The constructor sets the add-to-cart text, and handleProductDetails
     * may replace it by section.
     */
    private final ObservableField<String> buyButtonTitle = new ObservableField<>("");

    /**
     * Dependencies are injected first because fontCache is read when mReadMore is built below.
     * setActivity must also come before any use of mBaseActivity, which the section label already
     * needs. Values set here are placeholders from the caller until handleProductDetails replaces
     * them.
     */
    public ProductDetailsActivityViewModel(BaseActivity activity, ActivityProductDetailsBinding binding, int productId, ProductTileDto.Section sectionType, String productTitle, String imageUrl) {
        PublioAgoraApplication.getComponent(activity).inject(this);

        setActivity(activity);
        Resources res = activity.getResources();

        mBinding = binding;
        mProductId = productId;

        // With no section type the label is empty, and the placeholder keeps its field default,
        // the ebook image.
        if (sectionType == null) {
            section.set("");
        } else {
            section.set(mBaseActivity.getString(sectionType.stringRes));
        }
        // Audiobook and e-magazine sections get their own placeholder images. Every other section
        // uses the ebook image.
        if (sectionType != null) {
            switch (sectionType) {
                case AUDIOBOOK:
                    placeHolderResId.set(R.drawable.placeholder_audiobooks);
                    break;
                case EMAGAZINE:
                    placeHolderResId.set(R.drawable.placeholder_epress);
                    break;
                default:
                    placeHolderResId.set(R.drawable.placeholder_ebooks);
                    break;
            }
        }
        title.set(productTitle);
        buyButtonTitle.set(activity.getString(R.string.product_details__add_to_cart));
        // An empty author list yields an empty span, so the author line starts blank as well as
        // hidden.
        author.set(getAuthorAsSpannableString(new ArrayList<>()));
        authorVisibility.set(View.GONE);
        coverUrl.set(imageUrl);
        moreDetailsText.set(activity.getString(R.string.product_details__show_detailed_info));
        selectedCity.set(activity.getString(R.string.product_details__select_city));
        // Bold, tinted read-more text, built once and appended to each teaser made in
        // handleProductDetails.
        mReadMore = TextUtils.getStyledText(mBaseActivity.getString(R.string.product_details__read_more), Typeface.BOLD, fontCache, activity.getResources().getColor(R.color.tinted_icon_color));
        this.selectedMutation = this.selectedMutation;

        // ListItemHelper derives the related-list cover height from the shop cover height, the
        // list item spacing and a 0.65 factor.
        mRelatedCoverHeight = ListItemHelper.adjustItemHeight(res.getDimensionPixelSize(R.dimen.height_cover_shop), res.getDimensionPixelOffset(R.dimen.spacing_list_item_linear_shop), .65f);
    }

    public ObservableField<String> getSection() {
        return section;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public ObservableInt getSubtitleVisibility() {
        return subtitleVisibility;
    }

    public ObservableField<SpannableString> getAuthor() {
        return author;
    }

    public ObservableInt getAuthorVisibility() {
        return authorVisibility;
    }

    public ObservableInt getLectorVisibility() {
        return lectorVisibility;
    }

    public ObservableInt getDurationVisibility() {
        return durationVisibility;
    }

    public ObservableField<String> getLector() {
        return lector;
    }

    public ObservableField<String> getCoverUrl() {
        return coverUrl;
    }

    /*get cover height*/
    public ObservableInt getCoverHeight() {
        return coverHeight;
    }

    public ObservableInt getCoverPlaceholder() {
        return placeHolderResId;
    }

    public ObservableInt getLoadingVisibility() {
        return loadingVisibility;
    }

    public ObservableField<String> getIssueDate() {
        return issueDate;
    }

    public ObservableField<String> getIssueNumber() {
        return issueNumber;
    }

    public ObservableInt getIssueDateVisibility() {
        return issueDateVisibility;
    }

    public ObservableField<CharSequence> getDescription() {
        return description;
    }

    public ObservableFloat getPrice() {
        return price;
    }

    public ObservableFloat getOldPrice() {
        return oldPrice;
    }

    public ObservableFloat getMinHistoryPrice() {
        return minHistoryPrice;
    }

    public ObservableFloat getSavingPercent() {
        return savingPercent;
    }

    public ObservableInt getSavingPercentVisibility() {
        return savingPercentVisibility;
    }

    public ObservableInt getOldPriceVisibility() {
        return oldPriceVisibility;
    }

    public ObservableBoolean getBuySingleNumber() {
        return buySingleNumber;
    }

    public ObservableInt getCitySelectVisibility() {
        return citySelectVisibility;
    }

    public ObservableField<String> getSelectedCity() {
        return selectedCity;
    }

    public ObservableInt getStandardPriceVisibility() {
        return standardPriceVisibility;
    }

    public ObservableInt getDownload() {
        return download;
    }

    public ObservableBoolean getDownloadEnabled() {
        return downloadEnabled;
    }

    public ObservableInt getDownloadDrawable() {
        return downloadDrawable;
    }

    public ObservableInt getDownloadVisibility() {
        return downloadVisibility;
    }

    public ObservableInt getDownloadProgressVisibility() {
        return downloadProgressVisibility;
    }

    public ObservableInt getDownloadProgressValue() {
        return downloadProgressValue;
    }

    public ObservableBoolean getDownloadProgressIndeterminate() {
        return downloadProgressIndeterminate;
    }


    public ObservableField<String> getMoreDetailsText() {
        return moreDetailsText;
    }

    public ObservableInt getMoreDetailsDrawable() {
        return moreDetailsDrawable;
    }

    public ObservableInt getMoreDetailsVisibility() {
        return moreDetailsVisibility;
    }

    public ObservableInt getPreorderVisibility() {
        return preorderVisibility;
    }

    public ObservableInt getArchiveVisibility() {
        return archiveVisibility;
    }

    /**
     * Fixed pixel height computed in the constructor, read by the related-product lists.
     */
    public int getRelatedCoverHeight() {
        return mRelatedCoverHeight;
    }

    public ObservableInt getOtherAuthorProductsVisibility() {
        return otherAuthorProductsVisibility;
    }

    public ObservableInt getOtherSeriesProductsVisibility() {
        return otherSeriesProductsVisibility;
    }

    public ObservableInt getRelatedProductsVisibility() {
        return relatedProductsVisibility;
    }

    /**
     * Each subscription is registered in the inherited disposableObservables container alongside
     * the other subscriptions. Late subscribers still get the most recent rows.
     */
    public Observable<List<Pair<String, Object>>> getDetailedInfo() {
        return detailedInfo
                .doOnSubscribe(disposableObservables::add);
    }

    /**
     * Returns the subject itself, so the caller can both observe it and push into it.
     */
    public BehaviorSubject<String> getMessageObservable() {
        return messageObservable;
    }

    public ObservableInt getProductAvailabiltyProgressVisibility() {
        return productAvailabiltyProgressVisibility;
    }

    public ObservableInt getCartVisibility() {
        return cartVisibility;
    }

    public ObservableField<String> getCartCount() {
        return cartCount;
    }

    public ObservableInt getFreePurchaseVisibility() {
        return freePurchaseVisibility;
    }

    public ObservableInt getProductBuyVisibility() {
        return productBuyVisibility;
    }

    public ObservableInt getProductInLibraryVisibility() {
        return productInLibraryVisibility;
    }

    public ObservableInt getProductInCartVisibility() {
        return productInCartVisibility;
    }

    public ObservableField<Spanned> getPreorderText() {
        return preorderText;
    }

    /**
     * Builds the analytics bundle for a product view or add-to-cart event. It carries the id,
     * title, first author, the section label as variant, the publisher as brand, the first
     * category, both prices and a discount figure, with quantity fixed to 1.
     */
    private Bundle getProductBundle(ProductDetailsDto productDetailsDto, float price, float oldPrice) {
        Bundle product = new Bundle();
        product.putString("currency", "PLN");
        // Going through String keeps the float's decimal form: 19.99f becomes 19.99, not the
        // 19.989999771118164 that a direct widening to double would give.
        product.putDouble("value", Double.valueOf(String.valueOf(price)));
        product.putString("item_id", String.valueOf(productDetailsDto.getId()));
        product.putString("item_name", productDetailsDto.getTitle());
        // The author key is added only when there is at least one author in the author role, and
        // it uses the first one.
        if(!productDetailsDto.getAuthors(AuthorRoleDto.autor).isEmpty()) product.putString("author", productDetailsDto.getAuthors(AuthorRoleDto.autor).get(0).getName());
        product.putString("affiliation", "pl.evdedex.publio");
        // Locale.ROOT keeps the upper-casing independent of the device language.
        product.putString("item_variant", section.get().toUpperCase(Locale.ROOT));
        if(productDetailsDto.getCompany()!=null) product.putString("item_brand", productDetailsDto.getCompany().getLabel());
        // The category is the parent node of the first node, falling back to that node's child
        // node. With no nodes both are null, and the category key is left out.
        NamedEntityDto node = productDetailsDto.getNodes().isEmpty() ? null : productDetailsDto.getNodes().get(0).getParentNode(),
                subnode = node != null ? node : (productDetailsDto.getNodes().isEmpty() ? null : productDetailsDto.getNodes().get(0).getChildNode());
        if(subnode != null) product.putString("item_category", subnode.getLabel());
        // The current price as a rounded-up percentage of the old price. It is 0 when there is no
        // old price or the two prices match. For example, price 30 and old price 40 give ceil(3000
        // / 40) = 75.
        float discount = (oldPrice > 0 && oldPrice != price) ? (float) Math.ceil((price * 100f) / oldPrice) : 0;
        // The price key holds the original price, while the value key set above holds the current
        // price.
        product.putDouble("price", Double.parseDouble(String.valueOf(oldPrice)));
        product.putDouble("discount", discount);
        product.putString("currency", "PLN");
        product.putInt("quantity", 1);
        return product;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does its work only once per instance. Product and pricing are fetched together and zipped
     * with the similar products, so the details appear only after all three requests finish.
     * getSimilarProducts turns its own failures into an empty list, so the error branch sees only
     * product or pricing failures.
     */
    public void onStart() {
        if (started) return;
        started = true;

        if (mProduct == null) {
            // pair.first is itself a pair of details and pricing, which is why the success lambda
            // unpacks two levels.
            disposableObservables.add(Single.zip(
                    getProductAndPricing(mProductId),
                    getSimilarProducts(mProductId),
                    Pair::new
            ).subscribe(pair -> handleProductDetails(pair.first.first, pair.first.second, pair.second), error -> {
                        // A 404 means the product does not exist, so the screen shows that message
                        // and navigates back. Any other failure goes to the generic error
                        // handling.
                        if (ErrorHandler.getApiErrorCode(error) == 404) {
                            displayErrorAndNavigateBack(R.string.product_details__alert_product_not_exists);
                        } else {
                            handleErrorAsGeneric(error);
                        }
                    }));
        } else {
            // Reapplies the cached product, pricing and similar items without a network call.
            handleProductDetails(mProduct, mProductPricing, mSimilarProducts);
        }
    }

    /**
     * Only a positive answer switches the icon to the filled heart. A negative answer or an error
     * leaves the outline icon set at construction.
     */
    private void verifyFavorites(int productId) {
        disposableObservables.add(
                mClipboardManager.isInFavorites(productId)
                        .subscribe(inFavorites -> {
                            if (inFavorites) favoritesImageId.set(R.drawable.ic_favorite_tomato_24);
                        }, error -> {
                        }));
    }

    /**
     * The token refresh runs first, and the cart request starts only after it succeeds. A refresh
     * failure fails the returned Single.
     */
    private Single<CartSummaryDto> getCartSummary(String cartId) {
        return mSessionManager.refreshAppTokens().flatMap(t -> mApiManager.getCartSummary(cartId));
    }

    /**
     * Uses the same refresh-then-request chain as getCartSummary, but returns the full cart with
     * its items.
     */
    private Single<CartDetailsDto> getCartDetails(String cartId) {
        return mSessionManager.refreshAppTokens().flatMap(t -> mApiManager.getCartDetails(cartId));
    }

    /**
     * Refreshes the cart indicators each time the screen resumes, and only for a logged-in user. A
     * cart with items shows the cart button and marks this product as in the cart when one of the
     * items matches it. An empty cart, a null response or an error hides both indicators.
     */
    public void onResume() {

        if (mUserManager.getLatestUserLoggedIn()) {
            //getCartDetails
            disposableObservables.add(getCartDetails(mUserManager.getCartId()).subscribe(cratDetails -> {
                if (cratDetails != null) {
                    if (cratDetails.getItemCount() > 0) {
                        cartVisibility.set(View.VISIBLE);
                        // The in-cart marker is reset before the scan, so a product removed from
                        // the cart elsewhere stops showing as in the cart.
                        productInCartVisibility.set(View.GONE);
                        for (CartItemDetailsDto item : cratDetails.getItems()) {
                            // Cart items carry product ids as strings, so the numeric id is
                            // converted before comparing. For product 123, the item id must be
                            // "123".
                            if (item.getProductId().equals(Integer.toString(mProductId))) {
                                productInCartVisibility.set(View.VISIBLE);
                                // The cart button is extended to show its label, and 4000 ms after
                                // it has extended it shrinks back.
                                mBinding.btnShowCart.extend(new ExtendedFloatingActionButton.OnChangedCallback() {
                                    @Override
                                    public void onExtended(ExtendedFloatingActionButton extendedFab) {
                                        super.onExtended(extendedFab);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mBinding.btnShowCart.shrink();
                                            }
                                        }, 4000);
                                    }
                                });
                            }
                        }
                    } else {
                        // With zero items the cart button is hidden and also shrunk, so it does
                        // not stay extended.
                        cartVisibility.set(View.GONE);
                        mBinding.btnShowCart.shrink();
                        productInCartVisibility.set(View.GONE);
                    }
                } else {
                    cartVisibility.set(View.GONE);
                    productInCartVisibility.set(View.GONE);
                }
            }, throwable -> {
                cartVisibility.set(View.GONE);
                productInCartVisibility.set(View.GONE);
            }));
        }
    }

    /**
     * The intent is limited to this app's package, so only its own receivers get the update. It is
     * sent right after addRecentItem, so those receivers can reload the recent list with the new
     * entry.
     */
    private void sendRecentBroadcast() {
        Intent intent = new Intent().setPackage(mBaseActivity.getPackageName());
        intent.setAction("pl.evdedex.publio.RECENT_UPDATED");
        mBaseActivity.sendBroadcast(intent);
    }

    /**
     * Applies a loaded product to the screen. It caches the inputs for reuse by onStart and
     * records the product as recently viewed. It then derives the title, section texts, teaser and
     * description, prices and visibility flags, publishes the detail rows, answers a pending
     * related-products request and sets up the sample download state. Section-dependent values are
     * first collected in locals and copied into the observables afterwards.
     */
    private void handleProductDetails(ProductDetailsDto productDetails, @Nullable ProductPurchaseOptionsDto pricing, List<SimpleProduct> similarProducts) {
        mProduct = productDetails;
        mProductPricing = pricing;
        String subtitle;
        CharSequence description = "";
        CharSequence teaser = "";
        String coverUrl = this.mProduct.getCoverThumbnailUrl();
        String title = productDetails.getTitle();
        int issueDateVisibility = View.GONE;
        int cityVisibility = View.GONE;
        int standardVisibility = View.VISIBLE;
        String issueDate = "";
        String issueNumber = "";
        mSimilarProducts = similarProducts;


        subtitle = this.mProduct.getSubtitle();

        // The recent-items tile is built from the details. When the pricing carries a price, the
        // tile is overlaid with the current, original, minimum-history and saving values, so the
        // recent list shows those prices.
        ProductTileDto productTileDto = ProductTileDto.fromProductDetails(mProduct);
        if (pricing != null && pricing.getPrice() != null) {
            productTileDto.setCurrentPrice(pricing.getPrice().getCurrentPrice());
            productTileDto.setNormalPrice(pricing.getPrice().getOriginalPrice());
            productTileDto.setMinHistoryPrice(pricing.getPrice().getMinHistoryPrice());
            productTileDto.setSavingPercent(pricing.getPrice().getSavingPercent());
        }
        // The recent item is added before the broadcast goes out, so receivers of the broadcast
        // can already see the new entry.
        mCatalogManager.addRecentItem(productTileDto);
        sendRecentBroadcast();
        verifyFavorites(mProductId);

        // A press title id shows the archive link, which onShowArchiveClick opens by that id.
        if (mProduct.getPressTitleId() != null) {
            archiveVisibility.set(View.VISIBLE);
        }

        // Magazine sections append the issue label to the title, show the issue date and number,
        // and hide the standard price area. Other sections keep the defaults set above.
        switch (mProduct.getSection()) {
            case EMAGAZINE:
            case AUDIOMAGAZINE:
                issueDateVisibility = View.VISIBLE;
                standardVisibility = View.GONE;
                title = mProduct.getTitle() + " " + mProduct.getIssueLabel();
                issueNumber = mProduct.getIssueLabel();
                issueDate = mProduct.getReleaseDate();
                if (mProduct.getMutations() != null) {
                    List<NamedEntityDto> mutations = mProduct.getMutations().getAvailableMutations();
                    // The city picker appears only when there is more than one mutation. A single
                    // mutation or none leaves it hidden.
                    if (mutations != null && mutations.size() > 1) {
                        cityVisibility = View.VISIBLE;
                        // A default is chosen only when nothing is selected yet, so a city picked
                        // by the user survives when the product is reapplied. If no mutation id
                        // matches the default, selectedMutation stays null and the label keeps its
                        // select-city prompt.
                        if (selectedMutation == null) {
                            for (NamedEntityDto mutation : mutations) {
                                if (mutation.getId() == mProduct.getMutations().getDefaultMutation()) {
                                    selectedMutation = String.valueOf(mutation.getId());
                                    selectedCity.set(mutation.getLabel());
                                }
                            }

                        }
                    } else {
                        cityVisibility = View.GONE;
                    }
                }
                break;
            case EBOOK:
            case AUDIOBOOK:
            case MINIBOOK:
            default:
                //do nothing
                break;
        }

        // The section label is recomputed from the loaded product, replacing the one passed to the
        // constructor.
        section.set(mBaseActivity.getString(mProduct.getSection().stringRes));
        this.title.set(title);
        this.subtitle.set(subtitle);
        // Null and empty subtitles both hide the subtitle line.
        subtitleVisibility.set((subtitle != null && !subtitle.isEmpty()) ? View.VISIBLE : View.GONE);
        // Ebook and audiobook buttons put the lowercased section name into the buy text, and
        // magazine sections use a fixed word. Other sections, such as MINIBOOK, keep the
        // add-to-cart label set in the constructor.
        switch (mProduct.getSection()) {
            case AUDIOBOOK:
            case EBOOK:

                buyButtonTitle.set(String.format(mBaseActivity.getString(R.string.product_details__buy_button), mProduct.getSection().toString().toLowerCase()));
                break;
            case AUDIOMAGAZINE:
            case EMAGAZINE:
                buyButtonTitle.set(String.format(mBaseActivity.getString(R.string.product_details__buy_button), "ewydanie"));
                break;
        }

        // The author line is shown only when at least one author has the author role.
        authorVisibility.set(mProduct.getAuthors() != null && !mProduct.getAuthors(AuthorRoleDto.autor).
                isEmpty() ? View.VISIBLE : View.GONE);
        if (mProduct.getSection() == ProductTileDto.Section.AUDIOBOOK) {
            // The narrator text depends on the count. One narrator gives a single name. Two give
            // both names separated by a comma and a line break. Three or more give the first name
            // followed by a fixed "and others" line.
            lectorVisibility.set(mProduct.getAuthors(AuthorRoleDto.lektor).isEmpty() ? View.GONE : View.VISIBLE);
            if (lectorVisibility.get() == View.VISIBLE) {
                int narratorNumber = mProduct.getAuthors(AuthorRoleDto.lektor).size();
                String narratorText;
                switch (narratorNumber) {
                    case 1:
                        narratorText = String.format("czyta: %s", mProduct.getAuthors(AuthorRoleDto.lektor).get(0).getName());
                        break;
                    case 2:
                        narratorText = String.format("czytają: %s", mProduct.getAuthors(AuthorRoleDto.lektor).get(0).getName() + ",\n" + mProduct.getAuthors(AuthorRoleDto.lektor).get(1).getName());
                        break;
                    default:
                        narratorText = String.format("czyta: %s\ni inni", mProduct.getAuthors(AuthorRoleDto.lektor).get(0).getName());
                        break;
                }
                lector.set(narratorText);
            }
        }

        author.set(getAuthorAsSpannableString(mProduct.getAuthors(AuthorRoleDto.autor)));
        this.coverUrl.set(coverUrl);
        this.issueDate.set(issueDate);
        this.issueNumber.set(issueNumber);
        this.issueDateVisibility.set(issueDateVisibility);

        // The press-title teaser and description, when present, take precedence over the product's
        // own, because they are assigned after them. Descriptions are HTML and are parsed into
        // styled text.
        if (this.mProduct.getTeaser() != null) {
            teaser = mProduct.getTeaser();
        }
        if (mProduct.getPressTitleTeaser() != null) {
            teaser = mProduct.getPressTitleTeaser();
        }
        if (this.mProduct.getDescription() != null) {
            description = Html.fromHtml(mProduct.getDescription());
        }
        if (mProduct.getPressTitleDescription() != null) {
            description = Html.fromHtml(mProduct.getPressTitleDescription());
        }
        // Without a teaser, a description over 160 characters is cut by getSubStringNice. Only if
        // the cut really shortened it does the result get an ellipsis and a read-more suffix;
        // otherwise mTeaser stays null and the full description shows. With a teaser, the
        // collapsed text is the teaser plus that suffix, and the expanded text is the teaser, a
        // blank line and the description. For teaser "Abc" and description "Xyz", the expanded
        // text is "Abc\n\nXyz".
        if (teaser == null || teaser.length() == 0) {
            CharSequence shortTeaser = null;
            mTeaser = null;
            if (description.length() > TEASER_FALLBACK_MINIMUM_CHARS_COUNT) {
                shortTeaser = TextUtils.getSubStringNice(description, TEASER_FALLBACK_MINIMUM_CHARS_COUNT);
                if (shortTeaser.length() < description.length()) {
                    // The no-break spaces keep the ellipsis on the same line as the text before it
                    // and as the read-more link.
                    mTeaser = new SpannableStringBuilder(shortTeaser)
                            .append("\u00A0...\u00A0")
                            .append(mReadMore);
                }
            }
            mDescription = description;
        } else {
            mTeaser = new SpannableStringBuilder(teaser)
                    .append("\u00A0...\u00A0")
                    .append(mReadMore);
            mDescription = new SpannableStringBuilder(teaser)
                    .append('\n')
                    .append('\n')
                    .append(description);
        }

        // Applies the teaser or the full text according to the current expanded flag.
        setDescription();

        // Prices are copied only when the pricing has a price object. Otherwise they keep their
        // previous values, which are 0 on a first load.
        if (pricing.getPrice() != null) {
            price.set(pricing.getPrice().getCurrentPrice());

            oldPrice.set(pricing.getPrice().getOriginalPrice());
            minHistoryPrice.set(pricing.getPrice().getMinHistoryPrice());
            savingPercent.set(pricing.getPrice().getSavingPercent());
            // The saving badge appears only for a saving percentage above 0.
            if (pricing.getPrice().getSavingPercent() > 0) savingPercentVisibility.set(View.VISIBLE);
            else savingPercentVisibility.set(View.GONE);
        }
        // A price under 0.01 counts as free and shows the free-purchase option. For example, 0.0
        // shows it and 0.01 does not.
        if (Float.compare(price.get(), 0.01f) < 0) {
            freePurchaseVisibility.set(View.VISIBLE);
        } else {
            freePurchaseVisibility.set(View.GONE);
        }
        // The old price is hidden only when it equals the current price exactly. A price of 15.0
        // against an old price of 20.0 shows it.
        if (Float.compare(price.get(), oldPrice.get()) == 0) {
            oldPriceVisibility.set(View.GONE);
        } else {
            oldPriceVisibility.set(View.VISIBLE);
        }

        citySelectVisibility.set(cityVisibility);
        standardPriceVisibility.set(standardVisibility);

        // Pushes the detail rows to the view. Building them also sets the duration fields as a
        // side effect.
        detailedInfo.onNext(createInfo(mProduct));


        // A related-products request made before loading is answered now, and the emitter is
        // cleared so it is not completed a second time.
        if (relatedProductWaiting != null) {
            relatedProductWaiting.onSuccess(mSimilarProducts);
            relatedProductWaiting = null;
        }

        // A null list leaves the related section's visibility unchanged, and an empty one hides
        // it.
        if (mSimilarProducts != null) {
            if (mSimilarProducts.isEmpty()) {
                relatedProductsVisibility.set(View.GONE);
            } else {
                relatedProductsVisibility.set(View.VISIBLE);
            }
        }

        // The sample button appears only when the product has samples. A sample already on the
        // device is shown as ready to open; otherwise the file status stream drives the button
        // state.
        if (mProduct.getSamples() != null && !mProduct.getSamples().isEmpty()) {
            downloadVisibility.set(View.VISIBLE);
            if (isSampleLocal()) {
                setSampleLocalState();
            } else {
                disposableObservables.add(
                        mShelfManager.samples.observeFileStatus(mProductId)
                                .subscribe(status -> {
                                    switch (status) {
                                        // When the file becomes local, the opening state is set
                                        // and the sample opens on the UI thread. 500 ms later the
                                        // button returns to its local state.
                                        case LOCAL:
                                            mBaseActivity.runOnUiThread(() -> {
                                                setSampleOpeningState();
                                                openSample();
                                            });
                                            new Handler().postDelayed(this::setSampleLocalState, 500);
                                            break;
                                        case REMOTE:
                                            setReadyToDownloadState();
                                            break;
                                        // While downloading, a second subscription follows the
                                        // progress. Values of 5 or less show an indeterminate bar
                                        // and larger values a determinate one. A download error
                                        // resets the button through handleSampleDownloadError.
                                        case DOWNLOADING:
                                            setDownloadingState();
                                            disposableObservables.add(
                                                    mShelfManager.samples.observeDownload(mProductId)
                                                            .subscribe(progress -> {
                                                                downloadProgressIndeterminate.set(progress <= 5);
                                                                downloadProgressValue.set(progress);
                                                            }, this::handleSampleDownloadError));
                                            break;
                                    }
                                })
                );
            }
        } else {
            // Without samples, the button and its progress bar are hidden and the button is
            // disabled.
            downloadVisibility.set(View.GONE);
            downloadProgressVisibility.set(View.GONE);
            downloadEnabled.set(false);
        }
        loadingVisibility.set(View.GONE);

        // The preorder notice appears only with a premiere label, which is inserted into an HTML
        // string resource and parsed.
        preorderVisibility.set(mProduct.getPremiereLabel() != null ? View.VISIBLE : View.GONE);
        if(mProduct.getPremiereLabel() != null) preorderText.set(Html.fromHtml(mBaseActivity.getString(R.string.preorder, mProduct.getPremiereLabel())));

        // Loading is over, so the availability progress is replaced by the buy buttons.
        productInLibraryVisibility.set(View.GONE);
        productAvailabiltyProgressVisibility.set(View.GONE);
        productBuyVisibility.set(View.VISIBLE);
        // The product view is reported with the prices as they stand after the pricing step above.
        Bundle product = getProductBundle(mProduct, price.get(), oldPrice.get());
        mAnalyticsManager.trackProductView(product);
    }

    /**
     * Joins the author names with ", " and makes each non-null name an underlined link that opens
     * a product list for that author. Offsets advance by each name's length, plus 2 for the
     * separator except after the last name. For "Ann" and "Bo", the text is "Ann, Bo" with spans
     * [0,3) and [5,7). A null list yields an empty string.
     */
    private SpannableString getAuthorAsSpannableString(List<ProductAuthorDto> authors) {
        if (authors == null) {
            return new SpannableString("");
        }
        SpannableString result = new SpannableString(StringUtils.join(StreamSupport.stream(authors).map(ProductAuthorDto::getName).toArray(), ", "));
        int start = 0;
        for (int i = 0; i < authors.size(); i++) {
            if (authors.get(i).getName() != null) {
                final int mAuthor = i;
                // i is copied into a final local, so each span's click looks up its own author.
                final ClickableSpan authorSpan = new ClickableSpan() {
                    public void onClick(View widget) {
                        ProductAuthorDto author = authors.get(mAuthor);
                        // The list is opened with code 5, the author's name as its title and the
                        // author's id.
                        mNavigationController.startActivityWithExtras(ProductListActivity.class, false,
                                ProductListActivity.createExtras(
                                        5,
                                        author.getName(),
                                        author.getId(), null, null, null));
                    }
                };
                result.setSpan(authorSpan, start, start + authors.get(i).getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.setSpan(new UnderlineSpan(), start, start + authors.get(i).getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start += authors.get(i).getName().length();
                if (i != authors.size() - 1) {
                    start += 2;
                }
            }
        }

        return result;
    }

    /**
     * Builds the detail rows as label/value pairs. The list order follows the checks below, and a
     * row whose data is missing is left out. Link values are SpannableStrings with click and
     * underline spans; the rest are plain strings. While building the duration row it also sets
     * durationVisibility and durationTime.
     */
    private List<Pair<String, Object>> createInfo(ProductDetailsDto mProduct) {
        List<Pair<String, Object>> result = new ArrayList<>();

        // The whole publisher name is one link, which opens a product list with code 7 and the
        // publisher id.
        if (mProduct.getCompany() != null) {
            SpannableString publisherValue = new SpannableString(mProduct.getCompany().getLabel());
            final ClickableSpan publisherSpan = new ClickableSpan() {
                public void onClick(View widget) {
                    NamedEntityDto publisher = mProduct.getCompany();
                    mNavigationController.startActivityWithExtras(ProductListActivity.class, false,
                            ProductListActivity.createExtras(
                                    7,
                                    publisher.getLabel(),
                                    publisher.getId(), null, null, null));
                }
            };
            publisherValue.setSpan(publisherSpan, 0, publisherValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            publisherValue.setSpan(new UnderlineSpan(), 0, publisherValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__publisher), publisherValue));
        }


        // Author offsets follow the same scheme as getAuthorAsSpannableString. Here the first
        // author's link passes 5 to createExtras and later authors pass 6.
        final List<ProductAuthorDto> authors = mProduct.getAuthors(AuthorRoleDto.autor);
        if (authors.size() > 0) {
            SpannableString authorValue = new SpannableString(StringUtils.join(
                    StreamSupport.stream(authors).map(ProductAuthorDto::getName).toArray(), ", "));
            int start = 0;
            for (int i = 0; i < authors.size(); i++) {
                if (authors.get(i).getName() != null) {
                    final int mAuthor = i;
                    final ClickableSpan authorSpan = new ClickableSpan() {
                        public void onClick(View widget) {
                            ProductAuthorDto author = authors.get(mAuthor);
                            mNavigationController.startActivityWithExtras(ProductListActivity.class, false,
                                    mAuthor == 0 ? ProductListActivity.createExtras(
                                            5,
                                            author.getName(),
                                            author.getId(), null, null, null) : ProductListActivity.createExtras(
                                            6,
                                            author.getName(),
                                            author.getId(), null, null, null));
                        }
                    };
                    authorValue.setSpan(authorSpan, start, start + authors.get(i).getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    authorValue.setSpan(new UnderlineSpan(), start, start + authors.get(i).getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start += authors.get(i).getName().length();
                    if (i != authors.size() - 1) {
                        start += 2;
                    }

                }
            }
            result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__author), authorValue));
        }

        // Translators get the same clickable list, and each link passes 6.
        final List<ProductAuthorDto> translators = mProduct.getAuthors(AuthorRoleDto.tlumacz);
        if (translators.size() > 0) {
            SpannableString authorValue = new SpannableString(StringUtils.join(
                    StreamSupport.stream(translators).map(ProductAuthorDto::getName).toArray(), ", "));
            int start = 0;
            for (int i = 0; i < translators.size(); i++) {
                if (translators.get(i).getName() != null) {
                    final int mAuthor = i;
                    final ClickableSpan authorSpan = new ClickableSpan() {
                        public void onClick(View widget) {
                            ProductAuthorDto author = translators.get(mAuthor);
                            mNavigationController.startActivityWithExtras(ProductListActivity.class, false,
                                    ProductListActivity.createExtras(
                                            6,
                                            author.getName(),
                                            author.getId(),

                                            null, null, null));
                        }
                    };
                    authorValue.setSpan(authorSpan, start, start + translators.get(i).getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    authorValue.setSpan(new UnderlineSpan(), start, start + translators.get(i).getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start += translators.get(i).getName().length();
                    if (i != translators.size() - 1) {
                        start += 2;
                    }

                }
            }
            result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__translator), authorValue));
        }

        // Each narrator is spanned and linked with 6, using the same offset scheme.
        final List<ProductAuthorDto> lectors = mProduct.getAuthors(AuthorRoleDto.lektor);
        if (lectors.size() > 0) {
            SpannableString authorValue = new SpannableString(StringUtils.join(
                    StreamSupport.stream(mProduct.getAuthors(AuthorRoleDto.lektor)).map(ProductAuthorDto::getName).toArray(), ", "));
            int start = 0;
            for (int i = 0; i < lectors.size(); i++) {
                final int mAuthor = i;
                final ClickableSpan authorSpan = new ClickableSpan() {
                    public void onClick(View widget) {
                        ProductAuthorDto lector = lectors.get(mAuthor);

                        mNavigationController.startActivityWithExtras(ProductListActivity.class, false,
                                ProductListActivity.createExtras(
                                        6,
                                        lector.getName(),
                                        lector.getId(),

                                        null, null, null));
                    }
                };
                authorValue.setSpan(authorSpan, start, start + lectors.get(i).getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                authorValue.setSpan(new UnderlineSpan(), start, start + lectors.get(i).getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start += lectors.get(i).getName().length();
                if (i != lectors.size() - 1) {
                    start += 2;
                }

            }
            result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__lector), authorValue));
        }

        // The category uses the same parent-then-child fallback on the first node as the analytics
        // bundle.
        if (!mProduct.getNodes().isEmpty()) {
            NamedEntityDto category = mProduct.getNodes().get(0).getParentNode() != null ? mProduct.getNodes().get(0).getParentNode() : mProduct.getNodes().get(0).getChildNode();
            if (category != null) {
                SpannableString categoryValue = new SpannableString(category.getLabel());
                final ClickableSpan categorySpan = new ClickableSpan() {
                    public void onClick(View widget) {
                        mNavigationController.startActivityWithExtras(ProductListActivity.class, false,
                                ProductListActivity.createExtras(
                                        0,
                                        category.getLabel(),
                                        category.getId(), null, null, null));
                    }
                };
                categoryValue.setSpan(categorySpan, 0, categoryValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                categoryValue.setSpan(new UnderlineSpan(), 0, categoryValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__category), categoryValue));
            }
        }

        if (mProduct.getIssueLabel() != null) {
            result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__issue_label), mProduct.getIssueLabel()));
        }
        if (mProduct.getReleaseDate() != null) {
            result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__issue_release_date), mProduct.getReleaseDate()));
        }
        // Locale.ENGLISH keeps the year in ASCII digits whatever the device locale. A place
        // "Warszawa" and year 2019 give "Warszawa 2019".
        if (mProduct.getPublishingPlace() != null) {
            result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__publish_place_and_year), String.format(Locale.ENGLISH, "%s %d", mProduct.getPublishingPlace(), mProduct.getPublishingYear())));
        }
        // Seconds are split into whole hours and leftover minutes, and the remaining seconds are
        // dropped. 5430 gives 1 hour and 30 minutes, 3600 gives only the hour part, and 1800 gives
        // only the minute part, whose leading space the trim removes. A zero or negative duration
        // hides the duration line and adds no row.
        if (mProduct.getDurationSeconds() != null) {
            int duration = mProduct.getDurationSeconds();
            String durationString = "";
            if (duration > 0) {
                durationVisibility.set(View.VISIBLE);
                int hours = duration / 3600;
                int minutes = (duration % 3600) / 60;
                if (hours > 0) {
                    durationString += String.format("%d godz.", hours);
                }
                if (minutes > 0) {
                    durationString += String.format(" %d min.", minutes);
                }
                durationString = durationString.trim();
                result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__publication_duration), durationString));
                durationTime.set(String.format(mBaseActivity.getString(R.string.product_info__publication_duration), durationString));
            } else {
                durationVisibility.set(View.GONE);
                durationTime.set("");
            }


        }
        // Format names are upper-cased, MOBI is left out and the rest are sorted alphabetically,
        // so pdf, mobi and epub give "EPUB, PDF". If only MOBI is present, no row is added.
        if (mProduct.getDownloadFileStatistics() != null) {
            List<String> formatList = new ArrayList<>();
            for (ProductFileFormatDto format : mProduct.getDownloadFileStatistics().getFormats()) {
                if (!format.getFormat().toUpperCase().equals(SimpleProduct.Format.MOBI.name()))
                    formatList.add(format.getFormat().toUpperCase());
            }
            if (formatList.size() > 0) {
                Collections.sort(formatList);
                result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__publication_format), StringUtils.join(formatList, ", ")));
            }

        }

        // Only the first publication type and the first language are shown.
        if (mProduct.getPublicationTypes() != null && !mProduct.getPublicationTypes().isEmpty())
            result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__publication_type), mProduct.getPublicationTypes().get(0).getLabel()));
        if (mProduct.getSeries() != null) {
            result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__serie), mProduct.getSeries().getLabel()));
        }
        if (mProduct.getPublicationLanguages() != null && !mProduct.getPublicationLanguages().isEmpty())
            result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__language), mProduct.getPublicationLanguages().get(0).getLabel()));
        if (mProduct.getOriginalTitle() != null && !mProduct.getOriginalTitle().isEmpty())
            result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__original_title), mProduct.getOriginalTitle()));
        if (mProduct.getOriginalPublicationLanguages() != null && !mProduct.getOriginalPublicationLanguages().isEmpty())
            result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__original_language), mProduct.getOriginalPublicationLanguages().get(0)));

        // An e-magazine's code is labelled ISSN. Every other section, including audio magazines,
        // gets the ISBN label.
        if (mProduct.getProductCode() != null)
            if (mProduct.getSection().equals(ProductTileDto.Section.EMAGAZINE)) {
                result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__issn), mProduct.getProductCode()));
            } else {
                result.add(Pair.create(mBaseActivity.getString(R.string.product_details__info__isbn), mProduct.getProductCode()));
            }
        return result;
    }

    /**
     * Shows the full description when it is expanded or when no teaser exists, and the teaser
     * otherwise.
     */
    private void setDescription() {
        description.set(descriptionExpanded || (mTeaser == null) ? mDescription : mTeaser);
    }

    /**
     * Ready-to-download state. Audio sections get the audiobook sample label and the others the
     * read label. Progress is hidden and reset to 0 and indeterminate for the next download.
     */
    private void setReadyToDownloadState() {
        download.set(mProduct.getSection().equals(ProductTileDto.Section.AUDIOBOOK) || mProduct.getSection().equals(ProductTileDto.Section.AUDIOMAGAZINE) ? R.string.product_details__read_sample_audiobook : R.string.product_details__read_sample);
        downloadDrawable.set(R.drawable.ic_file_download_black_24dp);
        downloadEnabled.set(true);
        downloadProgressVisibility.set(View.GONE);
        downloadProgressValue.set(0);
        downloadProgressIndeterminate.set(true);
    }

    /**
     * Disabling the button during the download blocks repeat taps while the progress bar is
     * visible.
     */
    private void setDownloadingState() {
        download.set(R.string.product_details__downloading);
        downloadDrawable.set(R.drawable.ic_file_download_black_24dp);
        downloadEnabled.set(false);
        downloadProgressVisibility.set(View.VISIBLE);
    }

    /**
     * Shown briefly while the sample opens; handleProductDetails restores the local state 500 ms
     * later.
     */
    private void setSampleOpeningState() {
        download.set(R.string.product_details__opening);
        downloadEnabled.set(false);
        downloadDrawable.set(R.drawable.ic_local_library_black_24dp);
    }

    /**
     * Local sample state. Audio sections get a play icon and the others a reading icon, and the
     * button is enabled again.
     */
    private void setSampleLocalState() {
        boolean audio = mProduct.getSection().equals(ProductTileDto.Section.AUDIOBOOK) || mProduct.getSection().equals(ProductTileDto.Section.AUDIOMAGAZINE);
        download.set(audio ? R.string.product_details__read_sample_audiobook : R.string.product_details__read_sample);
        downloadDrawable.set(audio ? R.drawable.ic_play_circle_24 : R.drawable.ic_local_library_black_24dp);
        downloadEnabled.set(true);
        downloadProgressVisibility.set(View.GONE);
    }

    /**
     * Asks the shelf manager's sample store whether this product's sample is being downloaded.
     * onDownloadSampleClick uses it to ignore taps.
     */
    private boolean isSampleDownloading() {
        return mShelfManager.samples.isDownloading(mProductId);
    }

    /**
     * Asks the sample store whether this product's sample file is already on the device.
     */
    private boolean isSampleLocal() {
        return mShelfManager.samples.isDownloaded(mProductId);
    }

    /**
     * Each tap flips between the teaser and the full description.
     */
    public void onTeaserExpandClick(View view) {
        descriptionExpanded = !descriptionExpanded;
        setDescription();
    }

    /**
     * Opens a single-choice list of the product's mutations. It reads mProduct.getMutations()
     * before its checks, so it expects a loaded product with a mutations object, which is the case
     * in which the city picker is shown. It returns early if a picker is already showing or if
     * there are no mutations.
     */
    public void onSelectCityClick(View view) {
        List<NamedEntityDto> mutations = mProduct.getMutations().getAvailableMutations();
        if (mCitySelectDialog != null && mCitySelectDialog.isShowing()) return;
        if (mutations == null || mutations.isEmpty()) return;

        DialogListBinding itemListDialogBinding = DialogListBinding.inflate(LayoutInflater.from(mBaseActivity));
        // The adapter shows each mutation's label, keys the items by id and routes a tap to
        // onMutationSelect.
        final SingleChoiceListAdapter adapter = new SingleChoiceListAdapter<>(
                mBaseActivity,
                mutations,
                NamedEntityDto::getLabel,
                NamedEntityDto::getId,
                null,
                this::onMutationSelect
        );
        itemListDialogBinding.listview.setAdapter(adapter);
        itemListDialogBinding.listview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Scroll to item after this list has been laid out
                Integer idx = adapter.getSelectedPosition();
                // A null selected position means nothing is selected, so the list stays at its
                // top.
                if (idx != null) itemListDialogBinding.listview.smoothScrollToPositionFromTop(idx, 0, 0);
                itemListDialogBinding.listview.removeOnLayoutChangeListener(this); // One-shot
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity, R.style.DialogTheme);
        builder.setTitle(R.string.product_details__select_city);
        builder.setView(itemListDialogBinding.getRoot());
        // The only button dismisses the dialog without making a selection.
        builder.setPositiveButton(R.string.all_alert_cancel, null);
        // The shown dialog is kept so that onMutationSelect and repeat taps can find it.
        mCitySelectDialog = builder.show();
    }

    /**
     * Dismisses the picker, stores the chosen id as a string for later purchase calls and shows
     * the chosen label in place of the prompt.
     */
    public void onMutationSelect(NamedEntityDto mutation) {
        if (mCitySelectDialog != null && mCitySelectDialog.isShowing()) mCitySelectDialog.dismiss();
        mCitySelectDialog = null;
        selectedMutation = String.valueOf(mutation.getId());
        selectedCity.set(mutation.getLabel());
    }

    /**
     * Opens the purchase confirmation with the cart id and the cart's total price.
     */
    private void openBuyConfirmationActivity(String cartId, CartDetailsDto cartDetails) {
        float total = cartDetails.getTotalPrice();
        mNavigationController.startActivityWithExtras(BuyConfirmationActivity.class, false,
                BuyConfirmationActivity.createSmallCartExtras(
                        cartId, 0, total));
    }

    /**
     * Adds the item with a null cart id, then loads the details of the cart named in the add
     * response and pairs that cart id with those details. A failure in either step fails the
     * result.
     */
    private Single<Pair<String, CartDetailsDto>> runQuickBuyPayment(int item_id, String mutation) {
        return mPaymentsController
                .addItemToCart(null, item_id, mutation)
                .flatMap(item -> {
                    String cartId = item.getCartId();
                    return mCartController
                            .getCartDetails(item.getCartId())
                            .flatMap(cartData -> Single.just(new Pair<>(cartId, cartData)));
                });
    }

    /**
     * Success opens the confirmation screen, and failures go through the add-to-cart error
     * handling.
     */
    private void runQuickBuy() {
        disposableObservables.add(runQuickBuyPayment(mProductId, selectedMutation).subscribe(
                (cardData) -> openBuyConfirmationActivity(cardData.first, cardData.second),
                error -> handleAddToCartError(error)
        ));

    }

    /**
     * Logs the choice, then, for a logged-in user, refreshes the tokens and reads the one-click
     * card status. Only ACTIVE goes on to quick buy. NOT_CONFIGURED, REGISTER_ERROR and any other
     * status show a dialog with a matching message. Request failures use the add-to-cart error
     * handling, and a logged-out user gets the login prompt.
     */
    public void onQuickBuyClick(View view) {
        mAnalyticsManager.trackEvent("SHOP_CHOOSE", new AnalyticsManager.FirebaseParams()
                .addStringParam("TITLE", (title.get() + AnalyticsManager.SEPARATOR + mProductId)));
        if (mUserManager.getLatestUserLoggedIn()) {
            disposableObservables.add(
                    mSessionManager.refreshAppTokens()
                            .flatMap(none -> {
                                return mApiManager.getOneClickStatus();
                            })
                            .subscribe(oneclickCard -> {
                                switch (oneclickCard.getStatus()) {
                                    case ACTIVE:
                                        runQuickBuy();
                                        break;
                                    case NOT_CONFIGURED:
                                        new AlertDialog.Builder(mBaseActivity)
                                                .setTitle(R.string.purchase_card__status_failed)
                                                .setMessage(R.string.purchase_card__status_not_configured_message)
                                                .setPositiveButton(R.string.all_alert_close, null)
                                                .setOnDismissListener(dialog -> {

                                                })
                                                .show();
                                        break;
                                    case REGISTER_ERROR:
                                        new AlertDialog.Builder(mBaseActivity)
                                                .setTitle(R.string.purchase_card__status_failed)
                                                .setMessage(R.string.quick_purchase__status_register_error)
                                                .setPositiveButton(R.string.all_alert_close, null)
                                                .setOnDismissListener(dialog -> {

                                                })
                                                .show();
                                        break;
                                    default:
                                        new AlertDialog.Builder(mBaseActivity)
                                                .setTitle(R.string.purchase_card__status_failed)
                                                .setMessage(R.string.purchase_card__status_failed_message)
                                                .setPositiveButton(R.string.all_alert_close, null)
                                                .setOnDismissListener(dialog -> {

                                                })
                                                .show();
                                        break;
                                }
                            }, this::handleAddToCartError));
        } else {
            displayNotLoggedUserDialog();
        }
    }

    /**
     * For a logged-in user, the buy buttons give way to progress, the tokens are refreshed and a
     * free purchase is requested with the selected mutation. An empty order confirmation path
     * shows an unknown-status dialog whose dismissal restarts the main screen with a cleared task.
     * Otherwise a success dialog offers a shortcut to the library.
     */
    public void onFreeBuyClick(View view) {
        mAnalyticsManager.trackEvent("SHOP_CHOOSE", new AnalyticsManager.FirebaseParams()
                .addStringParam("TITLE", (title.get() + AnalyticsManager.SEPARATOR + mProductId)));
        if (mUserManager.getLatestUserLoggedIn()) {
            switch (mProduct.getSection()) {
                case EMAGAZINE:
                case AUDIOMAGAZINE:
                    break;
                case AUDIOBOOK:
                case EBOOK:
                case MINIBOOK:
                default:
                    //do nothing
                    break;
            }
            // The buy buttons stay hidden until the response arrives. Both the success and the
            // error paths bring them back.
            this.productBuyVisibility.set(View.GONE);
            this.productAvailabiltyProgressVisibility.set(View.VISIBLE);

            disposableObservables.add(mSessionManager.refreshAppTokens()
                    .flatMap(even -> mPaymentsController.freePurchaseProduct(mProductId, selectedMutation))
                    .subscribe(status -> {
                        this.productAvailabiltyProgressVisibility.set(View.GONE);
                        this.productBuyVisibility.set(View.VISIBLE);
                        if (TextUtils.isEmptyString(status.getOrderConfirmationPath()))
                            new AlertDialog.Builder(mBaseActivity)
                                    .setTitle(R.string.purchase_error__status_unknown_title)
                                    .setMessage(R.string.purchase_error__status_unknown_message)
                                    .setPositiveButton(R.string.all_alert_confirm, null)
                                    .setOnDismissListener(dialog -> {
                                        mNavigationController.startActivityWithClearTask(MainActivity.class);
                                    })
                                    .show();
                        else
                            new AlertDialog.Builder(mBaseActivity)
                                    .setTitle(R.string.purchase__freebuy_success_title)
                                    .setMessage(R.string.purchase__freebuy_success_message)
                                    .setNeutralButton(R.string.purchase__buy_goto_library, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The library shortcut opens the shelf screen matching
                                            // the product's section. Audio magazines and unlisted
                                            // sections open nothing.
                                            switch (mProduct.getSection()) {
                                                case AUDIOBOOK:
                                                    mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false,
                                                            ShelfSectionActivity.createShelfScreenExtras(1));
                                                    break;
                                                case EBOOK:
                                                    mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false,
                                                            ShelfSectionActivity.createShelfScreenExtras(0));
                                                    break;
                                                case EMAGAZINE:
                                                    mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false,
                                                            ShelfSectionActivity.createShelfScreenExtras(2));
                                                    break;
                                                case MINIBOOK:
                                                    mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false,
                                                            ShelfSectionActivity.createShelfScreenExtras(6));
                                                    break;
                                                case AUDIOMAGAZINE:
                                                default:
                                                    break;
                                            }
                                        }
                                    })
                                    .setPositiveButton(R.string.all_alert_close, null)
                                    .setOnDismissListener(dialog -> {
                                    })
                                    .show();

                    }, this::handleFreePurchaseError));
        } else {
            displayNotLoggedUserDialog();
        }

    }

    /**
     * Restores the buy buttons, then picks a message. With no HTTP response it shows the
     * throwable's message. A 401 offers a retry that refreshes the tokens, and a 400 parses the
     * error body and lets handleAddToCartDtoError act on its code. Other codes show the failure
     * text with the status code.
     */
    private void handleFreePurchaseError(Throwable throwable) {
        this.productAvailabiltyProgressVisibility.set(View.GONE);
        this.productBuyVisibility.set(View.VISIBLE);
        Response<?> response = ErrorHandler.getApiResponse(throwable);
        if (response == null) {
            displayGenericErrorDialog(throwable.getMessage());
            return;
        }
        switch (response.code()) {
            case 401: {
                //Session problem Authorize again
                new AlertDialog.Builder(mBaseActivity)
                        .setTitle(R.string.alert_unknown_error__title)
                        .setMessage(R.string.login__login_expired)
                        .setPositiveButton(R.string.all_alert_rerun, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                disposableObservables.add(mSessionManager.refreshAppTokens()
                                        .subscribe(tokenData -> {

                                        }));
                            }
                        })
                        .show();
                break;
            }
            case 400: {
                // The error body is read as JSON into BasicErrorDto with the injected Gson.
                BasicErrorDto errorBody = mGson.fromJson(response.errorBody().charStream(), BasicErrorDto.class);
                if (handleAddToCartDtoError(errorBody)) return;
                break;
            }
            default: {
                displayGenericErrorDialog(String.format(mBaseActivity.getString(R.string.purchase_failed_code), response.code()));
                break;
            }

        }
    }

    /**
     * Wraps the payments controller's add call as an Observable for runAddToCart.
     */
    private Observable<AddToCartSuccessResponseErrorDto> addItemToCart(String cartId, int productId, String mutation) {
        return mPaymentsController
                .addItemToCart(cartId, productId, mutation)
                .toObservable();
    }


    /**
     * Reacts to a server error code and reports whether it did so. A null body or a null message
     * shows the generic error and returns true. ALREADY_IN_CART, ALREADY_IN_LIBRARY, INVALID_ITEM
     * and CART_NOT_AUTHORIZED are handled and return true. MISSING_MUTATION, OTHER, the one-click
     * codes and unknown codes return false without showing anything.
     */
    private boolean handleAddToCartDtoError(BasicErrorDto errorBody) {
        if (errorBody == null) {
            ErrorHandler.displayGenericError(mBaseActivity);
            return true;
        }
        if (errorBody.getErrorMessage() == null) {
            ErrorHandler.displayGenericError(mBaseActivity);
            return true;
        }
        switch (errorBody.getErrorMessage()) {
            // An item already in the cart reveals the cart button and pulses it, instead of
            // showing a dialog.
            case "ALREADY_IN_CART":
                cartVisibility.set(View.VISIBLE);
                animateCartButton();
                break;
            case "ALREADY_IN_LIBRARY":
                new AlertDialog.Builder(mBaseActivity)
                        .setTitle(R.string.alert_unknown_error__warning)
                        .setMessage(R.string.product_already_in_library)
                        .setPositiveButton(R.string.all_alert_close, null)
                        .show();
                break;
            case "INVALID_ITEM":
                new AlertDialog.Builder(mBaseActivity)
                        .setTitle(R.string.alert_unknown_error__warning)
                        .setMessage(R.string.product_not_available)
                        .setPositiveButton(R.string.all_alert_close, null)
                        .show();
                break;
            case "CART_NOT_AUTHORIZED":
                new AlertDialog.Builder(mBaseActivity)
                        .setTitle(R.string.alert_unknown_error__warning)
                        .setMessage(R.string.cart_requiers_login)
                        .setPositiveButton(R.string.all_alert_close, null)
                        .show();
                break;
            case "MISSING_MUTATION": {
                return false;
            }
            case "OTHER":
                //do nothing
                return false;
            case "ONECLICK_CARD_NOT_AVAILABLE":
                return false;
            case "ONECLICK_PAYMENT_NOT_AVAILABLE_FOR_PRODUCT":
                return false;
            default:
                return false;
        }
        return true;
    }

    /**
     * Error routing for cart and one-click requests. With no HTTP response the error goes to the
     * generic handler. A 401 offers a token refresh, a 404 reports the cart as unavailable, and a
     * 400 is dispatched by its error code. Other codes show the generic dialog.
     */
    private void handleAddToCartError(Throwable throwable) {
        Response<?> response = ErrorHandler.getApiResponse(throwable);
        if (response == null) {
            handleErrorAsGeneric(throwable);
            return;
        }
        switch (response.code()) {

            case 401: {
                //Session problem Authorize again
                new AlertDialog.Builder(mBaseActivity)
                        .setTitle(R.string.alert_unknown_error__title)
                        .setMessage(R.string.login__login_expired)
                        .setPositiveButton(R.string.all_alert_rerun, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                disposableObservables.add(mSessionManager.refreshAppTokens()
                                        .subscribe(tokenData -> {

                                        }));
                            }
                        })
                        .show();
                break;
            }
            case 404: {
                new AlertDialog.Builder(mBaseActivity).setTitle(R.string.alert_unknown_error__warning)
                        .setMessage(R.string.product_cart_not_available)
                        .setPositiveButton(R.string.all_alert_close, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closing the 404 dialog clears the stored cart id.
                                mUserManager.saveCartId(null);
                            }
                        }).show();

                break;
            }
            case 400: {
                BasicErrorDto errorBody = mGson.fromJson(response.errorBody().charStream(), BasicErrorDto.class);
                if (handleAddToCartDtoError(errorBody)) return;
                break;
            }
            default: {
                displayGenericErrorDialog();
                break;
            }

        }
    }

    /**
     * On success it stores the cart id from the response, shows the cart button and the in-cart
     * marker, pushes true into the controller's has-items subject and animates the button. On
     * failure the buy buttons come back before the error is routed, so the screen does not stay in
     * its progress state.
     */
    private void runAddToCart(String cartId, int item_id, String mutation) {
        disposableObservables.add(
                addItemToCart(cartId, item_id, mutation)
                        .subscribe(
                                (cartData) -> {
                                    mUserManager.saveCartId(cartData.getCartId());
                                    this.productAvailabiltyProgressVisibility.set(View.GONE);
                                    cartVisibility.set(View.VISIBLE);
                                    productBuyVisibility.set(View.VISIBLE);
                                    productInCartVisibility.set(View.VISIBLE);
                                    mCartController.getHasItems().onNext(true);
                                    runCartButtonAnimation();
                                },
                                throwable -> {
                                    this.productAvailabiltyProgressVisibility.set(View.GONE);
                                    productBuyVisibility.set(View.VISIBLE);

                                    handleAddToCartError(throwable);
                                }));

    }

    /**
     * Opens the shelf for the product's section and logs the section opened. Audio sections use
     * shelf 1, ebook and minibook use shelf 0, and e-magazines do nothing. A logged-out user gets
     * no response.
     */
    public void onGotoMyShelfClick(View view) {
        if (mUserManager.getLatestUserLoggedIn()) {
            switch (mProduct.getSection()) {
                case AUDIOBOOK:
                case AUDIOMAGAZINE:
                    mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moje Audiobooki"));
                    mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(1));
                    break;
                case EBOOK:
                case MINIBOOK:
                    mAnalyticsManager.trackEvent("SECTION_OPEN", new AnalyticsManager.FirebaseParams().addStringParam("SECTION", "Moje Ebooki"));
                    mNavigationController.startActivityWithExtras(ShelfSectionActivity.class, false, ShelfSectionActivity.createShelfScreenExtras(0));
                    break;
                case EMAGAZINE:
                    break;
            }
        }
    }

    /**
     * The add-to-cart event is logged before the login check, so it is also recorded for taps by a
     * logged-out user. A logged-in tap swaps the buy buttons for progress and adds the product,
     * with the selected mutation, to the stored cart.
     */
    public void onAddToCartClick(View view) {
        mAnalyticsManager.trackAddToCart(getProductBundle(mProduct, price.get(), oldPrice.get()));
        if (mUserManager.getLatestUserLoggedIn()) {
            this.productBuyVisibility.set(View.GONE);
            this.productAvailabiltyProgressVisibility.set(View.VISIBLE);
            runAddToCart(mUserManager.getCartId(), mProductId, selectedMutation);
        } else {
            displayNotLoggedUserDialog();
        }
    }

    /**
     * Asks whether to add the product again. Confirming repeats runAddToCart with the stored cart
     * id and mutation. Any dismissal hides the progress and restores the cart and buy buttons.
     */
    private void showAlreadyInCartDialog() {
        new AlertDialog.Builder(mBaseActivity)
                .setTitle(R.string.purchase__alreadyInCart_title)
                .setMessage(R.string.purchase__alreadyInCart_message)
                .setPositiveButton(R.string.purchase__alreadyInCart_confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        runAddToCart(mUserManager.getCartId(), mProductId, selectedMutation);
                    }
                })
                .setNegativeButton(R.string.purchase__alreadyInCart_cancel, null)
                .setOnDismissListener(dialog -> {
                    productAvailabiltyProgressVisibility.set(View.GONE);
                    cartVisibility.set(View.VISIBLE);
                    productBuyVisibility.set(View.VISIBLE);
                })
                .show();
    }

    /**
     * Starts the cart button at 120% size and eases it back to normal over 900 ms with a strongly
     * decelerating curve, which reads as a pulse.
     */
    private void animateCartButton() {
        ExtendedFloatingActionButton btnShowCart = mBinding.btnShowCart;

        btnShowCart.setScaleX(1.2f);
        btnShowCart.setScaleY(1.2f);

        btnShowCart.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(new DecelerateInterpolator(3.0f))
                .setDuration(900)
                .start();
    }

    /**
     * Pulses the cart button, extends it, and shrinks it 3000 ms after the extension completes.
     */
    private void runCartButtonAnimation() {
        animateCartButton();
        mBinding.btnShowCart.extend(new ExtendedFloatingActionButton.OnChangedCallback() {
            @Override
            public void onExtended(ExtendedFloatingActionButton extendedFab) {
                super.onExtended(extendedFab);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.btnShowCart.shrink();
                    }
                }, 3000);
            }
        });
    }

    /**
     * Logs the sample opening with the title and product id, then lets the shelf manager open the
     * sample.
     */
    private void openSample() {
        mAnalyticsManager.trackEvent("DEMO_OPEN", new AnalyticsManager.FirebaseParams()
                .addStringParam("TITLE", (title.get() + AnalyticsManager.SEPARATOR + mProductId)));
        mShelfManager.openSample(mProduct, mNavigationController);
    }

    /**
     * Ignores taps during a download and opens a local sample directly. Otherwise it logs the
     * download and picks a format from the samples. With both EPUB and PDF the user chooses from a
     * dialog offering 2 then 1; EPUB alone passes 2, PDF alone passes 1, and neither passes null.
     */
    public void onDownloadSampleClick(View view) {
        if (isSampleDownloading()) {
            return;
        }
        if (isSampleLocal()) {
            openSample();
            return;
        }
        mAnalyticsManager.trackEvent("DEMO_DOWNLOAD", new AnalyticsManager.FirebaseParams()
                .addStringParam("TITLE", (title.get() + AnalyticsManager.SEPARATOR + mProductId)));
        boolean hasEpubSample = false;
        boolean hasPdfSample = false;
        for (ProductSampleDto productSampleDto : mProduct.getSamples()) {
            // Format names are compared with the enum names case-insensitively, so "epub" and
            // "EPUB" both match.
            if (productSampleDto.getFormat().equalsIgnoreCase(SimpleProduct.Format.EPUB.toString())) {
                hasEpubSample = true;
            }
            if (productSampleDto.getFormat().equalsIgnoreCase(SimpleProduct.Format.PDF.toString())) {
                hasPdfSample = true;
            }
        }
        if (hasEpubSample && hasPdfSample) {
            List<Integer> formats = new ArrayList<>();
            formats.add(2);
            formats.add(1);
            DialogUtils.getEbookFileFormatDialog(mBaseActivity, this::openSettingsOrDownloadSample, formats).show();
        } else if (hasEpubSample) {
            openSettingsOrDownloadSample(2);
        } else if (hasPdfSample) {
            openSettingsOrDownloadSample(1);
        } else {
            openSettingsOrDownloadSample(null);
        }
    }

    /**
     * Opens the list for this product's press title, with code 4 and the product title as the
     * heading.
     */
    public void onShowArchiveClick(View view) {
        mNavigationController.startActivityWithExtras(ProductListActivity.class, false, ProductListActivity.createExtras(4, mProduct.getTitle(), mProduct.getPressTitleId(), null, null, null));
    }

    /**
     * Opens the cart screen for the stored cart id.
     */
    public void onCartDetailsClick(View view) {
        mNavigationController.startActivityWithExtras(CartSectionActivity.class, false, CartSectionActivity.createCartScreenExtras(mUserManager.getCartId()));
    }

    /**
     * Checks the download settings first, passing whether the product is an audiobook. A passing
     * check starts the download, and a failing one pushes a message to messageObservable. The
     * dialog returned by the helper replaces settingsDialog, so the same reference is handed to
     * the next check.
     */
    private void openSettingsOrDownloadSample(Integer format) {
        settingsDialog = SettingsCheckHelper.checkDownloadSettings(mSharedData, mBaseActivity, settingsDialog,
                mProduct.getSection() == ProductTileDto.Section.AUDIOBOOK,
                isValid -> {
                    if (isValid) {
                        startDownloadSample(format);
                    } else {
                        messageObservable.onNext(mBaseActivity.getString(R.string.alert_download_by_telephony_disabled));
                    }
                });
    }

    /**
     * Sets the downloading state and starts the download, ignoring the items it emits. The button
     * leaves that state through the file status subscription made in handleProductDetails.
     */
    private void startDownloadSample(@Nullable Integer format) {
        setDownloadingState();
        disposableObservables.add(
                mShelfManager.samples.download(mProduct, format)
                        .ignoreElements()
                        .subscribe(() -> {
                        }, error -> {
                        })
        );
    }

    /**
     * Resets the button so the user can retry, then shows a download error alert unless
     * handleNonApiError has already dealt with the error.
     */
    private void handleSampleDownloadError(Throwable error) {
        setReadyToDownloadState();
        if (!handleNonApiError(error)) {
            ErrorHandler.getErrorAlertDialogBuilder(mBaseActivity, R.string.alert_download_error)
                    .show();
        }
    }

    /**
     * Toggles the detail rows and flips the arrow icon and the label with them.
     */
    public void onShowDetailsClick(View view) {
        if (this.moreDetailsVisibility.get() == View.GONE) {
            this.moreDetailsVisibility.set(View.VISIBLE);

            this.moreDetailsDrawable.set(R.drawable.ic_expand_up_24);
            this.moreDetailsText.set(mBaseActivity.getString(R.string.product_details__hide_detailed_info));
        } else {
            this.moreDetailsVisibility.set(View.GONE);
            this.moreDetailsDrawable.set(R.drawable.ic_expand_more_bluberry_24);
            this.moreDetailsText.set(mBaseActivity.getString(R.string.product_details__show_detailed_info));
        }

    }

    /**
     * Logs the selection under the series section name, then opens details for the tapped product.
     */
    public void onOtherInSeriesClick(SimpleProduct product) {
        mAnalyticsManager.trackSelectItem(mBaseActivity.getString(R.string.product_details__section_series_other_products), ProductTileDto.fromSimpleProduct(product).getProductBundle());
        mNavigationController.showProductDetailsActivity(ProductTileDto.fromSimpleProduct(product), true);
    }

    /**
     * Logs the selection under the same-author section name, then opens details for the tapped
     * product.
     */
    public void onOtherThisAuthorClick(SimpleProduct product) {
        mAnalyticsManager.trackSelectItem(mBaseActivity.getString(R.string.product_details__section_author_other_products), ProductTileDto.fromSimpleProduct(product).getProductBundle());
        mNavigationController.showProductDetailsActivity(ProductTileDto.fromSimpleProduct(product), true);
    }

    /**
     * Logs the selection under the related section name, then opens details for the tapped
     * product.
     */
    public void onSimilarProductsClick(SimpleProduct product) {
        mAnalyticsManager.trackSelectItem(mBaseActivity.getString(R.string.product_details__section_related), ProductTileDto.fromSimpleProduct(product).getProductBundle());
        mNavigationController.showProductDetailsActivity(ProductTileDto.fromSimpleProduct(product), true);
    }
    /**
     * Logs the selection under the recently-viewed section name, then opens details for the tapped
     * product.
     */
    public void onRecentProductsClick(SimpleProduct product) {
        mAnalyticsManager.trackSelectItem(mBaseActivity.getString(R.string.product_details__section_recently_viewed), ProductTileDto.fromSimpleProduct(product).getProductBundle());
        mNavigationController.showProductDetailsActivity(ProductTileDto.fromSimpleProduct(product), true);
    }



    /**
     * The related list has one page. Page 1 gets the cached similar products if the product has
     * loaded, or else a Single that waits until handleProductDetails supplies them. Later pages
     * get an empty list.
     */
    public Single<Pair<Pagination, List<SimpleProduct>>> requestMoreRelated(int page) {
        Single<List<SimpleProduct>> loader = page > 1 ? Single.just(new ArrayList<>())
                : mProduct != null ? Single.just(mSimilarProducts) : Single.create(emitter -> relatedProductWaiting = emitter);
        return loader
                .map(Pagination::addPaginationInfo)
                .doOnSubscribe(disposableObservables::add);
    }

    /**
     * Only page 1 asks the server, and later pages are empty. The loader is also subscribed here
     * to decide visibility: the same-author section shows only when more than one product comes
     * back, so a list of one leaves it hidden.
     */
    public Single<Pair<Pagination, List<SimpleProduct>>> requestMoreByAuthor(int page) {
        Single<List<SimpleProduct>> loader = page > 1 ? Single.just(new ArrayList<>())
                : getAuthorOtherProducts(mProductId);
        loader.subscribe(new SingleObserver<List<SimpleProduct>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<SimpleProduct> simpleProductPageDto) {
                if (simpleProductPageDto.size() > 1)
                    otherAuthorProductsVisibility.set(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                otherAuthorProductsVisibility.set(View.GONE);
            }
        });

        return loader
                .map(Pagination::addPaginationInfo)
                .doOnSubscribe(disposableObservables::add);
    }

    /**
     * Uses the same scheme as requestMoreByAuthor for the series list: one server page, and
     * visibility only for more than one product.
     */
    public Single<Pair<Pagination, List<SimpleProduct>>> requestMoreByProductSeries(int page) {
        Single<List<SimpleProduct>> loader = page > 1 ? Single.just(new ArrayList<>())
                : getSeriesProducts(mProductId);
        loader.subscribe(new SingleObserver<List<SimpleProduct>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<SimpleProduct> simpleProductPageDto) {
                if (simpleProductPageDto.size() > 1)
                    otherSeriesProductsVisibility.set(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                otherSeriesProductsVisibility.set(View.GONE);
            }
        });
        return loader
                .map(Pagination::addPaginationInfo)
                .doOnSubscribe(disposableObservables::add);

    }

    /**
     * Page 1 converts the recent tiles into SimpleProduct items and hides the section when there
     * are none or when the setting for recents on the product screen is off. Later pages are
     * empty.
     */
    public Single<Pair<Pagination, List<SimpleProduct>>> requestRecentlyViewed(int page) {
        Single<List<SimpleProduct>> loader;
        if (page > 1) {
            loader = Single.just(new ArrayList<>());
        } else {
            List<ProductTileDto> items = mCatalogManager.getRecentItems();
            List<SimpleProduct> products = new ArrayList<>();
            for (ProductTileDto product : items) {
                products.add(SimpleProduct.fromProductTileDto(product));
            }
            loader = Single.just(products);
            if (products.isEmpty() || !mSharedData.settings().getShowRecentInProduct()) {
                recentlyViewedVisibility.set(View.GONE);
            } else {
                recentlyViewedVisibility.set(View.VISIBLE);
            }
        }
        return loader
                .map(Pagination::addPaginationInfo)
                .doOnSubscribe(disposableObservables::add);
    }

    /**
     * Both requests run under one zip, so the result needs both responses, and either failure
     * fails the whole.
     */
    Single<Pair<ProductDetailsDto, ProductPurchaseOptionsDto>> getProductAndPricing(int productId) {
        return Single.zip(
                mApiManager.getProduct(productId),
                mApiManager.getProductPricing(productId),
                Pair::new);
    }

    /**
     * Converts the similar tiles. Any failure becomes an empty list, so missing similar products
     * do not stop the main load in onStart.
     */
    Single<List<SimpleProduct>> getSimilarProducts(int productId) {
        return mApiManager.getProductSimilars(productId)
                .flatMap(similarProductsDtos -> {
                    List<SimpleProduct> similarProducts = new ArrayList<>();
                    for (ProductTileDto productTileDto : similarProductsDtos) {
                        similarProducts.add(SimpleProduct.fromProductTileDto(productTileDto));
                    }
                    return Single.just(similarProducts);
                })
                .onErrorResumeNext(throwable -> Single.just(new ArrayList<>()));
    }

    /**
     * Converts the series tiles, skipping the loop for an empty list. A failure becomes an empty
     * list.
     */
    Single<List<SimpleProduct>> getSeriesProducts(int productId) {
        return mApiManager.getSeriesOtherProducts(productId)
                .flatMap(seriesProductsDto -> {
                    List<SimpleProduct> seriesProducts = new ArrayList<>();
                    if (!seriesProductsDto.getProducts().isEmpty()) {
                        for (ProductTileDto seriesProductDto : seriesProductsDto.getProducts()) {
                            seriesProducts.add(SimpleProduct.fromProductTileDto(seriesProductDto));
                        }
                    }
                    return Single.just(seriesProducts);
                })
                .onErrorResumeNext(throwable -> Single.just(new ArrayList<>()));
    }

    /**
     * Converts the same-author tiles the same way. A failure also becomes an empty list.
     */
    Single<List<SimpleProduct>> getAuthorOtherProducts(int productId) {
        return mApiManager.getAutorOtherProducts(productId)
                .flatMap(authorProductsDto -> {
                    List<SimpleProduct> authorOtherProducts = new ArrayList<>();
                    if (!authorProductsDto.getProducts().isEmpty()) {
                        for (ProductTileDto authorProductDto : authorProductsDto.getProducts()) {
                            authorOtherProducts.add(SimpleProduct.fromProductTileDto(authorProductDto));
                        }
                    }
                    return Single.just(authorOtherProducts);
                })
                .onErrorResumeNext(throwable -> Single.just(new ArrayList<>()));
    }

    public ObservableInt getRecentlyViewedVisibility() {
        return recentlyViewedVisibility;
    }

    /**
     * For a logged-in user, the current icon decides between adding and removing. Success flips
     * the icon and shows a snackbar; the one for adding carries an action that opens favorites. A
     * logged-out user gets the login prompt.
     */
    public void onFavoritesClick(View view) {
        if (mUserManager.getLatestUserLoggedIn()) {
            if (favoritesImageId.get() == R.drawable.ic_favorite_border_tomato_24) {
                disposableObservables.add(mClipboardManager.addToFavorites(mProductId)
                        .subscribe(favoritesProductDto -> {
                            favoritesImageId.set(R.drawable.ic_favorite_tomato_24);
                            showSnackBar(R.string.alert_favorite_item_added, true);
                        }, error -> {
                        }));
            } else {
                disposableObservables.add(mClipboardManager.removeFromFavorites(mProductId)
                        .subscribe(favoritesProductDto -> {
                            favoritesImageId.set(R.drawable.ic_favorite_border_tomato_24);
                            showSnackBar(R.string.alert_favorite_item_removed, false);
                        }, error -> {
                        }));
            }
        } else {
            displayNotLoggedUserDialog();
        }
    }

    /**
     * Long snackbar on the main container with the positive background color and white action
     * text. The action, added only when requested, opens the favorites screen.
     */
    private void showSnackBar(@StringRes final int message, boolean withAction) {
        Snackbar snackbar = Snackbar.make(mBinding.mainContainer, mBaseActivity.getString(message), Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(mBaseActivity.getResources().getColor(R.color.positive));
        snackbar.setActionTextColor(mBaseActivity.getResources().getColor(R.color.white));
        if (withAction)
            snackbar.setAction(R.string.action_ulubione, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNavigationController.startActivityWithExtras(ClipboardViewActivity.class, false, null);
                }
            });
        snackbar.show();
    }

    /**
     * Long snackbar that slides in, anchored to the cart button so it appears above it, on a
     * rounded background.
     */
    private void showCartSnackBar(String text) {
        Snackbar snackbar = Snackbar.make(mBinding.btnShowCart, text, Snackbar.LENGTH_LONG)
                .setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
                .setAnchorView(mBinding.btnShowCart);
        snackbar.getView().setBackground(mBaseActivity.getResources().getDrawable(R.drawable.rounded_corners_tomato_snackbar));
        snackbar.show();
    }

    public ObservableInt getFavoritesVisibility() {
        return favoritesVisibility;
    }

    public ObservableInt getFavoritesImageId() {
        return favoritesImageId;
    }

    public ObservableField<String> getDurationTime() {
        return durationTime;
    }

    public ObservableField<String> getBuyButtonTitle() {
        return buyButtonTitle;
    }

}
