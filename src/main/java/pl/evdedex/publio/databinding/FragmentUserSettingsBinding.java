/*
 * Creates and binds the fragment_user_settings layout: the inflate and bind overloads pass that
 * layout id to ViewDataBinding and cast the result, and the constructor stores the RecyclerView
 * that the subclass hands over from the mapped views. The field is final, so it points at the same
 * view for the whole life of the binding.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.R;

/**
 * Base binding for the account settings screen. Its root is the settings RecyclerView.
 */
public abstract class FragmentUserSettingsBinding extends ViewDataBinding {
    /**
     * Never null, because the subclass passes the layout's root view, cast to RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerview;

    protected FragmentUserSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    @NonNull
    public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the deprecated overload is there to pass a component
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserSettingsBinding>inflateInternal(inflater, R.layout.fragment_user_settings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back unattached, and its
        // layout_ attributes do not become layout params until the caller adds it to a container.
        return ViewDataBinding.<FragmentUserSettingsBinding>inflateInternal(inflater, R.layout.fragment_user_settings, null, false, component);
    }
    public static FragmentUserSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_user_settings layout.
        return (FragmentUserSettingsBinding)bind(component, view, R.layout.fragment_user_settings);
    }
}
