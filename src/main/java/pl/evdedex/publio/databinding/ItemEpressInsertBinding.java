/*
 * Declares the view fields and the model holder for the item_epress_insert layout binding. It also
 * provides static factories that either inflate that layout or wrap a view that is already
 * inflated. Overloads without a component forward to DataBindingUtil's default component. inflate
 * then goes through inflateInternal, and bind goes through the base bind for this layout. A
 * subclass must supply setItemModel and the actual view updates.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.EpressInsertItemViewModel;

public abstract class ItemEpressInsertBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionButton;

  @NonNull
  public final ProgressBar epressItemProgressBar;

  @NonNull
  public final LinearLayout title;

  @Bindable
  protected EpressInsertItemViewModel mItemModel;

  /**
   * The views arrive already located and are kept final, and _localFieldCount sizes the observable
   * slots in the base class.
   */
  protected ItemEpressInsertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionButton, ProgressBar epressItemProgressBar, LinearLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.epressItemProgressBar = epressItemProgressBar;
    this.title = title;
  }

  /**
   * Abstract, so the subclass decides how storing a model triggers a rebind.
   */
  public abstract void setItemModel(@Nullable EpressInsertItemViewModel itemModel);

  @Nullable
  public EpressInsertItemViewModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemEpressInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpressInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root, and with false root is used only for layout
    // parameters.
    return ViewDataBinding.<ItemEpressInsertBinding>inflateInternal(inflater, R.layout.item_epress_insert, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEpressInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpressInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<ItemEpressInsertBinding>inflateInternal(inflater, R.layout.item_epress_insert, null, false, component);
  }

  public static ItemEpressInsertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpressInsertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_epress_insert, since that layout id
    // selects the binding class.
    return (ItemEpressInsertBinding)bind(component, view, R.layout.item_epress_insert);
  }
}
