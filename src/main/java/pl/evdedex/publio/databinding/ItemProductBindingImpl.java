/*
 * Binds a ProductViewModel to a product tile: cover image and height, audiobook label, title,
 * publication date, current, old and lowest historical price, and the tile width. Each observable
 * property of the item is watched under a local field id from 0 to 12. When one fires,
 * onFieldChange sets the matching dirty bit; setItem sets bit 0x2000 and invalidateAll sets
 * 0x4000. executeBindings takes and clears the bits, re-reads and re-registers only the properties
 * whose mask matches, and formats prices through string resources. It then writes each view whose
 * mask matches, and cover clicks go through one reused OnClickListenerImpl to the item.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.evdedex.publio.R;

public class ItemProductBindingImpl extends ItemProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // price_layout is found by its id and placed at slot 8 of the array mapBindings returns;
        // the constructor hands that slot on as priceLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.price_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private OnClickListenerImpl mItemOnItemClickAndroidViewViewOnClickListener;

    public ItemProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 7 hold the tagged views and 8 holds price_layout from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 observable slots match local field ids 0 to 12 in onFieldChange. The view slots map
        // as 2 audiobook label, 1 cover, 5 price, 8 price layout, 4 pubdate and 3 title.
        super(bindingComponent, root, 13
            , (android.widget.FrameLayout) bindings[2]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[1]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[4]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[3]
            );
        // priceLayout gets no setTag call here because it was found by id rather than by tag.
        this.audiobookIconLabel.setTag(null);
        this.cover.setTag(null);
        // Slot 0 is the root layout whose width follows item.layoutWidth; slot 6 shows the
        // struck-through old price and slot 7 the historical-price text.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.price.setTag(null);
        this.pubdate.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view even before setItem is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is contained in every mask executeBindings tests, so this forces a full
                // read and write. It is also the only bit that applies the strike-through, which
                // therefore runs just after construction or a later invalidateAll.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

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
        // Only the item id is accepted; any other id returns false.
        boolean variableSet = true;
        // 9 is the "item" variable id
        if (9 == variableId) {
            setItem((pl.evdedex.publio.ui.viewmodel.ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pl.evdedex.publio.ui.viewmodel.ProductViewModel Item) {
        // 0x2000 is in every mask except the one for the strike-through. A new item therefore
        // re-reads every property and re-registers each local id against the new item's
        // observables.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. Each case turns
        // it into dirty bit 1 << id; for example price, registered as id 10, sets 0x400.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAudiobookIconVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemPubDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemPubdateVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemMinHistoryPrice((androidx.databinding.ObservableFloat) object, fieldId);
            case 6 :
                return onChangeItemPlaceholder((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeItemMinHistoryPriceVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeItemPriceVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeItemLayoutWidth((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeItemPrice((androidx.databinding.ObservableFloat) object, fieldId);
            case 11 :
                return onChangeItemOldPrice((androidx.databinding.ObservableFloat) object, fieldId);
            case 12 :
                return onChangeItemOldPriceVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown id reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeItemAudiobookIconVisibility(androidx.databinding.ObservableInt ItemAudiobookIconVisibility, int fieldId) {
        // The observable holders report a change of their own value with field id 0. Any other id
        // is ignored and false is returned; returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only drives the pubdate text; its visibility has its own bit 0x10.
     */
    private boolean onChangeItemPubDate(androidx.databinding.ObservableField<java.lang.String> ItemPubDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only re-runs the blurred image load at mask 0x6048, not the placeholder drawable.
     */
    private boolean onChangeItemCoverUrl(androidx.databinding.ObservableField<java.lang.String> ItemCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPubdateVisibility(androidx.databinding.ObservableInt ItemPubdateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes the historical-price string be formatted again from the new float.
     */
    private boolean onChangeItemMinHistoryPrice(androidx.databinding.ObservableFloat ItemMinHistoryPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in both mask 0x6040 and mask 0x6048, so a placeholder change resets the
     * placeholder drawable and also reloads the blurred cover.
     */
    private boolean onChangeItemPlaceholder(androidx.databinding.ObservableInt ItemPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMinHistoryPriceVisibility(androidx.databinding.ObservableInt ItemMinHistoryPriceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPriceVisibility(androidx.databinding.ObservableInt ItemPriceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLayoutWidth(androidx.databinding.ObservableInt ItemLayoutWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPrice(androidx.databinding.ObservableFloat ItemPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOldPrice(androidx.databinding.ObservableFloat ItemOldPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is the only one of the thirteen property bits inside 0x7000, alongside the item
     * and full-refresh bits.
     */
    private boolean onChangeItemOldPriceVisibility(androidx.databinding.ObservableInt ItemOldPriceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a change that arrives during this pass
            // sets a new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value keeps its default when the item or its observable is null: ints 0, floats 0f,
        // strings null. So a null item writes visibility 0, which is View.VISIBLE, empty title and
        // date texts, and prices formatted from 0f.
        int androidxDatabindingViewDataBindingSafeUnboxItemAudiobookIconVisibilityGet = 0;
        androidx.databinding.ObservableInt itemPlaceholder = null;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        pl.evdedex.publio.ui.viewmodel.ProductViewModel item = mItem;
        androidx.databinding.ObservableInt itemAudiobookIconVisibility = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemCoverUrlGet = null;
        androidx.databinding.ObservableInt itemPriceVisibility = null;
        androidx.databinding.ObservableFloat itemMinHistoryPrice = null;
        androidx.databinding.ObservableField<java.lang.String> itemPubDate = null;
        androidx.databinding.ObservableInt itemPubdateVisibility = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemTitleGet = null;
        androidx.databinding.ObservableInt itemLayoutWidth = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemPriceVisibilityGet = 0;
        float androidxDatabindingViewDataBindingSafeUnboxItemMinHistoryPriceGet = 0f;
        androidx.databinding.ObservableField<java.lang.String> itemCoverUrl = null;
        float androidxDatabindingViewDataBindingSafeUnboxItemOldPriceGet = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxItemPriceGet = 0f;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemPubDateGet = null;
        pl.evdedex.publio.ui.viewmodel.ProductViewModel itemVar = null;
        OnClickListenerImpl itemOnItemClickAndroidViewViewOnClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemLayoutWidthGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemPlaceholderGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemPubdateVisibilityGet = 0;
        androidx.databinding.ObservableFloat itemOldPrice = null;
        androidx.databinding.ObservableFloat itemPrice = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemMinHistoryPricemboundView7AndroidStringAllHistoricalPrice = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemMinHistoryPriceVisibilityGet = 0;
        androidx.databinding.ObservableInt itemOldPriceVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemOldPriceVisibilityGet1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemCoverHeightGet = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemPricepriceAndroidStringAllPrice = null;
        androidx.databinding.ObservableInt itemMinHistoryPriceVisibility = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemOldPricemboundView6AndroidStringAllPrice = null;

        // 0x7fff covers all fifteen bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each read block tests its own property bit together with 0x2000 and 0x4000. The
            // property is re-read after its own change, a new item or a full refresh; here 0x6001
            // is the audiobook-icon bit.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (item != null) {
                        // read item.audiobookIconVisibility
                        itemAudiobookIconVisibility = item.getAudiobookIconVisibility();
                    }
                    // Called even when the observable is null, so id 0 always tracks the current
                    // item's holder and never one left over from an earlier item.
                    updateRegistration(0, itemAudiobookIconVisibility);


                    if (itemAudiobookIconVisibility != null) {
                        // read item.audiobookIconVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemAudiobookIconVisibilityGet = itemAudiobookIconVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    updateRegistration(1, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemTitleGet = itemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (item != null) {
                        // read item.pubDate
                        itemPubDate = item.getPubDate();
                    }
                    updateRegistration(2, itemPubDate);


                    if (itemPubDate != null) {
                        // read item.pubDate.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemPubDateGet = itemPubDate.get();
                    }
            }
            // Cover height and the click target come straight from the item and not from an
            // observable. Only setItem or invalidateAll refresh them, so changing the height on
            // the same item does not reach the view.
            if ((dirtyFlags & 0x6000L) != 0) {



                    if (item != null) {
                        // read item::onItemClick
                        itemVar = item;
                        // read item.coverHeight
                        androidxDatabindingViewDataBindingSafeUnboxItemCoverHeightGet = item.getCoverHeight();


                        // One listener object is created lazily and reused across items. Inside
                        // this branch the item is non-null, so setValue returns the listener
                        // itself.
                        if (mItemOnItemClickAndroidViewViewOnClickListener == null) {
                            mItemOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        itemOnItemClickAndroidViewViewOnClickListener = mItemOnItemClickAndroidViewViewOnClickListener.setValue(itemVar);
                    }
            }
            // Cover URL and placeholder are read and registered together because the blurred load
            // needs both. A change to either bit 0x8 or 0x40 re-reads both values.
            if ((dirtyFlags & 0x6048L) != 0) {

                    if (item != null) {
                        // read item.coverUrl
                        itemCoverUrl = item.getCoverUrl();
                        // read item.placeholder
                        itemPlaceholder = item.getPlaceholder();
                    }
                    updateRegistration(3, itemCoverUrl);
                    updateRegistration(6, itemPlaceholder);


                    if (itemCoverUrl != null) {
                        // read item.coverUrl.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemCoverUrlGet = itemCoverUrl.get();
                    }
                    if (itemPlaceholder != null) {
                        // read item.placeholder.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemPlaceholderGet = itemPlaceholder.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (item != null) {
                        // read item.pubdateVisibility
                        itemPubdateVisibility = item.getPubdateVisibility();
                    }
                    updateRegistration(4, itemPubdateVisibility);


                    if (itemPubdateVisibility != null) {
                        // read item.pubdateVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemPubdateVisibilityGet = itemPubdateVisibility.get();
                    }
            }
            // The string is formatted even when the observable is null, so the text then shows 0f
            // in the all__historical_price format.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (item != null) {
                        // read item.minHistoryPrice
                        itemMinHistoryPrice = item.getMinHistoryPrice();
                    }
                    updateRegistration(5, itemMinHistoryPrice);


                    if (itemMinHistoryPrice != null) {
                        // read item.minHistoryPrice.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemMinHistoryPriceGet = itemMinHistoryPrice.get();
                    }


                    // read @string/all__historical_price
                    androidxDatabindingViewDataBindingSafeUnboxItemMinHistoryPricemboundView7AndroidStringAllHistoricalPrice = mboundView7.getResources().getString(R.string.all__historical_price, androidxDatabindingViewDataBindingSafeUnboxItemMinHistoryPriceGet);
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (item != null) {
                        // read item.minHistoryPriceVisibility
                        itemMinHistoryPriceVisibility = item.getMinHistoryPriceVisibility();
                    }
                    updateRegistration(7, itemMinHistoryPriceVisibility);


                    if (itemMinHistoryPriceVisibility != null) {
                        // read item.minHistoryPriceVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemMinHistoryPriceVisibilityGet = itemMinHistoryPriceVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (item != null) {
                        // read item.priceVisibility
                        itemPriceVisibility = item.getPriceVisibility();
                    }
                    updateRegistration(8, itemPriceVisibility);


                    if (itemPriceVisibility != null) {
                        // read item.priceVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemPriceVisibilityGet = itemPriceVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (item != null) {
                        // read item.layoutWidth
                        itemLayoutWidth = item.getLayoutWidth();
                    }
                    updateRegistration(9, itemLayoutWidth);


                    if (itemLayoutWidth != null) {
                        // read item.layoutWidth.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemLayoutWidthGet = itemLayoutWidth.get();
                    }
            }
            // Formatted with the price view's resources and the all__price format; a null holder
            // gives 0f.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (item != null) {
                        // read item.price
                        itemPrice = item.getPrice();
                    }
                    updateRegistration(10, itemPrice);


                    if (itemPrice != null) {
                        // read item.price.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemPriceGet = itemPrice.get();
                    }


                    // read @string/all__price
                    androidxDatabindingViewDataBindingSafeUnboxItemPricepriceAndroidStringAllPrice = this.price.getResources().getString(R.string.all__price, androidxDatabindingViewDataBindingSafeUnboxItemPriceGet);
            }
            // The old price uses the same all__price format as the current price but is shown in
            // the slot-6 view.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (item != null) {
                        // read item.oldPrice
                        itemOldPrice = item.getOldPrice();
                    }
                    updateRegistration(11, itemOldPrice);


                    if (itemOldPrice != null) {
                        // read item.oldPrice.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemOldPriceGet = itemOldPrice.get();
                    }


                    // read @string/all__price
                    androidxDatabindingViewDataBindingSafeUnboxItemOldPricemboundView6AndroidStringAllPrice = mboundView6.getResources().getString(R.string.all__price, androidxDatabindingViewDataBindingSafeUnboxItemOldPriceGet);
            }
            // 0x7000 is the old-price visibility bit 0x1000 plus the item and full-refresh bits.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (item != null) {
                        // read item.oldPriceVisibility
                        itemOldPriceVisibility = item.getOldPriceVisibility();
                    }
                    updateRegistration(12, itemOldPriceVisibility);


                    if (itemOldPriceVisibility != null) {
                        // read item.oldPriceVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemOldPriceVisibilityGet1 = itemOldPriceVisibility.get();
                    }
            }
        }
        // Write phase: each view is set only when its mask matches, using the values read above.
        if ((dirtyFlags & 0x6001L) != 0) {
            this.audiobookIconLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemAudiobookIconVisibilityGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // A null item leaves the listener local null, so the cover's click listener is
            // cleared.
            this.cover.setOnClickListener(itemOnItemClickAndroidViewViewOnClickListener);
            pl.evdedex.publio.utils.BindingAdapters.setLayoutHeight(this.cover, androidxDatabindingViewDataBindingSafeUnboxItemCoverHeightGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // The placeholder int is turned into a color drawable. When both run, this comes
            // before the blurred load below, which receives the same placeholder value.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cover, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxItemPlaceholderGet));
        }
        if ((dirtyFlags & 0x6048L) != 0) {
            pl.evdedex.publio.utils.BindingAdapters.loadBackBlurImage(this.cover, androidxDatabindingViewDataBindingSafeUnboxItemCoverUrlGet, androidxDatabindingViewDataBindingSafeUnboxItemPlaceholderGet, 75);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // The tile width is applied to the root layout, not to the cover.
            pl.evdedex.publio.utils.BindingAdapters.setLayoutWidth(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxItemLayoutWidthGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxItemOldPricemboundView6AndroidStringAllPrice);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemOldPriceVisibilityGet1);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Runs only on a full refresh, since the strike-through takes a constant and depends
            // on no item value.
            pl.evdedex.publio.utils.BindingAdapters.applyStrikeThrough(this.mboundView6, true);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemMinHistoryPriceVisibilityGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxItemMinHistoryPricemboundView7AndroidStringAllHistoricalPrice);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, androidxDatabindingViewDataBindingSafeUnboxItemPricepriceAndroidStringAllPrice);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.price.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemPriceVisibilityGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pubdate, androidxDatabindingViewDataBindingSafeUnboxItemPubDateGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.pubdate.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemPubdateVisibilityGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidxDatabindingViewDataBindingSafeUnboxItemTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the item from the latest bind; onClick calls it.
         */
        private pl.evdedex.publio.ui.viewmodel.ProductViewModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.ProductViewModel value) {
            this.value = value;
            // Returning null for a null item lets executeBindings clear the cover's listener
            // instead of keeping one that points at no item.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the item's onItemClick.
            this.value.onItemClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.audiobookIconVisibility
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.pubDate
        flag 3 (0x8L): item.coverUrl
        flag 4 (0x10L): item.pubdateVisibility
        flag 5 (0x20L): item.minHistoryPrice
        flag 6 (0x40L): item.placeholder
        flag 7 (0x80L): item.minHistoryPriceVisibility
        flag 8 (0x100L): item.priceVisibility
        flag 9 (0x200L): item.layoutWidth
        flag 10 (0x400L): item.price
        flag 11 (0x800L): item.oldPrice
        flag 12 (0x1000L): item.oldPriceVisibility
        flag 13 (0x2000L): item
        flag 14 (0x4000L): null
    flag mapping end*/
}
