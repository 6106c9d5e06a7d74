/*
 * Drives one shop section row from a ShopSectionViewModel. setModel and the observed showMore
 * field only mark dirty bits and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock and rewrites just the views whose inputs changed. Each pass moves
 * observation onto the current model's showMore, so onFieldChange hears its changes. The click
 * listener is one reused OnClickListenerImpl whose target is swapped to the current model.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.BR;
import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ShopSectionViewModel;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterTextView;

/**
 * Binding for one shop section. The header shows model.title, and the "more" button follows
 * model.showMore and calls model.onShowMoreClick. The product list is found by id and filled by
 * ShopSectionViewModel. Dirty bits: 0x1 showMore changed, 0x2 the model variable, 0x4 full
 * rebind.
 */
public class ShopSectionBindingImpl extends ShopSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list is found by its id rather than by a binding tag, and it lands at index 3 of the
        // bindings array, after the tagged views 0 to 2.
        sViewsWithIds.put(R.id.shop_section_recyclerview, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final BetterTextView mboundView1;
    @NonNull
    private final BetterButton mboundView2;
    // variables
    private OnClickListenerImpl mModelOnShowMoreClickAndroidViewViewOnClickListener;

    public ShopSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, title 1, button 2, list 3. The private constructor casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShopSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: 0 is model.showMore.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BetterButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills the title, the listener and the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits. Bit 0x4 lies in both the 0x6 and the 0x7
                // masks, so it alone forces every update.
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
            setModel((ShopSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ShopSectionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 reaches the title, listener and visibility branches, so setting the same
            // model again still causes a full pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one that updateRegistration(0, ...) fills in executeBindings.
                return onChangeModelShowMore((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowMore(ObservableInt ModelShowMore, int fieldId) {
        // Only a whole-value change marks bit 0x1. Other ids return false and schedule no rebind.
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
            // Taking and clearing the bits together under the lock means a change that arrives
            // mid-pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopSectionViewModel model = mModel;
        ObservableInt modelShowMore = null;
        int modelShowMoreGet = 0;
        String modelTitle = null;
        OnClickListenerImpl modelOnShowMoreClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6: new model or full rebind; the title and the listener depend on the model only.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null model the title and the listener stay null, so the text is
                    // cleared and the button loses its listener.
                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                        // read model::onShowMoreClick
                        modelOnShowMoreClickAndroidViewViewOnClickListener = (((mModelOnShowMoreClickAndroidViewViewOnClickListener == null) ? (mModelOnShowMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnShowMoreClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }

                // Read on any dirty bit: 0x1 needs the new value, and 0x2 may bring a different
                // ObservableInt.
                if (model != null) {
                    // read model.showMore
                    modelShowMore = model.getShowMore();
                }
                // Moves observation to the current showMore. It is called with null when there is
                // none, so the old model's field no longer triggers rebinds.
                updateRegistration(0, modelShowMore);

                // A missing showMore leaves 0, which is View.VISIBLE.
                if (modelShowMore != null) {
                    // read model.showMore.get()
                    modelShowMoreGet = modelShowMore.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            this.mboundView2.setOnClickListener(modelOnShowMoreClickAndroidViewViewOnClickListener);
        }
        // showMore holds the raw visibility int, so 8 hides the button as GONE. Example:
        // showMore.set(8) sets only bit 0x1, so this branch runs while the 0x6 branch above leaves
        // the title and the listener alone.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(modelShowMoreGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Reused across passes; setValue overwrites it with each new model.
         */
        private ShopSectionViewModel value;
        /**
         * Returns null for a null model, so the button gets no listener rather than one that would
         * dereference null.
         */
        public OnClickListenerImpl setValue(ShopSectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowMoreClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showMore
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
