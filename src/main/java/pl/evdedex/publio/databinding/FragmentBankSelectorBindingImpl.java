/*
 * Binds the bank selector layout to a BankSelectorViewModel and pushes only changed values into
 * its views. setViewModel and the three observable callbacks set bits in mDirtyFlags and schedule
 * a rebind. executeBindings then takes and clears the mask, re-reads each affected observable from
 * the model, re-registers a change listener on it and updates the matching views. Bit 0x10 means a
 * full refresh and is set by invalidateAll. Apart from the field initializer, every read and write
 * of the mask happens under the instance lock, so bits set by a callback during a pass are not
 * lost.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.evdedex.publio.BR;
import pl.evdedex.publio.ui.viewmodel.BankSelectorViewModel;
import pl.evdedex.publio.utils.BindingAdapters;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterImageView;
import pl.evdedex.publio.utils.views.BetterTextView;

public class FragmentBankSelectorBindingImpl extends FragmentBankSelectorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final BetterButton mboundView1;

  @NonNull
  private final BetterImageView mboundView3;

  @NonNull
  private final BetterTextView mboundView4;

  // cached click listener for viewModel::onBankSelectClick
  @Nullable
  private OnClickListenerImpl mViewModelOnBankSelectClickAndroidViewViewOnClickListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10, which still
   * passes every mask test in executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentBankSelectorBindingImpl(@NonNull DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // mapBindings fills a five-slot array from the inflated tree. Slots 0, 1, 3 and 4 become the
    // private views, and slot 2 becomes frameSelected.
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentBankSelectorBindingImpl(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    // The three local fields are the observable slots 0 to 2 used by updateRegistration and
    // onFieldChange.
    super(_bindingComponent, root, 3 , (LinearLayout) bindings[2]
      );
    this.frameSelected.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (pl.evdedex.publio.utils.views.BetterButton) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first pass, so the views reflect whatever model is
    // set by the time it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, because 0x10 alone is part of every mask tested in
      // executeBindings and so forces every branch to run.
      mDirtyFlags = 0x10L;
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
    // 18 is the id of the viewModel variable, the same id passed to notifyPropertyChanged. Any
    // other id returns false and changes nothing.
    if (18 == variableId) {
      setViewModel((pl.evdedex.publio.ui.viewmodel.BankSelectorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BankSelectorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is contained in 0x18, 0x19, 0x1a and 0x1c, so a new model re-reads all three
      // observables and also rebuilds the click listener.
      mDirtyFlags |= 0x8L;
    }

    notifyPropertyChanged(18);
    super.requestRebind()
;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is bankName, 1 is bankInfoVisibility
    // and 2 is bankBrandImageUrl. An unknown slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelBankInfoVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelBankBrandImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  /**
   * Only a whole-value change (BR._all) sets the bit and returns true; the base class takes true
   * as a reason to schedule a rebind.
   */
  private boolean onChangeViewModelBankName(ObservableField<String> viewModelBankName,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBankInfoVisibility(
      ObservableInt viewModelBankInfoVisibility, int fieldId) {
    // Same rule as for bankName, using bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBankBrandImageUrl(
      ObservableField<String> viewModelBankBrandImageUrl, int fieldId) {
    // Same rule as for bankName, using bit 0x4.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the mask in one locked step, so a change that arrives mid-pass sets
    // fresh bits and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelBankName = null;
    androidx.databinding.ObservableInt viewModelBankInfoVisibility = null;
    // Read once, so every branch in this pass works with the same model.
    pl.evdedex.publio.ui.viewmodel.BankSelectorViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelBankBrandImageUrl = null;

    int viewModelBankInfoVisibilityGetValue = 0;
    java.lang.String viewModelBankNameGet = null;
    OnClickListenerImpl viewModelOnBankSelectClickAndroidViewViewOnClickListener = null;
    java.lang.String viewModelBankBrandImageUrlGet = null;

    // 0x1f covers all five bits; when none are set, no reads happen and every local keeps its null
    // or 0 default.
    if ((dirtyFlags & 0x1fL) != 0) {



      // With a null model the local listener stays null, and setOnClickListener later removes the
      // button's listener.
      if ((dirtyFlags & 0x18L) != 0) {
        // read viewModel::onBankSelectClick(android.view.View)
        if (viewModel != null) {
          // The cached listener object is reused across passes; only the model it forwards to is
          // swapped.
          viewModelOnBankSelectClickAndroidViewViewOnClickListener = mViewModelOnBankSelectClickAndroidViewViewOnClickListener;
          if (viewModelOnBankSelectClickAndroidViewViewOnClickListener == null) {
            viewModelOnBankSelectClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            mViewModelOnBankSelectClickAndroidViewViewOnClickListener = viewModelOnBankSelectClickAndroidViewViewOnClickListener;
          }
          viewModelOnBankSelectClickAndroidViewViewOnClickListener = viewModelOnBankSelectClickAndroidViewViewOnClickListener.setValue(viewModel);
        }
      }
      if ((dirtyFlags & 0x19L) != 0) {

        // read viewModel.bankName
        viewModelBankName = viewModel != null ? viewModel.getBankName() : null;
        // Moves the slot-0 observer to the model's current field, or drops it when that field is
        // null, so later set() calls on the field reach onFieldChange.
        updateRegistration(0, viewModelBankName);


        // read viewModel.bankName.get()
        viewModelBankNameGet = viewModelBankName != null ? viewModelBankName.get() : null;
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        // read viewModel.bankInfoVisibility
        viewModelBankInfoVisibility = viewModel != null ? viewModel.getBankInfoVisibility() : null;
        // A null model or field yields 0 here, which is View.VISIBLE, so frameSelected shows by
        // default.
        updateRegistration(1, viewModelBankInfoVisibility);


        // read viewModel.bankInfoVisibility.get(), 0 when absent
        viewModelBankInfoVisibilityGetValue = viewModelBankInfoVisibility != null ? viewModelBankInfoVisibility.get() : 0;
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        // read viewModel.bankBrandImageUrl
        viewModelBankBrandImageUrl = viewModel != null ? viewModel.getBankBrandImageUrl() : null;
        updateRegistration(2, viewModelBankBrandImageUrl);


        // read viewModel.bankBrandImageUrl.get()
        viewModelBankBrandImageUrlGet = viewModelBankBrandImageUrl != null ? viewModelBankBrandImageUrl.get() : null;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1aL) != 0) {

      // The same integer goes straight to setVisibility for frameSelected and to
      // BindingAdapters.setInvertedInVisibility for the button.
      this.frameSelected.setVisibility(viewModelBankInfoVisibilityGetValue);
      pl.evdedex.publio.utils.BindingAdapters.setInvertedInVisibility(this.mboundView1, viewModelBankInfoVisibilityGetValue);
    }
    // Runs only for a new model or a full refresh; observable changes leave the listener alone.
    if ((dirtyFlags & 0x18L) != 0) {

      this.mboundView1.setOnClickListener(viewModelOnBankSelectClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // Receives null when the model or its URL field is absent.
      pl.evdedex.publio.utils.BindingAdapters.loadImage(this.mboundView3, viewModelBankBrandImageUrlGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // Receives null text when the model or bankName field is absent.
      TextViewBindingAdapter.setText(this.mboundView4, viewModelBankNameGet);
    }
  }

  /**
   * Turns a View.OnClickListener call into viewModel.onBankSelectClick, so one listener instance
   * can follow model swaps.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private pl.evdedex.publio.ui.viewmodel.BankSelectorViewModel value;
    public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.BankSelectorViewModel value) {
      this.value = value;
      // Returns null for a null model, so a caller would clear the listener instead of installing
      // one that dereferences null on click.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null here, because executeBindings installs this listener only after setValue
      // with a non-null model.
      this.value.onBankSelectClick(arg0); 
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.bankName
      flag 1 (0x2L): viewModel.bankInfoVisibility
      flag 2 (0x4L): viewModel.bankBrandImageUrl
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
