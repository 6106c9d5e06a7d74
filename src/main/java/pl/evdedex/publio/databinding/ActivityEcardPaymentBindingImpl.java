/*
 * Shows or hides a frame overlay according to the view model's isBusy integer. A new view model
 * sets bit 0x2, an isBusy change sets 0x1, and invalidateAll sets 0x4; each of these requests a
 * rebind. executeBindings then clears the mask under the lock, re-registers the isBusy observable
 * in slot 0, and passes its value straight to setVisibility.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public class ActivityEcardPaymentBindingImpl extends ActivityEcardPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids only take indices 2 and 3, after the root at 0 and the bound frame at 1.
        sViewsWithIds.put(R.id.webViewEcard, 2);
        sViewsWithIds.put(R.id.progressBarEcardPayment, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityEcardPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views into the bindings array. The 1 passed below is the single observable
        // slot, used for isBusy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEcardPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 is the variable id for bind; any other id returns false.
        if (3 == variableId) {
            setBind((pl.evdedex.publio.ui.viewmodel.WebViewFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBind(@Nullable pl.evdedex.publio.ui.viewmodel.WebViewFragmentViewModel Bind) {
        this.mBind = Bind;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read isBusy from the new view model, even if that
            // value itself did not change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isBusy registration made in executeBindings; returning true
                // schedules a rebind.
                return onChangeBindIsBusy((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that the whole observable changed
    private boolean onChangeBindIsBusy(androidx.databinding.ObservableInt Bind, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bindIsBusyGet = 0;
        pl.evdedex.publio.ui.viewmodel.WebViewFragmentViewModel bind = mBind;
        androidx.databinding.ObservableInt bindIsBusy = null;

        // Every bit leads to the same single update, so the whole mask 0x7 is tested.
        if ((dirtyFlags & 0x7L) != 0) {


                if (bind != null) {
                    // read bind.isBusy
                    bindIsBusy = bind.getIsBusy();
                }
                // Passing null when there is no view model removes the listener from the previous
                // model's isBusy.
                updateRegistration(0, bindIsBusy);


                if (bindIsBusy != null) {
                    // read bind.isBusy.get()
                    bindIsBusyGet = bindIsBusy.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The isBusy integer is used directly as a View visibility value. With no model or
            // observable it stays 0, View.VISIBLE, so the frame shows.
            this.mboundView1.setVisibility(bindIsBusyGet);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bind.isBusy
        flag 1 (0x2L): bind
        flag 2 (0x4L): null
    flag mapping end*/
}
