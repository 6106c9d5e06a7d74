/*
 * Keeps the clipboard screen's views in step with ClipboardActivityViewModel through a bitmask of
 * dirty flags. A new model, or a change in one of its four observables (isRefreshing,
 * emptyVisibility, statusVisibility, statusText), sets a bit and requests a rebind.
 * executeBindings then snapshots and clears the mask under the lock, re-reads only the values
 * whose bits are set, re-registers those observables and pushes the values to the views. Bit 0x10
 * marks a new model and 0x20 a full invalidation, which also applies the constant refresh color.
 * The cart button's clicks go to the model through one reusable listener.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public class ActivityClipboardViewBindingImpl extends ActivityClipboardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expressions still get slots in the bindings array. Here
        // that is indices 7, 8 and 9, after the expression-bound views at 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.clipboard_recycler_view, 9);
    }
    /**
     * Views bound only by expressions and lacking ids; they sit at indices 2, 3 and 4 of the
     * bindings array and stay private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView3;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView4;
    /**
     * A cached click listener reused across rebinds, so a new model only changes its target
     * instead of allocating another listener.
     */
    private OnClickListenerImpl mModelOnCartDetailsClickAndroidViewViewOnClickListener;

    public ActivityClipboardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and collects 10 views, indices 0 to 9, into the array the
        // private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityClipboardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one per model observable, matching localFieldId
        // 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (pl.evdedex.publio.utils.views.BetterToolbar) bindings[8]
            );
        // Clears the binding tags that mapBindings used to locate each expression-bound view.
        this.btnShowCart.setTag(null);
        this.flButton.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        // setRootTag attaches this binding to the root so later bind(view) calls return it.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 refreshes everything: every mask tested in executeBindings
                // includes bit 0x20. So all values are re-read and the accent color is applied.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true before the first executeBindings, since the field starts with all bits
            // set and invalidateAll leaves 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id for model; any other id is ignored and reported as not set.
        if (12 == variableId) {
            setModel((pl.evdedex.publio.ui.viewmodel.ClipboardActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.ClipboardActivityViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 forces every model-derived value to be re-read, because each of those masks
            // includes it. notifyPropertyChanged then tells observers of this binding that the
            // model changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // isRefreshing, 1 emptyVisibility, 2 statusVisibility, 3 statusText. Returning true lets
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelEmptyVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelStatusVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that the whole observable changed
    private boolean onChangeModelIsRefreshing(androidx.databinding.ObservableBoolean Model, int fieldId) {
        // A non-zero fieldId names a sub-property this binding does not read, so it is ignored and
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyVisibility(androidx.databinding.ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatusVisibility(androidx.databinding.ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatusText(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. A change that arrives during this
        // pass then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelStatusTextGet = null;
        int modelStatusVisibilityGet = 0;
        pl.evdedex.publio.ui.viewmodel.ClipboardActivityViewModel model = mModel;
        boolean modelIsRefreshingGet = false;
        int modelEmptyVisibilityGet = 0;
        androidx.databinding.ObservableInt modelStatusVisibility = null;
        OnClickListenerImpl modelOnCartDetailsClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> modelStatusText = null;
        androidx.databinding.ObservableBoolean modelIsRefreshing = null;
        androidx.databinding.ObservableInt modelEmptyVisibility = null;

        // 0x3f is the union of all six bits, and each inner block tests its own bit plus 0x10 and
        // 0x20. Example: a lone statusText change gives 0x08, which passes only the 0x38 checks,
        // so only the status text view is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.isRefreshing
                    modelIsRefreshing = model.getIsRefreshing();
                }
                // Registers even when the observable is null. That drops the listener from a
                // previous model's observable, so a stale model stops triggering rebinds.
                updateRegistration(0, modelIsRefreshing);


                // With no model or observable, the local keeps its default false, and false is
                // passed to the refresh adapter below.
                if (modelIsRefreshing != null) {
                    // read model.isRefreshing.get()
                    modelIsRefreshingGet = modelIsRefreshing.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (model != null) {
                    // read model.emptyVisibility
                    modelEmptyVisibility = model.getEmptyVisibility();
                }
                updateRegistration(1, modelEmptyVisibility);


                // A missing model or observable leaves 0, which is View.VISIBLE.
                if (modelEmptyVisibility != null) {
                    // read model.emptyVisibility.get()
                    modelEmptyVisibilityGet = modelEmptyVisibility.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    // read model.statusVisibility
                    modelStatusVisibility = model.getStatusVisibility();
                }
                updateRegistration(2, modelStatusVisibility);


                if (modelStatusVisibility != null) {
                    // read model.statusVisibility.get()
                    modelStatusVisibilityGet = modelStatusVisibility.get();
                }
            }
            // Requires a model: without one the local listener stays null, and the button's click
            // listener is cleared below.
            if (((dirtyFlags & 0x30L) != 0) && (model != null)) {
                    // read model::onCartDetailsClick
                modelOnCartDetailsClickAndroidViewViewOnClickListener = (((mModelOnCartDetailsClickAndroidViewViewOnClickListener == null) ? (mModelOnCartDetailsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnCartDetailsClickAndroidViewViewOnClickListener).setValue(model));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    // read model.statusText
                    modelStatusText = model.getStatusText();
                }
                updateRegistration(3, modelStatusText);


                if (modelStatusText != null) {
                    // read model.statusText.get()
                    modelStatusTextGet = modelStatusText.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnShowCart.setOnClickListener(modelOnCartDetailsClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // emptyVisibility drives three views. The container without an id takes it directly,
            // while the button frame and the refresh layout receive it through
            // setInvertedVisibility.
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.flButton, modelEmptyVisibilityGet);
            this.mboundView2.setVisibility(modelEmptyVisibilityGet);
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.refreshLayout, modelEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView3.setVisibility(modelStatusVisibilityGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // statusText is null when there is no model or observable, and setHtmlText receives it
            // as is.
            pl.evdedex.publio.utils.BindingAdapters.setHtmlText(this.mboundView4, modelStatusTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The accent color depends on no model state, so it is applied only on a full
            // invalidation, bit 0x20.
            pl.evdedex.publio.utils.BindingAdapters.setColor(this.refreshLayout, getColorFromResource(this.refreshLayout, R.color.colorAccent));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            pl.evdedex.publio.utils.BindingAdapters.setRefreshVisible(this.refreshLayout, modelIsRefreshingGet);
        }
    }
    /**
     * A listener that holds a model reference. setValue returns null for a null model, so the
     * caller would then install no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.ClipboardActivityViewModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.ClipboardActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is used without a check; within this binding the listener is installed only
            // after setValue received a non-null model.
            this.value.onCartDetailsClick(view);
        }
    }
    /**
     * Starts with all bits set so the binding counts as pending. The constructor's invalidateAll
     * replaces this with 0x20 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isRefreshing
        flag 1 (0x2L): model.emptyVisibility
        flag 2 (0x4L): model.statusVisibility
        flag 3 (0x8L): model.statusText
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
