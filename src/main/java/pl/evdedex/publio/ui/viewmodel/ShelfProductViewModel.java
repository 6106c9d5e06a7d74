/*
 * Holds the bindable state of one shelf tile for a library product. setProduct maps a
 * SimpleProductLibrary into observable title, author, cover URL, placeholder and badge
 * visibilities. It then passes the item's numeric state to setItemState, which drives the overlay,
 * close icon, progress bar and selection overlay. Clicks, long clicks and removals are reported to
 * the OnProductItemClickListener given at construction, and a removal is reported asynchronously
 * when the state is 5. setCellAnimation is a static helper that stops or restarts a view's
 * animation from a (start flag, animation resource) pair.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.Maybe;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.SimpleProductLibrary;

public class ShelfProductViewModel extends BaseViewModel {
    public final static int REMOVING_ANIMATION = R.anim.flip_remove;
    public static final int MARK_REMOVE_ANIMATION = R.anim.pulse;
    /**
     * Cover width divided by height: a coverHeight of 200 gives a tile width of (int)(200 * 0.7) =
     * 140.
     */
    public static final float COVER_RATIO_WH = 0.7f;
    /**
     * Progress values are percentages. In state 2, a percent equal to PROGRESS_MIN switches the
     * bar to busy mode instead of showing zero.
     */
    private static final int PROGRESS_MIN = 0;
    private static final int PROGRESS_MAX = 100;
    public static final int PROGRESS_BAR_COLOR_DOWNLOAD = R.color.progress_download_color;
    public static final int PROGRESS_BAR_COLOR_WATERMARK = R.color.progress_download_color;
    public static final int DRAWABLE_OVERLAY_ICON_CLOSE = R.drawable.ic_close_orange_14dp;
    public static final int DRAWABLE_NOT_DOWNLOADED_OVERLAY = R.drawable.shelf_item_overlay_not_downloaded;

    private final ObservableField<String> coverUrl = new ObservableField<>("");

    private final ObservableInt coverPlaceHolder = new ObservableInt(R.drawable.placeholder_ebooks);

    private final ObservableField<String> title = new ObservableField<>("");

    private final ObservableField<String> author = new ObservableField<>("");

    private final ObservableInt progressBarColor = new ObservableInt(PROGRESS_BAR_COLOR_DOWNLOAD);

    /**
     * INVISIBLE rather than GONE, so the bar keeps its layout space while hidden.
     */
    private final ObservableInt progressBarVisibility = new ObservableInt(View.INVISIBLE);

    private final ObservableInt overlayDrawable = new ObservableInt(DRAWABLE_NOT_DOWNLOADED_OVERLAY);

    private final ObservableInt overlayVisibility = new ObservableInt(View.GONE);

    private final ObservableInt selectedOverlayVisibility = new ObservableInt(View.GONE);

    private final ObservableInt overlayIconDrawable = new ObservableInt(DRAWABLE_OVERLAY_ICON_CLOSE);

    private final ObservableInt overlayIconVisibility = new ObservableInt(View.GONE);

    private final ObservableInt hasPartsVisibility = new ObservableInt(View.GONE);
    private final ObservableInt isSharedVisibility = new ObservableInt(View.GONE);

    private final ObservableInt progressBarValue = new ObservableInt(PROGRESS_MIN);

    private final ObservableBoolean isProgressBusy = new ObservableBoolean(false);
    private final ObservableInt demoVisibility = new ObservableInt(View.GONE);

    /**
     * May be null. setProduct(null) stores the null but leaves every observable at its previous
     * value.
     */
    private SimpleProductLibrary product;

    private final OnProductItemClickListener mOnItemClick;

    private final int mLayoutWidth;
    private final int coverHeight;

    /**
     * A layoutType of 1 gives a WRAP_CONTENT width; any other value derives the width from
     * coverHeight using COVER_RATIO_WH.
     */
    public ShelfProductViewModel(SimpleProductLibrary product, int layoutType, int coverHeight, OnProductItemClickListener clickListener) {
        setProduct(product);
        mOnItemClick = clickListener;
        this.coverHeight = coverHeight;
        if (layoutType == 1) {
            mLayoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            mLayoutWidth = (int) (coverHeight * COVER_RATIO_WH);
        }
    }

    /**
     * Items with a parentId get their title from the release date when mutations exist, otherwise
     * from the issue label, and their author is left unchanged. Other items get their own title.
     * Their authors are joined with "," (["A", "B"] gives "A,B"), and the release date is used
     * when the list is empty or joins to an empty string. A null author list leaves author
     * unchanged.
     */
    public void setProduct(SimpleProductLibrary product) {
        this.product = product;
        if (product == null) return;
        // Product title
        if (product.getParentId() != null) {
            if (product.getMutations() != null) title.set(product.getReleaseDate());
            else title.set(product.getIssueLabel());
        } else {
            title.set(product.getTitle());
            if (product.getAuthors() != null) {
                if (product.getAuthors().isEmpty())
                    author.set(product.getReleaseDate());
                else {
                    // StringUtils.join writes null elements as empty strings, so a list holding
                    // only null joins to "" and falls back to the release date.
                    String authors = StringUtils.join(product.getAuthors(), ",");
                    if (authors.isEmpty())
                        author.set(product.getReleaseDate());
                    else
                        author.set(authors);
                }
            }
        }

        // Product cover
        if (product.getCover() != null)
            coverUrl.set(product.getCover().getUrl());
        else
            coverUrl.set("");

        // Reset first because only the "ADDED" case turns the badge on; a reused view model would
        // otherwise keep a stale badge.
        isSharedVisibility.set(View.GONE);
        // Product cover placeholder
        switch (product.getSection()) {
            case "EMAGAZINE":
            case "EMAGAZINE_PART":
                coverPlaceHolder.set(R.drawable.placeholder_epress);
                break;
            case "AUDIOBOOK":
                coverPlaceHolder.set(R.drawable.placeholder_audiobooks);
                break;
            // Leaves coverPlaceHolder untouched, so it keeps its earlier value, which is the
            // ebooks placeholder at first.
            case "ADDED":
                isSharedVisibility.set(View.VISIBLE);
                break;
            default:
                coverPlaceHolder.set(R.drawable.placeholder_ebooks);
                break;
        }

        if (product.isDemo())
            demoVisibility.set(View.VISIBLE);
        else
            demoVisibility.set(View.GONE);

        setItemState(product.getStateOfItem());
    }

    /**
     * Only the stored product's fields are read. The state argument chooses which branch runs, and
     * the parts badge shows whenever numberOfParts is non-null and non-zero.
     */
    private void setItemState(int state) {
        if (product == null) return;
        if (product.getNumberOfParts() != null && (product.getNumberOfParts() == null || product.getNumberOfParts() != 0) ) {
            hasPartsVisibility.set(View.VISIBLE);
        } else {
            hasPartsVisibility.set(View.GONE);
        }
        // Cleared on every call so that only state 4 leaves the selection overlay visible.
        selectedOverlayVisibility.set(View.GONE);
        switch (state) {
            case 0:
                overlayIconVisibility.set(View.GONE);
                progressBarVisibility.set(View.INVISIBLE);
                // In state 0 the not-downloaded overlay appears only for single products: zero or no parts.
                if (product.getNumberOfParts() == null || product.getNumberOfParts() == 0) {
                    overlayVisibility.set(View.VISIBLE);
                } else {
                    overlayVisibility.set(View.GONE);
                }
                break;
            // A percent of 0 shows busy mode and leaves progressBarValue at its old value; 35
            // clears busy mode and sets the bar to 35.
            case 2:
                overlayVisibility.set(View.GONE);
                overlayIconVisibility.set(View.VISIBLE);
                progressBarVisibility.set(View.VISIBLE);
                progressBarColor.set(PROGRESS_BAR_COLOR_DOWNLOAD);
                if(product.getProgressPercent() == PROGRESS_MIN) {
                    isProgressBusy.set(true);
                } else {
                    isProgressBusy.set(false);
                    progressBarValue.set(product.getProgressPercent());
                }
                break;
            // Unlike state 2, the percent is always written to the bar, even when it is 0.
            case 1:
                overlayVisibility.set(View.GONE);
                overlayIconVisibility.set(View.VISIBLE);
                progressBarVisibility.set(View.VISIBLE);
                isProgressBusy.set(false);
                progressBarValue.set(product.getProgressPercent());
                progressBarColor.set(PROGRESS_BAR_COLOR_DOWNLOAD);
                break;
            case 4:
                overlayVisibility.set(View.GONE);
                overlayIconVisibility.set(View.GONE);
                selectedOverlayVisibility.set(View.VISIBLE);
                progressBarVisibility.set(View.INVISIBLE);
                break;
            // The tile is hidden at once, and the listener learns of the removal after the delay.
            case 5:
                overlayVisibility.set(View.GONE);
                overlayIconVisibility.set(View.GONE);
                progressBarVisibility.set(View.INVISIBLE);
                // Report the removal asynchronously, after the current binding pass
                Maybe.empty().delay(1, TimeUnit.MILLISECONDS).doOnComplete(() -> {
                    if ( mOnItemClick != null ) {
                        product.setRemoving(false);
                        mOnItemClick.onProductRemoved(product);
                    }
                }).subscribe();
                break;
            // Any other state hides the overlay, icon and bar, and leaves the bar's color, value
            // and busy flag as they were.
            default:
                overlayVisibility.set(View.GONE);
                overlayIconVisibility.set(View.GONE);
                progressBarVisibility.set(View.INVISIBLE);
                break;
        }
    }

    /**
     * A null flag does nothing. Any non-null flag cancels and clears the running animation. A new
     * one starts only when the flag is true and a resource id is given, so (false, x) just stops
     * the animation and (true, MARK_REMOVE_ANIMATION) restarts the pulse.
     */
    public static void setCellAnimation(View view, Pair<Boolean, Integer> animation) {
        if (animation.first != null) {
            Animation currentAnimation = view.getAnimation();
            if ( currentAnimation != null ) {
                currentAnimation.cancel();
                view.clearAnimation();
            }
            if ( animation.first && animation.second != null) {
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animation.second));
            }
        }
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public int getLayoutWidth() {
        return mLayoutWidth;
    }

    public ObservableField<String> getCoverUrl() {
        return coverUrl;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableInt getPlaceholder() { return coverPlaceHolder; }

    public ObservableInt getOverlayDrawable() {
        return overlayDrawable;
    }

    public ObservableInt getOverlayVisibility() {
        return overlayVisibility;
    }

    public ObservableInt getOverlayIconDrawable() {
        return overlayIconDrawable;
    }

    public ObservableInt getSelectedOverlayVisibility() {
        return selectedOverlayVisibility;
    }

    public ObservableInt getOverlayIconVisibility() {
        return overlayIconVisibility;
    }

    public ObservableInt getProgressBarColor() {
        return progressBarColor;
    }

    public ObservableInt getProgressBarVisibility() {
        return progressBarVisibility;
    }

    public ObservableInt getProgressBarValue() {
        return progressBarValue;
    }

    public ObservableBoolean getIsProgressBusy() {
        return isProgressBusy;
    }

    public ObservableInt getHasPartsVisibility() { return hasPartsVisibility; }
    public ObservableInt getIsSharedVisibility() { return isSharedVisibility; }

    // on itemClick
    public void onItemClick(View v) {
        // The listener receives whatever product is stored at click time, which can be null.
        if ( mOnItemClick != null)
        mOnItemClick.onProductClick(product);
    }

    /**
     * Returns true only when a listener took the long click. A false result lets the view go on
     * with its own long-click handling.
     */
    public boolean onItemLongClick() {
        if ( mOnItemClick != null) {
            mOnItemClick.onProductLongClick(product);
            return true;
        }
        return false;
    }

    public ObservableInt getDemoVisibility() {
        return demoVisibility;
    }

    public ObservableField<String> getAuthor() { return author; }

    /**
     * onProductRemoved is called from the delayed state-5 callback after setRemoving(false), not
     * from a user gesture.
     */
    public interface OnProductItemClickListener {
        void onProductClick(SimpleProductLibrary product);
        void onProductLongClick(SimpleProductLibrary product);
        void onProductRemoved(SimpleProductLibrary product);
    }
}
