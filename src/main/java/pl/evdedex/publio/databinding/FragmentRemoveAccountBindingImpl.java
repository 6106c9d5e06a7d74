/*
 * Connects a RemoveAccountViewModel (mForm) to the remove-account screen. It binds the password
 * field both ways, shows the information text, applies one visibility value to several views, and
 * attaches two click handlers. Changes arrive through setForm or through onFieldChange callbacks
 * from the three observables registered in slots 0–2. Each change sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. Text typed into the password field flows back through
 * currentPasswordTextAttrChanged into the view model's userPassword field.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRemoveAccountBindingImpl extends FragmentRemoveAccountBinding  {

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
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView1;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    // listeners
    private pl.evdedex.publio.databinding.FragmentRemoveAccountBindingImpl.OnClickListenerImpl1 deleteAccountListener;
    private pl.evdedex.publio.databinding.FragmentRemoveAccountBindingImpl.OnClickListenerImpl wantRemoveAccountListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener currentPasswordTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.getUserPassword()
            //         is form.getUserPassword().set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currentPassword);
            // form.getUserPassword()
            androidx.databinding.ObservableField<java.lang.String> formUserPassword = null;
            // form != null
            boolean formJavaLangObjectNull = false;
            // Reads the field's current text and stores it in form.getUserPassword(). If the form
            // or its field is null, the text is dropped. Once executeBindings has registered that
            // field in slot 0, the set call comes back through onChangeFormUserPassword as bit 0x1
            // and a rebind.
            pl.evdedex.publio.ui.viewmodel.RemoveAccountViewModel form = mForm;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formUserPassword = form.getUserPassword();

                if ((formUserPassword) != null) {
                    formUserPassword.set((java.lang.String) text);
                }
            }
        }
    };

    public FragmentRemoveAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array with the layout's views, indexed 0–6. sIncludes and
        // sViewsWithIds are null, so no included layouts or id-only views are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRemoveAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used by updateRegistration (ids 0, 1 and 2).
        // Slots 5, 6 and 2 become the base class's currentPassword, deleteButton and
        // wantRemoveButton fields.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (pl.evdedex.publio.utils.views.BetterButton) bindings[6]
            , (pl.evdedex.publio.utils.views.BetterButton) bindings[2]
            );
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.currentPassword.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.wantRemoveButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind pushes every value and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings (0x19, 0x1a, 0x1c, 0x18) and
                // is tested alone only for the text watcher. A full invalidation therefore reruns
                // every binding.
                mDirtyFlags = 0x10L;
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
        // 8 is the same id that setForm passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false.
        if (8 == variableId) {
            setForm((pl.evdedex.publio.ui.viewmodel.RemoveAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForm(@Nullable pl.evdedex.publio.ui.viewmodel.RemoveAccountViewModel Form) {
            // Bit 0x8 marks every binding that reads form: the click listeners (0x18), password
            // (0x19), information (0x1a) and visibility (0x1c).
            mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. Slot 0
        // is the password, 1 the information and 2 the visibility; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFormUserPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFormInformation((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 2 :
                return onChangeFormDeleteAccountVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormUserPassword(androidx.databinding.ObservableField<java.lang.String> FormUserPassword, int fieldId) {
        // Only fieldId 0, the id the observable reports when its whole value changes, marks the
        // password dirty. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormInformation(androidx.databinding.ObservableField<android.text.Spanned> FormInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormDeleteAccountVisibility(androidx.databinding.ObservableInt FormDeleteAccountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that lands after this
            // point sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formUserPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> formUserPassword = null;
        int deleteAccountVisibilityGet = 0;
        pl.evdedex.publio.ui.viewmodel.RemoveAccountViewModel form = mForm;
        pl.evdedex.publio.databinding.FragmentRemoveAccountBindingImpl.OnClickListenerImpl1 formDeleteAccountClick = null;
        androidx.databinding.ObservableField<android.text.Spanned> formInformation = null;
        pl.evdedex.publio.databinding.FragmentRemoveAccountBindingImpl.OnClickListenerImpl formWantRemoveAccountClick = null;
        androidx.databinding.ObservableInt formDeleteAccountVisibility = null;
        android.text.Spanned formInformationGet = null;

        // 0x1f is the union of all five bits; with none set, nothing below runs.
        if (((dirtyFlags & 0x1fL) != 0)) {


            // The two listener objects are created once and reused; setValue points them at the
            // current form. When form is null, both stay null and the buttons' click handlers are
            // cleared.
            if (((dirtyFlags & 0x18L) != 0) && form != null) {
                    // read form::onWantRemoveAccountClick
                    formWantRemoveAccountClick = ((wantRemoveAccountListener == null) ? (wantRemoveAccountListener = new pl.evdedex.publio.databinding.FragmentRemoveAccountBindingImpl.OnClickListenerImpl()) : wantRemoveAccountListener).setValue(form);
                    // read form::onDeleteAccountClick
                    formDeleteAccountClick = ((deleteAccountListener == null) ? (deleteAccountListener = new pl.evdedex.publio.databinding.FragmentRemoveAccountBindingImpl.OnClickListenerImpl1()) : deleteAccountListener).setValue(form);
            }
            if (((dirtyFlags & 0x19L) != 0)) {


                    if (form != null) {
                        // read form.getUserPassword()
                        formUserPassword = form.getUserPassword();
                    }
                    // Registering slot 0 replaces whatever field was watched before, so a replaced
                    // form's old password field no longer triggers rebinds. Passing null stops
                    // watching.
                    updateRegistration(0, formUserPassword);


                    if (formUserPassword != null) {
                        // read form.getUserPassword().get()
                        formUserPasswordGet = formUserPassword.get();
                    }
            }
            if (((dirtyFlags & 0x1aL) != 0)) {


                    if (form != null) {
                        // read form.getInformation()
                        formInformation = form.getInformation();
                    }
                    updateRegistration(1, formInformation);


                    if (formInformation != null) {
                        // read form.getInformation().get()
                        formInformationGet = formInformation.get();
                    }
            }
            if (((dirtyFlags & 0x1cL) != 0)) {


                    if (form != null) {
                        // read form.getDeleteAccountVisibility()
                        formDeleteAccountVisibility = form.getDeleteAccountVisibility();
                    }
                    // If form or its visibility field is null, deleteAccountVisibilityGet stays 0,
                    // which is View.VISIBLE.
                    updateRegistration(2, formDeleteAccountVisibility);


                    if (formDeleteAccountVisibility != null) {
                        // read form.getDeleteAccountVisibility().get()
                        deleteAccountVisibilityGet = formDeleteAccountVisibility.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPassword, formUserPasswordGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher instance never changes, so it is attached only on a full invalidation
            // (bit 0x10) rather than on every password change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currentPasswordTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.deleteButton.setOnClickListener(formDeleteAccountClick);
            this.wantRemoveButton.setOnClickListener(formWantRemoveAccountClick);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // One visibility value drives the delete button, the mboundView3 text and the password
            // layout. The want-remove button receives the same value through
            // BindingAdapters.setInvertedVisibility.
            this.deleteButton.setVisibility(deleteAccountVisibilityGet);
            this.mboundView3.setVisibility(deleteAccountVisibilityGet);
            this.mboundView4.setVisibility(deleteAccountVisibilityGet);
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.wantRemoveButton, deleteAccountVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, formInformationGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.RemoveAccountViewModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.RemoveAccountViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller install no listener rather
            // than one bound to null.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onWantRemoveAccountClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.RemoveAccountViewModel value;
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.RemoveAccountViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDeleteAccountClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
