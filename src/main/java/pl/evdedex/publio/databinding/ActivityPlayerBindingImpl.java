/*
 * Binds a PlayerActivityViewModel to activity_player by showing its observable audio title in the
 * BetterTextView in slot 1. Setting the model, a change to the observed title field, or
 * invalidateAll each only sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the bits and rereads the title. The title field is registered as local id 0,
 * which onFieldChange routes to onChangeActivityAudioTitle.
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

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 6 are found by view id; slot 0 is the drawer root and slot 1 the title view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.main_container, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tablayout, 4);
    sViewsWithIds.put(R.id.viewpager, 5);
    sViewsWithIds.put(R.id.right_drawer, 6);
  }

  /**
   * Bit 0x1 marks a title change, 0x2 a new model and 0x4 a full invalidation. The constructor
   * replaces the initial all-ones value through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final BetterTextView mboundView1;

  public ActivityPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 matches the single observed field, the audio title, which is
    // registered in slot 0.
    super(bindingComponent, root, 1
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (pl.evdedex.publio.utils.views.BetterToolbar) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    // Clears the tags on the root drawer and the title view once they are held in the bindings
    // array.
    this.drawer.setTag(null);
    this.mboundView1 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
    // Only id 1 is accepted and routed to setActivity; any other id returns false.
    if (1 == variableId) {
      setActivity((pl.evdedex.publio.ui.viewmodel.PlayerActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable pl.evdedex.publio.ui.viewmodel.PlayerActivityViewModel Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Every call marks the model dirty and requests a rebind, even when the same instance is set
      // again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivityAudioTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityAudioTitle(androidx.databinding.ObservableField<java.lang.String> ActivityAudioTitle, int fieldId) {
    // Only field id 0 marks the title dirty and leads to a rebind; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the flags and zeroing them under the lock keeps bits set by a concurrent change for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String activityAudioTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> activityAudioTitle = null;
    pl.evdedex.publio.ui.viewmodel.PlayerActivityViewModel activity = mActivity;

    // All three bits feed the one title view, so mask 0x7 covers every cause. For example,
    // dirtyFlags 0x1 from a title change rereads the field and sets the text.
    if ((dirtyFlags & 0x7L) != 0) {



                if (activity != null) {
                    // read activity.audioTitle
                    activityAudioTitle = activity.getAudioTitle();
                }
                // Registers the current model's title field in slot 0, so its later changes reach
                // onFieldChange as local id 0.
                updateRegistration(0, activityAudioTitle);


                if (activityAudioTitle != null) {
                    // read activity.audioTitle.get()
                    activityAudioTitleGet = activityAudioTitle.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // With no model or no title field, the text is set to null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, activityAudioTitleGet);
    }
  }
}
