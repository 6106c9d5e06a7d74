/*
 * Binds the login layout's views to a LoginFragmentViewModel in both directions: the email and
 * password text, their validation error labels, three click handlers and the toolbar's up
 * navigation. Pending work is kept as bits in mDirtyFlags, set by setForm, invalidateAll or the
 * observer callbacks routed through onFieldChange. After requestRebind the library runs
 * executeBindings, which snapshots and clears the bits, re-reads only the affected parts of the
 * model and pushes them into the views. Text typed into the two edit fields flows back through
 * InverseBindingListener instances into the model's ObservableFields. The flags are guarded by
 * synchronized(this), while views are touched outside the lock.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.LoginFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.model.FieldValidation;
import pl.evdedex.publio.utils.BindingAdapters;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;

/**
 * Four model observables are tracked, with registration ids 0 password validation, 1 password, 2
 * email and 3 email validation. These ids match the onFieldChange cases and the flag bits 0x1,
 * 0x2, 0x4 and 0x8.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views listed here are located by id and stored in slots 9 and 10 of the eleven-slot array.
    // This class never writes to them; slots 0 to 8 hold the views it binds.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loginscrollview, 9);
    sViewsWithIds.put(R.id.fbLoginButton, 10);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final BetterTextView mboundView3;

  @NonNull
  private final BetterTextView mboundView5;

  /**
   * Each listener object is created on the first pass with a non-null form and then reused, with
   * setValue swapping in the current model, so rebinding allocates no new listeners.
   */
  @Nullable
  private OnClickListenerImpl mFormOnPasswordResetClickAndroidViewViewOnClickListener;

  @Nullable
  private OnClickListenerImpl1 mFormOnNavigationUpClickAndroidViewViewOnClickListener;

  @Nullable
  private OnClickListenerImpl2 mFormOnLoginClickAndroidViewViewOnClickListener;

  @Nullable
  private OnClickListenerImpl3 mFormOnRegisterClickAndroidViewViewOnClickListener;

  /**
   * Runs when the user edits the email field, once executeBindings has installed it as a text
   * watcher. It copies the text into form.email, which fires onChangeFormEmail, sets 0x4 and leads
   * to a rebind that writes the same text back. TextViewBindingAdapter.setText leaves the view
   * alone when the contents are unchanged. With no form or no email field, the edit is not stored.
   */
  private InverseBindingListener loginEmailFieldandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of mForm.email.get()
      String loginEmailFieldandroidTextAttr = TextViewBindingAdapter.getTextString(loginEmailField);
      // if mForm != null
      if (mForm != null) {
        ObservableField<String> email = mForm.getEmail();
        // Trigger `ObservableField<String>.set(String)`
        if (email != null) {
          email.set(loginEmailFieldandroidTextAttr);
        }
      }
    }
  };

  /**
   * Same round trip for the password field: typed text goes into form.password, bit 0x2 is set,
   * and the rebind writes it back to loginPasswordField.
   */
  private InverseBindingListener loginPasswordFieldandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of mForm.password.get()
      String loginPasswordFieldandroidTextAttr = TextViewBindingAdapter.getTextString(loginPasswordField);
      // if mForm != null
      if (mForm != null) {
        ObservableField<String> password = mForm.getPassword();
        // Trigger `ObservableField<String>.set(String)`
        if (password != null) {
          password.set(loginPasswordFieldandroidTextAttr);
        }
      }
    }
  };
  // bits 0-3: observed fields, bit 4: form, bit 5: initial binding
  private long mDirtyFlags = -1;

  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: indices 0 to 8 for the bound views and 9 to 10 for the id-only views from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 sizes the observer registrations used by updateRegistration with ids 0 to 3. Slot
    // order must match the base constructor's parameters; for example, slot 10 is fbLoginButton
    // and slot 1 is the toolbar.
    super(bindingComponent, root, 4
        , (BetterButton) bindings[10]
        , (BetterButton) bindings[6]
        , (TextInputEditText) bindings[2]
        , (TextInputEditText) bindings[4]
        , (ScrollView) bindings[9]
        , (BetterTextView) bindings[8]
        , (BetterTextView) bindings[7]
        , (BetterToolbar) bindings[1]
        );
    // Only views from the bound slots have their tags cleared. loginscrollview and fbLoginButton,
    // found by id, keep theirs.
    this.loginButton.setTag(null);
    this.loginEmailField.setTag(null);
    this.loginPasswordField.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (BetterTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (BetterTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.registerLink.setTag(null);
    this.resetPasswordLink.setTag(null);
    this.toolbar.setTag(null);
    // Ties the root view to this binding. invalidateAll must come after every view field is
    // assigned, because it schedules the first executeBindings.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than or-ing 0x20 is enough, since every mask in executeBindings includes
      // 0x20. For example, 0x20 & 0x31, 0x32, 0x34, 0x38 and 0x30 are all non-zero, so the next
      // pass refreshes every view and also installs the text watchers.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until executeBindings clears the flags, and again after any setForm
      // or observed field change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the same id setForm passes to notifyPropertyChanged, so the two must stay equal. Any
    // other id returns false, telling the caller this layout has no such variable.
    if (8 == variableId) {
      setForm((LoginFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setForm(@Nullable LoginFragmentViewModel Form) {
    this.mForm = Form;
    synchronized(this) {
      // Bit 0x10 hits every mask except 0x20. A new form therefore re-reads all four fields,
      // re-registers observers and swaps click listeners, but keeps the text watchers from the
      // first pass. Those watchers read mForm at edit time, so they follow the new form without
      // being reinstalled.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration id given to updateRegistration in executeBindings.
    // Returning true makes the library request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeFormPasswordValidation((ObservableField<FieldValidation>) object, fieldId);
      case 1 :
        return onChangeFormPassword((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeFormEmail((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeFormEmailValidation((ObservableField<FieldValidation>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFormPasswordValidation(ObservableField<FieldValidation> FormPasswordValidation, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the whole-object id an ObservableField reports from set(); any other id is
      // ignored and returns false. The four handlers differ only in the bit they set.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFormPassword(ObservableField<String> FormPassword, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFormEmail(ObservableField<String> FormEmail, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFormEmailValidation(ObservableField<FieldValidation> FormEmailValidation, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, then the work runs on the copy. A field change
    // arriving mid-pass sets bits for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickListenerImpl formOnPasswordResetClkandroidViewViewOnClickListener = null;
    java.lang.String formPasswordGet = null;
    OnClickListenerImpl1 formOnNavigationUpClkandroidViewViewOnClickListener = null;
    OnClickListenerImpl2 formOnLoginClkandroidViewViewOnClickListener = null;
    OnClickListenerImpl3 formOnRegisterClkandroidViewViewOnClickListener = null;
    pl.evdedex.publio.ui.viewmodel.model.FieldValidation formPasswordValidationGet = null;
    pl.evdedex.publio.ui.viewmodel.model.FieldValidation formEmailValidationGet = null;
    java.lang.String formPasswordValidationErrorGet = null;
    java.lang.String formEmailGet = null;
    // mForm is read once, so the whole pass works on one model.
    pl.evdedex.publio.ui.viewmodel.LoginFragmentViewModel form = mForm;
    java.lang.String formEmailValidationErrorGet = null;
    androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> formPasswordValidation = null;
    androidx.databinding.ObservableField<java.lang.String> formPassword = null;
    androidx.databinding.ObservableField<java.lang.String> formEmail = null;
    androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.model.FieldValidation> formEmailValidation = null;

    // 0x3f covers all six bits, so this check skips reads only when nothing is dirty; each inner
    // mask is the field's own bit plus 0x10 and 0x20. Example: an email edit sets only 0x4, so
    // just the 0x34 block runs, the email text is rewritten, and the validation labels keep their
    // text.
    if ((dirtyFlags & 0x3fL) != 0) {

      if ((dirtyFlags & 0x31L) != 0) {

        if (form != null) {
          // read form.passwordValidation
          formPasswordValidation = form.getPasswordValidation();
        }
        // Called even when the observable is null, so a form swap or a null form drops the
        // observer on the old field. If form is null, every read below stays null and the views
        // receive null text.
        updateRegistration(0, formPasswordValidation);


        if (formPasswordValidation != null) {
          // read form.passwordValidation.get()
          formPasswordValidationGet = formPasswordValidation.get();
        }


        // A missing validation object and a validation with no error both give null, which empties
        // mboundView5 in the 0x31 block below.
        if (formPasswordValidationGet != null) {
          // read form.passwordValidation.get().error
          formPasswordValidationErrorGet = formPasswordValidationGet.error;
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {

        if (form != null) {
          // read form.password
          formPassword = form.getPassword();
        }
        updateRegistration(1, formPassword);


        if (formPassword != null) {
          // read form.password.get()
          formPasswordGet = formPassword.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {

        if (form != null) {
          // read form.email
          formEmail = form.getEmail();
        }
        updateRegistration(2, formEmail);


        if (formEmail != null) {
          // read form.email.get()
          formEmailGet = formEmail.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {

        if (form != null) {
          // read form.emailValidation
          formEmailValidation = form.getEmailValidation();
        }
        updateRegistration(3, formEmailValidation);


        if (formEmailValidation != null) {
          // read form.emailValidation.get()
          formEmailValidationGet = formEmailValidation.get();
        }


        if (formEmailValidationGet != null) {
          // read form.emailValidation.get().error
          formEmailValidationErrorGet = formEmailValidationGet.error;
        }
      }
      // Click listeners depend only on the form, so changes to the four fields alone never touch
      // them.
      if ((dirtyFlags & 0x30L) != 0) {



          // With a null form, the listener variables stay null and the views below get null
          // listeners, removing earlier handlers. Because the cached listener is shared, setValue
          // also redirects a listener already attached to the new form.
          if (form != null) {
            // read (form::onPasswordResetClick)::androidViewViewOnClickListener
            formOnPasswordResetClkandroidViewViewOnClickListener = (((mFormOnPasswordResetClickAndroidViewViewOnClickListener == null) ? (mFormOnPasswordResetClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFormOnPasswordResetClickAndroidViewViewOnClickListener).setValue(form));
          }

          if (form != null) {
            // read (form::onNavigationUpClick)::androidViewViewOnClickListener
            formOnNavigationUpClkandroidViewViewOnClickListener = (((mFormOnNavigationUpClickAndroidViewViewOnClickListener == null) ? (mFormOnNavigationUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFormOnNavigationUpClickAndroidViewViewOnClickListener).setValue(form));
          }

          if (form != null) {
            // read (form::onLoginClick)::androidViewViewOnClickListener
            formOnLoginClkandroidViewViewOnClickListener = (((mFormOnLoginClickAndroidViewViewOnClickListener == null) ? (mFormOnLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFormOnLoginClickAndroidViewViewOnClickListener).setValue(form));
          }

          if (form != null) {
            // read (form::onRegisterClick)::androidViewViewOnClickListener
            formOnRegisterClkandroidViewViewOnClickListener = (((mFormOnRegisterClickAndroidViewViewOnClickListener == null) ? (mFormOnRegisterClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFormOnRegisterClickAndroidViewViewOnClickListener).setValue(form));
          }
      }
    }
    // Up navigation follows the same rule, applied through BindingAdapters.setNavigationUp.
    if ((dirtyFlags & 0x30L) != 0) {

      this.loginButton.setOnClickListener(formOnLoginClkandroidViewViewOnClickListener);
      this.registerLink.setOnClickListener(formOnRegisterClkandroidViewViewOnClickListener);
      this.resetPasswordLink.setOnClickListener(formOnPasswordResetClkandroidViewViewOnClickListener);
      BindingAdapters.setNavigationUp(this.toolbar, formOnNavigationUpClkandroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEmailField, formEmailGet);
    }
    // Watchers are installed only when 0x20 is set, that is on the first pass or after
    // invalidateAll.
    if ((dirtyFlags & 0x20L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEmailField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginEmailFieldandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPasswordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordFieldandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPasswordField, formPasswordGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // mboundView3 shows the email validation error; mboundView5 below shows the password one.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, formEmailValidationErrorGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, formPasswordValidationErrorGet);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private LoginFragmentViewModel value;
    public OnClickListenerImpl setValue(LoginFragmentViewModel value) {
      this.value = value;
      // Returning null for a null model lets the result go straight to setOnClickListener; value
      // is stored either way.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null whenever this listener is attached, since executeBindings calls setValue
      // only with a non-null form.
      value.onPasswordResetClick(arg0); 
    }
  }
  /**
   * OnClickListenerImpl1 to 3 repeat the same pattern, forwarding to onNavigationUpClick,
   * onLoginClick and onRegisterClick.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private LoginFragmentViewModel value;
    public OnClickListenerImpl1 setValue(LoginFragmentViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.onNavigationUpClick(arg0); 
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private LoginFragmentViewModel value;
    public OnClickListenerImpl2 setValue(LoginFragmentViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.onLoginClick(arg0); 
    }
  }
  public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
    private LoginFragmentViewModel value;
    public OnClickListenerImpl3 setValue(LoginFragmentViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.onRegisterClick(arg0); 
    }
  }
}
