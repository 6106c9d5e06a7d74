/*
 * Renders a tab's custom view from two plain values. setDivider and setName store the value, OR in
 * their dirty bit, announce the property and request a rebind. executeBindings then takes and
 * clears the bits and touches only the views those bits cover. Nothing is observed, so the views
 * change only through these setters or invalidateAll.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.evdedex.publio.BR;
import pl.evdedex.publio.utils.views.BetterTextView;

/**
 * Binding for a tab's custom view. The text shows name, and the divider before it is shown only
 * when divider is true. Dirty bits: 0x1 divider, 0x2 name, 0x4 full rebind.
 */
public class TabWithDividerBindingImpl extends TabWithDividerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id; all three come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final BetterTextView mboundView2;

    public TabWithDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, divider 1, text 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabWithDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both variables are plain values, so nothing is observed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass set both the visibility and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both the 0x5 and the 0x6 masks, so it alone redoes every view.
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
        if (BR.divider == variableId) {
            // The cast unboxes, so a null or non-Boolean value throws instead of returning false.
            setDivider((boolean) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDivider(boolean Divider) {
        // The field is written before the bit is set, so a pass that sees the bit reads the new
        // value.
        this.mDivider = Divider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.divider);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observable fields are registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter call made during the pass set fresh bits for
            // the next one.
            mDirtyFlags = 0;
        }
        boolean divider = mDivider;
        String name = mName;
        // Starts at 0, which is VISIBLE, but it is only applied after the branch below computes
        // it. GONE removes the divider from the layout, not just from sight.
        int dividerViewVISIBLEViewGONE = 0;

        // 0x5: divider changed or full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

                // read divider ? View.VISIBLE : View.GONE
                dividerViewVISIBLEViewGONE = ((divider) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(dividerViewVISIBLEViewGONE);
        }
        // Example: setName("Fiction") sets 0x2. 0x2 & 0x5 is 0, so the visibility is untouched,
        // while 0x2 & 0x6 is 2, so only the text is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): divider
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}
