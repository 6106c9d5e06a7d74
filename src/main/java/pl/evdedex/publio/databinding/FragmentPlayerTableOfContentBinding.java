/*
 * Declares the view handles and model slot for the player table-of-contents layout, plus the
 * static ways to get a binding for it. A binding is obtained by inflating a fresh
 * fragment_player_table_of_content view or by binding one that is already inflated. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Subclasses implement setModel; getModel
 * returns what was last stored in mModel.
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
import pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel;
import pl.evdedex.publio.utils.views.BetterImageView;
import pl.evdedex.publio.utils.views.BetterTextView;

@android.annotation.SuppressLint("all")
public abstract class FragmentPlayerTableOfContentBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from views that the subclass mapped from
   * the layout.
   */
  @NonNull
  public final BetterImageView expandContent;

  @NonNull
  public final BetterTextView expandLabel;

  @NonNull
  public final RecyclerView recyclerviewBookmarks;

  @NonNull
  public final RecyclerView recyclerviewContent;

  @Bindable
  protected PlayerTableOfContentFragmentViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected FragmentPlayerTableOfContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BetterImageView expandContent, BetterTextView expandLabel,
      RecyclerView recyclerviewBookmarks, RecyclerView recyclerviewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandContent = expandContent;
    this.expandLabel = expandLabel;
    this.recyclerviewBookmarks = recyclerviewBookmarks;
    this.recyclerviewContent = recyclerviewContent;
  }

  public abstract void setModel(@Nullable PlayerTableOfContentFragmentViewModel model);

  @Nullable
  public PlayerTableOfContentFragmentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPlayerTableOfContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerTableOfContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<FragmentPlayerTableOfContentBinding>inflateInternal(inflater, R.layout.fragment_player_table_of_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerTableOfContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerTableOfContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place getRoot() into a view tree itself.
    return ViewDataBinding.<FragmentPlayerTableOfContentBinding>inflateInternal(inflater, R.layout.fragment_player_table_of_content, null, false, component);
  }

  @NonNull
  public static FragmentPlayerTableOfContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerTableOfContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_player_table_of_content.
    return (FragmentPlayerTableOfContentBinding)bind(component, view, R.layout.fragment_player_table_of_content);
  }
}
