/*
 * Declares the view handle and view-model slot for the dialog_bank_select layout, plus the static
 * entry points that inflate that layout or attach to an already inflated one. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which call
 * into ViewDataBinding with R.layout.dialog_bank_select. A concrete subclass such as
 * DialogBankSelectBindingImpl fills the field through this constructor and implements
 * setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.BankListViewModel;

/**
 * Base binding for the bank selection dialog. It exposes the bank list and holds the
 * BankListViewModel.
 */
public abstract class DialogBankSelectBinding extends ViewDataBinding {
    /**
     * The bank list; it is assigned once in the constructor and is never null afterwards.
     */
    @NonNull
    public final RecyclerView recyclerViewBankList;
    @Bindable
    protected BankListViewModel mViewModel;

    protected DialogBankSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerViewBankList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewBankList = recyclerViewBankList;
    }

    /**
     * In DialogBankSelectBindingImpl this only stores the value and schedules no rebind, because
     * no view reads it.
     */
    public abstract void setViewModel(@Nullable BankListViewModel ViewModel);

    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    @Nullable
    public BankListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The overloads taking a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated layout is added to root, and root must then not be null.
     */
    @NonNull
    @Deprecated
    public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBankSelectBinding>inflateInternal(inflater, R.layout.dialog_bank_select, root, attachToRoot, component);
    }
    @NonNull
    public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root gets no layout params from one.
        return ViewDataBinding.<DialogBankSelectBinding>inflateInternal(inflater, R.layout.dialog_bank_select, null, false, component);
    }
    /**
     * Works on a view already inflated from dialog_bank_select, so no new views are created.
     */
    public static DialogBankSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogBankSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a dialog_bank_select layout.
        return (DialogBankSelectBinding)bind(component, view, R.layout.dialog_bank_select);
    }
}
