/*
 * Binds a WelcomeFragmentViewModel to the session-expired screen. It attaches login and skip click
 * handlers to the two buttons and gives the inner LinearLayout negative horizontal margins. Bit
 * 0x1 means the view model changed, and bit 0x2 means a full invalidation. executeBindings clears
 * the flags under the lock and reapplies only what those bits cover. The margins depend only on a
 * dimension resource, so they are computed on full invalidation alone, while the listeners follow
 * every setWelcome call.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public class FragmentSessionExpiredBindingImpl extends FragmentSessionExpiredBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterButton mboundView2;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterButton mboundView3;
    // listeners
    private pl.evdedex.publio.databinding.FragmentSessionExpiredBindingImpl.OnClickListenerImpl loginButtonListener;
    private pl.evdedex.publio.databinding.FragmentSessionExpiredBindingImpl.OnClickListenerImpl1 skipButtonListener;

    public FragmentSessionExpiredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root layout, the inner layout and the two buttons, indexed 0–3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSessionExpiredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots; changes arrive only through setWelcome.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (pl.evdedex.publio.utils.views.BetterButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to rerun both the margin and the listener bindings,
                // since 0x3 includes it.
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
        // 19 is the same id that setWelcome passes to notifyPropertyChanged; any other id returns
        // false.
        if (19 == variableId) {
            setWelcome((pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWelcome(@Nullable pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel Welcome) {
            mWelcome = Welcome;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every field change is ignored.
        switch (localFieldId) {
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
        pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel welcome = mWelcome;
        float insetHorizontal = 0f;
        float negativeInsetHorizontal = 0f;
        pl.evdedex.publio.databinding.FragmentSessionExpiredBindingImpl.OnClickListenerImpl welcomeLoginButtonClick = null;
        android.content.res.Resources mboundView1Resources = null;
        pl.evdedex.publio.databinding.FragmentSessionExpiredBindingImpl.OnClickListenerImpl1 welcomeSkipButtonClick = null;

        // Either a new view model (0x1) or a full invalidation (0x2) refreshes the listeners; a
        // null welcome leaves both null.
        if (((dirtyFlags & 0x3L) != 0)) {


                if (welcome != null) {
                    // read welcome::loginButtonClick
                    welcomeLoginButtonClick = ((loginButtonListener == null) ? (loginButtonListener = new pl.evdedex.publio.databinding.FragmentSessionExpiredBindingImpl.OnClickListenerImpl()) : loginButtonListener).setValue(welcome);
                    // read welcome::skipButtonClick
                    welcomeSkipButtonClick = ((skipButtonListener == null) ? (skipButtonListener = new pl.evdedex.publio.databinding.FragmentSessionExpiredBindingImpl.OnClickListenerImpl1()) : skipButtonListener).setValue(welcome);
                }
        }
        // getDimension returns pixels. If the dimension resolves to 8.0, negativeInsetHorizontal
        // becomes -8.0 and both margins of mboundView1 are set to that value.
        if (((dirtyFlags & 0x2L) != 0)) {

                    // read @dimen/button_background_inset_horizontal
                    mboundView1Resources = mboundView1.getResources();
                // read Resources.getDimension(@dimen/button_background_inset_horizontal)
                insetHorizontal = mboundView1Resources.getDimension(R.dimen.button_background_inset_horizontal);
                    // read -1f * (Resources.getDimension(@dimen/button_background_inset_horizontal))
                    negativeInsetHorizontal = -1f * insetHorizontal;
        }
        if ((dirtyFlags & 0x2L) != 0) {

                pl.evdedex.publio.utils.BindingAdapters.setLayoutMarginLeft(this.mboundView1, negativeInsetHorizontal);
                pl.evdedex.publio.utils.BindingAdapters.setLayoutMarginRight(this.mboundView1, negativeInsetHorizontal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes any previous handler, so a cleared view model leaves the
            // buttons without click handlers.
            this.mboundView2.setOnClickListener(welcomeLoginButtonClick);
            this.mboundView3.setOnClickListener(welcomeSkipButtonClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel value) {
            this.value = value;
            // A null view model yields a null listener instead of one that would dereference null
            // in onClick.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLoginButtonClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel value;
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.WelcomeFragmentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSkipButtonClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
