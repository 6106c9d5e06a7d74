/*
 * Defines the data-binding type for the tab_with_divider layout, used as a tab's custom view. It
 * holds two bindable values, a divider flag and a tab name, which a concrete subclass must apply
 * through setDivider and setName. The static factories inflate the layout or attach to one already
 * inflated, all going through ViewDataBinding with R.layout.tab_with_divider and, when none is
 * given, DataBindingUtil's default component. No child view is exposed as a field.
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

/**
 * Base binding for a tab's custom view: the tab name and an optional divider on its leading side.
 */
public abstract class TabWithDividerBinding extends ViewDataBinding {
    /**
     * A primitive, so it reads false until setDivider is called.
     */
    @Bindable
    protected boolean mDivider;
    /**
     * Null until setName is called; getName returns it unchanged.
     */
    @Bindable
    protected String mName;

    /**
     * Only the root view is passed, as no child view of this layout needs a public field.
     */
    protected TabWithDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so the subclass decides how the flag reaches the divider view and when it is
     * rebound.
     */
    public abstract void setDivider(boolean Divider);

    public boolean getDivider() {
        return mDivider;
    }

    /**
     * May receive null, which the subclass must accept as a missing name.
     */
    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static TabWithDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabWithDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TabWithDividerBinding>inflateInternal(inflater, R.layout.tab_with_divider, root, attachToRoot, component);
    }
    @NonNull
    public static TabWithDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TabWithDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the tab view, for example as a tab's
        // custom view.
        return ViewDataBinding.<TabWithDividerBinding>inflateInternal(inflater, R.layout.tab_with_divider, null, false, component);
    }
    public static TabWithDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TabWithDividerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a tab_with_divider layout.
        return (TabWithDividerBinding)bind(component, view, R.layout.tab_with_divider);
    }
}
