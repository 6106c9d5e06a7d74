/*
 * Binds a BuyConfirmationActivityViewModel to the purchase confirmation layout. It covers texts,
 * visibilities, checked states and click handlers, plus two-way edits for the BLIK code field, the
 * card holder name and surname fields, and two switches. Each observable read from the model is
 * registered under a local slot from 0 to 33, and a change to it sets the dirty bit with the same
 * index in mDirtyFlags. setModel sets bit 34 and invalidateAll sets bit 36, and every read and
 * apply mask contains bit 36. executeBindings takes and clears the flags under the lock, reads
 * only the values whose bits are set, then pushes them to the views. Inverse listeners run the
 * other way, copying user input back into the model's observables, which marks their bits dirty
 * again.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel;

/**
 * Keeps a final reference to each bound view that is not a field of the parent binding, and one
 * reusable click-listener stub per model handler. Views change only inside executeBindings, which
 * ViewDataBinding runs when a rebind it scheduled comes due. Callers can also force it with
 * executePendingBindings.
 */
public class ActivityBuyConfirmationBindingImpl extends ActivityBuyConfirmationBinding  {

    /**
     * No included layouts, so mapBindings has nothing to resolve through include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views found by layout id rather than by a binding tag. Their slots, 34 to 36, come
     * after the tagged views at 0 to 33, which is why the constructor asks mapBindings for 37
     * entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Keyed by view id; each value is the index the view takes in the bindings array built by
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar, scroll view and card view reach the parent constructor only;
        // executeBindings never reads or writes them.
        sViewsWithIds.put(R.id.toolbar, 34);
        sViewsWithIds.put(R.id.mainScrollView, 35);
        sViewsWithIds.put(R.id.new_card_view, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives titleString through TextView.setText(int), so that observable's value is used as a
     * string resource id, not as a number to print.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView1;
    /**
     * Shows the surname validation error and shares eCardNameVisibility with mboundView5,
     * mboundView7 and mboundView8.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView10;
    /**
     * Its visibility follows payUSectionVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Shows payURodoContentMore and forwards taps to onPayURodoClick through the
     * OnClickListenerImpl3 stub.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView14;
    /**
     * Its visibility follows payUQuickBuyVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Input layout whose visibility follows blikSectionVisibility, together with the BLIK error
     * text in mboundView19.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView17;
    /**
     * Shows the BLIK code validation error and is shown or hidden with blikSectionVisibility.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView19;
    /**
     * Its visibility follows agreementVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Its visibility follows eCardInfoVisibility, shared with mboundView21.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    /**
     * Shows the bank transfer validation error; hidden or shown with eCardInfoVisibility.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView21;
    /**
     * Shows the price formatted through the all__price string resource.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView22;
    /**
     * Shows agreementBlockTitle; hidden or shown with agreementBlockVisibility together with
     * mboundView25 and switchAgreement.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView23;
    /**
     * Tapping it calls onAgreementCheckboxToggle on the model; its visibility follows
     * agreementBlockVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    /**
     * Tapping it calls onExpandAdviceContentClick on the model.
     */
    @NonNull
    private final android.widget.ImageButton mboundView26;
    /**
     * Shows adviceBlockTitle; shares adviceBlockVisibility with adviceBlockContentText.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView27;
    /**
     * Its visibility follows eCardSectionVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Purchase button: visibility from buyVisibility, taps go to onPurchaseClick.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterButton mboundView30;
    /**
     * Its visibility follows buyProgressVisibility; the purchase button uses a separate value,
     * buyVisibility.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView31;
    /**
     * Shows mainPropertiesBlockTitle; visibility from mainPropertiesBlockVisibility.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView32;
    /**
     * Shows mainPropertiesBlockContent; visibility from mainPropertiesBlockVisibility.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView33;
    /**
     * Receives subtitleString through setText(int), so the value is a string resource id.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView4;
    /**
     * Input layout whose visibility follows eCardNameVisibility.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    /**
     * Shows the card name validation error; visibility from eCardNameVisibility.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView7;
    /**
     * Input layout whose visibility follows eCardNameVisibility.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView8;
    // variables
    private OnClickListenerImpl mModelOnExpandAdviceContentClickAndroidViewViewOnClickListener;
    /**
     * Each stub is created the first time a non-null model is bound and is then reused. Later
     * binds only retarget it with setValue, so rebinding does not allocate new listeners.
     */
    private OnClickListenerImpl1 mModelOnAgreementCheckboxToggleAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mModelOnPurchaseClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mModelOnPayURodoClickAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener eBlikCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change of eBlikCode once setTextWatcher has installed it during a
        // full invalidation. It stores the current text into model.blikCode, which marks bit 2
        // dirty. The next pass calls setText with the same content, and
        // TextViewBindingAdapter.setText leaves the view alone when the text already matches, so
        // the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of model.blikCode.get()
            String modelBlikCodeGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eBlikCode);
            // model != null
            BuyConfirmationActivityViewModel model = mModel;
            // mModel is read when the edit happens, not when the listener was installed. Edits
            // therefore follow a model swapped in by setModel, and with no model the edit is
            // dropped.
            if (model != null) {
                // model.blikCode.set(((java.lang.String) modelBlikCodeGet))
                androidx.databinding.ObservableField<java.lang.String> modelBlikCode = model.getBlikCode();
                if (modelBlikCode != null) {
                    modelBlikCode.set(((java.lang.String) modelBlikCodeGet));
                }
            }
        }
    };
    /**
     * Same round trip as the BLIK listener, for the card holder name: the text goes to
     * model.eCardName, which marks bit 33 dirty. If the model or its observable is null, nothing
     * is stored.
     */
    private InverseBindingListener eCardNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.eCardName.get()
            String modelECardNameGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eCardName);
            // model != null
            BuyConfirmationActivityViewModel model = mModel;
            if (model != null) {
                // model.eCardName.set(((java.lang.String) modelECardNameGet))
                androidx.databinding.ObservableField<java.lang.String> modelECardName = model.getECardName();
                if (modelECardName != null) {
                    modelECardName.set(((java.lang.String) modelECardNameGet));
                }
            }
        }
    };
    /**
     * Same round trip for the surname field: the text goes to model.eCardSurname and marks bit 19
     * dirty.
     */
    private InverseBindingListener eCardSurnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.eCardSurname.get()
            String modelECardSurnameGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(eCardSurname);
            // model != null
            BuyConfirmationActivityViewModel model = mModel;
            if (model != null) {
                // model.eCardSurname.set(((java.lang.String) modelECardSurnameGet))
                androidx.databinding.ObservableField<java.lang.String> modelECardSurname = model.getECardSurname();
                if (modelECardSurname != null) {
                    modelECardSurname.set(((java.lang.String) modelECardSurnameGet));
                }
            }
        }
    };
    /**
     * Attached with CompoundButtonBindingAdapter.setListeners, so it runs on every checked-state
     * change of switchAgreement. It copies the state into model.buyAgreement (bit 18), and the
     * rebind's setChecked does nothing when the switch already has that state.
     */
    private InverseBindingListener switchAgreementandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.buyAgreement.get()
            boolean modelBuyAgreementGet = switchAgreement.isChecked();
            // model != null
            BuyConfirmationActivityViewModel model = mModel;
            if (model != null) {
                // model.buyAgreement.set(((boolean) modelBuyAgreementGet))
                androidx.databinding.ObservableBoolean modelBuyAgreement = model.getBuyAgreement();
                if (modelBuyAgreement != null) {
                    modelBuyAgreement.set(((boolean) modelBuyAgreementGet));
                }
            }
        }
    };
    /**
     * Copies the checked state of switchRememberCard into model.payUQuickBuy, marking bit 23; a
     * null model or observable drops the change.
     */
    private InverseBindingListener switchRememberCardandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.payUQuickBuy.get()
            boolean modelPayUQuickBuyGet = switchRememberCard.isChecked();
            // model != null
            BuyConfirmationActivityViewModel model = mModel;
            if (model != null) {
                // model.payUQuickBuy.set(((boolean) modelPayUQuickBuyGet))
                androidx.databinding.ObservableBoolean modelPayUQuickBuy = model.getPayUQuickBuy();
                if (modelPayUQuickBuy != null) {
                    modelPayUQuickBuy.set(((boolean) modelPayUQuickBuyGet));
                }
            }
        }
    };
    // Combined Long value
    private long mDirtyFlags = -1L;

    /**
     * Collects the 37 views of the inflated layout into one array and hands it to the private
     * constructor. Tagged views fill indices 0 to 33, and the views located by id fill 34 to 36.
     */
    public ActivityBuyConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 34 as the number of local observable slots, matching onFieldChange cases 0 to 33.
     * Views that are fields of the parent binding go up by array index; the rest are cast and kept
     * here.
     */
    private ActivityBuyConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 34
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[28]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[12]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[35]
            , (com.payu.android.front.sdk.payment_add_card_module.view.NewCardView) bindings[36]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[24]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[16]
            , (pl.evdedex.publio.utils.views.BetterToolbar) bindings[34]
            );
        // Clearing each tag removes the marker the layout used to locate the view, leaving the
        // view's tag free once its reference is held.
        this.adviceBlockContentText.setTag(null);
        this.contactInfo.setTag(null);
        this.eBlikCode.setTag(null);
        this.eCardName.setTag(null);
        this.eCardSurname.setTag(null);
        this.labelPayUAgreement.setTag(null);
        this.labelPayUPersonalData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (com.google.android.material.textfield.TextInputLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.ImageButton) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (pl.evdedex.publio.utils.views.BetterButton) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.ProgressBar) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView4 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.switchAgreement.setTag(null);
        this.switchRememberCard.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first executeBindings. Views show nothing from the model until that pass
        // runs.
        invalidateAll();
    }

    /**
     * Assigning the flags instead of OR-ing them loses nothing. Bit 36 is part of every mask
     * tested in executeBindings, so any bits it overwrites would be rerun anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // bit 36 requests a full rebind including the inverse listeners
                mDirtyFlags = 0x1000000000L;
        }
        // Schedules executeBindings rather than binding right away, so several invalidations
        // before the next pass collapse into one.
        requestRebind();
    }

    /**
     * Reports true from construction onward and after any observable or model change, until
     * executeBindings takes and clears the flags.
     */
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
     * Routes a variable by id: 12 goes to setModel and 2 to setAgreementCheckbox. Any other id
     * returns false, telling the caller this layout has no such variable. A value of the wrong
     * type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setModel((pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel) variable);
        }
        else if (2 == variableId) {
            setAgreementCheckbox((android.widget.CompoundButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 34 so that on the next pass every read block reruns and re-registers against the
     * new model's observables. Bit 34 is not in the text-watcher mask, so the inverse listeners
     * stay installed and follow the new model through mModel. With null, the next pass unregisters
     * all slots, resets views to defaults and removes the click listeners.
     */
    public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Only stores the reference in the parent's field. It sets no dirty bit and requests no
     * rebind.
     */
    public void setAgreementCheckbox(@Nullable android.widget.CompoundButton AgreementCheckbox) {
        this.mAgreementCheckbox = AgreementCheckbox;
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot it was registered under, and slot k maps to dirty bit k; for
     * example, slot 13, the price, sets 0x2000. Returning true makes ViewDataBinding schedule a
     * rebind. A slot outside 0 to 33 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelECardSectionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelBuyVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelBlikCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelAgreementBlockContent((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 4 :
                return onChangeModelPayUAgreementContent((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 5 :
                return onChangeModelPayURodoContent((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 6 :
                return onChangeModelSubtitleString((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeModelECardSurnameValidation((androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation>) object, fieldId);
            case 8 :
                return onChangeModelAdviceBlockContent((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 9 :
                return onChangeModelContactInfo((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 10 :
                return onChangeModelECardNameValidation((androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation>) object, fieldId);
            case 11 :
                return onChangeModelBankTransferValidation((androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation>) object, fieldId);
            case 12 :
                return onChangeModelBuyProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeModelPrice((androidx.databinding.ObservableFloat) object, fieldId);
            case 14 :
                return onChangeModelAgreementVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeModelAgreementBlockTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeModelPayUSectionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeModelAgreementBlockVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeModelBuyAgreement((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeModelECardSurname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeModelAdviceBlockTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeModelPayUQuickBuyVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 22 :
                return onChangeModelECardInfoVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 23 :
                return onChangeModelPayUQuickBuy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeModelMainPropertiesBlockVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onChangeModelTitleString((androidx.databinding.ObservableInt) object, fieldId);
            case 26 :
                return onChangeModelMainPropertiesBlockTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeModelBlikSectionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 28 :
                return onChangeModelAdviceBlockVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 29 :
                return onChangeModelMainPropertiesBlockContent((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 30 :
                return onChangeModelECardNameVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 31 :
                return onChangeModelPayURodoContentMore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeModelBlikCodeValidation((androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation>) object, fieldId);
            case 33 :
                return onChangeModelECardName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what an Observable reports when its whole value is set, as ObservableInt.set
     * and ObservableField.set do. Any other id is ignored and returns false, so no rebind follows;
     * the same holds for every handler below.
     */
    private boolean onChangeModelECardSectionVisibility(androidx.databinding.ObservableInt ModelECardSectionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2): on the next pass only the purchase button's visibility is refreshed.
     */
    private boolean onChangeModelBuyVisibility(androidx.databinding.ObservableInt ModelBuyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) rereads blikCode and writes it into eBlikCode. User edits stored by the inverse
     * listener land here too.
     */
    private boolean onChangeModelBlikCode(androidx.databinding.ObservableField<java.lang.String> ModelBlikCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8): the new Spanned content becomes the text of switchAgreement.
     */
    private boolean onChangeModelAgreementBlockContent(androidx.databinding.ObservableField<android.text.Spanned> ModelAgreementBlockContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) refreshes the text of labelPayUAgreement.
     */
    private boolean onChangeModelPayUAgreementContent(androidx.databinding.ObservableField<android.text.Spanned> ModelPayUAgreementContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) refreshes the text of labelPayUPersonalData.
     */
    private boolean onChangeModelPayURodoContent(androidx.databinding.ObservableField<android.text.Spanned> ModelPayURodoContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) refreshes mboundView4 from the string resource id held in subtitleString.
     */
    private boolean onChangeModelSubtitleString(androidx.databinding.ObservableInt ModelSubtitleString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80): the FieldValidation is reread and its error string goes to mboundView10. When
     * the validation object is null, the error is null and the text is cleared.
     */
    private boolean onChangeModelECardSurnameValidation(androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> ModelECardSurnameValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) refreshes the text of adviceBlockContentText.
     */
    private boolean onChangeModelAdviceBlockContent(androidx.databinding.ObservableField<android.text.Spanned> ModelAdviceBlockContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) refreshes the text of contactInfo.
     */
    private boolean onChangeModelContactInfo(androidx.databinding.ObservableField<android.text.Spanned> ModelContactInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400): the card name validation error is reread and shown in mboundView7.
     */
    private boolean onChangeModelECardNameValidation(androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> ModelECardNameValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800): the bank transfer validation error is reread and shown in mboundView21.
     */
    private boolean onChangeModelBankTransferValidation(androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> ModelBankTransferValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) refreshes the progress bar's visibility.
     */
    private boolean onChangeModelBuyProgressVisibility(androidx.databinding.ObservableInt ModelBuyProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000): the price is reread and the formatted string for mboundView22 is built
     * again.
     */
    private boolean onChangeModelPrice(androidx.databinding.ObservableFloat ModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) refreshes mboundView2's visibility.
     */
    private boolean onChangeModelAgreementVisibility(androidx.databinding.ObservableInt ModelAgreementVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) refreshes the agreement block title in mboundView23.
     */
    private boolean onChangeModelAgreementBlockTitle(androidx.databinding.ObservableField<java.lang.String> ModelAgreementBlockTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) refreshes mboundView11's visibility.
     */
    private boolean onChangeModelPayUSectionVisibility(androidx.databinding.ObservableInt ModelPayUSectionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) refreshes the visibility of mboundView23, mboundView25 and switchAgreement
     * at once.
     */
    private boolean onChangeModelAgreementBlockVisibility(androidx.databinding.ObservableInt ModelAgreementBlockVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) refreshes the checked state of switchAgreement. The inverse listener on
     * that switch also sets this bit.
     */
    private boolean onChangeModelBuyAgreement(androidx.databinding.ObservableBoolean ModelBuyAgreement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) writes eCardSurname back into its field. The surname inverse listener also
     * lands here.
     */
    private boolean onChangeModelECardSurname(androidx.databinding.ObservableField<java.lang.String> ModelECardSurname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) refreshes the advice title in mboundView27.
     */
    private boolean onChangeModelAdviceBlockTitle(androidx.databinding.ObservableField<java.lang.String> ModelAdviceBlockTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000) refreshes mboundView15's visibility.
     */
    private boolean onChangeModelPayUQuickBuyVisibility(androidx.databinding.ObservableInt ModelPayUQuickBuyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000) refreshes the visibility of mboundView20 and mboundView21.
     */
    private boolean onChangeModelECardInfoVisibility(androidx.databinding.ObservableInt ModelECardInfoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 (0x800000) refreshes the checked state of switchRememberCard.
     */
    private boolean onChangeModelPayUQuickBuy(androidx.databinding.ObservableBoolean ModelPayUQuickBuy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) refreshes the visibility of mboundView32 and mboundView33.
     */
    private boolean onChangeModelMainPropertiesBlockVisibility(androidx.databinding.ObservableInt ModelMainPropertiesBlockVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000) refreshes mboundView1 from the string resource id held in titleString.
     */
    private boolean onChangeModelTitleString(androidx.databinding.ObservableInt ModelTitleString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 (0x4000000) refreshes the text of mboundView32.
     */
    private boolean onChangeModelMainPropertiesBlockTitle(androidx.databinding.ObservableField<java.lang.String> ModelMainPropertiesBlockTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 (0x8000000) refreshes the visibility of mboundView17 and mboundView19.
     */
    private boolean onChangeModelBlikSectionVisibility(androidx.databinding.ObservableInt ModelBlikSectionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 (0x10000000) refreshes the visibility of adviceBlockContentText and mboundView27.
     */
    private boolean onChangeModelAdviceBlockVisibility(androidx.databinding.ObservableInt ModelAdviceBlockVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 (0x20000000) refreshes the text of mboundView33.
     */
    private boolean onChangeModelMainPropertiesBlockContent(androidx.databinding.ObservableField<android.text.Spanned> ModelMainPropertiesBlockContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 (0x40000000) refreshes the visibility of mboundView5, mboundView7, mboundView8 and
     * mboundView10.
     */
    private boolean onChangeModelECardNameVisibility(androidx.databinding.ObservableInt ModelECardNameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31. The L suffix keeps 0x80000000 a positive long; as an int literal it would be
     * negative and sign-extend into bits 31 to 63 when OR-ed in.
     */
    private boolean onChangeModelPayURodoContentMore(androidx.databinding.ObservableField<java.lang.String> ModelPayURodoContentMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 (0x100000000) is past the int range, so only a long literal can hold it. It refreshes
     * the BLIK error text in mboundView19.
     */
    private boolean onChangeModelBlikCodeValidation(androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> ModelBlikCodeValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33 (0x200000000) writes eCardName back into its field. The name inverse listener also
     * lands here.
     */
    private boolean onChangeModelECardName(androidx.databinding.ObservableField<java.lang.String> ModelECardName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, for each dirty bit, it fetches the matching observable from the
     * model, re-registers it in its slot and unwraps its value into a local. Then it pushes each
     * local to its views under the same mask. Locals start at 0, null or false, so with no model
     * or observable a visibility becomes 0 (View.VISIBLE), texts empty and switches unchecked.
     * Example: after only a price change, dirtyFlags is 0x2000, so only the price read and
     * mboundView22's setText run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving while views are
        // updated sets a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel model = mModel;
        int modelECardSectionVisibilityGet = 0;
        int modelBuyVisibilityGet = 0;
        java.lang.String modelBlikCodeGet = null;
        android.text.Spanned modelAgreementBlockContentGet = null;
        android.text.Spanned modelPayUAgreementContentGet = null;
        android.text.Spanned modelPayURodoContentGet = null;
        int modelSubtitleStringGet = 0;
        java.lang.String modelECardSurnameValidationError = null;
        android.text.Spanned modelAdviceBlockContentGet = null;
        OnClickListenerImpl modelOnExpandAdviceContentClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 modelOnAgreementCheckboxToggleAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 modelOnPurchaseClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 modelOnPayURodoClickAndroidViewViewOnClickListener = null;
        android.text.Spanned modelContactInfoGet = null;
        java.lang.String modelECardNameValidationError = null;
        java.lang.String modelBankTransferValidationError = null;
        int modelBuyProgressVisibilityGet = 0;
        java.lang.String mboundView22AndroidStringAllPriceModelPrice = null;
        int modelAgreementVisibilityGet = 0;
        java.lang.String modelAgreementBlockTitleGet = null;
        int modelPayUSectionVisibilityGet = 0;
        int modelAgreementBlockVisibilityGet = 0;
        boolean modelBuyAgreementGet = false;
        java.lang.String modelECardSurnameGet = null;
        java.lang.String modelAdviceBlockTitleGet = null;
        int modelPayUQuickBuyVisibilityGet = 0;
        int modelECardInfoVisibilityGet = 0;
        boolean modelPayUQuickBuyGet = false;
        int modelMainPropertiesBlockVisibilityGet = 0;
        int modelTitleStringGet = 0;
        java.lang.String modelMainPropertiesBlockTitleGet = null;
        int modelBlikSectionVisibilityGet = 0;
        int modelAdviceBlockVisibilityGet = 0;
        android.text.Spanned modelMainPropertiesBlockContentGet = null;
        int modelECardNameVisibilityGet = 0;
        java.lang.String modelPayURodoContentMoreGet = null;
        java.lang.String modelBlikCodeValidationError = null;
        java.lang.String modelECardNameGet = null;

        // 0x17ffffffff covers bits 0 to 34 plus bit 36. When none is set, the whole read phase is
        // skipped and every local keeps its default.
        if ((dirtyFlags & 0x17ffffffffL) != 0) {


            // Each read mask is the field's own bit plus 0x1400000000, which is bits 34 and 36. A
            // new model or a full invalidation therefore rereads every value; here the mask is 0x1
            // | 0x400000000 | 0x1000000000.
            if (((dirtyFlags & 0x1400000001L) != 0)) {
                    androidx.databinding.ObservableInt modelECardSectionVisibility = null;
                    if (model != null) {
                        // read model.eCardSectionVisibility
                        modelECardSectionVisibility = model.getECardSectionVisibility();
                    }
                    // Registering on each read keeps slot 0 listening to whichever observable the
                    // current model returns. A null observable clears the slot, so changes on a
                    // previously bound one are no longer tracked.
                    updateRegistration(0, modelECardSectionVisibility);

                    if (modelECardSectionVisibility != null) {
                        // read model.eCardSectionVisibility.get()
                        modelECardSectionVisibilityGet = modelECardSectionVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x1400000002L) != 0)) {
                    androidx.databinding.ObservableInt modelBuyVisibility = null;
                    if (model != null) {
                        // read model.buyVisibility
                        modelBuyVisibility = model.getBuyVisibility();
                    }
                    updateRegistration(1, modelBuyVisibility);

                    if (modelBuyVisibility != null) {
                        // read model.buyVisibility.get()
                        modelBuyVisibilityGet = modelBuyVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x1400000004L) != 0)) {
                    androidx.databinding.ObservableField<java.lang.String> modelBlikCode = null;
                    if (model != null) {
                        // read model.blikCode
                        modelBlikCode = model.getBlikCode();
                    }
                    updateRegistration(2, modelBlikCode);

                    if (modelBlikCode != null) {
                        // read model.blikCode.get()
                        modelBlikCodeGet = modelBlikCode.get();
                    }
            }
            if (((dirtyFlags & 0x1400000008L) != 0)) {
                    androidx.databinding.ObservableField<android.text.Spanned> modelAgreementBlockContent = null;
                    if (model != null) {
                        // read model.agreementBlockContent
                        modelAgreementBlockContent = model.getAgreementBlockContent();
                    }
                    updateRegistration(3, modelAgreementBlockContent);

                    if (modelAgreementBlockContent != null) {
                        // read model.agreementBlockContent.get()
                        modelAgreementBlockContentGet = modelAgreementBlockContent.get();
                    }
            }
            if (((dirtyFlags & 0x1400000010L) != 0)) {
                    androidx.databinding.ObservableField<android.text.Spanned> modelPayUAgreementContent = null;
                    if (model != null) {
                        // read model.payUAgreementContent
                        modelPayUAgreementContent = model.getPayUAgreementContent();
                    }
                    updateRegistration(4, modelPayUAgreementContent);

                    if (modelPayUAgreementContent != null) {
                        // read model.payUAgreementContent.get()
                        modelPayUAgreementContentGet = modelPayUAgreementContent.get();
                    }
            }
            if (((dirtyFlags & 0x1400000020L) != 0)) {
                    androidx.databinding.ObservableField<android.text.Spanned> modelPayURodoContent = null;
                    if (model != null) {
                        // read model.payURodoContent
                        modelPayURodoContent = model.getPayURodoContent();
                    }
                    updateRegistration(5, modelPayURodoContent);

                    if (modelPayURodoContent != null) {
                        // read model.payURodoContent.get()
                        modelPayURodoContentGet = modelPayURodoContent.get();
                    }
            }
            if (((dirtyFlags & 0x1400000040L) != 0)) {
                    androidx.databinding.ObservableInt modelSubtitleString = null;
                    if (model != null) {
                        // read model.subtitleString
                        modelSubtitleString = model.getSubtitleString();
                    }
                    updateRegistration(6, modelSubtitleString);

                    if (modelSubtitleString != null) {
                        // read model.subtitleString.get()
                        modelSubtitleStringGet = modelSubtitleString.get();
                    }
            }
            if (((dirtyFlags & 0x1400000080L) != 0)) {
                    androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> modelECardSurnameValidation = null;
                    if (model != null) {
                        // read model.eCardSurnameValidation
                        modelECardSurnameValidation = model.getECardSurnameValidation();
                    }
                    updateRegistration(7, modelECardSurnameValidation);

                    pl.evdedex.publio.ui.viewmodel.model.FieldValidation modelECardSurnameValidationGet = null;
                    if (modelECardSurnameValidation != null) {
                        // read model.eCardSurnameValidation.get()
                        modelECardSurnameValidationGet = modelECardSurnameValidation.get();
                    }
                    // The error comes from the public error field of FieldValidation. If either
                    // the observable or its value is null, the local stays null and the later
                    // setText(null) clears the shown error.
                    if (modelECardSurnameValidationGet != null) {
                        // read model.eCardSurnameValidation.get().error
                        modelECardSurnameValidationError = modelECardSurnameValidationGet.error;
                    }
            }
            if (((dirtyFlags & 0x1400000100L) != 0)) {
                    androidx.databinding.ObservableField<android.text.Spanned> modelAdviceBlockContent = null;
                    if (model != null) {
                        // read model.adviceBlockContent
                        modelAdviceBlockContent = model.getAdviceBlockContent();
                    }
                    updateRegistration(8, modelAdviceBlockContent);

                    if (modelAdviceBlockContent != null) {
                        // read model.adviceBlockContent.get()
                        modelAdviceBlockContentGet = modelAdviceBlockContent.get();
                    }
            }
            // Depends only on bits 34 and 36 plus a non-null model, so handlers are rebuilt when
            // the model is replaced or everything is invalidated, never on field changes. With a
            // null model the block is skipped, all four locals stay null, and the apply phase sets
            // null click listeners, detaching the handlers.
            if (((dirtyFlags & 0x1400000000L) != 0) && model != null) {
                    // read model::onExpandAdviceContentClick
                    if (mModelOnExpandAdviceContentClickAndroidViewViewOnClickListener == null) {
                        mModelOnExpandAdviceContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue points the shared stub at the current model and returns the stub
                    // itself. It would return null only for a null model, which this block never
                    // passes.
                    modelOnExpandAdviceContentClickAndroidViewViewOnClickListener = mModelOnExpandAdviceContentClickAndroidViewViewOnClickListener.setValue(model);
                    // read model::onAgreementCheckboxToggle
                    if (mModelOnAgreementCheckboxToggleAndroidViewViewOnClickListener == null) {
                        mModelOnAgreementCheckboxToggleAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    modelOnAgreementCheckboxToggleAndroidViewViewOnClickListener = mModelOnAgreementCheckboxToggleAndroidViewViewOnClickListener.setValue(model);
                    // read model::onPurchaseClick
                    if (mModelOnPurchaseClickAndroidViewViewOnClickListener == null) {
                        mModelOnPurchaseClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    modelOnPurchaseClickAndroidViewViewOnClickListener = mModelOnPurchaseClickAndroidViewViewOnClickListener.setValue(model);
                    // read model::onPayURodoClick
                    if (mModelOnPayURodoClickAndroidViewViewOnClickListener == null) {
                        mModelOnPayURodoClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    modelOnPayURodoClickAndroidViewViewOnClickListener = mModelOnPayURodoClickAndroidViewViewOnClickListener.setValue(model);
            }
            if (((dirtyFlags & 0x1400000200L) != 0)) {
                    androidx.databinding.ObservableField<android.text.Spanned> modelContactInfo = null;
                    if (model != null) {
                        // read model.contactInfo
                        modelContactInfo = model.getContactInfo();
                    }
                    updateRegistration(9, modelContactInfo);

                    if (modelContactInfo != null) {
                        // read model.contactInfo.get()
                        modelContactInfoGet = modelContactInfo.get();
                    }
            }
            if (((dirtyFlags & 0x1400000400L) != 0)) {
                    androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> modelECardNameValidation = null;
                    if (model != null) {
                        // read model.eCardNameValidation
                        modelECardNameValidation = model.getECardNameValidation();
                    }
                    updateRegistration(10, modelECardNameValidation);

                    pl.evdedex.publio.ui.viewmodel.model.FieldValidation modelECardNameValidationGet = null;
                    if (modelECardNameValidation != null) {
                        // read model.eCardNameValidation.get()
                        modelECardNameValidationGet = modelECardNameValidation.get();
                    }
                    if (modelECardNameValidationGet != null) {
                        // read model.eCardNameValidation.get().error
                        modelECardNameValidationError = modelECardNameValidationGet.error;
                    }
            }
            if (((dirtyFlags & 0x1400000800L) != 0)) {
                    androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> modelBankTransferValidation = null;
                    if (model != null) {
                        // read model.bankTransferValidation
                        modelBankTransferValidation = model.getBankTransferValidation();
                    }
                    updateRegistration(11, modelBankTransferValidation);

                    pl.evdedex.publio.ui.viewmodel.model.FieldValidation modelBankTransferValidationGet = null;
                    if (modelBankTransferValidation != null) {
                        // read model.bankTransferValidation.get()
                        modelBankTransferValidationGet = modelBankTransferValidation.get();
                    }
                    if (modelBankTransferValidationGet != null) {
                        // read model.bankTransferValidation.get().error
                        modelBankTransferValidationError = modelBankTransferValidationGet.error;
                    }
            }
            if (((dirtyFlags & 0x1400001000L) != 0)) {
                    androidx.databinding.ObservableInt modelBuyProgressVisibility = null;
                    if (model != null) {
                        // read model.buyProgressVisibility
                        modelBuyProgressVisibility = model.getBuyProgressVisibility();
                    }
                    updateRegistration(12, modelBuyProgressVisibility);

                    if (modelBuyProgressVisibility != null) {
                        // read model.buyProgressVisibility.get()
                        modelBuyProgressVisibilityGet = modelBuyProgressVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x1400002000L) != 0)) {
                    androidx.databinding.ObservableFloat modelPrice = null;
                    if (model != null) {
                        // read model.price
                        modelPrice = model.getPrice();
                    }
                    updateRegistration(13, modelPrice);

                    // With no model or price observable the float stays 0f, so all__price is still
                    // formatted, with 0 as its argument. The value is boxed because getString
                    // takes its format arguments as Objects.
                    float modelPriceGet = 0f;
                    if (modelPrice != null) {
                        // read model.price.get()
                        modelPriceGet = modelPrice.get();
                    }
                // read mboundView22.getResources().getString(R.string.all__price, Float.valueOf(model.price.get()))
                mboundView22AndroidStringAllPriceModelPrice = mboundView22.getResources().getString(R.string.all__price, java.lang.Float.valueOf(modelPriceGet));
            }
            if (((dirtyFlags & 0x1400004000L) != 0)) {
                    androidx.databinding.ObservableInt modelAgreementVisibility = null;
                    if (model != null) {
                        // read model.agreementVisibility
                        modelAgreementVisibility = model.getAgreementVisibility();
                    }
                    updateRegistration(14, modelAgreementVisibility);

                    if (modelAgreementVisibility != null) {
                        // read model.agreementVisibility.get()
                        modelAgreementVisibilityGet = modelAgreementVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x1400008000L) != 0)) {
                    androidx.databinding.ObservableField<java.lang.String> modelAgreementBlockTitle = null;
                    if (model != null) {
                        // read model.agreementBlockTitle
                        modelAgreementBlockTitle = model.getAgreementBlockTitle();
                    }
                    updateRegistration(15, modelAgreementBlockTitle);

                    if (modelAgreementBlockTitle != null) {
                        // read model.agreementBlockTitle.get()
                        modelAgreementBlockTitleGet = modelAgreementBlockTitle.get();
                    }
            }
            if (((dirtyFlags & 0x1400010000L) != 0)) {
                    androidx.databinding.ObservableInt modelPayUSectionVisibility = null;
                    if (model != null) {
                        // read model.payUSectionVisibility
                        modelPayUSectionVisibility = model.getPayUSectionVisibility();
                    }
                    updateRegistration(16, modelPayUSectionVisibility);

                    if (modelPayUSectionVisibility != null) {
                        // read model.payUSectionVisibility.get()
                        modelPayUSectionVisibilityGet = modelPayUSectionVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x1400020000L) != 0)) {
                    androidx.databinding.ObservableInt modelAgreementBlockVisibility = null;
                    if (model != null) {
                        // read model.agreementBlockVisibility
                        modelAgreementBlockVisibility = model.getAgreementBlockVisibility();
                    }
                    updateRegistration(17, modelAgreementBlockVisibility);

                    if (modelAgreementBlockVisibility != null) {
                        // read model.agreementBlockVisibility.get()
                        modelAgreementBlockVisibilityGet = modelAgreementBlockVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x1400040000L) != 0)) {
                    androidx.databinding.ObservableBoolean modelBuyAgreement = null;
                    if (model != null) {
                        // read model.buyAgreement
                        modelBuyAgreement = model.getBuyAgreement();
                    }
                    updateRegistration(18, modelBuyAgreement);

                    if (modelBuyAgreement != null) {
                        // read model.buyAgreement.get()
                        modelBuyAgreementGet = modelBuyAgreement.get();
                    }
            }
            if (((dirtyFlags & 0x1400080000L) != 0)) {
                    androidx.databinding.ObservableField<java.lang.String> modelECardSurname = null;
                    if (model != null) {
                        // read model.eCardSurname
                        modelECardSurname = model.getECardSurname();
                    }
                    updateRegistration(19, modelECardSurname);

                    if (modelECardSurname != null) {
                        // read model.eCardSurname.get()
                        modelECardSurnameGet = modelECardSurname.get();
                    }
            }
            if (((dirtyFlags & 0x1400100000L) != 0)) {
                    androidx.databinding.ObservableField<java.lang.String> modelAdviceBlockTitle = null;
                    if (model != null) {
                        // read model.adviceBlockTitle
                        modelAdviceBlockTitle = model.getAdviceBlockTitle();
                    }
                    updateRegistration(20, modelAdviceBlockTitle);

                    if (modelAdviceBlockTitle != null) {
                        // read model.adviceBlockTitle.get()
                        modelAdviceBlockTitleGet = modelAdviceBlockTitle.get();
                    }
            }
            if (((dirtyFlags & 0x1400200000L) != 0)) {
                    androidx.databinding.ObservableInt modelPayUQuickBuyVisibility = null;
                    if (model != null) {
                        // read model.payUQuickBuyVisibility
                        modelPayUQuickBuyVisibility = model.getPayUQuickBuyVisibility();
                    }
                    updateRegistration(21, modelPayUQuickBuyVisibility);

                    if (modelPayUQuickBuyVisibility != null) {
                        // read model.payUQuickBuyVisibility.get()
                        modelPayUQuickBuyVisibilityGet = modelPayUQuickBuyVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x1400400000L) != 0)) {
                    androidx.databinding.ObservableInt modelECardInfoVisibility = null;
                    if (model != null) {
                        // read model.eCardInfoVisibility
                        modelECardInfoVisibility = model.getECardInfoVisibility();
                    }
                    updateRegistration(22, modelECardInfoVisibility);

                    if (modelECardInfoVisibility != null) {
                        // read model.eCardInfoVisibility.get()
                        modelECardInfoVisibilityGet = modelECardInfoVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x1400800000L) != 0)) {
                    androidx.databinding.ObservableBoolean modelPayUQuickBuy = null;
                    if (model != null) {
                        // read model.payUQuickBuy
                        modelPayUQuickBuy = model.getPayUQuickBuy();
                    }
                    updateRegistration(23, modelPayUQuickBuy);

                    if (modelPayUQuickBuy != null) {
                        // read model.payUQuickBuy.get()
                        modelPayUQuickBuyGet = modelPayUQuickBuy.get();
                    }
            }
            if (((dirtyFlags & 0x1401000000L) != 0)) {
                    androidx.databinding.ObservableInt modelMainPropertiesBlockVisibility = null;
                    if (model != null) {
                        // read model.mainPropertiesBlockVisibility
                        modelMainPropertiesBlockVisibility = model.getMainPropertiesBlockVisibility();
                    }
                    updateRegistration(24, modelMainPropertiesBlockVisibility);

                    if (modelMainPropertiesBlockVisibility != null) {
                        // read model.mainPropertiesBlockVisibility.get()
                        modelMainPropertiesBlockVisibilityGet = modelMainPropertiesBlockVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x1402000000L) != 0)) {
                    androidx.databinding.ObservableInt modelTitleString = null;
                    if (model != null) {
                        // read model.titleString
                        modelTitleString = model.getTitleString();
                    }
                    updateRegistration(25, modelTitleString);

                    if (modelTitleString != null) {
                        // read model.titleString.get()
                        modelTitleStringGet = modelTitleString.get();
                    }
            }
            if (((dirtyFlags & 0x1404000000L) != 0)) {
                    androidx.databinding.ObservableField<java.lang.String> modelMainPropertiesBlockTitle = null;
                    if (model != null) {
                        // read model.mainPropertiesBlockTitle
                        modelMainPropertiesBlockTitle = model.getMainPropertiesBlockTitle();
                    }
                    updateRegistration(26, modelMainPropertiesBlockTitle);

                    if (modelMainPropertiesBlockTitle != null) {
                        // read model.mainPropertiesBlockTitle.get()
                        modelMainPropertiesBlockTitleGet = modelMainPropertiesBlockTitle.get();
                    }
            }
            if (((dirtyFlags & 0x1408000000L) != 0)) {
                    androidx.databinding.ObservableInt modelBlikSectionVisibility = null;
                    if (model != null) {
                        // read model.blikSectionVisibility
                        modelBlikSectionVisibility = model.getBlikSectionVisibility();
                    }
                    updateRegistration(27, modelBlikSectionVisibility);

                    if (modelBlikSectionVisibility != null) {
                        // read model.blikSectionVisibility.get()
                        modelBlikSectionVisibilityGet = modelBlikSectionVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x1410000000L) != 0)) {
                    androidx.databinding.ObservableInt modelAdviceBlockVisibility = null;
                    if (model != null) {
                        // read model.adviceBlockVisibility
                        modelAdviceBlockVisibility = model.getAdviceBlockVisibility();
                    }
                    updateRegistration(28, modelAdviceBlockVisibility);

                    if (modelAdviceBlockVisibility != null) {
                        // read model.adviceBlockVisibility.get()
                        modelAdviceBlockVisibilityGet = modelAdviceBlockVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x1420000000L) != 0)) {
                    androidx.databinding.ObservableField<android.text.Spanned> modelMainPropertiesBlockContent = null;
                    if (model != null) {
                        // read model.mainPropertiesBlockContent
                        modelMainPropertiesBlockContent = model.getMainPropertiesBlockContent();
                    }
                    updateRegistration(29, modelMainPropertiesBlockContent);

                    if (modelMainPropertiesBlockContent != null) {
                        // read model.mainPropertiesBlockContent.get()
                        modelMainPropertiesBlockContentGet = modelMainPropertiesBlockContent.get();
                    }
            }
            if (((dirtyFlags & 0x1440000000L) != 0)) {
                    androidx.databinding.ObservableInt modelECardNameVisibility = null;
                    if (model != null) {
                        // read model.eCardNameVisibility
                        modelECardNameVisibility = model.getECardNameVisibility();
                    }
                    updateRegistration(30, modelECardNameVisibility);

                    if (modelECardNameVisibility != null) {
                        // read model.eCardNameVisibility.get()
                        modelECardNameVisibilityGet = modelECardNameVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x1480000000L) != 0)) {
                    androidx.databinding.ObservableField<java.lang.String> modelPayURodoContentMore = null;
                    if (model != null) {
                        // read model.payURodoContentMore
                        modelPayURodoContentMore = model.getPayURodoContentMore();
                    }
                    updateRegistration(31, modelPayURodoContentMore);

                    if (modelPayURodoContentMore != null) {
                        // read model.payURodoContentMore.get()
                        modelPayURodoContentMoreGet = modelPayURodoContentMore.get();
                    }
            }
            if (((dirtyFlags & 0x1500000000L) != 0)) {
                    androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> modelBlikCodeValidation = null;
                    if (model != null) {
                        // read model.blikCodeValidation
                        modelBlikCodeValidation = model.getBlikCodeValidation();
                    }
                    updateRegistration(32, modelBlikCodeValidation);

                    pl.evdedex.publio.ui.viewmodel.model.FieldValidation modelBlikCodeValidationGet = null;
                    if (modelBlikCodeValidation != null) {
                        // read model.blikCodeValidation.get()
                        modelBlikCodeValidationGet = modelBlikCodeValidation.get();
                    }
                    if (modelBlikCodeValidationGet != null) {
                        // read model.blikCodeValidation.get().error
                        modelBlikCodeValidationError = modelBlikCodeValidationGet.error;
                    }
            }
            if (((dirtyFlags & 0x1600000000L) != 0)) {
                    androidx.databinding.ObservableField<java.lang.String> modelECardName = null;
                    if (model != null) {
                        // read model.eCardName
                        modelECardName = model.getECardName();
                    }
                    updateRegistration(33, modelECardName);

                    if (modelECardName != null) {
                        // read model.eCardName.get()
                        modelECardNameGet = modelECardName.get();
                    }
            }
        }

        // Apply phase: each view update is guarded by the same mask as the read that produced its
        // value, so a view is written only when its source may have changed.
        // TextViewBindingAdapter.setText also skips the view when the new text equals the current
        // one.
        if ((dirtyFlags & 0x1400000100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adviceBlockContentText, modelAdviceBlockContentGet);
        }
        // One visibility value drives both the advice content and its title.
        if ((dirtyFlags & 0x1410000000L) != 0) {

            this.adviceBlockContentText.setVisibility(modelAdviceBlockVisibilityGet);
            this.mboundView27.setVisibility(modelAdviceBlockVisibilityGet);
        }
        if ((dirtyFlags & 0x1400000200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactInfo, modelContactInfoGet);
        }
        if ((dirtyFlags & 0x1400000004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eBlikCode, modelBlikCodeGet);
        }
        // Only bit 36 installs the text watchers and the checked listeners, so setModel does not
        // reinstall them. The before, on and after callbacks are passed as null, leaving the
        // inverse listener as the only hook that copies input to the model.
        if ((dirtyFlags & 0x1000000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eBlikCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eBlikCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eCardName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eCardNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eCardSurname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eCardSurnameandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)switchAgreementandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchRememberCard, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)switchRememberCardandroidCheckedAttrChanged);
        }
        // Writing new text here fires the watcher, which stores the same text into model.eCardName
        // and marks bit 33 again. On that next pass setText finds equal content and skips, which
        // ends the round trip.
        if ((dirtyFlags & 0x1600000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eCardName, modelECardNameGet);
        }
        if ((dirtyFlags & 0x1400080000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eCardSurname, modelECardSurnameGet);
        }
        if ((dirtyFlags & 0x1400000010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPayUAgreement, modelPayUAgreementContentGet);
        }
        if ((dirtyFlags & 0x1400000020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPayUPersonalData, modelPayURodoContentGet);
        }
        // setText(int) loads the string resource whose id titleString holds.
        if ((dirtyFlags & 0x1402000000L) != 0) {

            this.mboundView1.setText(modelTitleStringGet);
        }
        if ((dirtyFlags & 0x1400000080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelECardSurnameValidationError);
        }
        // All four views share one value, so the name inputs and their error texts are hidden or
        // shown together.
        if ((dirtyFlags & 0x1440000000L) != 0) {

            this.mboundView10.setVisibility(modelECardNameVisibilityGet);
            this.mboundView5.setVisibility(modelECardNameVisibilityGet);
            this.mboundView7.setVisibility(modelECardNameVisibilityGet);
            this.mboundView8.setVisibility(modelECardNameVisibilityGet);
        }
        if ((dirtyFlags & 0x1400010000L) != 0) {

            this.mboundView11.setVisibility(modelPayUSectionVisibilityGet);
        }
        // Uses the same mask as the stub block, so handlers are reassigned exactly when they were
        // recomputed. Null locals clear the listeners.
        if ((dirtyFlags & 0x1400000000L) != 0) {

            this.mboundView14.setOnClickListener(modelOnPayURodoClickAndroidViewViewOnClickListener);
            this.mboundView25.setOnClickListener(modelOnAgreementCheckboxToggleAndroidViewViewOnClickListener);
            this.mboundView26.setOnClickListener(modelOnExpandAdviceContentClickAndroidViewViewOnClickListener);
            this.mboundView30.setOnClickListener(modelOnPurchaseClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1480000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, modelPayURodoContentMoreGet);
        }
        if ((dirtyFlags & 0x1400200000L) != 0) {

            this.mboundView15.setVisibility(modelPayUQuickBuyVisibilityGet);
        }
        if ((dirtyFlags & 0x1408000000L) != 0) {

            this.mboundView17.setVisibility(modelBlikSectionVisibilityGet);
            this.mboundView19.setVisibility(modelBlikSectionVisibilityGet);
        }
        if ((dirtyFlags & 0x1500000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, modelBlikCodeValidationError);
        }
        if ((dirtyFlags & 0x1400004000L) != 0) {

            this.mboundView2.setVisibility(modelAgreementVisibilityGet);
        }
        if ((dirtyFlags & 0x1400400000L) != 0) {

            this.mboundView20.setVisibility(modelECardInfoVisibilityGet);
            this.mboundView21.setVisibility(modelECardInfoVisibilityGet);
        }
        if ((dirtyFlags & 0x1400000800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, modelBankTransferValidationError);
        }
        // Set only when bit 13, 34 or 36 is set, the same condition under which the string was
        // rebuilt.
        if ((dirtyFlags & 0x1400002000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, mboundView22AndroidStringAllPriceModelPrice);
        }
        if ((dirtyFlags & 0x1400008000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, modelAgreementBlockTitleGet);
        }
        // One value hides or shows the agreement title, its tappable row and the switch together.
        if ((dirtyFlags & 0x1400020000L) != 0) {

            this.mboundView23.setVisibility(modelAgreementBlockVisibilityGet);
            this.mboundView25.setVisibility(modelAgreementBlockVisibilityGet);
            this.switchAgreement.setVisibility(modelAgreementBlockVisibilityGet);
        }
        if ((dirtyFlags & 0x1400100000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, modelAdviceBlockTitleGet);
        }
        if ((dirtyFlags & 0x1400000001L) != 0) {

            this.mboundView3.setVisibility(modelECardSectionVisibilityGet);
        }
        if ((dirtyFlags & 0x1400000002L) != 0) {

            this.mboundView30.setVisibility(modelBuyVisibilityGet);
        }
        if ((dirtyFlags & 0x1400001000L) != 0) {

            this.mboundView31.setVisibility(modelBuyProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x1404000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, modelMainPropertiesBlockTitleGet);
        }
        if ((dirtyFlags & 0x1401000000L) != 0) {

            this.mboundView32.setVisibility(modelMainPropertiesBlockVisibilityGet);
            this.mboundView33.setVisibility(modelMainPropertiesBlockVisibilityGet);
        }
        if ((dirtyFlags & 0x1420000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, modelMainPropertiesBlockContentGet);
        }
        // setText(int) loads the string resource whose id subtitleString holds.
        if ((dirtyFlags & 0x1400000040L) != 0) {

            this.mboundView4.setText(modelSubtitleStringGet);
        }
        if ((dirtyFlags & 0x1400000400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelECardNameValidationError);
        }
        // CompoundButtonBindingAdapter.setChecked changes the switch only when its state differs.
        // The inverse listener then does not fire for a value that came from the model.
        if ((dirtyFlags & 0x1400040000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAgreement, modelBuyAgreementGet);
        }
        // switchAgreement shows the agreement content as its own label, taking the Spanned value
        // as its text.
        if ((dirtyFlags & 0x1400000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.switchAgreement, modelAgreementBlockContentGet);
        }
        if ((dirtyFlags & 0x1400800000L) != 0) {

            // Same guard as for switchAgreement: the state changes only when it differs, so a
            // model value does not echo back through the listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchRememberCard, modelPayUQuickBuyGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose handler runs on click, replaced on each bind that rebuilds handlers.
         */
        private pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel value;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener and
         * detach the handler. Otherwise it returns this same stub.
         */
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to onExpandAdviceContentClick. value is non-null while the stub
         * is attached, because the stub is handed out only after setValue with a non-null model.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onExpandAdviceContentClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The model that receives onAgreementCheckboxToggle calls, retargeted by setValue.
         */
        private pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel value;
        /**
         * Same contract as in OnClickListenerImpl: a null model yields null, which detaches the
         * handler.
         */
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAgreementCheckboxToggle(view); 
        }
    }
    /**
     * Attached to the purchase button; each click is forwarded to onPurchaseClick of the model
     * last set.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel value;
        public OnClickListenerImpl2 setValue(pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPurchaseClick(view); 
        }
    }
    /**
     * Attached to mboundView14; each click is forwarded to onPayURodoClick of the model last set.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel value;
        /**
         * Same contract as the other stubs: returns this for a model, null otherwise.
         */
        public OnClickListenerImpl3 setValue(pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPayURodoClick(view); 
        }
    }
}
