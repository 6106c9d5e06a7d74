/*
 * Binds the recently-viewed settings layout to a RecentlyViewedSettingsViewModel in both
 * directions. Two observable booleans on the model set the checked state of the catalog and
 * product switches, and the switches' inverse listeners write user toggles back into those same
 * booleans. The model's click handler goes on the clear-history image button. In mDirtyFlags, bit
 * 0x1 tracks showInDetails, 0x2 showInCatalog, 0x4 a new model and 0x8 a full invalidation;
 * executeBindings clears these under the lock and refreshes only the affected views.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRecentlyviewedSettingsBindingImpl extends FragmentRecentlyviewedSettingsBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings locates all four views by their
     * binding tags.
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
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mModelOnClearHistoryClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener switchRecentCatalogandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the catalog switch's checked state changes; the listener is hooked up in
        // executeBindings under bit 0x8. mModel is read at event time, so the handler follows
        // whichever model is current, and it does nothing while the model or its observable is
        // null.
        @Override
        public void onChange() {
            // Writes the switch state back into model.getShowInCatalog()
            boolean callbackArg_0 = switchRecentCatalog.isChecked();
            // model
            pl.evdedex.publio.ui.viewmodel.RecentlyViewedSettingsViewModel model = mModel;
            // model.getShowInCatalog()
            androidx.databinding.ObservableBoolean modelShowInCatalog = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelShowInCatalog = model.getShowInCatalog();

                // model.getShowInCatalog() != null
                if (modelShowInCatalog != null) {
                    // Setting the ObservableBoolean notifies this binding through slot 1. That
                    // sets bit 0x2 and starts a rebind that passes back the value the switch
                    // already shows.
                    modelShowInCatalog.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener switchRecentProductandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the catalog handler for the product switch, writing into showInDetails, which is
        // watched through slot 0 and bit 0x1.
        @Override
        public void onChange() {
            // Writes the switch state back into model.getShowInDetails()
            boolean callbackArg_0 = switchRecentProduct.isChecked();
            // model
            pl.evdedex.publio.ui.viewmodel.RecentlyViewedSettingsViewModel model = mModel;
            // model.getShowInDetails()
            androidx.databinding.ObservableBoolean modelShowInDetails = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelShowInDetails = model.getShowInDetails();

                // model.getShowInDetails() != null
                if (modelShowInDetails != null) {
                    modelShowInDetails.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills four slots: 0 is the root LinearLayout, 1 the catalog switch, 2 the
     * product switch and 3 the clear-history button.
     */
    public FragmentRecentlyviewedSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRecentlyviewedSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 for showInDetails and slot 1 for showInCatalog.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            );
        this.imageButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchRecentCatalog.setTag(null);
        this.switchRecentProduct.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set. That bit is the only one that installs the switch listeners, so
        // the first pass needs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough because every mask in executeBindings includes it.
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

    /**
     * Only variable id 12 is accepted and routed to setModel; any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setModel((pl.evdedex.publio.ui.viewmodel.RecentlyViewedSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in the listener mask 0xc and in both switch masks 0xd and 0xe. A new model
     * therefore re-reads both booleans, moves both registrations and rebinds the click handler.
     */
    public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.RecentlyViewedSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Slot 0 is showInDetails and slot 1 is showInCatalog, matching the updateRegistration calls
     * in executeBindings; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowInDetails((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelShowInCatalog((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowInDetails(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // fieldId 0 is the whole-value id an ObservableBoolean reports when set; other ids cause
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowInCatalog(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a toggle that arrives during the pass sets a bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model or observable both switches end up unchecked and the button gets a
        // null click listener.
        boolean modelShowInCatalogGet = false;
        pl.evdedex.publio.ui.viewmodel.RecentlyViewedSettingsViewModel model = mModel;
        androidx.databinding.ObservableBoolean modelShowInCatalog = null;
        boolean modelShowInDetailsGet = false;
        androidx.databinding.ObservableBoolean modelShowInDetails = null;
        android.view.View.OnClickListener modelOnClearHistoryClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is invalidation plus model replacement; the click listener depends only on the
            // model object.
            if ((dirtyFlags & 0xcL) != 0) {

                    // Reuses one OnClickListenerImpl; setValue repoints it at the model, and a
                    // null model leaves the local null.
                    if (model != null) {
                        // read model::onClearHistoryClick
                        modelOnClearHistoryClickAndroidViewViewOnClickListener = (((mModelOnClearHistoryClickAndroidViewViewOnClickListener == null) ? (mModelOnClearHistoryClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClearHistoryClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.showInDetails
                        modelShowInDetails = model.getShowInDetails();
                    }
                    // Registering slot 0 routes later set calls on showInDetails to onFieldChange.
                    // With null, it only drops the registration on a previous model's field.
                    updateRegistration(0, modelShowInDetails);


                    if (modelShowInDetails != null) {
                        // read model.showInDetails.get()
                        modelShowInDetailsGet = modelShowInDetails.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.showInCatalog
                        modelShowInCatalog = model.getShowInCatalog();
                    }
                    updateRegistration(1, modelShowInCatalog);


                    if (modelShowInCatalog != null) {
                        // read model.showInCatalog.get()
                        modelShowInCatalogGet = modelShowInCatalog.get();
                    }
            }
        }
        // Example: the user flips the catalog switch, so the inverse listener sets showInCatalog
        // and bit 0x2 is set. On the next pass only mask 0xe matches, so only switchRecentCatalog
        // is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {

            this.imageButton.setOnClickListener(modelOnClearHistoryClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchRecentCatalog, modelShowInCatalogGet);
        }
        // Only invalidation (0x8) installs the checked-change hooks. The handlers look up mModel
        // on every event, so replacing the model does not require reinstalling them, and the null
        // first argument chains no extra OnCheckedChangeListener.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchRecentCatalog, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchRecentCatalogandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchRecentProduct, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchRecentProductandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchRecentProduct, modelShowInDetailsGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.RecentlyViewedSettingsViewModel value;
        /**
         * Returns null for a null model, so the button is then left without a click listener.
         */
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.RecentlyViewedSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clicked view to onClearHistoryClick on the model stored by the latest
            // pass that saw bit 0x4 or 0x8.
            this.value.onClearHistoryClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
