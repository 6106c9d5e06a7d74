/*
 * Binds a contact form layout to a ContactFormFragmentViewModel in both directions. The model's
 * observables set the texts of the email and message edit texts, the texts and visibilities of two
 * validation labels, the email layout's visibility and the send button's click handler. Typing in
 * the two edit texts is copied back into the model's email and message fields. Setting the form,
 * or a change in any registered observable, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags under the instance lock and re-reads only the
 * observables whose bits are set. It updates only the matching views, and it installs the text
 * watchers only on a full invalidation, which the constructor triggers.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import pl.evdedex.publio.ui.viewmodel.ContactFormFragmentViewModel;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterTextView;

/**
 * The bindings array holds seven views in this order: root scroll view at 0, email layout at 1,
 * email edit text at 2, email label at 3, message edit text at 4, message label at 5 and send
 * button at 6.
 */
public class FragmentContactFormBindingImpl extends FragmentContactFormBinding  {

    /**
     * Both tables are null, so there are no included layouts and mapBindings finds all seven views
     * without an id lookup table.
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
    private final ScrollView mboundView0;
    @NonNull
    private final TextInputLayout mboundView1;
    @NonNull
    private final BetterTextView mboundView3;
    @NonNull
    private final BetterTextView mboundView5;
    @NonNull
    private final BetterButton mboundView6;
    // listeners
    private OnClickListenerImpl mFormOnSendClickAndroidViewViewOnClickListener;
    /**
     * Runs when contactEmail's text changes, once executeBindings has attached it as a text
     * watcher. It reads mForm once into a local so the form cannot change partway through the
     * call. If the form or its email field is null, the typed text is not stored anywhere.
     */
    private InverseBindingListener contactEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.email.get()
            //         is form.email.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contactEmail);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form
            pl.evdedex.publio.ui.viewmodel.ContactFormFragmentViewModel form = mForm;
            // form.email
            androidx.databinding.ObservableField<java.lang.String> formEmail = null;
            // form != null
            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                // form.email != null
                boolean formEmailJavaLangObjectNull = false;

                formEmail = form.getEmail();

                formEmailJavaLangObjectNull = (formEmail) != (null);
                if (formEmailJavaLangObjectNull) {




                    // If the value changes, this notifies the field's observers, which include
                    // registration slot 3 of this binding when registered; that marks 0x8 and a
                    // later pass writes the same text back into contactEmail.
                    formEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the email listener for contactMessage; it writes into form.message and, through
     * slot 5, marks bit 0x20 when that field is registered.
     */
    private InverseBindingListener contactMessageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.message.get()
            //         is form.message.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contactMessage);
            // localize variables for thread safety
            // form != null
            boolean formJavaLangObjectNull = false;
            // form
            pl.evdedex.publio.ui.viewmodel.ContactFormFragmentViewModel form = mForm;
            // form.message
            androidx.databinding.ObservableField<java.lang.String> formMessage = null;
            // form != null
            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                // form.message != null
                boolean formMessageJavaLangObjectNull = false;

                formMessage = form.getMessage();

                formMessageJavaLangObjectNull = (formMessage) != (null);
                if (formMessageJavaLangObjectNull) {




                    formMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // bits 0x1-0x40: observed fields by local field id, 0x80: form, 0x100: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and collects 7 views into an array indexed as listed
     * above; the private constructor casts each entry to its view type.
     */
    public FragmentContactFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentContactFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots; ids 0 to 6 are passed to updateRegistration and
        // come back as localFieldId in onFieldChange. Entries 2 and 4 become the superclass fields
        // contactEmail and contactMessage.
        super(bindingComponent, root, 7
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        this.contactEmail.setTag(null);
        this.contactMessage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (pl.evdedex.publio.utils.views.BetterButton) bindings[6];
        this.mboundView6.setTag(null);
        // invalidateAll sets 0x100, so the first executeBindings runs every step, including
        // attaching the two text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x100 is part of every mask tested in executeBindings
        // and so already forces every read and every view update.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value of -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id leaves the binding untouched and returns
        // false, telling the caller this layout has no such variable.
        if (8 == variableId) {
            setForm((pl.evdedex.publio.ui.viewmodel.ContactFormFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every mask (for example 0x181 and 0x1a0), so a new form makes the next pass
     * re-register every observable against it and refresh every view. A null form unregisters them
     * all and resets the views to their defaults: 0, null, or no listener.
     */
    public void setForm(@Nullable pl.evdedex.publio.ui.viewmodel.ContactFormFragmentViewModel Form) {
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that variable 8 changed, then schedules the pass that
        // applies the new form.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each handler sets bit 1 <<
        // slot. For example, slot 3 (email) sets 0x8 and slot 6 (email validation message) sets
        // 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeFormShowEmail((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeFormMessageValidationMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFormMessageValidationMessageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeFormEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFormEmailValidationMessageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeFormMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeFormEmailValidationMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableInt and ObservableField report. Other ids
     * return false and leave the flags alone, while true lets the base class schedule a rebind.
     */
    private boolean onChangeFormShowEmail(androidx.databinding.ObservableInt form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormMessageValidationMessage(androidx.databinding.ObservableField<java.lang.String> form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormMessageValidationMessageVisibility(androidx.databinding.ObservableInt form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormEmail(androidx.databinding.ObservableField<java.lang.String> form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormEmailValidationMessageVisibility(androidx.databinding.ObservableInt form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormMessage(androidx.databinding.ObservableField<java.lang.String> form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormEmailValidationMessage(androidx.databinding.ObservableField<java.lang.String> form, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // form.showEmail.get()
        int formShowEmailGet = 0;
        // form.messageValidationMessage.get()
        String formMessageValidationMessageGet = null;
        // form.messageValidationMessageVisibility.get()
        int formMessageValidationMessageVisibilityGet = 0;
        // form::onSendClick
        View.OnClickListener formOnSendClick = null;
        // form.email.get()
        String formEmailGet = null;
        // form.emailValidationMessageVisibility.get()
        int formEmailValidationMessageVisibilityGet = 0;
        // form.message.get()
        String formMessageGet = null;
        // form.emailValidationMessage.get()
        String formEmailValidationMessageGet = null;
        // form
        ContactFormFragmentViewModel form = mForm;

        // 0x1ff covers all nine bits; when none is set nothing is read, and every value keeps its
        // default of 0, null, or no listener.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block tests its own field bit plus 0x80 (form) and 0x100 (all). For example,
            // 0x181 = 0x100 | 0x80 | 0x1, so showEmail is re-read when it changes, when the form
            // is replaced, or on full invalidation, but not when only the email text changes
            // (0x8).
            if ((dirtyFlags & 0x181L) != 0) {
                    ObservableInt formShowEmail = null;
                    if (form != null) {
                        // read form.showEmail
                        formShowEmail = form.getShowEmail();
                    }
                    // Moves slot 0's listener onto the current observable, or drops it when the
                    // value is null, so later changes arrive as onFieldChange(0, ...).
                    updateRegistration(0, formShowEmail);


                    // With a null form or field, formShowEmailGet stays 0, which setVisibility
                    // treats as View.VISIBLE.
                    if (formShowEmail != null) {
                        // read form.showEmail.get()
                        formShowEmailGet = formShowEmail.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    ObservableField<String> formMessageValidationMessage = null;
                    if (form != null) {
                        // read form.messageValidationMessage
                        formMessageValidationMessage = form.getMessageValidationMessage();
                    }
                    updateRegistration(1, formMessageValidationMessage);


                    if (formMessageValidationMessage != null) {
                        // read form.messageValidationMessage.get()
                        formMessageValidationMessageGet = formMessageValidationMessage.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    ObservableInt formMessageValidationMessageVisibility = null;
                    if (form != null) {
                        // read form.messageValidationMessageVisibility
                        formMessageValidationMessageVisibility = form.getMessageValidationMessageVisibility();
                    }
                    updateRegistration(2, formMessageValidationMessageVisibility);


                    if (formMessageValidationMessageVisibility != null) {
                        // read form.messageValidationMessageVisibility.get()
                        formMessageValidationMessageVisibilityGet = formMessageValidationMessageVisibility.get();
                    }
            }
            // The listener is only prepared when a form exists; with a null form formOnSendClick
            // stays null and the button is left without a click handler. setValue re-points the
            // one cached listener at the current form instead of creating a new one each pass.
            if ((dirtyFlags & 0x180L) != 0 && form != null) {
                    // reuse the cached listener, bound to the current form
                    if (mFormOnSendClickAndroidViewViewOnClickListener == null) {
                        mFormOnSendClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    formOnSendClick = mFormOnSendClickAndroidViewViewOnClickListener.setValue(form);
            }
            // Bit 0x8 is the email text; re-reading also re-registers slot 3, which the inverse
            // listener's writes reach.
            if ((dirtyFlags & 0x188L) != 0) {
                    ObservableField<String> formEmail = null;
                    if (form != null) {
                        // read form.email
                        formEmail = form.getEmail();
                    }
                    updateRegistration(3, formEmail);


                    if (formEmail != null) {
                        // read form.email.get()
                        formEmailGet = formEmail.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    ObservableInt formEmailValidationMessageVisibility = null;
                    if (form != null) {
                        // read form.emailValidationMessageVisibility
                        formEmailValidationMessageVisibility = form.getEmailValidationMessageVisibility();
                    }
                    updateRegistration(4, formEmailValidationMessageVisibility);


                    if (formEmailValidationMessageVisibility != null) {
                        // read form.emailValidationMessageVisibility.get()
                        formEmailValidationMessageVisibilityGet = formEmailValidationMessageVisibility.get();
                    }
            }
            // Bit 0x20 is the message text in slot 5, mirroring the email block.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    ObservableField<String> formMessage = null;
                    if (form != null) {
                        // read form.message
                        formMessage = form.getMessage();
                    }
                    updateRegistration(5, formMessage);


                    if (formMessage != null) {
                        // read form.message.get()
                        formMessageGet = formMessage.get();
                    }
            }
            // 0x1c0 = 0x100 | 0x80 | 0x40, the email validation message in slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    ObservableField<String> formEmailValidationMessage = null;
                    if (form != null) {
                        // read form.emailValidationMessage
                        formEmailValidationMessage = form.getEmailValidationMessage();
                    }
                    updateRegistration(6, formEmailValidationMessage);


                    if (formEmailValidationMessage != null) {
                        // read form.emailValidationMessage.get()
                        formEmailValidationMessageGet = formEmailValidationMessage.get();
                    }
            }
        }
        // View updates use the same masks as the reads, so a view is touched only when its value
        // was just re-read. For example, a message change sets 0x20, and only the 0x1a0 checks
        // pass.
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactEmail, formEmailGet);
        }
        // The watchers are attached only on full invalidation and stay on the edit texts
        // afterwards. Because the inverse listeners read mForm at call time, edits keep going to
        // whichever form is current.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactMessageandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactMessage, formMessageGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The ints are passed straight to setVisibility, so these observables are read as View
            // visibility constants.
            this.mboundView1.setVisibility(formShowEmailGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // mboundView3 is the email validation label; its visibility (0x10) and its text (0x40)
            // have separate bits, so either can change without the other.
            this.mboundView3.setVisibility(formEmailValidationMessageVisibilityGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, formEmailValidationMessageGet);
        }
        // mboundView5 is the message validation label, with visibility on 0x4 and text on 0x2.
        if ((dirtyFlags & 0x184L) != 0) {
            this.mboundView5.setVisibility(formMessageValidationMessageVisibilityGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, formMessageValidationMessageGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView6.setOnClickListener(formOnSendClick);
        }
    }
    /**
     * Forwards a click to onSendClick of the model it holds. Being a static nested class, it keeps
     * a reference only to that model and not to the binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.ContactFormFragmentViewModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.ContactFormFragmentViewModel value) {
            this.value = value;
            // Returns itself for a non-null model so the result can go straight to
            // setOnClickListener; a null model yields null.
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the model stored by the most recent setValue call.
            this.value.onSendClick(arg0); 
        }
    }
}
