/*
 * Connects a ClipboardItemViewModel to one clipboard order list row. It fills the cover image,
 * title, section and three price texts, and it sets the visibility of the price, history price,
 * busy progress bar and action buttons, plus the row's click listener. setBind and the observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears that mask under the same lock, reads only the fields whose groups are dirty, and
 * re-registers observers for them before writing to the views. Every group mask contains the bind
 * bit 0x400 and the constant bit 0x800, so a new model or invalidateAll refreshes all views.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ClipboardItemViewModel;

public class ItemClipboardOrderBindingImpl extends ItemClipboardOrderBinding  {

    /**
     * Stays null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the item_content and sectionDelete views binding slots 11 and 12 so mapBindings puts
     * them in the array that the private constructor passes to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_content, 11);
        sViewsWithIds.put(R.id.sectionDelete, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row area that receives the item click listener in executeBindings.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    private OnClickListenerImpl mBindOnItemClickListener;

    /* flag mapping
        flag 0 (0x1L): bind.coverUrl
        flag 1 (0x2L): bind.isBusy
        flag 2 (0x4L): bind.title
        flag 3 (0x8L): bind.showHistoryPrice
        flag 4 (0x10L): bind.showOldPrice
        flag 5 (0x20L): bind.price
        flag 6 (0x40L): bind.section
        flag 7 (0x80L): bind.placeHolderResId
        flag 8 (0x100L): bind.historyPrice
        flag 9 (0x200L): bind.currentPrice
        flag 10 (0x400L): bind
        flag 11 (0x800L): constant bindings, set only by invalidateAll
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 13-slot array, indices 0 to 12, so every cast in the
     * private constructor finds its view.
     */
    public ItemClipboardOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemClipboardOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 10 is the number of observable slots, 0 to 9, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 10
            , (android.widget.ProgressBar) bindings[10]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[1]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[6]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find the bound views keeps them from
        // lingering as view tags.
        this.cartProgressBar.setTag(null);
        this.cover.setTag(null);
        this.currentPrice.setTag(null);
        this.historyPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.moveToCartButton.setTag(null);
        this.price.setTag(null);
        this.removeFromClipboardButton.setTag(null);
        this.section.setTag(null);
        this.title.setTag(null);
        // setRootTag links this binding to the root, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and applies the
        // one-time strike-through.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Observable callbacks may set flags from other threads, so every change to mDirtyFlags
        // goes through this lock, which is the same lock executeBindings uses.
        synchronized(this) {
                // Assigns rather than ORs, but 0x800 alone is enough, because every group mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes the mask and resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 3, the id that setBind also notifies with. Any other id returns false,
        // so the caller knows this layout has no such variable.
        if (3 == variableId) {
            setBind((ClipboardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBind(@Nullable ClipboardItemViewModel Bind) {
        // The model is stored before the dirty bit is set so that the rebind reads the new model.
        this.mBind = Bind;
        synchronized(this) {
            // Because 0x400 is in every group mask, switching models re-reads all fields and moves
            // every observer registration to the new model's observables.
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners of this binding that the bind property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, and slot N
        // marks flag bit 1<<N. For example, slot 5 is price and marks 0x20. A true result reports
        // that a rebind is needed. Slots outside 0 to 9 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBindCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBindIsBusy((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeBindTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBindShowHistoryPrice((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeBindShowOldPrice((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeBindPrice((androidx.databinding.ObservableFloat) object, fieldId);
            case 6 :
                return onChangeBindSection((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBindPlaceHolderResId((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeBindHistoryPrice((androidx.databinding.ObservableFloat) object, fieldId);
            case 9 :
                return onChangeBindCurrentPrice((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindCoverUrl(androidx.databinding.ObservableField<java.lang.String> BindCoverUrl, int fieldId) {
        // Field id 0 is the whole-value change that an observable's set reports. Any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindIsBusy(androidx.databinding.ObservableInt BindIsBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindTitle(androidx.databinding.ObservableField<java.lang.String> BindTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindShowHistoryPrice(androidx.databinding.ObservableInt BindShowHistoryPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindShowOldPrice(androidx.databinding.ObservableInt BindShowOldPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindPrice(androidx.databinding.ObservableFloat BindPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindSection(androidx.databinding.ObservableField<java.lang.String> BindSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindPlaceHolderResId(androidx.databinding.ObservableInt BindPlaceHolderResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindHistoryPrice(androidx.databinding.ObservableFloat BindHistoryPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindCurrentPrice(androidx.databinding.ObservableFloat BindCurrentPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindCoverUrlGet = null;
        int bindPlaceHolderResIdGet = 0;
        int bindIsBusyGet = 0;
        java.lang.String bindTitleGet = null;
        int bindShowHistoryPriceGet = 0;
        int bindShowOldPriceGet = 0;
        androidx.databinding.ObservableField<java.lang.String> bindCoverUrl = null;
        // mBind is read once so the whole pass works against one model even if setBind runs
        // meanwhile.
        pl.evdedex.publio.ui.viewmodel.ClipboardItemViewModel bind = mBind;
        float bindPriceGet = 0.0f;
        androidx.databinding.ObservableInt bindPlaceHolderResId = null;
        java.lang.String stringFormatBindPriceGetBindPriceGetBindPriceGet0xc20L = null;
        androidx.databinding.ObservableInt bindIsBusy = null;
        androidx.databinding.ObservableField<java.lang.String> bindTitle = null;
        androidx.databinding.ObservableInt bindShowHistoryPrice = null;
        androidx.databinding.ObservableInt bindShowOldPrice = null;
        androidx.databinding.ObservableFloat bindPrice = null;
        androidx.databinding.ObservableField<java.lang.String> bindSection = null;
        java.lang.String sectionGet = null;
        androidx.databinding.ObservableFloat bindHistoryPrice = null;
        float bindHistoryPriceGet = 0.0f;
        androidx.databinding.ObservableFloat bindCurrentPrice = null;
        float bindCurrentPriceGet = 0.0f;
        java.lang.String stringFormatClipboardItemViewModelBindHistoryPriceBindHistoryPriceGet0xd00L = null;
        java.lang.String stringFormatBindCurrentPriceGetBindCurrentPriceGetBindCurrentPriceGet0xe00L = null;
        OnClickListenerImpl bindOnItemClick = null;

        // 0xfff covers all twelve flags, so the reads below run only if something is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0xc81 is coverUrl 0x1, placeHolderResId 0x80, bind 0x400 and constant 0x800. Both
            // values are read together because loadBackBlurImage takes both, so a change to either
            // one reloads the cover.
            if ((dirtyFlags & 0xc81L) != 0) {
                if (bind != null) {
                    // read bind.coverUrl
                    bindCoverUrl = bind.getCoverUrl();
                    // read bind.placeHolderResId
                    bindPlaceHolderResId = bind.getPlaceHolderResId();
                }
                // When bind is null the observables stay null, and registering null drops the
                // slot's old observer. The model that was left behind then no longer triggers
                // rebinds.
                updateRegistration(0, bindCoverUrl);
                updateRegistration(7, bindPlaceHolderResId);
                // If an observable is missing, the defaults declared above (null, 0 or 0.0f) reach
                // the views.
                if (bindCoverUrl != null) {
                    // read bind.coverUrl.get()
                    bindCoverUrlGet = bindCoverUrl.get();
                }
                if (bindPlaceHolderResId != null) {
                    // read bind.placeHolderResId.get()
                    bindPlaceHolderResIdGet = bindPlaceHolderResId.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (bind != null) {
                    // read bind.isBusy
                    bindIsBusy = bind.getIsBusy();
                }
                updateRegistration(1, bindIsBusy);

                if (bindIsBusy != null) {
                    // read bind.isBusy.get()
                    bindIsBusyGet = bindIsBusy.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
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
            if ((dirtyFlags & 0xc08L) != 0) {
                if (bind != null) {
                    // read bind.showHistoryPrice
                    bindShowHistoryPrice = bind.getShowHistoryPrice();
                }
                updateRegistration(3, bindShowHistoryPrice);

                if (bindShowHistoryPrice != null) {
                    // read bind.showHistoryPrice.get()
                    bindShowHistoryPriceGet = bindShowHistoryPrice.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (bind != null) {
                    // read bind.showOldPrice
                    bindShowOldPrice = bind.getShowOldPrice();
                }
                updateRegistration(4, bindShowOldPrice);

                if (bindShowOldPrice != null) {
                    // read bind.showOldPrice.get()
                    bindShowOldPriceGet = bindShowOldPrice.get();
                }
            }
            // The listener depends only on the model and not on any field, so only the bind and
            // constant bits matter. With a null model bindOnItemClick stays null, and the row's
            // click listener is cleared at the setOnClickListener call.
            if ((dirtyFlags & 0xc00L) != 0 && bind != null) {
                // the listener instance is cached and only re-pointed at the current view model
                if (mBindOnItemClickListener == null) {
                    mBindOnItemClickListener = new OnClickListenerImpl();
                }
                bindOnItemClick = mBindOnItemClickListener.setValue(bind);
            }
            // The formatted string is built even without a model. For example, a null price
            // observable leaves bindPriceGet at 0.0f, and all__price is formatted with 0.0.
            if ((dirtyFlags & 0xc20L) != 0) {
                if (bind != null) {
                    // read bind.price
                    bindPrice = bind.getPrice();
                }
                updateRegistration(5, bindPrice);

                if (bindPrice != null) {
                    // read bind.price.get()
                    bindPriceGet = bindPrice.get();
                }

                // read @string/all__price(bind.price.get())
                stringFormatBindPriceGetBindPriceGetBindPriceGet0xc20L = this.price.getResources().getString(pl.evdedex.publio.R.string.all__price, bindPriceGet);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (bind != null) {
                    // read bind.section
                    bindSection = bind.getSection();
                }
                updateRegistration(6, bindSection);

                if (bindSection != null) {
                    // read bind.section.get()
                    sectionGet = bindSection.get();
                }
            }
            // 0xd00 is historyPrice 0x100 plus the bind and constant bits. Visibility of this text
            // is driven separately by showHistoryPrice 0x8.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (bind != null) {
                    // read bind.historyPrice
                    bindHistoryPrice = bind.getHistoryPrice();
                }
                updateRegistration(8, bindHistoryPrice);

                if (bindHistoryPrice != null) {
                    // read bind.historyPrice.get()
                    bindHistoryPriceGet = bindHistoryPrice.get();
                }

                // read @string/all__historical_price(bind.historyPrice.get())
                stringFormatClipboardItemViewModelBindHistoryPriceBindHistoryPriceGet0xd00L = this.historyPrice.getResources().getString(pl.evdedex.publio.R.string.all__historical_price, bindHistoryPriceGet);
            }
            // 0xe00 is currentPrice 0x200 plus the bind and constant bits. It uses the same
            // all__price format as price.
            if ((dirtyFlags & 0xe00L) != 0) {
                if (bind != null) {
                    // read bind.currentPrice
                    bindCurrentPrice = bind.getCurrentPrice();
                }
                updateRegistration(9, bindCurrentPrice);

                if (bindCurrentPrice != null) {
                    // read bind.currentPrice.get()
                    bindCurrentPriceGet = bindCurrentPrice.get();
                }

                // read @string/all__price(bind.currentPrice.get())
                stringFormatBindCurrentPriceGetBindCurrentPriceGetBindCurrentPriceGet0xe00L = this.currentPrice.getResources().getString(pl.evdedex.publio.R.string.all__price, bindCurrentPriceGet);
            }
        }
        // View writes happen only after all reads. Each write is guarded by the same mask as its
        // read, so views whose data did not change are left untouched.
        if ((dirtyFlags & 0xc81L) != 0) {
            pl.evdedex.publio.utils.BindingAdapters.loadBackBlurImage(this.cover, bindCoverUrlGet, bindPlaceHolderResIdGet, 75);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPrice, stringFormatBindCurrentPriceGetBindCurrentPriceGetBindCurrentPriceGet0xe00L);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historyPrice, stringFormatClipboardItemViewModelBindHistoryPriceBindHistoryPriceGet0xd00L);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The raw int goes straight to setVisibility, so the view model must hold View
            // visibility constants. A missing observable gives 0, which is View.VISIBLE.
            this.historyPrice.setVisibility(bindShowHistoryPriceGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.mboundView2.setOnClickListener(bindOnItemClick);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The same isBusy value drives the progress bar directly and both action buttons
            // through setInvertedVisibility.
            this.cartProgressBar.setVisibility(bindIsBusyGet);
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.moveToCartButton, bindIsBusyGet);
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.removeFromClipboardButton, bindIsBusyGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, stringFormatBindPriceGetBindPriceGetBindPriceGet0xc20L);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The price text's visibility comes from showOldPrice and not from the price value.
            this.price.setVisibility(bindShowOldPriceGet);
        }
        // The strike-through has a constant argument, so it runs only when invalidateAll has set
        // 0x800. setBind alone does not reapply it.
        if ((dirtyFlags & 0x800L) != 0) {
            pl.evdedex.publio.utils.BindingAdapters.applyStrikeThrough(this.price, true);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.section, sectionGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bindTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that clicks are forwarded to. One instance is reused across model changes.
         */
        private ClipboardItemViewModel value;
        public OnClickListenerImpl setValue(ClipboardItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener instead of
            // attaching one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here because the listener is attached only when setValue returned
            // this for a non-null model.
            value.onItemClick(view);
        }
    }
}
