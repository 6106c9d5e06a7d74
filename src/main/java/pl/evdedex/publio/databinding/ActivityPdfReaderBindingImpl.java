/*
 * Binds a PDF reader screen's views to a PDFReaderActivityViewModel and keeps them in step with
 * its observable fields. The constructor pulls views out of the inflated hierarchy, and setModel
 * or invalidateAll set bits in mDirtyFlags and request a rebind. Observable changes reach
 * onFieldChange, which sets one bit per source. executeBindings takes and clears those bits under
 * the object lock, reads only the model values whose bits are set, re-registers each observable,
 * and then pushes text, visibility, seek bar values and listeners onto the views. Small listener
 * classes hold the current model and forward view callbacks to it, and they are reused across
 * rebinds.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel;

/**
 * Holds the four views the superclass does not receive, the cached listener objects, and the
 * dirty-bit state shared between the change callbacks and executeBindings.
 */
public class ActivityPdfReaderBindingImpl extends ActivityPdfReaderBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 11–16 of the bindings array, so mapBindings can place views found
     * by id next to the slots 0–10 filled for views with bound expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the 17-slot array built in the public constructor; for
        // example, the control bar ends up in bindings[13] and is passed to the superclass from
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarContainer, 11);
        sViewsWithIds.put(R.id.toolbar_light, 12);
        sViewsWithIds.put(R.id.controlBar, 13);
        sViewsWithIds.put(R.id.controlDivider, 14);
        sViewsWithIds.put(R.id.rightDrawer, 15);
        sViewsWithIds.put(R.id.fragmentEpressInserts, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    @Nullable
    private RunnableImpl mModelOnDrawerOpenedJavaLangRunnable;
    @Nullable
    private PageSelectedListenerImpl mModelOnPageSelectedPlAgoraPublioUtilsBindingAdaptersPageSelectedListener;
    @Nullable
    private OnStopTrackingTouchImpl mModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;
    @Nullable
    private RunnableImpl1 mModelOnDrawerClosedJavaLangRunnable;
    @Nullable
    private OnProgressChangedImpl mModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;

    /**
     * Resolves every view into a 17-element array (slots 0–16) and hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public ActivityPdfReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPdfReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable slots this binding can track, matching localFieldIds
        // 0–10 in onFieldChange; bindings[0] is the DrawerLayout root.
        super(bindingComponent, root, 11
            , (pl.evdedex.publio.utils.views.BetterSeekBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[5]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (pl.evdedex.publio.PDFViewPagerExtended) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (pl.evdedex.publio.utils.views.BetterToolbar) bindings[12]
            );
        // Clears the marker tags the layout left on bound views once each one is found, so the
        // tags play no further part after lookup.
        this.bookSeekBar.setTag(null);
        this.drawerLayout.setTag(null);
        this.emptyTOCMessage.setTag(null);
        this.epubSummaryPages.setTag(null);
        this.epubSummaryPercent.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.pdfPager.setTag(null);
        this.tocRecyclerView.setTag(null);
        // Tags the root with this binding so it can later be retrieved from the view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, none of the model values have reached the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, rather than ORs, the 0x1000 bit. Every guard in executeBindings
                // includes 0x1000, so this one bit makes all read and apply blocks run, which is
                // why any earlier pending bits need not be kept.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones and is replaced in the constructor, so it reads zero
            // only after executeBindings has cleared it and no change has arrived since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12, the model, is known here. Any other id leaves the binding untouched
        // and returns false so the caller knows the variable was not accepted.
        if (12 == variableId) {
            setModel((pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel Model) {
        // The model reference is written outside the lock, but the 0x800 bit is set under it. That
        // bit appears in every model-dependent mask (0x18xx), so the next pass re-reads all
        // observables from the new model and retargets all listeners.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Id 12 matches the id setVariable accepts, so observers of this binding see the model
        // change.
        notifyPropertyChanged(12);
        // Calls the superclass rebind request directly, which queues executeBindings instead of
        // running it inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration in executeBindings; for
        // example, slot 7 is the TOC count. Ids outside 0–10 return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSeekProgressObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelPercentageObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMySelectedDrawer((androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel.SelectedDrawer>) object, fieldId);
            case 3 :
                return onChangeModelSeekEnabledObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelSeekMaxObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelPagesObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelNoTOCMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelTocCountObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeModelPercentageVisibleObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModelToolbarTitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelProgessVisibleObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit (1 << localFieldId), here 0x1 for slot 0, only when fieldId is 0,
     * meaning the observable's whole value changed. Other field ids return false and leave the
     * flags alone.
     */
    private boolean onChangeModelSeekProgressObservable(androidx.databinding.ObservableInt ModelSeekProgressObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPercentageObservable(androidx.databinding.ObservableField<java.lang.String> ModelPercentageObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which makes executeBindings recompute both drawer panel visibilities from
     * the selected drawer.
     */
    private boolean onChangeModelMySelectedDrawer(androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel.SelectedDrawer> ModelMySelectedDrawer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSeekEnabledObservable(androidx.databinding.ObservableBoolean ModelSeekEnabledObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSeekMaxObservable(androidx.databinding.ObservableInt ModelSeekMaxObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPagesObservable(androidx.databinding.ObservableField<java.lang.String> ModelPagesObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNoTOCMessage(androidx.databinding.ObservableField<java.lang.String> ModelNoTOCMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which drives both the empty-TOC message and the TOC list visibility,
     * because both derive from the same count.
     */
    private boolean onChangeModelTocCountObservable(androidx.databinding.ObservableInt ModelTocCountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPercentageVisibleObservable(androidx.databinding.ObservableBoolean ModelPercentageVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelToolbarTitleObservable(androidx.databinding.ObservableField<java.lang.String> ModelToolbarTitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgessVisibleObservable(androidx.databinding.ObservableBoolean ModelProgessVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. A change that arrives while views are
        // being updated then sets fresh bits and leads to another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model or an observable is null: 0 for
        // seek max and progress, null text, and false flags that turn into View.GONE.
        int modelSeekProgressObservableInt = 0;
        pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel.SelectedDrawer modelMySelectedDrawerGet = null;
        boolean modelSeekEnabledObservableGet = false;
        int modelSeekMaxObservableInt = 0;
        int modelTocCountObservableInt = 0;
        boolean modelTocCountObservableInt0 = false;
        boolean modelPercentageVisibleObservableGet = false;
        boolean modelProgessVisibleObservableGet = false;
        pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel model = mModel;
        androidx.databinding.ObservableInt modelSeekProgressObservable = null;
        SeekBarBindingAdapter.OnProgressChanged modelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        java.lang.String modelPercentage = null;
        androidx.databinding.ObservableField<java.lang.String> modelPercentageObservable = null;
        java.lang.Runnable modelOnDrawerClosedJavaLangRunnable = null;
        pl.evdedex.publio.utils.BindingAdapters.PageSelectedListener modelOnPageSelectedPlAgoraPublioUtilsBindingAdaptersPageSelectedListener = null;
        androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel.SelectedDrawer> modelMySelectedDrawer = null;
        java.lang.String modelPages = null;
        androidx.databinding.ObservableField<java.lang.String> modelPagesObservable = null;
        SeekBarBindingAdapter.OnStopTrackingTouch modelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = null;
        java.lang.String modelNoTOCMessage = null;
        androidx.databinding.ObservableField<java.lang.String> modelNoTOCMessageObservable = null;
        int viewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelSeekEnabledObservable = null;
        androidx.databinding.ObservableInt modelSeekMaxObservable = null;
        androidx.databinding.ObservableInt modelTocCountObservable = null;
        java.lang.Runnable modelOnDrawerOpenedJavaLangRunnable = null;
        androidx.databinding.ObservableBoolean modelProgessVisibleObservable = null;
        int viewVISIBLEViewGONEViewGONEViewVISIBLE = 0;
        int modelPercentageVisibleObservableViewVISIBLEViewGONE = 0;
        int modelProgessVisibleObservableViewVISIBLEViewGONE = 0;
        java.lang.String modelToolbarTitle = null;
        androidx.databinding.ObservableField<java.lang.String> modelToolbarTitleObservable = null;
        androidx.databinding.ObservableBoolean modelPercentageVisibleObservable = null;
        int tocPanelInt0 = 0;
        int insertsPanelInt = 0;
        boolean modelMySelectedDrawerTOC = false;
        boolean modelMySelectedDrawerINSERTS = false;

        // 0x1fff covers bits 0–12, every source this binding tracks; when none is set, no value is
        // read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 combines the progress bit, the model bit and the invalidate-all bit, so
            // progress is re-read when either its observable or the whole model changed.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (model != null) {
                        // read model.seekProgressObservable
                        modelSeekProgressObservable = model.getSeekProgressObservable();
                    }
                    // Ties slot 0 to the observable just read, or drops the old one when it is
                    // null, so later changes to it come back through onFieldChange with
                    // localFieldId 0.
                    updateRegistration(0, modelSeekProgressObservable);


                    if (modelSeekProgressObservable != null) {
                        // read model.seekProgressObservable.get()
                        modelSeekProgressObservableInt = modelSeekProgressObservable.get();
                    }
            }
            // Listeners depend only on the model itself, so only the model bit (0x800) or
            // invalidate-all (0x1000) rebuilds them.
            if ((dirtyFlags & 0x1800L) != 0) {


                // With a null model the five listener locals stay null, so the adapters below get
                // null listeners. Otherwise each cached object is made once and setValue points it
                // at the current model.
                if (model != null) {
                    // read model::onProgressChanged
                    modelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((mModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(model));
                    // read model::onDrawerClosed
                    modelOnDrawerClosedJavaLangRunnable = (((mModelOnDrawerClosedJavaLangRunnable == null) ? (mModelOnDrawerClosedJavaLangRunnable = new RunnableImpl1()) : mModelOnDrawerClosedJavaLangRunnable).setValue(model));
                    // read model::onPageSelected
                    modelOnPageSelectedPlAgoraPublioUtilsBindingAdaptersPageSelectedListener = (((mModelOnPageSelectedPlAgoraPublioUtilsBindingAdaptersPageSelectedListener == null) ? (mModelOnPageSelectedPlAgoraPublioUtilsBindingAdaptersPageSelectedListener = new PageSelectedListenerImpl()) : mModelOnPageSelectedPlAgoraPublioUtilsBindingAdaptersPageSelectedListener).setValue(model));
                    // read model::onStopTrackingTouch
                    modelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = (((mModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) ? (mModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new OnStopTrackingTouchImpl()) : mModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch).setValue(model));
                    // read model::onDrawerOpened
                    modelOnDrawerOpenedJavaLangRunnable = (((mModelOnDrawerOpenedJavaLangRunnable == null) ? (mModelOnDrawerOpenedJavaLangRunnable = new RunnableImpl()) : mModelOnDrawerOpenedJavaLangRunnable).setValue(model));
                }
            }
            // Bit 0x2 covers only the percentage text; its visibility is tracked separately under
            // 0x100.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (model != null) {
                        // read model.percentageObservable
                        modelPercentageObservable = model.getPercentageObservable();
                    }
                    updateRegistration(1, modelPercentageObservable);


                    if (modelPercentageObservable != null) {
                        // read model.percentageObservable.get()
                        modelPercentage = modelPercentageObservable.get();
                    }
            }
            // Bit 0x4 covers the selected drawer, from which both side panel visibilities are
            // derived below.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (model != null) {
                        // read model.mySelectedDrawer
                        modelMySelectedDrawer = model.getMySelectedDrawer();
                    }
                    updateRegistration(2, modelMySelectedDrawer);


                    if (modelMySelectedDrawer != null) {
                        // read model.mySelectedDrawer.get()
                        modelMySelectedDrawerGet = modelMySelectedDrawer.get();
                    }


                    // read model.mySelectedDrawer.get() == SelectedDrawer.TOC
                    modelMySelectedDrawerTOC = (modelMySelectedDrawerGet) == (pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel.SelectedDrawer.TOC);
                // The bits set here and in the similar blocks below (0x80000 and up) go only into
                // the local copy, and no later mask in this method goes beyond bit 12, so they do
                // not change which views are updated.
                if((dirtyFlags & 0x1804L) != 0) {
                    if(modelMySelectedDrawerTOC) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read model.mySelectedDrawer.get() == SelectedDrawer.INSERTS
                modelMySelectedDrawerINSERTS = (modelMySelectedDrawerGet) == (pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel.SelectedDrawer.INSERTS);
                if((dirtyFlags & 0x1804L) != 0) {
                    if(modelMySelectedDrawerINSERTS) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                        // read (model.mySelectedDrawer.get() == SelectedDrawer.TOC) ? View.VISIBLE : View.GONE
                        tocPanelInt0 = ((modelMySelectedDrawerTOC) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (model.mySelectedDrawer.get() == SelectedDrawer.INSERTS) ? View.VISIBLE : View.GONE
                        insertsPanelInt = ((modelMySelectedDrawerINSERTS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x8 covers only the seek bar enabled state, applied through a custom adapter
            // below.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (model != null) {
                        // read model.seekEnabledObservable
                        modelSeekEnabledObservable = model.getSeekEnabledObservable();
                    }
                    updateRegistration(3, modelSeekEnabledObservable);


                    if (modelSeekEnabledObservable != null) {
                        // read model.seekEnabledObservable.get()
                        modelSeekEnabledObservableGet = modelSeekEnabledObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (model != null) {
                        // read model.seekMaxObservable
                        modelSeekMaxObservable = model.getSeekMaxObservable();
                    }
                    updateRegistration(4, modelSeekMaxObservable);


                    if (modelSeekMaxObservable != null) {
                        // read model.seekMaxObservable.get()
                        modelSeekMaxObservableInt = modelSeekMaxObservable.get();
                    }
            }
            // Bit 0x20 covers the page summary text.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (model != null) {
                        // read model.pagesObservable
                        modelPagesObservable = model.getPagesObservable();
                    }
                    updateRegistration(5, modelPagesObservable);


                    if (modelPagesObservable != null) {
                        // read model.pagesObservable.get()
                        modelPages = modelPagesObservable.get();
                    }
            }
            // Bit 0x40 covers the empty-TOC message text, which is set separately from that
            // message's visibility under 0x80.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (model != null) {
                        // read model.noTOCMessage
                        modelNoTOCMessageObservable = model.getNoTOCMessage();
                    }
                    updateRegistration(6, modelNoTOCMessageObservable);


                    if (modelNoTOCMessageObservable != null) {
                        // read model.noTOCMessage.get()
                        modelNoTOCMessage = modelNoTOCMessageObservable.get();
                    }
            }
            // Bit 0x80 covers the TOC entry count, which is compared with zero below.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (model != null) {
                        // read model.tocCountObservable
                        modelTocCountObservable = model.getTocCountObservable();
                    }
                    updateRegistration(7, modelTocCountObservable);


                    if (modelTocCountObservable != null) {
                        // read model.tocCountObservable.get()
                        modelTocCountObservableInt = modelTocCountObservable.get();
                    }


                // read model.tocCountObservable.get() == 0
                modelTocCountObservableInt0 = (modelTocCountObservableInt) == (0);
                // The two visibilities below are opposites: a count of 0 shows the empty message
                // and hides the list, while a count of 3 hides the message and shows the list.
                if((dirtyFlags & 0x1880L) != 0) {
                    if(modelTocCountObservableInt0) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                    viewVISIBLEViewGONE = ((modelTocCountObservableInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewVISIBLEViewGONEViewGONEViewVISIBLE = ((modelTocCountObservableInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 0x100 covers whether the percentage text is shown.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (model != null) {
                        // read model.percentageVisibleObservable
                        modelPercentageVisibleObservable = model.getPercentageVisibleObservable();
                    }
                    updateRegistration(8, modelPercentageVisibleObservable);


                    if (modelPercentageVisibleObservable != null) {
                        // read model.percentageVisibleObservable.get()
                        modelPercentageVisibleObservableGet = modelPercentageVisibleObservable.get();
                    }
                if((dirtyFlags & 0x1900L) != 0) {
                    if(modelPercentageVisibleObservableGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    modelPercentageVisibleObservableViewVISIBLEViewGONE = ((modelPercentageVisibleObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x200 covers the title text shown in mboundView2.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (model != null) {
                        // read model.toolbarTitleObservable
                        modelToolbarTitleObservable = model.getToolbarTitleObservable();
                    }
                    updateRegistration(9, modelToolbarTitleObservable);


                    if (modelToolbarTitleObservable != null) {
                        // read model.toolbarTitleObservable.get()
                        modelToolbarTitle = modelToolbarTitleObservable.get();
                    }
            }
            // Bit 0x400 covers the progress indicator visibility.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (model != null) {
                        // read model.progessVisibleObservable
                        modelProgessVisibleObservable = model.getProgessVisibleObservable();
                    }
                    updateRegistration(10, modelProgessVisibleObservable);


                    if (modelProgessVisibleObservable != null) {
                        // read model.progessVisibleObservable.get()
                        modelProgessVisibleObservableGet = modelProgessVisibleObservable.get();
                    }
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(modelProgessVisibleObservableGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    modelProgessVisibleObservableViewVISIBLEViewGONE = ((modelProgessVisibleObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view update is guarded by the same mask as its read above, so only views whose
        // source changed are touched; for example, a change to seek max alone (0x10) runs only
        // setMax.
        if ((dirtyFlags & 0x1808L) != 0) {

            pl.evdedex.publio.utils.BindingAdapters.bindSeekbarEnable(this.bookSeekBar, modelSeekEnabledObservableGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // setMax runs before setProgress in the same pass, so a new progress above the old
            // maximum is not clamped by SeekBar's previous range.
            this.bookSeekBar.setMax(modelSeekMaxObservableInt);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            SeekBarBindingAdapter.setProgress(this.bookSeekBar, modelSeekProgressObservableInt);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // Only stop-tracking and progress-changed callbacks reach the model; start-tracking
            // and the inverse-binding listener are passed as null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.bookSeekBar, (SeekBarBindingAdapter.OnStartTrackingTouch)null, modelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch, modelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (androidx.databinding.InverseBindingListener)null);
            // Only the drawer opened and closed callbacks are wired; the two other adapter
            // arguments are passed as null.
            pl.evdedex.publio.utils.BindingAdapters.setDrawerLayoutListeners(this.drawerLayout, null, modelOnDrawerOpenedJavaLangRunnable, modelOnDrawerClosedJavaLangRunnable, null);
            pl.evdedex.publio.utils.BindingAdapters.setViewPagerListeners(this.pdfPager, modelOnPageSelectedPlAgoraPublioUtilsBindingAdaptersPageSelectedListener);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyTOCMessage, modelNoTOCMessage);
        }
        // The empty-TOC message and the TOC list share the count bit, so their opposite
        // visibilities always change together.
        if ((dirtyFlags & 0x1880L) != 0) {

            this.emptyTOCMessage.setVisibility(viewVISIBLEViewGONE);
            this.tocRecyclerView.setVisibility(viewVISIBLEViewGONEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epubSummaryPages, modelPages);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epubSummaryPercent, modelPercentage);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.epubSummaryPercent.setVisibility(modelPercentageVisibleObservableViewVISIBLEViewGONE);
        }
        // mboundView10 follows the INSERTS selection and mboundView7 follows TOC; both update
        // together under 0x4.
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView10.setVisibility(insertsPanelInt);
            this.mboundView7.setVisibility(tocPanelInt0);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelToolbarTitle);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.mboundView3.setVisibility(modelProgessVisibleObservableViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class PageSelectedListenerImpl extends pl.evdedex.publio.utils.BindingAdapters.PageSelectedListener {
        /**
         * Holds the model that accept forwards to; it is reassigned on each rebind rather than
         * being fixed at creation.
         */
        private PDFReaderActivityViewModel value;
        /**
         * Returns null for a null model, so the adapter gets no listener rather than one with
         * nothing to forward to; otherwise it returns this same cached object.
         */
        public PageSelectedListenerImpl setValue(PDFReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void accept(Integer p1) {
            // Passes the selected page straight to the model, with no conversion or bounds check
            // here.
            value.onPageSelected(p1); 
        }
    }
    /**
     * Forwards seek bar progress changes, including the fromUser flag, to the model set through
     * setValue.
     */
    public static class OnProgressChangedImpl implements SeekBarBindingAdapter.OnProgressChanged {
        private PDFReaderActivityViewModel value;
        public OnProgressChangedImpl setValue(PDFReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            value.onProgressChanged(arg0, arg1, arg2); 
        }
    }
    /**
     * Forwards the end of a seek bar drag to the model, so the model can act once the user
     * releases the thumb.
     */
    public static class OnStopTrackingTouchImpl implements SeekBarBindingAdapter.OnStopTrackingTouch {
        private PDFReaderActivityViewModel value;
        public OnStopTrackingTouchImpl setValue(PDFReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {
            value.onStopTrackingTouch(arg0); 
        }
    }
    /**
     * Runs the model's drawer-opened handler; it is passed to the drawer adapter as the opened
     * callback.
     */
    public static class RunnableImpl implements Runnable {
        private PDFReaderActivityViewModel value;
        public RunnableImpl setValue(PDFReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onDrawerOpened(); 
        }
    }
    /**
     * Runs the model's drawer-closed handler; it is a separate class from RunnableImpl because
     * each Runnable can call only one model method.
     */
    public static class RunnableImpl1 implements Runnable {
        private PDFReaderActivityViewModel value;
        public RunnableImpl1 setValue(PDFReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Uses whichever model the last setValue stored, so a rebind with a new model
            // redirects this callback without re-registering it on the drawer.
            value.onDrawerClosed(); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.seekProgressObservable
        flag 1 (0x2L): model.percentageObservable
        flag 2 (0x4L): model.mySelectedDrawer
        flag 3 (0x8L): model.seekEnabledObservable
        flag 4 (0x10L): model.seekMaxObservable
        flag 5 (0x20L): model.pagesObservable
        flag 6 (0x40L): model.noTOCMessage
        flag 7 (0x80L): model.tocCountObservable
        flag 8 (0x100L): model.percentageVisibleObservable
        flag 9 (0x200L): model.toolbarTitleObservable
        flag 10 (0x400L): model.progessVisibleObservable
        flag 11 (0x800L): model
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
