/*
 * Declares the binding type for the item_clipboard_order layout: it exposes eleven of the layout's
 * views as public final fields and holds a ClipboardItemViewModel in mBind for a subclass to bind
 * through setBind. The static inflate overloads create the layout through inflateInternal, and the
 * bind overloads wrap a view that already exists. The overloads without a component use the
 * default DataBindingComponent.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ClipboardItemViewModel;
import pl.evdedex.publio.utils.views.BetterImageView;
import pl.evdedex.publio.utils.views.BetterTextView;

public abstract class ItemClipboardOrderBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar cartProgressBar;

  @NonNull
  public final BetterImageView cover;

  @NonNull
  public final BetterTextView currentPrice;

  @NonNull
  public final BetterTextView historyPrice;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final ImageButton moveToCartButton;

  @NonNull
  public final BetterTextView price;

  @NonNull
  public final ImageButton removeFromClipboardButton;

  @NonNull
  public final BetterTextView section;

  @NonNull
  public final RelativeLayout sectionDelete;

  @NonNull
  public final BetterTextView title;

  /**
   * It stays null until the subclass's setBind stores a model, and getBind returns it as is.
   */
  @Bindable
  protected ClipboardItemViewModel mBind;

  /**
   * The subclass supplies each view from its mapped bindings; _localFieldCount is forwarded
   * unchanged to ViewDataBinding and sets how many observables the binding can track.
   */
  protected ItemClipboardOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar cartProgressBar, BetterImageView cover, BetterTextView currentPrice,
      BetterTextView historyPrice, RelativeLayout itemContent, ImageButton moveToCartButton,
      BetterTextView price, ImageButton removeFromClipboardButton, BetterTextView section,
      RelativeLayout sectionDelete, BetterTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartProgressBar = cartProgressBar;
    this.cover = cover;
    this.currentPrice = currentPrice;
    this.historyPrice = historyPrice;
    this.itemContent = itemContent;
    this.moveToCartButton = moveToCartButton;
    this.price = price;
    this.removeFromClipboardButton = removeFromClipboardButton;
    this.section = section;
    this.sectionDelete = sectionDelete;
    this.title = title;
  }

  /**
   * The subclass is expected to store the model in mBind and schedule a rebind.
   */
  public abstract void setBind(@Nullable ClipboardItemViewModel bind);

  @Nullable
  public ClipboardItemViewModel getBind() {
    return mBind;
  }

  @NonNull
  public static ItemClipboardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then takes the same inflateInternal path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClipboardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_clipboard_order into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemClipboardOrderBinding>inflateInternal(inflater, R.layout.item_clipboard_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClipboardOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClipboardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root view.
    return ViewDataBinding.<ItemClipboardOrderBinding>inflateInternal(inflater, R.layout.item_clipboard_order, null, false, component);
  }

  public static ItemClipboardOrderBinding bind(@NonNull View view) {
    // Uses the default component for a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClipboardOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result for item_clipboard_order is cast to this type.
    return (ItemClipboardOrderBinding)bind(component, view, R.layout.item_clipboard_order);
  }
}
