/*
 * Concrete binding for the welcome layout. The constructor maps the layout into a two-slot array:
 * the root RelativeLayout at index 0 and the fragment container, found by id, at index 1. It
 * passes the container to the parent. The model is only stored: setModel sets no dirty bit and
 * requests no rebind. executeBindings only clears the flags, so no view reads the model.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must match the bindings[1] cast in the constructor; mapBindings puts the view with
    // this id at that index.
    sViewsWithIds.put(R.id.fragment_container, 1);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 is the size of the bindings array: the root plus the one view mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the marker tag on the root; setRootTag then links this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the "null" refresh-all bit in the mapping below. It replaces the flags rather
        // than ORing into them.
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

  /**
   * Returns false for any id other than 12, so callers can tell the variable does not belong to
   * this layout.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (12 == variableId) {
      setModel((pl.evdedex.publio.ui.viewmodel.WelcomeActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.WelcomeActivityViewModel Model) {
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound from the model, so this pass only marks the state clean, and
    // hasPendingBindings then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
