/*
 * Fills a text-style settings row from a TextSetting: its title and click handler, an icon with
 * its visibility, a subtitle given as an int with its own visibility, and a string subtitle text
 * with another visibility. Six observables on the setting are registered in local field slots 0 to
 * 5, each with its own dirty bit, and the setter and invalidateAll add two more bits.
 * executeBindings reads only the observables whose bit, the setting bit or the full bit is set,
 * re-registers them, and then pushes each value to its view under the same mask.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingTextBindingImpl extends SettingTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // titleSection has no binding expression, so mapBindings finds it by id and places it in
        // slot 5 of the bindings array.
        sViewsWithIds.put(pl.evdedex.publio.R.id.titleSection, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView1;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView2;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView3;
    // listeners
    @Nullable
    private SettingTextBindingImpl.OnClickListenerImpl mSettingOnClickAndroidViewViewOnClickListener;

    public SettingTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root at 0, three text views at 1 to 3, the icon at 4 and
        // titleSection at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each observable that executeBindings may register.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every mask in executeBindings, so a full rebind rereads all six
                // observables and rewrites every view.
                mDirtyFlags = 0x80L;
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
        // Only id 15, the setting, is accepted; any other id is ignored and the method returns
        // false.
        if (15 == variableId) {
            setSetting((pl.evdedex.publio.ui.adapters.model.TextSetting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSetting(@Nullable pl.evdedex.publio.ui.adapters.model.TextSetting Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            // Bit 0x40 is also in every mask. Each observable belongs to the setting object, so
            // all of them must be fetched again and re-registered when the object changes.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 icon
        // visibility, 1 subtitle visibility, 2 icon, 3 subtitle text, 4 subtitle text visibility,
        // 5 subtitle.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingIconVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeSettingSubtitleVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeSettingIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeSettingSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSettingSubtitleTextVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeSettingSubtitle((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * The six handlers differ only in their bit, 0x1 through 0x20, one per slot. Each marks its
     * bit only for field id 0 and returns true so the base class schedules a rebind.
     */
    private boolean onChangeSettingIconVisibility(androidx.databinding.ObservableInt SettingIconVisibility, int fieldId) {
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
    private boolean onChangeSettingSubtitleVisibility(androidx.databinding.ObservableInt SettingSubtitleVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSettingIcon(androidx.databinding.ObservableInt SettingIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSettingSubtitleText(androidx.databinding.ObservableField<java.lang.String> SettingSubtitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSettingSubtitleTextVisibility(androidx.databinding.ObservableInt SettingSubtitleTextVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSettingSubtitle(androidx.databinding.ObservableInt SettingSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits set while this pass runs survive in mDirtyFlags, because the copy and the reset
        // happen together under the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int settingIconVisibilityGet = 0;
        int settingSubtitleVisibilityGet = 0;
        int settingIconGet = 0;
        androidx.databinding.ObservableField<java.lang.String> settingSubtitleText = null;
        java.lang.String settingSubtitleTextGet = null;
        int settingSubtitleTextVisibilityGet = 0;
        pl.evdedex.publio.ui.adapters.model.TextSetting setting = mSetting;
        int settingTitle = 0;
        int settingSubtitleGet = 0;
        pl.evdedex.publio.databinding.SettingTextBindingImpl.OnClickListenerImpl settingOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt settingIconVisibility = null;
        androidx.databinding.ObservableInt settingSubtitleVisibility = null;
        androidx.databinding.ObservableInt settingIcon = null;
        androidx.databinding.ObservableInt settingSubtitleTextVisibility = null;
        androidx.databinding.ObservableInt settingSubtitle = null;

        // 0xff covers every bit, so this block runs whenever anything is pending; the locals
        // otherwise keep their defaults.
        if ((dirtyFlags & 0xffL) != 0) {


            // read setting.title
            if ((dirtyFlags & 0xc0L) != 0) {
                if(setting != null) {
                    settingTitle = setting.getTitle();
                    // One listener instance is kept for the life of the binding. setValue swaps in
                    // the current setting, so a rebind allocates no new listener.
                    if(mSettingOnClickAndroidViewViewOnClickListener == null) {
                        mSettingOnClickAndroidViewViewOnClickListener = new SettingTextBindingImpl.OnClickListenerImpl();
                    }
                    settingOnClickAndroidViewViewOnClickListener = mSettingOnClickAndroidViewViewOnClickListener.setValue(setting);
                }
            }
            // Mask 0xc1 is the icon-visibility bit plus the setting and full bits. For example, a
            // change to iconVisibility alone gives dirtyFlags 0x1, which skips every other block
            // here and below and updates only the icon's visibility.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (setting != null) {
                    // read setting.iconVisibility
                    settingIconVisibility = setting.getIconVisibility();
                }
                // This is called even with null, which drops the previous setting's observable so
                // its later changes no longer mark this binding.
                updateRegistration(0, settingIconVisibility);
                if (settingIconVisibility != null) {
                    // read setting.iconVisibility.get()
                    settingIconVisibilityGet = settingIconVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (setting != null) {
                    // read setting.subtitleVisibility
                    settingSubtitleVisibility = setting.getSubtitleVisibility();
                }
                updateRegistration(1, settingSubtitleVisibility);
                if (settingSubtitleVisibility != null) {
                    // read setting.subtitleVisibility.get()
                    settingSubtitleVisibilityGet = settingSubtitleVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (setting != null) {
                    // read setting.icon
                    settingIcon = setting.getIcon();
                }
                updateRegistration(2, settingIcon);
                if (settingIcon != null) {
                    // read setting.icon.get()
                    settingIconGet = settingIcon.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (setting != null) {
                    // read setting.subtitleText
                    settingSubtitleText = setting.getSubtitleText();
                }
                updateRegistration(3, settingSubtitleText);
                if (settingSubtitleText != null) {
                    // read setting.subtitleText.get()
                    settingSubtitleTextGet = settingSubtitleText.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (setting != null) {
                    // read setting.subtitleTextVisibility
                    settingSubtitleTextVisibility = setting.getSubtitleTextVisibility();
                }
                updateRegistration(4, settingSubtitleTextVisibility);
                if (settingSubtitleTextVisibility != null) {
                    // read setting.subtitleTextVisibility.get()
                    settingSubtitleTextVisibilityGet = settingSubtitleTextVisibility.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (setting != null) {
                    // read setting.subtitle
                    settingSubtitle = setting.getSubtitle();
                }
                updateRegistration(5, settingSubtitle);
                if (settingSubtitle != null) {
                    // read setting.subtitle.get()
                    settingSubtitleGet = settingSubtitle.get();
                }
            }
        }
        // When no setting is bound, the listener is null, which clears the row's click handler.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView0.setOnClickListener(settingOnClickAndroidViewViewOnClickListener);
            this.mboundView1.setText(settingTitle);
        }
        // Visibility values go to setVisibility unchanged; the default 0 used when nothing is
        // bound equals View.VISIBLE.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.icon.setVisibility(settingIconVisibilityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            pl.evdedex.publio.utils.BindingAdapters.bindSrcCompat(this.icon, settingIconGet);
        }
        // mboundView2 takes two sources under separate masks: its text from setting.subtitle
        // (0xe0) and its visibility from setting.subtitleVisibility (0xc2), so either can change
        // without touching the other.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView2.setText(settingSubtitleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView2.setVisibility(settingSubtitleVisibilityGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // mboundView3 shows the string from setting.subtitleText; a null caused by a missing
            // setting or observable is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, settingSubtitleTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView3.setVisibility(settingSubtitleTextVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the setting whose onClick runs; each setValue call replaces it.
         */
        private pl.evdedex.publio.ui.adapters.model.TextSetting value;
        /**
         * Returns null for a null setting so the view gets no listener; otherwise it returns this
         * same instance.
         */
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.adapters.model.TextSetting value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to TextSetting.onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
