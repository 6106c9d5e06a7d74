/*
 * Binds the promo code cart row to a CartPromoCodeViewModel: it shows the code text and switches
 * between the progress bar and the delete button from one busy value. It uses four dirty bits: 0x1
 * for the code observable, 0x2 for isBusy, 0x4 for the model and 0x8 for a full refresh.
 * onFieldChange, setModel and invalidateAll set these bits and request a rebind. executeBindings
 * clears them under the lock and refreshes only the views whose masks match.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.utils.views.BetterTextView;

public class ItemCartPromoCodeBindingImpl extends ItemCartPromoCodeBinding {

    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // codeImage and sectionDelete are found by view id at indices 4 and 5 of the six-slot
        // array. The other indices come from binding tags.
        sViewsWithIds.put(R.id.codeImage, 4);
        sViewsWithIds.put(R.id.sectionDelete, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Text view at index 1 that shows the promo code.
     */
    @NonNull
    private final BetterTextView mboundView1;

    public ItemCartPromoCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCartPromoCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots: 0 for model.code and 1 for model.isBusy, the same numbers
        // onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[3]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.cartProgressBar.setTag(null);
        this.imageButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3 (0x8). Both read masks 0xd and 0xe contain it, so the next pass
                // re-reads code and isBusy.
                mDirtyFlags = 0x8L;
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
        // Only variable id 12 is accepted, the id setModel passes to notifyPropertyChanged. Other
        // ids return false.
        if (12 == variableId) {
            setModel((pl.evdedex.publio.ui.viewmodel.CartPromoCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.CartPromoCodeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new or null model re-reads both observables and moves
            // their listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsBusy((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCode(androidx.databinding.ObservableField<java.lang.String> ModelCode, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the code bit and asks for a rebind. Other ids return false.
            // The isBusy handler below works the same way with 0x2.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelIsBusy(androidx.databinding.ObservableInt ModelIsBusy, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed together under the lock, so a change during the pass
            // schedules its own later pass.
            mDirtyFlags = 0;
        }
        pl.evdedex.publio.ui.viewmodel.CartPromoCodeViewModel model = mModel;
        int modelIsBusyInt2 = (int)0;
        androidx.databinding.ObservableField<java.lang.String> modelCode = null;
        androidx.databinding.ObservableInt modelIsBusy = null;
        java.lang.String modelCodeGet = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is full refresh 0x8 plus model 0x4 plus code 0x1.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.code
                        modelCode = model.getCode();
                    }
                    // Re-attaches slot 0's listener to the current code observable. A null model
                    // drops it.
                    updateRegistration(0, modelCode);


                    if (modelCode != null) {
                        // read model.code.get()
                        modelCodeGet = modelCode.get();
                    }
            }
            // 0xe is 0x8 plus 0x4 plus isBusy 0x2. With a null model the busy value stays 0.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.isBusy
                        modelIsBusy = model.getIsBusy();
                    }
                    updateRegistration(1, modelIsBusy);


                    if (modelIsBusy != null) {
                        // read model.isBusy.get()
                        modelIsBusyInt2 = modelIsBusy.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The busy value is passed straight through as a visibility constant. The button gets
            // the same value through setInvertedVisibility.
            this.cartProgressBar.setVisibility(modelIsBusyInt2);

            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.imageButton, modelIsBusyInt2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or code sets the text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.code
        flag 1 (0x2L): model.isBusy
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
