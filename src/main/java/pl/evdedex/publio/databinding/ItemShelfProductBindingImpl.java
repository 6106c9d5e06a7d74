/*
 * Binds a ShelfProductViewModel onto a shelf item layout: the cover image with two overlays, the
 * title and author, a progress bar and four containers whose visibility the model sets. Each
 * observable the model exposes is registered under a local field id from 0 to 14. When one of them
 * changes, onFieldChange sets the matching bit in mDirtyFlags and a rebind is requested.
 * executeBindings takes and clears those bits under the lock, rereads only the flagged observables
 * and writes only the affected views. Bit 0x8000 marks a new item and bit 0x10000 a full
 * invalidation, and either one forces every model read. Plain clicks on the cover go through a
 * reused OnClickListenerImpl; long clicks go through mCallback2 to the item's onItemLongClick.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the long-click Listener so that mCallback2, created with source id 1, calls back into
 * _internalCallbackOnLongClick on this binding.
 */
public class ItemShelfProductBindingImpl extends ItemShelfProductBinding implements pl.evdedex.publio.generated.callback.OnLongClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings fills its array only from this layout's own
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views are mapped, so every slot in the bindings array comes from the layout's
     * indexed views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Its visibility follows the item's demoVisibility observable (local field 14, bit 0x4000).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Its visibility follows selectedOverlayVisibility (local field 13, bit 0x2000).
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Its visibility follows hasPartsVisibility (local field 12, bit 0x1000).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Its visibility follows isSharedVisibility (local field 0, bit 0x1).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Created once in the constructor with source id 1, so a single instance serves every item
     * this binding shows.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    // listeners
    @Nullable
    private OnClickListenerImpl mItemOnItemClickAndroidViewViewOnClickListener;
    /**
     * Bitmask of pending work. Bits 0x1 to 0x4000 stand for local fields 0 to 14 in order, 0x8000
     * for a new item and 0x10000 for everything. The starting value of -1 is replaced by
     * invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public ItemShelfProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 11 views from the root into an array, and the casts in the private
        // constructor read indices 0 to 10 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemShelfProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 passed here is the number of local observable fields; it has to match the ids 0
        // to 14 used by updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 15
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[6]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[1]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[2]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[5]
            );
        // The tags that mapBindings used to find each view are cleared once the views are held in
        // fields.
        this.author.setTag(null);
        this.cover.setTag(null);
        this.coverOverlay.setTag(null);
        this.coverOverlayIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.percentView.setTag(null);
        this.title.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new pl.evdedex.publio.generated.callback.OnLongClickListener(this, 1);
        // Schedules the first full bind, so the views are filled before any item is set.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x10000 rather than adding that bit; every mask in executeBindings
     * includes 0x10000, so the next pass rereads and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains; executeBindings clears all bits at its
     * start.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the same id that setItem passes to notifyPropertyChanged, is
        // accepted. Any other id returns false, so callers can tell that this binding has no such
        // variable.
        if (9 == variableId) {
            setItem((pl.evdedex.publio.ui.viewmodel.ShelfProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The next pass then unregisters every observable and writes the defaults to the
     * views: 0 for ints, null for strings and false for the busy flag.
     */
    public void setItem(@Nullable pl.evdedex.publio.ui.viewmodel.ShelfProductViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8000 is part of every observable mask, so a new item causes every field to be
            // reread and re-registered against the new item's observables.
            mDirtyFlags |= 0x8000L;
        }
        // Tells listeners of this binding that the item variable changed before the rebind is
        // queued.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the id that the observable was given in updateRegistration, and each case
     * sets bit 1 << localFieldId. Unknown ids return false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsSharedVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemOverlayVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemAuthor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemOverlayIconDrawable((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemIsProgressBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeItemPlaceholder((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeItemOverlayDrawable((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeItemProgressBarValue((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeItemOverlayIconVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeItemProgressBarVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeItemHasPartsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeItemSelectedOverlayVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeItemDemoVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id that BaseObservable.notifyChange reports when an observable
     * field is set. Returning true tells the base class that a rebind is needed.
     */
    private boolean onChangeItemIsSharedVisibility(androidx.databinding.ObservableInt ItemIsSharedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOverlayVisibility(androidx.databinding.ObservableInt ItemOverlayVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAuthor(androidx.databinding.ObservableField<java.lang.String> ItemAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as the other handlers, for example local field 4 maps to 1 << 4 =
     * 0x10.
     */
    private boolean onChangeItemOverlayIconDrawable(androidx.databinding.ObservableInt ItemOverlayIconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCoverUrl(androidx.databinding.ObservableField<java.lang.String> ItemCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsProgressBusy(androidx.databinding.ObservableBoolean ItemIsProgressBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPlaceholder(androidx.databinding.ObservableInt ItemPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOverlayDrawable(androidx.databinding.ObservableInt ItemOverlayDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProgressBarValue(androidx.databinding.ObservableInt ItemProgressBarValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOverlayIconVisibility(androidx.databinding.ObservableInt ItemOverlayIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProgressBarVisibility(androidx.databinding.ObservableInt ItemProgressBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasPartsVisibility(androidx.databinding.ObservableInt ItemHasPartsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedOverlayVisibility(androidx.databinding.ObservableInt ItemSelectedOverlayVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The highest observable bit is 0x4000 for field 14, just below the item bit 0x8000, so the
     * two ranges never overlap.
     */
    private boolean onChangeItemDemoVisibility(androidx.databinding.ObservableInt ItemDemoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once, so the whole pass uses a single item even if setItem runs at the
        // same time.
        pl.evdedex.publio.ui.viewmodel.ShelfProductViewModel Item = mItem;
        // These defaults reach the views whenever the item or one of its observables is null.
        int itemIsSharedVisibilityGet = 0;
        int itemOverlayVisibilityGet = 0;
        java.lang.String itemTitleGet = null;
        java.lang.String itemAuthorGet = null;
        int itemOverlayIconDrawableGet = 0;
        android.view.View.OnClickListener ItemOnItemClickAndroidViewViewOnClickListener = null;
        int itemLayoutWidth = 0;
        int itemCoverHeight = 0;
        java.lang.String itemCoverUrlGet = null;
        int itemPlaceholderGet = 0;
        boolean itemIsProgressBusyGet = false;
        int itemOverlayDrawableGet = 0;
        int itemProgressBarValueGet = 0;
        int itemOverlayIconVisibilityGet = 0;
        int itemProgressBarVisibilityGet = 0;
        int itemHasPartsVisibilityGet = 0;
        int itemSelectedOverlayVisibilityGet = 0;
        int itemDemoVisibilityGet = 0;

        // 0x1ffff covers all 17 bits, so any pending work enters this block.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // Mask 0x18001 is the isShared bit 0x1 plus the item bit and the full-invalidation
            // bit. A title-only change (0x4) therefore skips this read.
            if ((dirtyFlags & 0x18001L) != 0) {
                    androidx.databinding.ObservableInt itemIsSharedVisibility = null;

                    if (Item != null) {
                        // read Item.isSharedVisibility
                        itemIsSharedVisibility = Item.getIsSharedVisibility();
                    }
                    // Runs even when the value is null, so the listener moves from the old
                    // observable to the new one or is dropped. The id 0 must match case 0 in
                    // onFieldChange.
                    updateRegistration(0, itemIsSharedVisibility);


                    if (itemIsSharedVisibility != null) {
                        // read Item.isSharedVisibility.get()
                        itemIsSharedVisibilityGet = itemIsSharedVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    androidx.databinding.ObservableInt itemOverlayVisibility = null;

                    if (Item != null) {
                        // read Item.overlayVisibility
                        itemOverlayVisibility = Item.getOverlayVisibility();
                    }
                    updateRegistration(1, itemOverlayVisibility);


                    if (itemOverlayVisibility != null) {
                        // read Item.overlayVisibility.get()
                        itemOverlayVisibilityGet = itemOverlayVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> itemTitle = null;

                    if (Item != null) {
                        // read Item.title
                        itemTitle = Item.getTitle();
                    }
                    updateRegistration(2, itemTitle);


                    if (itemTitle != null) {
                        // read Item.title.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> itemAuthor = null;

                    if (Item != null) {
                        // read Item.author
                        itemAuthor = Item.getAuthor();
                    }
                    updateRegistration(3, itemAuthor);


                    if (itemAuthor != null) {
                        // read Item.author.get()
                        itemAuthorGet = itemAuthor.get();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                    androidx.databinding.ObservableInt itemOverlayIconDrawable = null;

                    if (Item != null) {
                        // read Item.overlayIconDrawable
                        itemOverlayIconDrawable = Item.getOverlayIconDrawable();
                    }
                    updateRegistration(4, itemOverlayIconDrawable);


                    if (itemOverlayIconDrawable != null) {
                        // read Item.overlayIconDrawable.get()
                        itemOverlayIconDrawableGet = itemOverlayIconDrawable.get();
                    }
            }
            // The click handler, layout width and cover height come from plain getters, not
            // observables. They are reread only on a new item or a full invalidation, so a change
            // to them alone never reaches the views.
            if ((dirtyFlags & 0x18000L) != 0) {

                        // When Item is null, the listener stays null and the width and height stay
                        // 0, so the cover loses its click handler and those sizes receive 0.
                        if (Item != null) {
                            // read Item::onItemClick, reusing the cached listener
                            ItemOnItemClickAndroidViewViewOnClickListener = (((mItemOnItemClickAndroidViewViewOnClickListener == null) ? (mItemOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnItemClickAndroidViewViewOnClickListener).setValue(Item));
                            // read Item.getLayoutWidth()
                            itemLayoutWidth = Item.getLayoutWidth();
                            // read Item.getCoverHeight()
                            itemCoverHeight = Item.getCoverHeight();
                        }
            }
            // Mask 0x180a0 is coverUrl 0x20 plus placeholder 0x80. Both feed one image load, so a
            // change to either one reloads the cover with both current values.
            if ((dirtyFlags & 0x180a0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> itemCoverUrl = null;
                    androidx.databinding.ObservableInt itemPlaceholder = null;

                    if (Item != null) {
                        // read Item.coverUrl
                        itemCoverUrl = Item.getCoverUrl();
                        // read Item.placeholder
                        itemPlaceholder = Item.getPlaceholder();
                    }
                    // Ids 5 and 7 match cases 5 and 7 in onFieldChange, which is why the
                    // placeholder's bit is 0x80 even though it is read in this block.
                    updateRegistration(5, itemCoverUrl);
                    updateRegistration(7, itemPlaceholder);


                    if (itemCoverUrl != null) {
                        // read Item.coverUrl.get()
                        itemCoverUrlGet = itemCoverUrl.get();
                    }
                    if (itemPlaceholder != null) {
                        // read Item.placeholder.get()
                        itemPlaceholderGet = itemPlaceholder.get();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                    androidx.databinding.ObservableBoolean itemIsProgressBusy = null;

                    if (Item != null) {
                        // read Item.isProgressBusy
                        itemIsProgressBusy = Item.getIsProgressBusy();
                    }
                    updateRegistration(6, itemIsProgressBusy);


                    if (itemIsProgressBusy != null) {
                        // read Item.isProgressBusy.get()
                        itemIsProgressBusyGet = itemIsProgressBusy.get();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                    androidx.databinding.ObservableInt itemOverlayDrawable = null;

                    if (Item != null) {
                        // read Item.overlayDrawable
                        itemOverlayDrawable = Item.getOverlayDrawable();
                    }
                    updateRegistration(8, itemOverlayDrawable);


                    if (itemOverlayDrawable != null) {
                        // read Item.overlayDrawable.get()
                        itemOverlayDrawableGet = itemOverlayDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                    androidx.databinding.ObservableInt itemProgressBarValue = null;

                    if (Item != null) {
                        // read Item.progressBarValue
                        itemProgressBarValue = Item.getProgressBarValue();
                    }
                    updateRegistration(9, itemProgressBarValue);


                    if (itemProgressBarValue != null) {
                        // read Item.progressBarValue.get()
                        itemProgressBarValueGet = itemProgressBarValue.get();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                    androidx.databinding.ObservableInt itemOverlayIconVisibility = null;

                    if (Item != null) {
                        // read Item.overlayIconVisibility
                        itemOverlayIconVisibility = Item.getOverlayIconVisibility();
                    }
                    updateRegistration(10, itemOverlayIconVisibility);


                    if (itemOverlayIconVisibility != null) {
                        // read Item.overlayIconVisibility.get()
                        itemOverlayIconVisibilityGet = itemOverlayIconVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                    androidx.databinding.ObservableInt itemProgressBarVisibility = null;

                    if (Item != null) {
                        // read Item.progressBarVisibility
                        itemProgressBarVisibility = Item.getProgressBarVisibility();
                    }
                    updateRegistration(11, itemProgressBarVisibility);


                    if (itemProgressBarVisibility != null) {
                        // read Item.progressBarVisibility.get()
                        itemProgressBarVisibilityGet = itemProgressBarVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                    androidx.databinding.ObservableInt itemHasPartsVisibility = null;

                    if (Item != null) {
                        // read Item.hasPartsVisibility
                        itemHasPartsVisibility = Item.getHasPartsVisibility();
                    }
                    updateRegistration(12, itemHasPartsVisibility);


                    if (itemHasPartsVisibility != null) {
                        // read Item.hasPartsVisibility.get()
                        itemHasPartsVisibilityGet = itemHasPartsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                    androidx.databinding.ObservableInt itemSelectedOverlayVisibility = null;

                    if (Item != null) {
                        // read Item.selectedOverlayVisibility
                        itemSelectedOverlayVisibility = Item.getSelectedOverlayVisibility();
                    }
                    updateRegistration(13, itemSelectedOverlayVisibility);


                    if (itemSelectedOverlayVisibility != null) {
                        // read Item.selectedOverlayVisibility.get()
                        itemSelectedOverlayVisibilityGet = itemSelectedOverlayVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                    androidx.databinding.ObservableInt itemDemoVisibility = null;

                    if (Item != null) {
                        // read Item.demoVisibility
                        itemDemoVisibility = Item.getDemoVisibility();
                    }
                    updateRegistration(14, itemDemoVisibility);


                    if (itemDemoVisibility != null) {
                        // read Item.demoVisibility.get()
                        itemDemoVisibilityGet = itemDemoVisibility.get();
                    }
            }
        }
        // Each view write uses the same mask as the read that feeds it, so a view is touched only
        // when its source changed or everything was invalidated.
        if ((dirtyFlags & 0x1c000L) != 0) {

            this.mboundView10.setVisibility(itemDemoVisibilityGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, itemAuthorGet);
        }
        if ((dirtyFlags & 0x18000L) != 0) {

            // A null listener, which happens only when the item is null, removes click handling
            // from the cover.
            this.cover.setOnClickListener(ItemOnItemClickAndroidViewViewOnClickListener);
            pl.evdedex.publio.utils.BindingAdapters.setLayoutHeight(this.cover, itemCoverHeight);
            pl.evdedex.publio.utils.BindingAdapters.setLayoutHeight(this.coverOverlay, itemCoverHeight);
            pl.evdedex.publio.utils.BindingAdapters.setLayoutHeight(this.coverOverlayIcon, itemCoverHeight);
            pl.evdedex.publio.utils.BindingAdapters.setLayoutWidth(this.mboundView0, itemLayoutWidth);
        }
        // Attached only on a full invalidation. The callback reads mItem at click time, so
        // replacing the item does not require attaching it again.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.cover.setOnLongClickListener(mCallback2);
        }
        // With a null item, the image adapter gets a null URL and placeholder 0.
        if ((dirtyFlags & 0x180a0L) != 0) {

            pl.evdedex.publio.utils.BindingAdapters.loadBackBlurImage(this.cover, itemCoverUrlGet, itemPlaceholderGet, 75);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            this.coverOverlay.setVisibility(itemOverlayVisibilityGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            this.coverOverlay.setImageResource(itemOverlayDrawableGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            this.coverOverlayIcon.setVisibility(itemOverlayIconVisibilityGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            this.coverOverlayIcon.setImageResource(itemOverlayIconDrawableGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            this.mboundView3.setVisibility(itemSelectedOverlayVisibilityGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            this.mboundView8.setVisibility(itemHasPartsVisibilityGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            this.mboundView9.setVisibility(itemIsSharedVisibilityGet);
        }
        // One observable drives two views: the author gets the inverted value through the adapter,
        // and percentView gets it directly.
        if ((dirtyFlags & 0x18800L) != 0) {

            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.author, itemProgressBarVisibilityGet);
            this.percentView.setVisibility(itemProgressBarVisibilityGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // While isProgressBusy is true the progress bar shows no fixed value; the progress
            // written below applies to the determinate state.
            this.percentView.setIndeterminate(itemIsProgressBusyGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            this.percentView.setProgress(itemProgressBarValueGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitleGet);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Item
        pl.evdedex.publio.ui.viewmodel.ShelfProductViewModel Item = mItem;
        // Item != null
        boolean ItemJavaLangObjectNull = false;
        // Item.onItemLongClick()
        boolean ItemOnItemLongClick = false;



        // With no item, the long click returns false, so the event is not consumed.
        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {


            // The item's return value becomes the listener's result and decides whether the long
            // click is consumed.
            ItemOnItemLongClick = Item.onItemLongClick();
        }
        return ItemOnItemLongClick;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item that the next click is forwarded to; setValue replaces it on every rebind that
         * has a new item.
         */
        private pl.evdedex.publio.ui.viewmodel.ShelfProductViewModel value;
        /**
         * Returns null for a null value, so the caller installs no listener instead of one that
         * would forward to nothing.
         */
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.ShelfProductViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            // Reached only through an instance that setValue returned, which it does only for a
            // non-null value.
            value.onItemClick(callbackArg_0);
        }
    }
}
