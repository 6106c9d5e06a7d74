/*
 * Shows or hides the payment screen's progress bar according to the isBusy observable of a
 * WebViewFragmentViewModel. Setting the model, or a change in isBusy, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings takes and clears the flags under the lock, re-registers
 * on the model's isBusy and passes its value to setVisibility. The web view is exposed only as a
 * field and receives no bound values.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public class FragmentEcardPaymentBindingImpl extends FragmentEcardPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The web view is the only view in the id table, mapped to slot 2 so that mapBindings
        // places it in bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webViewEcard, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentEcardPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views: the root layout at 0, the progress bar at 1 and the web view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEcardPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, id 0, is used for isBusy.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarEcardPayment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag layout: 0x1 is isBusy, 0x2 is the model and 0x4 is full invalidation. Every
                // check uses 0x7, so any one bit causes a complete refresh.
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
        // Only variable id 3 is accepted; other ids return false.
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
            // Bit 0x2 makes the next pass re-register slot 0 on the new model's isBusy.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBindIsBusy((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindIsBusy(androidx.databinding.ObservableInt bind, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableInt reports; any other id is ignored.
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
        // localize variables for thread safety
        // bind
        pl.evdedex.publio.ui.viewmodel.WebViewFragmentViewModel bind = mBind;
        // bind.isBusy.get()
        int bindIsBusyGet = 0;
        // bind != null ? bind.isBusy : null
        androidx.databinding.ObservableInt bindIsBusy = null;

        // 0x7 = 0x4 | 0x2 | 0x1, so a new model, a changed isBusy or full invalidation all lead to
        // a re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (bind != null) {
                    // read bind.isBusy
                    bindIsBusy = bind.getIsBusy();
                }
                // Points slot 0 at the current isBusy, or unregisters it when the model or the
                // field is null.
                updateRegistration(0, bindIsBusy);


                // A null model or field leaves bindIsBusyGet at 0, which setVisibility treats as
                // View.VISIBLE, so the progress bar is shown.
                if (bindIsBusy != null) {
                    // read bind.isBusy.get()
                    bindIsBusyGet = bindIsBusy.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // isBusy is passed straight to setVisibility, so it holds a View visibility constant
            // rather than a flag.
            this.progressBarEcardPayment.setVisibility(bindIsBusyGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bind.isBusy

        flag mapping end*/
}
