/*
 * Connects a product-list view model's observable fields to the views of the fragment_product_list
 * layout and keeps them in sync. The constructor collects ten views from the inflated root and
 * calls invalidateAll. After that, setModel and the observable change callbacks only set bits in
 * the shared mDirtyFlags under synchronized(this) and ask for a rebind. executeBindings takes
 * those bits and clears them, reads again only the observables whose bits are set, and
 * re-registers listeners for them. It then pushes the new values into the views. Bit 10 means the
 * model was replaced and bit 11 comes from invalidateAll; every update group's mask includes both
 * bits, so either one refreshes every observable-driven view.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public class FragmentProductListBindingImpl extends FragmentProductListBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-to-index map; views
     * are located purely by their binding index.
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
    private final android.widget.RelativeLayout headerLayout;
    @NonNull
    private final android.widget.LinearLayout emptySearchLayout;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView emptySearchLabelView;
    @NonNull
    private final android.widget.LinearLayout searchResultsLayout;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView contextLabelView;
    @NonNull
    private final android.widget.RelativeLayout searchHistoryLayout;
    // variables
    private OnClickListenerImpl mModelOnClearSectionClickAndroidViewViewOnClickListener;

    public FragmentProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 10 views, each at the index its layout binding tag gives
        // it; the private constructor below then picks views out of it by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed here is the number of observable slots, matching slots 0–9 handled in
        // onFieldChange. The four views at indices 6, 9, 8 and 4 become the superclass's public
        // view fields; the other six are held only in this class.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Each mapped view's tag is cleared, so the binding marker the layout used to locate it
        // does not stay on the view.
        this.contextButton.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.emptySearchLayout = (android.widget.LinearLayout) bindings[1];
        this.emptySearchLayout.setTag(null);
        this.emptySearchLabelView = (pl.evdedex.publio.utils.views.BetterTextView) bindings[2];
        this.emptySearchLabelView.setTag(null);
        this.searchResultsLayout = (android.widget.LinearLayout) bindings[3];
        this.searchResultsLayout.setTag(null);
        this.contextLabelView = (pl.evdedex.publio.utils.views.BetterTextView) bindings[5];
        this.contextLabelView.setTag(null);
        this.searchHistoryLayout = (android.widget.RelativeLayout) bindings[7];
        this.searchHistoryLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchBar.setTag(null);
        // Links this binding to the root view so DataBindingUtil can later return it from that
        // view.
        setRootTag(root);
        // Forces the first executeBindings to run every group, including the colour setup that
        // only bit 11 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because every mask tested in executeBindings (0xc01 …
                // 0xe00, and 0x800 itself) contains 0x800, this single bit is enough for a full
                // rebind.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setModel, invalidateAll or observable change until
            // executeBindings takes the flags and resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is the model variable, the same id passed to notifyPropertyChanged in setModel.
        // Any other id is left unhandled and reported as false.
        if (12 == variableId) {
            setModel((pl.evdedex.publio.ui.viewmodel.ProductListBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.ProductListBaseViewModel Model) {
        // The field is written before the flag, so the pass triggered by this bit reads the new
        // model. Bit 0x400 appears in every group mask, so all ten observables are fetched again
        // from the new model, and so is the click listener.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells anyone observing this binding's model property (id 12) that it changed, before the
        // views themselves are rebound.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number executeBindings gave to updateRegistration for that
        // observable. Slot n sets flag bit 1<<n; for example, a change to sectionLabel arrives as
        // slot 5 and sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEmptySearchLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelClearSectionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelEnablePullToRefresh((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelEmptySearchVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelSearchModeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelSectionLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelSearchHistoryVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeModelContextLabelText((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 8 :
                return onChangeModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModelListVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEmptySearchLabel(androidx.databinding.ObservableField<java.lang.String> ModelEmptySearchLabel, int fieldId) {
        // Only property id 0 counts, which is the id Observable fields send when their whole value
        // is set. Any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelClearSectionVisibility(androidx.databinding.ObservableInt ModelClearSectionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnablePullToRefresh(androidx.databinding.ObservableBoolean ModelEnablePullToRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptySearchVisibility(androidx.databinding.ObservableInt ModelEmptySearchVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchModeVisibility(androidx.databinding.ObservableInt ModelSearchModeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSectionLabel(androidx.databinding.ObservableField<java.lang.String> ModelSectionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchHistoryVisibility(androidx.databinding.ObservableInt ModelSearchHistoryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContextLabelText(androidx.databinding.ObservableField<android.text.Spanned> ModelContextLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRefreshing(androidx.databinding.ObservableBoolean ModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelListVisibility(androidx.databinding.ObservableInt ModelListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being wiped out by a later
        // reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or one of its observables is
        // null: null text, false booleans and visibility 0, which is View.VISIBLE.
        java.lang.String modelEmptySearchLabelGet = null;
        int modelClearSectionVisibilityGet = 0;
        boolean modelEnablePullToRefreshGet = false;
        int modelEmptySearchVisibilityGet = 0;
        int modelSearchModeVisibilityGet = 0;
        java.lang.String modelSectionLabelGet = null;
        OnClickListenerImpl modelClearSectionClick = null;
        int modelSearchHistoryVisibilityGet = 0;
        android.text.Spanned modelContextLabelTextGet = null;
        boolean modelRefreshingGet = false;
        androidx.databinding.ObservableInt modelClearSectionVisibility = null;
        androidx.databinding.ObservableBoolean modelEnablePullToRefresh = null;
        androidx.databinding.ObservableField<java.lang.String> modelEmptySearchLabel = null;
        androidx.databinding.ObservableField<android.text.Spanned> modelContextLabelText = null;
        androidx.databinding.ObservableField<java.lang.String> modelSectionLabel = null;
        int modelListVisibilityGet = 0;
        androidx.databinding.ObservableInt modelListVisibility = null;
        androidx.databinding.ObservableBoolean modelRefreshing = null;
        androidx.databinding.ObservableInt modelSearchModeVisibility = null;
        androidx.databinding.ObservableInt modelEmptySearchVisibility = null;
        androidx.databinding.ObservableInt modelSearchHistoryVisibility = null;
        // The model is read once into a local, so a setModel call during this pass cannot mix
        // values from two models.
        pl.evdedex.publio.ui.viewmodel.ProductListBaseViewModel model = mModel;

        // 0xfff covers all twelve flag bits; with none set there is nothing to read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each group mask is the field's own bit plus 0x400 (model) and 0x800 (invalidate).
            // For example, 0xc01 = 0x800 | 0x400 | 0x1 for emptySearchLabel.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (model != null) {
                        // read model.emptySearchLabel
                        modelEmptySearchLabel = model.getEmptySearchLabel();
                    }
                    // Points slot 0 at the observable currently held by the model, or at nothing
                    // when it is null, so later changes to it come back through onFieldChange as
                    // slot 0.
                    updateRegistration(0, modelEmptySearchLabel);


                    if (modelEmptySearchLabel != null) {
                        // read model.emptySearchLabel.get()
                        modelEmptySearchLabelGet = modelEmptySearchLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (model != null) {
                        // read model.clearSectionVisibility
                        modelClearSectionVisibility = model.getClearSectionVisibility();
                    }
                    updateRegistration(1, modelClearSectionVisibility);


                    if (modelClearSectionVisibility != null) {
                        // read model.clearSectionVisibility.get()
                        modelClearSectionVisibilityGet = modelClearSectionVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (model != null) {
                        // read model.enablePullToRefresh
                        modelEnablePullToRefresh = model.getEnablePullToRefresh();
                    }
                    updateRegistration(2, modelEnablePullToRefresh);


                    if (modelEnablePullToRefresh != null) {
                        // read model.enablePullToRefresh.get()
                        modelEnablePullToRefreshGet = modelEnablePullToRefresh.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (model != null) {
                        // read model.emptySearchVisibility
                        modelEmptySearchVisibility = model.getEmptySearchVisibility();
                    }
                    updateRegistration(3, modelEmptySearchVisibility);


                    if (modelEmptySearchVisibility != null) {
                        // read model.emptySearchVisibility.get()
                        modelEmptySearchVisibilityGet = modelEmptySearchVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (model != null) {
                        // read model.searchModeVisibility
                        modelSearchModeVisibility = model.getSearchModeVisibility();
                    }
                    updateRegistration(4, modelSearchModeVisibility);


                    if (modelSearchModeVisibility != null) {
                        // read model.searchModeVisibility.get()
                        modelSearchModeVisibilityGet = modelSearchModeVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (model != null) {
                        // read model.sectionLabel
                        modelSectionLabel = model.getSectionLabel();
                    }
                    updateRegistration(5, modelSectionLabel);


                    if (modelSectionLabel != null) {
                        // read model.sectionLabel.get()
                        modelSectionLabelGet = modelSectionLabel.get();
                    }
            }
            // The listener depends only on the model, so it is rebuilt just on model change or
            // invalidate. One OnClickListenerImpl instance is reused, with its target swapped via
            // setValue; with a null model the result stays null.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (model != null) {
                        // read (model)::onClearSectionClick
                        modelClearSectionClick = (((mModelOnClearSectionClickAndroidViewViewOnClickListener == null) ? (mModelOnClearSectionClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClearSectionClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (model != null) {
                        // read model.searchHistoryVisibility
                        modelSearchHistoryVisibility = model.getSearchHistoryVisibility();
                    }
                    updateRegistration(6, modelSearchHistoryVisibility);


                    if (modelSearchHistoryVisibility != null) {
                        // read model.searchHistoryVisibility.get()
                        modelSearchHistoryVisibilityGet = modelSearchHistoryVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (model != null) {
                        // read model.contextLabelText
                        modelContextLabelText = model.getContextLabelText();
                    }
                    updateRegistration(7, modelContextLabelText);


                    if (modelContextLabelText != null) {
                        // read model.contextLabelText.get()
                        modelContextLabelTextGet = modelContextLabelText.get();
                    }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100, which is the refreshing bit plus the model and
            // invalidate bits.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (model != null) {
                        // read model.refreshing
                        modelRefreshing = model.getRefreshing();
                    }
                    updateRegistration(8, modelRefreshing);


                    if (modelRefreshing != null) {
                        // read model.refreshing.get()
                        modelRefreshingGet = modelRefreshing.get();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (model != null) {
                        // read model.listVisibility
                        modelListVisibility = model.getListVisibility();
                    }
                    updateRegistration(9, modelListVisibility);


                    if (modelListVisibility != null) {
                        // read model.listVisibility.get()
                        modelListVisibilityGet = modelListVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {

            // View updates start only after all reads finish, and each repeats its group's mask so
            // a view is touched only when its source was re-read.
            this.contextButton.setOnClickListener(modelClearSectionClick);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptySearchLabelView, modelEmptySearchLabelGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The int from the model goes straight to setVisibility, so it has to be one of the
            // View visibility constants.
            this.contextButton.setVisibility(modelClearSectionVisibilityGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.emptySearchLayout.setVisibility((modelEmptySearchVisibilityGet));
            // A single emptySearchVisibility value drives two views: emptySearchLayout directly,
            // and searchResultsLayout through BindingAdapters.setInvertedVisibility.
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.searchResultsLayout, (modelEmptySearchVisibilityGet));
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.searchBar.setVisibility((modelSearchModeVisibilityGet));
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contextButton, modelSectionLabelGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.searchHistoryLayout.setVisibility((modelSearchHistoryVisibilityGet));
            // Likewise, searchHistoryVisibility sets searchHistoryLayout directly and is also
            // passed to refreshLayout through setInvertedVisibility.
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.refreshLayout, (modelSearchHistoryVisibilityGet));
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contextLabelView, modelContextLabelTextGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The refreshing flag goes to refreshLayout through BindingAdapters.setRefreshVisible;
            // with a null model it is false.
            pl.evdedex.publio.utils.BindingAdapters.setRefreshVisible(this.refreshLayout, modelRefreshingGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.recyclerView.setVisibility((modelListVisibilityGet));
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Pull-to-refresh is enabled only when enablePullToRefresh is true; a null model
            // leaves it disabled.
            this.refreshLayout.setEnabled(modelEnablePullToRefreshGet);
        }
        // Only bit 0x800, set by invalidateAll, reaches here. A plain setModel does not apply the
        // accent colour again.
        if ((dirtyFlags & 0x800L) != 0) {

            pl.evdedex.publio.utils.BindingAdapters.setColor(this.refreshLayout, getColorFromResource(refreshLayout, R.color.colorAccent));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the model a click is forwarded to; it is set only from executeBindings through
         * setValue.
         */
        private pl.evdedex.publio.ui.viewmodel.ProductListBaseViewModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.ProductListBaseViewModel value) {
            this.value = value;
            // Returning null for a null model gives the caller no listener, so setOnClickListener
            // clears the button's handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the clicked view to the model's onClearSectionClick.
            this.value.onClearSectionClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.emptySearchLabel
        flag 1 (0x2L): model.clearSectionVisibility
        flag 2 (0x4L): model.enablePullToRefresh
        flag 3 (0x8L): model.emptySearchVisibility
        flag 4 (0x10L): model.searchModeVisibility
        flag 5 (0x20L): model.sectionLabel
        flag 6 (0x40L): model.searchHistoryVisibility
        flag 7 (0x80L): model.contextLabelText
        flag 8 (0x100L): model.refreshing
        flag 9 (0x200L): model.listVisibility
        flag 10 (0x400L): model
        flag 11 (0x800L): null
    flag mapping end*/
}
