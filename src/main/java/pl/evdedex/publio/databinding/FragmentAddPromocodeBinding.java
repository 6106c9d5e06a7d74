/*
 * Declares the promo code screen's binding. It exposes the code input field and the recalculate
 * button from the fragment_add_promocode layout and holds the AddPromocodeFragmentViewModel they
 * are bound to. Its factory methods inflate that layout or bind a view already inflated from it.
 * Subclasses implement setModel, which stores the model.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.ui.viewmodel.AddPromocodeFragmentViewModel;

public abstract class FragmentAddPromocodeBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText codeEditText;
    @NonNull
    public final pl.evdedex.publio.utils.views.BetterButton recalcButton;
    @Bindable
    protected AddPromocodeFragmentViewModel mModel;

    protected FragmentAddPromocodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText codeEditText
        , pl.evdedex.publio.utils.views.BetterButton recalcButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view fields are final and set once here, so they stay the same for the life of the
        // binding.
        this.codeEditText = codeEditText;
        this.recalcButton = recalcButton;
    }

    public abstract void setModel(@Nullable AddPromocodeFragmentViewModel model);

    @Nullable
    public AddPromocodeFragmentViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentAddPromocodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component from DataBindingUtil and hands off to the
        // deprecated overload, which inflates fragment_add_promocode.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddPromocodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAddPromocodeBinding>inflateInternal(inflater, pl.evdedex.publio.R.layout.fragment_add_promocode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached; the caller must place it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddPromocodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAddPromocodeBinding>inflateInternal(inflater, pl.evdedex.publio.R.layout.fragment_add_promocode, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentAddPromocodeBinding bind(@NonNull View view) {
        // Returns the binding for a view inflated from fragment_add_promocode, using the default
        // component; the cast holds only for that layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddPromocodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAddPromocodeBinding)bind(bindingComponent, view, pl.evdedex.publio.R.layout.fragment_add_promocode);
    }
}
