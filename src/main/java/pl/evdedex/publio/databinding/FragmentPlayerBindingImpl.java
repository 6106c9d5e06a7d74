/*
 * Binds a PlayerFragmentViewModel to the player screen's views. It captures 16 views from the
 * inflated layout and reads the model's observable fields. It pushes their values into enabled
 * states, visibilities, texts, the play/pause icon, the seek bar's range and progress, and click
 * listeners. Bits of the long mDirtyFlags record what changed: 0x1 to 0x40000 stand for the 19
 * observables at local field ids 0 to 18, 0x80000 for a new model and 0x100000 for a full
 * invalidation. setModel and the onChange methods only set bits and ask for a rebind;
 * executeBindings later takes and clears the bits under the lock, rereads only the matching
 * observables and updates only the matching views.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.evdedex.publio.R;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding  {

    /**
     * Stays null after the static block: this layout binds no included layouts, so mapBindings is
     * given nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array for a view located by id rather than
     * through a bound expression; executeBindings sets nothing on it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // chapterPager lands in slot 15, the last of the 16 slots mapBindings fills, which the
        // private constructor casts to ViewPager.
        sViewsWithIds.put(R.id.chapterPager, 15);
    }
    // views
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView speedDownView;
    /**
     * currentSpeedView, like speedDownView, speedUpView and showMoreView, is held in this class
     * because the constructor fills it from bindings slots 13, 12, 14 and 6 itself instead of
     * handing it to the base class.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView currentSpeedView;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView speedUpView;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView showMoreView;
    // cached click listeners
    private FragmentPlayerBindingImpl.OnClickListenerImpl2 mModelOnAddBookmarkClickAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first rebind that has a non-null model and is reused
     * afterwards, so later rebinds hand the same object to the view and only change which model it
     * forwards to.
     */
    private FragmentPlayerBindingImpl.OnClickListenerImpl9 mModelOnNextClickAndroidViewViewOnClickListener;
    private FragmentPlayerBindingImpl.OnClickListenerImpl mModelOnSeekBackClickAndroidViewViewOnClickListener;
    private FragmentPlayerBindingImpl.OnClickListenerImpl8 mModelOnPrevClickAndroidViewViewOnClickListener;
    private FragmentPlayerBindingImpl.OnClickListenerImpl4 mModelOnSeekForwardClickAndroidViewViewOnClickListener;
    private FragmentPlayerBindingImpl.OnClickListenerImpl1 mModelOnSpeedDownClickAndroidViewViewOnClickListener;
    private FragmentPlayerBindingImpl.OnClickListenerImpl6 mModelOnSpeedUpClickAndroidViewViewOnClickListener;
    private FragmentPlayerBindingImpl.OnClickListenerImpl7 mModelOnTimerClickAndroidViewViewOnClickListener;
    private FragmentPlayerBindingImpl.OnClickListenerImpl5 mModelOnShowMoreClickAndroidViewViewOnClickListener;
    private FragmentPlayerBindingImpl.OnClickListenerImpl3 mModelOnPlayPauseClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills a 16-slot array, with slot 15 coming from
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public FragmentPlayerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of observable slots, local field ids 0 to 18, used by
        // updateRegistration in executeBindings and by the switch in onFieldChange. Raising the
        // count of observables means changing both places and this number together.
        super(bindingComponent, root, 19
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[5]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[8]
            , null
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , null
            , (android.widget.FrameLayout) bindings[0]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[2]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[3]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[10]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[11]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[7]
            , null
            , (pl.evdedex.publio.utils.views.BetterSeekBar) bindings[1]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[9]
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[4]
            , null
            );
        // Once mapBindings has placed each view in the array, its tag has served its purpose, so
        // every bound view's tag is reset to null.
        this.addBookmark.setTag(null);
        this.backButton.setTag(null);
        this.container.setTag(null);
        this.currentPosition.setTag(null);
        this.duration.setTag(null);
        this.forward10.setTag(null);
        this.forwardButton.setTag(null);
        this.speedDownView = (pl.evdedex.publio.utils.views.BetterImageView) bindings[12];
        this.speedDownView.setTag(null);
        this.currentSpeedView = (pl.evdedex.publio.utils.views.BetterTextView) bindings[13];
        this.currentSpeedView.setTag(null);
        this.speedUpView = (pl.evdedex.publio.utils.views.BetterImageView) bindings[14];
        this.speedUpView.setTag(null);
        this.showMoreView = (pl.evdedex.publio.utils.views.BetterImageView) bindings[6];
        this.showMoreView.setTag(null);
        this.playPause.setTag(null);
        this.playerProgress.setTag(null);
        this.replay10.setTag(null);
        this.sleepTimer.setTag(null);
        // setRootTag marks the root as owned by this binding. invalidateAll then schedules the
        // first full bind; until a model is set, that bind leaves click listeners null, enabled
        // states false, visibilities 0 and texts null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x100000, which discards any pending bits. Nothing is
                // lost, because every mask in executeBindings includes 0x100000, so the next pass
                // rereads and reapplies every value.
                mDirtyFlags = 0x100000L;
        }
        // Only schedules the work; the views change when executeBindings runs, not during this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x100000 from invalidateAll or the 0x80000 from setModel,
            // means executeBindings still has work to do. The lock pairs with the writers so that
            // a bit set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for variable id 12. Any other id leaves the binding untouched and
        // returns false, so a caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        // 12 is the id of the "model" variable
        if (12 == variableId) {
            // A non-null object of another type under id 12 makes this cast throw
            // ClassCastException; null is accepted and clears the model.
            setModel((pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel Model) {
        // The field is written before the flag, so executeBindings, which copies mModel after
        // taking the flags, sees the new model when it handles bit 0x80000.
        this.mModel = Model;
        synchronized(this) {
            // 0x80000 is part of every mask in executeBindings, so a new model, or null, makes the
            // next pass reread all 19 observables, re-register each one and rebuild the listeners.
            mDirtyFlags |= 0x80000L;
        }
        // Tells this binding's own property listeners that variable 12 changed; requestRebind then
        // schedules executeBindings on the binding's usual path.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered with updateRegistration reports a change.
        // localFieldId is the slot given at registration, and each case sets bit 1 << slot; for
        // example, slot 15 (currentProgress) sets 0x8000 and slot 18 (currentTime) sets 0x40000. A
        // true result makes the binding request a rebind; unknown slots fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSeekForwardEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelPlayPauseIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelPreviousEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelSeekBackEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelNextEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelSpeedUpEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelSpeedDownEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelTimerVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeModelAddBookMarkVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeModelAdvancedControlOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeModelPlayPauseEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeModelDurationVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeModelAddBookMarkEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeModelCurrentSpeed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeModelCurrentProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeModelTimerActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeModelMaxProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeModelCurrentTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id these observables report when their whole value is set, marks a bit;
     * any other id returns false and leaves mDirtyFlags as it was. Here the bit is 0x1, which
     * executeBindings maps to forward10's enabled state.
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
     * Bit 0x2 makes the next pass reread playPauseIcon and pass its int to
     * BindingAdapters.bindSrcCompat for playPause, leaving every other view alone.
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
     * Bit 0x4 drives only backButton's enabled state.
     */
    private boolean onChangeModelPreviousEnabled(androidx.databinding.ObservableBoolean ModelPreviousEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSeekBackEnabled(androidx.databinding.ObservableBoolean ModelSeekBackEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only forwardButton's enabled state.
     */
    private boolean onChangeModelNextEnabled(androidx.databinding.ObservableBoolean ModelNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSpeedUpEnabled(androidx.databinding.ObservableBoolean ModelSpeedUpEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives only speedDownView's enabled state.
     */
    private boolean onChangeModelSpeedDownEnabled(androidx.databinding.ObservableBoolean ModelSpeedDownEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rereads the duration string; the duration view's visibility has its own bit,
     * 0x1000, so text and visibility update independently.
     */
    private boolean onChangeModelDuration(androidx.databinding.ObservableField<java.lang.String> ModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 rereads timerVisibility and passes the int straight to sleepTimer.setVisibility.
     */
    private boolean onChangeModelTimerVisibility(androidx.databinding.ObservableInt ModelTimerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAddBookMarkVisibility(androidx.databinding.ObservableInt ModelAddBookMarkVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives showMoreView's activated state through BindingAdapters.setActivated.
     */
    private boolean onChangeModelAdvancedControlOpen(androidx.databinding.ObservableBoolean ModelAdvancedControlOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlayPauseEnabled(androidx.databinding.ObservableBoolean ModelPlayPauseEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 updates only the duration view's visibility, not its text.
     */
    private boolean onChangeModelDurationVisibility(androidx.databinding.ObservableInt ModelDurationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAddBookMarkEnabled(androidx.databinding.ObservableBoolean ModelAddBookMarkEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 rereads currentSpeed and sets it as currentSpeedView's text.
     */
    private boolean onChangeModelCurrentSpeed(androidx.databinding.ObservableField<java.lang.String> ModelCurrentSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 on its own makes executeBindings reread currentProgress and call setProgress on
     * playerProgress, skipping the 18 other observables and the listeners.
     */
    private boolean onChangeModelCurrentProgress(androidx.databinding.ObservableInt ModelCurrentProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives sleepTimer's activated state, separately from its visibility bit 0x100.
     */
    private boolean onChangeModelTimerActive(androidx.databinding.ObservableBoolean ModelTimerActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 rereads maxProgress and calls playerProgress.setMax.
     */
    private boolean onChangeModelMaxProgress(androidx.databinding.ObservableInt ModelMaxProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 rereads currentTime and shows it in the currentPosition view.
     */
    private boolean onChangeModelCurrentTime(androidx.databinding.ObservableField<java.lang.String> ModelCurrentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them inside one lock. A change that arrives while the views
        // are being updated sets a fresh bit and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCurrentSpeedGet = null;
        int modelTimerVisibilityGet = 0;
        int modelAddBookMarkVisibilityGet = 0;
        boolean modelAdvancedControlOpenGet = false;
        java.lang.String modelDurationGet = null;
        int modelPlayPauseIconGet = 0;
        boolean modelPreviousEnabledGet = false;
        boolean modelSeekBackEnabledGet = false;
        boolean modelNextEnabledGet = false;
        boolean modelSpeedUpEnabledGet = false;
        boolean modelSpeedDownEnabledGet = false;
        boolean modelSeekForwardEnabledGet = false;
        boolean modelTimerActiveGet = false;
        int modelDurationVisibilityGet = 0;
        boolean modelPlayPauseEnabledGet = false;
        java.lang.String modelCurrentTimeGet = null;
        boolean modelAddBookMarkEnabledGet = false;
        int modelMaxProgressGet = 0;
        int modelCurrentProgressGet = 0;
        // mModel is read once into a local, so every block in this pass works with the same model
        // even if setModel runs meanwhile; the replaced model is picked up on the next pass
        // through bit 0x80000.
        pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelCurrentSpeed = null;
        androidx.databinding.ObservableInt modelTimerVisibility = null;
        android.view.View.OnClickListener modelOnAddBookmarkClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnNextClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnSeekBackClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnPrevClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean modelSeekForwardEnabled = null;
        androidx.databinding.ObservableInt modelPlayPauseIcon = null;
        androidx.databinding.ObservableBoolean modelPreviousEnabled = null;
        androidx.databinding.ObservableBoolean modelSeekBackEnabled = null;
        android.view.View.OnClickListener modelOnSeekForwardClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean modelNextEnabled = null;
        androidx.databinding.ObservableBoolean modelSpeedUpEnabled = null;
        android.view.View.OnClickListener modelOnSpeedDownClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean modelSpeedDownEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> modelDuration = null;
        android.view.View.OnClickListener modelOnSpeedUpClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnShowMoreClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt modelAddBookMarkVisibility = null;
        androidx.databinding.ObservableBoolean modelAdvancedControlOpen = null;
        androidx.databinding.ObservableBoolean modelPlayPauseEnabled = null;
        android.view.View.OnClickListener modelOnPlayPauseClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelOnTimerClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> modelCurrentTime = null;
        androidx.databinding.ObservableInt modelCurrentProgress = null;
        androidx.databinding.ObservableBoolean modelAddBookMarkEnabled = null;
        androidx.databinding.ObservableBoolean modelTimerActive = null;
        androidx.databinding.ObservableInt modelMaxProgress = null;
        androidx.databinding.ObservableInt modelDurationVisibility = null;

        // 0x1fffff covers bits 0 to 20, every bit in use, so with no bits set all reads are
        // skipped. The view updates below then find their masks clear too.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Each block's mask is its own bit plus 0x180000 (new model or full invalidation). For
            // example, 0x180001 rereads seekForwardEnabled when it changed itself, when the model
            // was replaced, or after invalidateAll, but not when only currentProgress (0x8000)
            // changed.
            if ((dirtyFlags & 0x180001L) != 0) {

                    if (model != null) {
                        // read model.seekForwardEnabled
                        modelSeekForwardEnabled = model.getSeekForwardEnabled();
                    }
                    // Ties slot 0 to this observable, dropping the listener on any observable from
                    // an earlier model. With a null model the observable is null, so slot 0 is
                    // left watching nothing.
                    updateRegistration(0, modelSeekForwardEnabled);


                    // With a null model or null observable the value stays false, so forward10
                    // ends up disabled.
                    if (modelSeekForwardEnabled != null) {
                        // read model.seekForwardEnabled.get()
                        modelSeekForwardEnabledGet = modelSeekForwardEnabled.get();
                    }
            }
            // Listeners depend only on the model itself, so they are rebuilt only on 0x180000.
            // With a null model this block sets nothing, the listener locals stay null, and every
            // button's click listener is cleared further down.
            if ((dirtyFlags & 0x180000L) != 0) {

                if (model != null) {
                    // read model::onAddBookmarkClick
                    if (mModelOnAddBookmarkClickAndroidViewViewOnClickListener == null) {
                        mModelOnAddBookmarkClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    // setValue points the cached stub at the current model and returns the stub;
                    // its null return for a null model is never reached here because this block
                    // runs only with a non-null model.
                    modelOnAddBookmarkClickAndroidViewViewOnClickListener = mModelOnAddBookmarkClickAndroidViewViewOnClickListener.setValue(model);
                    // read model::onNextClick
                    if (mModelOnNextClickAndroidViewViewOnClickListener == null) {
                        mModelOnNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl9();
                    }
                    modelOnNextClickAndroidViewViewOnClickListener = mModelOnNextClickAndroidViewViewOnClickListener.setValue(model);
                    // read model::onSeekBackClick
                    if (mModelOnSeekBackClickAndroidViewViewOnClickListener == null) {
                        mModelOnSeekBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    modelOnSeekBackClickAndroidViewViewOnClickListener = mModelOnSeekBackClickAndroidViewViewOnClickListener.setValue(model);
                    // read model::onPrevClick
                    if (mModelOnPrevClickAndroidViewViewOnClickListener == null) {
                        mModelOnPrevClickAndroidViewViewOnClickListener = new OnClickListenerImpl8();
                    }
                    modelOnPrevClickAndroidViewViewOnClickListener = mModelOnPrevClickAndroidViewViewOnClickListener.setValue(model);
                    // read model::onSeekForwardClick
                    if (mModelOnSeekForwardClickAndroidViewViewOnClickListener == null) {
                        mModelOnSeekForwardClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    modelOnSeekForwardClickAndroidViewViewOnClickListener = mModelOnSeekForwardClickAndroidViewViewOnClickListener.setValue(model);
                    // read model::onSpeedDownClick
                    if (mModelOnSpeedDownClickAndroidViewViewOnClickListener == null) {
                        mModelOnSpeedDownClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    modelOnSpeedDownClickAndroidViewViewOnClickListener = mModelOnSpeedDownClickAndroidViewViewOnClickListener.setValue(model);
                    // read model::onSpeedUpClick
                    if (mModelOnSpeedUpClickAndroidViewViewOnClickListener == null) {
                        mModelOnSpeedUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    }
                    modelOnSpeedUpClickAndroidViewViewOnClickListener = mModelOnSpeedUpClickAndroidViewViewOnClickListener.setValue(model);
                    // read model::onShowMoreClick
                    if (mModelOnShowMoreClickAndroidViewViewOnClickListener == null) {
                        mModelOnShowMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    modelOnShowMoreClickAndroidViewViewOnClickListener = mModelOnShowMoreClickAndroidViewViewOnClickListener.setValue(model);
                    // read model::onPlayPauseClick
                    if (mModelOnPlayPauseClickAndroidViewViewOnClickListener == null) {
                        mModelOnPlayPauseClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    modelOnPlayPauseClickAndroidViewViewOnClickListener = mModelOnPlayPauseClickAndroidViewViewOnClickListener.setValue(model);
                    // read model::onTimerClick
                    if (mModelOnTimerClickAndroidViewViewOnClickListener == null) {
                        mModelOnTimerClickAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                    }
                    modelOnTimerClickAndroidViewViewOnClickListener = mModelOnTimerClickAndroidViewViewOnClickListener.setValue(model);
                }
            }
            if ((dirtyFlags & 0x180002L) != 0) {

                    if (model != null) {
                        // read model.playPauseIcon
                        modelPlayPauseIcon = model.getPlayPauseIcon();
                    }
                    // Registration must be redone on a model change because the new model may hold
                    // a different ObservableInt; otherwise changes on the new one would never
                    // reach onFieldChange.
                    updateRegistration(1, modelPlayPauseIcon);


                    // A null playPauseIcon leaves 0, which is still passed to bindSrcCompat below.
                    if (modelPlayPauseIcon != null) {
                        // read model.playPauseIcon.get()
                        modelPlayPauseIconGet = modelPlayPauseIcon.get();
                    }
            }
            if ((dirtyFlags & 0x180004L) != 0) {

                    if (model != null) {
                        // read model.previousEnabled
                        modelPreviousEnabled = model.getPreviousEnabled();
                    }
                    updateRegistration(2, modelPreviousEnabled);


                    if (modelPreviousEnabled != null) {
                        // read model.previousEnabled.get()
                        modelPreviousEnabledGet = modelPreviousEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x180008L) != 0) {

                    if (model != null) {
                        // read model.seekBackEnabled
                        modelSeekBackEnabled = model.getSeekBackEnabled();
                    }
                    updateRegistration(3, modelSeekBackEnabled);


                    if (modelSeekBackEnabled != null) {
                        // read model.seekBackEnabled.get()
                        modelSeekBackEnabledGet = modelSeekBackEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x180010L) != 0) {

                    if (model != null) {
                        // read model.nextEnabled
                        modelNextEnabled = model.getNextEnabled();
                    }
                    updateRegistration(4, modelNextEnabled);


                    if (modelNextEnabled != null) {
                        // read model.nextEnabled.get()
                        modelNextEnabledGet = modelNextEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x180020L) != 0) {

                    if (model != null) {
                        // read model.speedUpEnabled
                        modelSpeedUpEnabled = model.getSpeedUpEnabled();
                    }
                    updateRegistration(5, modelSpeedUpEnabled);


                    if (modelSpeedUpEnabled != null) {
                        // read model.speedUpEnabled.get()
                        modelSpeedUpEnabledGet = modelSpeedUpEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x180040L) != 0) {

                    if (model != null) {
                        // read model.speedDownEnabled
                        modelSpeedDownEnabled = model.getSpeedDownEnabled();
                    }
                    updateRegistration(6, modelSpeedDownEnabled);


                    if (modelSpeedDownEnabled != null) {
                        // read model.speedDownEnabled.get()
                        modelSpeedDownEnabledGet = modelSpeedDownEnabled.get();
                    }
            }
            // A null model or null field leaves the text null, which is passed on to the duration
            // view.
            if ((dirtyFlags & 0x180080L) != 0) {

                    if (model != null) {
                        // read model.duration
                        modelDuration = model.getDuration();
                    }
                    updateRegistration(7, modelDuration);


                    if (modelDuration != null) {
                        // read model.duration.get()
                        modelDurationGet = modelDuration.get();
                    }
            }
            // timerVisibility is passed unchanged to setVisibility, so it has to hold
            // View.VISIBLE, INVISIBLE or GONE; a null model leaves 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x180100L) != 0) {

                    if (model != null) {
                        // read model.timerVisibility
                        modelTimerVisibility = model.getTimerVisibility();
                    }
                    updateRegistration(8, modelTimerVisibility);


                    if (modelTimerVisibility != null) {
                        // read model.timerVisibility.get()
                        modelTimerVisibilityGet = modelTimerVisibility.get();
                    }
            }
            // Same rule as timerVisibility: the int goes straight to addBookmark.setVisibility,
            // and 0 (View.VISIBLE) is used when the model is null.
            if ((dirtyFlags & 0x180200L) != 0) {

                    if (model != null) {
                        // read model.addBookMarkVisibility
                        modelAddBookMarkVisibility = model.getAddBookMarkVisibility();
                    }
                    updateRegistration(9, modelAddBookMarkVisibility);


                    if (modelAddBookMarkVisibility != null) {
                        // read model.addBookMarkVisibility.get()
                        modelAddBookMarkVisibilityGet = modelAddBookMarkVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x180400L) != 0) {

                    if (model != null) {
                        // read model.advancedControlOpen
                        modelAdvancedControlOpen = model.getAdvancedControlOpen();
                    }
                    updateRegistration(10, modelAdvancedControlOpen);


                    if (modelAdvancedControlOpen != null) {
                        // read model.advancedControlOpen.get()
                        modelAdvancedControlOpenGet = modelAdvancedControlOpen.get();
                    }
            }
            if ((dirtyFlags & 0x180800L) != 0) {

                    if (model != null) {
                        // read model.playPauseEnabled
                        modelPlayPauseEnabled = model.getPlayPauseEnabled();
                    }
                    updateRegistration(11, modelPlayPauseEnabled);


                    if (modelPlayPauseEnabled != null) {
                        // read model.playPauseEnabled.get()
                        modelPlayPauseEnabledGet = modelPlayPauseEnabled.get();
                    }
            }
            // The mask 0x181000 is the duration visibility bit 0x1000 plus 0x180000; the duration
            // text uses the separate mask 0x180080.
            if ((dirtyFlags & 0x181000L) != 0) {

                    if (model != null) {
                        // read model.durationVisibility
                        modelDurationVisibility = model.getDurationVisibility();
                    }
                    updateRegistration(12, modelDurationVisibility);


                    if (modelDurationVisibility != null) {
                        // read model.durationVisibility.get()
                        modelDurationVisibilityGet = modelDurationVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x182000L) != 0) {

                    if (model != null) {
                        // read model.addBookMarkEnabled
                        modelAddBookMarkEnabled = model.getAddBookMarkEnabled();
                    }
                    updateRegistration(13, modelAddBookMarkEnabled);


                    if (modelAddBookMarkEnabled != null) {
                        // read model.addBookMarkEnabled.get()
                        modelAddBookMarkEnabledGet = modelAddBookMarkEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x184000L) != 0) {

                    if (model != null) {
                        // read model.currentSpeed
                        modelCurrentSpeed = model.getCurrentSpeed();
                    }
                    updateRegistration(14, modelCurrentSpeed);


                    if (modelCurrentSpeed != null) {
                        // read model.currentSpeed.get()
                        modelCurrentSpeedGet = modelCurrentSpeed.get();
                    }
            }
            // A null model leaves progress 0; with max also 0 from the block below, the seek bar
            // shows empty.
            if ((dirtyFlags & 0x188000L) != 0) {

                    if (model != null) {
                        // read model.currentProgress
                        modelCurrentProgress = model.getCurrentProgress();
                    }
                    updateRegistration(15, modelCurrentProgress);


                    if (modelCurrentProgress != null) {
                        // read model.currentProgress.get()
                        modelCurrentProgressGet = modelCurrentProgress.get();
                    }
            }
            if ((dirtyFlags & 0x190000L) != 0) {

                    if (model != null) {
                        // read model.timerActive
                        modelTimerActive = model.getTimerActive();
                    }
                    updateRegistration(16, modelTimerActive);


                    if (modelTimerActive != null) {
                        // read model.timerActive.get()
                        modelTimerActiveGet = modelTimerActive.get();
                    }
            }
            // maxProgress is read in the same pass as currentProgress when both bits are set, so
            // the two values are applied together below.
            if ((dirtyFlags & 0x1a0000L) != 0) {

                    if (model != null) {
                        // read model.maxProgress
                        modelMaxProgress = model.getMaxProgress();
                    }
                    updateRegistration(17, modelMaxProgress);


                    if (modelMaxProgress != null) {
                        // read model.maxProgress.get()
                        modelMaxProgressGet = modelMaxProgress.get();
                    }
            }
            if ((dirtyFlags & 0x1c0000L) != 0) {

                    if (model != null) {
                        // read model.currentTime
                        modelCurrentTime = model.getCurrentTime();
                    }
                    updateRegistration(18, modelCurrentTime);


                    if (modelCurrentTime != null) {
                        // read model.currentTime.get()
                        modelCurrentTimeGet = modelCurrentTime.get();
                    }
            }
        }
        // View updates reuse the masks from the reads above, so a view is touched only when the
        // value it shows may have changed; for example, dirtyFlags 0x8000 reaches only the
        // setProgress call.
        if ((dirtyFlags & 0x182000L) != 0) {

            this.addBookmark.setEnabled(modelAddBookMarkEnabledGet);
        }
        // All ten buttons receive their listeners in one step. With a null model each gets null,
        // which removes its click handler instead of leaving a stub with no model to call.
        if ((dirtyFlags & 0x180000L) != 0) {

            this.addBookmark.setOnClickListener(modelOnAddBookmarkClickAndroidViewViewOnClickListener);
            this.backButton.setOnClickListener(modelOnPrevClickAndroidViewViewOnClickListener);
            this.forward10.setOnClickListener(modelOnSeekForwardClickAndroidViewViewOnClickListener);
            this.forwardButton.setOnClickListener(modelOnNextClickAndroidViewViewOnClickListener);
            this.speedDownView.setOnClickListener(modelOnSpeedDownClickAndroidViewViewOnClickListener);
            this.speedUpView.setOnClickListener(modelOnSpeedUpClickAndroidViewViewOnClickListener);
            this.showMoreView.setOnClickListener(modelOnShowMoreClickAndroidViewViewOnClickListener);
            this.playPause.setOnClickListener(modelOnPlayPauseClickAndroidViewViewOnClickListener);
            this.replay10.setOnClickListener(modelOnSeekBackClickAndroidViewViewOnClickListener);
            this.sleepTimer.setOnClickListener(modelOnTimerClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            this.addBookmark.setVisibility(modelAddBookMarkVisibilityGet);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            this.backButton.setEnabled(modelPreviousEnabledGet);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {

            // currentPosition shows model.currentTime. TextViewBindingAdapter.setText skips the
            // call when the shown text already matches, so a repeated value does not reset the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPosition, modelCurrentTimeGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, modelDurationGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            // The duration view can be hidden independently of its text, which is set just above
            // under a different mask.
            this.duration.setVisibility(modelDurationVisibilityGet);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            this.forward10.setEnabled(modelSeekForwardEnabledGet);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            this.forwardButton.setEnabled(modelNextEnabledGet);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            this.speedDownView.setEnabled(modelSpeedDownEnabledGet);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentSpeedView, modelCurrentSpeedGet);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            this.speedUpView.setEnabled(modelSpeedUpEnabledGet);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            // showMoreView's activated state follows advancedControlOpen through the app's
            // BindingAdapters.setActivated.
            pl.evdedex.publio.utils.BindingAdapters.setActivated(this.showMoreView, modelAdvancedControlOpenGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

            this.playPause.setEnabled(modelPlayPauseEnabledGet);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            // The icon int is handed to BindingAdapters.bindSrcCompat; 0 is passed when the model
            // or its field is null.
            pl.evdedex.publio.utils.BindingAdapters.bindSrcCompat(this.playPause, modelPlayPauseIconGet);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {

            // setMax runs before setProgress on purpose, because SeekBar clamps progress to its
            // current max. If max goes from 100 to 3600 and progress to 1200 in one pass, setting
            // max first keeps 1200 from being clamped to 100.
            this.playerProgress.setMax(modelMaxProgressGet);
        }
        if ((dirtyFlags & 0x188000L) != 0) {

            // SeekBarBindingAdapter.setProgress only calls through when the value differs from the
            // bar's current progress, so a repeated value causes no extra progress callbacks.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.playerProgress, modelCurrentProgressGet);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

            this.replay10.setEnabled(modelSeekBackEnabledGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            // sleepTimer takes both its visibility here and its activated state below from the
            // model, each under its own bit, so either can change without the other.
            this.sleepTimer.setVisibility(modelTimerVisibilityGet);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            // Activated state, not enabled state, marks a running timer; the timer button stays
            // clickable through its listener set above.
            pl.evdedex.publio.utils.BindingAdapters.setActivated(this.sleepTimer, modelTimerActiveGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this stub forwards to; setValue replaces it on each rebind that has a non-null
         * model.
         */
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        /**
         * Returns null for a null model so that the view gets no listener; otherwise returns this,
         * ready to be passed to setOnClickListener.
         */
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's seek-back handler; replay10 is the only
            // view wired to this stub.
            this.value.onSeekBackClick(arg0); 
        }
    }
    /**
     * Same pattern as the seek-back stub, forwarding clicks on speedDownView to the model's
     * onSpeedDownClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSpeedDownClick(arg0); 
        }
    }
    /**
     * Forwards clicks on addBookmark to onAddBookmarkClick; whether the click arrives also depends
     * on the addBookmark view's enabled state and visibility set in executeBindings.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl2 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddBookmarkClick(arg0); 
        }
    }
    /**
     * Forwards clicks on playPause to onPlayPauseClick; the same view also gets its icon and
     * enabled state from the model.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl3 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPlayPauseClick(arg0); 
        }
    }
    /**
     * Forwards clicks on forward10 to onSeekForwardClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl4 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSeekForwardClick(arg0); 
        }
    }
    /**
     * Forwards clicks on showMoreView to onShowMoreClick; the view's activated state comes
     * separately from advancedControlOpen.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl5 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowMoreClick(arg0); 
        }
    }
    /**
     * Forwards clicks on speedUpView to onSpeedUpClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl6 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSpeedUpClick(arg0); 
        }
    }
    /**
     * Forwards clicks on sleepTimer to onTimerClick.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl7 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTimerClick(arg0); 
        }
    }
    /**
     * Forwards clicks on backButton to onPrevClick.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl8 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrevClick(arg0); 
        }
    }
    /**
     * Forwards clicks on forwardButton to onNextClick; each of the ten stubs follows this same
     * setValue and onClick shape and differs only in the model method it calls.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value;
        public OnClickListenerImpl9 setValue(pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClick(arg0); 
        }
    }


}
