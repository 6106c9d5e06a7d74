/*
 * Data-binding base for the audiobook download dialog, typed so callers reach its two buttons
 * directly. The inflate overloads create dialog_audiobook_download and the bind overloads wrap a
 * view inflated elsewhere; both return the generated implementation, which fills the button
 * fields. The overloads without a component argument forward DataBindingUtil's default component
 * to the deprecated ones that take it explicitly.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.utils.views.BetterButton;

/**
 * Base binding for the audiobook download dialog. It exposes the two choice buttons, whose clicks
 * the dialog fragment wires itself.
 */
public abstract class DialogAudiobookDownloadBinding extends ViewDataBinding {
    @NonNull
    public final BetterButton downloadAllButton;
    @NonNull
    public final BetterButton downloadCurrentButton;

    /**
     * The generated subclass calls this with the buttons it resolved by id, and the local field
     * count tells the base class how many observables it may track.
     */
    protected DialogAudiobookDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BetterButton downloadAllButton
        , BetterButton downloadCurrentButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadAllButton = downloadAllButton;
        this.downloadCurrentButton = downloadCurrentButton;
    }

    @NonNull
    public static DialogAudiobookDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root is forwarded with attachToRoot unchanged, so the parent and attach rules are
        // those of LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAudiobookDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through the data-binding machinery, so the returned object is
        // the generated binding bound to the new view tree.
        return ViewDataBinding.<DialogAudiobookDownloadBinding>inflateInternal(inflater, R.layout.dialog_audiobook_download, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAudiobookDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAudiobookDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the returned root stands alone and the caller must add it
        // to a window or container itself.
        return ViewDataBinding.<DialogAudiobookDownloadBinding>inflateInternal(inflater, R.layout.dialog_audiobook_download, null, false, component);
    }
    public static DialogAudiobookDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAudiobookDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a dialog_audiobook_download layout.
        return (DialogAudiobookDownloadBinding)bind(component, view, R.layout.dialog_audiobook_download);
    }
}
