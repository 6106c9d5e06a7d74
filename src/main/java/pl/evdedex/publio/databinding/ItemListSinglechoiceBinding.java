/*
 * Declares the binding type for the item_list_singlechoice layout. It exposes no view fields, only
 * a @Bindable SingleChoiceViewModel slot that getModel reads. Static inflate and bind factories go
 * through ViewDataBinding with DataBindingUtil's default component, and storing the model is left
 * to setModel in a subclass.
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
import pl.evdedex.publio.ui.viewmodel.model.SingleChoiceViewModel;

public abstract class ItemListSinglechoiceBinding extends ViewDataBinding {
    @Bindable
    protected SingleChoiceViewModel mModel;

    /**
     * Only the local field count is passed on, because no views are kept as fields.
     */
    protected ItemListSinglechoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable SingleChoiceViewModel Model);

    @Nullable
    public SingleChoiceViewModel getModel() {
        // Returns null until a model has been stored.
        return mModel;
    }

    @NonNull
    public static ItemListSinglechoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListSinglechoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemListSinglechoiceBinding>inflateInternal(inflater, R.layout.item_list_singlechoice, root, attachToRoot, component);
    }
    @NonNull
    public static ItemListSinglechoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListSinglechoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemListSinglechoiceBinding>inflateInternal(inflater, R.layout.item_list_singlechoice, null, false, component);
    }
    public static ItemListSinglechoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemListSinglechoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view must have been inflated from item_list_singlechoice.
        return (ItemListSinglechoiceBinding)bind(component, view, R.layout.item_list_singlechoice);
    }
}
