/*
 * Keeps the about screen's views in step with an AboutFragmentViewModel. setData stores the model,
 * and five observable fields of it (privacy text, login and three visibility values) are watched
 * in numbered slots. A change to the model or to one of those fields sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and refreshes
 * only the views whose masks match. Click handlers for four text views are small reusable listener
 * objects that forward to the model's methods.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.ui.viewmodel.AboutFragmentViewModel;

public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The contact container is found by id and put at slot 10 of the eleven-slot array; slots
        // 0 to 9 come from the layout's binding tags, which the constructor clears with
        // setTag(null).
        sViewsWithIds.put(pl.evdedex.publio.R.id.about_contact_container, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView2;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView5;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView6;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView7;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView8;
    // variables
    private OnClickListenerImpl mDataOnWebsiteClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDataOnMailClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDataOnVersionClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDataOnRegulaminClickAndroidViewViewOnClickListener;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, that onFieldChange and updateRegistration
        // use.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[9]
            );
        // aboutUsernameContainer and privacyText were stored by the super call, so their tags are
        // cleared here along with the private views.
        this.aboutUsernameContainer.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.privacyText.setTag(null);
        setRootTag(root);
        // Called last, after every view is stored, so that the first pass can write to all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so each branch runs; for example
                // 0x40 & 0x61 and 0x40 & 0x70 are both non-zero.
                mDirtyFlags = 0x40L;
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
        // Variable id 6 is the data variable; any other id is left unset and reported as false,
        // and a value of another type fails the cast.
        if (6 == variableId) {
            setData((AboutFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 makes the next pass read every field again from the new model and re-register the
     * observers; notifyPropertyChanged(6) tells this binding's own listeners that variable 6
     * changed.
     */
    public void setData(@Nullable AboutFragmentViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number is the index passed to updateRegistration for that field in
        // executeBindings; an unknown slot asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataPrivacyText((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeDataIsUserDataVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataLogin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataFbIconVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDataIsUserInfoDownloading((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataPrivacyText(androidx.databinding.ObservableField<android.text.Spanned> DataPrivacyText, int fieldId) {
        // fieldId 0 is the whole-value notice that ObservableField and ObservableInt send on
        // set(); returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsUserDataVisible(androidx.databinding.ObservableInt DataIsUserDataVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLogin(androidx.databinding.ObservableField<java.lang.String> DataLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataFbIconVisibility(androidx.databinding.ObservableInt DataFbIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsUserInfoDownloading(androidx.databinding.ObservableInt DataIsUserInfoDownloading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLoginGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> dataPrivacyText = null;
        int dataIsUserDataVisibleGet = 0;
        android.text.Spanned dataPrivacyTextGet = null;
        // The model is read once into a local, so the whole pass works with one value.
        AboutFragmentViewModel data = mData;
        androidx.databinding.ObservableInt dataIsUserDataVisible = null;
        OnClickListenerImpl dataOnWebsiteClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 dataOnMailClickAndroidViewViewOnClickListener = null;
        java.lang.String dataVersion = null;
        OnClickListenerImpl2 dataOnVersionClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 dataOnRegulaminClickAndroidViewViewOnClickListener = null;
        int dataFbIconVisibilityGet = 0;
        int dataIsUserInfoDownloadingGet = 0;
        androidx.databinding.ObservableField<java.lang.String> dataLogin = null;
        androidx.databinding.ObservableInt dataFbIconVisibility = null;
        androidx.databinding.ObservableInt dataIsUserInfoDownloading = null;

        // 0x7f covers all seven bits. With a null model every value keeps its default: null text,
        // visibility 0 (View.VISIBLE) and null listeners.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is the privacy-text bit plus the model and full-rebind bits, so this runs
            // when the field changed or when it may now be a different object.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.privacyText
                        dataPrivacyText = data.getPrivacyText();
                    }
                    // Re-registering slot 0 moves the observer to the current field, or drops it
                    // when the field is null, so changes to a replaced field no longer reach this
                    // binding.
                    updateRegistration(0, dataPrivacyText);


                    if (dataPrivacyText != null) {
                        // read data.privacyText.get()
                        dataPrivacyTextGet = dataPrivacyText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (data != null) {
                        // read data.isUserDataVisible
                        dataIsUserDataVisible = data.getIsUserDataVisible();
                    }
                    updateRegistration(1, dataIsUserDataVisible);


                    if (dataIsUserDataVisible != null) {
                        // read data.isUserDataVisible.get()
                        dataIsUserDataVisibleGet = dataIsUserDataVisible.get();
                    }
            }
            // Example: after a login change only bit 0x4 is set. 0x4 & 0x64 is non-zero, so the
            // login is read and shown in mboundView3. The masks 0x61, 0x62, 0x60, 0x68 and 0x70
            // all give zero, so those views are left alone.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (data != null) {
                        // read data.login
                        dataLogin = data.getLogin();
                    }
                    updateRegistration(2, dataLogin);


                    if (dataLogin != null) {
                        // read data.login.get()
                        dataLoginGet = dataLogin.get();
                    }
            }
            // Mask 0x60 has no field bit: version and the click handlers are plain reads, so they
            // refresh only when the model is replaced or all bindings are invalidated.
            if ((dirtyFlags & 0x60L) != 0) {



                    // Each forwarder is created on first use and kept, and later passes only point
                    // it at the current model. With a null model these blocks are skipped, and the
                    // views get null listeners.
                    if (data != null) {
                        // read data::onWebsiteClick
                        dataOnWebsiteClickAndroidViewViewOnClickListener = (((mDataOnWebsiteClickAndroidViewViewOnClickListener == null) ? (mDataOnWebsiteClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnWebsiteClickAndroidViewViewOnClickListener).setValue(data));
                    }
                    if (data != null) {
                        // read data::onMailClick
                        dataOnMailClickAndroidViewViewOnClickListener = (((mDataOnMailClickAndroidViewViewOnClickListener == null) ? (mDataOnMailClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataOnMailClickAndroidViewViewOnClickListener).setValue(data));
                    }
                    if (data != null) {
                        // read data::onVersionClick
                        dataOnVersionClickAndroidViewViewOnClickListener = (((mDataOnVersionClickAndroidViewViewOnClickListener == null) ? (mDataOnVersionClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataOnVersionClickAndroidViewViewOnClickListener).setValue(data));
                    }
                    if (data != null) {
                        // read data.version
                        dataVersion = data.getVersion();
                    }

                    if (data != null) {
                        // read data::onRegulaminClick
                        dataOnRegulaminClickAndroidViewViewOnClickListener = (((mDataOnRegulaminClickAndroidViewViewOnClickListener == null) ? (mDataOnRegulaminClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDataOnRegulaminClickAndroidViewViewOnClickListener).setValue(data));
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (data != null) {
                        // read data.fbIconVisibility
                        dataFbIconVisibility = data.getFbIconVisibility();
                    }
                    updateRegistration(3, dataFbIconVisibility);


                    if (dataFbIconVisibility != null) {
                        // read data.fbIconVisibility.get()
                        dataFbIconVisibilityGet = dataFbIconVisibility.get();
                    }
            }
            // Mask 0x70 drives the progress bar mboundView4 from the downloading value.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (data != null) {
                        // read data.isUserInfoDownloading
                        dataIsUserInfoDownloading = data.getIsUserInfoDownloading();
                    }
                    updateRegistration(4, dataIsUserInfoDownloading);


                    if (dataIsUserInfoDownloading != null) {
                        // read data.isUserInfoDownloading.get()
                        dataIsUserInfoDownloadingGet = dataIsUserInfoDownloading.get();
                    }
            }
        }
        // Each view is written only under the same mask that read its value, so a value still at
        // its default is never written by an unrelated change.
        if ((dirtyFlags & 0x62L) != 0) {

            this.aboutUsernameContainer.setVisibility(dataIsUserDataVisibleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView2.setVisibility(dataFbIconVisibilityGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so a rebind with an unchanged login does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataLoginGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView4.setVisibility(dataIsUserInfoDownloadingGet);
        }
        // The four text views get their listeners together, and mboundView8 also shows the version
        // string.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView5.setOnClickListener(dataOnWebsiteClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(dataOnRegulaminClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(dataOnMailClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(dataOnVersionClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataVersion);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privacyText, dataPrivacyTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that website clicks are forwarded to. setValue returns the listener itself, or
         * null when given null, so its result can go straight to setOnClickListener.
         */
        private AboutFragmentViewModel value;
        public OnClickListenerImpl setValue(AboutFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set to a non-null model by executeBindings just before this listener is
            // attached, so a click always has a model to call.
            this.value.onWebsiteClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView7 to onMailClick, with the same null rule as the website
     * forwarder.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AboutFragmentViewModel value;
        public OnClickListenerImpl1 setValue(AboutFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMailClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView8 to onVersionClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private AboutFragmentViewModel value;
        public OnClickListenerImpl2 setValue(AboutFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVersionClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView6 to onRegulaminClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private AboutFragmentViewModel value;
        public OnClickListenerImpl3 setValue(AboutFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegulaminClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.privacyText
        flag 1 (0x2L): data.isUserDataVisible
        flag 2 (0x4L): data.login
        flag 3 (0x8L): data.fbIconVisibility
        flag 4 (0x10L): data.isUserInfoDownloading
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}
