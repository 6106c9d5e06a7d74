/*
 * Declares the two named views of R.layout.fragment_pdfreader_epress_inserts, a TextView and a
 * RecyclerView, along with the bindable PdfReaderEpressInsertFragmentViewModel. It also provides
 * static inflate and bind factories; subclasses fill the view fields through the protected
 * constructor and implement setModel.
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
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.PdfReaderEpressInsertFragmentViewModel;

public abstract class FragmentPdfreaderEpressInsertsBinding extends ViewDataBinding {

  /**
   * Public and final, so callers reach the views directly; both are assigned once in the
   * constructor.
   */
  @NonNull
  public final TextView emptyDodatkiMessage;

  @NonNull
  public final RecyclerView insertsRecycler;

  /**
   * Written by the subclass's setModel. getModel returns it unchanged, possibly null.
   */
  @Bindable
  protected PdfReaderEpressInsertFragmentViewModel mModel;

  protected FragmentPdfreaderEpressInsertsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyDodatkiMessage, RecyclerView insertsRecycler) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDodatkiMessage = emptyDodatkiMessage;
    this.insertsRecycler = insertsRecycler;
  }

  public abstract void setModel(@Nullable PdfReaderEpressInsertFragmentViewModel model);

  @Nullable
  public PdfReaderEpressInsertFragmentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPdfreaderEpressInsertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the deprecated overload, which
    // passes an explicit component to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfreaderEpressInsertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPdfreaderEpressInsertsBinding>inflateInternal(inflater, R.layout.fragment_pdfreader_epress_inserts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfreaderEpressInsertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfreaderEpressInsertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPdfreaderEpressInsertsBinding>inflateInternal(inflater, R.layout.fragment_pdfreader_epress_inserts, null, false, component);
  }

  @NonNull
  public static FragmentPdfreaderEpressInsertsBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout; the base bind result is cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfreaderEpressInsertsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPdfreaderEpressInsertsBinding)bind(component, view, R.layout.fragment_pdfreader_epress_inserts);
  }
}
