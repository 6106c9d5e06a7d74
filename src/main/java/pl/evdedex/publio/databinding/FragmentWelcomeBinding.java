/*
 * Gives typed access to the fragment_welcome layout: static inflate and bind calls create the
 * binding from that layout id, and the welcome view model is held in a bindable field that only a
 * subclass can set through setWelcome. The same base type serves each layout variant, so a caller
 * never needs to know which one was inflated.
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

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel;

/**
 * Base binding for the welcome screen (default and sw720dp variants). It exposes no views, only
 * the welcome view model that the buttons call.
 */
public abstract class FragmentWelcomeBinding extends ViewDataBinding {
    /**
     * Null until setWelcome is called; getWelcome returns it unchanged, so callers must handle
     * null.
     */
    @Bindable
    protected WelcomeFragmentViewModel mWelcome;

    protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // Bindings with no observed fields pass 0 here, and a concrete binding passes its own
        // count.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Left abstract, so each concrete binding decides how a new value reaches the layout's
     * expressions.
     */
    public abstract void setWelcome(@Nullable WelcomeFragmentViewModel Welcome);

    @Nullable
    public WelcomeFragmentViewModel getWelcome() {
        return mWelcome;
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_welcome and binds it with the given
        // component; when attachToRoot is true, the inflated root is added to root.
        return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
    }
    public static FragmentWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_welcome layout.
        return (FragmentWelcomeBinding)bind(component, view, R.layout.fragment_welcome);
    }
}
