/*
 * Connects a password-change view model to a scroll layout that holds three password inputs, a
 * message text view and a button, in both directions. Typed text goes through three inverse
 * listeners into the view model's observable fields. Changes to those fields, and to the
 * validation message and its visibility, set bits in a shared dirty mask. setForm, field
 * notifications and invalidateAll only set bits and request a rebind. The views are written only
 * in executeBindings, which first copies and clears the mask under the instance lock.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.PasswordChangeViewModel;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterTextView;

public class FragmentPasswordChangeBindingImpl extends FragmentPasswordChangeBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to merge from sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The validator container has an id but no binding expression, so it is placed in slot 6
        // of the bindings array and the constructor can pass it to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.password_validator_container, 6);
    }

    /**
     * Created on the first bind that has a non-null form and reused after that; only the view
     * model it forwards to changes.
     */
    private OnClickListenerImpl mFormOnPasswordChangeClickAndroidViewViewOnClickListener;
    /**
     * Runs when the current-password input's text changes and copies the text into
     * form.currentPassword. With no form, or no field, the edit is dropped. Setting the field
     * fires its notification, which returns as local id 1 in onFieldChange and sets bit 0x2.
     */
    private InverseBindingListener currentPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.currentPassword.get()
            String currentPasswordValue = TextViewBindingAdapter.getTextString(currentPassword);
            PasswordChangeViewModel form = mForm;
            // form != null
            boolean formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {
                // form.currentPassword
                ObservableField<String> formCurrentPassword = form.getCurrentPassword();

                if (formCurrentPassword != null) {
                    formCurrentPassword.set(currentPasswordValue);
                }
            }
        }
    };
    /**
     * The same two-way path for the new-password input: the text goes into form.newPassword and
     * returns as local id 4, which sets bit 0x10.
     */
    private InverseBindingListener newPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.newPassword.get()
            String newPasswordValue = TextViewBindingAdapter.getTextString(newPassword);
            PasswordChangeViewModel form = mForm;
            // form != null
            boolean formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {
                // form.newPassword
                ObservableField<String> formNewPassword = form.getNewPassword();

                if (formNewPassword != null) {
                    formNewPassword.set(newPasswordValue);
                }
            }
        }
    };
    /**
     * The same path for the repeat input: the text goes into form.newPasswordRepeat and returns as
     * local id 3, which sets bit 0x8.
     */
    private InverseBindingListener newPasswordRepeatandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.newPasswordRepeat.get()
            String newPasswordRepeatValue = TextViewBindingAdapter.getTextString(newPasswordRepeat);
            PasswordChangeViewModel form = mForm;
            // form != null
            boolean formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {
                // form.newPasswordRepeat
                ObservableField<String> formNewPasswordRepeat = form.getNewPasswordRepeat();

                if (formNewPasswordRepeat != null) {
                    formNewPasswordRepeat.set(newPasswordRepeatValue);
                }
            }
        }
    };
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * This text view shows form.validationMessage, and its visibility follows
     * form.validationMessageVisibility.
     */
    @NonNull
    private final BetterTextView mboundView4;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentPasswordChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots mapBindings fills: indexes 0 to 6 hold the root, the three
        // inputs, the message view, the button and the validator container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPasswordChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is how many observables this binding can track, which matches local ids 0 to 4 in
        // onFieldChange. Each slot is cast to the view type the layout has at that index.
        super(bindingComponent, root, 5
            , (TextInputEditText) bindings[1]
            , (BetterButton) bindings[5]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[3]
            , (FragmentContainerView) bindings[6]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.currentPassword.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.newPassword.setTag(null);
        this.newPasswordRepeat.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show the form data and get their text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is enough: every mask tested in
                // executeBindings includes it. For example, 0x40 & 0x62 is non-zero, so
                // currentPassword is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own mask; zero means the last executeBindings pass left
            // nothing unapplied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 8, the form, is accepted; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        // 8: form
        if (8 == variableId) {
            setForm((PasswordChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForm(@Nullable PasswordChangeViewModel Form) {
        this.mForm = Form;
        synchronized(this) {
            // Every mask in executeBindings contains 0x20. So after a form swap, all five
            // observables are re-read and re-registered and the click listener is refreshed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local id used in updateRegistration to that observable's handler. A true result
        // tells the base class a rebind is needed; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFormValidationMessageVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeFormCurrentPassword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFormValidationMessage((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFormNewPasswordRepeat((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeFormNewPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormValidationMessageVisibility(ObservableInt FormValidationMessageVisibility, int fieldId) {
        // fieldId 0 means the whole value of the observable changed. Only then is bit 0x1 set and
        // true returned; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormCurrentPassword(ObservableField<String> FormCurrentPassword, int fieldId) {
        // Same rule as the visibility handler, for the current password (bit 0x2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormValidationMessage(ObservableField<String> FormValidationMessage, int fieldId) {
        // Same rule, for the validation message (bit 0x4).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormNewPasswordRepeat(ObservableField<String> FormNewPasswordRepeat, int fieldId) {
        // Same rule, for the repeat field (bit 0x8).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormNewPassword(ObservableField<String> FormNewPassword, int fieldId) {
        // Same rule, for the new password (bit 0x10).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that changes arriving while the views are
        // written set fresh bits and cause another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // form
        PasswordChangeViewModel form = mForm;
        // form.validationMessageVisibility
        ObservableInt formValidationMessageVisibility = null;
        // form.currentPassword
        ObservableField<String> formCurrentPassword = null;
        // form.validationMessageVisibility.get()
        int formValidationMessageVisibilityGet = 0;
        // form.validationMessage.get()
        String formValidationMessageGet = null;
        // form.validationMessage
        ObservableField<String> formValidationMessage = null;
        // form.newPasswordRepeat
        ObservableField<String> formNewPasswordRepeat = null;
        // form.currentPassword.get()
        String formCurrentPasswordGet = null;
        // form.newPassword.get()
        String formNewPasswordGet = null;
        // form.newPassword
        ObservableField<String> formNewPassword = null;
        // form.newPasswordRepeat.get()
        String formNewPasswordRepeatGet = null;

        // Stays null when no form is bound, so the button then gets no click listener.
        OnClickListenerImpl formOnPasswordChangeClickAndroidViewViewOnClickListener = null;

        // 0x7f covers all seven bits. If none is set, nothing is read, and every write block below
        // skips too, since it tests a subset of these bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Runs on bit 0x1, 0x20 or 0x40. With a null form the observable stays null and the
            // visibility stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (form != null) {
                        // read form.validationMessageVisibility
                        formValidationMessageVisibility = form.getValidationMessageVisibility();
                    }
                    // Registering again on each pass keeps id 0 tied to the current form's
                    // observable, so after a form swap the old observable no longer marks this
                    // binding dirty.
                    updateRegistration(0, formValidationMessageVisibility);


                    if (formValidationMessageVisibility != null) {
                        // read form.validationMessageVisibility.get()
                        formValidationMessageVisibilityGet = formValidationMessageVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (form != null) {
                        // read form.currentPassword
                        formCurrentPassword = form.getCurrentPassword();
                    }
                    updateRegistration(1, formCurrentPassword);


                    if (formCurrentPassword != null) {
                        // read form.currentPassword.get()
                        formCurrentPasswordGet = formCurrentPassword.get();
                    }
            }
            // The listener depends only on which form is bound, so only the form bit and the
            // invalidate-all bit refresh it. Field changes leave it alone.
            if (((dirtyFlags & 0x60L) != 0) && (form != null)) {

                    formOnPasswordChangeClickAndroidViewViewOnClickListener = (mFormOnPasswordChangeClickAndroidViewViewOnClickListener == null) ? (mFormOnPasswordChangeClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFormOnPasswordChangeClickAndroidViewViewOnClickListener;
                    formOnPasswordChangeClickAndroidViewViewOnClickListener = formOnPasswordChangeClickAndroidViewViewOnClickListener.setValue(form);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (form != null) {
                        // read form.validationMessage
                        formValidationMessage = form.getValidationMessage();
                    }
                    updateRegistration(2, formValidationMessage);


                    if (formValidationMessage != null) {
                        // read form.validationMessage.get()
                        formValidationMessageGet = formValidationMessage.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (form != null) {
                        // read form.newPasswordRepeat
                        formNewPasswordRepeat = form.getNewPasswordRepeat();
                    }
                    updateRegistration(3, formNewPasswordRepeat);


                    if (formNewPasswordRepeat != null) {
                        // read form.newPasswordRepeat.get()
                        formNewPasswordRepeatGet = formNewPasswordRepeat.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (form != null) {
                        // read form.newPassword
                        formNewPassword = form.getNewPassword();
                    }
                    updateRegistration(4, formNewPassword);


                    if (formNewPassword != null) {
                        // read form.newPassword.get()
                        formNewPasswordGet = formNewPassword.get();
                    }
            }
        }
        // Writes start only after all reads, and each write is guarded by the same mask as the
        // read of its value, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.currentPassword, formCurrentPasswordGet);
        }
        // The watchers are attached only on the invalidate-all bit. A later form swap needs no new
        // watchers, because each listener reads mForm at the time of the call.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.currentPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, currentPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordRepeat, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPasswordRepeatandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.loginButton.setOnClickListener(formOnPasswordChangeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The int is passed straight through, so form.validationMessageVisibility must hold a
            // View visibility constant.
            this.mboundView4.setVisibility(formValidationMessageVisibilityGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, formValidationMessageGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.newPassword, formNewPasswordGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordRepeat, formNewPasswordRepeatGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Forwards a button click to the view model's onPasswordChangeClick, passing the clicked
         * view.
         */
        private PasswordChangeViewModel value;
        public OnClickListenerImpl setValue(PasswordChangeViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller can clear the click listener in the
            // same assignment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPasswordChangeClick(arg0); 
        }
    }
}
// flag mapping
//  flag 0 (0x1L): form.validationMessageVisibility
//  flag 1 (0x2L): form.currentPassword
//  flag 2 (0x4L): form.validationMessage
//  flag 3 (0x8L): form.newPasswordRepeat
//  flag 4 (0x10L): form.newPassword
//  flag 5 (0x20L): form
//  flag 6 (0x40L): invalidate all
//  flag mapping end
