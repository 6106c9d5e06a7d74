/*
 * Declares the bookmark list item binding: a center Space, a delete BetterImageView and a time
 * BetterTextView, plus a bindable BookmarkViewModel item. A subclass supplies setItem and the
 * binding logic. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default component, then call inflateInternal or bind with
 * R.layout.item_bookmark.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.BookmarkViewModel;
import pl.evdedex.publio.utils.views.BetterImageView;
import pl.evdedex.publio.utils.views.BetterTextView;

public abstract class ItemBookmarkBinding extends ViewDataBinding {

  @NonNull
  public final Space center;

  @NonNull
  public final BetterImageView delete;

  @NonNull
  public final BetterTextView time;

  /**
   * Written by the subclass's setItem and returned unchanged by getItem.
   */
  @Bindable
  protected BookmarkViewModel mItem;

  /**
   * Keeps the three view references handed over by the subclass after view mapping.
   */
  protected ItemBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space center, BetterImageView delete, BetterTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.delete = delete;
    this.time = time;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind.
   */
  public abstract void setItem(BookmarkViewModel item);

  public BookmarkViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_bookmark into root, attaching only when asked.
    return ViewDataBinding.<ItemBookmarkBinding>inflateInternal(inflater, R.layout.item_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached; the caller adds the view to a container.
    return ViewDataBinding.<ItemBookmarkBinding>inflateInternal(inflater, R.layout.item_bookmark, null, false, component);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.item_bookmark and casts the result to this type.
    return (ItemBookmarkBinding)bind(component, view, R.layout.item_bookmark);
  }
}
