/*
 * Shows either the empty message or the RecyclerView, depending on one ObservableInt, hasItems, of
 * a PdfReaderEpressInsertFragmentViewModel. setModel and the hasItems listener only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, re-registers the
 * listener on the current hasItems, and pushes the same value to both views: the message through
 * the inverted adapter and the list as a raw visibility.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.ui.viewmodel.PdfReaderEpressInsertFragmentViewModel;
import pl.evdedex.publio.utils.BindingAdapters;

public class FragmentPdfreaderEpressInsertsBindingImpl extends FragmentPdfreaderEpressInsertsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentPdfreaderEpressInsertsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: index 0 is the root RelativeLayout, 1 the message and 2
        // the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPdfreaderEpressInsertsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, id 0, for hasItems.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.emptyDodatkiMessage.setTag(null);
        this.insertsRecycler.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has set every bit of mDirtyFlags; invalidateAll narrows that to
        // 0x4 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, and 0x7 includes it, so the next pass re-reads
                // hasItems and sets both views.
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
        boolean variableSet = true;
        // 12 is the variable id for model; any other id is ignored and reported with false.
        if (12 == variableId) {
            setModel((PdfReaderEpressInsertFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PdfReaderEpressInsertFragmentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass read hasItems from the new model and move the slot 0
            // listener onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasItems((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHasItems(ObservableInt ObservableField, int fieldId) {
        // Only property id 0, a change of the whole value, sets bit 0x1 and lets the base class
        // request a rebind.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt modelHasItems = null;
        int modelHasItemsGet = 0;
        PdfReaderEpressInsertFragmentViewModel model = mModel;

        // Both blocks use 0x7, every bit, so any dirty bit re-reads and re-applies the value. With
        // no model or no hasItems the value stays 0, which is View.VISIBLE for the recycler.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.hasItems
                    modelHasItems = model.getHasItems();
                }
                updateRegistration(0, modelHasItems);
                if (modelHasItems != null) {
                    // read model.hasItems.get()
                    modelHasItemsGet = modelHasItems.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                BindingAdapters.setInvertedVisibility(this.emptyDodatkiMessage, modelHasItemsGet);
                // The raw int goes to setVisibility, so hasItems must hold View.VISIBLE, INVISIBLE
                // or GONE.
                this.insertsRecycler.setVisibility(modelHasItemsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.hasItems
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    */

}
