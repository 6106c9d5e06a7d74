/*
 * Drives the empty-history text from the view model through three dirty bits. setModel and changes
 * to the observed ObservableInt set bits under the object's lock and ask for a rebind.
 * executeBindings later takes and clears the bits, re-registers the observable and writes its
 * value as the text's visibility. The invalidateAll call that ends construction makes the first
 * pass read everything.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.BR;
import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.OrderHistoryFragmentViewModel;
import pl.evdedex.publio.utils.views.BetterTextView;

/**
 * Binding for the order history screen. The list is found by id and filled by
 * OrderHistoryFragment; the empty-history text follows model.emptyHistoryVisibility. Dirty bits:
 * 0x1 emptyHistoryVisibility changed, 0x2 the model variable, 0x4 full rebind.
 */
public class FragmentOrderHistoryBindingImpl extends FragmentOrderHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the RecyclerView is looked up by id; its entry 2 is its slot in the bindings array,
        // after the root at 0 and the tagged text at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final BetterTextView mboundView1;

    public FragmentOrderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 3 views, which the private
        // constructor casts by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: 0 is model.emptyHistoryVisibility.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because the full-rebind bit alone makes executeBindings redo
                // every binding.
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
        if (BR.model == variableId) {
            setModel((OrderHistoryFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable OrderHistoryFragmentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the model property itself, then schedules the pass that reads the
        // new model.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEmptyHistoryVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEmptyHistoryVisibility(ObservableInt ModelEmptyHistoryVisibility, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableInt.set reports) marks bit 0x1;
        // other field ids return false and cause no rebind.
        if (fieldId == BR._all) {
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
            // Bits are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderHistoryFragmentViewModel model = mModel;
        ObservableInt modelEmptyHistoryVisibility = null;
        int modelEmptyHistoryVisibilityGet = 0;

        // Mask 0x7 covers all three bits; each one means the visibility must be read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.emptyHistoryVisibility
                    modelEmptyHistoryVisibility = model.getEmptyHistoryVisibility();
                }
                // Slot 0 now follows the current observable; registering null drops the old one,
                // so a replaced model stops notifying this binding.
                updateRegistration(0, modelEmptyHistoryVisibility);

                // With no model or no observable the value stays 0, which is View.VISIBLE, so the
                // empty-history text shows; a model holding 8 (View.GONE) hides it.
                if (modelEmptyHistoryVisibility != null) {
                    // read model.emptyHistoryVisibility.get()
                    modelEmptyHistoryVisibilityGet = modelEmptyHistoryVisibility.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(modelEmptyHistoryVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.emptyHistoryVisibility
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
