/*
 * Keeps the quick-payment settings screen in step with a QuickPaymentSettingsViewModel. It caches
 * the layout's views, watches seven observable card fields on the model, and copies their values
 * into five text views, a details container and the remove-card button. Every change source ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the same lock and refreshes only the views whose bits are set. Bits 0x1 to 0x40 map to the
 * seven observables in listener-slot order 0 to 6, 0x80 to replacing the model, and 0x100 to a
 * full invalidation.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the quick-payment layout; removeCardBtn and mData live in the superclass,
 * and removeCardBtn reaches it as bindings[7] through the super call.
 */
public class FragmentQuickpaymentSettingsBindingImpl extends FragmentQuickpaymentSettingsBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views that carry only
     * an id, so mapBindings finds every view by its binding tag.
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
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView3;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView4;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView5;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView6;
    // listeners
    private OnClickListenerImpl mDataDeleteOneClickCardAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree once and returns 8 slots, from index 0 (the root
     * LinearLayout) to index 7 (the remove button), which the private constructor casts into typed
     * fields.
     */
    public FragmentQuickpaymentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 7 makes the base class reserve one listener slot per watched
     * observable; these are the slots 0 to 6 that onFieldChange switches on.
     */
    private FragmentQuickpaymentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (pl.evdedex.publio.utils.views.BetterButton) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each bound view's tag removes the marker mapBindings used to locate it, so no
        // bound view keeps that marker after construction.
        this.mboundView0.setTag(null);
        this.mboundView1 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.removeCardBtn.setTag(null);
        // Stores this binding on the root view so the static bind methods and
        // DataBindingUtil.getBinding can find it from the view later.
        setRootTag(root);
        // Starts the first rebind with only bit 0x100 set. Every mask in executeBindings contains
        // that bit, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x100 already forces every branch, so any
                // earlier bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including 0x100 left by invalidateAll, means executeBindings still
            // has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted, and it is routed to setData; any other id leaves the binding
     * unchanged and returns false. Example: setVariable(6, vm) returns true, while setVariable(12,
     * vm) returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setData((pl.evdedex.publio.ui.viewmodel.QuickPaymentSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is part of every observable mask (0x181, 0x182 … 0x1c0), so the next pass re-reads
     * all seven observables from the new model. It also moves each listener slot off the old
     * model's fields; a null model clears them all.
     */
    public void setData(@Nullable pl.evdedex.publio.ui.viewmodel.QuickPaymentSettingsViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies callbacks watching this binding that variable 6 changed, the same id
        // setVariable maps to setData.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered observable fires. localFieldId is the slot
     * number passed to updateRegistration in executeBindings, so these cases must stay aligned
     * with those calls. A true result means a dirty bit was set and a rebind is needed; an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataCardFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataCardDetailsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataCardStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataCardRemoveVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDataCardCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataCardExpirationDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataCardLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCardFirstName(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Only fieldId 0, the whole-value id that ObservableField and ObservableInt report when
        // set, marks the field dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCardDetailsVisibility(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        // The same rule as the first-name handler; bit 0x2 gates only the visibility of the
        // details container.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCardStatus(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCardRemoveVisibility(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCardCode(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCardExpirationDate(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCardLastName(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives while views are
        // being written sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever the model or an observable is null: text views get null
        // text, and both visibilities get 0, which is View.VISIBLE.
        int dataCardDetailsVisibilityGet = 0;
        java.lang.String dataCardStatusGet = null;
        java.lang.String dataCardFirstNameGet = null;
        int dataCardRemoveVisibilityGet = 0;
        java.lang.String dataCardCodeGet = null;
        java.lang.String dataCardExpirationDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataCardFirstName = null;
        androidx.databinding.ObservableField<java.lang.String> dataCardExpirationDate = null;
        androidx.databinding.ObservableField<java.lang.String> dataCardLastName = null;
        androidx.databinding.ObservableInt dataCardRemoveVisibility = null;
        android.view.View.OnClickListener dataDeleteOneClickCardAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt dataCardDetailsVisibility = null;
        java.lang.String dataCardLastNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataCardCode = null;
        pl.evdedex.publio.ui.viewmodel.QuickPaymentSettingsViewModel data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataCardStatus = null;

        // 0x1ff is the union of all nine bits. The read block below fetches values and updates
        // registrations, and the write block after it uses the same masks, so a view is written
        // only when its value was just read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is invalidate (0x100), model replaced (0x80) and first name changed (0x1).
            // Example: after cardStatus.set(...) only 0x4 is set, so this block is skipped and
            // only the 0x184 blocks run, re-reading the status and updating mboundView1.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (data != null) {
                        // read data.cardFirstName
                        dataCardFirstName = data.getCardFirstName();
                    }
                    // Runs even when the observable is null: it moves slot 0's listener to the
                    // current field or, with null, just drops the old one, so changes to a
                    // previous model's field no longer trigger rebinds.
                    updateRegistration(0, dataCardFirstName);


                    if (dataCardFirstName != null) {
                        // read data.cardFirstName.get()
                        dataCardFirstNameGet = dataCardFirstName.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (data != null) {
                        // read data.cardDetailsVisibility
                        dataCardDetailsVisibility = data.getCardDetailsVisibility();
                    }
                    updateRegistration(1, dataCardDetailsVisibility);


                    if (dataCardDetailsVisibility != null) {
                        // read data.cardDetailsVisibility.get()
                        dataCardDetailsVisibilityGet = dataCardDetailsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (data != null) {
                        // read data.cardStatus
                        dataCardStatus = data.getCardStatus();
                    }
                    updateRegistration(2, dataCardStatus);


                    if (dataCardStatus != null) {
                        // read data.cardStatus.get()
                        dataCardStatusGet = dataCardStatus.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (data != null) {
                        // read data.cardRemoveVisibility
                        dataCardRemoveVisibility = data.getCardRemoveVisibility();
                    }
                    updateRegistration(3, dataCardRemoveVisibility);


                    if (dataCardRemoveVisibility != null) {
                        // read data.cardRemoveVisibility.get()
                        dataCardRemoveVisibilityGet = dataCardRemoveVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (data != null) {
                        // read data.cardCode
                        dataCardCode = data.getCardCode();
                    }
                    updateRegistration(4, dataCardCode);


                    if (dataCardCode != null) {
                        // read data.cardCode.get()
                        dataCardCodeGet = dataCardCode.get();
                    }
            }
            // The click listener depends only on the model object itself, so it is refreshed on
            // invalidation or model replacement (0x180) and needs no observable slot.
            if ((dirtyFlags & 0x180L) != 0) {


                // One OnClickListenerImpl is reused across rebinds, and setValue repoints it at
                // the current model. With a null model the local stays null, so the button ends up
                // with no click handler.
                if (data != null) {
                    // read data::deleteOneClickCard
                    dataDeleteOneClickCardAndroidViewViewOnClickListener = (((mDataDeleteOneClickCardAndroidViewViewOnClickListener == null) ? (mDataDeleteOneClickCardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataDeleteOneClickCardAndroidViewViewOnClickListener).setValue(data));
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (data != null) {
                        // read data.cardExpirationDate
                        dataCardExpirationDate = data.getCardExpirationDate();
                    }
                    updateRegistration(5, dataCardExpirationDate);


                    if (dataCardExpirationDate != null) {
                        // read data.cardExpirationDate.get()
                        dataCardExpirationDateGet = dataCardExpirationDate.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (data != null) {
                        // read data.cardLastName
                        dataCardLastName = data.getCardLastName();
                    }
                    updateRegistration(6, dataCardLastName);


                    if (dataCardLastName != null) {
                        // read data.cardLastName.get()
                        dataCardLastNameGet = dataCardLastName.get();
                    }
            }
        }
        // Status text goes to mboundView1, first name to mboundView3, last name to mboundView4,
        // card code to mboundView5 and expiry date to mboundView6.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCardStatusGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The int from the observable is passed straight to setVisibility, so the model holds
            // View constants such as VISIBLE, INVISIBLE or GONE.
            this.mboundView2.setVisibility(dataCardDetailsVisibilityGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataCardFirstNameGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataCardLastNameGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataCardCodeGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataCardExpirationDateGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // With no model this installs a null listener, which removes any earlier click handler
            // from the button.
            this.removeCardBtn.setOnClickListener(dataDeleteOneClickCardAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The button's visibility has its own bit (0x8) and changes without touching its click
            // listener.
            this.removeCardBtn.setVisibility(dataCardRemoveVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.QuickPaymentSettingsViewModel value;
        /**
         * Returns this only for a non-null model; otherwise it returns null, so a listener is
         * installed only while a model is there to receive the click.
         */
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.QuickPaymentSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clicked view to deleteOneClickCard on the model stored by the latest
            // pass that saw bit 0x80 or 0x100.
            this.value.deleteOneClickCard(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
