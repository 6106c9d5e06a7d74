/*
 * View model for one product tile. It copies a SimpleProduct into data-bound fields for the title,
 * prices, cover, placeholder and subtitle line, and decides which of them are visible. The
 * constructor sets price visibility before setProduct, because the old-price and historical-price
 * visibility read it. It then works out the tile width from the orientation and the product
 * section. Clicks go to an optional listener together with the current product.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.utils.text.TextUtils;

public class ProductViewModel extends BaseViewModel {
    /**
     * Width-per-height multipliers that updateLayoutSize applies to the cover height outside
     * portrait.
     */
    public static final float COVER_RATIO_WH = 0.65f;
    public static final float COVER_RATIO_HW = 1.4f;
    public static final float COVER_RATIO_EPRESS = 0.75f;

    private SimpleProduct mProduct;
    /**
     * The starting value is a dimension resource id, not pixels; the constructor always replaces
     * it through updateLayoutSize.
     */
    private final ObservableInt mLayoutWidth = new ObservableInt(R.dimen.height_cover_shop);
    private final ObservableField<String> coverUrl = new ObservableField<>("");
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableField<String> pubDate = new ObservableField<>("");
    private final ObservableFloat price = new ObservableFloat(0);
    private final ObservableInt oldPriceVisibility = new ObservableInt(View.GONE);
    private final ObservableFloat oldPrice = new ObservableFloat(0);
    private final ObservableFloat minHistoricalPrice = new ObservableFloat(0);
    private final ObservableInt minHistoricalPriceVisibility = new ObservableInt(View.GONE);
    private final ObservableInt priceVisibility = new ObservableInt(View.VISIBLE);
    private final ObservableInt placeHolderResId = new ObservableInt(R.drawable.placeholder_ebooks);
    private final ObservableInt pubdateVisibility = new ObservableInt(View.GONE);
    private final ObservableInt audiobookIconVisibility = new ObservableInt(View.GONE);
    private final OnProductItemClickListener mOnItemClick;

    private final int orientation;
    private final int coverHeight;

    public interface OnProductItemClickListener {
        void onProductClick(final SimpleProduct simpleProduct);
    }

    /**
     * showPrice must be set before setProduct, since old-price visibility is derived from
     * priceVisibility.
     */
    public ProductViewModel(SimpleProduct product, final int orientation, final int coverHeight, final boolean showPrice, final OnProductItemClickListener onItemClickListener) {
        priceVisibility.set(showPrice ? View.VISIBLE : View.GONE);
        setProduct(product);
        this.mOnItemClick = onItemClickListener;
        this.coverHeight = coverHeight;
        this.orientation = orientation;
        updateLayoutSize(product);
    }

    /**
     * In portrait the tile wraps its content. In any other orientation the width follows the cover
     * height, for example 400 px gives 400 for audiobooks, 300 for e-magazines and 260 otherwise.
     * The product's section must be non-null for the switch.
     */
    public void updateLayoutSize(final SimpleProduct product) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mLayoutWidth.set(ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
        }
        switch (product.getSection()) {
            case AUDIOBOOK:
                mLayoutWidth.set(coverHeight);
                break;
            case EMAGAZINE:
                mLayoutWidth.set((int) (coverHeight * COVER_RATIO_EPRESS));
                break;
            default:
                mLayoutWidth.set((int) (coverHeight * COVER_RATIO_WH));
        }
    }

    /**
     * Public so an existing tile can be rebound to another product; every field it touches is set
     * again, so nothing from the previous product remains.
     */
    public void setProduct(final SimpleProduct simpleProduct) {
        mProduct = simpleProduct;

        title.set(simpleProduct.getTitle());
        price.set(simpleProduct.getPromoPrice());
        minHistoricalPrice.set(simpleProduct.getMinHistoryPrice());

        // Exact float comparison. A promo price of 19.99 against 29.99 counts as a discount, and
        // the old price shows only when prices are visible at all.
        final boolean hasDiscount = simpleProduct.getPromoPrice() != simpleProduct.getPrice();
        final boolean isPrice = priceVisibility.get() == View.VISIBLE;
        oldPriceVisibility.set(hasDiscount && isPrice ? View.VISIBLE : View.GONE);
        oldPrice.set(simpleProduct.getPrice());

        // A negative minimum historical price hides that line. Otherwise it follows old-price
        // visibility, so it shows only for a visible discount.
        if (simpleProduct.getMinHistoryPrice() >= 0) {
            minHistoricalPriceVisibility.set(oldPriceVisibility.get());
        } else {
            minHistoricalPriceVisibility.set(View.GONE);
        }

        coverUrl.set(simpleProduct.getCoverThumbnailUrl());

        // Reset first so a rebound tile does not keep the previous product's subtitle or audiobook
        // icon.
        pubdateVisibility.set(View.GONE);
        audiobookIconVisibility.set(View.GONE);

        // Magazines show the formatted issue date, or the issue label when there is no date; if
        // both are null the subtitle stays hidden. Audiobooks and all other products show the
        // authors, hidden when empty, and only audiobooks show the icon.
        switch (simpleProduct.getSection()) {
            case EMAGAZINE:
            case AUDIOMAGAZINE:
                placeHolderResId.set(R.drawable.placeholder_epress);
                String releaseDate = simpleProduct.getIssueReleaseDateFormatted();
                if (releaseDate == null) {
                    releaseDate = simpleProduct.getIssueLabel();
                }
                if (releaseDate != null) {
                    pubdateVisibility.set(View.VISIBLE);
                    pubDate.set(releaseDate);
                }
                break;
            case AUDIOBOOK:
                placeHolderResId.set(R.drawable.placeholder_audiobooks);
                String authorsAsString = simpleProduct.getAuthorsAsString();
                pubDate.set(authorsAsString);
                audiobookIconVisibility.set(View.VISIBLE);
                pubdateVisibility.set(TextUtils.isEmptyString(authorsAsString) ? View.GONE : View.VISIBLE);
                break;
            default:
                placeHolderResId.set(R.drawable.placeholder_ebooks);
                authorsAsString = simpleProduct.getAuthorsAsString();
                pubDate.set(authorsAsString);
                pubdateVisibility.set(TextUtils.isEmptyString(authorsAsString) ? View.GONE : View.VISIBLE);
                break;
        }
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public ObservableInt getLayoutWidth() {
        return mLayoutWidth;
    }

    public ObservableField<String> getCoverUrl() {
        return coverUrl;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableFloat getPrice() {
        return price;
    }

    public ObservableInt getOldPriceVisibility() {
        return oldPriceVisibility;
    }

    public ObservableFloat getOldPrice() {
        return oldPrice;
    }

    public ObservableFloat getMinHistoryPrice() {
        return minHistoricalPrice;
    }

    public ObservableInt getMinHistoryPriceVisibility() {
        return minHistoricalPriceVisibility;
    }

    public ObservableInt getPlaceholder() {
        return placeHolderResId;
    }

    public ObservableInt getPriceVisibility() {
        return priceVisibility;
    }

    public ObservableInt getPubdateVisibility() {
        return pubdateVisibility;
    }

    public ObservableInt getAudiobookIconVisibility() {
        return audiobookIconVisibility;
    }

    public ObservableField<String> getPubDate() {
        return pubDate;
    }

    /**
     * Bound from the layout; a click is ignored when no listener was given.
     */
    @SuppressWarnings("unused")
    public void onItemClick(final View view) {
        if (mOnItemClick != null) {
            mOnItemClick.onProductClick(mProduct);
        }
    }
}
