/*
 * Binds a password-reset view model to a layout of toolbar, email input, error text and button, in
 * both directions. Email typed by the user goes through an inverse listener into form.email.
 * Changes to form.email and form.emailValidation set bits in a shared dirty mask. setForm and
 * invalidateAll also only set bits and request a rebind. executeBindings reads the form's values
 * first, then writes the email text, the validation error and two click listeners, one for the
 * button and one for the toolbar's up navigation.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import pl.evdedex.publio.ui.viewmodel.PasswordResetFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.model.FieldValidation;
import pl.evdedex.publio.utils.BindingAdapters;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;

public class FragmentPasswordResetBindingImpl extends FragmentPasswordResetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed: all five bound views, from the root to the button, are found through
     * their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * One cached listener per click target. The button goes to onResetPasswordButtonClick, and the
     * toolbar's up action goes to onNavigationUpClick.
     */
    private OnClickListenerImpl mFormOnResetPasswordButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFormOnNavigationUpClickAndroidViewViewOnClickListener;
    /**
     * Copies the email text into form.email. The field's notification returns as local id 0 and
     * sets bit 0x1, which causes the text to be set again on the next pass.
     */
    private InverseBindingListener emailFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.email.get()
            String emailFieldValue = TextViewBindingAdapter.getTextString(emailField);
            PasswordResetFragmentViewModel form = mForm;
            // form != null
            boolean formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {
                // form.email
                ObservableField<String> formEmail = form.getEmail();

                if (formEmail != null) {
                    formEmail.set(emailFieldValue);
                }
            }
        }
    };
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final BetterTextView mboundView3;
    /**
     * The reset button, whose click listener is taken from the form.
     */
    @NonNull
    private final BetterButton mboundView4;
    private long mDirtyFlags = -1L;

    public FragmentPasswordResetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indexes 0 to 4: root, toolbar, email input, error text and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPasswordResetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables tracked: email (id 0) and emailValidation (id 1). The
        // toolbar sits in slot 1 and the email input in slot 2.
        super(bindingComponent, root, 2
            , (TextInputEditText) bindings[2]
            , (BetterToolbar) bindings[1]
            );
        this.emailField.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BetterButton) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask tested in executeBindings. For example, 0x8 & 0xd is
                // non-zero, so this single bit refreshes everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: form
        if (8 == variableId) {
            setForm((PasswordResetFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForm(@Nullable PasswordResetFragmentViewModel Form) {
        this.mForm = Form;
        synchronized(this) {
            // 0x4 is in masks 0xc, 0xd and 0xe, so a form swap re-reads both observables and
            // rebuilds both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the email field and id 1 is the validation field; any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeFormEmail((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFormEmailValidation((ObservableField<FieldValidation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormEmail(ObservableField<String> FormEmail, int fieldId) {
        // fieldId 0 means the whole value changed; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormEmailValidation(ObservableField<FieldValidation> FormEmailValidation, int fieldId) {
        // Same rule, for the validation value (bit 0x2).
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
        // Copying and clearing the mask under the lock keeps bits set during the writes for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // form.email.get()
        String formEmailGet = null;
        // form
        PasswordResetFragmentViewModel form = mForm;
        // form.emailValidation.get()
        FieldValidation formEmailValidationGet = null;
        // form.emailValidation
        ObservableField<FieldValidation> formEmailValidation = null;
        // form.emailValidation.get().error
        String formEmailValidationGetError = null;
        // form.email
        ObservableField<String> formEmail = null;

        OnClickListenerImpl formOnResetPasswordButtonClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 formOnNavigationUpClickAndroidViewViewOnClickListener = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // Both listeners depend only on which form is bound, so only the form bit and the
            // invalidate-all bit refresh them.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read form.resetPasswordButtonClick(__)
                    if (form != null) {

                        formOnResetPasswordButtonClickAndroidViewViewOnClickListener = (mFormOnResetPasswordButtonClickAndroidViewViewOnClickListener == null) ? (mFormOnResetPasswordButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFormOnResetPasswordButtonClickAndroidViewViewOnClickListener;
                        formOnResetPasswordButtonClickAndroidViewViewOnClickListener = formOnResetPasswordButtonClickAndroidViewViewOnClickListener.setValue(form);
                    }
                    // read form.navigationUpClick(__)
                    if (form != null) {

                        formOnNavigationUpClickAndroidViewViewOnClickListener = (mFormOnNavigationUpClickAndroidViewViewOnClickListener == null) ? (mFormOnNavigationUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFormOnNavigationUpClickAndroidViewViewOnClickListener;
                        formOnNavigationUpClickAndroidViewViewOnClickListener = formOnNavigationUpClickAndroidViewViewOnClickListener.setValue(form);
                    }
            }
            // 0xd combines the email bit, the form bit and the invalidate-all bit.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (form != null) {
                        // read form.email
                        formEmail = form.getEmail();
                    }
                    updateRegistration(0, formEmail);


                    if (formEmail != null) {
                        // read form.email.get()
                        formEmailGet = formEmail.get();
                    }
            }
            // 0xe combines the validation bit, the form bit and the invalidate-all bit.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (form != null) {
                        // read form.emailValidation
                        formEmailValidation = form.getEmailValidation();
                    }
                    // Registering again keeps id 1 tied to the current form's observable after a
                    // swap.
                    updateRegistration(1, formEmailValidation);
                    // read form.emailValidation.get()
                    formEmailValidationGet = (formEmailValidation != null) ? formEmailValidation.get() : null;


                    // With no observable, or no value in it, the error stays null and the error
                    // view is cleared.
                    if (formEmailValidationGet != null) {
                        // read form.emailValidation.get().error
                        formEmailValidationGetError = formEmailValidationGet.error;
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.emailField, formEmailGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on the invalidate-all bit; the listener reads mForm at the time of the
            // call, so it follows later form swaps.
            TextViewBindingAdapter.setTextWatcher(this.emailField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, formEmailValidationGetError);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView4.setOnClickListener(formOnResetPasswordButtonClickAndroidViewViewOnClickListener);
            // With no form, both listeners are null: the button loses its click handler, and
            // setNavigationUp receives null.
            BindingAdapters.setNavigationUp(this.toolbar, formOnNavigationUpClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Forwards a click to the view model's onResetPasswordButtonClick.
         */
        private PasswordResetFragmentViewModel value;
        public OnClickListenerImpl setValue(PasswordResetFragmentViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller clears the listener in the same
            // assignment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onResetPasswordButtonClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * Forwards a click to the view model's onNavigationUpClick.
         */
        private PasswordResetFragmentViewModel value;
        public OnClickListenerImpl1 setValue(PasswordResetFragmentViewModel value) {
            this.value = value;
            // Same null rule as the first listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onNavigationUpClick(arg0); 
        }
    }
}
// flag mapping
//  flag 0 (0x1L): form.email
//  flag 1 (0x2L): form.emailValidation
//  flag 2 (0x4L): form
//  flag 3 (0x8L): invalidate all
//  flag mapping end
