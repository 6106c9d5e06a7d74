/*
 * Exposes the views of the cart section layout that carry ids, plus one bindable
 * CartActivityViewModel, and provides static inflate and bind factories for that layout. Every
 * factory resolves to ViewDataBinding.inflateInternal or bind with R.layout.activity_cart_section.
 * In this package, ActivityCartSectionBindingImpl implements setModel by storing the model and
 * scheduling a rebind, while getModel here only reads the stored field.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.CartActivityViewModel;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterToolbar;

public abstract class ActivityCartSectionBinding extends ViewDataBinding {
  @NonNull
  public final BetterButton addPrromoCodeButton;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout buttonNext;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final LinearLayout priceHeader;

  @NonNull
  public final BetterToolbar toolbar;

  /**
   * Set by the subclass setter and read back unchanged by getModel; null until a model is set.
   */
  @Bindable
  protected CartActivityViewModel mModel;

  /**
   * Called by the subclass with views taken from its bindings array; keeping them in public final
   * fields lets callers reach them directly.
   */
  protected ActivityCartSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetterButton addPrromoCodeButton, AppBarLayout appbarLayout, LinearLayout buttonNext,
      RecyclerView cartRecyclerView, LinearLayout priceHeader, BetterToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPrromoCodeButton = addPrromoCodeButton;
    this.appbarLayout = appbarLayout;
    this.buttonNext = buttonNext;
    this.cartRecyclerView = cartRecyclerView;
    this.priceHeader = priceHeader;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable CartActivityViewModel model);

  @Nullable
  public CartActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityCartSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so the deprecated four-argument overload does
    // the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCartSectionBinding>inflateInternal(inflater, R.layout.activity_cart_section, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCartSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityCartSectionBinding>inflateInternal(inflater, R.layout.activity_cart_section, null, false, component);
  }

  public static ActivityCartSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCartSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view under the cart section layout id and casts it to
    // this type.
    return (ActivityCartSectionBinding)bind(component, view, R.layout.activity_cart_section);
  }
}
