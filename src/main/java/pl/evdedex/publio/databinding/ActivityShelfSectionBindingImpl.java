/*
 * Keeps the shelf-section screen's views in step with a ShelfSectionActivityBaseViewModel.
 * setModel stores the model and marks it dirty, and executeBindings registers a listener on each
 * of the model's eleven observables so that onFieldChange can flag only the one that changed.
 * mDirtyFlags holds a 13-bit mask of what is stale. executeBindings takes and clears that mask
 * under the lock, rereads only the flagged observables, and pushes their values into visibility,
 * text, font, refresh-state and click-listener setters. invalidateAll, which the constructor calls
 * once, sets the full-rebind bit so the first pass writes every view.
 */
package pl.evdedex.publio.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ShelfSectionActivityBaseViewModel;
import pl.evdedex.publio.utils.BindingAdapters;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;

public class ActivityShelfSectionBindingImpl extends ActivityShelfSectionBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include entries to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry ids but no bound expressions. mapBindings finds them by id and puts
        // the toolbar at index 14 and the recycler view at index 15 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView10;
    /**
     * Like every mboundView field, the number in the name is the view's index in the bindings
     * array. For example, mboundView11 is the LinearLayout at index 11, whose visibility follows
     * emptySearchVisibility.
     */
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final BetterTextView mboundView12;
    @NonNull
    private final FloatingActionButton mboundView13;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final BetterTextView mboundView3;
    @NonNull
    private final BetterButton mboundView4;
    @NonNull
    private final BetterTextView mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final BetterTextView mboundView8;
    @NonNull
    private final BetterTextView mboundView1;
    // variables
    private OnClickListenerImpl mModelOnEmptyStateButtonClickAndroidViewViewOnClickListener;
    /**
     * Both click listeners are created on the first pass that has a model and are then kept here.
     * Later model changes only swap the model inside them through setValue, so the same listener
     * objects stay attached to the views.
     */
    private OnClickListenerImpl1 mModelOnFabClickAndroidViewViewOnClickListener;

    // dirty field
    private long mDirtyFlags = -1L;

    /**
     * Collects the layout's 16 views (indexes 0 to 15) into one array with a single tree walk,
     * then hands that array to the private constructor.
     */
    public ActivityShelfSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityShelfSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching localFieldIds 0 to 10 in onFieldChange.
        // The views passed here become the parent type's public fields.
        super(bindingComponent, root, 11
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[15]
            , (SwipeRefreshLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (BetterToolbar) bindings[14]
            );
        // Each bound view's tag is cleared after lookup, because the tag only marked the view for
        // mapBindings.
        this.mainContainer.setTag(null);
        this.mboundView1 = (BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (BetterTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (FloatingActionButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BetterButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (BetterTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (BetterTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchBar.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Marks everything stale and schedules the first executeBindings, so the views get values
        // even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Every write block in executeBindings tests bit 0x1000,
            // so it alone forces a full rebind; for example, 0x1000 & 0x1900 is nonzero, so the
            // FAB visibility is rewritten.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. That includes the initial -1 that exists
            // before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the only variable id this layout accepts, and it routes to setModel. Any other id
        // leaves the binding unchanged and returns false.
        if (12 == variableId) {
            setModel((ShelfSectionActivityBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ShelfSectionActivityBaseViewModel Model) {
        // Bit 0x800 makes every model-dependent block in executeBindings reread its observable
        // from the new model, including when that model is null.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that variable 12 changed, then schedules the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    // ViewModel -> View
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so slot n
        // always holds the type cast here. A return of true tells the base class that a rebind is
        // needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEmptyLoginVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelSearchModeVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelEmptySearchVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelEmptyStateTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelScreenTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModelEmptyStateSubtitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModelOfflineStateVisibility((ObservableInt) object, fieldId);
            case 7 :
                return onChangeModelEmptyStateVisibility((ObservableInt) object, fieldId);
            case 8 :
                return onChangeModelFabVisibility((ObservableInt) object, fieldId);
            case 9 :
                return onChangeModelRefreshing((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeModelSearchModeLabel((ObservableField<Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEmptyLoginVisibility(ObservableInt Model, int fieldId) {
        // Field id 0 is what notifyChange on these observables reports, meaning the whole value
        // changed. Any other id is ignored and returns false. Each handler below follows this
        // pattern and sets only its own slot's bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchModeVisibility(ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptySearchVisibility(ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyStateTitle(ObservableField<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScreenTitle(ObservableField<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyStateSubtitle(ObservableField<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOfflineStateVisibility(ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyStateVisibility(ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFabVisibility(ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRefreshing(ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds a Spanned rather than a String, so the label can carry styled text.
     */
    private boolean onChangeModelSearchModeLabel(ObservableField<Spanned> ModelSearchModeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean modelRefreshingGet = false;
        int modelEmptyLoginVisibilityGet = 0;
        int modelEmptySearchVisibilityGet = 0;
        int modelEmptyStateVisibilityGet = 0;
        String modelEmptyStateTitleGet = null;
        String modelScreenTitleGet = null;
        Spanned modelSearchModeLabelGet = null;
        int modelFabVisibilityGet = 0;
        String modelEmptyStateSubtitleGet = null;
        int modelOfflineStateVisibilityGet = 0;
        int modelSearchModeVisibilityGet = 0;
        OnClickListenerImpl modelOnEmptyStateButtonClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 modelOnFabClickAndroidViewViewOnClickListener = null;
        ObservableInt modelEmptyLoginVisibility = null;
        ObservableInt modelSearchModeVisibility = null;
        ObservableInt modelEmptySearchVisibility = null;
        ObservableField<String> modelEmptyStateTitle = null;
        ObservableField<String> modelScreenTitle = null;
        ObservableField<String> modelEmptyStateSubtitle = null;
        ObservableInt modelOfflineStateVisibility = null;
        ObservableInt modelEmptyStateVisibility = null;
        ObservableInt modelFabVisibility = null;
        ObservableBoolean modelRefreshing = null;
        ObservableField<Spanned> modelSearchModeLabel = null;

        // Snapshot and clear under the lock. A change that arrives while views are being written
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass works from the same model reference.
        ShelfSectionActivityBaseViewModel Model = mModel;


        // 0x1fff covers all 13 bits. When none is set, no observable is read.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each mask is the field's own bit plus 0x800 (model replaced) and 0x1000 (full
            // rebind). For example, 0x1801 fires for an emptyLoginVisibility change, a new model,
            // or invalidateAll.
            if ((dirtyFlags & 0x1801L) != 0) {

                if (Model != null) {
                    // read Model.emptyLoginVisibility
                    modelEmptyLoginVisibility = Model.getEmptyLoginVisibility();
                }
                // Points slot 0's listener at the current observable, or drops it when the model
                // or observable is null. Changes from a replaced model therefore no longer mark
                // this binding dirty.
                updateRegistration(0, modelEmptyLoginVisibility);

                // With no observable the value stays 0, which is View.VISIBLE, so a null model
                // leaves the bound view shown. The other int visibilities below behave the same
                // way.
                if (modelEmptyLoginVisibility != null) {
                    // read Model.emptyLoginVisibility.get()
                    modelEmptyLoginVisibilityGet = modelEmptyLoginVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                if (Model != null) {
                    // read Model.searchModeVisibility
                    modelSearchModeVisibility = Model.getSearchModeVisibility();
                }
                updateRegistration(1, modelSearchModeVisibility);

                if (modelSearchModeVisibility != null) {
                    // read Model.searchModeVisibility.get()
                    modelSearchModeVisibilityGet = modelSearchModeVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                if (Model != null) {
                    // read Model.emptySearchVisibility
                    modelEmptySearchVisibility = Model.getEmptySearchVisibility();
                }
                updateRegistration(2, modelEmptySearchVisibility);

                if (modelEmptySearchVisibility != null) {
                    // read Model.emptySearchVisibility.get()
                    modelEmptySearchVisibilityGet = modelEmptySearchVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                if (Model != null) {
                    // read Model.emptyStateTitle
                    modelEmptyStateTitle = Model.getEmptyStateTitle();
                }
                updateRegistration(3, modelEmptyStateTitle);

                if (modelEmptyStateTitle != null) {
                    // read Model.emptyStateTitle.get()
                    modelEmptyStateTitleGet = modelEmptyStateTitle.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                if (Model != null) {
                    // read Model.screenTitle
                    modelScreenTitle = Model.getScreenTitle();
                }
                updateRegistration(4, modelScreenTitle);

                if (modelScreenTitle != null) {
                    // read Model.screenTitle.get()
                    modelScreenTitleGet = modelScreenTitle.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                if (Model != null) {
                    // read Model.emptyStateSubtitle
                    modelEmptyStateSubtitle = Model.getEmptyStateSubtitle();
                }
                updateRegistration(5, modelEmptyStateSubtitle);

                if (modelEmptyStateSubtitle != null) {
                    // read Model.emptyStateSubtitle.get()
                    modelEmptyStateSubtitleGet = modelEmptyStateSubtitle.get();
                }
            }
            // The listeners depend only on the model reference, so only bits 0x800 and 0x1000
            // refresh them. With a null model both locals stay null, and the views written below
            // lose their click handlers.
            if ((dirtyFlags & 0x1800L) != 0) {

                if (Model != null) {

                        modelOnEmptyStateButtonClickAndroidViewViewOnClickListener = mModelOnEmptyStateButtonClickAndroidViewViewOnClickListener;
                        if (modelOnEmptyStateButtonClickAndroidViewViewOnClickListener == null) {
                            modelOnEmptyStateButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            mModelOnEmptyStateButtonClickAndroidViewViewOnClickListener = modelOnEmptyStateButtonClickAndroidViewViewOnClickListener;
                        }
                    // setValue returns the same cached instance here, because the model was just
                    // checked to be non-null.
                    modelOnEmptyStateButtonClickAndroidViewViewOnClickListener = modelOnEmptyStateButtonClickAndroidViewViewOnClickListener.setValue(Model);

                        modelOnFabClickAndroidViewViewOnClickListener = mModelOnFabClickAndroidViewViewOnClickListener;
                        if (modelOnFabClickAndroidViewViewOnClickListener == null) {
                            modelOnFabClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            mModelOnFabClickAndroidViewViewOnClickListener = modelOnFabClickAndroidViewViewOnClickListener;
                        }
                    modelOnFabClickAndroidViewViewOnClickListener = modelOnFabClickAndroidViewViewOnClickListener.setValue(Model);
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                if (Model != null) {
                    // read Model.offlineStateVisibility
                    modelOfflineStateVisibility = Model.getOfflineStateVisibility();
                }
                updateRegistration(6, modelOfflineStateVisibility);

                if (modelOfflineStateVisibility != null) {
                    // read Model.offlineStateVisibility.get()
                    modelOfflineStateVisibilityGet = modelOfflineStateVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                if (Model != null) {
                    // read Model.emptyStateVisibility
                    modelEmptyStateVisibility = Model.getEmptyStateVisibility();
                }
                updateRegistration(7, modelEmptyStateVisibility);

                if (modelEmptyStateVisibility != null) {
                    // read Model.emptyStateVisibility.get()
                    modelEmptyStateVisibilityGet = modelEmptyStateVisibility.get();
                }
            }
            // Example: fabVisibility.set(...) sets bit 0x100, and 0x100 & 0x1900 is nonzero, so
            // only this read and the FAB visibility write run. 0x100 & 0x1800 is zero, so the
            // listeners are left untouched.
            if ((dirtyFlags & 0x1900L) != 0) {

                if (Model != null) {
                    // read Model.fabVisibility
                    modelFabVisibility = Model.getFabVisibility();
                }
                updateRegistration(8, modelFabVisibility);

                if (modelFabVisibility != null) {
                    // read Model.fabVisibility.get()
                    modelFabVisibilityGet = modelFabVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                if (Model != null) {
                    // read Model.refreshing
                    modelRefreshing = Model.getRefreshing();
                }
                updateRegistration(9, modelRefreshing);

                // Refreshing stays false when the model or observable is null.
                if (modelRefreshing != null) {
                    // read Model.refreshing.get()
                    modelRefreshingGet = modelRefreshing.get();
                }
            }
            // The label stays null when the model or observable is missing, and that null is what
            // reaches the text view.
            if ((dirtyFlags & 0x1c00L) != 0) {

                if (Model != null) {
                    // read Model.searchModeLabel
                    modelSearchModeLabel = Model.getSearchModeLabel();
                }
                updateRegistration(10, modelSearchModeLabel);

                if (modelSearchModeLabel != null) {
                    // read Model.searchModeLabel.get()
                    modelSearchModeLabelGet = modelSearchModeLabel.get();
                }
            }
        }
        // Views are written only after all reads. Each write repeats the mask of the read that fed
        // it, so a skipped read also skips its write and a default value never overwrites a view.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.mboundView13.setOnClickListener(modelOnFabClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(modelOnEmptyStateButtonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.mboundView13.setVisibility(modelFabVisibilityGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.mboundView2.setVisibility(modelEmptyStateVisibilityGet);
            // The same empty-state value is also passed to BindingAdapters.setInvertedVisibility
            // for the RelativeLayout at index 6.
            BindingAdapters.setInvertedVisibility(this.mboundView6, modelEmptyStateVisibilityGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.mboundView10.setVisibility(modelOfflineStateVisibilityGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // The empty-state title and subtitle go through BindingAdapters.setHtmlText, receiving
            // null when there is no model.
            BindingAdapters.setHtmlText(this.mboundView3, modelEmptyStateTitleGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            BindingAdapters.setHtmlText(this.mboundView5, modelEmptyStateSubtitleGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.mboundView4.setVisibility(modelEmptyLoginVisibilityGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView11.setVisibility(modelEmptySearchVisibilityGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // TextViewBindingAdapter.setText receives the Spanned as a CharSequence, so its spans
            // reach the view.
            TextViewBindingAdapter.setText(this.mboundView8, modelSearchModeLabelGet);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // The font name is a constant, so it is applied only on a full rebind (bit 0x1000) and
            // never on model or field changes.
            BindingAdapters.setFont(this.mboundView12, "Roboto-Light");
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // The refresh indicator state goes through BindingAdapters.setRefreshVisible on the
            // SwipeRefreshLayout at index 9.
            BindingAdapters.setRefreshVisible(this.refreshLayout, modelRefreshingGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // searchBar is the parent type's LinearLayout at index 7, shown or hidden by
            // searchModeVisibility.
            this.searchBar.setVisibility(modelSearchModeVisibilityGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelScreenTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that a click is forwarded to. setValue replaces it on each pass that
         * refreshes listeners.
         */
        private ShelfSectionActivityBaseViewModel value;
        /**
         * Returns null for a null model, so the caller attaches no listener instead of one with
         * nothing to forward to.
         */
        public OnClickListenerImpl setValue(ShelfSectionActivityBaseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only to the button at index 4, and forwards the clicked view to the model's
            // empty-state handler.
            value.onEmptyStateButtonClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ShelfSectionActivityBaseViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue: null in gives null back.
         */
        public OnClickListenerImpl1 setValue(ShelfSectionActivityBaseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only to the floating action button at index 13, and forwards the click to
            // the model's onFabClick.
            value.onFabClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.emptyLoginVisibility
        flag 1 (0x2L): model.searchModeVisibility
        flag 2 (0x4L): model.emptySearchVisibility
        flag 3 (0x8L): model.emptyStateTitle
        flag 4 (0x10L): model.screenTitle
        flag 5 (0x20L): model.emptyStateSubtitle
        flag 6 (0x40L): model.offlineStateVisibility
        flag 7 (0x80L): model.emptyStateVisibility
        flag 8 (0x100L): model.fabVisibility
        flag 9 (0x200L): model.refreshing
        flag 10 (0x400L): model.searchModeLabel
        flag 11 (0x800L): model
        flag 12 (0x1000L): null
    flag mapping end*/
}
