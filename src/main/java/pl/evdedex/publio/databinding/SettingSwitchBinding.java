/*
 * Declares the binding shape for the setting_switch layout: a public BetterSwitch view plus two
 * bindable variables, a CompoundButton and a SwitchSetting, whose setters a subclass implements.
 * Every static factory ends in ViewDataBinding.inflateInternal or bind with the setting_switch
 * layout id. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones that take one.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.ui.adapters.model.SwitchSetting;

public abstract class SettingSwitchBinding extends ViewDataBinding {
    @NonNull
    public final pl.evdedex.publio.utils.views.BetterSwitch button;
    /**
     * The subclass reads this only when the row is clicked, to toggle it; it is written through
     * setButton.
     */
    @Bindable
    protected CompoundButton mButton;
    @Bindable
    protected SwitchSetting mSetting;

    /**
     * The switch arrives already found in the inflated hierarchy; _localFieldCount tells the base
     * class how many observables the subclass can register for change tracking.
     */
    protected SettingSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , pl.evdedex.publio.utils.views.BetterSwitch button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setButton(@Nullable CompoundButton button);

    @Nullable
    public CompoundButton getButton() {
        return mButton;
    }

    public abstract void setSetting(@Nullable SwitchSetting setting);

    @Nullable
    public SwitchSetting getSetting() {
        return mSetting;
    }

    @NonNull
    public static SettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SettingSwitchBinding>inflateInternal(inflater, pl.evdedex.publio.R.layout.setting_switch, root, attachToRoot, component);
    }

    @NonNull
    public static SettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root
     * itself.
     */
    @NonNull
    @Deprecated
    public static SettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SettingSwitchBinding>inflateInternal(inflater, pl.evdedex.publio.R.layout.setting_switch, null, false, component);
    }

    @NonNull
    public static SettingSwitchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the base bind for the setting_switch layout id to this type.
        return (SettingSwitchBinding)bind(component, view, pl.evdedex.publio.R.layout.setting_switch);
    }
}
