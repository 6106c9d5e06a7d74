/*
 * Keeps a settings row with a switch in two-way sync with a SwitchSetting's observable checked
 * flag, and lets a tap anywhere on the row toggle the bound CompoundButton. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under the lock and touches only the views whose bits are set. Switch changes
 * flow back through the inverse listener into setting.checked, which then marks the checked bit
 * and reapplies the value to the switch.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class SettingSwitchBindingImpl extends SettingSwitchBinding implements pl.evdedex.publio.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener buttonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of button.checked
            boolean callbackArg_0 = button.isChecked();
            pl.evdedex.publio.ui.adapters.model.SwitchSetting setting = mSetting;
            // setting.checked
            androidx.databinding.ObservableBoolean settingCheckedGet = null;

            if (setting != null) {
                settingCheckedGet = setting.getChecked();
                if (settingCheckedGet != null) {
                    settingCheckedGet.set(callbackArg_0);
                }
            }
        }
    };

    public SettingSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root layout at 0, the switch at 1 and the title text view at
        // 2; local field slot 0 observes setting.checked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (pl.evdedex.publio.utils.views.BetterSwitch) bindings[1]
            );
        this.button.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new pl.evdedex.publio.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means everything. Every mask tested in executeBindings (0xd, 0xc, 0x8)
                // includes it, so the first pass after construction binds the title, the checked
                // state and both listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setButton((android.widget.CompoundButton) variable);
        }
        else if (15 == variableId) {
            setSetting((pl.evdedex.publio.ui.adapters.model.SwitchSetting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in none of the masks in executeBindings. The button is read only when the row is
     * clicked, so changing it redraws nothing.
     */
    public void setButton(@Nullable android.widget.CompoundButton Button) {
        this.mButton = Button;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setSetting(@Nullable pl.evdedex.publio.ui.adapters.model.SwitchSetting Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            // For example, a pass with only 0x4 set matches 0xd and 0xc, so it rereads the title
            // and checked state and moves the registration to the new setting's observable. It
            // does not match 0x8, so the listeners stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1. That bit is outside mask 0xc, so a checked change rewrites
     * the switch but does not reread the title.
     */
    private boolean onChangeSettingChecked(androidx.databinding.ObservableBoolean SettingChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together under the lock lets changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int settingTitle = 0;
        boolean settingCheckedGet = false;
        pl.evdedex.publio.ui.adapters.model.SwitchSetting setting = mSetting;
        // setting.checked
        androidx.databinding.ObservableBoolean settingChecked = null;

        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (setting != null) {
                    // read setting.title
                    settingTitle = setting.getTitle();
                }
            }

            if (setting != null) {
                // read setting.checked
                settingChecked = setting.getChecked();
            }
            // This runs even when settingChecked is null, which drops any registration left over
            // from a previous setting.
            updateRegistration(0, settingChecked);

            if (settingChecked != null) {
                // read setting.checked.get()
                settingCheckedGet = settingChecked.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.button, settingCheckedGet);
        }
        // The listeners depend on no variable, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.button, (android.widget.CompoundButton.OnCheckedChangeListener)null, buttonandroidCheckedAttrChanged);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setText(settingTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // button
        android.widget.CompoundButton button = mButton;

        // A row click does nothing while no button is bound. If the bound button is this row's
        // switch, toggling it reaches setting.checked through the inverse listener.
        if (button != null) {
            button.toggle();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
