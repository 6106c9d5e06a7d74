/*
 * Gives typed access to the fragment_bank_selector layout. The static inflate and bind factories
 * create a binding either by inflating that layout through ViewDataBinding.inflateInternal or by
 * attaching to a view that was already inflated from it. The frameSelected layout is exposed as a
 * public field. The bank selector view model lives in a bindable field: callers set it through the
 * abstract setter that the concrete class implements, and read it back through the getter. The
 * overloads without a component argument fill in DataBindingUtil's default component.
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

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.BankSelectorViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentBankSelectorBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the view directly; the concrete binding also drives its visibility
   * from the model's bankInfoVisibility value.
   */
  @NonNull
  public final LinearLayout frameSelected;

  @Bindable
  protected BankSelectorViewModel mViewModel;

  protected FragmentBankSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frameSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameSelected = frameSelected;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the views catch
   * up on the next binding pass rather than immediately.
   */
  public abstract void setViewModel(@Nullable BankSelectorViewModel viewModel);

  @Nullable
  public BankSelectorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBankSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and otherwise behaves like the four-argument overload,
    // including how root and attachToRoot are handled.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankSelectorBinding>inflateInternal(inflater, R.layout.fragment_bank_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result is detached and the caller
    // must add its root view to a container.
    return ViewDataBinding.<FragmentBankSelectorBinding>inflateInternal(inflater, R.layout.fragment_bank_selector, null, false, component);
  }

  public static FragmentBankSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_bank_selector; the cast assumes the returned binding
    // belongs to that layout.
    return (FragmentBankSelectorBinding)bind(component, view, R.layout.fragment_bank_selector);
  }
}
