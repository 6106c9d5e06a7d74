/*
 * Model to view: a change in either ObservableBoolean sets its dirty bit, the rebind that follows
 * runs executeBindings, and that reads the flag and sets the switch. View to model: a user toggle
 * fires that switch's inverse listener, which writes isChecked into the same ObservableBoolean.
 * The view model may be null; then both switches are set unchecked and toggles write nothing.
 * mDirtyFlags is read and cleared under the object's lock, so a change flagged during
 * executeBindings is handled by the next pass.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;

import pl.evdedex.publio.BR;
import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.NotificationsStatusViewModel;
import pl.evdedex.publio.utils.views.BetterButton;

/**
 * Binding for the consent dialog. The two switches are bound both ways to the view model's
 * agreeForNotifications and agreeForAnalytics flags, which ConsentAgreementDialog applies when it
 * is dismissed. Dirty bits: 0x1 agreeForAnalytics changed, 0x2 agreeForNotifications changed,
 * 0x4 the viewModel variable, 0x8 full rebind.
 */
public class DialogAgreementsStatusBindingImpl extends DialogAgreementsStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings finds every view in this layout alone.
        sIncludes = null;
        // Slots 1 and 2 are the switches, found by tag. The rows, labels and the button are only
        // looked up by id.
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the ten-entry bindings array built by mapBindings; slot 0 is the
        // root card.
        sViewsWithIds.put(R.id.notification_info, 3);
        sViewsWithIds.put(R.id.notifications_title_label, 4);
        sViewsWithIds.put(R.id.notifications_info_label, 5);
        sViewsWithIds.put(R.id.analytics_info, 6);
        sViewsWithIds.put(R.id.analytics_title_label, 7);
        sViewsWithIds.put(R.id.analytics_info_label, 8);
        sViewsWithIds.put(R.id.accept_button, 9);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener switchAnalyticsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agreeForAnalytics.get()
            boolean callbackArg_0 = switchAnalytics.isChecked();
            // mViewModel is read when the event fires, so after setViewModel a toggle writes to
            // the new model; with no model or no flag the toggle is dropped.
            NotificationsStatusViewModel viewModel = mViewModel;
            ObservableBoolean viewModelAgreeForAnalytics = null;

            if (viewModel != null) {
                viewModelAgreeForAnalytics = viewModel.getAgreeForAnalytics();
                if (viewModelAgreeForAnalytics != null) {
                    viewModelAgreeForAnalytics.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Works like the analytics listener but writes to agreeForNotifications.
     */
    private InverseBindingListener switchNotificationsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agreeForNotifications.get()
            boolean callbackArg_0 = switchNotifications.isChecked();
            NotificationsStatusViewModel viewModel = mViewModel;
            ObservableBoolean viewModelAgreeForNotifications = null;

            if (viewModel != null) {
                viewModelAgreeForNotifications = viewModel.getAgreeForNotifications();
                if (viewModelAgreeForNotifications != null) {
                    viewModelAgreeForNotifications.set(callbackArg_0);
                }
            }
        }
    };

    public DialogAgreementsStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the slot count: the root card, the two tagged switches and the seven views listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogAgreementsStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is viewModel.agreeForAnalytics, 1 is
        // viewModel.agreeForNotifications.
        super(bindingComponent, root, 2
            , (BetterButton) bindings[9]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (SwitchMaterial) bindings[2]
            , (SwitchMaterial) bindings[1]
            );
        // The views were found by their binding tags; clearing them leaves the tags free for other
        // use.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.switchAnalytics.setTag(null);
        this.switchNotifications.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings sets both switches and installs
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since every branch in executeBindings tests a mask
                // that includes 0x8, so the other bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value before the constructor runs
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable of this layout; any other id returns false, telling the
        // caller nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((NotificationsStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationsStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 enters both branches of executeBindings, which move the observers to the new
            // model's flags and copy their values to the switches.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for the analytics flag, 1 for
        // the notifications flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgreeForAnalytics((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAgreeForNotifications((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgreeForAnalytics(ObservableBoolean ViewModelAgreeForAnalytics, int fieldId) {
        // ObservableBoolean reports its changes with BR._all; any other field id returns false, so
        // no rebind is scheduled for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreeForNotifications(ObservableBoolean ViewModelAgreeForNotifications, int fieldId) {
        if (fieldId == BR._all) {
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
            // Taking the snapshot and clearing in one locked step means a change arriving mid-pass
            // sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationsStatusViewModel viewModel = mViewModel;
        ObservableBoolean viewModelAgreeForAnalytics = null;
        // Both values default to false, so with a null view model or a null flag the matching
        // switch is set unchecked rather than left as it was.
        boolean viewModelAgreeForAnalyticsGet = false;
        ObservableBoolean viewModelAgreeForNotifications = null;
        boolean viewModelAgreeForNotificationsGet = false;

        // 0xf covers all four bits; with none set nothing is read and no switch is touched.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd: analytics flag changed, new view model or full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreeForAnalytics
                        viewModelAgreeForAnalytics = viewModel.getAgreeForAnalytics();
                    }
                    // Passing null drops the old observer; passing a new flag moves observer slot
                    // 0 off the previous model's flag onto this one.
                    updateRegistration(0, viewModelAgreeForAnalytics);

                    if (viewModelAgreeForAnalytics != null) {
                        // read viewModel.agreeForAnalytics.get()
                        viewModelAgreeForAnalyticsGet = viewModelAgreeForAnalytics.get();
                    }
            }
            // 0xe: notifications flag changed, new view model or full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    // For example, dirtyFlags 0x2 skips the analytics branch (0x2 & 0xd = 0) and
                    // enters this one (0x2 & 0xe = 0x2), so only the notifications switch is
                    // reset.
                    if (viewModel != null) {
                        // read viewModel.agreeForNotifications
                        viewModelAgreeForNotifications = viewModel.getAgreeForNotifications();
                    }
                    updateRegistration(1, viewModelAgreeForNotifications);

                    if (viewModelAgreeForNotifications != null) {
                        // read viewModel.agreeForNotifications.get()
                        viewModelAgreeForNotificationsGet = viewModelAgreeForNotifications.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.switchAnalytics, viewModelAgreeForAnalyticsGet);
        }
        // A new view model alone (0x4) skips this block, which is enough because the listeners
        // read mViewModel each time they fire.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            // The inverse listeners are installed once; they write the switch state back into
            // the view model's flags.
            CompoundButtonBindingAdapter.setListeners(this.switchAnalytics, (CompoundButton.OnCheckedChangeListener)null, switchAnalyticsandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.switchNotifications, (CompoundButton.OnCheckedChangeListener)null, switchNotificationsandroidCheckedAttrChanged);
        }
        // setChecked changes the switch only when its state differs, so pushing back the value an
        // inverse listener just stored does not fire the listener again.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.switchNotifications, viewModelAgreeForNotificationsGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.agreeForAnalytics
        flag 1 (0x2L): viewModel.agreeForNotifications
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
