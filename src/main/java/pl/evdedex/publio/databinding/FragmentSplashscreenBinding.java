/*
 * Gives typed creation for the fragment_splashscreen layout: every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with that layout id and casts the result to this
 * type. Because nothing is exposed, a caller mostly uses getRoot() of the returned binding.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

/**
 * Base binding for the splash screen fragment. It has no views and no variables.
 */
public abstract class FragmentSplashscreenBinding extends ViewDataBinding {

    /**
     * FragmentSplashscreenBindingImpl passes 0 as _localFieldCount because it observes nothing.
     */
    protected FragmentSplashscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentSplashscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form gets its component from DataBindingUtil.getDefaultComponent(),
        // which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSplashscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSplashscreenBinding>inflateInternal(inflater, R.layout.fragment_splashscreen, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSplashscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root detached and without parent layout
        // params, so the caller must add it to a container.
        return ViewDataBinding.<FragmentSplashscreenBinding>inflateInternal(inflater, R.layout.fragment_splashscreen, null, false, component);
    }
    public static FragmentSplashscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSplashscreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_splashscreen layout.
        return (FragmentSplashscreenBinding)bind(component, view, R.layout.fragment_splashscreen);
    }
}
