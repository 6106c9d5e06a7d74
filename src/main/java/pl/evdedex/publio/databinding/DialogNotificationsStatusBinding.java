/*
 * Declares the typed handles for the notification consent layout: its title label and its accept
 * and cancel buttons, plus a NotificationsStatusViewModel slot. A subclass maps these from the
 * inflated views and hands them to the constructor, and it implements setViewModel. The static
 * inflate overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, and bind attaches to a view that is already inflated from dialog_notifications_status.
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
import pl.evdedex.publio.ui.viewmodel.NotificationsStatusViewModel;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterTextView;

/**
 * Base binding for the notification consent dialog. It exposes the title and the two buttons and
 * holds the NotificationsStatusViewModel.
 */
public abstract class DialogNotificationsStatusBinding extends ViewDataBinding {
    /**
     * The button that confirms the dialog; final, so it stays the view found when the binding was
     * created.
     */
    @NonNull
    public final BetterButton acceptButton;
    /**
     * The button that dismisses the dialog without accepting.
     */
    @NonNull
    public final BetterButton cancelButton;
    /**
     * The dialog's title text view, exposed so that callers can set its text.
     */
    @NonNull
    public final BetterTextView titleLabel;
    /**
     * Only the subclass's setViewModel writes this field; getViewModel reads it back.
     */
    @Bindable
    protected NotificationsStatusViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will
     * register.
     */
    protected DialogNotificationsStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BetterButton acceptButton
        , BetterButton cancelButton
        , BetterTextView titleLabel
        ) {
        // The superclass has to be set up first, before the view handles are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.titleLabel = titleLabel;
    }

    /**
     * Its effect on the views depends on the implementing subclass.
     */
    public abstract void setViewModel(@Nullable NotificationsStatusViewModel ViewModel);

    /**
     * Null until setViewModel has been called, or after it was called with null.
     */
    @Nullable
    public NotificationsStatusViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogNotificationsStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The overloads taking a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing attachToRoot true adds the inflated layout to root, so root must then be a real
     * parent.
     */
    @NonNull
    @Deprecated
    public static DialogNotificationsStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogNotificationsStatusBinding>inflateInternal(inflater, R.layout.dialog_notifications_status, root, attachToRoot, component);
    }
    /**
     * Creates the layout with no parent and leaves it unattached.
     */
    @NonNull
    public static DialogNotificationsStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNotificationsStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root gets no layout params from one.
        return ViewDataBinding.<DialogNotificationsStatusBinding>inflateInternal(inflater, R.layout.dialog_notifications_status, null, false, component);
    }
    /**
     * Expects view to be the root of an inflated dialog_notifications_status layout.
     */
    public static DialogNotificationsStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated variant that takes an explicit binding component.
     */
    @Deprecated
    public static DialogNotificationsStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a dialog_notifications_status layout.
        return (DialogNotificationsStatusBinding)bind(component, view, R.layout.dialog_notifications_status);
    }
}
