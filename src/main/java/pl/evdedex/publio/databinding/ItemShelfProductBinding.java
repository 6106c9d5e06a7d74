/*
 * Binding for the item_shelf_product layout. It exposes six views: two text views, three image
 * views and a progress bar, along with a bindable ShelfProductViewModel. The static inflate and
 * bind overloads route through ViewDataBinding.inflateInternal or bind with
 * R.layout.item_shelf_product, using the default component when none is given. setItem is
 * abstract, so a subclass must store the model and map it onto these views.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ShelfProductViewModel;
import pl.evdedex.publio.utils.views.BetterImageView;
import pl.evdedex.publio.utils.views.BetterTextView;

public abstract class ItemShelfProductBinding extends ViewDataBinding {
  @NonNull
  public final BetterTextView author;
  @NonNull
  public final BetterImageView cover;
  @NonNull
  public final BetterImageView coverOverlay;
  @NonNull
  public final BetterImageView coverOverlayIcon;
  @NonNull
  public final ProgressBar percentView;
  @NonNull
  public final BetterTextView title;
  /**
   * Read back by getItem; only a subclass's setItem assigns it.
   */
  @Bindable
  protected ShelfProductViewModel mItem;

  /**
   * The view references arrive already mapped from the inflated tree and are fixed for the
   * lifetime of the binding, since every field is final.
   */
  protected ItemShelfProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetterTextView author, BetterImageView cover, BetterImageView coverOverlay,
      BetterImageView coverOverlayIcon, ProgressBar percentView, BetterTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.cover = cover;
    this.coverOverlay = coverOverlay;
    this.coverOverlayIcon = coverOverlayIcon;
    this.percentView = percentView;
    this.title = title;
  }

  /**
   * Implementations should assign mItem and request a rebind so that the cover, texts and progress
   * reflect the new model.
   */
  public abstract void setItem(ShelfProductViewModel item);

  public ShelfProductViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemShelfProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component into the Object overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_shelf_product, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemShelfProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the view is returned detached.
    return (ItemShelfProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shelf_product, null, false, component);
  }

  @NonNull
  public static ItemShelfProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_shelf_product, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemShelfProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root before it is returned.
    return (ItemShelfProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shelf_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShelfProductBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ItemShelfProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_shelf_product, the layout id passed to bind.
    return (ItemShelfProductBinding)bind(component, view, R.layout.item_shelf_product);
  }
}
