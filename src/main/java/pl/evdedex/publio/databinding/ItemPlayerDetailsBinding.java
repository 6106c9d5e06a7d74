/*
 * Declares the binding type for a player details row that shows a key and a value string. It
 * exposes no view fields; it only holds the two bindable strings, whose setters are left to the
 * implementing class. The static inflate and bind overloads create or attach the binding for the
 * item_player_details layout, using DataBindingUtil's default component unless one is passed
 * explicitly.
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

public abstract class ItemPlayerDetailsBinding extends ViewDataBinding {
    /**
     * mKey and mValue are read through getKey and getValue; setting them is done by the subclass
     * setters, which trigger the view update.
     */
    @Bindable
    protected String mKey;
    @Bindable
    protected String mValue;

    /**
     * Passes only the local observable field count, since this type keeps no references to its
     * views.
     */
    protected ItemPlayerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setKey(@Nullable String Key);

    public @Nullable String getKey() {
        return mKey;
    }

    public abstract void setValue(@Nullable String Value);

    public @Nullable String getValue() {
        return mValue;
    }

    @NonNull
    public static ItemPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root; with a null root nothing is
        // attached.
        return ViewDataBinding.<ItemPlayerDetailsBinding>inflateInternal(inflater, R.layout.item_player_details, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPlayerDetailsBinding>inflateInternal(inflater, R.layout.item_player_details, null, false, component);
    }

    public static ItemPlayerDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlayerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_player_details rather than inflating a new one.
        return (ItemPlayerDetailsBinding) bind(component, view, R.layout.item_player_details);
    }
}
