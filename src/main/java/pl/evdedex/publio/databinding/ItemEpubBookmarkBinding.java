/*
 * Declares the view fields and the model slot for the item_epub_bookmark layout. Static inflate
 * and bind factories create the binding through ViewDataBinding, and a concrete subclass supplies
 * setModel and the view updates.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.BookmarkElementViewModel;

public abstract class ItemEpubBookmarkBinding extends ViewDataBinding {
    @NonNull
    public final TextView pageLabel;
    @NonNull
    public final TextView pageNum;
    @NonNull
    public final TextView title;
    @Bindable
    protected BookmarkElementViewModel mModel;

    /**
     * The caller resolves the three TextViews from the inflated layout. They are stored as final
     * fields and can be used before any model is set.
     */
    protected ItemEpubBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView pageLabel, TextView pageNum,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageLabel = pageLabel;
        this.pageNum = pageNum;
        this.title = title;
    }

    public abstract void setModel(@Nullable BookmarkElementViewModel Model);

    @Nullable
    public BookmarkElementViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemEpubBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEpubBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEpubBookmarkBinding>inflateInternal(inflater, R.layout.item_epub_bookmark, root, attachToRoot, component);
    }
    @NonNull
    public static ItemEpubBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEpubBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container.
        return ViewDataBinding.<ItemEpubBookmarkBinding>inflateInternal(inflater, R.layout.item_epub_bookmark, null, false, component);
    }
    public static ItemEpubBookmarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEpubBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast assumes the view came from
        // item_epub_bookmark.
        return (ItemEpubBookmarkBinding)bind(component, view, R.layout.item_epub_bookmark);
    }
}
