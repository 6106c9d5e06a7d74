/*
 * Concrete binding for activity_base_fragment that keeps the toolbar title text in step with the
 * model's activityTitle observable. setModel and changes to that observable set dirty bits and
 * request a rebind. executeBindings then takes and clears the bits under the lock, reads the
 * title, moves the observer to the current observable and sets the text.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.BaseFragmentActivityViewModel;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;

public class ActivityBaseFragmentBindingImpl extends ActivityBaseFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 and 3 are found by id. Slot 0 is the root and slot 1, the toolbar title, has no
    // entry here, which gives 4 slots in total.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.fragment_container, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityBaseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityBaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[3]
        , (BetterToolbar) bindings[2]
        , (BetterTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Resets the tags of the two views not listed in sViewsWithIds.
    this.toolbarTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full invalidation. executeBindings treats it like the other bits,
        // because its mask 0x7 covers all three.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12 is the binding id of the "model" variable
    if (12 == variableId) {
      setModel((BaseFragmentActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setModel(@Nullable BaseFragmentActivityViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x2 marks a new model. notifyPropertyChanged(12) informs listeners of the model
      // property before the rebind is queued.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the activityTitle observable registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeModelActivityTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelActivityTitle(ObservableField<String> ModelActivityTitle, int fieldId) {
    // 0 means any property changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true tells the caller that a rebind is needed.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a flag set while binding runs triggers a
      // later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String modelActivityTitleGet = null;
    ObservableField<String> modelActivityTitle = null;
    BaseFragmentActivityViewModel model = mModel;

    // For example, after setModel only 0x2 is set; 0x2 & 0x7 is nonzero, so the title is read
    // again.
    if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.activityTitle
                    modelActivityTitle = model.getActivityTitle();
                }
        // Moves the observer for field 0 to the current observable, or drops it when the model or
        // its title is null.
        updateRegistration(0, modelActivityTitle);
                if (modelActivityTitle != null) {
                    modelActivityTitleGet = modelActivityTitle.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // A null model or a null title passes null as the text.
        TextViewBindingAdapter.setText(this.toolbarTitle, modelActivityTitleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.activityTitle
      flag 1 (0x2L): model
      flag 2 (0x4L): null
    flag mapping end*/
}
