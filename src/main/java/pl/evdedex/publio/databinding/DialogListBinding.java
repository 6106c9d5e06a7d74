/*
 * Data-binding base for the single-choice list dialog, typed so callers reach its one ListView
 * directly. The inflate overloads create dialog_list and the bind overloads wrap an existing view;
 * the forms without a component argument forward DataBindingUtil's default component to the
 * deprecated ones.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

/**
 * Base binding for the single-choice list dialog. Its root is the ListView that the caller fills
 * with an adapter.
 */
public abstract class DialogListBinding extends ViewDataBinding {
    @NonNull
    public final ListView listview;

    /**
     * The generated subclass passes the ListView it resolved from the layout, and the local field
     * count tells the base class how many observables it may track.
     */
    protected DialogListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through the data-binding machinery, so the returned object is
        // the generated binding for the new dialog_list tree.
        return ViewDataBinding.<DialogListBinding>inflateInternal(inflater, R.layout.dialog_list, root, attachToRoot, component);
    }
    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the returned root is unattached and its layout params
        // are not taken from any container.
        return ViewDataBinding.<DialogListBinding>inflateInternal(inflater, R.layout.dialog_list, null, false, component);
    }
    public static DialogListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a dialog_list layout.
        return (DialogListBinding)bind(component, view, R.layout.dialog_list);
    }
}
