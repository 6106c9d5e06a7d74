package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.ui.adapters.model.TextSetting;

/**
 * Base class for the setting_text layout. It exposes the icon and titleSection views, and setting
 * is its only variable.
 */
public abstract class SettingTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout titleSection;
    @Bindable
    protected TextSetting mSetting;

    protected SettingTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.LinearLayout titleSection
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleSection = titleSection;
    }

    public abstract void setSetting(@Nullable TextSetting setting);

    @Nullable
    public TextSetting getSetting() {
        return mSetting;
    }

    @NonNull
    public static SettingTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SettingTextBinding>inflateInternal(inflater, pl.evdedex.publio.R.layout.setting_text, root, attachToRoot, component);
    }

    @NonNull
    public static SettingTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches the result.
        return androidx.databinding.ViewDataBinding.<SettingTextBinding>inflateInternal(inflater, pl.evdedex.publio.R.layout.setting_text, null, false, component);
    }

    @NonNull
    public static SettingTextBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a setting_text layout.
        return (SettingTextBinding)bind(component, view, pl.evdedex.publio.R.layout.setting_text);
    }
}
