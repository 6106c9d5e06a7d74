/*
 * Binds the notifications-status dialog layout: it resolves the card root plus three views found
 * by id, and keeps a NotificationsStatusViewModel reference. No view property reads that model, so
 * a rebind pass does nothing but clear the dirty flags. Construction marks the binding dirty and
 * asks for one such pass.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.evdedex.publio.R;

public class DialogNotificationsStatusBindingImpl extends DialogNotificationsStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each layout id maps to a slot in the array that mapBindings fills. Slot 0 is the root
        // card, so these three views take slots 1 to 3, and the array size passed below is 4.
        sViewsWithIds.put(R.id.title_label, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.accept_button, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DialogNotificationsStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogNotificationsStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: no observable is ever registered, so onFieldChange always
        // returns false. Slot 3 goes to the first view parameter and slot 1 to the last, matching
        // the id table above.
        super(bindingComponent, root, 0
            , (pl.evdedex.publio.utils.views.BetterButton) bindings[3]
            , (pl.evdedex.publio.utils.views.BetterButton) bindings[2]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit. When called from the constructor, this
                // overwrites the all-ones starting value of mDirtyFlags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 18 is the only id accepted. Any other id returns false, so a caller can tell the
            // variable does not belong to this layout.
            if (18 == variableId) {
                setViewModel((pl.evdedex.publio.ui.viewmodel.NotificationsStatusViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pl.evdedex.publio.ui.viewmodel.NotificationsStatusViewModel ViewModel) {
        // Stores the model only. No flag is set and no rebind is requested, since executeBindings
        // reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
