/*
 * Concrete binding that pulls the root LinearLayout and both labels out of the inflated tree and
 * writes a Pair into them. A long bit mask records pending work: setData sets 0x1 and
 * invalidateAll writes 0x2. Each change asks for a rebind, and executeBindings later takes a
 * snapshot of the mask, clears it and refreshes both labels. The title gets the pair's first
 * element as a string, and the value gets the second element through
 * BindingAdapters.setAndroidText.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.evdedex.publio.utils.BindingAdapters;
import pl.evdedex.publio.utils.views.BetterTextView;

public class ItemProductDetailBindingImpl extends ItemProductDetailBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views; the array indices 0 to 2 are read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BetterTextView) bindings[1]
            , (BetterTextView) bindings[2]
            );
        // Tags are cleared once the views are mapped, and setRootTag then marks only the root.
        this.labelTitle.setTag(null);
        this.labelValue.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first bind even if setData is never called; with a null pair the title shows
        // the string "null" and the value receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so it replaces the all-ones start value with 0x2; a
                // later setData makes it 0x3.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than 6, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 6 is the variable id of "data"
        if (6 == variableId) {
            // A value that is not a Pair makes this cast throw ClassCastException.
            setData((Pair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Pair Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 6 are notified before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setData that arrives mid-bind sets a fresh
        // bit and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataFirstText = null;
        Pair Data = mData;
        Object DataFirst = null;
        Object DataSecond = null;

        // 0x3 matches either the data bit or the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Data != null) {
                    // read data.first
                    DataFirst = Data.first;
                    // read data.second
                    DataSecond = Data.second;
                }

                // String concatenation turns the first element into text: Integer 5 becomes "5",
                // and a null element or null pair gives "null".
                dataFirstText = "" + DataFirst;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelTitle, dataFirstText);
            BindingAdapters.setAndroidText(this.labelValue, DataSecond);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
