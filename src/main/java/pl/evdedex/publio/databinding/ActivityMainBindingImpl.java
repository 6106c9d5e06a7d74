/*
 * Binds a MainActivityViewModel to activity_main. The model's title text goes to the
 * BetterTextView in slot 1, and its fab visibility and fab click handler go to btnShowCategories.
 * A new model, a changed observed field, or invalidateAll each only ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, then
 * updates only the view properties whose inputs changed. The two observed fields are registered
 * under local ids 0 and 1, and onFieldChange maps those ids back to their handlers.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.utils.views.BetterTextView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slots in the 7-entry array built by mapBindings. Slots 0, 1 and 2 are
   * not listed here; they hold the root, the title view and the fab.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.mainNavigation, 4);
    sViewsWithIds.put(R.id.fragment_container, 5);
    sViewsWithIds.put(R.id.fragment_buttons, 6);
  }

  /**
   * Bit 0x1 marks a fab visibility change, 0x2 a title change, 0x4 a new model and 0x8 a full
   * invalidation. The constructor replaces the initial all-ones value through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final BetterTextView mboundView1;

  /**
   * Created on the first bind with a non-null model and reused by later binds, which only swap the
   * model it forwards to.
   */
  private OnClickListenerImpl mModelOnFabClickListener;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
        , (pl.evdedex.publio.utils.views.BetterToolbar) bindings[3]
        );
    // Clears the tags on these views once they are held in the bindings array.
    this.btnShowCategories.setTag(null);
    this.mainContainer.setTag(null);
    this.mboundView1 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the full-invalidation bit, so the first executeBindings pass writes the visibility, the
    // listener and the title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x8 falls inside every mask in executeBindings, so every
        // view property is rewritten.
        mDirtyFlags = 8L;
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
    // Only this variable id is accepted and routed to setModel; any other id returns false and
    // leaves the binding unchanged.
    if (12 == variableId) {
      setModel((pl.evdedex.publio.ui.viewmodel.MainActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.MainActivityViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x4 is in masks 0xd, 0xe and 0xc, so a new model refreshes visibility, title and click
      // listener together.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelFabVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Returns true only for field id 0, after marking bit 0x1; other ids report no change, so no
   * rebind follows.
   */
  private boolean onChangeModelFabVisibility(androidx.databinding.ObservableInt ModelFabVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a change that arrives during the pass
      // sets fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are used when the model or its fields are null: visibility 0, which is
    // View.VISIBLE, and a null title.
    int modelFabVisibilityGet = 0;
    java.lang.String modelTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
    androidx.databinding.ObservableInt modelFabVisibility = null;
    pl.evdedex.publio.ui.viewmodel.MainActivityViewModel model = mModel;
    android.view.View.OnClickListener modelOnFabClickListener = null;

    // Example: a title change alone leaves dirtyFlags at 0x2. That value passes this mask and 0xe
    // but fails 0xd and 0xc, so only the title is reread and set, while the fab's visibility and
    // listener are left untouched.
    if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.fabVisibility
                    modelFabVisibility = model.getFabVisibility();
                }
                // Registers the current model's fabVisibility field in slot 0, so its later
                // changes reach onFieldChange as local id 0.
                updateRegistration(0, modelFabVisibility);


                if (modelFabVisibility != null) {
                    // read model.fabVisibility.get()
                    modelFabVisibilityGet = modelFabVisibility.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                  // read model.title
                  modelTitle = model.getTitle();
                }
                updateRegistration(1, modelTitle);


                if (modelTitle != null) {
                  // read model.title.get()
                  modelTitleGet = modelTitle.get();
                }
            }
    }
    if ((dirtyFlags & 0xcL) != 0) {



                // When the model is null this branch is skipped and the listener stays null, so
                // the button loses its click handler.
                if (model != null) {
                    // read model::onFabClick
                    modelOnFabClickListener = (((mModelOnFabClickListener == null) ? (mModelOnFabClickListener = new OnClickListenerImpl()) : mModelOnFabClickListener).setValue(model));
                }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.btnShowCategories.setOnClickListener(modelOnFabClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // The model's value is passed straight to setVisibility, so it must be one of the View
      // visibility constants.
      this.btnShowCategories.setVisibility(modelFabVisibilityGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitleGet);
    }
  }
  // Listener Stub Implementations

  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.MainActivityViewModel value;
    /**
     * Returning null for a null value lets the caller hand the result directly to
     * setOnClickListener.
     */
    public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.MainActivityViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
        @Override
        public void onClick(android.view.View view) {
        // Forwards the click to the model last given to setValue; the listener is installed only
        // while that model is non-null.
        this.value.onFabClick(view); 
    }
  }
}
