/*
 * Concrete binding that shows the view model's terms content in the content label. It also applies
 * the view model's isViewReady value as the visibility of both buttons and the content label.
 * updateRegistration observes the ObservableField<Spanned> at local slot 0 and the ObservableInt
 * at slot 1. Their changes reach onFieldChange, which sets bit 0x1 or 0x2. setViewModel sets 0x4
 * and invalidateAll sets 0x8. executeBindings masks these flags to choose which group to re-read,
 * so a content change leaves visibility alone and vice versa.
 */
package pl.evdedex.publio.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public class DialogAcceptNewTosBindingImpl extends DialogAcceptNewTosBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 4 must match the bindings[4] cast used for the title label in the constructor.
    sViewsWithIds.put(R.id.title_label, 4);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public DialogAcceptNewTosBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root card at 0, content label 1, cancel 2, accept 3, title 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogAcceptNewTosBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observable fields this binding registers, matching the two cases in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (pl.evdedex.publio.utils.views.BetterButton) bindings[3]
        , (pl.evdedex.publio.utils.views.BetterButton) bindings[2]
        , (pl.evdedex.publio.utils.views.BetterTextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.acceptButton.setTag(null);
    this.cancelButton.setTag(null);
    this.contentLabel.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the refresh-all bit and schedules the first bind, which also registers observers on
    // both fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the "null" refresh-all bit, included in both the 0xd and 0xe masks.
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

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 18 is the only id this binding accepts; any other id returns false.
    if (18 == variableId) {
      setViewModel((pl.evdedex.publio.ui.viewmodel.ChangeOfTermsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Setting 0x4 makes the next executeBindings re-read both groups. It also re-registers slots 0
   * and 1 on the new view model's fields, replacing observers on the old ones.
   */
  public void setViewModel(@Nullable pl.evdedex.publio.ui.viewmodel.ChangeOfTermsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration; these cases must stay in step with
    // slots 0 and 1 in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAcceptChangeOfTermsContent((androidx.databinding.ObservableField<Spanned>) object, fieldId);
      case 1 :
        return onChangeViewModelIsViewReady((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAcceptChangeOfTermsContent(androidx.databinding.ObservableField<Spanned> ViewModelAcceptChangeOfTermsContent, int fieldId) {
    // fieldId 0 is what ObservableField.set reports for a whole-value change. Other ids return
    // false, so no rebind is requested for them.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsViewReady(androidx.databinding.ObservableInt ViewModelIsViewReady, int fieldId) {
    // Same rule as the content field, but it marks bit 0x2, so only the visibility group is
    // recomputed.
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
      // Taking and clearing the flags under the lock means changes made while binding raise fresh
      // bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<Spanned> viewModelAcceptChangeOfTermsContent = null;
    int viewModelIsViewReadyGet = 0;
    pl.evdedex.publio.ui.viewmodel.ChangeOfTermsViewModel viewModel = mViewModel;
    androidx.databinding.ObservableInt viewModelIsViewReady = null;
    android.text.Spanned viewModelAcceptChangeOfTermsContentGet = null;

    if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 | 0x4 | 0x8. The content is re-read when the content field, the view
                // model or everything changed, but not when only isViewReady (0x2) changed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.acceptChangeOfTermsContent
                            viewModelAcceptChangeOfTermsContent = viewModel.getAcceptChangeOfTermsContent();
                        }
                        // Called even when the field is null, so an earlier registration at slot 0
                        // is dropped when the view model goes away.
                        updateRegistration(0, viewModelAcceptChangeOfTermsContent);

                        // read ViewModel.acceptChangeOfTermsContent.get()
                        if (viewModelAcceptChangeOfTermsContent != null) {
                            viewModelAcceptChangeOfTermsContentGet = viewModelAcceptChangeOfTermsContent.get();
                        }
                }
                // 0xe is 0x2 | 0x4 | 0x8. For example, flags 0x2 from an isViewReady change give
                // 0x2 & 0xe = 0x2, so only visibility is recomputed.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.isViewReady
                            viewModelIsViewReady = viewModel.getIsViewReady();
                        }
                        updateRegistration(1, viewModelIsViewReady);

                        // read ViewModel.isViewReady.get()
                        if (viewModelIsViewReady != null) {
                            // Stays 0 when the view model or field is null; 0 equals View.VISIBLE,
                            // so the views are shown.
                            viewModelIsViewReadyGet = viewModelIsViewReady.get();
                        }
                }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The int goes straight to setVisibility, so the view model must hold View visibility
        // constants such as View.VISIBLE or View.GONE.
        this.acceptButton.setVisibility(viewModelIsViewReadyGet);
        this.cancelButton.setVisibility(viewModelIsViewReadyGet);
        this.contentLabel.setVisibility(viewModelIsViewReadyGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // A missing view model or an unset field passes null content to setText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentLabel, viewModelAcceptChangeOfTermsContentGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.acceptChangeOfTermsContent
      flag 1 (0x2L): viewModel.isViewReady
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
