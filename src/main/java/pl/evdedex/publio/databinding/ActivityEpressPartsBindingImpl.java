/*
 * Copies the model's title observable into a text view. setModel sets bit 0x2, a title change sets
 * 0x1 and invalidateAll sets 0x4, and each of these requests a rebind. executeBindings then takes
 * and clears the mask under the lock, re-registers the title observable in slot 0, and passes its
 * current string to the text view.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public class ActivityEpressPartsBindingImpl extends ActivityEpressPartsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is located by id; it takes index 2, after the root at 0 and the title
        // text view at 1.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView1;

    public ActivityEpressPartsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views. The 1 passed to super below is the number of observable slots, used by
        // the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEpressPartsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (pl.evdedex.publio.utils.views.BetterToolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 12 is the variable id for model; any other id returns false.
        if (12 == variableId) {
            setModel((pl.evdedex.publio.ui.viewmodel.EpressPartsActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.EpressPartsActivityViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 forces the next pass to re-read the title from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that the whole observable changed
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        // Changes with a non-zero fieldId are ignored, because only the whole string is displayed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        pl.evdedex.publio.ui.viewmodel.EpressPartsActivityViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;

        // All three bits lead to one update, so the full mask 0x7 is tested.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                // A null observable unregisters slot 0, so a previous model's title no longer
                // triggers rebinds.
                updateRegistration(0, modelTitle);


                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or title, null is passed and the text view shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitleGet);
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first pass. The
     * constructor's invalidateAll narrows the mask to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
