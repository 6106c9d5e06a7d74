/*
 * Gives typed access to the fragment_categories_list layout. The static factories either inflate
 * that layout or bind to a view already inflated from it, delegating to ViewDataBinding and
 * returning the binding for that layout. The RecyclerView is exposed directly. The categories list
 * view model is held in a bindable field, set through the abstract setData and read through
 * getData. The overloads without a component argument pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.CategoriesListFragmentViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentCategoriesListBinding extends ViewDataBinding {
  /**
   * Public so the fragment can attach an adapter and layout manager; nothing in the concrete
   * binding sets either.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * May be null; storing it does not change any view in the concrete binding.
   */
  @Bindable
  protected CategoriesListFragmentViewModel mData;

  protected FragmentCategoriesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation only stores the model: it sets no dirty bit and schedules no rebind.
   */
  public abstract void setData(@Nullable CategoriesListFragmentViewModel data);

  @Nullable
  public CategoriesListFragmentViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_categories_list, with root and attachToRoot controlling the parent and
    // whether the view is attached.
    return ViewDataBinding.<FragmentCategoriesListBinding>inflateInternal(inflater, R.layout.fragment_categories_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root view in a container.
    return ViewDataBinding.<FragmentCategoriesListBinding>inflateInternal(inflater, R.layout.fragment_categories_list, null, false, component);
  }

  public static FragmentCategoriesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoriesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_categories_list; the cast assumes the returned binding
    // belongs to that layout.
    return (FragmentCategoriesListBinding)bind(component, view, R.layout.fragment_categories_list);
  }
}
