/*
 * Declares the about screen's binding. It exposes the three views of the fragment_about layout
 * that carry ids and holds the AboutFragmentViewModel bound to them. Its factory methods inflate
 * that layout or attach to a view already inflated from it. Subclasses implement setData, which
 * stores the model.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.ui.viewmodel.AboutFragmentViewModel;

public abstract class FragmentAboutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout aboutContactContainer;
    @NonNull
    public final android.widget.LinearLayout aboutUsernameContainer;
    @NonNull
    public final pl.evdedex.publio.utils.views.BetterTextView privacyText;
    @Bindable
    protected AboutFragmentViewModel mData;

    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout aboutContactContainer
        , android.widget.LinearLayout aboutUsernameContainer
        , pl.evdedex.publio.utils.views.BetterTextView privacyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutContactContainer = aboutContactContainer;
        this.aboutUsernameContainer = aboutUsernameContainer;
        this.privacyText = privacyText;
    }

    public abstract void setData(@Nullable AboutFragmentViewModel data);

    @Nullable
    public AboutFragmentViewModel getData() {
        return mData;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component from DataBindingUtil and hands off to the
        // deprecated overload, which inflates fragment_about.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, pl.evdedex.publio.R.layout.fragment_about, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, pl.evdedex.publio.R.layout.fragment_about, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentAboutBinding bind(@NonNull View view) {
        // Looks up or creates the binding for a view already inflated from fragment_about; the
        // cast holds only for a view from that layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAboutBinding)bind(bindingComponent, view, pl.evdedex.publio.R.layout.fragment_about);
    }
}
