/*
 * Drives the order-status dialog: six observable properties of an OrderStatusDialogModel feed a
 * title text, a status icon, a progress bar, a cart id text, a status text and a close button.
 * Each observable is registered in its own slot, and its change notification sets that slot's
 * dirty bit; swapping the model sets bit 0x40 and invalidateAll sets bit 0x80. executeBindings
 * takes and clears the bits under the lock, re-reads and re-registers only the properties whose
 * mask matches, then pushes the values into the views. A null model leaves every read at null or
 * 0.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogOrderStatusBindingImpl extends DialogOrderStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no view is looked up by id, so all seven slots that mapBindings fills hold views with
     * bound expressions, index 0 being the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView1;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView2;
    @NonNull
    private final ProgressBar mboundView3;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView4;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView5;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterButton mboundView6;
    /**
     * Created on first need and re-pointed at each new model in executeBindings, so a model swap
     * reuses one listener instead of allocating another.
     */
    @Nullable
    private OnClickListenerImpl mViewModelCloseDialogAndroidViewViewOnClickListener;

    public DialogOrderStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogOrderStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observable slot 0 to 5, as used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its tag cleared once it is stored in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (pl.evdedex.publio.utils.views.BetterButton) bindings[6];
        this.mboundView6.setTag(null);
        // Links this binding to the root view, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone. Every mask in executeBindings includes it, so a full invalidate
                // refreshes every view. The all-ones initial value of mDirtyFlags is replaced by
                // this when the constructor calls it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 18 is accepted. Other ids return false and leave the model unchanged.
        boolean variableSet = true;
            if (18 == variableId) {
                setViewModel((pl.evdedex.publio.ui.viewmodel.OrderStatusDialogModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pl.evdedex.publio.ui.viewmodel.OrderStatusDialogModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask too, so a new model causes every property to be re-read
            // and re-registered against the new model's observables.
            mDirtyFlags |= 0x40L;
        }
        // Tells property listeners on this binding that property 18 changed, then schedules a
        // rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so the case numbers must match the
        // registration calls in executeBindings. An unknown slot returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCartId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCloseButtonVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelStatusIconVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelOrderStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCartId(androidx.databinding.ObservableField<java.lang.String> ViewModelCartId, int fieldId) {
        // Only a notification with field id 0 marks bit 0x1. Returning true lets the base class
        // schedule a rebind, and false ignores the notification. The five handlers below follow
        // the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseButtonVisibility(androidx.databinding.ObservableInt ViewModelCloseButtonVisibility, int fieldId) {
        // Bit 0x2 feeds only the close button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusIcon(androidx.databinding.ObservableInt ViewModelStatusIcon, int fieldId) {
        // Bit 0x8 feeds only the icon image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusIconVisibility(androidx.databinding.ObservableInt ViewModelStatusIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives while the views are
        // being updated sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every property read in this pass uses the same model even if
        // setViewModel runs meanwhile.
        pl.evdedex.publio.ui.viewmodel.OrderStatusDialogModel viewModel = mViewModel;
        java.lang.String viewModelCartIdGet = null;
        java.lang.String viewModelTitleGet = null;
        OnClickListenerImpl viewModelCloseDialogAndroidViewViewOnClickListener = null;
        java.lang.String viewModelOrderStatusGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIcon = 0;
        androidx.databinding.ObservableInt viewModelStatusIconVisibility = null;
        int viewModelStatusIconVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelStatusIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCartId = null;
        androidx.databinding.ObservableInt viewModelCloseButtonVisibility = null;
        int viewModelCloseButtonVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderStatus = null;

        // 0xff covers all eight bits, so when no bit is set, no property is read.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is 0x80 | 0x40 | 0x1: the cart id is re-read on a full invalidate, a model swap
            // or a cart id notification. Example: setting the cart id fires slot 0, giving bits
            // 0x1. Then 0x1 & 0xc1 is nonzero while 0x1 & 0xc2 is 0, so only this block and the
            // matching setText run.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cartId
                        viewModelCartId = viewModel.getCartId();
                    }
                    // Called even when the observable is null, which drops the listener left from
                    // an earlier model, so the old field no longer marks this binding dirty.
                    updateRegistration(0, viewModelCartId);


                    // With a null model or a null field, the text stays null, and null is what the
                    // view's text is set to.
                    if (viewModelCartId != null) {
                        // read viewModel.cartId.get()
                        viewModelCartIdGet = viewModelCartId.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.closeButtonVisibility
                        viewModelCloseButtonVisibility = viewModel.getCloseButtonVisibility();
                    }
                    updateRegistration(1, viewModelCloseButtonVisibility);


                    // With no observable the int stays 0, which equals View.VISIBLE, so the close
                    // button ends up shown.
                    if (viewModelCloseButtonVisibility != null) {
                        // read viewModel.closeButtonVisibility.get()
                        viewModelCloseButtonVisibilityGet = viewModelCloseButtonVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = (viewModelTitle).get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusIcon
                        viewModelStatusIcon = viewModel.getStatusIcon();
                    }
                    updateRegistration(3, viewModelStatusIcon);


                    // An unset icon stays 0, and that 0 is still passed to bindSrcCompat.
                    if (viewModelStatusIcon != null) {
                        // read viewModel.statusIcon.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIcon = viewModelStatusIcon.get();
                    }
            }
            // 0xd0 is 0x80 | 0x40 | 0x10. This one visibility value later drives both the icon
            // view and the progress bar.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusIconVisibility
                        viewModelStatusIconVisibility = viewModel.getStatusIconVisibility();
                    }
                    updateRegistration(4, viewModelStatusIconVisibility);


                    if (viewModelStatusIconVisibility != null) {
                        // read viewModel.statusIconVisibility.get()
                        viewModelStatusIconVisibilityGet = viewModelStatusIconVisibility.get();
                    }
            }
            // The listener depends only on the model itself, so only bits 0x80 and 0x40 matter.
            // With a null model the local stays null and the button gets no click listener.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        if (mViewModelCloseDialogAndroidViewViewOnClickListener == null) {
                            mViewModelCloseDialogAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns null for a null model and otherwise this shared
                        // instance.
                        viewModelCloseDialogAndroidViewViewOnClickListener = mViewModelCloseDialogAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // 0xe0 is 0x80 | 0x40 | 0x20, with 0x20 being the order status bit.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orderStatus
                        viewModelOrderStatus = viewModel.getOrderStatus();
                    }
                    updateRegistration(5, viewModelOrderStatus);


                    if (viewModelOrderStatus != null) {
                        // read viewModel.orderStatus.get()
                        viewModelOrderStatusGet = (viewModelOrderStatus).get();
                    }
            }
        }
        // View updates run after all reads, each guarded by the same mask as its read, so a view
        // is touched only when one of its inputs changed.
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView2.setVisibility(viewModelStatusIconVisibilityGet);
            // The progress bar receives the icon's visibility value through setInvertedVisibility
            // rather than setVisibility.
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.mboundView3, viewModelStatusIconVisibilityGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            pl.evdedex.publio.utils.BindingAdapters.bindSrcCompat(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIcon);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCartIdGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOrderStatusGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Passing null here removes any listener set for an earlier model.
            this.mboundView6.setOnClickListener(viewModelCloseDialogAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView6.setVisibility(viewModelCloseButtonVisibilityGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose closeDialog runs on click. It is replaced on each pass where the
         * model bit or the full-invalidate bit is set.
         */
        private pl.evdedex.publio.ui.viewmodel.OrderStatusDialogModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.OrderStatusDialogModel value) {
            this.value = value;
            // Returning null tells the caller to install no listener, rather than one holding a
            // null model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Hands the clicked view to the model.
            this.value.closeDialog(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cartId
        flag 1 (0x2L): viewModel.closeButtonVisibility
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.statusIcon
        flag 4 (0x10L): viewModel.statusIconVisibility
        flag 5 (0x20L): viewModel.orderStatus
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
