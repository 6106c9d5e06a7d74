package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.BR;
import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.MyFragmentViewModel;
import pl.evdedex.publio.utils.views.BetterButton;

/**
 * Binding for the shelf overview layout in its sw720dp variant. The empty state follows
 * myFragment.emptyStateVisibility, and its four buttons open the ebook, audiobook, e-press and
 * added shelf sections. Dirty bits: 0x1 emptyStateVisibility changed, 0x2 the myFragment
 * variable, 0x4 full rebind.
 */
public class FragmentMyBindingSw720dpImpl extends FragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two lists are only looked up by id; the view model and the fragment fill them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview_mychips, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final BetterButton mboundView2;
    @NonNull
    private final BetterButton mboundView3;
    @NonNull
    private final BetterButton mboundView4;
    @NonNull
    private final BetterButton mboundView5;
    // variables
    private OnClickListenerImpl mMyFragmentOnMyEbookButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMyFragmentOnMyAudiobookButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMyFragmentOnMyEpressButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mMyFragmentOnMyAddedButtonClickAndroidViewViewOnClickListener;

    public FragmentMyBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: 0 is myFragment.emptyStateVisibility.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BetterButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BetterButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BetterButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (BetterButton) bindings[5];
        this.mboundView5.setTag(null);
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
        if (BR.myFragment == variableId) {
            setMyFragment((MyFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyFragment(@Nullable MyFragmentViewModel MyFragment) {
        this.mMyFragment = MyFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.myFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyFragmentEmptyStateVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyFragmentEmptyStateVisibility(ObservableInt MyFragmentEmptyStateVisibility, int fieldId) {
        if (fieldId == BR._all) {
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
        MyFragmentViewModel myFragment = mMyFragment;
        ObservableInt myFragmentEmptyStateVisibility = null;
        int myFragmentEmptyStateVisibilityGet = 0;
        OnClickListenerImpl myFragmentOnMyEbookButtonClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 myFragmentOnMyAudiobookButtonClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 myFragmentOnMyEpressButtonClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 myFragmentOnMyAddedButtonClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6: new myFragment or full rebind; the click listeners depend on it only.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (myFragment != null) {
                        // read myFragment::onMyEbookButtonClick
                        myFragmentOnMyEbookButtonClickAndroidViewViewOnClickListener = (((mMyFragmentOnMyEbookButtonClickAndroidViewViewOnClickListener == null) ? (mMyFragmentOnMyEbookButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyFragmentOnMyEbookButtonClickAndroidViewViewOnClickListener).setValue(myFragment));
                        // read myFragment::onMyAudiobookButtonClick
                        myFragmentOnMyAudiobookButtonClickAndroidViewViewOnClickListener = (((mMyFragmentOnMyAudiobookButtonClickAndroidViewViewOnClickListener == null) ? (mMyFragmentOnMyAudiobookButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMyFragmentOnMyAudiobookButtonClickAndroidViewViewOnClickListener).setValue(myFragment));
                        // read myFragment::onMyEpressButtonClick
                        myFragmentOnMyEpressButtonClickAndroidViewViewOnClickListener = (((mMyFragmentOnMyEpressButtonClickAndroidViewViewOnClickListener == null) ? (mMyFragmentOnMyEpressButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMyFragmentOnMyEpressButtonClickAndroidViewViewOnClickListener).setValue(myFragment));
                        // read myFragment::onMyAddedButtonClick
                        myFragmentOnMyAddedButtonClickAndroidViewViewOnClickListener = (((mMyFragmentOnMyAddedButtonClickAndroidViewViewOnClickListener == null) ? (mMyFragmentOnMyAddedButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMyFragmentOnMyAddedButtonClickAndroidViewViewOnClickListener).setValue(myFragment));
                    }
            }

                if (myFragment != null) {
                    // read myFragment.emptyStateVisibility
                    myFragmentEmptyStateVisibility = myFragment.getEmptyStateVisibility();
                }
                updateRegistration(0, myFragmentEmptyStateVisibility);

                if (myFragmentEmptyStateVisibility != null) {
                    // read myFragment.emptyStateVisibility.get()
                    myFragmentEmptyStateVisibilityGet = myFragmentEmptyStateVisibility.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            // With no view model the value is 0, which is View.VISIBLE.
            this.mboundView1.setVisibility(myFragmentEmptyStateVisibilityGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(myFragmentOnMyEbookButtonClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(myFragmentOnMyAudiobookButtonClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(myFragmentOnMyEpressButtonClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(myFragmentOnMyAddedButtonClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MyFragmentViewModel value;
        /**
         * Returns null for a null view model, so the button gets no listener rather than one that
         * would dereference null.
         */
        public OnClickListenerImpl setValue(MyFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMyEbookButtonClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MyFragmentViewModel value;
        public OnClickListenerImpl1 setValue(MyFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMyAudiobookButtonClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MyFragmentViewModel value;
        public OnClickListenerImpl2 setValue(MyFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMyEpressButtonClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MyFragmentViewModel value;
        public OnClickListenerImpl3 setValue(MyFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMyAddedButtonClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myFragment.emptyStateVisibility
        flag 1 (0x2L): myFragment
        flag 2 (0x4L): null
    flag mapping end*/
}
