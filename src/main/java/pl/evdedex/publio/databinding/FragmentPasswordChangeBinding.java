/*
 * Gives the password change screen typed access to its form views. The subclass finds the three
 * TextInputEditText fields, the BetterButton and the FragmentContainerView and hands them to the
 * constructor, which stores each in a public final field. The form view model goes into mForm
 * through the subclass's setForm. The static inflate and bind overloads all resolve
 * R.layout.fragment_password_change, passing DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.PasswordChangeViewModel;
import pl.evdedex.publio.utils.views.BetterButton;

/**
 * Base binding for the password change form: the three password fields, the submit button and the
 * container of the embedded password validator.
 */
public abstract class FragmentPasswordChangeBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText currentPassword;
    @NonNull
    public final BetterButton loginButton;
    @NonNull
    public final TextInputEditText newPassword;
    @NonNull
    public final TextInputEditText newPasswordRepeat;
    /**
     * Typed as FragmentContainerView, so callers get the container view itself, not the fragment
     * held in it.
     */
    @NonNull
    public final FragmentContainerView passwordValidatorContainer;
    @Bindable
    protected PasswordChangeViewModel mForm;

    /**
     * Views arrive in the parameter order shown and are stored by position, so the subclass must
     * pass them in this same order.
     */
    protected FragmentPasswordChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText currentPassword
        , BetterButton loginButton
        , TextInputEditText newPassword
        , TextInputEditText newPasswordRepeat
        , FragmentContainerView passwordValidatorContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentPassword = currentPassword;
        this.loginButton = loginButton;
        this.newPassword = newPassword;
        this.newPasswordRepeat = newPasswordRepeat;
        this.passwordValidatorContainer = passwordValidatorContainer;
    }

    /**
     * Implementations store the form and schedule a rebind; null is allowed.
     */
    public abstract void setForm(@Nullable PasswordChangeViewModel Form);

    @Nullable
    public PasswordChangeViewModel getForm() {
        // Null until setForm is first called.
        return mForm;
    }

    @NonNull
    public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The overloads taking a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPasswordChangeBinding>inflateInternal(inflater, R.layout.fragment_password_change, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root gets no layout params from one.
        return ViewDataBinding.<FragmentPasswordChangeBinding>inflateInternal(inflater, R.layout.fragment_password_change, null, false, component);
    }
    public static FragmentPasswordChangeBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPasswordChangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_password_change layout.
        return (FragmentPasswordChangeBinding)bind(component, view, R.layout.fragment_password_change);
    }
}
