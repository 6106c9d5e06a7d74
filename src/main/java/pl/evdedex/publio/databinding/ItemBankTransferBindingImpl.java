/*
 * Loads a BankTransferItemDto's brand image URL into bankBrandImage through
 * BindingAdapters.loadImage. setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2, and
 * either one makes executeBindings reload the image. A null view model passes a null URL to
 * loadImage.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.data.model.dto.BankTransferItemDto;

public class ItemBankTransferBindingImpl extends ItemBankTransferBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ItemBankTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 is the root frame and index 1 is the brand image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemBankTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the argument order, so bindings[1] goes to the image and
    // bindings[0] to the frame.
    super(bindingComponent, root, 0
        , (pl.evdedex.publio.utils.views.BetterImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.bankBrandImage.setTag(null);
    this.rootFrame.setTag(null);
    setRootTag(root);
    // Runs the first pass, which loads the image for whatever model is set at that point.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 falls inside the 0x3 mask, so a full invalidate reloads the image.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 18 matches the id used by notifyPropertyChanged in setViewModel; other ids return false.
    if (18 == variableId) {
      setViewModel((BankTransferItemDto) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable BankTransferItemDto ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is set under the same lock that executeBindings uses to read and clear the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reads and clears in one locked step, so a change made while binding triggers another pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelBrandImageUrl = null;
    pl.evdedex.publio.data.model.dto.BankTransferItemDto viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the URL stays null.
        if (viewModel != null) {
          // read viewModel.brandImageUrl
          viewModelBrandImageUrl = viewModel.getBrandImageUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs on either bit. For example, setViewModel followed by a pass gives dirtyFlags 0x1 and
      // reloads the image.
      pl.evdedex.publio.utils.BindingAdapters.loadImage(this.bankBrandImage, viewModelBrandImageUrl);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
      flag mapping end*/
}
