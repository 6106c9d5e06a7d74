package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

/**
 * Binding for the welcome screen layout (default variant). It holds five views
 * (bindings[0..4]), wires three buttons to the welcome view model's click handlers, and pulls two
 * views outward by a negative margin.
 */
public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterButton mboundView2;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterButton mboundView3;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterButton mboundView4;
    // variables
    private pl.evdedex.publio.databinding.FragmentWelcomeBindingImpl.OnClickListenerImpl mWelcomeOnRegisterButtonClickAndroidViewViewOnClickListener;
    private pl.evdedex.publio.databinding.FragmentWelcomeBindingImpl.OnClickListenerImpl1 mWelcomeOnLoginButtonClickAndroidViewViewOnClickListener;
    private pl.evdedex.publio.databinding.FragmentWelcomeBindingImpl.OnClickListenerImpl2 mWelcomeOnSkipButtonClickAndroidViewViewOnClickListener;

    public FragmentWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 views (indices 0 to 4) from the inflated layout. Both lookup
        // tables are null because this layout has no include or id-only entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered here, so onFieldChange never
        // receives a field to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag after lookup leaves getTag free for other code. Only the root
        // keeps a tag, set by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (pl.evdedex.publio.utils.views.BetterButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (pl.evdedex.publio.utils.views.BetterButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The first rebind is scheduled here, so the margins and any listeners are applied before
        // the first frame that runs pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because flag 1 (0x2) already covers everything:
                // executeBindings tests 0x3 for listeners and 0x2 for margins.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 19 is welcome. Any other id leaves the binding untouched and returns false.
        if (19 == variableId) {
            setWelcome((pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWelcome(@Nullable pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel Welcome) {
        this.mWelcome = Welcome;
        synchronized(this) {
            // Flag 0 marks welcome as changed. The lock pairs with the read-and-clear in
            // executeBindings, so this bit is never lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setWelcome that races with this
            // pass sets a fresh bit and triggers another rebind instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel welcome = mWelcome;
        pl.evdedex.publio.databinding.FragmentWelcomeBindingImpl.OnClickListenerImpl welcomeOnRegisterButtonClickAndroidViewViewOnClickListener = null;
        pl.evdedex.publio.databinding.FragmentWelcomeBindingImpl.OnClickListenerImpl1 welcomeOnLoginButtonClickAndroidViewViewOnClickListener = null;
        pl.evdedex.publio.databinding.FragmentWelcomeBindingImpl.OnClickListenerImpl2 welcomeOnSkipButtonClickAndroidViewViewOnClickListener = null;

        // 0x3 means welcome changed or a full invalidation. With a null welcome all three
        // listeners stay null, and the buttons below lose their click handlers.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener objects are created once and reused across rebinds. setValue only
                // swaps the view model they forward to.
                if (welcome != null) {
                    // read welcome::onRegisterButtonClick
                    welcomeOnRegisterButtonClickAndroidViewViewOnClickListener = (((mWelcomeOnRegisterButtonClickAndroidViewViewOnClickListener == null) ? (mWelcomeOnRegisterButtonClickAndroidViewViewOnClickListener = new pl.evdedex.publio.databinding.FragmentWelcomeBindingImpl.OnClickListenerImpl()) : mWelcomeOnRegisterButtonClickAndroidViewViewOnClickListener).setValue(welcome));
                    // read welcome::onLoginButtonClick
                    welcomeOnLoginButtonClickAndroidViewViewOnClickListener = (((mWelcomeOnLoginButtonClickAndroidViewViewOnClickListener == null) ? (mWelcomeOnLoginButtonClickAndroidViewViewOnClickListener = new pl.evdedex.publio.databinding.FragmentWelcomeBindingImpl.OnClickListenerImpl1()) : mWelcomeOnLoginButtonClickAndroidViewViewOnClickListener).setValue(welcome));
                    // read welcome::onSkipButtonClick
                    welcomeOnSkipButtonClickAndroidViewViewOnClickListener = (((mWelcomeOnSkipButtonClickAndroidViewViewOnClickListener == null) ? (mWelcomeOnSkipButtonClickAndroidViewViewOnClickListener = new pl.evdedex.publio.databinding.FragmentWelcomeBindingImpl.OnClickListenerImpl2()) : mWelcomeOnSkipButtonClickAndroidViewViewOnClickListener).setValue(welcome));
                }
        }
        // This runs only on full invalidation (0x2), since the margins come from a fixed dimension
        // resource. Example: an inset of 8dp gives margins of -8dp left and right on mboundView1
        // and mboundView4.
        if ((dirtyFlags & 0x2L) != 0) {

            pl.evdedex.publio.utils.BindingAdapters.setLayoutMarginLeft(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.button_background_inset_horizontal) * -1.0f);
            pl.evdedex.publio.utils.BindingAdapters.setLayoutMarginRight(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.button_background_inset_horizontal) * -1.0f);
            pl.evdedex.publio.utils.BindingAdapters.setLayoutMarginLeft(this.mboundView4, this.mboundView4.getResources().getDimension(R.dimen.button_background_inset_horizontal) * -1.0f);
            pl.evdedex.publio.utils.BindingAdapters.setLayoutMarginRight(this.mboundView4, this.mboundView4.getResources().getDimension(R.dimen.button_background_inset_horizontal) * -1.0f);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Login goes to mboundView2, register to mboundView3 and skip to mboundView4. This is
            // not the order in which the listener fields are declared.
            this.mboundView2.setOnClickListener(welcomeOnLoginButtonClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(welcomeOnRegisterButtonClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(welcomeOnSkipButtonClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegisterButtonClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onLoginButtonClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel value;
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginButtonClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onSkipButtonClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel value;
        public OnClickListenerImpl2 setValue(pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSkipButtonClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): welcome
        flag 1 (0x2L): null
        flag mapping end*/
}
