/*
 * Base binding for R.layout.fragment_session_expired, holding a WelcomeFragmentViewModel variable
 * that the concrete subclass sets through setWelcome. Its inflate and bind factories load or
 * attach that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads that take one.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public abstract class FragmentSessionExpiredBinding extends ViewDataBinding {
    @Bindable
    protected pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel mWelcome;

    protected FragmentSessionExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setWelcome(@Nullable pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel Welcome);
    @Nullable
    public pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel getWelcome() {
        return mWelcome;
    }
    @NonNull
    public static FragmentSessionExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root. root is also used to
        // build the layout params for the view.
        return androidx.databinding.ViewDataBinding.<FragmentSessionExpiredBinding>inflateInternal(inflater, R.layout.fragment_session_expired
            , root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSessionExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<FragmentSessionExpiredBinding>inflateInternal(inflater, R.layout.fragment_session_expired
            , null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSessionExpiredBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSessionExpiredBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of a fragment_session_expired layout.
        return (FragmentSessionExpiredBinding)bind(bindingComponent, view, R.layout.fragment_session_expired);
    }
}
