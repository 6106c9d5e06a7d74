/*
 * Keeps the register terms screen's views in step with the RegisterTosViewModel held in mForm, in
 * both directions. Each of the view model's seven observables has its own bit in mDirtyFlags, from
 * 0x1 to 0x40. Replacing the view model sets 0x80 and a full invalidation sets 0x100. Change
 * callbacks and setForm only set bits and request a rebind; executeBindings later takes and clears
 * the bits, re-reads and re-registers only the observables whose masks match, and pushes their
 * values into the views. The two switches also flow back: their inverse listeners copy the checked
 * state into the view model's ObservableBoolean fields, which marks the matching bit again.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public class FragmentLoginRegisterTosBindingImpl extends FragmentLoginRegisterTosBinding  {

    /**
     * There are no included layouts, so mapBindings has no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no bound expressions; their indices 11 and 12 come after the bound
     * views 0 to 10 in the 13-slot bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and shared by every instance.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.registerTosTitle, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Its visibility is set straight from form.isLoading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    /**
     * Receives the same isLoading value through BindingAdapters.setInvertedVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Shows the error string of form.policyValidation, or null text when there is no validation
     * object.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView6;
    // listeners
    private OnClickListenerImpl mFormOnNavigationUpClickAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created once and re-pointed at the current form on each rebind, so
     * the same instances stay attached to the views.
     */
    private OnClickListenerImpl1 mFormOnRegisterClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener switchAcceptNewsletterandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the newsletter switch's checked state changes and copies that state into
        // form.acceptNewsletter. If the form or its acceptNewsletter is null, the toggle is
        // dropped and the view model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of FragmentLoginRegisterTosBindingImpl.this.switchAcceptNewsletter.isChecked()
            //         is FragmentLoginRegisterTosBindingImpl.this.switchAcceptNewsletter.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = FragmentLoginRegisterTosBindingImpl.this.switchAcceptNewsletter.isChecked();
            // localize variables for thread safety
            // form.acceptNewsletter
            androidx.databinding.ObservableBoolean formAcceptNewsletter = null;
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.acceptNewsletter != null
            boolean formAcceptNewsletterJavaLangObjectNull = false;
            // form
            pl.evdedex.publio.ui.viewmodel.RegisterTosViewModel form = FragmentLoginRegisterTosBindingImpl.this.mForm;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formAcceptNewsletter = form.getAcceptNewsletter();

                formAcceptNewsletterJavaLangObjectNull = (formAcceptNewsletter) != (null);
                if (formAcceptNewsletterJavaLangObjectNull) {




                    // Setting the observable notifies the registration made in executeBindings
                    // under id 1. That sets dirty bit 0x2 and leads to a rebind that passes the
                    // same value back to the switch.
                    formAcceptNewsletter.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener switchAcceptPolicyandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the newsletter listener for the policy switch and form.acceptPolicy, with the
        // same silent drop when either is null.
        @Override
        public void onChange() {
            // Inverse of FragmentLoginRegisterTosBindingImpl.this.switchAcceptPolicy.isChecked()
            //         is FragmentLoginRegisterTosBindingImpl.this.switchAcceptPolicy.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = FragmentLoginRegisterTosBindingImpl.this.switchAcceptPolicy.isChecked();
            // localize variables for thread safety
            // form
            pl.evdedex.publio.ui.viewmodel.RegisterTosViewModel form = FragmentLoginRegisterTosBindingImpl.this.mForm;
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.acceptPolicy
            androidx.databinding.ObservableBoolean formAcceptPolicy = null;
            // form.acceptPolicy != null
            boolean formAcceptPolicyJavaLangObjectNull = false;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formAcceptPolicy = form.getAcceptPolicy();

                formAcceptPolicyJavaLangObjectNull = (formAcceptPolicy) != (null);
                if (formAcceptPolicyJavaLangObjectNull) {




                    // The write reaches onFieldChange through registration id 5 and marks bit
                    // 0x20.
                    formAcceptPolicy.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Update objects
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree into a 13-slot array, using sViewsWithIds to place
     * the two id-only views, and the private constructor unpacks that array.
     */
    public FragmentLoginRegisterTosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginRegisterTosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots this binding can register, matching localFieldId 0
        // to 6 in onFieldChange. The array index ties each view to its slot; for example, slot 8
        // is switchAcceptNewsletter and slot 5 is switchAcceptPolicy.
        super(bindingComponent, root, 7
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[4]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[7]
            , (pl.evdedex.publio.utils.views.BetterButton) bindings[10]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[12]
            , (android.widget.ScrollView) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[9]
            , (pl.evdedex.publio.utils.views.BetterToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Bound views carry marker tags that mapBindings uses to find them; each is reset to null
        // once it has been found.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.policyLabel.setTag(null);
        this.policyTextView.setTag(null);
        this.registerBtn.setTag(null);
        this.switchAcceptNewsletter.setTag(null);
        this.switchAcceptPolicy.setTag(null);
        this.termsOfService.setTag(null);
        this.toolbar.setTag(null);
        // Ties this binding to its root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Sets bit 0x100 so the first executeBindings reads every value and also installs the
        // switch listeners, which happens only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value replaces the flags instead of OR-ing into them, because every mask in
                // executeBindings includes 0x100, so 0x100 alone already selects every block.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id this binding uses for the form variable, the same id setForm passes to
        // notifyPropertyChanged. Any other id is reported as unhandled by returning false.
        if (8 == variableId) {
            setForm((pl.evdedex.publio.ui.viewmodel.RegisterTosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForm(@Nullable pl.evdedex.publio.ui.viewmodel.RegisterTosViewModel Form) {
        this.mForm = Form;
        synchronized(this) {
            // 0x80 is part of every per-field mask, so the next pass re-reads each observable from
            // the new form and moves its registration off the old one. It does not reinstall the
            // switch listeners, which need 0x100.
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding learn that the form variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // newsletterDescription, 1 acceptNewsletter, 2 policyLabel, 3 isLoading, 4
        // policyDescription, 5 acceptPolicy, 6 policyValidation. The casts depend on that pairing,
        // and an unknown id returns false with no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFormNewsletterDescription((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeFormAcceptNewsletter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFormPolicyLabel((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 3 :
                return onChangeFormIsLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeFormPolicyDescription((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 5 :
                return onChangeFormAcceptPolicy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeFormPolicyValidation((androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormNewsletterDescription(androidx.databinding.ObservableField<android.text.Spanned> FormNewsletterDescription, int fieldId) {
        // Only a whole-value notification, fieldId 0, marks the bit, and returning true lets the
        // base class request a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
    /**
     * Each of these helpers follows the same pattern and sets bit 1 << localFieldId, so this one
     * sets 0x2.
     */
    private boolean onChangeFormAcceptNewsletter(androidx.databinding.ObservableBoolean FormAcceptNewsletter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
    private boolean onChangeFormPolicyLabel(androidx.databinding.ObservableField<android.text.Spanned> FormPolicyLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
    private boolean onChangeFormIsLoading(androidx.databinding.ObservableInt FormIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
    private boolean onChangeFormPolicyDescription(androidx.databinding.ObservableField<android.text.Spanned> FormPolicyDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
    private boolean onChangeFormAcceptPolicy(androidx.databinding.ObservableBoolean FormAcceptPolicy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        }
    /**
     * Bit 0x40 drives both the re-read of policyValidation and the error text in mboundView6.
     */
    private boolean onChangeFormPolicyValidation(androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> FormPolicyValidation, int fieldId) {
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
        // The pending bits are taken and cleared under the lock, so a change that arrives while
        // views are being updated sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // form.newsletterDescription
        androidx.databinding.ObservableField<android.text.Spanned> formNewsletterDescription = null;
        // form.isLoading
        androidx.databinding.ObservableInt formIsLoading = null;
        android.text.Spanned formNewsletterDescriptionGet = null;
        // form.acceptNewsletter
        androidx.databinding.ObservableBoolean formAcceptNewsletter = null;
        // form
        pl.evdedex.publio.ui.viewmodel.RegisterTosViewModel form = mForm;
        pl.evdedex.publio.ui.viewmodel.model.FieldValidation formPolicyValidationGet = null;
        int isLoading = 0;
        // form.policyLabel.get()
        android.text.Spanned formPolicyLabelGet = null;
        // form.policyLabel
        androidx.databinding.ObservableField<android.text.Spanned> formPolicyLabel = null;
        boolean acceptNewsletter = false;
        // form.policyDescription
        androidx.databinding.ObservableField<android.text.Spanned> formPolicyDescription = null;
        // form.policyDescription.get()
        android.text.Spanned formPolicyDescriptionGet = null;
        // form.policyValidation.get().error
        String formPolicyValidationGetError = null;
        // form.acceptPolicy
        androidx.databinding.ObservableBoolean formAcceptPolicy = null;
        // form::onNavigationUpClick
        OnClickListenerImpl formOnNavigationUpClickAndroidViewViewOnClickListener = null;
        // form::onRegisterClick
        OnClickListenerImpl1 formOnRegisterClickAndroidViewViewOnClickListener = null;
        // form.policyValidation
        androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> formPolicyValidation = null;
        boolean acceptPolicy = false;

        // 0x1ff covers all nine bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block's mask is its own field bit plus 0x80 and 0x100, e.g. 0x181 for
            // newsletterDescription, so a block runs when its observable fired, when the form was
            // replaced, or on a full invalidation. Example: a change to acceptPolicy alone leaves
            // dirtyFlags at 0x20, so only the 0x1a0 read and the switchAcceptPolicy update run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (form != null) {
                        // read form.newsletterDescription
                        formNewsletterDescription = form.getNewsletterDescription();
                    }
                    // Registers a listener on this observable under id 0 and drops any
                    // registration from an earlier form. A null observable, for example under a
                    // null form, just clears the slot, and the text becomes null.
                    updateRegistration(0, formNewsletterDescription);


                    if (formNewsletterDescription != null) {
                        // read form.newsletterDescription.get()
                        formNewsletterDescriptionGet = formNewsletterDescription.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (form != null) {
                        // read form.acceptNewsletter
                        formAcceptNewsletter = form.getAcceptNewsletter();
                    }
                    updateRegistration(1, formAcceptNewsletter);


                    if (formAcceptNewsletter != null) {
                        // read form.acceptNewsletter.get()
                        acceptNewsletter = formAcceptNewsletter.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (form != null) {
                        // read form.policyLabel
                        formPolicyLabel = form.getPolicyLabel();
                    }
                    updateRegistration(2, formPolicyLabel);


                    if (formPolicyLabel != null) {
                        // read form.policyLabel.get()
                        formPolicyLabelGet = formPolicyLabel.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (form != null) {
                        // read form.isLoading
                        formIsLoading = form.getIsLoading();
                    }
                    updateRegistration(3, formIsLoading);


                    // With no form, or a null isLoading observable, isLoading stays 0.
                    if (formIsLoading != null) {
                        // read form.isLoading.get()
                        isLoading = formIsLoading.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (form != null) {
                        // read form.policyDescription
                        formPolicyDescription = form.getPolicyDescription();
                    }
                    updateRegistration(4, formPolicyDescription);


                    if (formPolicyDescription != null) {
                        // read form.policyDescription.get()
                        formPolicyDescriptionGet = formPolicyDescription.get();
                    }
            }
            // The click listeners are built only for a non-null form; otherwise both locals stay
            // null, and the button and toolbar receive null listeners.
            if ((dirtyFlags & 0x180L) != 0) {



                    if (form != null) {
                        // read (form)::onNavigationUpClick
                        if (mFormOnNavigationUpClickAndroidViewViewOnClickListener == null) {
                            mFormOnNavigationUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue points the cached listener at the current form and returns that
                        // same listener.
                        formOnNavigationUpClickAndroidViewViewOnClickListener = mFormOnNavigationUpClickAndroidViewViewOnClickListener.setValue(form);
                        // read (form)::onRegisterClick
                        if (mFormOnRegisterClickAndroidViewViewOnClickListener == null) {
                            mFormOnRegisterClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        formOnRegisterClickAndroidViewViewOnClickListener = mFormOnRegisterClickAndroidViewViewOnClickListener.setValue(form);
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (form != null) {
                        // read form.acceptPolicy
                        formAcceptPolicy = form.getAcceptPolicy();
                    }
                    updateRegistration(5, formAcceptPolicy);


                    if (formAcceptPolicy != null) {
                        // read form.acceptPolicy.get()
                        acceptPolicy = formAcceptPolicy.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (form != null) {
                        // read form.policyValidation
                        formPolicyValidation = form.getPolicyValidation();
                    }
                    updateRegistration(6, formPolicyValidation);


                    if (formPolicyValidation != null) {
                        // read form.policyValidation.get()
                        formPolicyValidationGet = formPolicyValidation.get();
                    }


                    // A null FieldValidation leaves the error null, which clears mboundView6's
                    // text.
                    if (formPolicyValidationGet != null) {
                        // read form.policyValidation.get().error
                        formPolicyValidationGetError = formPolicyValidationGet.error;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {

            // The int from form.isLoading goes straight to setVisibility, so it must hold a View
            // visibility constant; with no form it is 0, which is View.VISIBLE.
            this.mboundView2.setVisibility(isLoading);
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.mboundView3, isLoading);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Selected by bits 0x1c0, the same mask that read the error string above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, formPolicyValidationGetError);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.policyLabel, formPolicyLabelGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.policyTextView, formPolicyDescriptionGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.registerBtn.setOnClickListener(formOnRegisterClickAndroidViewViewOnClickListener);
            // The toolbar's navigation handler and the register button are updated together
            // because both depend only on the form bit and the full invalidation bit.
            pl.evdedex.publio.utils.BindingAdapters.setNavigationUp(this.toolbar, formOnNavigationUpClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAcceptNewsletter, acceptNewsletter);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on bit 0x100, that is on the first pass and after invalidateAll. The
            // plain change listener is null, and the inverse listener carries the switch state
            // back to the form.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAcceptNewsletter, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchAcceptNewsletterandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAcceptPolicy, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchAcceptPolicyandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Selected by bits 0x1a0; the value comes from form.acceptPolicy, or false when it is
            // missing.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAcceptPolicy, acceptPolicy);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // termsOfService shows form.newsletterDescription, even though the field names differ.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsOfService, formNewsletterDescriptionGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.RegisterTosViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener instead of one
         * with nothing to forward to.
         */
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.RegisterTosViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model that setValue last stored.
            this.value.onNavigationUpClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.RegisterTosViewModel value;
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.RegisterTosViewModel value) {
            this.value = value;
            // Uses the same null handling as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the register button click to the stored view model.
            this.value.onRegisterClick(arg0); 
        }
    }
}
