/*
 * Binds a ProductDetailsActivityViewModel to the product details screen. It holds the views that
 * mapBindings finds, watches 53 observable fields on the view model, and copies their values into
 * texts, visibilities, enabled states, progress bars, drawables and click listeners. Each
 * observable owns one bit of mDirtyFlags, and a change sets that bit through onFieldChange.
 * executeBindings later takes all pending bits under the lock, rereads only the fields whose bits
 * are set, and pushes them to their views. setItem and invalidateAll set shared bits that the
 * per-field branches also test, so every view refreshes and every observable is registered again.
 * Checkbox taps flow back into the view model through an inverse listener, and a click callback
 * toggles a separately supplied CompoundButton.
 */
package pl.evdedex.publio.databinding;

import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import pl.evdedex.publio.BR;
import pl.evdedex.publio.R;
import pl.evdedex.publio.generated.callback.OnClickListener;
import pl.evdedex.publio.ui.viewmodel.ProductDetailsActivityViewModel;
import pl.evdedex.publio.utils.BindingAdapters;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterImageButton;
import pl.evdedex.publio.utils.views.BetterImageView;
import pl.evdedex.publio.utils.views.BetterRadioButton;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;

public class ActivityProductDetailsBindingImpl extends ActivityProductDetailsBinding implements OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression. mapBindings puts each one at the
     * index stored here, so the toolbar lands in slot 47 of the bindings array that the private
     * constructor receives.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 47 is one past the last bound view index, 46, which holds the
        // ExtendedFloatingActionButton. That is why the public constructor asks mapBindings for 48
        // slots.
        sViewsWithIds.put(R.id.toolbar, 47);
    }
    // views
    @NonNull
    private final LinearLayout mboundView10;
    /**
     * Shows the text of item.issueDate (bit 9). Its visibility follows item.issueDateVisibility
     * (bit 45) in a separate branch.
     */
    @NonNull
    private final BetterTextView mboundView11;
    /**
     * Shows item.description (bit 33), a CharSequence. A click calls item.onTeaserExpandClick
     * through OnClickListenerImpl2.
     */
    @NonNull
    private final BetterTextView mboundView12;
    /**
     * Visibility comes from item.standardPriceVisibility (bit 3). The same int is also handed to
     * BindingAdapters.setInvertedVisibility for epressBuyContainer, so both views follow one
     * observable.
     */
    @NonNull
    private final LinearLayout mboundView13;
    /**
     * Old price from item.oldPrice (bit 15), formatted with the all__price string. The
     * strikethrough is set once at the first full bind. Visibility comes from
     * item.oldPriceVisibility (bit 52), which views 17, 19 and 25 share.
     */
    @NonNull
    private final BetterTextView mboundView14;
    /**
     * Saving percent formatted with the all__price_percent string (bit 26). Visibility comes from
     * item.savingPercentVisibility (bit 1), which view 20 shares.
     */
    @NonNull
    private final BetterTextView mboundView15;
    /**
     * Current price from item.price (bit 30), formatted with the all__price string. View 24 gets
     * an identical string from the same branch.
     */
    @NonNull
    private final BetterTextView mboundView16;
    /**
     * Lowest historical price from item.minHistoryPrice (bit 46), formatted with the
     * all__historical_price string. It has no visibility field of its own: item.oldPriceVisibility
     * shows or hides it.
     */
    @NonNull
    private final BetterTextView mboundView17;
    /**
     * Second copy of the old price. It follows the same text, strikethrough and visibility rules
     * as view 14.
     */
    @NonNull
    private final BetterTextView mboundView19;
    /**
     * Second copy of the saving percent, driven by the same bits 26 and 1 as view 15.
     */
    @NonNull
    private final BetterTextView mboundView20;
    /**
     * Shows the buy_single_number string filled with the issue date and the issue number. A change
     * to either observable (bit 9 or bit 13) rebuilds the whole text.
     */
    @NonNull
    private final BetterTextView mboundView23;
    /**
     * Second copy of the current price. Its text follows bit 30 like view 16, but it has no
     * visibility binding.
     */
    @NonNull
    private final BetterTextView mboundView24;
    /**
     * Second copy of the historical price. Its text follows bit 46, and its visibility follows
     * item.oldPriceVisibility like views 14, 17 and 19.
     */
    @NonNull
    private final BetterTextView mboundView25;
    /**
     * City selector row. A click calls item.onSelectCityClick, and its visibility follows
     * item.citySelectVisibility (bit 14).
     */
    @NonNull
    private final LinearLayout mboundView26;
    /**
     * Shows item.selectedCity (bit 39). With no item, or a null observable, the text is set to
     * null.
     */
    @NonNull
    private final BetterTextView mboundView27;
    /**
     * Pre-order message, taken as a Spanned from item.preorderText (bit 29). Its visibility
     * follows item.preorderVisibility (bit 28).
     */
    @NonNull
    private final BetterTextView mboundView28;
    /**
     * Visibility follows item.productBuyVisibility (bit 10). Its left and right margins are set
     * once at the first full bind, each to the sum of two dimension resources.
     */
    @NonNull
    private final LinearLayout mboundView29;
    /**
     * Shows item.section (bit 51).
     */
    @NonNull
    private final BetterTextView mboundView3;
    /**
     * Container whose visibility comes from item.productInCartVisibility through
     * BindingAdapters.setInvertedInVisibility. View 35 gets the same int directly.
     */
    @NonNull
    private final LinearLayout mboundView30;
    /**
     * Free purchase button; a click calls onFreeBuyClick. Visibility comes from
     * item.freePurchaseVisibility (bit 12), the same int that goes to setInvertedVisibility for
     * views 32 and 33.
     */
    @NonNull
    private final BetterButton mboundView31;
    /**
     * Quick buy button; a click calls item.onQuickBuyClick. Its visibility goes through
     * setInvertedVisibility with item.freePurchaseVisibility.
     */
    @NonNull
    private final BetterButton mboundView32;
    /**
     * Add-to-cart button. A click calls item.onAddToCartClick, the label is item.buyButtonTitle
     * (bit 22), and visibility goes through setInvertedVisibility with item.freePurchaseVisibility
     * (bit 12).
     */
    @NonNull
    private final BetterButton mboundView33;
    /**
     * Clickable frame; a click calls item.onGotoMyShelfClick. It is visible according to
     * item.productInLibraryVisibility (bit 44).
     */
    @NonNull
    private final FrameLayout mboundView34;
    /**
     * No text is bound here. Only its visibility is bound, to item.productInCartVisibility (bit
     * 8), the same value that drives view 30.
     */
    @NonNull
    private final BetterTextView mboundView35;
    /**
     * Progress bar whose visibility follows item.productAvailabiltyProgressVisibility (bit 42).
     */
    @NonNull
    private final ProgressBar mboundView36;
    /**
     * Sample download button, bound through five fields. They are the left drawable (bit 2),
     * enabled state (bit 35), text resource id (bit 36), visibility (bit 20) and the
     * onDownloadSampleClick handler.
     */
    @NonNull
    private final BetterButton mboundView37;
    /**
     * Download progress bar. Its indeterminate flag (bit 48), progress value (bit 16) and
     * visibility (bit 40) are each applied only when their own bit, or a full-refresh bit, is set.
     */
    @NonNull
    private final ProgressBar mboundView38;
    /**
     * Archive button; a click calls item.onShowArchiveClick. It is visible according to
     * item.archiveVisibility (bit 11).
     */
    @NonNull
    private final BetterButton mboundView39;
    /**
     * Shows item.title (bit 18).
     */
    @NonNull
    private final BetterTextView mboundView4;
    /**
     * More-details button. A click calls item.onShowDetailsClick, the text is item.moreDetailsText
     * (bit 24), and the left drawable is item.moreDetailsDrawable (bit 25).
     */
    @NonNull
    private final BetterButton mboundView40;
    /**
     * Subtitle text (bit 5). Its visibility follows item.subtitleVisibility (bit 50).
     */
    @NonNull
    private final BetterTextView mboundView5;
    /**
     * Author text, a SpannableString passed to BindingAdapters.setAndroidText (bit 19). Its
     * visibility follows item.authorVisibility (bit 0).
     */
    @NonNull
    private final BetterTextView mboundView6;
    /**
     * Lector text passed through setAndroidText (bit 37). Its visibility follows
     * item.lectorVisibility (bit 17).
     */
    @NonNull
    private final BetterTextView mboundView7;
    /**
     * Duration text passed through setAndroidText (bit 21). Its visibility follows
     * item.durationVisibility (bit 7).
     */
    @NonNull
    private final BetterTextView mboundView8;
    /**
     * Loading progress bar; its visibility follows item.loadingVisibility (bit 23). View 10 gets
     * the same int through setInvertedVisibility.
     */
    @NonNull
    private final ProgressBar mboundView9;
    // listeners
    private OnClickListenerImpl mItemOnFavoritesClickAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one forwarding object per view-model handler. executeBindings
     * creates it the first time a non-null item is bound. After that it only calls setValue, so a
     * new item reuses the same listener instance instead of allocating a new one.
     */
    private OnClickListenerImpl1 mItemOnQuickBuyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mItemOnTeaserExpandClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mItemOnFreeBuyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mItemOnShowDetailsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mItemOnCartDetailsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mItemOnDownloadSampleClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mItemOnAddToCartClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mItemOnGotoMyShelfClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mItemOnSelectCityClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mItemOnShowArchiveClickAndroidViewViewOnClickListener;
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback3;
    // inverse binding values
    private InverseBindingListener singleBuyCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when singleBuyCheckbox changes its checked state. It is installed by
        // CompoundButtonBindingAdapter.setListeners at the first full bind. It copies the new
        // state into item.buySingleNumber, so the view model follows the user's taps.
        @Override
        public void onChange() {
            // Inverse of item.buySingleNumber
            //         is singleBuyCheckbox.checked
            boolean callbackArg_0 = singleBuyCheckbox.isChecked();
            // localize variables for thread safety
            ProductDetailsActivityViewModel item = mItem;
            // item.getBuySingleNumber()
            ObservableBoolean mItemBuySingleNumber = null;

            // If there is no item yet, or the item has no buySingleNumber observable, the tap is
            // dropped and nothing in the view model changes.
            if (item != null) {
                mItemBuySingleNumber = item.getBuySingleNumber();

                if (mItemBuySingleNumber != null) {
                    // Setting the observable fires onChangeItemBuySingleNumber, which sets bit 27
                    // and schedules a rebind. That rebind calls
                    // CompoundButtonBindingAdapter.setChecked with the same value, and the adapter
                    // only touches the button when the state differs, so the round trip ends
                    // there.
                    mItemBuySingleNumber.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    // listener impls
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Handler target, reset by setValue on each pass that has bit 53 or bit 55 set. Instances
         * of this class are attached to btnFavorites and forward to onFavoritesClick.
         */
        private ProductDetailsActivityViewModel value;
        /**
         * Returns null for a null view model, so setOnClickListener receives null and the click
         * handler is removed. Otherwise it returns this, which lets the caller assign and attach
         * in one expression.
         */
        public OnClickListenerImpl setValue(ProductDetailsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
              // Passes the clicked view straight to the view model. value is the item seen at the
              // last full refresh, so a click that lands before a pending rebind still reaches the
              // previous item.
              this.value.onFavoritesClick(arg0);
        }
    }
    /**
     * Forwards clicks to onQuickBuyClick and is attached to mboundView32. setValue follows the
     * same null rule as OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ProductDetailsActivityViewModel value;
        public OnClickListenerImpl1 setValue(ProductDetailsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
              this.value.onQuickBuyClick(arg0);
        }
    }
    /**
     * Forwards clicks to onTeaserExpandClick and is attached to the description text,
     * mboundView12.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ProductDetailsActivityViewModel value;
        public OnClickListenerImpl2 setValue(ProductDetailsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
              this.value.onTeaserExpandClick(arg0);
        }
    }
    /**
     * Forwards clicks to onFreeBuyClick and is attached to mboundView31.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private ProductDetailsActivityViewModel value;
        public OnClickListenerImpl3 setValue(ProductDetailsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
              this.value.onFreeBuyClick(arg0);
        }
    }
    /**
     * Forwards clicks to onShowDetailsClick and is attached to the more-details button,
     * mboundView40.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private ProductDetailsActivityViewModel value;
        public OnClickListenerImpl4 setValue(ProductDetailsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
              this.value.onShowDetailsClick(arg0);
        }
    }
    /**
     * Forwards clicks to onCartDetailsClick and is attached to btnShowCart.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private ProductDetailsActivityViewModel value;
        public OnClickListenerImpl5 setValue(ProductDetailsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
              this.value.onCartDetailsClick(arg0);
        }
    }
    /**
     * Forwards clicks to onDownloadSampleClick and is attached to mboundView37.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private ProductDetailsActivityViewModel value;
        public OnClickListenerImpl6 setValue(ProductDetailsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
              this.value.onDownloadSampleClick(arg0);
        }
    }
    /**
     * Forwards clicks to onAddToCartClick and is attached to mboundView33.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private ProductDetailsActivityViewModel value;
        public OnClickListenerImpl7 setValue(ProductDetailsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
              this.value.onAddToCartClick(arg0);
        }
    }
    /**
     * Forwards clicks to onGotoMyShelfClick and is attached to the frame mboundView34.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener {
        private ProductDetailsActivityViewModel value;
        public OnClickListenerImpl8 setValue(ProductDetailsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
              this.value.onGotoMyShelfClick(arg0);
        }
    }
    /**
     * Forwards clicks to onSelectCityClick and is attached to the city row, mboundView26.
     */
    public static class OnClickListenerImpl9 implements View.OnClickListener {
        private ProductDetailsActivityViewModel value;
        public OnClickListenerImpl9 setValue(ProductDetailsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
              this.value.onSelectCityClick(arg0);
        }
    }
    /**
     * Forwards clicks to onShowArchiveClick and is attached to mboundView39.
     */
    public static class OnClickListenerImpl10 implements View.OnClickListener {
        private ProductDetailsActivityViewModel value;
        public OnClickListenerImpl10 setValue(ProductDetailsActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
              this.value.onShowArchiveClick(arg0);
        }
    }

    /**
     * Public entry point. mapBindings walks the tree under root and fills an array of 48 slots:
     * bound views at indices 0 to 46, plus the toolbar at 47 taken from sViewsWithIds.
     */
    public ActivityProductDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 53 is the number of observable slots the base class keeps for updateRegistration,
        // matching local field ids 0 to 52 in onFieldChange. The remaining arguments hand the
        // named views, such as btnFavorites, cover and toolbar, to the superclass.
        super(bindingComponent, root, 53
            , (BetterImageButton) bindings[2]
            , (ExtendedFloatingActionButton) bindings[46]
            , (BetterImageView) bindings[1]
            , (LinearLayout) bindings[41]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[21]
            , (FrameLayout) bindings[42]
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[45]
            , (FrameLayout) bindings[44]
            , (FrameLayout) bindings[43]
            , (BetterRadioButton) bindings[22]
            , (BetterToolbar) bindings[47]
            );
        // Clears the tag on each bound view once mapBindings has used it to locate that view.
        this.btnFavorites.setTag(null);
        this.btnShowCart.setTag(null);
        this.cover.setTag(null);
        this.detailedInfoContainer.setTag(null);
        this.epressBuyContainer.setTag(null);
        this.epressSingleBuy.setTag(null);
        this.lastOpenedFragment.setTag(null);
        this.mainContainer.setTag(null);
        // Views not handed to the superclass are kept in private fields named after their slot;
        // for example, bindings[10] becomes mboundView10. If the layout moves a view to another
        // index, the cast here and every use in executeBindings must change with it.
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (BetterTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (BetterTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (BetterTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (BetterTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (BetterTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (BetterTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (BetterTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (BetterTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (BetterTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (BetterTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (BetterTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (BetterTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (BetterTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (BetterButton) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (BetterButton) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (BetterButton) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (FrameLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (BetterTextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (ProgressBar) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (BetterButton) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (ProgressBar) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (BetterButton) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (BetterButton) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView5 = (BetterTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (BetterTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (BetterTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (BetterTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.otherAuthorProductsFragment.setTag(null);
        this.otherSeriesProductsFragment.setTag(null);
        this.relatedProductsFragment.setTag(null);
        this.singleBuyCheckbox.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // the root.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Schedules the first full bind. That pass is also the one that attaches mCallback3, the
        // checkbox listeners, the strikethrough and the margins, because those are applied only
        // under the full-refresh bit.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 55 alone. Every branch in executeBindings tests bit 55,
     * so the next pass updates every view. The -1L start value of mDirtyFlags is overwritten here
     * during construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000000000000L;
        }
        // requestRebind does not bind at once. The views change only when executeBindings later
        // consumes the flags.
        requestRebind();
    }

    /**
     * Returns true while any bit is pending, including bit 54 from setSingleBuyCheckbox, even
     * though no branch of executeBindings tests that bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; ids 9 and 16 are the two this binding accepts. Any
     * other id returns false, telling the caller the variable does not belong here. An object of
     * the wrong type for a known id fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((ProductDetailsActivityViewModel) variable);
        }
        else if (16 == variableId) {
            setSingleBuyCheckbox((CompoundButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, then sets bit 53. Every read branch in executeBindings tests bit 53,
     * so the next pass rereads all 53 observables from the new item, moves each registration to
     * the new objects and rebuilds the click listeners.
     */
    @Override
    public void setItem(@Nullable ProductDetailsActivityViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20000000000000L;
        }
        // Reports the change under the same id that setVariable maps to setItem.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Stores the CompoundButton that mCallback3 toggles, and sets bit 54. No branch of
     * executeBindings tests bit 54, so the next pass changes no view for it. The stored button is
     * read only when epressSingleBuy is clicked.
     */
    @Override
    public void setSingleBuyCheckbox(@Nullable CompoundButton SingleBuyCheckbox) {
        this.mSingleBuyCheckbox = SingleBuyCheckbox;
        synchronized(this) {
            mDirtyFlags |= 0x40000000000000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot that was
     * passed to updateRegistration, so case n belongs to the observable registered with slot n in
     * executeBindings. A true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemAuthorVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemSavingPercentVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemDownloadDrawable((ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemStandardPriceVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemFavoritesVisibility((ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeItemFavoritesImageId((ObservableInt) object, fieldId);
            case 7 :
                return onChangeItemDurationVisibility((ObservableInt) object, fieldId);
            case 8 :
                return onChangeItemProductInCartVisibility((ObservableInt) object, fieldId);
            case 9 :
                return onChangeItemIssueDate((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeItemProductBuyVisibility((ObservableInt) object, fieldId);
            case 11 :
                return onChangeItemArchiveVisibility((ObservableInt) object, fieldId);
            case 12 :
                return onChangeItemFreePurchaseVisibility((ObservableInt) object, fieldId);
            case 13 :
                return onChangeItemIssueNumber((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeItemCitySelectVisibility((ObservableInt) object, fieldId);
            case 15 :
                return onChangeItemOldPrice((ObservableFloat) object, fieldId);
            case 16 :
                return onChangeItemDownloadProgressValue((ObservableInt) object, fieldId);
            case 17 :
                return onChangeItemLectorVisibility((ObservableInt) object, fieldId);
            case 18 :
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeItemAuthor((ObservableField<SpannableString>) object, fieldId);
            case 20 :
                return onChangeItemDownloadVisibility((ObservableInt) object, fieldId);
            case 21 :
                return onChangeItemDurationTime((ObservableField<String>) object, fieldId);
            case 22 :
                return onChangeItemBuyButtonTitle((ObservableField<String>) object, fieldId);
            case 23 :
                return onChangeItemLoadingVisibility((ObservableInt) object, fieldId);
            case 24 :
                return onChangeItemMoreDetailsText((ObservableField<String>) object, fieldId);
            case 25 :
                return onChangeItemMoreDetailsDrawable((ObservableInt) object, fieldId);
            case 26 :
                return onChangeItemSavingPercent((ObservableFloat) object, fieldId);
            case 27 :
                return onChangeItemBuySingleNumber((ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeItemPreorderVisibility((ObservableInt) object, fieldId);
            case 29 :
                return onChangeItemPreorderText((ObservableField<Spanned>) object, fieldId);
            case 30 :
                return onChangeItemPrice((ObservableFloat) object, fieldId);
            case 31 :
                return onChangeItemOtherAuthorProductsVisibility((ObservableInt) object, fieldId);
            case 32 :
                return onChangeItemCoverUrl((ObservableField<String>) object, fieldId);
            case 33 :
                return onChangeItemDescription((ObservableField<CharSequence>) object, fieldId);
            case 34 :
                return onChangeItemRelatedProductsVisibility((ObservableInt) object, fieldId);
            case 35 :
                return onChangeItemDownloadEnabled((ObservableBoolean) object, fieldId);
            case 36 :
                return onChangeItemDownload((ObservableInt) object, fieldId);
            case 37 :
                return onChangeItemLector((ObservableField<String>) object, fieldId);
            case 38 :
                return onChangeItemMoreDetailsVisibility((ObservableInt) object, fieldId);
            case 39 :
                return onChangeItemSelectedCity((ObservableField<String>) object, fieldId);
            case 40 :
                return onChangeItemDownloadProgressVisibility((ObservableInt) object, fieldId);
            case 41 :
                return onChangeItemCoverPlaceholder((ObservableInt) object, fieldId);
            case 42 :
                return onChangeItemProductAvailabiltyProgressVisibility((ObservableInt) object, fieldId);
            case 43 :
                return onChangeItemRecentlyViewedVisibility((ObservableInt) object, fieldId);
            case 44 :
                return onChangeItemProductInLibraryVisibility((ObservableInt) object, fieldId);
            case 45 :
                return onChangeItemIssueDateVisibility((ObservableInt) object, fieldId);
            case 46 :
                return onChangeItemMinHistoryPrice((ObservableFloat) object, fieldId);
            case 47 :
                return onChangeItemCartVisibility((ObservableInt) object, fieldId);
            case 48 :
                return onChangeItemDownloadProgressIndeterminate((ObservableBoolean) object, fieldId);
            case 49 :
                return onChangeItemOtherSeriesProductsVisibility((ObservableInt) object, fieldId);
            case 50 :
                return onChangeItemSubtitleVisibility((ObservableInt) object, fieldId);
            case 51 :
                return onChangeItemSection((ObservableField<String>) object, fieldId);
            case 52 :
                return onChangeItemOldPriceVisibility((ObservableInt) object, fieldId);
        }
        // An unknown slot number is ignored and schedules nothing.
        return false;
    }
    /**
     * Each handler turns slot n into bit 1L << n of mDirtyFlags; here slot 0 becomes 0x1. It does
     * so only when fieldId equals BR._all. Any other fieldId returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeItemAuthorVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This lock pairs with the one in executeBindings. A bit set while a pass is
                    // running survives that pass's clear, and the returned true schedules another
                    // pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 becomes 0x2. This one bit updates the visibility of both saving-percent views, 15 and
     * 20.
     */
    private boolean onChangeItemSavingPercentVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDownloadDrawable(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStandardPriceVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 becomes 0x10 and affects only the visibility of btnFavorites. Its icon is a separate
     * slot, 6, which becomes 0x40.
     */
    private boolean onChangeItemFavoritesVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(ObservableField<String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFavoritesImageId(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDurationVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 becomes 0x100 and drives two views, mboundView35 directly and mboundView30 through
     * setInvertedInVisibility.
     */
    private boolean onChangeItemProductInCartVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 becomes 0x200. The issue date feeds both the mboundView11 text and the
     * buy_single_number text of mboundView23.
     */
    private boolean onChangeItemIssueDate(ObservableField<String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProductBuyVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemArchiveVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 becomes 0x1000. One change updates three buttons: 31, 32 and 33.
     */
    private boolean onChangeItemFreePurchaseVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 becomes 0x2000. issueNumber has no view of its own and is read only for
     * mboundView23's text, whose mask 0xa0000000002200 covers slots 9 and 13.
     */
    private boolean onChangeItemIssueNumber(ObservableField<String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCitySelectVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 becomes 0x8000. One old price change rewrites both mboundView14 and mboundView19.
     */
    private boolean onChangeItemOldPrice(ObservableFloat Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDownloadProgressValue(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLectorVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAuthor(ObservableField<SpannableString> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDownloadVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDurationTime(ObservableField<String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBuyButtonTitle(ObservableField<String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLoadingVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMoreDetailsText(ObservableField<String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMoreDetailsDrawable(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSavingPercent(ObservableFloat Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 becomes 0x8000000. This is the handler reached when the inverse checkbox listener
     * writes the new state back.
     */
    private boolean onChangeItemBuySingleNumber(ObservableBoolean Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPreorderVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPreorderText(ObservableField<Spanned> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30 becomes 0x40000000. For example, a price change from 9.99f to 7.99f reformats the
     * all__price string for both mboundView16 and mboundView24 in one pass.
     */
    private boolean onChangeItemPrice(ObservableFloat Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOtherAuthorProductsVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32 becomes 0x100000000. The cover URL is read together with the placeholder (slot 41),
     * so a change to either one reloads the cover with both current values.
     */
    private boolean onChangeItemCoverUrl(ObservableField<String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDescription(ObservableField<CharSequence> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRelatedProductsVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDownloadEnabled(ObservableBoolean Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 36 becomes 0x1000000000 and affects only the text of mboundView37.
     */
    private boolean onChangeItemDownload(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLector(ObservableField<String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMoreDetailsVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedCity(ObservableField<String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDownloadProgressVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 41 becomes 0x20000000000. Combined with slot 32, this gives the 0x20100000000 part of
     * the cover mask.
     */
    private boolean onChangeItemCoverPlaceholder(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProductAvailabiltyProgressVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRecentlyViewedVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProductInLibraryVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIssueDateVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 46 becomes 0x400000000000 and reformats the historical price in views 17 and 25.
     */
    private boolean onChangeItemMinHistoryPrice(ObservableFloat Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 47 becomes 0x800000000000 and affects only the visibility of btnShowCart.
     */
    private boolean onChangeItemCartVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 48 becomes 0x1000000000000 and switches mboundView38 between indeterminate and
     * determinate mode.
     */
    private boolean onChangeItemDownloadProgressIndeterminate(ObservableBoolean Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOtherSeriesProductsVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 50 becomes 0x4000000000000 and affects only the visibility of mboundView5.
     */
    private boolean onChangeItemSubtitleVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSection(ObservableField<String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 52 becomes 0x10000000000000, the highest observable bit. Bits 53, 54 and 55 above it
     * are set by setItem, setSingleBuyCheckbox and invalidateAll respectively.
     */
    private boolean onChangeItemOldPriceVisibility(ObservableInt Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads the needed values from the view model
     * into locals, registering with each observable it reads; then it writes those locals to the
     * views. Each branch is chosen by a mask made of one or two field bits plus 0xa0000000000000,
     * which is bit 53 (item) and bit 55 (full refresh). A field change therefore updates only its
     * own views, while a new item or invalidateAll updates all of them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears all pending bits in one locked step. Changes arriving after this point
        // set fresh bits and are handled by a later pass instead of being lost or merged into this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        ProductDetailsActivityViewModel item = mItem;
        // Locals start at null, 0 or false and keep those values when the item or an observable is
        // null. A visibility of 0 equals View.VISIBLE, and a null listener clears the click
        // handler.
        OnClickListenerImpl itemOnFavoritesClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 itemOnQuickBuyClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 itemOnTeaserExpandClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 itemOnFreeBuyClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 itemOnShowDetailsClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 itemOnCartDetailsClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 itemOnDownloadSampleClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 itemOnAddToCartClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 itemOnGotoMyShelfClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 itemOnSelectCityClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 itemOnShowArchiveClickAndroidViewViewOnClickListener = null;
        // As a trace, item.getTitle().set(...) fires slot 18, which sets bit 0x40000. Only the
        // title read branch and the mboundView4 text branch match, so no other view is touched in
        // that pass.
        int itemAuthorVisibilityGet = 0;
        int itemSavingPercentVisibilityGet = 0;
        int itemDownloadDrawableGet = 0;
        int itemStandardPriceVisibilityGet = 0;
        int itemFavoritesVisibilityGet = 0;
        String itemSubtitleGet = null;
        int itemFavoritesImageIdGet = 0;
        int itemDurationVisibilityGet = 0;
        int itemProductInCartVisibilityGet = 0;
        String itemIssueDateGet = null;
        String buySingleNumberText = null;
        int itemProductBuyVisibilityGet = 0;
        int itemArchiveVisibilityGet = 0;
        int itemFreePurchaseVisibilityGet = 0;
        int itemCitySelectVisibilityGet = 0;
        // Each formatted text has one local per target view, because each string is built from
        // that view's own resources even when two views show the same value.
        String mboundView19OldPriceText = null;
        String mboundView14OldPriceText = null;
        int itemDownloadProgressValueGet = 0;
        int itemLectorVisibilityGet = 0;
        String itemTitleGet = null;
        SpannableString itemAuthorGet = null;
        int itemDownloadVisibilityGet = 0;
        String itemDurationTimeGet = null;
        String itemBuyButtonTitleGet = null;
        int itemLoadingVisibilityGet = 0;
        String itemMoreDetailsTextGet = null;
        int itemMoreDetailsDrawableGet = 0;
        String mboundView20SavingPercentText = null;
        String mboundView15SavingPercentText = null;
        boolean itemBuySingleNumberGet = false;
        int itemPreorderVisibilityGet = 0;
        Spanned itemPreorderTextGet = null;
        String mboundView16PriceText = null;
        String mboundView24PriceText = null;
        int itemOtherAuthorProductsVisibilityGet = 0;
        String itemCoverUrlGet = null;
        int itemCoverPlaceholderGet = 0;
        CharSequence itemDescriptionGet = null;
        int itemRelatedProductsVisibilityGet = 0;
        boolean itemDownloadEnabledGet = false;
        int itemDownloadGet = 0;
        String itemLectorGet = null;
        int itemMoreDetailsVisibilityGet = 0;
        String itemSelectedCityGet = null;
        int itemDownloadProgressVisibilityGet = 0;
        int itemProductAvailabiltyProgressVisibilityGet = 0;
        int itemRecentlyViewedVisibilityGet = 0;
        int itemProductInLibraryVisibilityGet = 0;
        int itemIssueDateVisibilityGet = 0;
        String mboundView17HistoricalPriceText = null;
        String mboundView25HistoricalPriceText = null;
        int itemCartVisibilityGet = 0;
        boolean itemDownloadProgressIndeterminateGet = false;
        int itemOtherSeriesProductsVisibilityGet = 0;
        int itemSubtitleVisibilityGet = 0;
        String itemSectionGet = null;
        int itemOldPriceVisibilityGet = 0;

        // 0xbfffffffffffff covers every bit from 0 to 55 except bit 54. A pass triggered only by
        // setSingleBuyCheckbox therefore skips the whole read phase.
        if ((dirtyFlags & 0xbfffffffffffffL) != 0) {


            // Listeners depend on the item object itself, not on any observable, so they are
            // rebuilt only when bit 53 or bit 55 is set.
            if ((dirtyFlags & 0xa0000000000000L) != 0) {

                // With a null item the listener locals stay null and the handlers are removed
                // later. With an item, each cached impl is created if missing and then pointed at
                // the item.
                if (item != null) {
                    // read item::onFavoritesClick
                    itemOnFavoritesClickAndroidViewViewOnClickListener = (((mItemOnFavoritesClickAndroidViewViewOnClickListener == null) ? (mItemOnFavoritesClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnFavoritesClickAndroidViewViewOnClickListener).setValue(item));
                    // read item::onQuickBuyClick
                    itemOnQuickBuyClickAndroidViewViewOnClickListener = (((mItemOnQuickBuyClickAndroidViewViewOnClickListener == null) ? (mItemOnQuickBuyClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mItemOnQuickBuyClickAndroidViewViewOnClickListener).setValue(item));
                    // read item::onTeaserExpandClick
                    itemOnTeaserExpandClickAndroidViewViewOnClickListener = (((mItemOnTeaserExpandClickAndroidViewViewOnClickListener == null) ? (mItemOnTeaserExpandClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mItemOnTeaserExpandClickAndroidViewViewOnClickListener).setValue(item));
                    // read item::onFreeBuyClick
                    itemOnFreeBuyClickAndroidViewViewOnClickListener = (((mItemOnFreeBuyClickAndroidViewViewOnClickListener == null) ? (mItemOnFreeBuyClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mItemOnFreeBuyClickAndroidViewViewOnClickListener).setValue(item));
                    // read item::onShowDetailsClick
                    itemOnShowDetailsClickAndroidViewViewOnClickListener = (((mItemOnShowDetailsClickAndroidViewViewOnClickListener == null) ? (mItemOnShowDetailsClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mItemOnShowDetailsClickAndroidViewViewOnClickListener).setValue(item));
                    // read item::onCartDetailsClick
                    itemOnCartDetailsClickAndroidViewViewOnClickListener = (((mItemOnCartDetailsClickAndroidViewViewOnClickListener == null) ? (mItemOnCartDetailsClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mItemOnCartDetailsClickAndroidViewViewOnClickListener).setValue(item));
                    // read item::onDownloadSampleClick
                    itemOnDownloadSampleClickAndroidViewViewOnClickListener = (((mItemOnDownloadSampleClickAndroidViewViewOnClickListener == null) ? (mItemOnDownloadSampleClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mItemOnDownloadSampleClickAndroidViewViewOnClickListener).setValue(item));
                    // read item::onAddToCartClick
                    itemOnAddToCartClickAndroidViewViewOnClickListener = (((mItemOnAddToCartClickAndroidViewViewOnClickListener == null) ? (mItemOnAddToCartClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mItemOnAddToCartClickAndroidViewViewOnClickListener).setValue(item));
                    // read item::onGotoMyShelfClick
                    itemOnGotoMyShelfClickAndroidViewViewOnClickListener = (((mItemOnGotoMyShelfClickAndroidViewViewOnClickListener == null) ? (mItemOnGotoMyShelfClickAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mItemOnGotoMyShelfClickAndroidViewViewOnClickListener).setValue(item));
                    // read item::onSelectCityClick
                    itemOnSelectCityClickAndroidViewViewOnClickListener = (((mItemOnSelectCityClickAndroidViewViewOnClickListener == null) ? (mItemOnSelectCityClickAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mItemOnSelectCityClickAndroidViewViewOnClickListener).setValue(item));
                    // read item::onShowArchiveClick
                    itemOnShowArchiveClickAndroidViewViewOnClickListener = (((mItemOnShowArchiveClickAndroidViewViewOnClickListener == null) ? (mItemOnShowArchiveClickAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mItemOnShowArchiveClickAndroidViewViewOnClickListener).setValue(item));
                }
            }
            // Each observable follows the same pattern: fetch it from the item, register it in its
            // slot, then read its value. updateRegistration runs even when item is null, so
            // passing null detaches the listener from the previous item's observable.
            if ((dirtyFlags & 0xa0000000000001L) != 0) {
                ObservableInt itemAuthorVisibility = null;
                if (item != null) {
                    // read item.authorVisibility
                    itemAuthorVisibility = item.getAuthorVisibility();
                }
                // Slot 0 here must match case 0 in onFieldChange and bit 0x1 in
                // onChangeItemAuthorVisibility. If one is changed without the others, changes are
                // routed to the wrong views.
                updateRegistration(0, itemAuthorVisibility);

                if (itemAuthorVisibility != null) {
                    // read item.authorVisibility.get()
                    itemAuthorVisibilityGet = itemAuthorVisibility.get();
                }
            }
            // Slot 1's read happens here; the saving percent value itself is read in its own
            // branch under slot 26.
            if ((dirtyFlags & 0xa0000000000002L) != 0) {
                ObservableInt itemSavingPercentVisibility = null;
                if (item != null) {
                    // read item.savingPercentVisibility
                    itemSavingPercentVisibility = item.getSavingPercentVisibility();
                }
                updateRegistration(1, itemSavingPercentVisibility);

                if (itemSavingPercentVisibility != null) {
                    // read item.savingPercentVisibility.get()
                    itemSavingPercentVisibilityGet = itemSavingPercentVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0000000000004L) != 0) {
                ObservableInt itemDownloadDrawable = null;
                if (item != null) {
                    // read item.downloadDrawable
                    itemDownloadDrawable = item.getDownloadDrawable();
                }
                updateRegistration(2, itemDownloadDrawable);

                if (itemDownloadDrawable != null) {
                    // read item.downloadDrawable.get()
                    itemDownloadDrawableGet = itemDownloadDrawable.get();
                }
            }
            if ((dirtyFlags & 0xa0000000000008L) != 0) {
                ObservableInt itemStandardPriceVisibility = null;
                if (item != null) {
                    // read item.standardPriceVisibility
                    itemStandardPriceVisibility = item.getStandardPriceVisibility();
                }
                updateRegistration(3, itemStandardPriceVisibility);

                if (itemStandardPriceVisibility != null) {
                    // read item.standardPriceVisibility.get()
                    itemStandardPriceVisibilityGet = itemStandardPriceVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0000000000010L) != 0) {
                ObservableInt itemFavoritesVisibility = null;
                if (item != null) {
                    // read item.favoritesVisibility
                    itemFavoritesVisibility = item.getFavoritesVisibility();
                }
                updateRegistration(4, itemFavoritesVisibility);

                if (itemFavoritesVisibility != null) {
                    // read item.favoritesVisibility.get()
                    itemFavoritesVisibilityGet = itemFavoritesVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0000000000020L) != 0) {
                ObservableField<String> itemSubtitle = null;
                if (item != null) {
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }
                updateRegistration(5, itemSubtitle);

                if (itemSubtitle != null) {
                    // read item.subtitle.get()
                    itemSubtitleGet = itemSubtitle.get();
                }
            }
            if ((dirtyFlags & 0xa0000000000040L) != 0) {
                ObservableInt itemFavoritesImageId = null;
                if (item != null) {
                    // read item.favoritesImageId
                    itemFavoritesImageId = item.getFavoritesImageId();
                }
                updateRegistration(6, itemFavoritesImageId);

                if (itemFavoritesImageId != null) {
                    // read item.favoritesImageId.get()
                    itemFavoritesImageIdGet = itemFavoritesImageId.get();
                }
            }
            if ((dirtyFlags & 0xa0000000000080L) != 0) {
                ObservableInt itemDurationVisibility = null;
                if (item != null) {
                    // read item.durationVisibility
                    itemDurationVisibility = item.getDurationVisibility();
                }
                updateRegistration(7, itemDurationVisibility);

                if (itemDurationVisibility != null) {
                    // read item.durationVisibility.get()
                    itemDurationVisibilityGet = itemDurationVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0000000000100L) != 0) {
                ObservableInt itemProductInCartVisibility = null;
                if (item != null) {
                    // read item.productInCartVisibility
                    itemProductInCartVisibility = item.getProductInCartVisibility();
                }
                updateRegistration(8, itemProductInCartVisibility);

                if (itemProductInCartVisibility != null) {
                    // read item.productInCartVisibility.get()
                    itemProductInCartVisibilityGet = itemProductInCartVisibility.get();
                }
            }
            // One branch covers slots 9 and 13 because the buy_single_number string uses both
            // values. A change to either one rereads both observables and reformats the text.
            if ((dirtyFlags & 0xa0000000002200L) != 0) {
                ObservableField<String> itemIssueDate = null;
                ObservableField<String> itemIssueNumber = null;
                String itemIssueNumberGet = null;
                if (item != null) {
                    // read item.issueDate
                    itemIssueDate = item.getIssueDate();
                    // read item.issueNumber
                    itemIssueNumber = item.getIssueNumber();
                }
                // Both registrations run in this branch, so after a new item both observables are
                // watched even if only one of them changed.
                updateRegistration(9, itemIssueDate);
                updateRegistration(13, itemIssueNumber);

                if (itemIssueDate != null) {
                    // read item.issueDate.get()
                    itemIssueDateGet = itemIssueDate.get();
                }
                // itemIssueNumberGet is declared inside this branch because only the formatted
                // text leaves it, while the issue date is also needed later for mboundView11.
                if (itemIssueNumber != null) {
                    // read item.issueNumber.get()
                    itemIssueNumberGet = itemIssueNumber.get();
                }

                // read @string/product_details__buy_single_number
                buySingleNumberText = mboundView23.getResources().getString(R.string.product_details__buy_single_number, itemIssueDateGet, itemIssueNumberGet);
            }
            if ((dirtyFlags & 0xa0000000000400L) != 0) {
                ObservableInt itemProductBuyVisibility = null;
                if (item != null) {
                    // read item.productBuyVisibility
                    itemProductBuyVisibility = item.getProductBuyVisibility();
                }
                updateRegistration(10, itemProductBuyVisibility);

                if (itemProductBuyVisibility != null) {
                    // read item.productBuyVisibility.get()
                    itemProductBuyVisibilityGet = itemProductBuyVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0000000000800L) != 0) {
                ObservableInt itemArchiveVisibility = null;
                if (item != null) {
                    // read item.archiveVisibility
                    itemArchiveVisibility = item.getArchiveVisibility();
                }
                updateRegistration(11, itemArchiveVisibility);

                if (itemArchiveVisibility != null) {
                    // read item.archiveVisibility.get()
                    itemArchiveVisibilityGet = itemArchiveVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0000000001000L) != 0) {
                ObservableInt itemFreePurchaseVisibility = null;
                if (item != null) {
                    // read item.freePurchaseVisibility
                    itemFreePurchaseVisibility = item.getFreePurchaseVisibility();
                }
                updateRegistration(12, itemFreePurchaseVisibility);

                if (itemFreePurchaseVisibility != null) {
                    // read item.freePurchaseVisibility.get()
                    itemFreePurchaseVisibilityGet = itemFreePurchaseVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0000000004000L) != 0) {
                ObservableInt itemCitySelectVisibility = null;
                if (item != null) {
                    // read item.citySelectVisibility
                    itemCitySelectVisibility = item.getCitySelectVisibility();
                }
                updateRegistration(14, itemCitySelectVisibility);

                if (itemCitySelectVisibility != null) {
                    // read item.citySelectVisibility.get()
                    itemCitySelectVisibilityGet = itemCitySelectVisibility.get();
                }
            }
            // itemOldPriceGet stays 0.0f when there is no item or no observable, so the price
            // strings are then formatted from 0.0f rather than left empty.
            if ((dirtyFlags & 0xa0000000008000L) != 0) {
                ObservableFloat itemOldPrice = null;
                float itemOldPriceGet = 0.0f;
                if (item != null) {
                    // read item.oldPrice
                    itemOldPrice = item.getOldPrice();
                }
                updateRegistration(15, itemOldPrice);

                if (itemOldPrice != null) {
                    // read item.oldPrice.get()
                    itemOldPriceGet = itemOldPrice.get();
                }

                // read @string/all__price
                mboundView19OldPriceText = mboundView19.getResources().getString(R.string.all__price, Float.valueOf(itemOldPriceGet));
                // The same float is formatted twice, once per view's resources, so mboundView14
                // and mboundView19 get equal but separate strings.
                mboundView14OldPriceText = mboundView14.getResources().getString(R.string.all__price, Float.valueOf(itemOldPriceGet));
            }
            if ((dirtyFlags & 0xa0000000010000L) != 0) {
                ObservableInt itemDownloadProgressValue = null;
                if (item != null) {
                    // read item.downloadProgressValue
                    itemDownloadProgressValue = item.getDownloadProgressValue();
                }
                updateRegistration(16, itemDownloadProgressValue);

                if (itemDownloadProgressValue != null) {
                    // read item.downloadProgressValue.get()
                    itemDownloadProgressValueGet = itemDownloadProgressValue.get();
                }
            }
            if ((dirtyFlags & 0xa0000000020000L) != 0) {
                ObservableInt itemLectorVisibility = null;
                if (item != null) {
                    // read item.lectorVisibility
                    itemLectorVisibility = item.getLectorVisibility();
                }
                updateRegistration(17, itemLectorVisibility);

                if (itemLectorVisibility != null) {
                    // read item.lectorVisibility.get()
                    itemLectorVisibilityGet = itemLectorVisibility.get();
                }
            }
            // Title follows the plain read pattern. Its value goes unchanged into
            // TextViewBindingAdapter.setText for mboundView4.
            if ((dirtyFlags & 0xa0000000040000L) != 0) {
                ObservableField<String> itemTitle = null;
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                updateRegistration(18, itemTitle);

                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGet = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0xa0000000080000L) != 0) {
                ObservableField<SpannableString> itemAuthor = null;
                if (item != null) {
                    // read item.author
                    itemAuthor = item.getAuthor();
                }
                updateRegistration(19, itemAuthor);

                if (itemAuthor != null) {
                    // read item.author.get()
                    itemAuthorGet = itemAuthor.get();
                }
            }
            if ((dirtyFlags & 0xa0000000100000L) != 0) {
                ObservableInt itemDownloadVisibility = null;
                if (item != null) {
                    // read item.downloadVisibility
                    itemDownloadVisibility = item.getDownloadVisibility();
                }
                updateRegistration(20, itemDownloadVisibility);

                if (itemDownloadVisibility != null) {
                    // read item.downloadVisibility.get()
                    itemDownloadVisibilityGet = itemDownloadVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0000000200000L) != 0) {
                ObservableField<String> itemDurationTime = null;
                if (item != null) {
                    // read item.durationTime
                    itemDurationTime = item.getDurationTime();
                }
                updateRegistration(21, itemDurationTime);

                if (itemDurationTime != null) {
                    // read item.durationTime.get()
                    itemDurationTimeGet = itemDurationTime.get();
                }
            }
            if ((dirtyFlags & 0xa0000000400000L) != 0) {
                ObservableField<String> itemBuyButtonTitle = null;
                if (item != null) {
                    // read item.buyButtonTitle
                    itemBuyButtonTitle = item.getBuyButtonTitle();
                }
                updateRegistration(22, itemBuyButtonTitle);

                if (itemBuyButtonTitle != null) {
                    // read item.buyButtonTitle.get()
                    itemBuyButtonTitleGet = itemBuyButtonTitle.get();
                }
            }
            // loadingVisibility is read once here and is used for two views, mboundView9 and
            // mboundView10.
            if ((dirtyFlags & 0xa0000000800000L) != 0) {
                ObservableInt itemLoadingVisibility = null;
                if (item != null) {
                    // read item.loadingVisibility
                    itemLoadingVisibility = item.getLoadingVisibility();
                }
                updateRegistration(23, itemLoadingVisibility);

                if (itemLoadingVisibility != null) {
                    // read item.loadingVisibility.get()
                    itemLoadingVisibilityGet = itemLoadingVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0000001000000L) != 0) {
                ObservableField<String> itemMoreDetailsText = null;
                if (item != null) {
                    // read item.moreDetailsText
                    itemMoreDetailsText = item.getMoreDetailsText();
                }
                updateRegistration(24, itemMoreDetailsText);

                if (itemMoreDetailsText != null) {
                    // read item.moreDetailsText.get()
                    itemMoreDetailsTextGet = itemMoreDetailsText.get();
                }
            }
            if ((dirtyFlags & 0xa0000002000000L) != 0) {
                ObservableInt itemMoreDetailsDrawable = null;
                if (item != null) {
                    // read item.moreDetailsDrawable
                    itemMoreDetailsDrawable = item.getMoreDetailsDrawable();
                }
                updateRegistration(25, itemMoreDetailsDrawable);

                if (itemMoreDetailsDrawable != null) {
                    // read item.moreDetailsDrawable.get()
                    itemMoreDetailsDrawableGet = itemMoreDetailsDrawable.get();
                }
            }
            // The saving percent is boxed with Float.valueOf because getString takes Object
            // varargs; for example, 25.0f is passed as a Float holding 25.0.
            if ((dirtyFlags & 0xa0000004000000L) != 0) {
                ObservableFloat itemSavingPercent = null;
                float itemSavingPercentGet = 0.0f;
                if (item != null) {
                    // read item.savingPercent
                    itemSavingPercent = item.getSavingPercent();
                }
                updateRegistration(26, itemSavingPercent);

                if (itemSavingPercent != null) {
                    // read item.savingPercent.get()
                    itemSavingPercentGet = itemSavingPercent.get();
                }

                // read @string/all__price_percent
                mboundView20SavingPercentText = mboundView20.getResources().getString(R.string.all__price_percent, Float.valueOf(itemSavingPercentGet));
                mboundView15SavingPercentText = mboundView15.getResources().getString(R.string.all__price_percent, Float.valueOf(itemSavingPercentGet));
            }
            // This value is pushed into the checkbox with setChecked. The inverse listener writes
            // changes in the other direction through the same ObservableBoolean.
            if ((dirtyFlags & 0xa0000008000000L) != 0) {
                ObservableBoolean itemBuySingleNumber = null;
                if (item != null) {
                    // read item.buySingleNumber
                    itemBuySingleNumber = item.getBuySingleNumber();
                }
                updateRegistration(27, itemBuySingleNumber);

                if (itemBuySingleNumber != null) {
                    // read item.buySingleNumber.get()
                    itemBuySingleNumberGet = itemBuySingleNumber.get();
                }
            }
            if ((dirtyFlags & 0xa0000010000000L) != 0) {
                ObservableInt itemPreorderVisibility = null;
                if (item != null) {
                    // read item.preorderVisibility
                    itemPreorderVisibility = item.getPreorderVisibility();
                }
                updateRegistration(28, itemPreorderVisibility);

                if (itemPreorderVisibility != null) {
                    // read item.preorderVisibility.get()
                    itemPreorderVisibilityGet = itemPreorderVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0000020000000L) != 0) {
                ObservableField<Spanned> itemPreorderText = null;
                if (item != null) {
                    // read item.preorderText
                    itemPreorderText = item.getPreorderText();
                }
                updateRegistration(29, itemPreorderText);

                if (itemPreorderText != null) {
                    // read item.preorderText.get()
                    itemPreorderTextGet = itemPreorderText.get();
                }
            }
            // Price follows the old-price pattern: it defaults to 0.0f and is formatted into two
            // separate strings, one for mboundView16 and one for mboundView24.
            if ((dirtyFlags & 0xa0000040000000L) != 0) {
                ObservableFloat itemPrice = null;
                float itemPriceGet = 0.0f;
                if (item != null) {
                    // read item.price
                    itemPrice = item.getPrice();
                }
                updateRegistration(30, itemPrice);

                if (itemPrice != null) {
                    // read item.price.get()
                    itemPriceGet = itemPrice.get();
                }

                // read @string/all__price
                mboundView16PriceText = mboundView16.getResources().getString(R.string.all__price, Float.valueOf(itemPriceGet));
                mboundView24PriceText = mboundView24.getResources().getString(R.string.all__price, Float.valueOf(itemPriceGet));
            }
            if ((dirtyFlags & 0xa0000080000000L) != 0) {
                ObservableInt itemOtherAuthorProductsVisibility = null;
                if (item != null) {
                    // read item.otherAuthorProductsVisibility
                    itemOtherAuthorProductsVisibility = item.getOtherAuthorProductsVisibility();
                }
                updateRegistration(31, itemOtherAuthorProductsVisibility);

                if (itemOtherAuthorProductsVisibility != null) {
                    // read item.otherAuthorProductsVisibility.get()
                    itemOtherAuthorProductsVisibilityGet = itemOtherAuthorProductsVisibility.get();
                }
            }
            // Mask 0xa0020100000000 is bit 32 (0x100000000) plus bit 41 (0x20000000000) plus the
            // refresh bits. The cover image is therefore reloaded when either the URL or the
            // placeholder changes, and always with both current values.
            if ((dirtyFlags & 0xa0020100000000L) != 0) {
                ObservableField<String> itemCoverUrl = null;
                ObservableInt itemCoverPlaceholder = null;
                if (item != null) {
                    // read item.coverUrl
                    itemCoverUrl = item.getCoverUrl();
                    // read item.coverPlaceholder
                    itemCoverPlaceholder = item.getCoverPlaceholder();
                }
                // Slot 41 is registered here rather than in a branch of its own, because the
                // placeholder is used only for the cover image.
                updateRegistration(32, itemCoverUrl);
                updateRegistration(41, itemCoverPlaceholder);

                if (itemCoverUrl != null) {
                    // read item.coverUrl.get()
                    itemCoverUrlGet = itemCoverUrl.get();
                }
                if (itemCoverPlaceholder != null) {
                    // read item.coverPlaceholder.get()
                    itemCoverPlaceholderGet = itemCoverPlaceholder.get();
                }
            }
            if ((dirtyFlags & 0xa0000200000000L) != 0) {
                ObservableField<CharSequence> itemDescription = null;
                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                }
                updateRegistration(33, itemDescription);

                if (itemDescription != null) {
                    // read item.description.get()
                    itemDescriptionGet = itemDescription.get();
                }
            }
            if ((dirtyFlags & 0xa0000400000000L) != 0) {
                ObservableInt itemRelatedProductsVisibility = null;
                if (item != null) {
                    // read item.relatedProductsVisibility
                    itemRelatedProductsVisibility = item.getRelatedProductsVisibility();
                }
                updateRegistration(34, itemRelatedProductsVisibility);

                if (itemRelatedProductsVisibility != null) {
                    // read item.relatedProductsVisibility.get()
                    itemRelatedProductsVisibilityGet = itemRelatedProductsVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0000800000000L) != 0) {
                // downloadEnabled defaults to false, so with no item mboundView37 is disabled.
                ObservableBoolean itemDownloadEnabled = null;
                if (item != null) {
                    // read item.downloadEnabled
                    itemDownloadEnabled = item.getDownloadEnabled();
                }
                updateRegistration(35, itemDownloadEnabled);

                if (itemDownloadEnabled != null) {
                    // read item.downloadEnabled.get()
                    itemDownloadEnabledGet = itemDownloadEnabled.get();
                }
            }
            if ((dirtyFlags & 0xa0001000000000L) != 0) {
                ObservableInt itemDownload = null;
                if (item != null) {
                    // read item.download
                    itemDownload = item.getDownload();
                }
                updateRegistration(36, itemDownload);

                if (itemDownload != null) {
                    // read item.download.get()
                    itemDownloadGet = itemDownload.get();
                }
            }
            if ((dirtyFlags & 0xa0002000000000L) != 0) {
                ObservableField<String> itemLector = null;
                if (item != null) {
                    // read item.lector
                    itemLector = item.getLector();
                }
                updateRegistration(37, itemLector);

                if (itemLector != null) {
                    // read item.lector.get()
                    itemLectorGet = itemLector.get();
                }
            }
            if ((dirtyFlags & 0xa0004000000000L) != 0) {
                ObservableInt itemMoreDetailsVisibility = null;
                if (item != null) {
                    // read item.moreDetailsVisibility
                    itemMoreDetailsVisibility = item.getMoreDetailsVisibility();
                }
                updateRegistration(38, itemMoreDetailsVisibility);

                if (itemMoreDetailsVisibility != null) {
                    // read item.moreDetailsVisibility.get()
                    itemMoreDetailsVisibilityGet = itemMoreDetailsVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0008000000000L) != 0) {
                ObservableField<String> itemSelectedCity = null;
                if (item != null) {
                    // read item.selectedCity
                    itemSelectedCity = item.getSelectedCity();
                }
                updateRegistration(39, itemSelectedCity);

                if (itemSelectedCity != null) {
                    // read item.selectedCity.get()
                    itemSelectedCityGet = itemSelectedCity.get();
                }
            }
            if ((dirtyFlags & 0xa0010000000000L) != 0) {
                ObservableInt itemDownloadProgressVisibility = null;
                if (item != null) {
                    // read item.downloadProgressVisibility
                    itemDownloadProgressVisibility = item.getDownloadProgressVisibility();
                }
                updateRegistration(40, itemDownloadProgressVisibility);

                if (itemDownloadProgressVisibility != null) {
                    // read item.downloadProgressVisibility.get()
                    itemDownloadProgressVisibilityGet = itemDownloadProgressVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0040000000000L) != 0) {
                ObservableInt itemProductAvailabiltyProgressVisibility = null;
                if (item != null) {
                    // read item.productAvailabiltyProgressVisibility
                    itemProductAvailabiltyProgressVisibility = item.getProductAvailabiltyProgressVisibility();
                }
                updateRegistration(42, itemProductAvailabiltyProgressVisibility);

                if (itemProductAvailabiltyProgressVisibility != null) {
                    // read item.productAvailabiltyProgressVisibility.get()
                    itemProductAvailabiltyProgressVisibilityGet = itemProductAvailabiltyProgressVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0080000000000L) != 0) {
                ObservableInt itemRecentlyViewedVisibility = null;
                if (item != null) {
                    // read item.recentlyViewedVisibility
                    itemRecentlyViewedVisibility = item.getRecentlyViewedVisibility();
                }
                updateRegistration(43, itemRecentlyViewedVisibility);

                if (itemRecentlyViewedVisibility != null) {
                    // read item.recentlyViewedVisibility.get()
                    itemRecentlyViewedVisibilityGet = itemRecentlyViewedVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0100000000000L) != 0) {
                ObservableInt itemProductInLibraryVisibility = null;
                if (item != null) {
                    // read item.productInLibraryVisibility
                    itemProductInLibraryVisibility = item.getProductInLibraryVisibility();
                }
                updateRegistration(44, itemProductInLibraryVisibility);

                if (itemProductInLibraryVisibility != null) {
                    // read item.productInLibraryVisibility.get()
                    itemProductInLibraryVisibilityGet = itemProductInLibraryVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa0200000000000L) != 0) {
                ObservableInt itemIssueDateVisibility = null;
                if (item != null) {
                    // read item.issueDateVisibility
                    itemIssueDateVisibility = item.getIssueDateVisibility();
                }
                updateRegistration(45, itemIssueDateVisibility);

                if (itemIssueDateVisibility != null) {
                    // read item.issueDateVisibility.get()
                    itemIssueDateVisibilityGet = itemIssueDateVisibility.get();
                }
            }
            // Minimum historical price, formatted with the all__historical_price string into two
            // strings, one for mboundView17 and one for mboundView25.
            if ((dirtyFlags & 0xa0400000000000L) != 0) {
                ObservableFloat itemMinHistoryPrice = null;
                float itemMinHistoryPriceGet = 0.0f;
                if (item != null) {
                    // read item.minHistoryPrice
                    itemMinHistoryPrice = item.getMinHistoryPrice();
                }
                updateRegistration(46, itemMinHistoryPrice);

                if (itemMinHistoryPrice != null) {
                    // read item.minHistoryPrice.get()
                    itemMinHistoryPriceGet = itemMinHistoryPrice.get();
                }

                // read @string/all__historical_price
                mboundView17HistoricalPriceText = mboundView17.getResources().getString(R.string.all__historical_price, Float.valueOf(itemMinHistoryPriceGet));
                mboundView25HistoricalPriceText = mboundView25.getResources().getString(R.string.all__historical_price, Float.valueOf(itemMinHistoryPriceGet));
            }
            if ((dirtyFlags & 0xa0800000000000L) != 0) {
                ObservableInt itemCartVisibility = null;
                if (item != null) {
                    // read item.cartVisibility
                    itemCartVisibility = item.getCartVisibility();
                }
                updateRegistration(47, itemCartVisibility);

                if (itemCartVisibility != null) {
                    // read item.cartVisibility.get()
                    itemCartVisibilityGet = itemCartVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa1000000000000L) != 0) {
                ObservableBoolean itemDownloadProgressIndeterminate = null;
                if (item != null) {
                    // read item.downloadProgressIndeterminate
                    itemDownloadProgressIndeterminate = item.getDownloadProgressIndeterminate();
                }
                updateRegistration(48, itemDownloadProgressIndeterminate);

                if (itemDownloadProgressIndeterminate != null) {
                    // read item.downloadProgressIndeterminate.get()
                    itemDownloadProgressIndeterminateGet = itemDownloadProgressIndeterminate.get();
                }
            }
            if ((dirtyFlags & 0xa2000000000000L) != 0) {
                ObservableInt itemOtherSeriesProductsVisibility = null;
                if (item != null) {
                    // read item.otherSeriesProductsVisibility
                    itemOtherSeriesProductsVisibility = item.getOtherSeriesProductsVisibility();
                }
                updateRegistration(49, itemOtherSeriesProductsVisibility);

                if (itemOtherSeriesProductsVisibility != null) {
                    // read item.otherSeriesProductsVisibility.get()
                    itemOtherSeriesProductsVisibilityGet = itemOtherSeriesProductsVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa4000000000000L) != 0) {
                ObservableInt itemSubtitleVisibility = null;
                if (item != null) {
                    // read item.subtitleVisibility
                    itemSubtitleVisibility = item.getSubtitleVisibility();
                }
                updateRegistration(50, itemSubtitleVisibility);

                if (itemSubtitleVisibility != null) {
                    // read item.subtitleVisibility.get()
                    itemSubtitleVisibilityGet = itemSubtitleVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa8000000000000L) != 0) {
                ObservableField<String> itemSection = null;
                if (item != null) {
                    // read item.section
                    itemSection = item.getSection();
                }
                updateRegistration(51, itemSection);

                if (itemSection != null) {
                    // read item.section.get()
                    itemSectionGet = itemSection.get();
                }
            }
            // Bit 52 plus the refresh bits gives 0xb0000000000000, the only mask with b rather
            // than a in its top hex digit.
            if ((dirtyFlags & 0xb0000000000000L) != 0) {
                ObservableInt itemOldPriceVisibility = null;
                if (item != null) {
                    // read item.oldPriceVisibility
                    itemOldPriceVisibility = item.getOldPriceVisibility();
                }
                updateRegistration(52, itemOldPriceVisibility);

                if (itemOldPriceVisibility != null) {
                    // read item.oldPriceVisibility.get()
                    itemOldPriceVisibilityGet = itemOldPriceVisibility.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa0000000000000L) != 0) {
            // api target 1

            this.btnFavorites.setOnClickListener(itemOnFavoritesClickAndroidViewViewOnClickListener);
            // All eleven listeners are applied together. After setItem(null) each one receives
            // null, so the buttons stop calling the old view model.
            this.btnShowCart.setOnClickListener(itemOnCartDetailsClickAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(itemOnTeaserExpandClickAndroidViewViewOnClickListener);
            this.mboundView26.setOnClickListener(itemOnSelectCityClickAndroidViewViewOnClickListener);
            this.mboundView31.setOnClickListener(itemOnFreeBuyClickAndroidViewViewOnClickListener);
            this.mboundView32.setOnClickListener(itemOnQuickBuyClickAndroidViewViewOnClickListener);
            this.mboundView33.setOnClickListener(itemOnAddToCartClickAndroidViewViewOnClickListener);
            this.mboundView34.setOnClickListener(itemOnGotoMyShelfClickAndroidViewViewOnClickListener);
            this.mboundView37.setOnClickListener(itemOnDownloadSampleClickAndroidViewViewOnClickListener);
            this.mboundView39.setOnClickListener(itemOnShowArchiveClickAndroidViewViewOnClickListener);
            this.mboundView40.setOnClickListener(itemOnShowDetailsClickAndroidViewViewOnClickListener);
        }
        // The view model's int is passed unchanged to setVisibility, so it is used directly as a
        // View visibility constant.
        if ((dirtyFlags & 0xa0000000000010L) != 0) {
            // api target 1

            this.btnFavorites.setVisibility(itemFavoritesVisibilityGet);
        }
        // The icon and the visibility of btnFavorites are separate branches, so changing the
        // favourite icon does not reapply visibility.
        if ((dirtyFlags & 0xa0000000000040L) != 0) {
            // api target 1

            BindingAdapters.bindSrcImage(this.btnFavorites, itemFavoritesImageIdGet);
        }
        if ((dirtyFlags & 0xa0800000000000L) != 0) {
            // api target 1

            this.btnShowCart.setVisibility(itemCartVisibilityGet);
        }
        // Reloads the cover through BindingAdapters.loadBackBlurImage with the URL, the
        // placeholder and the constant 75. It runs whenever bit 32 or bit 41 changes.
        if ((dirtyFlags & 0xa0020100000000L) != 0) {
            // api target 1

            BindingAdapters.loadBackBlurImage(this.cover, itemCoverUrlGet, itemCoverPlaceholderGet, 75);
        }
        if ((dirtyFlags & 0xa0004000000000L) != 0) {
            // api target 1

            this.detailedInfoContainer.setVisibility(itemMoreDetailsVisibilityGet);
        }
        // Tests bit 55 alone, so this setup is one-time work that setItem does not repeat. Because
        // setItem sets bit 53 only, these settings stay as applied at the first full bind until
        // invalidateAll runs again.
        if ((dirtyFlags & 0x80000000000000L) != 0) {
            // api target 1

            BindingAdapters.setAnimateLayoutChanges(this.epressBuyContainer, true);
            // mCallback3 carries source id 1 and sends clicks on epressSingleBuy to
            // _internalCallbackOnClick.
            this.epressSingleBuy.setOnClickListener(mCallback3);
            BindingAdapters.setAnimateLayoutChanges(this.mboundView10, true);
            // The strikethrough is fixed at true for both old-price views, so it is applied once
            // rather than on every price change.
            BindingAdapters.applyStrikeThrough(this.mboundView14, true);
            BindingAdapters.applyStrikeThrough(this.mboundView19, true);
            // Each margin of mboundView29 is the sum of product_details_horizontal_margin and
            // product_details_button_horizontal_margin_extra, both in pixels from getDimension.
            // For example, 32 and 16 give 48 on each side.
            BindingAdapters.setLayoutMarginLeft(this.mboundView29, this.mboundView29.getResources().getDimension(R.dimen.product_details_horizontal_margin) + this.mboundView29.getResources().getDimension(R.dimen.product_details_button_horizontal_margin_extra));
            BindingAdapters.setLayoutMarginRight(this.mboundView29, this.mboundView29.getResources().getDimension(R.dimen.product_details_horizontal_margin) + this.mboundView29.getResources().getDimension(R.dimen.product_details_button_horizontal_margin_extra));
            // Installs the inverse listener with no plain OnCheckedChangeListener. This is what
            // lets checkbox taps reach item.buySingleNumber.
            CompoundButtonBindingAdapter.setListeners(this.singleBuyCheckbox, (CompoundButton.OnCheckedChangeListener)null, singleBuyCheckboxandroidCheckedAttrChanged);
        }
        // One observable drives two views here: epressBuyContainer through setInvertedVisibility
        // and mboundView13 directly.
        if ((dirtyFlags & 0xa0000000000008L) != 0) {
            // api target 1

            BindingAdapters.setInvertedVisibility(this.epressBuyContainer, itemStandardPriceVisibilityGet);
            this.mboundView13.setVisibility(itemStandardPriceVisibilityGet);
        }
        if ((dirtyFlags & 0xa0080000000000L) != 0) {
            // api target 1

            this.lastOpenedFragment.setVisibility(itemRecentlyViewedVisibilityGet);
        }
        // Loading visibility goes to mboundView9 directly and to mboundView10 through
        // setInvertedVisibility. mboundView10 also had animated layout changes turned on at the
        // first full bind.
        if ((dirtyFlags & 0xa0000000800000L) != 0) {
            // api target 1

            BindingAdapters.setInvertedVisibility(this.mboundView10, itemLoadingVisibilityGet);
            this.mboundView9.setVisibility(itemLoadingVisibilityGet);
        }
        // The issue date text and its visibility are separate branches (bits 9 and 45). The text
        // branch does not test bit 13, even though the read branch for issueDate also reads
        // issueNumber.
        if ((dirtyFlags & 0xa0000000000200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView11, itemIssueDateGet);
        }
        if ((dirtyFlags & 0xa0200000000000L) != 0) {
            // api target 1

            this.mboundView11.setVisibility(itemIssueDateVisibilityGet);
        }
        if ((dirtyFlags & 0xa0000200000000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView12, itemDescriptionGet);
        }
        // Both old-price views take their text from bit 15; their visibility comes from bit 52 in
        // the next branch.
        if ((dirtyFlags & 0xa0000000008000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView14, mboundView14OldPriceText);
            TextViewBindingAdapter.setText(this.mboundView19, mboundView19OldPriceText);
        }
        // oldPriceVisibility also controls both historical-price views, mboundView17 and
        // mboundView25, so hiding the old price hides the historical price too.
        if ((dirtyFlags & 0xb0000000000000L) != 0) {
            // api target 1

            this.mboundView14.setVisibility(itemOldPriceVisibilityGet);
            this.mboundView17.setVisibility(itemOldPriceVisibilityGet);
            this.mboundView19.setVisibility(itemOldPriceVisibilityGet);
            this.mboundView25.setVisibility(itemOldPriceVisibilityGet);
        }
        if ((dirtyFlags & 0xa0000004000000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView15, mboundView15SavingPercentText);
            TextViewBindingAdapter.setText(this.mboundView20, mboundView20SavingPercentText);
        }
        // Both saving-percent views share bit 1, so their visibility always changes together.
        if ((dirtyFlags & 0xa0000000000002L) != 0) {
            // api target 1

            this.mboundView15.setVisibility(itemSavingPercentVisibilityGet);
            this.mboundView20.setVisibility(itemSavingPercentVisibilityGet);
        }
        if ((dirtyFlags & 0xa0000040000000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView16, mboundView16PriceText);
            TextViewBindingAdapter.setText(this.mboundView24, mboundView24PriceText);
        }
        if ((dirtyFlags & 0xa0400000000000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView17, mboundView17HistoricalPriceText);
            TextViewBindingAdapter.setText(this.mboundView25, mboundView25HistoricalPriceText);
        }
        // Tests bits 9 and 13, the same as the read branch that built buySingleNumberText.
        if ((dirtyFlags & 0xa0000000002200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView23, buySingleNumberText);
        }
        if ((dirtyFlags & 0xa0000000004000L) != 0) {
            // api target 1

            this.mboundView26.setVisibility(itemCitySelectVisibilityGet);
        }
        if ((dirtyFlags & 0xa0008000000000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView27, itemSelectedCityGet);
        }
        if ((dirtyFlags & 0xa0000020000000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView28, itemPreorderTextGet);
        }
        if ((dirtyFlags & 0xa0000010000000L) != 0) {
            // api target 1

            this.mboundView28.setVisibility(itemPreorderVisibilityGet);
        }
        if ((dirtyFlags & 0xa0000000000400L) != 0) {
            // api target 1

            this.mboundView29.setVisibility(itemProductBuyVisibilityGet);
        }
        if ((dirtyFlags & 0xa8000000000000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, itemSectionGet);
        }
        // In-cart visibility goes to mboundView35 directly and to mboundView30 through
        // setInvertedInVisibility, a different adapter from the setInvertedVisibility used
        // elsewhere.
        if ((dirtyFlags & 0xa0000000000100L) != 0) {
            // api target 1

            BindingAdapters.setInvertedInVisibility(this.mboundView30, itemProductInCartVisibilityGet);
            this.mboundView35.setVisibility(itemProductInCartVisibilityGet);
        }
        // freePurchaseVisibility shows or hides mboundView31 directly, while mboundView32 and
        // mboundView33 receive the same int through setInvertedVisibility.
        if ((dirtyFlags & 0xa0000000001000L) != 0) {
            // api target 1

            this.mboundView31.setVisibility(itemFreePurchaseVisibilityGet);
            BindingAdapters.setInvertedVisibility(this.mboundView32, itemFreePurchaseVisibilityGet);
            BindingAdapters.setInvertedVisibility(this.mboundView33, itemFreePurchaseVisibilityGet);
        }
        // mboundView33 takes its text from bit 22 here and its visibility from bit 12 in the
        // branch above.
        if ((dirtyFlags & 0xa0000000400000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView33, itemBuyButtonTitleGet);
        }
        if ((dirtyFlags & 0xa0100000000000L) != 0) {
            // api target 1

            this.mboundView34.setVisibility(itemProductInLibraryVisibilityGet);
        }
        if ((dirtyFlags & 0xa0040000000000L) != 0) {
            // api target 1

            this.mboundView36.setVisibility(itemProductAvailabiltyProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xa0000000000004L) != 0) {
            // api target 1

            BindingAdapters.bindDrawableLeft(this.mboundView37, itemDownloadDrawableGet);
        }
        // mboundView37 is bound in four independent branches: drawable, enabled state, text and
        // visibility. Each property changes only with its own observable.
        if ((dirtyFlags & 0xa0000800000000L) != 0) {
            // api target 1

            this.mboundView37.setEnabled(itemDownloadEnabledGet);
        }
        // The int overload of setText is used, so itemDownloadGet is taken as a string resource id
        // rather than shown as a number.
        if ((dirtyFlags & 0xa0001000000000L) != 0) {
            // api target 1

            this.mboundView37.setText(itemDownloadGet);
        }
        if ((dirtyFlags & 0xa0000000100000L) != 0) {
            // api target 1

            this.mboundView37.setVisibility(itemDownloadVisibilityGet);
        }
        // The indeterminate flag, progress and visibility of mboundView38 are applied in separate
        // branches, so progress is still set while the bar is indeterminate.
        if ((dirtyFlags & 0xa1000000000000L) != 0) {
            // api target 1

            this.mboundView38.setIndeterminate(itemDownloadProgressIndeterminateGet);
        }
        if ((dirtyFlags & 0xa0000000010000L) != 0) {
            // api target 1

            this.mboundView38.setProgress(itemDownloadProgressValueGet);
        }
        if ((dirtyFlags & 0xa0010000000000L) != 0) {
            // api target 1

            this.mboundView38.setVisibility(itemDownloadProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xa0000000000800L) != 0) {
            // api target 1

            this.mboundView39.setVisibility(itemArchiveVisibilityGet);
        }
        if ((dirtyFlags & 0xa0000000040000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, itemTitleGet);
        }
        if ((dirtyFlags & 0xa0000002000000L) != 0) {
            // api target 1

            BindingAdapters.bindDrawableLeft(this.mboundView40, itemMoreDetailsDrawableGet);
        }
        if ((dirtyFlags & 0xa0000001000000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView40, itemMoreDetailsTextGet);
        }
        if ((dirtyFlags & 0xa0000000000020L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, itemSubtitleGet);
        }
        if ((dirtyFlags & 0xa4000000000000L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(itemSubtitleVisibilityGet);
        }
        if ((dirtyFlags & 0xa0000000000001L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(itemAuthorVisibilityGet);
        }
        // Author, lector and duration texts go through BindingAdapters.setAndroidText rather than
        // TextViewBindingAdapter.setText. The author value is a SpannableString; the other two are
        // Strings.
        if ((dirtyFlags & 0xa0000000080000L) != 0) {
            // api target 1

            BindingAdapters.setAndroidText(this.mboundView6, itemAuthorGet);
        }
        if ((dirtyFlags & 0xa0000000020000L) != 0) {
            // api target 1

            this.mboundView7.setVisibility(itemLectorVisibilityGet);
        }
        if ((dirtyFlags & 0xa0002000000000L) != 0) {
            // api target 1

            BindingAdapters.setAndroidText(this.mboundView7, itemLectorGet);
        }
        if ((dirtyFlags & 0xa0000000000080L) != 0) {
            // api target 1

            this.mboundView8.setVisibility(itemDurationVisibilityGet);
        }
        if ((dirtyFlags & 0xa0000000200000L) != 0) {
            // api target 1

            BindingAdapters.setAndroidText(this.mboundView8, itemDurationTimeGet);
        }
        if ((dirtyFlags & 0xa0000080000000L) != 0) {
            // api target 1

            this.otherAuthorProductsFragment.setVisibility(itemOtherAuthorProductsVisibilityGet);
        }
        if ((dirtyFlags & 0xa2000000000000L) != 0) {
            // api target 1

            this.otherSeriesProductsFragment.setVisibility(itemOtherSeriesProductsVisibilityGet);
        }
        if ((dirtyFlags & 0xa0000400000000L) != 0) {
            // api target 1

            this.relatedProductsFragment.setVisibility(itemRelatedProductsVisibilityGet);
        }
        // Pushes item.buySingleNumber into the checkbox. CompoundButtonBindingAdapter.setChecked
        // leaves the button alone when the state is unchanged, so re-binding the same value fires
        // no listener.
        if ((dirtyFlags & 0xa0000008000000L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.singleBuyCheckbox, itemBuySingleNumberGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // mSingleBuyCheckbox
        CompoundButton mSingleBuyCheckbox = this.mSingleBuyCheckbox;

        // sourceId is not checked because mCallback3 is the only callback. If no CompoundButton
        // was set through setSingleBuyCheckbox, the click does nothing.
        if (mSingleBuyCheckbox != null) {
            // toggle flips the supplied button's checked state. If that button is
            // singleBuyCheckbox, its inverse listener then writes the new state into
            // item.buySingleNumber.
            mSingleBuyCheckbox.toggle();
        }
    }
}
