/*
 * Binds a cart order row to a CartItemViewModel by finding the row's views once and then keeping
 * them in step with the model's observable fields. Each observable owns one bit in mDirtyFlags.
 * onFieldChange sets that bit, setBind sets the whole-model bit and invalidateAll sets the
 * full-refresh bit, and each of these asks for a rebind. executeBindings then takes and clears the
 * flags, reads only the observables whose bit (or the model or full-refresh bit) is set,
 * re-registers listeners on them, and writes the results into the matching views. Every access to
 * the flags is guarded by synchronizing on the binding itself.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

/**
 * Concrete row binding. The view fields it sets belong to ItemCartOrderBinding and are filled
 * through the super constructor.
 */
public class ItemCartOrderBindingImpl extends ItemCartOrderBinding {

    /**
     * The layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the delete section is located by its view id, at index 10 of the bindings array. The
     * other indices come from the layout's binding tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sectionDelete, 10);
    }
    /**
     * Root LinearLayout of the row, at index 0 of the bindings array. This binding only clears its
     * tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Entry point used on inflation. mapBindings walks the view tree into an 11-slot array, which
     * the private constructor casts into the typed fields.
     */
    public ItemCartOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCartOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 11 reserves listener slots 0 to 10, one per observable. These
        // slots match flag bits 0 to 10 and the slot numbers handled in onFieldChange.
        super(bindingComponent, root, 11
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[1]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[6]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[4]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[3]
            );
        // Tags are cleared once the views are captured. The root then gets the binding's own tag
        // through setRootTag, so a later bind on this root finds this instance.
        this.audiobookIconLabel.setTag(null);
        this.cartProgressBar.setTag(null);
        this.cover.setTag(null);
        this.currentPrice.setTag(null);
        this.imageButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.section.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. Until executeBindings runs, the views keep their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags rather than ORing into them, leaving only bit 12 (0x1000). Every
        // read mask contains 0x1000, so the next pass re-reads all eleven observables. Bit 12 is
        // also the only bit that re-applies the strikethrough.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, that is between a change, setBind or invalidateAll
        // and the next executeBindings, which zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setBind announces through
        // notifyPropertyChanged. Any other id changes nothing and returns false. An object of the
        // wrong type for id 3 fails in the cast.
        if (3 == variableId) {
            setBind((pl.evdedex.publio.ui.viewmodel.CartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBind(@Nullable pl.evdedex.publio.ui.viewmodel.CartItemViewModel Bind) {
        // The model is stored before bit 11 (0x800) is set. Every read mask contains 0x800, so all
        // observables are re-read from the new model and updateRegistration moves the listeners
        // off the old model's observables. A null model leaves every text null, every visibility
        // at 0 and both prices formatted from 0f.
        this.mBind = Bind;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that the model variable changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch is by the listener slot given to updateRegistration in executeBindings, and
        // slot n sets bit 1 << n. For example, slot 7 is the price ObservableFloat and sets 0x80.
        // An unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBindCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBindIsBusy((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeBindTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBindShowOldPrice((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeBindIsAudiobook((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeBindSubTitleVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeBindSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBindPrice((androidx.databinding.ObservableFloat) object, fieldId);
            case 8 :
                return onChangeBindSection((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeBindPlaceHolderResId((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeBindCurrentPrice((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindCoverUrl(androidx.databinding.ObservableField<java.lang.String> BindCoverUrl, int fieldId) {
        // Only field id 0, the id a whole-value change is reported with, marks the bit. Returning
        // true makes the base class request a rebind. Every handler below has this shape with its
        // own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBindIsBusy(androidx.databinding.ObservableInt BindIsBusy, int fieldId) {
        // Bit 0x2 refreshes both the progress bar and the delete button in the same pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBindTitle(androidx.databinding.ObservableField<java.lang.String> BindTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBindShowOldPrice(androidx.databinding.ObservableInt BindShowOldPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBindIsAudiobook(androidx.databinding.ObservableInt BindIsAudiobook, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBindSubTitleVisibility(androidx.databinding.ObservableInt BindSubTitleVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBindSubTitle(androidx.databinding.ObservableField<java.lang.String> BindSubTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBindPrice(androidx.databinding.ObservableFloat BindPrice, int fieldId) {
        // Bit 0x80 re-formats the price string as well as re-reading the value.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBindSection(androidx.databinding.ObservableField<java.lang.String> BindSection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBindPlaceHolderResId(androidx.databinding.ObservableInt BindPlaceHolderResId, int fieldId) {
        // coverUrl and the placeholder share one block (mask 0x1a01), so a change to either
        // reloads the image with both current values.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBindCurrentPrice(androidx.databinding.ObservableFloat BindCurrentPrice, int fieldId) {
        // Bit 0x400 re-formats only currentPrice. Changing one price never re-renders the other.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has two phases: read each observable whose bit is set, then write only to the
        // views tied to those bits. The flags are copied and zeroed under the lock before reading,
        // so a change that arrives mid-pass sets a fresh bit and gets its own later pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever the model or an observable is null: 0 for ints and floats,
        // null for strings and observables.
        int bindPlaceHolderResIdValue = ((int)0);
        int bindIsBusyValue = ((int)0);
        java.lang.String bindSubTitleGet = null;
        pl.evdedex.publio.ui.viewmodel.CartItemViewModel bind = mBind;
        int bindIsAudiobookValue = ((int)0);
        java.lang.String bindCoverUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> bindCoverUrl = null;
        androidx.databinding.ObservableInt bindPlaceHolderResId = null;
        int bindShowOldPriceValue = ((int)0);
        android.content.res.Resources priceGetResources = null;
        float bindPriceGet = 0f;
        java.lang.String stringFormatAllPriceBindPrice = null;
        java.lang.Float bindPriceGetJavaLangObjectNull = null;
        float bindCurrentPriceGet = 0f;
        androidx.databinding.ObservableField<java.lang.String> bindTitle = null;
        java.lang.Float bindCurrentPriceGetJavaLangObjectNull = null;
        androidx.databinding.ObservableInt bindSubTitleVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> bindSection = null;
        int bindSubTitleVisibilityValue = ((int)0);
        java.lang.String bindSectionGet = null;
        androidx.databinding.ObservableInt bindIsBusy = null;
        android.content.res.Resources currentPriceGetResources = null;
        float bindCurrentPriceGetBoxed = 0f;
        java.lang.String bindTitleGet = null;
        java.lang.String stringFormatAllPriceBindCurrentPriceBindCurrentPriceGetJavaLangObjectNull = null;
        androidx.databinding.ObservableInt bindIsAudiobook = null;
        float bindPriceGetBoxed = 0f;
        androidx.databinding.ObservableInt bindShowOldPrice = null;
        androidx.databinding.ObservableFloat bindPrice = null;
        androidx.databinding.ObservableFloat bindCurrentPrice = null;
        androidx.databinding.ObservableField<java.lang.String> bindSubTitle = null;

        // 0x1fff covers bits 0 to 12. With no bit set, nothing is read and the apply checks below
        // all fail.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1a01 is full refresh 0x1000 plus model 0x800 plus placeholder 0x200 plus coverUrl
            // 0x1.
            if ((dirtyFlags & 0x1a01L) != 0) {

                    if (bind != null) {
                        // read bind.coverUrl
                        bindCoverUrl = bind.getCoverUrl();
                        // read bind.placeHolderResId
                        bindPlaceHolderResId = bind.getPlaceHolderResId();
                    }
                    // Attaches the listeners for slots 0 and 9 to the current observables,
                    // replacing earlier ones. A null observable, for example from a null model,
                    // drops that slot's listener.
                    updateRegistration(0, bindCoverUrl);
                    updateRegistration(9, bindPlaceHolderResId);


                    if (bindCoverUrl != null) {
                        // read bind.coverUrl.get()
                        bindCoverUrlGet = bindCoverUrl.get();
                    }
                    if (bindPlaceHolderResId != null) {
                        // read bind.placeHolderResId.get()
                        bindPlaceHolderResIdValue = bindPlaceHolderResId.get();
                    }
            }
            // Each later block has the same shape: full bit, model bit and the observable's own
            // bit. Here that is 0x1000 + 0x800 + 0x2 = 0x1802 for isBusy.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (bind != null) {
                        // read bind.isBusy
                        bindIsBusy = bind.getIsBusy();
                    }
                    updateRegistration(1, bindIsBusy);


                    if (bindIsBusy != null) {
                        // read bind.isBusy.get()
                        bindIsBusyValue = bindIsBusy.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (bind != null) {
                        // read bind.title
                        bindTitle = bind.getTitle();
                    }
                    updateRegistration(2, bindTitle);


                    if (bindTitle != null) {
                        // read bind.title.get()
                        bindTitleGet = bindTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (bind != null) {
                        // read bind.showOldPrice
                        bindShowOldPrice = bind.getShowOldPrice();
                    }
                    updateRegistration(3, bindShowOldPrice);


                    if (bindShowOldPrice != null) {
                        // read bind.showOldPrice.get()
                        bindShowOldPriceValue = bindShowOldPrice.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (bind != null) {
                        // read bind.isAudiobook
                        bindIsAudiobook = bind.getIsAudiobook();
                    }
                    updateRegistration(4, bindIsAudiobook);


                    if (bindIsAudiobook != null) {
                        // read bind.isAudiobook.get()
                        bindIsAudiobookValue = bindIsAudiobook.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (bind != null) {
                        // read bind.subTitleVisibility
                        bindSubTitleVisibility = bind.getSubTitleVisibility();
                    }
                    updateRegistration(5, bindSubTitleVisibility);


                    if (bindSubTitleVisibility != null) {
                        // read bind.subTitleVisibility.get()
                        bindSubTitleVisibilityValue = bindSubTitleVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (bind != null) {
                        // read bind.subTitle
                        bindSubTitle = bind.getSubTitle();
                    }
                    updateRegistration(6, bindSubTitle);


                    if (bindSubTitle != null) {
                        // read bind.subTitle.get()
                        bindSubTitleGet = bindSubTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (bind != null) {
                        // read bind.price
                        bindPrice = bind.getPrice();
                    }
                    updateRegistration(7, bindPrice);


                    // Without a price observable the value stays 0f, yet it is still boxed and
                    // formatted, so the price text never stays unformatted.
                    if (bindPrice != null) {
                        // read bind.price.get()
                        bindPriceGet = bindPrice.get();
                    }


                        // read (bind.price.get())
                        bindPriceGetBoxed = (bindPriceGet);
                        // read (bind.price.get()) as Object
                        bindPriceGetJavaLangObjectNull = (bindPriceGetBoxed);


                    // read @string/all__price
                    priceGetResources = this.price.getResources();
                    // Formats with the all__price string resource, using Resources taken from the
                    // price view itself. A price.get() of 12.5f is passed as the Float 12.5, the
                    // single format argument.
                    stringFormatAllPriceBindPrice = priceGetResources.getString(R.string.all__price, bindPriceGetJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (bind != null) {
                        // read bind.section
                        bindSection = bind.getSection();
                    }
                    updateRegistration(8, bindSection);


                    if (bindSection != null) {
                        // read bind.section.get()
                        bindSectionGet = bindSection.get();
                    }
            }
            // 0x1c00 is 0x1000 plus 0x800 plus currentPrice's 0x400.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (bind != null) {
                        // read bind.currentPrice
                        bindCurrentPrice = bind.getCurrentPrice();
                    }
                    updateRegistration(10, bindCurrentPrice);


                    if (bindCurrentPrice != null) {
                        // read bind.currentPrice.get()
                        bindCurrentPriceGet = bindCurrentPrice.get();
                    }


                        // read (bind.currentPrice.get())
                        bindCurrentPriceGetBoxed = (bindCurrentPriceGet);
                        // read (bind.currentPrice.get()) as Object
                        bindCurrentPriceGetJavaLangObjectNull = (bindCurrentPriceGetBoxed);


                    // read @string/all__price
                    currentPriceGetResources = this.currentPrice.getResources();
                    // Uses the same resource and boxing as price, fed from currentPrice and the
                    // currentPrice view's Resources.
                    stringFormatAllPriceBindCurrentPriceBindCurrentPriceGetJavaLangObjectNull = currentPriceGetResources.getString(R.string.all__price, bindCurrentPriceGetJavaLangObjectNull);
            }
        }
        // In the apply phase each view write checks the same mask as its read block, so views
        // whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x1810L) != 0) {

            // The ObservableInt value is used directly as a View visibility constant.
            this.audiobookIconLabel.setVisibility(bindIsAudiobookValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // One busy value drives two views. The progress bar takes it as is, while the delete
            // button receives it through setInvertedVisibility.
            this.cartProgressBar.setVisibility(bindIsBusyValue);
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.imageButton, bindIsBusyValue);
        }
        if ((dirtyFlags & 0x1a01L) != 0) {

            // The cover URL and placeholder resource id go to loadBackBlurImage together with the
            // fixed argument 75.
            pl.evdedex.publio.utils.BindingAdapters.loadBackBlurImage(this.cover, bindCoverUrlGet, bindPlaceHolderResIdValue, 75);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPrice, stringFormatAllPriceBindCurrentPriceBindCurrentPriceGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, stringFormatAllPriceBindPrice);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // showOldPrice sets the visibility of the price view only. This binding never changes
            // the visibility of currentPrice.
            this.price.setVisibility(bindShowOldPriceValue);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // The mask is bit 12 alone, so this runs only after invalidateAll. setBind and field
            // changes do not re-apply the strikethrough on price.
            pl.evdedex.publio.utils.BindingAdapters.applyStrikeThrough(this.price, true);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.section, bindSectionGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, bindSubTitleGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.subtitle.setVisibility(bindSubTitleVisibilityValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bindTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bind.coverUrl
        flag 1 (0x2L): bind.isBusy
        flag 2 (0x4L): bind.title
        flag 3 (0x8L): bind.showOldPrice
        flag 4 (0x10L): bind.isAudiobook
        flag 5 (0x20L): bind.subTitleVisibility
        flag 6 (0x40L): bind.subTitle
        flag 7 (0x80L): bind.price
        flag 8 (0x100L): bind.section
        flag 9 (0x200L): bind.placeHolderResId
        flag 10 (0x400L): bind.currentPrice
        flag 11 (0x800L): bind
        flag 12 (0x1000L): strikeTrough
    flag mapping end*/
}
