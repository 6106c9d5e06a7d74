/*
 * Binds a BannerViewModel to one BetterImageView, which is also the root view. It loads the image
 * URL, sets the caption as content description, and forwards clicks to onItemClick. The model's
 * two ObservableFields are watched as local fields 0 and 1, so their changes set bits 0x1 and 0x2
 * without replacing the model. setModel sets 0x4 and invalidateAll sets 0x8. executeBindings uses
 * the masks 0xd for the image, 0xe for the caption and 0xc for the listener, so each change
 * touches only what depends on it.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBannerBindingImpl extends ItemBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final pl.evdedex.publio.utils.views.BetterImageView mboundView0;
  // variables
  private pl.evdedex.publio.databinding.ItemBannerBindingImpl.OnClickListenerImpl mModelOnItemClickAndroidViewViewOnClickListener;

  public ItemBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: slot 0 is the imageUrl field and slot 1 is the imageCaption field.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is in every mask, so a full invalidate redoes the image, the caption and the
        // listener.
        mDirtyFlags = 0x8L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12 matches the id used by notifyPropertyChanged in setModel.
    if (12 == variableId) {
      setModel((pl.evdedex.publio.ui.viewmodel.BannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.BannerViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // A new model sets 0x4, which falls inside all three masks.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Sends each watched field's change to the handler for its local slot.
    switch (localFieldId) {
      case 0 :
        return onChangeModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelImageCaption((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ModelImageUrl, int fieldId) {
    // Reacts only to fieldId 0, the id an ObservableField uses when its value changes, and marks
    // only the URL bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelImageCaption(androidx.databinding.ObservableField<java.lang.String> ModelImageCaption, int fieldId) {
    // Same as above for the caption, marking bit 0x2.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelImageCaptionGet = null;
    java.lang.String modelImageUrlGet = null;
    pl.evdedex.publio.ui.viewmodel.BannerViewModel model = mModel;
    androidx.databinding.ObservableField<java.lang.String> modelImageUrl = null;
    androidx.databinding.ObservableField<java.lang.String> modelImageCaption = null;
    pl.evdedex.publio.databinding.ItemBannerBindingImpl.OnClickListenerImpl modelOnItemClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x1, 0x4 and 0x8 together. For example, a caption-only change (0x2) skips this
        // block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                }
                // Re-registers slot 0 on the current field, or drops the registration when it is
                // null, so a swapped model's field keeps being watched.
                updateRegistration(0, modelImageUrl);


                if (modelImageUrl != null) {
                    // read model.imageUrl.get()
                    modelImageUrlGet = modelImageUrl.get();
                }
        }
        // The listener depends only on the model itself, so field changes (0x1, 0x2) leave it
        // alone.
        if ((dirtyFlags & 0xcL) != 0) {


                // read (model) != null ? ((model::onItemClick)) : (null)
                modelOnItemClickAndroidViewViewOnClickListener

                    = ((model != null) ? (((mModelOnItemClickAndroidViewViewOnClickListener == null) ? (mModelOnItemClickAndroidViewViewOnClickListener = new pl.evdedex.publio.databinding.ItemBannerBindingImpl.OnClickListenerImpl()) : mModelOnItemClickAndroidViewViewOnClickListener).setValue(model)) : (null));
        }
        // 0xe is 0x2, 0x4 and 0x8: a caption change, a model change or a full invalidate.
        if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.imageCaption
                    modelImageCaption = model.getImageCaption();
                }
                // Keeps slot 1 watching the current model's caption field.
                updateRegistration(1, modelImageCaption);


                if (modelImageCaption != null) {
                    // read model.imageCaption.get()
                    modelImageCaptionGet = modelImageCaption.get();
                }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.mboundView0.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 4
      if (getBuildSdkInt() >= 4) { this.mboundView0.setContentDescription(modelImageCaptionGet); }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Runs only when the URL, the model or everything was dirty, so a caption change does not
      // reload the image.
      pl.evdedex.publio.utils.BindingAdapters.loadImage(this.mboundView0, modelImageUrlGet);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private pl.evdedex.publio.ui.viewmodel.BannerViewModel value;
    public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.BannerViewModel value) {
      this.value = value;
      // Returns null for a null model, the same result the ternary above gives.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the model's onItemClick.
      this.value.onItemClick(arg0);
    }}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.imageUrl
      flag 1 (0x2L): model.imageCaption
      flag 2 (0x4L): model
      flag 3 (0x8L): null
      flag mapping end*/
}
