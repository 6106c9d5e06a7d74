/*
 * Holds the same binding logic as FragmentShopBindingImpl, line for line, as the shop-screen
 * binding of this class's layout variant. A ShopFragmentViewModel feeds a progress bar, a status
 * block with two texts, a scrolling content area and four included navigation buttons in a grid.
 * Setting the model or changing one of its five observable fields sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits and updates only the matching
 * views. Observable changes come back through onFieldChange by the registration slots 0 to 4 set
 * in executeBindings.
 */
package pl.evdedex.publio.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.evdedex.publio.R;

public class FragmentShopBindingSw720dpImpl extends FragmentShopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots in total; slot 6, the grid, holds four includes of the button layout that take
        // slots 7, 8, 9 and 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(6, 
            new String[] {"button_navigation_more", "button_navigation_more", "button_navigation_more", "button_navigation_more"},
            new int[] {7, 8, 9, 10},
            new int[] {R.layout.button_navigation_more,
                R.layout.button_navigation_more,
                R.layout.button_navigation_more,
                R.layout.button_navigation_more});
        // Views found by resource id are mapped to slots 11, 12 and 13 and passed to the
        // superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview_chips, 11);
        sViewsWithIds.put(R.id.pageContent, 12);
        sViewsWithIds.put(R.id.pointer_fab, 13);
    }
    /**
     * Each mboundViewN field holds the view in binding slot N; mboundView61 to mboundView64 are
     * the child button bindings in slots 7 to 10.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView3;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView4;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView5;
    @NonNull
    private final androidx.gridlayout.widget.GridLayout mboundView6;
    @NonNull
    private final pl.evdedex.publio.databinding.ButtonNavigationMoreBinding mboundView61;
    @NonNull
    private final pl.evdedex.publio.databinding.ButtonNavigationMoreBinding mboundView62;
    @NonNull
    private final pl.evdedex.publio.databinding.ButtonNavigationMoreBinding mboundView63;
    @NonNull
    private final pl.evdedex.publio.databinding.ButtonNavigationMoreBinding mboundView64;

    public FragmentShopBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings scans the tree under root once and returns 14 entries by slot; the private
        // constructor casts and stores them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentShopBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 5 sets the number of observable registrations, slots 0 to 4, which
        // updateRegistration and onFieldChange share.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[12]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the marker mapBindings used to find the view, so the tag is left free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.core.widget.NestedScrollView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.gridlayout.widget.GridLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (pl.evdedex.publio.databinding.ButtonNavigationMoreBinding) bindings[7];
        // Makes the included binding a child of this binding.
        setContainedBinding(this.mboundView61);
        this.mboundView62 = (pl.evdedex.publio.databinding.ButtonNavigationMoreBinding) bindings[8];
        setContainedBinding(this.mboundView62);
        this.mboundView63 = (pl.evdedex.publio.databinding.ButtonNavigationMoreBinding) bindings[9];
        setContainedBinding(this.mboundView63);
        this.mboundView64 = (pl.evdedex.publio.databinding.ButtonNavigationMoreBinding) bindings[10];
        setContainedBinding(this.mboundView64);
        // Records this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Starts with every view marked dirty, so the first pass fills all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x40 is enough, because each mask in executeBindings
                // contains 0x40 and so matches.
                mDirtyFlags = 0x40L;
        }
        // Each child keeps its own dirty bits and must be invalidated on its own.
        mboundView61.invalidateAll();
        mboundView62.invalidateAll();
        mboundView63.invalidateAll();
        mboundView64.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any of the four children has work pending; the check returns at
        // the first one found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView62.hasPendingBindings()) {
            return true;
        }
        if (mboundView63.hasPendingBindings()) {
            return true;
        }
        if (mboundView64.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 6 is taken as the view model; any other id gives false and the value is ignored.
        boolean variableSet = true;
        // 6 is the id of the "data" variable
        if (6 == variableId) {
            setData((pl.evdedex.publio.ui.viewmodel.ShopFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable pl.evdedex.publio.ui.viewmodel.ShopFragmentViewModel Data) {
        // The model is stored before bit 0x20 is set, so the pass that the bit starts reads the
        // new model; all data masks contain 0x20.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding that variable 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass gets the owner first, then the children get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView62.setLifecycleOwner(lifecycleOwner);
        mboundView63.setLifecycleOwner(lifecycleOwner);
        mboundView64.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 statusText, 1 statusVisibility, 2 statusDetails, 3 contentVisibility, 4
        // progressVisibility; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataStatusVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataStatusDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataContentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDataProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataStatusText(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1; returning true asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the status visibility, bit 0x2.
     */
    private boolean onChangeDataStatusVisibility(androidx.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the status details, bit 0x4.
     */
    private boolean onChangeDataStatusDetails(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the content visibility, bit 0x8.
     */
    private boolean onChangeDataContentVisibility(androidx.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the progress visibility, bit 0x10.
     */
    private boolean onChangeDataProgressVisibility(androidx.databinding.ObservableInt Data, int fieldId) {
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
        // Taking and clearing the bits under the lock keeps a change that arrives mid-pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.evdedex.publio.ui.viewmodel.model.NavigationButton dataButton2 = null;
        androidx.databinding.ObservableField<java.lang.String> dataStatusText = null;
        androidx.databinding.ObservableField<java.lang.String> dataStatusDetails = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataStatusVisibilityInt0GoneInt8 = 0;
        androidx.databinding.ObservableInt dataContentVisibility = null;
        pl.evdedex.publio.ui.viewmodel.model.NavigationButton dataButton1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataContentVisibilityInt0GoneInt8 = 0;
        androidx.databinding.ObservableInt dataProgressVisibility = null;
        pl.evdedex.publio.ui.viewmodel.model.NavigationButton dataButton4 = null;
        java.lang.String dataStatusDetails1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataProgressVisibilityInt0GoneInt8 = 0;
        androidx.databinding.ObservableInt dataStatusVisibility = null;
        pl.evdedex.publio.ui.viewmodel.ShopFragmentViewModel data = mData;
        java.lang.String dataStatusText1 = null;
        pl.evdedex.publio.ui.viewmodel.model.NavigationButton dataButton3 = null;

        // For example, with only 0x8 set (content visibility), 0x8 & 0x61 is 0, so this block is
        // skipped, and 0x8 & 0x68 is nonzero, so the content block runs.
        if ((dirtyFlags & 0x61L) != 0) {



                if (data != null) {
                    // read data.statusText
                    dataStatusText = data.getStatusText();
                }
                // Re-points the slot 0 listener at the current observable, or drops it when the
                // observable is null.
                updateRegistration(0, dataStatusText);


                // With a null model or field, null reaches the status text view.
                if (dataStatusText != null) {
                    // read data.statusText.get()
                    dataStatusText1 = dataStatusText.get();
                }
        }
        // The button models are not observed; only bits 0x20 and 0x40 bring new ones.
        if ((dirtyFlags & 0x60L) != 0) {


                if (data != null) {
                    // read data.button2
                    dataButton2 = data.getButton2();
                    // read data.button1
                    dataButton1 = data.getButton1();
                    // read data.button4
                    dataButton4 = data.getButton4();
                    // read data.button3
                    dataButton3 = data.getButton3();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {



                if (data != null) {
                    // read data.statusVisibility
                    dataStatusVisibility = data.getStatusVisibility();
                }
                updateRegistration(1, dataStatusVisibility);


                // A missing model or field leaves 0, View.VISIBLE, so the status block stays
                // shown.
                if (dataStatusVisibility != null) {
                    // read data.statusVisibility.get()
                    androidxDatabindingViewDataBindingSafeUnboxDataStatusVisibilityInt0GoneInt8 = dataStatusVisibility.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {



                if (data != null) {
                    // read data.statusDetails
                    dataStatusDetails = data.getStatusDetails();
                }
                updateRegistration(2, dataStatusDetails);


                if (dataStatusDetails != null) {
                    // read data.statusDetails.get()
                    dataStatusDetails1 = dataStatusDetails.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {



                if (data != null) {
                    // read data.contentVisibility
                    dataContentVisibility = data.getContentVisibility();
                }
                updateRegistration(3, dataContentVisibility);


                if (dataContentVisibility != null) {
                    // read data.contentVisibility.get()
                    androidxDatabindingViewDataBindingSafeUnboxDataContentVisibilityInt0GoneInt8 = dataContentVisibility.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {



                if (data != null) {
                    // read data.progressVisibility
                    dataProgressVisibility = data.getProgressVisibility();
                }
                updateRegistration(4, dataProgressVisibility);


                if (dataProgressVisibility != null) {
                    // read data.progressVisibility.get()
                    androidxDatabindingViewDataBindingSafeUnboxDataProgressVisibilityInt0GoneInt8 = dataProgressVisibility.get();
                }
        }
        // View writes run only after every read, each under the same mask as its read.
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataProgressVisibilityInt0GoneInt8);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataStatusVisibilityInt0GoneInt8);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataStatusText1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataStatusDetails1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataContentVisibilityInt0GoneInt8);
        }
        // Resource-only values, set just when everything is invalidated: margin minus inset minus
        // extra spacing, for example 32 px − 6 px − 10 px = 16 px of padding on each side.
        if ((dirtyFlags & 0x40L) != 0) {
            // horizontal margin minus the button inset and the extra spacing
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView6,
                mboundView6.getResources().getDimension(R.dimen.activity_horizontal_margin)
                - mboundView6.getResources().getDimension(R.dimen.button_background_inset_horizontal)
                - mboundView6.getResources().getDimension(R.dimen.button_more_navigation_extra_spacing_horizontal));
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mboundView6,
                mboundView6.getResources().getDimension(R.dimen.activity_horizontal_margin)
                - mboundView6.getResources().getDimension(R.dimen.button_background_inset_horizontal)
                - mboundView6.getResources().getDimension(R.dimen.button_more_navigation_extra_spacing_horizontal));
        }
        // Each child gets its button model, the first child button1 through the fourth child
        // button4.
        if ((dirtyFlags & 0x60L) != 0) {


            this.mboundView61.setModel(dataButton1);
            this.mboundView62.setModel(dataButton2);
            this.mboundView63.setModel(dataButton3);
            this.mboundView64.setModel(dataButton4);
        }
        // The children are executed on every pass, so changes pending in them are applied now too.
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView62);
        executeBindingsOn(mboundView63);
        executeBindingsOn(mboundView64);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.statusText
        flag 1 (0x2L): data.statusVisibility
        flag 2 (0x4L): data.statusDetails
        flag 3 (0x8L): data.contentVisibility
        flag 4 (0x10L): data.progressVisibility
        flag 5 (0x20L): data
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
