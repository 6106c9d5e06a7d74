/*
 * Keeps the title text view of the product list screen in step with the title observable of the
 * bound ProductListActivityViewModel. A bit mask, mDirtyFlags, records what changed: bit 0 when
 * the title observable reports a change, bit 1 when setModel replaces the model, and bit 2 for a
 * full invalidation. Setters and change callbacks set bits under a lock and request a rebind.
 * executeBindings then takes and clears the mask, reads model.title, moves the listener
 * registration to the current observable and writes the text.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ProductListActivityViewModel;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;

public class ActivityProductListBindingImpl extends ActivityProductListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps the two layout ids to slots 2 and 3 of the bindings array; slots 0 and 1 hold the root
    // RelativeLayout and the text view, which are found without ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.fragment_container, 3);
  }

  private final RelativeLayout mboundView0;

  private final BetterTextView mboundView1;

  /**
   * Starts with every bit set, so a binding is pending from creation even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityProductListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots match the four views used here: root, title text, toolbar and fragment container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityProductListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 leaves exactly one observable slot, slot 0, which is used for
    // model.title.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[3]
        , (BetterToolbar) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the tags removes the markers that were used to locate these views during mapping.
    this.mboundView0.setTag(null);
    this.mboundView1 = (BetterTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 2 (0x4) falls inside the 0x7 mask that executeBindings checks, so the next
        // pass recomputes the text even when no model is set.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checked under the same lock the writers use, so a flag set on another thread is seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12: binding id of the "model" variable
    if (12 == variableId) {
      setModel((ProductListActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable ProductListActivityViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // For example, setting a model when the flags are 0 gives 0x2; since 0x2 & 0x7 is not 0, the
      // next executeBindings reads the new model's title.
      mDirtyFlags |= 0x2L;
    }
    // Id 12 is the same id that setVariable accepts for "model", so listeners to this binding
    // learn that the variable changed.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable, so any other localFieldId is ignored and
        // returns false.
        return onChangeModelTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
    // 0: change of the whole observable
    if (fieldId == 0) {
      synchronized(this) {
        // Marks bit 0 so the next pass reads the field's new value; returning true tells the base
        // class a rebind is needed.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and reset under the lock, so a change that arrives during this pass sets
    // new bits and triggers another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelTitleGet = null;
    pl.evdedex.publio.ui.viewmodel.ProductListActivityViewModel model = mModel;

    if ((dirtyFlags & 0x7L) != 0) {
        ObservableField<java.lang.String> modelTitle = null;

        if (model != null) {
          // read model.title
          modelTitle = model.getTitle();
        }
        // Moves slot 0's listener to the current title observable, replacing any earlier one, so
        // changes to the old model's title no longer mark this binding dirty.
        updateRegistration(0, modelTitle);

        if (modelTitle != null) {
          modelTitleGet = modelTitle.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // When the model or its title field is null, modelTitleGet stays null and that null is
      // passed as the text.
      TextViewBindingAdapter.setText(this.mboundView1, modelTitleGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): model.title
      flag 1 (0x2L): model
      flag 2 (0x4L): null
    flag mapping end*/
}
