/*
 * Binds a PlayerFragmentViewModel to a player layout: it keeps the model's observable fields in
 * sync with the playback buttons, seek bar, chapter texts, speed controls and sleep timer, and
 * routes their clicks back to the model. Each of the 21 observable fields owns one bit of
 * mDirtyFlags, the model variable owns the next bit and a full invalidation the one above that.
 * setModel, invalidateAll and the onChange handlers only set bits and ask for a rebind.
 * executeBindings later takes the bits under the lock, re-reads just the flagged observables,
 * re-registers on them and pushes the values into the views. Clicks go through ten reusable
 * listener objects that each forward to one model method.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.evdedex.publio.R;

public class FragmentPlayerBindingLandImpl extends FragmentPlayerBinding  {

    /**
     * No included layouts are bound here, so the include table handed to mapBindings is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; each id maps to its slot in the bindings
     * array, so the chapter pager, title frame and control bar land at slots 17, 18 and 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chapterPager, 17);
        sViewsWithIds.put(R.id.title_frame, 18);
        sViewsWithIds.put(R.id.playerControls, 19);
    }
    // views
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView14;
    /**
     * mboundView14, 15, 16 and 8 are bound views with no field in the superclass, so they are held
     * here; this one shows the current speed text.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView15;
    /**
     * Takes the speed-up click and is enabled from speedUpEnabled; its partner mboundView14 does
     * the same for speed down.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView16;
    /**
     * Takes the show-more click and gets the advancedControlOpen flag through
     * BindingAdapters.setActivated.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView8;
    // listeners
    @Nullable
    private OnClickListenerImpl2 mAddBookmarkClickListener;
    /**
     * Each listener field is created on the first pass that sees a non-null model and then kept,
     * with setValue re-pointing the same instance at whichever model is current.
     */
    @Nullable
    private OnClickListenerImpl9 mNextClickListener;
    @Nullable
    private OnClickListenerImpl3 mPlayPauseClickListener;
    @Nullable
    private OnClickListenerImpl8 mPrevClickListener;
    @Nullable
    private OnClickListenerImpl mSeekBackClickListener;
    @Nullable
    private OnClickListenerImpl4 mSeekForwardClickListener;
    @Nullable
    private OnClickListenerImpl5 mShowMoreClickListener;
    @Nullable
    private OnClickListenerImpl1 mSpeedDownClickListener;
    @Nullable
    private OnClickListenerImpl6 mSpeedUpClickListener;
    @Nullable
    private OnClickListenerImpl7 mTimerClickListener;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 20-slot array, indices 0 to 19, with the
     * tagged views plus the id-only views listed in sViewsWithIds; the private constructor then
     * unpacks that array.
     */
    public FragmentPlayerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observable slots this binding can register, matching localFieldId 0
        // to 20 in onFieldChange; the casts hand the superclass its view fields, with the
        // ViewPager, LinearLayout and RelativeLayout taken from slots 17, 18 and 19.
        super(bindingComponent, root, 21
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[7]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[10]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[4]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[5]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[12]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[13]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[19]
            , (pl.evdedex.publio.utils.views.BetterSeekBar) bindings[3]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[11]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Clearing the tags drops the markers mapBindings used to find each bound view; the
        // id-only views at slots 17 to 19 were found by id and are not touched.
        this.addBookmark.setTag(null);
        this.backButton.setTag(null);
        this.chapterIndex.setTag(null);
        this.chapterTitle.setTag(null);
        this.container.setTag(null);
        this.currentPosition.setTag(null);
        this.duration.setTag(null);
        this.forward10.setTag(null);
        this.forwardButton.setTag(null);
        // These four views have no superclass field, so they are pulled out of the array here
        // before their tags are cleared.
        this.mboundView14 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView8 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.playPause.setTag(null);
        this.playerProgress.setTag(null);
        this.replay10.setTag(null);
        this.sleepTimer.setTag(null);
        // setRootTag ties the root view to this binding so the binding can be found from the view;
        // invalidateAll comes last so the first pass runs with every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written by change callbacks and by executeBindings, so every access goes
        // through this lock.
        synchronized(this) {
                // Assigns instead of ORing: bit 22 (0x400000) is part of every read mask and every
                // view-update mask in executeBindings, so this single bit forces a full re-read
                // and re-apply and any other bits would add nothing. It also replaces the -1L
                // start value of mDirtyFlags.
                mDirtyFlags = 0x400000L;
        }
        // Only schedules executeBindings; the views are not touched in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including an observable change still waiting for its pass, counts as
            // pending; the value only returns to 0 when executeBindings takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id this binding answers to, the same id setModel passes to
        // notifyPropertyChanged; it is unrelated to localFieldId 12 in onFieldChange. Any other id
        // returns false, telling the caller the variable is not part of this layout.
        if (12 == variableId) {
            // A value of any other type fails this cast with a ClassCastException; null is
            // accepted and clears the model.
            setModel((pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel Model) {
        // mModel is inherited from the superclass. Bit 21 (0x200000) is in every mask of
        // executeBindings, so a new model, or null, re-reads and re-registers all 21 observables
        // and rebuilds every click listener.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        // Lets callbacks registered on this binding hear that variable 12 changed.
        notifyPropertyChanged(12);
        // As in invalidateAll, this only schedules the pass that reads the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so slot N here
        // must stay paired with the observable registered under slot N; the casts rely on that
        // pairing. An unknown slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSeekForwardEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelPlayPauseIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelChaperTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelPreviousEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelSeekBackEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelChaperIndexTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelNextEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelSpeedUpEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelSpeedDownEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModelDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelTimerVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeModelAddBookMarkVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeModelAdvancedControlOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeModelPlayPauseEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeModelDurationVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeModelAddBookMarkEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeModelCurrentSpeed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeModelCurrentProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeModelTimerActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeModelMaxProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onChangeModelCurrentTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern: fieldId 0 is what ObservableBoolean, ObservableInt
     * and ObservableField report when set changes their value, so it marks one bit and returns
     * true, which makes the base class schedule a rebind; any other fieldId is ignored. Slot 0
     * sets bit 0 (0x1), which later refreshes only forward10's enabled state.
     */
    private boolean onChangeModelSeekForwardEnabled(androidx.databinding.ObservableBoolean ModelSeekForwardEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: refreshes the playPause image through bindSrcCompat.
     */
    private boolean onChangeModelPlayPauseIcon(androidx.databinding.ObservableInt ModelPlayPauseIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: refreshes the chapterTitle text.
     */
    private boolean onChangeModelChaperTitle(androidx.databinding.ObservableField<java.lang.String> ModelChaperTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: refreshes backButton's enabled state.
     */
    private boolean onChangeModelPreviousEnabled(androidx.databinding.ObservableBoolean ModelPreviousEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: refreshes replay10's enabled state.
     */
    private boolean onChangeModelSeekBackEnabled(androidx.databinding.ObservableBoolean ModelSeekBackEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: refreshes the chapterIndex text.
     */
    private boolean onChangeModelChaperIndexTitle(androidx.databinding.ObservableField<java.lang.String> ModelChaperIndexTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: refreshes forwardButton's enabled state.
     */
    private boolean onChangeModelNextEnabled(androidx.databinding.ObservableBoolean ModelNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: refreshes mboundView16's enabled state.
     */
    private boolean onChangeModelSpeedUpEnabled(androidx.databinding.ObservableBoolean ModelSpeedUpEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: refreshes mboundView14's enabled state.
     */
    private boolean onChangeModelSpeedDownEnabled(androidx.databinding.ObservableBoolean ModelSpeedDownEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: refreshes the duration text but not its visibility, which has its own
     * bit.
     */
    private boolean onChangeModelDuration(androidx.databinding.ObservableField<java.lang.String> ModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: refreshes sleepTimer's visibility.
     */
    private boolean onChangeModelTimerVisibility(androidx.databinding.ObservableInt ModelTimerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: refreshes addBookmark's visibility.
     */
    private boolean onChangeModelAddBookMarkVisibility(androidx.databinding.ObservableInt ModelAddBookMarkVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: refreshes the activated flag of mboundView8.
     */
    private boolean onChangeModelAdvancedControlOpen(androidx.databinding.ObservableBoolean ModelAdvancedControlOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: refreshes playPause's enabled state, separate from its icon bit 0x2.
     */
    private boolean onChangeModelPlayPauseEnabled(androidx.databinding.ObservableBoolean ModelPlayPauseEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: refreshes the duration view's visibility.
     */
    private boolean onChangeModelDurationVisibility(androidx.databinding.ObservableInt ModelDurationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: refreshes addBookmark's enabled state.
     */
    private boolean onChangeModelAddBookMarkEnabled(androidx.databinding.ObservableBoolean ModelAddBookMarkEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: refreshes the speed text in mboundView15.
     */
    private boolean onChangeModelCurrentSpeed(androidx.databinding.ObservableField<java.lang.String> ModelCurrentSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000: refreshes the seek bar's progress only.
     */
    private boolean onChangeModelCurrentProgress(androidx.databinding.ObservableInt ModelCurrentProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000: refreshes sleepTimer's activated flag.
     */
    private boolean onChangeModelTimerActive(androidx.databinding.ObservableBoolean ModelTimerActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000: refreshes the seek bar's max only.
     */
    private boolean onChangeModelMaxProgress(androidx.databinding.ObservableInt ModelMaxProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000, the highest field bit: refreshes the currentPosition text.
     */
    private boolean onChangeModelCurrentTime(androidx.databinding.ObservableField<java.lang.String> ModelCurrentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives while the
        // views are being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a default that the views receive when the model or the observable
        // is null: text null, buttons disabled, visibility 0 (View.VISIBLE), progress and max 0,
        // click listeners null.
        OnClickListenerImpl modelSeekBackClick = null;
        OnClickListenerImpl1 modelSpeedDownClick = null;
        OnClickListenerImpl7 modelTimerClick = null;
        boolean modelTimerActiveGet = false;
        OnClickListenerImpl3 modelPlayPauseClick = null;
        int modelDurationVisibilityGet = 0;
        boolean modelSeekForwardEnabledGet = false;
        boolean modelNextEnabledGet = false;
        boolean modelAdvancedControlOpenGet = false;
        boolean modelSpeedUpEnabledGet = false;
        java.lang.String modelCurrentTimeGet = null;
        // The model is read once so the whole pass works on one instance even if setModel runs in
        // the meantime.
        pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel model = mModel;
        int modelMaxProgressGet = 0;
        OnClickListenerImpl2 modelAddBookmarkClick = null;
        boolean modelSpeedDownEnabledGet = false;
        boolean modelPlayPauseEnabledGet = false;
        int modelCurrentProgressGet = 0;
        OnClickListenerImpl8 modelPrevClick = null;
        androidx.databinding.ObservableInt modelTimerVisibility = null;
        boolean modelPreviousEnabledGet = false;
        int modelPlayPauseIconGet = 0;
        androidx.databinding.ObservableInt modelPlayPauseIcon = null;
        androidx.databinding.ObservableInt modelAddBookMarkVisibility = null;
        androidx.databinding.ObservableBoolean modelSpeedDownEnabled = null;
        androidx.databinding.ObservableInt modelMaxProgress = null;
        androidx.databinding.ObservableBoolean modelPlayPauseEnabled = null;
        androidx.databinding.ObservableInt modelDurationVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> modelCurrentTime = null;
        OnClickListenerImpl6 modelSpeedUpClick = null;
        androidx.databinding.ObservableBoolean modelNextEnabled = null;
        OnClickListenerImpl9 modelNextClick = null;
        java.lang.String modelDurationGet = null;
        OnClickListenerImpl5 modelShowMoreonClickAndroidViewViewShowMoreClickListener = null;
        androidx.databinding.ObservableInt modelCurrentProgress = null;
        androidx.databinding.ObservableField<java.lang.String> modelCurrentSpeed = null;
        androidx.databinding.ObservableBoolean modelSeekBackEnabled = null;
        androidx.databinding.ObservableBoolean modelPreviousEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> modelChaperIndexTitle = null;
        androidx.databinding.ObservableField<java.lang.String> modelChaperTitle = null;
        androidx.databinding.ObservableField<java.lang.String> modelDuration = null;
        androidx.databinding.ObservableBoolean modelAdvancedControlOpen = null;
        androidx.databinding.ObservableBoolean modelSpeedUpEnabled = null;
        androidx.databinding.ObservableBoolean modelAddBookMarkEnabled = null;
        android.view.View.OnClickListener modelSeekForwardonClickAndroidViewViewSeekForwardClickListener1 = null;
        androidx.databinding.ObservableBoolean modelSeekForwardEnabled = null;
        androidx.databinding.ObservableBoolean modelTimerActive = null;
        java.lang.String modelChaperIndexTitleGet = null;
        boolean modelSeekBackEnabledGet = false;
        int modelTimerVisibilityGet = 0;
        int modelAddBookMarkVisibilityGet = 0;
        java.lang.String modelChaperTitleGet = null;
        boolean modelAddBookMarkEnabledGet = false;
        java.lang.String modelCurrentSpeedGet = null;

        // 0x7fffff covers bits 0 to 22. Each inner block tests its own field bit together with
        // bits 21 and 22, so 0x600001 is 0x400000 | 0x200000 | 0x1.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // Worked case: if only seekForwardEnabled changed, dirtyFlags is 0x1; this block runs,
            // 0x1 & 0x600000 is 0 so the listener block is skipped, and of the view updates only
            // forward10.setEnabled fires.
            if ((dirtyFlags & 0x600001L) != 0) {

                    if (model != null) {
                        // read model.seekForwardEnabled
                        modelSeekForwardEnabled = model.getSeekForwardEnabled();
                    }
                    // Attaches this binding's callback to the observable under slot 0 and detaches
                    // it from whatever was there before; with a null model it only detaches.
                    // Without this, later changes to the field would never reach onFieldChange.
                    updateRegistration(0, modelSeekForwardEnabled);


                    if (modelSeekForwardEnabled != null) {
                        // read model.seekForwardEnabled.get()
                        modelSeekForwardEnabledGet = modelSeekForwardEnabled.get();
                    }
            }
            // Listeners depend on the model alone, so they are rebuilt only on bits 21 or 22; with
            // a null model every one stays null and each button below gets a null click listener.
            if ((dirtyFlags & 0x600000L) != 0) {

                    // setValue returns null for a null model, so a listener is only handed out
                    // when it has a model to call.
                    if (model != null) {
                        // read (model::onSeekBackClick)
                        modelSeekBackClick = (((mSeekBackClickListener == null) ? (mSeekBackClickListener = new OnClickListenerImpl()) : mSeekBackClickListener).setValue(model));
                        // read (model::onSpeedDownClick)
                        modelSpeedDownClick = (((mSpeedDownClickListener == null) ? (mSpeedDownClickListener = new OnClickListenerImpl1()) : mSpeedDownClickListener).setValue(model));
                        // read (model::onAddBookmarkClick)
                        modelAddBookmarkClick = (((mAddBookmarkClickListener == null) ? (mAddBookmarkClickListener = new OnClickListenerImpl2()) : mAddBookmarkClickListener).setValue(model));
                        // read (model::onPlayPauseClick)
                        modelPlayPauseClick = (((mPlayPauseClickListener == null) ? (mPlayPauseClickListener = new OnClickListenerImpl3()) : mPlayPauseClickListener).setValue(model));
                        // read (model::onSeekForwardClick)
                        modelSeekForwardonClickAndroidViewViewSeekForwardClickListener1 = (((mSeekForwardClickListener == null) ? (mSeekForwardClickListener = new OnClickListenerImpl4()) : mSeekForwardClickListener).setValue(model));
                        // read (model::onShowMoreClick)
                        modelShowMoreonClickAndroidViewViewShowMoreClickListener = (((mShowMoreClickListener == null) ? (mShowMoreClickListener = new OnClickListenerImpl5()) : mShowMoreClickListener).setValue(model));
                        // read (model::onSpeedUpClick)
                        modelSpeedUpClick = (((mSpeedUpClickListener == null) ? (mSpeedUpClickListener = new OnClickListenerImpl6()) : mSpeedUpClickListener).setValue(model));
                        // read (model::onTimerClick)
                        modelTimerClick = (((mTimerClickListener == null) ? (mTimerClickListener = new OnClickListenerImpl7()) : mTimerClickListener).setValue(model));
                        // read (model::onPrevClick)
                        modelPrevClick = (((mPrevClickListener == null) ? (mPrevClickListener = new OnClickListenerImpl8()) : mPrevClickListener).setValue(model));
                        // read (model::onNextClick)
                        modelNextClick = (((mNextClickListener == null) ? (mNextClickListener = new OnClickListenerImpl9()) : mNextClickListener).setValue(model));
                    }
            }
            // Same read, register, get sequence for slot 1; the icon stays 0 when the model or
            // field is null.
            if ((dirtyFlags & 0x600002L) != 0) {

                    if (model != null) {
                        // read model.playPauseIcon
                        modelPlayPauseIcon = model.getPlayPauseIcon();
                    }
                    updateRegistration(1, modelPlayPauseIcon);


                    if (modelPlayPauseIcon != null) {
                        // read model.playPauseIcon.get()
                        modelPlayPauseIconGet = modelPlayPauseIcon.get();
                    }
            }
            // Slot 2, chapter title; stays null without a model.
            if ((dirtyFlags & 0x600004L) != 0) {

                    if (model != null) {
                        // read model.chaperTitle
                        modelChaperTitle = model.getChaperTitle();
                    }
                    updateRegistration(2, modelChaperTitle);


                    if (modelChaperTitle != null) {
                        // read model.chaperTitle.get()
                        modelChaperTitleGet = modelChaperTitle.get();
                    }
            }
            // Slot 3; previousEnabled defaults to false, leaving backButton disabled.
            if ((dirtyFlags & 0x600008L) != 0) {

                    if (model != null) {
                        // read model.previousEnabled
                        modelPreviousEnabled = model.getPreviousEnabled();
                    }
                    updateRegistration(3, modelPreviousEnabled);


                    if (modelPreviousEnabled != null) {
                        // read model.previousEnabled.get()
                        modelPreviousEnabledGet = modelPreviousEnabled.get();
                    }
            }
            // Slot 4; seekBackEnabled defaults to false, leaving replay10 disabled.
            if ((dirtyFlags & 0x600010L) != 0) {

                    if (model != null) {
                        // read model.seekBackEnabled
                        modelSeekBackEnabled = model.getSeekBackEnabled();
                    }
                    updateRegistration(4, modelSeekBackEnabled);


                    if (modelSeekBackEnabled != null) {
                        // read model.seekBackEnabled.get()
                        modelSeekBackEnabledGet = modelSeekBackEnabled.get();
                    }
            }
            // Slot 5, chapter index text.
            if ((dirtyFlags & 0x600020L) != 0) {

                    if (model != null) {
                        // read model.chaperIndexTitle
                        modelChaperIndexTitle = model.getChaperIndexTitle();
                    }
                    updateRegistration(5, modelChaperIndexTitle);


                    if (modelChaperIndexTitle != null) {
                        // read model.chaperIndexTitle.get()
                        modelChaperIndexTitleGet = modelChaperIndexTitle.get();
                    }
            }
            // Slot 6; nextEnabled defaults to false.
            if ((dirtyFlags & 0x600040L) != 0) {

                    if (model != null) {
                        // read model.nextEnabled
                        modelNextEnabled = model.getNextEnabled();
                    }
                    updateRegistration(6, modelNextEnabled);


                    if (modelNextEnabled != null) {
                        // read model.nextEnabled.get()
                        modelNextEnabledGet = modelNextEnabled.get();
                    }
            }
            // Slot 7, speed-up enabled state.
            if ((dirtyFlags & 0x600080L) != 0) {

                    if (model != null) {
                        // read model.speedUpEnabled
                        modelSpeedUpEnabled = model.getSpeedUpEnabled();
                    }
                    updateRegistration(7, modelSpeedUpEnabled);


                    if (modelSpeedUpEnabled != null) {
                        // read model.speedUpEnabled.get()
                        modelSpeedUpEnabledGet = modelSpeedUpEnabled.get();
                    }
            }
            // Slot 8, speed-down enabled state.
            if ((dirtyFlags & 0x600100L) != 0) {

                    if (model != null) {
                        // read model.speedDownEnabled
                        modelSpeedDownEnabled = model.getSpeedDownEnabled();
                    }
                    updateRegistration(8, modelSpeedDownEnabled);


                    if (modelSpeedDownEnabled != null) {
                        // read model.speedDownEnabled.get()
                        modelSpeedDownEnabledGet = modelSpeedDownEnabled.get();
                    }
            }
            // Slot 9, duration text.
            if ((dirtyFlags & 0x600200L) != 0) {

                    if (model != null) {
                        // read model.duration
                        modelDuration = model.getDuration();
                    }
                    updateRegistration(9, modelDuration);


                    if (modelDuration != null) {
                        // read model.duration.get()
                        modelDurationGet = modelDuration.get();
                    }
            }
            // Slot 10, timer visibility; defaults to 0, which keeps sleepTimer visible.
            if ((dirtyFlags & 0x600400L) != 0) {

                    if (model != null) {
                        // read model.timerVisibility
                        modelTimerVisibility = model.getTimerVisibility();
                    }
                    updateRegistration(10, modelTimerVisibility);


                    if (modelTimerVisibility != null) {
                        // read model.timerVisibility.get()
                        modelTimerVisibilityGet = modelTimerVisibility.get();
                    }
            }
            // Slot 11, bookmark visibility with the same 0 default.
            if ((dirtyFlags & 0x600800L) != 0) {

                    if (model != null) {
                        // read model.addBookMarkVisibility
                        modelAddBookMarkVisibility = model.getAddBookMarkVisibility();
                    }
                    updateRegistration(11, modelAddBookMarkVisibility);


                    if (modelAddBookMarkVisibility != null) {
                        // read model.addBookMarkVisibility.get()
                        modelAddBookMarkVisibilityGet = modelAddBookMarkVisibility.get();
                    }
            }
            // Slot 12, advanced-controls flag.
            if ((dirtyFlags & 0x601000L) != 0) {

                    if (model != null) {
                        // read model.advancedControlOpen
                        modelAdvancedControlOpen = model.getAdvancedControlOpen();
                    }
                    updateRegistration(12, modelAdvancedControlOpen);


                    if (modelAdvancedControlOpen != null) {
                        // read model.advancedControlOpen.get()
                        modelAdvancedControlOpenGet = modelAdvancedControlOpen.get();
                    }
            }
            // Slot 13, play/pause enabled state.
            if ((dirtyFlags & 0x602000L) != 0) {

                    if (model != null) {
                        // read model.playPauseEnabled
                        modelPlayPauseEnabled = model.getPlayPauseEnabled();
                    }
                    updateRegistration(13, modelPlayPauseEnabled);


                    if (modelPlayPauseEnabled != null) {
                        // read model.playPauseEnabled.get()
                        modelPlayPauseEnabledGet = modelPlayPauseEnabled.get();
                    }
            }
            // Slot 14, duration visibility.
            if ((dirtyFlags & 0x604000L) != 0) {

                    if (model != null) {
                        // read model.durationVisibility
                        modelDurationVisibility = model.getDurationVisibility();
                    }
                    updateRegistration(14, modelDurationVisibility);


                    if (modelDurationVisibility != null) {
                        // read model.durationVisibility.get()
                        modelDurationVisibilityGet = modelDurationVisibility.get();
                    }
            }
            // Slot 15, bookmark enabled state.
            if ((dirtyFlags & 0x608000L) != 0) {

                    if (model != null) {
                        // read model.addBookMarkEnabled
                        modelAddBookMarkEnabled = model.getAddBookMarkEnabled();
                    }
                    updateRegistration(15, modelAddBookMarkEnabled);


                    if (modelAddBookMarkEnabled != null) {
                        // read model.addBookMarkEnabled.get()
                        modelAddBookMarkEnabledGet = modelAddBookMarkEnabled.get();
                    }
            }
            // Slot 16, speed text.
            if ((dirtyFlags & 0x610000L) != 0) {

                    if (model != null) {
                        // read model.currentSpeed
                        modelCurrentSpeed = model.getCurrentSpeed();
                    }
                    updateRegistration(16, modelCurrentSpeed);


                    if (modelCurrentSpeed != null) {
                        // read model.currentSpeed.get()
                        modelCurrentSpeedGet = modelCurrentSpeed.get();
                    }
            }
            // Slot 17, seek bar progress.
            if ((dirtyFlags & 0x620000L) != 0) {

                    if (model != null) {
                        // read model.currentProgress
                        modelCurrentProgress = model.getCurrentProgress();
                    }
                    updateRegistration(17, modelCurrentProgress);


                    if (modelCurrentProgress != null) {
                        // read model.currentProgress.get()
                        modelCurrentProgressGet = modelCurrentProgress.get();
                    }
            }
            // Slot 18, timer active flag.
            if ((dirtyFlags & 0x640000L) != 0) {

                    if (model != null) {
                        // read model.timerActive
                        modelTimerActive = model.getTimerActive();
                    }
                    updateRegistration(18, modelTimerActive);


                    if (modelTimerActive != null) {
                        // read model.timerActive.get()
                        modelTimerActiveGet = modelTimerActive.get();
                    }
            }
            // Slot 19, seek bar max.
            if ((dirtyFlags & 0x680000L) != 0) {

                    if (model != null) {
                        // read model.maxProgress
                        modelMaxProgress = model.getMaxProgress();
                    }
                    updateRegistration(19, modelMaxProgress);


                    if (modelMaxProgress != null) {
                        // read model.maxProgress.get()
                        modelMaxProgressGet = modelMaxProgress.get();
                    }
            }
            // Slot 20, current time text.
            if ((dirtyFlags & 0x700000L) != 0) {

                    if (model != null) {
                        // read model.currentTime
                        modelCurrentTime = model.getCurrentTime();
                    }
                    updateRegistration(20, modelCurrentTime);


                    if (modelCurrentTime != null) {
                        // read model.currentTime.get()
                        modelCurrentTimeGet = modelCurrentTime.get();
                    }
            }
        }
        // Each view update is gated by the same mask as the read that feeds it, so a value is
        // pushed only on a pass that re-read it.
        if ((dirtyFlags & 0x608000L) != 0) {

            this.addBookmark.setEnabled(modelAddBookMarkEnabledGet);
        }
        // Wires each button to its matching model method; mboundView14, mboundView16 and
        // mboundView8 get speed down, speed up and show-more.
        if ((dirtyFlags & 0x600000L) != 0) {

            this.addBookmark.setOnClickListener(modelAddBookmarkClick);
            this.backButton.setOnClickListener(modelPrevClick);
            this.forward10.setOnClickListener(modelSeekForwardonClickAndroidViewViewSeekForwardClickListener1);
            this.forwardButton.setOnClickListener(modelNextClick);
            this.mboundView14.setOnClickListener(modelSpeedDownClick);
            this.mboundView16.setOnClickListener(modelSpeedUpClick);
            this.mboundView8.setOnClickListener(modelShowMoreonClickAndroidViewViewShowMoreClickListener);
            this.playPause.setOnClickListener(modelPlayPauseClick);
            this.replay10.setOnClickListener(modelSeekBackClick);
            this.sleepTimer.setOnClickListener(modelTimerClick);
        }
        if ((dirtyFlags & 0x600800L) != 0) {

            // The int goes straight to setVisibility, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.addBookmark.setVisibility(modelAddBookMarkVisibilityGet);
        }
        if ((dirtyFlags & 0x600008L) != 0) {

            this.backButton.setEnabled(modelPreviousEnabledGet);
        }
        if ((dirtyFlags & 0x600020L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed,
            // so repeated passes do not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterIndex, modelChaperIndexTitleGet);
        }
        if ((dirtyFlags & 0x600004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterTitle, modelChaperTitleGet);
        }
        if ((dirtyFlags & 0x700000L) != 0) {

            // The currentTime field feeds the currentPosition view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPosition, modelCurrentTimeGet);
        }
        if ((dirtyFlags & 0x600200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, modelDurationGet);
        }
        if ((dirtyFlags & 0x604000L) != 0) {

            // Visibility and text of duration have separate bits, so either can change alone.
            this.duration.setVisibility(modelDurationVisibilityGet);
        }
        if ((dirtyFlags & 0x600001L) != 0) {

            this.forward10.setEnabled(modelSeekForwardEnabledGet);
        }
        if ((dirtyFlags & 0x600040L) != 0) {

            this.forwardButton.setEnabled(modelNextEnabledGet);
        }
        if ((dirtyFlags & 0x600100L) != 0) {

            this.mboundView14.setEnabled(modelSpeedDownEnabledGet);
        }
        if ((dirtyFlags & 0x610000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, modelCurrentSpeedGet);
        }
        if ((dirtyFlags & 0x600080L) != 0) {

            this.mboundView16.setEnabled(modelSpeedUpEnabledGet);
        }
        if ((dirtyFlags & 0x601000L) != 0) {

            // The project's BindingAdapters.setActivated receives the advancedControlOpen flag for
            // the show-more view.
            pl.evdedex.publio.utils.BindingAdapters.setActivated(this.mboundView8, modelAdvancedControlOpenGet);
        }
        if ((dirtyFlags & 0x602000L) != 0) {

            this.playPause.setEnabled(modelPlayPauseEnabledGet);
        }
        if ((dirtyFlags & 0x600002L) != 0) {

            // bindSrcCompat receives the icon int, which is 0 when there is no model.
            pl.evdedex.publio.utils.BindingAdapters.bindSrcCompat(this.playPause, modelPlayPauseIconGet);
        }
        if ((dirtyFlags & 0x680000L) != 0) {

            // Max is applied before progress because a SeekBar clamps progress to its current max:
            // with an old max of 100 and new values max 3600 and progress 2000, setting progress
            // first would store 100.
            this.playerProgress.setMax(modelMaxProgressGet);
        }
        if ((dirtyFlags & 0x620000L) != 0) {

            // SeekBarBindingAdapter.setProgress only calls setProgress when the value differs from
            // the bar's current progress.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.playerProgress, modelCurrentProgressGet);
        }
        if ((dirtyFlags & 0x600010L) != 0) {

            this.replay10.setEnabled(modelSeekBackEnabledGet);
        }
        if ((dirtyFlags & 0x600400L) != 0) {

            // Visibility int from timerVisibility, applied as is.
            this.sleepTimer.setVisibility(modelTimerVisibilityGet);
        }
        if ((dirtyFlags & 0x640000L) != 0) {

            // The timerActive flag is handed to the same setActivated adapter used for
            // mboundView8.
            pl.evdedex.publio.utils.BindingAdapters.setActivated(this.sleepTimer, modelTimerActiveGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks from addBookmark to the model's onAddBookmarkClick; value is the model
         * from the latest setValue.
         */
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        /**
         * Stores the model and returns this listener, or null when the model is null, so
         * executeBindings gives the view either a ready listener or none.
         */
        public OnClickListenerImpl2 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The clicked view is passed through unchanged to the model.
            this.value.onAddBookmarkClick(view); 
        }
    }
    /**
     * Forwards forwardButton clicks to the model's onNextClick.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl9 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onNextClick(view); 
        }
    }
    /**
     * Forwards playPause clicks to the model's onPlayPauseClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl3 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPlayPauseClick(view); 
        }
    }
    /**
     * Forwards backButton clicks to the model's onPrevClick.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl8 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPrevClick(view); 
        }
    }
    /**
     * Forwards replay10 clicks to the model's onSeekBackClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSeekBackClick(view); 
        }
    }
    /**
     * Forwards forward10 clicks to the model's onSeekForwardClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl4 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSeekForwardClick(view); 
        }
    }
    /**
     * Forwards mboundView8 clicks to the model's onShowMoreClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl5 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onShowMoreClick(view); 
        }
    }
    /**
     * Forwards mboundView14 clicks to the model's onSpeedDownClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSpeedDownClick(view); 
        }
    }
    /**
     * Forwards mboundView16 clicks to the model's onSpeedUpClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl6 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSpeedUpClick(view); 
        }
    }
    /**
     * Forwards sleepTimer clicks to the model's onTimerClick.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl7 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTimerClick(view); 
        }
    }
}
