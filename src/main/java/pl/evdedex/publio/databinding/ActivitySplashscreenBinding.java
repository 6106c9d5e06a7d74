/*
 * Declares the splash-screen layout's binding type, which exposes its root FrameLayout as
 * fragmentContainer. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_splashscreen. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public abstract class ActivitySplashscreenBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The local field count is passed straight to ViewDataBinding, which uses it to size the
     * observable slots.
     */
    protected ActivitySplashscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
    @NonNull
    public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under the given parent, attaching to it only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivitySplashscreenBinding>inflateInternal(inflater, R.layout.activity_splashscreen, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ActivitySplashscreenBinding>inflateInternal(inflater, R.layout.activity_splashscreen, null, false, component);
    }
    public static ActivitySplashscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashscreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view. The cast assumes the view came from this layout.
        return (ActivitySplashscreenBinding)bind(component, view, R.layout.activity_splashscreen);
    }

}
