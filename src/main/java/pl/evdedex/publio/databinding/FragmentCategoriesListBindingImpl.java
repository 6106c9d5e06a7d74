/*
 * Concrete binding for the categories list layout. It maps the root LinearLayout and the
 * RecyclerView, accepts a CategoriesListFragmentViewModel through setData or setVariable, and
 * binds nothing from it. It registers no observables, so it has no field-change handling, and each
 * binding pass only clears the pending flag.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.CategoriesListFragmentViewModel;

public class FragmentCategoriesListBindingImpl extends FragmentCategoriesListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
        // Only the recycler view is found by id and goes to slot 1; slot 0 holds the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentCategoriesListBindingImpl(@NonNull DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // Two slots: the root view and the recycler view.
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentCategoriesListBindingImpl(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because no observable is ever registered.
    super(_bindingComponent, root, 0 , (RecyclerView) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending, so 0x2 just forces one pass.
      mDirtyFlags = 0x2L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 6 is the id of the data variable; any other id returns false.
    if (6 == variableId) {
      setData((pl.evdedex.publio.ui.viewmodel.CategoriesListFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable CategoriesListFragmentViewModel Data) {
    // No dirty bit, notifyPropertyChanged or rebind follows, so hasPendingBindings stays false
    // after a new model is set.
    this.mData = Data;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered fields there is nothing to dirty, so every change is reported as ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound from the variable; only the pending state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
