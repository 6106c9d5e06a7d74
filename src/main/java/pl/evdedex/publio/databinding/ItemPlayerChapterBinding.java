/*
 * Declares the binding type for the player chapter item: it exposes the chapter index and title
 * text views and holds the Chapter being shown. The static inflate and bind methods create or
 * attach a binding for the item_player_chapter layout. The overloads without a component use
 * DataBindingUtil's default component, and the deprecated ones take an explicit component.
 * setChapter is left to the implementing class, which also performs the view updates.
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
import pl.evdedex.publio.player.Chapter;
import pl.evdedex.publio.utils.views.BetterTextView;

public abstract class ItemPlayerChapterBinding extends ViewDataBinding {
    @NonNull
    public final BetterTextView chapterIndex;
    @NonNull
    public final BetterTextView chapterTitle;
    @Bindable
    protected Chapter mChapter;

    protected ItemPlayerChapterBinding(Object _bindingComponent, View _root, int _localFieldCount, BetterTextView chapterIndex, BetterTextView chapterTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterIndex = chapterIndex;
        this.chapterTitle = chapterTitle;
    }

    public abstract void setChapter(@Nullable Chapter chapter);

    @Nullable
    public Chapter getChapter() {
        return mChapter;
    }

    @NonNull
    public static ItemPlayerChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayerChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPlayerChapterBinding>inflateInternal(inflater, R.layout.item_player_chapter, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPlayerChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayerChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so layout params from a parent are not
        // applied.
        return ViewDataBinding.<ItemPlayerChapterBinding>inflateInternal(inflater, R.layout.item_player_chapter, null, false, component);
    }

    public static ItemPlayerChapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlayerChapterBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from item_player_chapter rather than inflating a new
        // one.
        return (ItemPlayerChapterBinding) bind(component, view, R.layout.item_player_chapter);
    }
}
