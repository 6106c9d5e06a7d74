/*
 * Two-way binds the promo code text field to the model's promoCode ObservableField. From model to
 * view, setModel or a change of promoCode sets a dirty bit, and executeBindings puts the current
 * string in the field. From view to model, a text watcher attached on the first pass runs
 * codeEditTextandroidTextAttrChanged, which copies the field's text into promoCode. The
 * recalculate button is only located, not bound.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.ui.viewmodel.AddPromocodeFragmentViewModel;

public class FragmentAddPromocodeBindingImpl extends FragmentAddPromocodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is found by id at slot 2 of the three-slot array; the root (slot 0) and the
        // input field (slot 1) come from binding tags that the constructor clears.
        sViewsWithIds.put(pl.evdedex.publio.R.id.recalcButton, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.promoCode.get()
            //         is model.promoCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // model.promoCode != null
            boolean modelPromoCodeJavaLangObjectNull = false;
            // androidx.databinding.ObservableField<java.lang.String> modelPromoCode
            androidx.databinding.ObservableField<java.lang.String> modelPromoCode = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            AddPromocodeFragmentViewModel model = mModel;



            // The typed text is stored only when both the model and its promoCode exist; otherwise
            // the edit is dropped.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPromoCode = model.getPromoCode();

                modelPromoCodeJavaLangObjectNull = (modelPromoCode) != (null);
                if (modelPromoCodeJavaLangObjectNull) {




                    // Setting promoCode notifies slot 0, which sets bit 0x1 and causes a rebind.
                    // setText then finds the text unchanged and leaves it alone, so the two
                    // directions do not loop.
                    modelPromoCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public FragmentAddPromocodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAddPromocodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (pl.evdedex.publio.utils.views.BetterButton) bindings[2]
            );
        this.codeEditText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is also the bit that attaches the text watcher, so a full rebind wires up
                // the view-to-model direction.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the model variable id; other ids return false, and a value of another type fails
        // the cast.
        if (12 == variableId) {
            setModel((AddPromocodeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable AddPromocodeFragmentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch promoCode from the new model and move the observer
            // to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelPromoCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPromoCode(androidx.databinding.ObservableField<java.lang.String> ModelPromoCode, int fieldId) {
        // fieldId 0 is the whole-value notice that ObservableField sends on set().
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a change during this pass gets its own
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPromoCodeGet = null;
        AddPromocodeFragmentViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelPromoCode = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Any of the three bits refreshes the text, since a new model, a changed field or a
            // full rebind can each mean a new string; a null model or field clears the text.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (model != null) {
                        // read model.promoCode
                        modelPromoCode = model.getPromoCode();
                    }
                    updateRegistration(0, modelPromoCode);


                    if (modelPromoCode != null) {
                        // read model.promoCode.get()
                        modelPromoCodeGet = modelPromoCode.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, modelPromoCodeGet);
        }
        // Only a full rebind attaches the watcher. Its inverse listener reads mModel on each call,
        // so a new model needs no new watcher.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.promoCode
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
