/*
 * Binds a ProductDetailsListViewModel to a layout with a LinearLayout root, a title text view, and
 * a RecyclerView exposed through the base class. The view model's title observable is registered
 * in slot 0. When the title changes, when the view model is replaced, or on invalidateAll, a dirty
 * bit is set and a rebind requested. executeBindings then re-reads the title and writes it into
 * the text view.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ProductDetailsListViewModel;
import pl.evdedex.publio.utils.views.BetterTextView;

public class FragmentProductDetailsListBindingImpl extends FragmentProductDetailsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RecyclerView takes no bound value here, so it is located by its id into slot 2
        // instead of by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final BetterTextView mboundView1;

    public FragmentProductDetailsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is one past the highest slot used, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the title field.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is covered by the 0x7 mask, so the first pass writes the title.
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
        // Only id 18 is accepted; other ids return false, and a value of the wrong type throws at
        // the cast.
        if (18 == variableId) {
            setViewModel((ProductDetailsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProductDetailsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the title field from the new view model and
            // re-register it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is a whole-value change; it sets bit 0x1 and returns true, so a rebind is
        // scheduled.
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
            // Copying and clearing together under the lock lets changes made mid-pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ProductDetailsListViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change re-reads the title. Example: the title is set,
        // flags 0x1; 0x1 & 0x7 = 0x1 takes this branch.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Follows the current title field, or drops the listener when the view model is
                // null.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or title field leaves viewModelTitleGet null, and that null is
            // what gets set on the text view.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
