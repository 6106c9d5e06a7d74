/*
 * Concrete binding that copies a NavigationButton's click listener, icon resource and text onto
 * the root FrameLayout, an image view and a text view. setModel stores the model, sets dirty bit
 * 0x1, notifies observers of property 12 and schedules a rebind. executeBindings later takes and
 * clears the flags under the lock. When the model bit or the refresh-all bit is set, it reads the
 * three fields and applies them. A null model binds null text, icon 0 and no listener.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonNavigationMoreBindingImpl extends ButtonNavigationMoreBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final pl.evdedex.publio.utils.views.BetterImageView mboundView1;
  @NonNull
  private final pl.evdedex.publio.utils.views.BetterTextView mboundView2;

  public ButtonNavigationMoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: root FrameLayout at 0, image view at 1, text view at 2, matching the casts in the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ButtonNavigationMoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind, so the views are filled even before a
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the refresh-all bit; it falls inside the 0x3 mask that executeBindings tests.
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

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (12 == variableId) {
      setModel((pl.evdedex.publio.ui.viewmodel.model.NavigationButton) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only reassigning the model triggers an update. Later changes to the fields of the same
   * NavigationButton are not observed, because onFieldChange always returns false.
   */
  public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.model.NavigationButton Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means changes that arrive during the bind set
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pl.evdedex.publio.ui.viewmodel.model.NavigationButton model = mModel;
    java.lang.String modelText = null;
    int modelIconResource = 0;
    android.view.View.OnClickListener modelOnClickListener = null;

    // 0x3 covers both the model bit and the refresh-all bit. For example, after setModel the flags
    // are 0x1, and 0x1 & 0x3 = 0x1, so the fields are read.
    if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.text
                    modelText = model.text;
                    // read model.iconResource
                    modelIconResource = model.iconResource;
                    // read model.onClickListener
                    modelOnClickListener = model.onClickListener;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView0.setOnClickListener(modelOnClickListener);
        // The icon goes through the app's BindingAdapters.bindSrcCompat, which receives 0 when the
        // model is null.
        pl.evdedex.publio.utils.BindingAdapters.bindSrcCompat(this.mboundView1, modelIconResource);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
