/*
 * Binds a ChipViewModel to the single BetterTextView that is the layout's root, giving it a click
 * listener and a text taken from the model's title ObservableInt. setData or a title change sets a
 * dirty bit and requests a rebind, and executeBindings takes and clears the bits under the lock.
 * The listener is reapplied only when the model itself changes, while the text is reapplied on any
 * change.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemChipBindingImpl extends ItemChipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No extra views are looked up by id; the only view is the bound root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView0;
    // variables
    private OnClickListenerImpl mDataOnClickAndroidViewViewOnClickListener;

    public ItemChipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root text view is the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observable, the title, at slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks used by executeBindings (0x6 and 0x7), so this one
                // bit forces the listener and the text to be applied.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than 6, so the caller knows the variable was not taken.
        boolean variableSet = true;
        // 6 is the id of the "data" variable
        if (6 == variableId) {
            setData((pl.evdedex.publio.ui.viewmodel.ChipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable pl.evdedex.publio.ui.viewmodel.ChipViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0x2 is in both masks, so a new model rebuilds the listener, rereads the title
            // and re-registers it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.databinding.ObservableInt DataTitle, int fieldId) {
        // Only fieldId 0, a change of the whole ObservableInt, marks flag 0x1; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together lets a change that arrives during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt dataTitle = null;
        int dataTitleGet = 0;
        OnClickListenerImpl dataOnClickAndroidViewViewOnClickListener = null;
        pl.evdedex.publio.ui.viewmodel.ChipViewModel data = mData;

        // Any of the three bits triggers a read, so the listener is rebuilt even when only the
        // title changed, although it is applied only below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data::onClick
                    dataOnClickAndroidViewViewOnClickListener = (((mDataOnClickAndroidViewViewOnClickListener == null) ? (mDataOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnClickAndroidViewViewOnClickListener).setValue(data));
                    // read data.title
                    dataTitle = data.getTitle();
                }
                // Called even with a null title, which drops the registration on a previous
                // model's observable.
                updateRegistration(0, dataTitle);


                if (dataTitle != null) {
                    // read data.title.get()
                    dataTitleGet = dataTitle.get();
                }
        }
        // The listener is applied only on a new model (0x2) or a full invalidation (0x4). For
        // example, a title change alone sets 0x1, and 0x1 & 0x6 is 0, so the existing listener is
        // kept.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(dataOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int overload of TextView.setText treats its argument as a string resource id, so
            // the title holds a resource id rather than literal text.
            this.mboundView0.setText(dataTitleGet);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.ChipViewModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.ChipViewModel value) {
            this.value = value;
            // Returns null for a null model, which removes the root's click listener, and
            // otherwise reuses this instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onClick on the model stored by the latest setValue.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
