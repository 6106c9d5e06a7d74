/*
 * Binds a BookmarkViewModel to a bookmark row: its title, added date and time position become
 * text, and its click handlers are attached to the row and to the delete view. Setting the item,
 * or a change in any of its three observable string fields, sets a bit in one shared dirty-flag
 * word and asks for a rebind. executeBindings later copies and clears that word under the lock,
 * then refreshes only the views whose bits are set. On each pass it registers the observable
 * fields again, so later changes come back through onFieldChange. The two listener stubs are
 * created once, then reused and pointed at the current item.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.evdedex.publio.BR;
import pl.evdedex.publio.R;

public class ItemBookmarkBindingImpl extends ItemBookmarkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id center goes to slot 5 of the bindings array, which the constructor
        // casts to the Space passed to the superclass; it has an id but no bound expression.
        sViewsWithIds.put(R.id.center, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView2;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView4;
    // variables
    private pl.evdedex.publio.databinding.ItemBookmarkBindingImpl.OnClickListenerImpl mItemOnDeleteClickAndroidViewViewOnClickListener;
    private pl.evdedex.publio.databinding.ItemBookmarkBindingImpl.OnClickListenerImpl1 mItemOnItemClickAndroidViewViewOnClickListener;

    public ItemBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots mapBindings fills, indices 0 to 5, which match the indices
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can watch, matching local field ids 0
        // to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Space) bindings[5]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[1]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[3]
            );
        this.delete.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Forces the first full bind so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. Every mask in executeBindings (0x19, 0x1a, 0x18, 0x1c) includes
                // it, so a full invalidation refreshes all texts and both listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until the next executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the item's variable id, the same one passed to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (9 == variableId) {
            setItem((pl.evdedex.publio.ui.viewmodel.BookmarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pl.evdedex.publio.ui.viewmodel.BookmarkViewModel Item) {
        // The field is assigned outside the lock; only the dirty-bit update is synchronized.
        this.mItem = Item;
        synchronized(this) {
            // Flag 3 (0x8) marks a new item. Every executeBindings mask contains 0x8, so swapping
            // the item refreshes all three texts and both listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateRegistration: 0 time position, 1 added
        // date, 2 title; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTimePosition((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemAddedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTimePosition(androidx.databinding.ObservableField<java.lang.String> ItemTimePosition, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit; returning true tells the base class a
        // rebind is needed, while any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAddedDate(androidx.databinding.ObservableField<java.lang.String> ItemAddedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The word is copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTimePositionGet = null;
        pl.evdedex.publio.ui.viewmodel.BookmarkViewModel item = mItem;
        java.lang.String itemTitleGet = null;
        pl.evdedex.publio.databinding.ItemBookmarkBindingImpl.OnClickListenerImpl itemOnDeleteClickAndroidViewViewOnClickListener = null;
        pl.evdedex.publio.databinding.ItemBookmarkBindingImpl.OnClickListenerImpl1 itemOnItemClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        java.lang.String itemAddedDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemTimePosition = null;
        androidx.databinding.ObservableField<java.lang.String> itemAddedDate = null;

        // 0x1f covers all five flags. For example, 0x19 is 0x10, 0x8 and 0x1, so the time position
        // is read again on a full invalidation, a new item, or a change to that field.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.timePosition
                        itemTimePosition = item.getTimePosition();
                    }
                    // Registration runs even when the field is null, replacing the watch on any
                    // previous item's field; the added date (id 1) and title (id 2) follow the
                    // same pattern.
                    updateRegistration(0, itemTimePosition);


                    if (itemTimePosition != null) {
                        // read item.timePosition.get()
                        itemTimePositionGet = itemTimePosition.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.addedDate
                        itemAddedDate = item.getAddedDate();
                    }
                    updateRegistration(1, itemAddedDate);


                    if (itemAddedDate != null) {
                        // read item.addedDate.get()
                        itemAddedDateGet = itemAddedDate.get();
                    }
            }
            // Listeners depend only on the item, so their mask 0x18 is just flags 3 and 4.
            if ((dirtyFlags & 0x18L) != 0) {



                    // With a null item both listener locals stay null, and the block below sets
                    // null click listeners on both views.
                    if (item != null) {
                        // read item::onDeleteClick
                        itemOnDeleteClickAndroidViewViewOnClickListener = (((mItemOnDeleteClickAndroidViewViewOnClickListener == null) ? (mItemOnDeleteClickAndroidViewViewOnClickListener = new pl.evdedex.publio.databinding.ItemBookmarkBindingImpl.OnClickListenerImpl()) : mItemOnDeleteClickAndroidViewViewOnClickListener).setValue(item));
                        // read item::onItemClick
                        itemOnItemClickAndroidViewViewOnClickListener = (((mItemOnItemClickAndroidViewViewOnClickListener == null) ? (mItemOnItemClickAndroidViewViewOnClickListener = new pl.evdedex.publio.databinding.ItemBookmarkBindingImpl.OnClickListenerImpl1()) : mItemOnItemClickAndroidViewViewOnClickListener).setValue(item));
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    updateRegistration(2, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
        }
        // The row root gets the item-click listener and the delete view gets the delete listener
        // in one step.
        if ((dirtyFlags & 0x18L) != 0) {

            this.delete.setOnClickListener(itemOnDeleteClickAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(itemOnItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // itemTitleGet stays null when there is no item or no title field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemAddedDateGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTimePositionGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item that clicks are forwarded to; it is replaced each time a rebind touches the
         * listeners.
         */
        private pl.evdedex.publio.ui.viewmodel.BookmarkViewModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.BookmarkViewModel value) {
            this.value = value;
            // Returns the same reusable instance for a non-null item, or null so the caller
            // attaches no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with its view, to the item's delete handler.
            this.value.onDeleteClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.BookmarkViewModel value;
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.BookmarkViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with its view, to the item's row-click handler.
            this.value.onItemClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.timePosition
        flag 1 (0x2L): item.addedDate
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
