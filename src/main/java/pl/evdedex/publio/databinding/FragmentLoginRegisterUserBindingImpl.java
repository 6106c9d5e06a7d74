/*
 * Keeps the registration form's views in step with a RegisterUserViewModel in both directions.
 * setForm, and changes in the model's observable fields, set bits in one dirty-flag word under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the affected observables, re-registers them under local ids 0 to 12, and pushes the values
 * into the views. Inverse listeners on the three text fields and two switches write user edits
 * back into the model. Two small click-listener classes forward the register button and toolbar
 * navigation to the model.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.evdedex.publio.R;

/**
 * Binding for the register-user layout. The views it reaches through inherited fields (three input
 * fields, labels, switches, button, toolbar, scroll view and validator container) are handed to
 * the superclass constructor. The other bound views are kept in the mboundView fields below.
 */
public class FragmentLoginRegisterUserBindingImpl extends FragmentLoginRegisterUserBinding  {

    /**
     * Stays null because the layout has no included layouts, so mapBindings creates no nested
     * bindings and hasPendingBindings only checks this binding's own flags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views located by id rather than by a binding tag; 17 and
     * 18 are indexes in the 19-slot array built by the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view and the password-validator container get slots only so the superclass
        // can receive them; executeBindings never writes to either.
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.register_password_validator_container, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the policy validation error. Of the other mboundView fields, 5, 7 and 9 show the
     * email, repeated-email and password errors, 2 is the progress bar, 3 is the container passed
     * to setInvertedVisibility, and 0 is the root layout.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView12;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView5;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView7;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView9;
    // listeners
    @Nullable
    private pl.evdedex.publio.databinding.FragmentLoginRegisterUserBindingImpl.OnClickListenerImpl mFormOnNavigationUpClickAndroidViewViewOnClickListener;
    /**
     * Both click listeners are created lazily on the first pass that has a non-null form and are
     * then reused; later passes only repoint them at the current form through setValue.
     */
    @Nullable
    private pl.evdedex.publio.databinding.FragmentLoginRegisterUserBindingImpl.OnClickListenerImpl1 mFormOnRegisterClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): form.acceptNewsletter
        flag 1 (0x2L): form.policyLabel
        flag 2 (0x4L): form.isLoading
        flag 3 (0x8L): form.policyDescription
        flag 4 (0x10L): form.acceptPolicy
        flag 5 (0x20L): form.passwordValidation
        flag 6 (0x40L): form.password
        flag 7 (0x80L): form.newsletterDescription
        flag 8 (0x100L): form.repeatedEmail
        flag 9 (0x200L): form.email
        flag 10 (0x400L): form.repeatEmailValidation
        flag 11 (0x800L): form.policyValidation
        flag 12 (0x1000L): form.emailValidation
        flag 13 (0x2000L): form
        flag 14 (0x4000L): null
    flag mapping end*/

    public FragmentLoginRegisterUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 19 view slots (indexes 0 to 18) from the inflated root, then delegates to the
        // private constructor that spreads them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLoginRegisterUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of local observable ids. It matches cases 0 to 12 in onFieldChange
        // and the updateRegistration slots used in executeBindings, so adding an observable means
        // raising it.
        super(bindingComponent, root, 13
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[15]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[10]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[13]
            , (pl.evdedex.publio.utils.views.BetterButton) bindings[16]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (android.widget.ScrollView) bindings[17]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[14]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[11]
            , (pl.evdedex.publio.utils.views.BetterToolbar) bindings[1]
            );
        // Layout tags mark which views mapBindings should capture; once a view is held in a field
        // its tag is reset to null.
        this.loginEmailField.setTag(null);
        this.loginPasswordField.setTag(null);
        this.loginRepeatEmailField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.newsLetterLabel.setTag(null);
        this.policyLabel.setTag(null);
        this.policyTextView.setTag(null);
        this.registerBtn.setTag(null);
        this.switchAcceptNewsletter.setTag(null);
        this.switchAcceptPolicy.setTag(null);
        this.toolbar.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Java runs instance initializers right after the superclass constructor returns, so the
        // inverse listeners declared further down already exist here, and the first pass can
        // install them. The call also replaces the all-ones starting value of mDirtyFlags with
        // only the full-rebind bit 0x4000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because bit 14 (0x4000) is part of every mask in
        // executeBindings and so covers any per-field bits already pending; it also triggers the
        // one-time listener setup.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Asks the base class to schedule executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; there are no child bindings whose state also
            // needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 8, so a caller setting variables generically learns
        // this layout does not use it. If id 8 carries an object of another type, the cast throws
        // ClassCastException.
        boolean variableSet = true;
        // 8 is the id of the "form" variable
        if (8 == variableId) {
            setForm((pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForm(@Nullable pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel Form) {
        // Bit 13 (0x2000) is in every read mask of executeBindings, so a new form makes the next
        // pass re-read and re-register all thirteen observables and rewire both click listeners. A
        // null form gives null texts, unchecked switches, visibility 0, null click handlers, and
        // unregisters the old form's observables.
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies property id 8 on this binding, the same id setVariable accepts, so observers of
        // the binding itself see the variable change.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered through updateRegistration changes. localFieldId is
        // the slot given at registration, and each case hands off to the handler for dirty bit
        // 1<<n (slot 9, for example, sets 0x200). A true result makes the base class request a
        // rebind; an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeFormAcceptNewsletter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFormPolicyLabel((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 2 :
                return onChangeFormIsLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeFormPolicyDescription((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 4 :
                return onChangeFormAcceptPolicy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFormPasswordValidation((androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation>) object, fieldId);
            case 6 :
                return onChangeFormPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeFormNewsletterDescription((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 8 :
                return onChangeFormRepeatedEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeFormEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeFormRepeatEmailValidation((androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation>) object, fieldId);
            case 11 :
                return onChangeFormPolicyValidation((androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation>) object, fieldId);
            case 12 :
                return onChangeFormEmailValidation((androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeFormAcceptNewsletter(androidx.databinding.ObservableBoolean Form, int fieldId) {
        // Any other fieldId is ignored and returns false, so no rebind happens. A set bit 0x1
        // makes the next pass refresh switchAcceptNewsletter only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads to the policyLabel text update.
     */
    private boolean onChangeFormPolicyLabel(androidx.databinding.ObservableField<android.text.Spanned> Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads to the progress bar's visibility and the setInvertedVisibility call for
     * mboundView3.
     */
    private boolean onChangeFormIsLoading(androidx.databinding.ObservableInt Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads to the policyTextView text update.
     */
    private boolean onChangeFormPolicyDescription(androidx.databinding.ObservableField<android.text.Spanned> Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads to the switchAcceptPolicy checked update.
     */
    private boolean onChangeFormAcceptPolicy(androidx.databinding.ObservableBoolean Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads to mboundView9 showing the password error.
     */
    private boolean onChangeFormPasswordValidation(androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 leads to the loginPasswordField text update.
     */
    private boolean onChangeFormPassword(androidx.databinding.ObservableField<java.lang.String> Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 leads to the newsLetterLabel text update.
     */
    private boolean onChangeFormNewsletterDescription(androidx.databinding.ObservableField<android.text.Spanned> Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 leads to the loginRepeatEmailField text update.
     */
    private boolean onChangeFormRepeatedEmail(androidx.databinding.ObservableField<java.lang.String> Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 leads to the loginEmailField text update.
     */
    private boolean onChangeFormEmail(androidx.databinding.ObservableField<java.lang.String> Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 leads to mboundView7 showing the repeated-email error.
     */
    private boolean onChangeFormRepeatEmailValidation(androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 leads to mboundView12 showing the policy error.
     */
    private boolean onChangeFormPolicyValidation(androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 leads to mboundView5 showing the email error.
     */
    private boolean onChangeFormEmailValidation(androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the form or an observable is null: null
        // texts, unchecked switches, 0 for the loading int.
        android.text.Spanned formPolicyLabelGet = null;
        boolean formAcceptNewsletterGet = false;
        int formIsLoadingGet = 0;
        java.lang.String formEmailValidationError = null;
        android.text.Spanned formNewsletterDescriptionGet = null;
        pl.evdedex.publio.databinding.FragmentLoginRegisterUserBindingImpl.OnClickListenerImpl formFormOnNavigationUpClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
        pl.evdedex.publio.databinding.FragmentLoginRegisterUserBindingImpl.OnClickListenerImpl1 formFormOnRegisterClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
        java.lang.String formPasswordValidationError = null;
        android.text.Spanned formPolicyDescriptionGet = null;
        // mForm is read once, so the whole pass works on one form even if setForm runs meanwhile.
        pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel form = mForm;
        java.lang.String formPasswordGet = null;
        java.lang.String formRepeatedEmailGet = null;
        java.lang.String formEmailGet = null;
        java.lang.String formRepeatEmailValidationError = null;
        java.lang.String formPolicyValidationError = null;
        boolean formAcceptPolicyGet = false;

        // 0x7fff spans bits 0 to 14, every bit this binding defines.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each read mask is the field's own bit plus 0x2000 (form replaced) and 0x4000 (full
            // invalidate). For example, if only the newsletter observable changed, dirtyFlags is
            // 0x1. Here 0x1 & 0x6001 is non-zero, so this block runs, while 0x1 & 0x6002 is 0 and
            // the policy label block is skipped.
            if ((dirtyFlags & 0x6001L) != 0) {
                androidx.databinding.ObservableBoolean formAcceptNewsletter = null;
                if (form != null) {
                    // read form.acceptNewsletter
                    formAcceptNewsletter = form.getAcceptNewsletter();
                }
                // Re-registers slot 0 on every read, so if the form now returns a different
                // ObservableBoolean, the old one stops reporting to onFieldChange and the new one
                // starts. Passing null just unregisters.
                updateRegistration(0, formAcceptNewsletter);
                if (formAcceptNewsletter != null) {
                    // read form.acceptNewsletter.get()
                    formAcceptNewsletterGet = formAcceptNewsletter.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                androidx.databinding.ObservableField<android.text.Spanned> formPolicyLabel = null;
                if (form != null) {
                    // read form.policyLabel
                    formPolicyLabel = form.getPolicyLabel();
                }
                updateRegistration(1, formPolicyLabel);
                if (formPolicyLabel != null) {
                    // read form.policyLabel.get()
                    formPolicyLabelGet = formPolicyLabel.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                androidx.databinding.ObservableInt formIsLoading = null;
                if (form != null) {
                    // read form.isLoading
                    formIsLoading = form.getIsLoading();
                }
                updateRegistration(2, formIsLoading);
                if (formIsLoading != null) {
                    // read form.isLoading.get()
                    formIsLoadingGet = formIsLoading.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                androidx.databinding.ObservableField<android.text.Spanned> formPolicyDescription = null;
                if (form != null) {
                    // read form.policyDescription
                    formPolicyDescription = form.getPolicyDescription();
                }
                updateRegistration(3, formPolicyDescription);
                if (formPolicyDescription != null) {
                    // read form.policyDescription.get()
                    formPolicyDescriptionGet = formPolicyDescription.get();
                }
            }
            // Listener wiring depends only on which form is bound, so it has no per-field bit and
            // reacts to 0x2000 and 0x4000 alone.
            if ((dirtyFlags & 0x6000L) != 0) {

                if (form != null) {
                    // read (form)::onNavigationUpClick
                    formFormOnNavigationUpClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = (((mFormOnNavigationUpClickAndroidViewViewOnClickListener == null) ? (mFormOnNavigationUpClickAndroidViewViewOnClickListener = new pl.evdedex.publio.databinding.FragmentLoginRegisterUserBindingImpl.OnClickListenerImpl()) : mFormOnNavigationUpClickAndroidViewViewOnClickListener).setValue(form));
                }
                // With a null form both listener locals stay null, and the button and toolbar
                // receive null listeners further down.
                if (form != null) {
                    // read (form)::onRegisterClick
                    formFormOnRegisterClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = (((mFormOnRegisterClickAndroidViewViewOnClickListener == null) ? (mFormOnRegisterClickAndroidViewViewOnClickListener = new pl.evdedex.publio.databinding.FragmentLoginRegisterUserBindingImpl.OnClickListenerImpl1()) : mFormOnRegisterClickAndroidViewViewOnClickListener).setValue(form));
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                androidx.databinding.ObservableBoolean formAcceptPolicy = null;
                if (form != null) {
                    // read form.acceptPolicy
                    formAcceptPolicy = form.getAcceptPolicy();
                }
                updateRegistration(4, formAcceptPolicy);
                if (formAcceptPolicy != null) {
                    // read form.acceptPolicy.get()
                    formAcceptPolicyGet = formAcceptPolicy.get();
                }
            }
            // For validation fields only the error string is shown. A null observable or a null
            // FieldValidation leaves the error null, which clears the text.
            if ((dirtyFlags & 0x6020L) != 0) {
                androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> formPasswordValidation = null;
                pl.evdedex.publio.ui.viewmodel.model.FieldValidation formPasswordValidationGet = null;
                if (form != null) {
                    // read form.passwordValidation
                    formPasswordValidation = form.getPasswordValidation();
                }
                updateRegistration(5, formPasswordValidation);
                if (formPasswordValidation != null) {
                    // read form.passwordValidation.get()
                    formPasswordValidationGet = formPasswordValidation.get();
                }
                if (formPasswordValidationGet != null) {
                    // read form.passwordValidation.get().error
                    formPasswordValidationError = formPasswordValidationGet.error;
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> formPassword = null;
                if (form != null) {
                    // read form.password
                    formPassword = form.getPassword();
                }
                updateRegistration(6, formPassword);
                if (formPassword != null) {
                    // read form.password.get()
                    formPasswordGet = formPassword.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                androidx.databinding.ObservableField<android.text.Spanned> formNewsletterDescription = null;
                if (form != null) {
                    // read form.newsletterDescription
                    formNewsletterDescription = form.getNewsletterDescription();
                }
                updateRegistration(7, formNewsletterDescription);
                if (formNewsletterDescription != null) {
                    // read form.newsletterDescription.get()
                    formNewsletterDescriptionGet = formNewsletterDescription.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> formRepeatedEmail = null;
                if (form != null) {
                    // read form.repeatedEmail
                    formRepeatedEmail = form.getRepeatedEmail();
                }
                updateRegistration(8, formRepeatedEmail);
                if (formRepeatedEmail != null) {
                    // read form.repeatedEmail.get()
                    formRepeatedEmailGet = formRepeatedEmail.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> formEmail = null;
                if (form != null) {
                    // read form.email
                    formEmail = form.getEmail();
                }
                updateRegistration(9, formEmail);
                if (formEmail != null) {
                    // read form.email.get()
                    formEmailGet = formEmail.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> formRepeatEmailValidation = null;
                pl.evdedex.publio.ui.viewmodel.model.FieldValidation formRepeatEmailValidationGet = null;
                if (form != null) {
                    // read form.repeatEmailValidation
                    formRepeatEmailValidation = form.getRepeatEmailValidation();
                }
                updateRegistration(10, formRepeatEmailValidation);
                if (formRepeatEmailValidation != null) {
                    // read form.repeatEmailValidation.get()
                    formRepeatEmailValidationGet = formRepeatEmailValidation.get();
                }
                if (formRepeatEmailValidationGet != null) {
                    // read form.repeatEmailValidation.get().error
                    formRepeatEmailValidationError = formRepeatEmailValidationGet.error;
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> formPolicyValidation = null;
                pl.evdedex.publio.ui.viewmodel.model.FieldValidation formPolicyValidationGet = null;
                if (form != null) {
                    // read form.policyValidation
                    formPolicyValidation = form.getPolicyValidation();
                }
                updateRegistration(11, formPolicyValidation);
                if (formPolicyValidation != null) {
                    // read form.policyValidation.get()
                    formPolicyValidationGet = formPolicyValidation.get();
                }
                if (formPolicyValidationGet != null) {
                    // read form.policyValidation.get().error
                    formPolicyValidationError = formPolicyValidationGet.error;
                }
            }
            // 0x7000 is 0x4000 | 0x2000 | 0x1000, the same three-part pattern as the other masks.
            if ((dirtyFlags & 0x7000L) != 0) {
                androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> formEmailValidation = null;
                pl.evdedex.publio.ui.viewmodel.model.FieldValidation formEmailValidationGet = null;
                if (form != null) {
                    // read form.emailValidation
                    formEmailValidation = form.getEmailValidation();
                }
                updateRegistration(12, formEmailValidation);
                if (formEmailValidation != null) {
                    // read form.emailValidation.get()
                    formEmailValidationGet = formEmailValidation.get();
                }
                if (formEmailValidationGet != null) {
                    // read form.emailValidation.get().error
                    formEmailValidationError = formEmailValidationGet.error;
                }
            }
        }
        // Write masks mirror the read masks one for one. A view is touched only when its value was
        // recomputed this pass; otherwise the local would still hold its default and would wrongly
        // clear the view.
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEmailField, formEmailGet);
        }
        // Text watchers and checked listeners are installed only on a full invalidate, such as the
        // one queued by the constructor. They read mForm when they fire, so a later setForm needs
        // no reinstall.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEmailField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginEmailFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPasswordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginRepeatEmailField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginRepeatEmailFieldandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAcceptNewsletter, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchAcceptNewsletterandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAcceptPolicy, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchAcceptPolicyandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPasswordField, formPasswordGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginRepeatEmailField, formRepeatedEmailGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, formPolicyValidationError);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // isLoading is passed straight to setVisibility, so the model has to hold a View
            // visibility constant. The same int also goes to setInvertedVisibility for
            // mboundView3.
            this.mboundView2.setVisibility(formIsLoadingGet);
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.mboundView3, formIsLoadingGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, formEmailValidationError);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, formRepeatEmailValidationError);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, formPasswordValidationError);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsLetterLabel, formNewsletterDescriptionGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.policyLabel, formPolicyLabelGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.policyTextView, formPolicyDescriptionGet);
        }
        // registerBtn gets the listener directly and the toolbar gets it through setNavigationUp;
        // a null listener removes the button's click handler.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.registerBtn.setOnClickListener(formFormOnRegisterClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
            pl.evdedex.publio.utils.BindingAdapters.setNavigationUp(this.toolbar, formFormOnNavigationUpClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
        }
        // If this changes the switch, the checked listener installed above writes the same value
        // back. ObservableBoolean.set ignores an unchanged value, so the round trip stops there.
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAcceptNewsletter, formAcceptNewsletterGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAcceptPolicy, formAcceptPolicyGet);
        }
    }
    /**
     * Fired by the text watcher after the email field changes; it copies the field's text into
     * form.email and does nothing when no form is bound. The set flags bit 0x200 through
     * onFieldChange, and the next pass writes the same text back, which
     * TextViewBindingAdapter.setText skips because the content is unchanged.
     */
    private androidx.databinding.InverseBindingListener loginEmailFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.email.get()
            //         is form.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginEmailField);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form
            pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel form = mForm;
            // form.email
            androidx.databinding.ObservableField<java.lang.String> formEmail = null;

            // The null check runs on the local copy, so a concurrent setForm cannot swap the form
            // between the check and the use.
            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formEmail = form.getEmail();

                if (formEmail != null) {
                    // read form.email.set(callbackArg_0)
                    formEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for the password field into form.password. Each edit rewrites the observable and
     * flags bit 0x40, and the field is skipped if no form or no password observable is bound.
     */
    private androidx.databinding.InverseBindingListener loginPasswordFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.password.get()
            //         is form.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPasswordField);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form
            pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel form = mForm;
            // form.password != null
            boolean formPasswordJavaLangObjectNull = false;
            // form.password
            androidx.databinding.ObservableField<java.lang.String> formPassword = null;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {




                formPassword = form.getPassword();

                formPasswordJavaLangObjectNull = (formPassword) != (null);
                if (formPasswordJavaLangObjectNull) {




                    formPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for the repeat-email field into form.repeatedEmail, flagging bit 0x100 on each
     * edit.
     */
    private androidx.databinding.InverseBindingListener loginRepeatEmailFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.repeatedEmail.get()
            //         is form.repeatedEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginRepeatEmailField);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form
            pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel form = mForm;
            // form.repeatedEmail != null
            boolean formRepeatedEmailJavaLangObjectNull = false;
            // form.repeatedEmail
            androidx.databinding.ObservableField<java.lang.String> formRepeatedEmail = null;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {




                formRepeatedEmail = form.getRepeatedEmail();

                formRepeatedEmailJavaLangObjectNull = (formRepeatedEmail) != (null);
                if (formRepeatedEmailJavaLangObjectNull) {




                    formRepeatedEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fired by the switch's checked listener; isChecked is read as the event fires, so it holds
     * the new state that is copied into form.acceptNewsletter.
     */
    private androidx.databinding.InverseBindingListener switchAcceptNewsletterandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.acceptNewsletter.get()
            //         is form.acceptNewsletter.set((boolean) callbackArg_0)
            boolean callbackArg_0 = switchAcceptNewsletter.isChecked();
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form
            pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel form = mForm;
            // form.acceptNewsletter != null
            boolean formAcceptNewsletterJavaLangObjectNull = false;
            // form.acceptNewsletter
            androidx.databinding.ObservableBoolean formAcceptNewsletter = null;

            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formAcceptNewsletter = form.getAcceptNewsletter();

                formAcceptNewsletterJavaLangObjectNull = (formAcceptNewsletter) != (null);
                if (formAcceptNewsletterJavaLangObjectNull) {


                    formAcceptNewsletter.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for the policy switch into form.acceptPolicy; the model's flag and the switch stay
     * equal once the resulting pass for bit 0x10 runs.
     */
    private androidx.databinding.InverseBindingListener switchAcceptPolicyandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.acceptPolicy.get()
            //         is form.acceptPolicy.set((boolean) callbackArg_0)
            boolean callbackArg_0 = switchAcceptPolicy.isChecked();
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form
            pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel form = mForm;
            // form.acceptPolicy != null
            boolean formAcceptPolicyJavaLangObjectNull = false;
            // form.acceptPolicy
            androidx.databinding.ObservableBoolean formAcceptPolicy = null;

            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formAcceptPolicy = form.getAcceptPolicy();

                formAcceptPolicyJavaLangObjectNull = (formAcceptPolicy) != (null);
                if (formAcceptPolicyJavaLangObjectNull) {


                    formAcceptPolicy.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Listeners for methods
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The form that clicks are forwarded to; executeBindings repoints it whenever the 0x2000
         * or 0x4000 bit is set.
         */
        private pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel value;
        /**
         * Returning null for a null form means executeBindings attaches no listener, rather than
         * one whose value is null.
         */
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // otherwise.
            this.value.onNavigationUpClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, used for the register button and forwarding to
     * onRegisterClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel value;
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel value) {
            this.value = value;
            // Like the other listener, a null form yields null, so registerBtn gets no click
            // handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegisterClick(arg0); 
        }
    }
}
