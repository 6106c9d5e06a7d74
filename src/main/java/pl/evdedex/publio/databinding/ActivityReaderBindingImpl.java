/*
 * Connects a ReaderActivityViewModel to the reader screen's views. It reads the model's observable
 * fields into visibilities, texts, colors, drawables and progress values, and it routes view
 * events back to model methods through small listener wrappers. One long bit mask records what is
 * stale: bits 0 to 21 stand for one observable each, bit 22 (0x400000) for a newly set model and
 * bit 23 (0x800000) for a full refresh. setModel, invalidateAll and onFieldChange only set bits
 * and ask for a rebind. executeBindings later takes and clears the mask under the object lock,
 * re-registers every observable it reads, and writes only to the views whose bits were set. Two
 * inverse listeners copy the bookmark checkbox state and the brightness slider position back into
 * the model.
 */
package pl.evdedex.publio.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel;
import pl.evdedex.publio.utils.BindingAdapters;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterCheckbox;
import pl.evdedex.publio.utils.views.BetterSeekBar;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;
import pl.mivelio.library.epubreader.api.view.EPubReaderView;

/**
 * Takes the views from one flat array built by mapBindings. The bound views that have named fields
 * go to the superclass constructor; the rest are kept here. The class also owns the dirty mask and
 * one cached listener wrapper per model callback.
 */
public class ActivityReaderBindingImpl extends ActivityReaderBinding  {

    /**
     * With no included layouts, mapBindings treats every slot as a plain view from this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but have no bound expression still need a slot in the bindings
        // array, so their ids are mapped to indexes 44 to 48, after the 44 tagged views. For
        // example, R.id.readerView lands at index 44 and is cast to EPubReaderView in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.readerView, 44);
        sViewsWithIds.put(R.id.toolbarContainer, 45);
        sViewsWithIds.put(R.id.controlDivider, 46);
        sViewsWithIds.put(R.id.reader_settings_controls_container, 47);
        sViewsWithIds.put(R.id.reader_settings_buttons_container, 48);
    }
    // views
    private final FrameLayout mboundView1;
    /**
     * Bound views with no named field in the superclass are held here by their array index.
     * mboundView17, mboundView20 and mboundView23 are the three drawer panels, which are shown or
     * hidden from the selected-drawer value in executeBindings.
     */
    private final LinearLayout mboundView17;
    private final FrameLayout mboundView2;
    private final LinearLayout mboundView20;
    private final RelativeLayout mboundView23;
    /**
     * These text views, up to mboundView40, only ever receive the theme foreground color as their
     * text color.
     */
    private final BetterTextView mboundView24;
    private final BetterTextView mboundView26;
    private final BetterTextView mboundView28;
    private final BetterTextView mboundView30;
    private final BetterTextView mboundView35;
    private final BetterTextView mboundView40;
    /**
     * mboundView42 gets the save-settings click listener and mboundView43 the dismiss listener.
     * Only mboundView43 also takes the foreground text color.
     */
    private final BetterButton mboundView42;
    private final BetterButton mboundView43;
    /**
     * mboundView5 and mboundView7 both receive the same toolbar title string.
     */
    private final BetterTextView mboundView5;
    private final BetterTextView mboundView7;
    /**
     * Its visibility is the raw int read from the model's progress-visible observable (slot 21).
     */
    private final LinearLayout mboundView8;
    /**
     * Its indeterminate tint follows the foreground color, but only on SDK 21 and above.
     */
    private final ProgressBar mboundView9;
    // variables
    private OnStopTrackingTouchImpl mModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;
    /**
     * Each wrapper field starts null, is created the first time a non-null model is bound and is
     * then reused. Later rebinds only swap the model held inside it, so the same listener object
     * stays attached across model changes.
     */
    private OnProgressChangedImpl mModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    private OnCheckedChangeListenerImpl mModelOnSpacingCheckedAndroidWidgetRadioGroupOnCheckedChangeListener;
    private ItemSelectedListenerImpl mModelOnFontTypeSelectedPlAgoraPublioUtilsBindingAdaptersItemSelectedListener;
    private OnClickListenerImpl mModelSaveSettingsChangesAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl1 mModelOnMarginCheckedAndroidWidgetRadioGroupOnCheckedChangeListener;
    private OnClickListenerImpl1 mModelOnBookmarkCheckedAndroidViewViewOnClickListener;
    private OnStopTrackingTouchImpl1 mModelOnFontStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;
    private OnClickListenerImpl2 mModelDismissSettingsChangesAndroidViewViewOnClickListener;
    private RunnableImpl1 mModelOnDrawerClosedJavaLangRunnable;
    private RunnableImpl mModelOnDrawerOpenedJavaLangRunnable;
    private ItemSelectedListenerImpl1 mModelOnModeSelectedPlAgoraPublioUtilsBindingAdaptersItemSelectedListener;
    private OnProgressChangedImpl1 mModelOnBrightnessProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    /**
     * Runs when the bookmark checkbox's checked state changes and stores isChecked into the
     * model's bookmark-checked observable. With no model or a null observable the new state is
     * dropped and the view keeps it. The set fires onFieldChange for slot 2, so bit 0x4 is raised
     * and the next pass writes the same value back to the checkbox.
     */
    private InverseBindingListener bookmarkBtnandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.bookmarkCheckedObservable
            //         is model.bookmarkCheckedObservable.set((boolean) callbackArg_0)
            boolean callbackArg_0 = bookmarkBtn.isChecked();
            // localize variables for thread safety
            ReaderActivityViewModel viewModel = mModel;
            // mModel is read once into a local so a concurrent setModel cannot swap it between the
            // null check and the use.
            if (viewModel != null) {
                ObservableBoolean viewModelBookmarkCheckedObservable = viewModel.getBookmarkCheckedObservable();
                if (viewModelBookmarkCheckedObservable != null) {
                    viewModelBookmarkCheckedObservable.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the brightness slider's current progress into the model's brightness-progress
     * observable whenever the slider reports a change. It is attached in executeBindings together
     * with the model-bound seek bar listeners. The write raises slot 9 (bit 0x200), so the slider
     * is rebound from the value it produced.
     */
    private InverseBindingListener settingsBrightnessandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.brightnessProgressObservable
            //         is model.brightnessProgressObservable.set((int) callbackArg_0)
            int callbackArg_0 = settingsBrightness.getProgress();
            // localize variables for thread safety
            ReaderActivityViewModel viewModel = mModel;
            // With no model the slider position is not stored anywhere and survives only in the
            // view itself.
            if (viewModel != null) {
                ObservableInt viewModelBrightnessProgressObservable = viewModel.getBrightnessProgressObservable();
                if (viewModelBrightnessProgressObservable != null) {
                    viewModelBrightnessProgressObservable.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits 0 to 21 equal 1 << slot for the observable slots, bit 22 marks a new model and bit 23 a
     * full refresh. The initial -1 sets every bit, but the constructor's invalidateAll overwrites
     * it with bit 23 alone before any binding runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills 49 slots. Indexes 0 to 43 come from the
     * layout's binding tags and 44 to 48 from sViewsWithIds.
     */
    public ActivityReaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the array indexes below must match the superclass constructor's parameter
     * order. A wrong index would put the wrong view in a field or fail the cast at runtime.
     */
    private ActivityReaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 22 is the number of observable slots, 0 to 21, used by updateRegistration and
        // onFieldChange. Raising the observables bound without raising it would leave no slot for
        // the new ones.
        super(bindingComponent, root, 22
            , (BetterSeekBar) bindings[13]
            , (BetterCheckbox) bindings[3]
            , (RecyclerView) bindings[21]
            , (RelativeLayout) bindings[12]
            , (View) bindings[46]
            , (DrawerLayout) bindings[0]
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            , (BetterTextView) bindings[10]
            , (BetterTextView) bindings[14]
            , (BetterTextView) bindings[15]
            , (RadioGroup) bindings[36]
            , (AppCompatRadioButton) bindings[39]
            , (AppCompatRadioButton) bindings[38]
            , (AppCompatRadioButton) bindings[37]
            , (BetterTextView) bindings[11]
            , (LinearLayout) bindings[48]
            , (LinearLayout) bindings[47]
            , (EPubReaderView) bindings[44]
            , (FrameLayout) bindings[16]
            , (BetterSeekBar) bindings[41]
            , (BetterSeekBar) bindings[25]
            , (AppCompatSpinner) bindings[27]
            , (AppCompatSpinner) bindings[29]
            , (RadioGroup) bindings[31]
            , (AppCompatRadioButton) bindings[34]
            , (AppCompatRadioButton) bindings[33]
            , (AppCompatRadioButton) bindings[32]
            , (RecyclerView) bindings[18]
            , (LinearLayout) bindings[45]
            , (BetterToolbar) bindings[6]
            , (BetterToolbar) bindings[4]
            );
        // Clearing each view's tag removes the marker mapBindings used to find it, so the view tag
        // is free again for other uses.
        this.bookSeekBar.setTag(null);
        this.bookmarkBtn.setTag(null);
        this.bookmarkRecyclerView.setTag(null);
        this.controlBar.setTag(null);
        this.drawerLayout.setTag(null);
        this.emptyMessage.setTag(null);
        this.emptyTOCMessage.setTag(null);
        this.epubProgressStatus.setTag(null);
        this.epubSummaryPages.setTag(null);
        this.epubSummaryPercent.setTag(null);
        this.marginGroup.setTag(null);
        this.marginLarge.setTag(null);
        this.marginMedium.setTag(null);
        this.marginSmall.setTag(null);
        // Views without a superclass field are cast here from the same array and have their tags
        // cleared the same way.
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (BetterTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (BetterTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (BetterTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (BetterTextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView35 = (BetterTextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView40 = (BetterTextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView42 = (BetterButton) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (BetterButton) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView5 = (BetterTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (BetterTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.pageIndexLabel.setTag(null);
        this.rightDrawer.setTag(null);
        this.settingsBrightness.setTag(null);
        this.settingsFontSize.setTag(null);
        this.settingsFontType.setTag(null);
        this.settingsMode.setTag(null);
        this.spacingGroup.setTag(null);
        this.spacingLarge.setTag(null);
        this.spacingMedium.setTag(null);
        this.spacingSmall.setTag(null);
        this.tocRecyclerView.setTag(null);
        this.toolbarDark.setTag(null);
        this.toolbarLight.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind. That bind is also the only one that attaches the bookmark
        // checkbox's inverse listener, since that step checks bit 23 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any bits already pending are replaced. Nothing
                // is lost, because every mask checked in executeBindings includes 0x800000 and so
                // every view is rewritten.
                mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, whether it comes from an observable change, a new model or a
            // full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted and routed to setModel. Any other id returns false so
        // the caller knows the variable was not taken, and the object passed must be a
        // ReaderActivityViewModel or the cast throws.
        if (12 == variableId) {
            setModel((ReaderActivityViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(ReaderActivityViewModel Model) {
        // mModel is written outside the lock. executeBindings reads it once per pass, so a pass
        // already running keeps whichever model it read.
        this.mModel = Model;
        synchronized(this) {
            // Bit 22 appears in every mask except the full-refresh-only one. A new model therefore
            // re-reads every observable, re-registers all 22 slots and rebuilds every listener,
            // but it does not re-attach the bookmark inverse listener, which already reads mModel
            // on each change.
            mDirtyFlags |= 0x400000L;
        }
        // Tells anyone observing this binding that the variable with id 12 changed, before the
        // views are rebound.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each case
        // casts to the observable type that slot holds. A true result makes the base class
        // schedule a rebind, and a false one leaves the pending bits untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLightThemeObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelSeekProgressObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelBookmarkCheckedObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelMySelectedDrawer((androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel.SelectedDrawer>) object, fieldId);
            case 4 :
                return onChangeModelBrightnessMaxObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelSeekEnabledObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelBookmarksCountObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeModelThemeForeground((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeModelEpubReaderVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeModelBrightnessProgressObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeModelTocCountObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeModelControlBarVisibilty((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeModelPercentageObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeModelBookmarkVisibleObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeModelProgessStatusObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeModelSeekMaxObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeModelPagesObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeModelPageIndexObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeModelThemeBackground((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onChangeModelPercentageVisibleObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeModelToolbarTitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeModelProgessVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot sets no bit and asks for no rebind.
        return false;
    }
    /**
     * Every handler follows the same rule: a fieldId of 0 is the whole-value change that these
     * Observable types report from set, and it raises bit 1 << slot. For example, slot 9
     * (brightness progress) raises 0x200 and slot 21 raises 0x200000. Any other fieldId is ignored
     * and returns false.
     */
    private boolean onChangeModelLightThemeObservable(androidx.databinding.ObservableBoolean ModelLightThemeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This lock pairs with the one in executeBindings that takes and clears the
                    // mask. A bit raised here is either picked up by that pass or left for the
                    // next one, never lost in between.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSeekProgressObservable(androidx.databinding.ObservableInt ModelSeekProgressObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is also raised by the bookmark checkbox's own inverse listener, so a user toggle
     * comes back here before the checkbox is rewritten.
     */
    private boolean onChangeModelBookmarkCheckedObservable(androidx.databinding.ObservableBoolean ModelBookmarkCheckedObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds an ObservableField of the SelectedDrawer enum. Its bit drives the visibility of
     * all three drawer panels at once.
     */
    private boolean onChangeModelMySelectedDrawer(androidx.databinding.ObservableField<pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel.SelectedDrawer> ModelMySelectedDrawer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBrightnessMaxObservable(androidx.databinding.ObservableInt ModelBrightnessMaxObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSeekEnabledObservable(androidx.databinding.ObservableBoolean ModelSeekEnabledObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBookmarksCountObservable(androidx.databinding.ObservableInt ModelBookmarksCountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelThemeForeground(androidx.databinding.ObservableInt ModelThemeForeground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEpubReaderVisibleObservable(androidx.databinding.ObservableInt ModelEpubReaderVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is written both by the model and by the brightness slider's inverse listener, so
     * either source ends up rebinding the slider's progress.
     */
    private boolean onChangeModelBrightnessProgressObservable(androidx.databinding.ObservableInt ModelBrightnessProgressObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTocCountObservable(androidx.databinding.ObservableInt ModelTocCountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 controls the visibility of the seek bar, the page summary and the page index label
     * together.
     */
    private boolean onChangeModelControlBarVisibilty(androidx.databinding.ObservableInt ModelControlBarVisibilty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPercentageObservable(androidx.databinding.ObservableField<java.lang.String> ModelPercentageObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBookmarkVisibleObservable(androidx.databinding.ObservableBoolean ModelBookmarkVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgessStatusObservable(androidx.databinding.ObservableField<java.lang.String> ModelProgessStatusObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSeekMaxObservable(androidx.databinding.ObservableInt ModelSeekMaxObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPagesObservable(androidx.databinding.ObservableField<java.lang.String> ModelPagesObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPageIndexObservable(androidx.databinding.ObservableField<java.lang.String> ModelPageIndexObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelThemeBackground(androidx.databinding.ObservableInt ModelThemeBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPercentageVisibleObservable(androidx.databinding.ObservableBoolean ModelPercentageVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelToolbarTitleObservable(androidx.databinding.ObservableField<java.lang.String> ModelToolbarTitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 is the last slot, and its bit 0x200000 pairs with the 0xe00000 mask checked in
     * executeBindings.
     */
    private boolean onChangeModelProgessVisibleObservable(androidx.databinding.ObservableInt ModelProgessVisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. Any bit raised after this point
        // belongs to the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All reads in this pass go through this one reference, even if setModel runs meanwhile.
        // With a null model every read below falls back to its default.
        ReaderActivityViewModel model = mModel;
        // These locals keep their defaults unless their block runs, and a view is written only
        // under the same mask that ran its block. So a default reaches a view only when the model
        // or its observable is null. For example, a null model gives visibility 0, which is
        // View.VISIBLE, for the control bar views and the reader container.
        int seekProgress = 0;
        int themeBackground = 0;
        int progressVisibility = 0;
        int brightnessMax = 0;
        int epubReaderVisibility = 0;
        int brightnessProgress = 0;
        int controlBarVisibility = 0;
        boolean bookmarkChecked = false;
        int seekMax = 0;
        int themeForeground = 0;
        boolean seekEnabled = false;
        int settingsVisibility = 0;
        int bookmarksVisibility = 0;
        int tocVisibility = 0;
        int bookmarkListVisibility = 0;
        int percentageVisibility = 0;
        int tocListVisibility = 0;
        int emptyBookmarksVisibility = 0;
        int darkToolbarVisibility = 0;
        int lightToolbarVisibility = 0;
        int emptyTocVisibility = 0;
        int bookmarkBtnVisibility = 0;
        java.lang.String progressStatus = null;
        java.lang.String pages = null;
        java.lang.String pageIndex = null;
        java.lang.String percentage = null;
        java.lang.String toolbarTitle = null;
        Drawable spacingSmallDrawable = null;
        Drawable marginMediumDrawable = null;
        Drawable marginSmallDrawable = null;
        Drawable marginLargeDrawable = null;
        Drawable bookmarkDrawable = null;
        Drawable spacingLargeDrawable = null;
        Drawable spacingMediumDrawable = null;
        ItemSelectedListenerImpl fontTypeListener = null;
        OnCheckedChangeListenerImpl spacingListener = null;
        OnCheckedChangeListenerImpl1 marginListener = null;
        ItemSelectedListenerImpl1 modeListener = null;
        OnClickListenerImpl2 dismissListener = null;
        RunnableImpl1 drawerClosedRunnable = null;
        OnClickListenerImpl saveListener = null;
        OnStopTrackingTouchImpl stopTrackingListener = null;
        OnProgressChangedImpl1 brightnessListener = null;
        RunnableImpl drawerOpenedRunnable = null;
        OnClickListenerImpl1 bookmarkClickListener = null;
        OnProgressChangedImpl progressListener = null;
        OnStopTrackingTouchImpl1 fontStopTrackingListener = null;

        // Any of the 24 known bits means at least one block below may need to re-read the model.
        if ((dirtyFlags & 0xffffffL) != 0) {


            // Runs for a light-theme change, a new model or a full refresh. An absent model or
            // observable leaves lightTheme false, which selects every dark drawable and shows the
            // dark toolbar.
            if ((dirtyFlags & 0xc00001L) != 0) {
                    ObservableBoolean lightThemeObservable = null;
                    if (model != null) {
                        // read model.lightThemeObservable
                        lightThemeObservable = model.getLightThemeObservable();
                    }
                    // Registers this binding as the listener of the observable in slot 0 and drops
                    // the listener from whatever observable held that slot before. After a model
                    // swap, the old model's field therefore stops triggering rebinds, and a null
                    // argument simply clears the slot.
                    updateRegistration(0, lightThemeObservable);
                    boolean lightTheme = false;
                    if (lightThemeObservable != null) {
                        // read model.lightThemeObservable.get()
                        lightTheme = lightThemeObservable.get();
                    }
                if((dirtyFlags & 0xc00001L) != 0) {
                    dirtyFlags |= lightTheme ? 621532655174811648L : 310766327587405824L;
                }
                    // Each drawable is looked up through its own view's context, so theme
                    // attributes resolve the way they do for that view.
                    spacingLargeDrawable = AppCompatResources.getDrawable(spacingLarge.getContext(), lightTheme ? R.drawable.ic_format_linespace_large_light : R.drawable.ic_format_linespace_large_dark);
                    marginSmallDrawable = AppCompatResources.getDrawable(marginSmall.getContext(), lightTheme ? R.drawable.ic_format_margin_small_light : R.drawable.ic_format_margin_small_dark);
                    bookmarkDrawable = AppCompatResources.getDrawable(bookmarkBtn.getContext(), lightTheme ? R.drawable.reader_bookmark_checkbox_black : R.drawable.reader_bookmark_checkbox_white);
                    // The two toolbar visibilities are computed from the same flag as opposites,
                    // so exactly one of toolbarDark and toolbarLight is shown after this block's
                    // views are written.
                    darkToolbarVisibility = lightTheme ? View.GONE : View.VISIBLE;
                    spacingSmallDrawable = AppCompatResources.getDrawable(spacingSmall.getContext(), lightTheme ? R.drawable.ic_format_linespace_small_light : R.drawable.ic_format_linespace_small_dark);
                    marginLargeDrawable = AppCompatResources.getDrawable(marginLarge.getContext(), lightTheme ? R.drawable.ic_format_margin_large_light : R.drawable.ic_format_margin_large_dark);
                    lightToolbarVisibility = lightTheme ? View.VISIBLE : View.GONE;
                    marginMediumDrawable = AppCompatResources.getDrawable(marginMedium.getContext(), lightTheme ? R.drawable.ic_format_margin_medium_light : R.drawable.ic_format_margin_medium_dark);
                    spacingMediumDrawable = AppCompatResources.getDrawable(spacingMedium.getContext(), lightTheme ? R.drawable.ic_format_linespace_medium_light : R.drawable.ic_format_linespace_medium_dark);
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                    ObservableInt seekProgressObservable = null;
                    if (model != null) {
                        // read model.seekProgressObservable
                        seekProgressObservable = model.getSeekProgressObservable();
                    }
                    // Slot 1 feeds the book seek bar's progress, which is written after its max in
                    // the write phase below.
                    updateRegistration(1, seekProgressObservable);
                    if (seekProgressObservable != null) {
                        seekProgress = seekProgressObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                    ObservableBoolean bookmarkCheckedObservable = null;
                    if (model != null) {
                        // read model.bookmarkCheckedObservable
                        bookmarkCheckedObservable = model.getBookmarkCheckedObservable();
                    }
                    // This is the same observable the bookmark checkbox's inverse listener writes
                    // to, which keeps the checkbox and the model in step.
                    updateRegistration(2, bookmarkCheckedObservable);
                    if (bookmarkCheckedObservable != null) {
                        bookmarkChecked = bookmarkCheckedObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                    ObservableField<ReaderActivityViewModel.SelectedDrawer> mySelectedDrawer = null;
                    if (model != null) {
                        // read model.mySelectedDrawer
                        mySelectedDrawer = model.getMySelectedDrawer();
                    }
                    updateRegistration(3, mySelectedDrawer);
                    ReaderActivityViewModel.SelectedDrawer selectedDrawer = null;
                    if (mySelectedDrawer != null) {
                        selectedDrawer = mySelectedDrawer.get();
                    }

                    // The three flags are compared against one value, so at most one can be true.
                    // A null selection leaves all three false, and the TOC, bookmarks and settings
                    // panels are then all GONE.
                    boolean isMySelectedDrawerBookmarks = selectedDrawer == ReaderActivityViewModel.SelectedDrawer.BOOKMARKS;
                    boolean isMySelectedDrawerTOC = selectedDrawer == ReaderActivityViewModel.SelectedDrawer.TOC;
                    boolean isMySelectedDrawerSettings = selectedDrawer == ReaderActivityViewModel.SelectedDrawer.SETTINGS;
                if((dirtyFlags & 0xc00008L) != 0) {
                    dirtyFlags |= isMySelectedDrawerBookmarks ? 144115188075855872L : 72057594037927936L;
                }
                if((dirtyFlags & 0xc00008L) != 0) {
                    dirtyFlags |= isMySelectedDrawerTOC ? 2251799813685248L : 1125899906842624L;
                }
                    // The visibilities are computed for each flag separately. SETTINGS shows
                    // mboundView23 only, BOOKMARKS mboundView20 only and TOC mboundView17 only.
                    settingsVisibility = isMySelectedDrawerSettings ? View.VISIBLE : View.GONE;
                    bookmarksVisibility = isMySelectedDrawerBookmarks ? View.VISIBLE : View.GONE;
                    tocVisibility = isMySelectedDrawerTOC ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0xc00008L) != 0) {
                    dirtyFlags |= isMySelectedDrawerSettings ? 33554432L : 16777216L;
                }
            }
            // brightnessMax is written to the brightness slider before its progress, so the
            // progress is set against the new range.
            if ((dirtyFlags & 0xc00010L) != 0) {
                    ObservableInt brightnessMaxObservable = null;
                    if (model != null) {
                        // read model.brightnessMaxObservable
                        brightnessMaxObservable = model.getBrightnessMaxObservable();
                    }
                    updateRegistration(4, brightnessMaxObservable);
                    if (brightnessMaxObservable != null) {
                        brightnessMax = brightnessMaxObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                    ObservableBoolean seekEnabledObservable = null;
                    if (model != null) {
                        // read model.seekEnabledObservable
                        seekEnabledObservable = model.getSeekEnabledObservable();
                    }
                    updateRegistration(5, seekEnabledObservable);
                    if (seekEnabledObservable != null) {
                        seekEnabled = seekEnabledObservable.get();
                    }
            }
            // Listeners depend only on which model is bound, so they are rebuilt only for a new
            // model or a full refresh. With a null model every listener local stays null, and
            // passing null in the write phase detaches the listeners tied to the previous model.
            // Each cached wrapper is created once and then only retargeted through setValue.
            if ((dirtyFlags & 0xc00000L) != 0) {
                    if (model != null) {
                        // read (model::onFontTypeSelected)::accept
                        fontTypeListener = ((mModelOnFontTypeSelectedPlAgoraPublioUtilsBindingAdaptersItemSelectedListener == null) ? (mModelOnFontTypeSelectedPlAgoraPublioUtilsBindingAdaptersItemSelectedListener = new ItemSelectedListenerImpl()) : mModelOnFontTypeSelectedPlAgoraPublioUtilsBindingAdaptersItemSelectedListener).setValue(model);
                        // read (model::saveSettingsChanges)::onClick
                        saveListener = ((mModelSaveSettingsChangesAndroidViewViewOnClickListener == null) ? (mModelSaveSettingsChangesAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelSaveSettingsChangesAndroidViewViewOnClickListener).setValue(model);
                        // read (model::onSpacingChecked)::onCheckedChanged
                        spacingListener = ((mModelOnSpacingCheckedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mModelOnSpacingCheckedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mModelOnSpacingCheckedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(model);
                        // read (model::onProgressChanged)::onProgressChanged
                        progressListener = ((mModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mModelOnProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(model);
                        // read (model::onMarginChecked)::onCheckedChanged
                        marginListener = ((mModelOnMarginCheckedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mModelOnMarginCheckedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mModelOnMarginCheckedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(model);
                        // read (model::onDrawerOpened)::run
                        drawerOpenedRunnable = ((mModelOnDrawerOpenedJavaLangRunnable == null) ? (mModelOnDrawerOpenedJavaLangRunnable = new RunnableImpl()) : mModelOnDrawerOpenedJavaLangRunnable).setValue(model);
                        // read (model::onStopTrackingTouch)::onStopTrackingTouch
                        stopTrackingListener = ((mModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) ? (mModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new OnStopTrackingTouchImpl()) : mModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch).setValue(model);
                        // read (model::onModeSelected)::accept
                        modeListener = ((mModelOnModeSelectedPlAgoraPublioUtilsBindingAdaptersItemSelectedListener == null) ? (mModelOnModeSelectedPlAgoraPublioUtilsBindingAdaptersItemSelectedListener = new ItemSelectedListenerImpl1()) : mModelOnModeSelectedPlAgoraPublioUtilsBindingAdaptersItemSelectedListener).setValue(model);
                        // read (model::onBookmarkChecked)::onClick
                        bookmarkClickListener = ((mModelOnBookmarkCheckedAndroidViewViewOnClickListener == null) ? (mModelOnBookmarkCheckedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnBookmarkCheckedAndroidViewViewOnClickListener).setValue(model);
                        // read (model::onFontStopTrackingTouch)::onStopTrackingTouch
                        fontStopTrackingListener = ((mModelOnFontStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) ? (mModelOnFontStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new OnStopTrackingTouchImpl1()) : mModelOnFontStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch).setValue(model);
                        // read (model::dismissSettingsChanges)::onClick
                        dismissListener = ((mModelDismissSettingsChangesAndroidViewViewOnClickListener == null) ? (mModelDismissSettingsChangesAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mModelDismissSettingsChangesAndroidViewViewOnClickListener).setValue(model);
                        // read (model::onDrawerClosed)::run
                        drawerClosedRunnable = ((mModelOnDrawerClosedJavaLangRunnable == null) ? (mModelOnDrawerClosedJavaLangRunnable = new RunnableImpl1()) : mModelOnDrawerClosedJavaLangRunnable).setValue(model);
                        // read (model::onBrightnessProgressChanged)::onProgressChanged
                        brightnessListener = ((mModelOnBrightnessProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mModelOnBrightnessProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl1()) : mModelOnBrightnessProgressChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(model);
                    }
            }
            // Slot 6 drives two mutually exclusive views: the bookmark list and its empty message.
            if ((dirtyFlags & 0xc00040L) != 0) {
                    ObservableInt bookmarksCountObservable = null;
                    if (model != null) {
                        // read model.bookmarksCountObservable
                        bookmarksCountObservable = model.getBookmarksCountObservable();
                    }
                    updateRegistration(6, bookmarksCountObservable);
                    int bookmarksCount = 0;
                    if (bookmarksCountObservable != null) {
                        bookmarksCount = bookmarksCountObservable.get();
                    }

                    // The two flags are tested separately. A count of 3 shows the list and hides
                    // the message, and 0 does the reverse. A negative count such as -1 makes both
                    // flags false, so both views are GONE.
                    boolean hasBookmarks = bookmarksCount > 0;
                    boolean bookmarksEmpty = bookmarksCount == 0;
                if((dirtyFlags & 0xc00040L) != 0) {
                    dirtyFlags |= hasBookmarks ? 140737488355328L : 70368744177664L;
                }
                if((dirtyFlags & 0xc00040L) != 0) {
                    dirtyFlags |= bookmarksEmpty ? 2147483648L : 1073741824L;
                }
                    bookmarkListVisibility = hasBookmarks ? View.VISIBLE : View.GONE;
                    emptyBookmarksVisibility = bookmarksEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                    ObservableInt themeForegroundObservable = null;
                    if (model != null) {
                        // read model.themeForeground
                        themeForegroundObservable = model.getThemeForeground();
                    }
                    // themeForeground is a color int that feeds text colors on every SDK and tints
                    // only on SDK 21 and above.
                    updateRegistration(7, themeForegroundObservable);
                    if (themeForegroundObservable != null) {
                        themeForeground = themeForegroundObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                    ObservableInt epubReaderVisibleObservable = null;
                    if (model != null) {
                        // read model.epubReaderVisibleObservable
                        epubReaderVisibleObservable = model.getEpubReaderVisibleObservable();
                    }
                    // The value is used directly as a View visibility constant on the reader
                    // container, mboundView2.
                    updateRegistration(8, epubReaderVisibleObservable);
                    if (epubReaderVisibleObservable != null) {
                        epubReaderVisibility = epubReaderVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                    ObservableInt brightnessProgressObservable = null;
                    if (model != null) {
                        // read model.brightnessProgressObservable
                        brightnessProgressObservable = model.getBrightnessProgressObservable();
                    }
                    updateRegistration(9, brightnessProgressObservable);
                    if (brightnessProgressObservable != null) {
                        brightnessProgress = brightnessProgressObservable.get();
                    }
            }
            // A null observable counts as 0 here, so a missing TOC count shows the empty message.
            if ((dirtyFlags & 0xc00400L) != 0) {
                    ObservableInt tocCountObservable = null;
                    if (model != null) {
                        // read model.tocCountObservable
                        tocCountObservable = model.getTocCountObservable();
                    }
                    updateRegistration(10, tocCountObservable);
                    // Only zero is tested, unlike the bookmarks block. A count of -2 makes
                    // tocEmpty false, so the TOC list is shown and the empty message hidden.
                    boolean tocEmpty = (tocCountObservable != null ? tocCountObservable.get() : 0) == 0;
                if((dirtyFlags & 0xc00400L) != 0) {
                    dirtyFlags |= tocEmpty ? 8804682956800L : 4402341478400L;
                }
                    tocListVisibility = tocEmpty ? View.GONE : View.VISIBLE;
                    emptyTocVisibility = tocEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                    ObservableInt controlBarVisibilty = null;
                    if (model != null) {
                        // read model.controlBarVisibilty
                        controlBarVisibilty = model.getControlBarVisibilty();
                    }
                    // The raw int goes straight to setVisibility on the seek bar and the page
                    // summary, and through a helper to the page index label.
                    updateRegistration(11, controlBarVisibilty);
                    if (controlBarVisibilty != null) {
                        controlBarVisibility = controlBarVisibilty.get();
                    }
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                    ObservableField<java.lang.String> percentageObservable = null;
                    if (model != null) {
                        // read model.percentageObservable
                        percentageObservable = model.getPercentageObservable();
                    }
                    // The percentage text and its visibility come from separate slots (12 and 19),
                    // so each can change without rewriting the other.
                    updateRegistration(12, percentageObservable);
                    if (percentageObservable != null) {
                        percentage = percentageObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                    ObservableBoolean bookmarkVisibleObservable = null;
                    if (model != null) {
                        // read model.bookmarkVisibleObservable
                        bookmarkVisibleObservable = model.getBookmarkVisibleObservable();
                    }
                    // A missing observable leaves bookmarkVisible false, which hides the bookmark
                    // checkbox.
                    updateRegistration(13, bookmarkVisibleObservable);
                    boolean bookmarkVisible = false;
                    if (bookmarkVisibleObservable != null) {
                        bookmarkVisible = bookmarkVisibleObservable.get();
                    }
                if((dirtyFlags & 0xc02000L) != 0) {
                    dirtyFlags |= bookmarkVisible ? 2199023255552L : 1099511627776L;
                }
                    bookmarkBtnVisibility = bookmarkVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                    ObservableField<java.lang.String> progessStatusObservable = null;
                    if (model != null) {
                        // read model.progessStatusObservable
                        progessStatusObservable = model.getProgessStatusObservable();
                    }
                    // The string is written through the HTML text helper, not as plain text.
                    updateRegistration(14, progessStatusObservable);
                    if (progessStatusObservable != null) {
                        progressStatus = progessStatusObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                    ObservableInt seekMaxObservable = null;
                    if (model != null) {
                        // read model.seekMaxObservable
                        seekMaxObservable = model.getSeekMaxObservable();
                    }
                    // seekMax feeds the book seek bar's max and is written before its progress.
                    updateRegistration(15, seekMaxObservable);
                    if (seekMaxObservable != null) {
                        seekMax = seekMaxObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc10000L) != 0) {
                    ObservableField<java.lang.String> pagesObservable = null;
                    if (model != null) {
                        // read model.pagesObservable
                        pagesObservable = model.getPagesObservable();
                    }
                    updateRegistration(16, pagesObservable);
                    if (pagesObservable != null) {
                        pages = pagesObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc20000L) != 0) {
                    ObservableField<java.lang.String> pageIndexObservable = null;
                    if (model != null) {
                        // read model.pageIndexObservable
                        pageIndexObservable = model.getPageIndexObservable();
                    }
                    updateRegistration(17, pageIndexObservable);
                    if (pageIndexObservable != null) {
                        pageIndex = pageIndexObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc40000L) != 0) {
                    ObservableInt themeBackgroundObservable = null;
                    if (model != null) {
                        // read model.themeBackground
                        themeBackgroundObservable = model.getThemeBackground();
                    }
                    // The background color is turned into a drawable and set on five views: the
                    // control bar, mboundView1, the right drawer and both toolbars.
                    updateRegistration(18, themeBackgroundObservable);
                    if (themeBackgroundObservable != null) {
                        themeBackground = themeBackgroundObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                    ObservableBoolean percentageVisibleObservable = null;
                    if (model != null) {
                        // read model.percentageVisibleObservable
                        percentageVisibleObservable = model.getPercentageVisibleObservable();
                    }
                    updateRegistration(19, percentageVisibleObservable);
                    boolean percentageVisible = false;
                    if (percentageVisibleObservable != null) {
                        percentageVisible = percentageVisibleObservable.get();
                    }
                // A missing observable leaves percentageVisible false, so the percentage text is
                // GONE.
                if((dirtyFlags & 0xc80000L) != 0) {
                    dirtyFlags |= percentageVisible ? 562949953421312L : 281474976710656L;
                }
                    percentageVisibility = percentageVisible ? View.VISIBLE : View.GONE;
            }
            // The mask 0xd00000 is bit 20 (this slot) plus the new-model and full-refresh bits.
            if ((dirtyFlags & 0xd00000L) != 0) {
                    ObservableField<java.lang.String> toolbarTitleObservable = null;
                    if (model != null) {
                        // read model.toolbarTitleObservable
                        toolbarTitleObservable = model.getToolbarTitleObservable();
                    }
                    updateRegistration(20, toolbarTitleObservable);
                    if (toolbarTitleObservable != null) {
                        toolbarTitle = toolbarTitleObservable.get();
                    }
            }
            // The mask 0xe00000 is bit 21 (this slot) plus the new-model and full-refresh bits.
            // The value is applied as raw visibility to mboundView8.
            if ((dirtyFlags & 0xe00000L) != 0) {
                    ObservableInt progessVisibleObservable = null;
                    if (model != null) {
                        // read model.progessVisibleObservable
                        progessVisibleObservable = model.getProgessVisibleObservable();
                    }
                    updateRegistration(21, progessVisibleObservable);
                    if (progessVisibleObservable != null) {
                        progressVisibility = progessVisibleObservable.get();
                    }
            }
        }
        // Each write below uses the same mask as the block that computed its value, so a view
        // never receives a default that was not freshly derived.
        if ((dirtyFlags & 0xc00020L) != 0) {
            BindingAdapters.bindSeekbarEnable(this.bookSeekBar, seekEnabled);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            // The max is written before the progress in this pass. If the max rises from 100 to
            // 500 while the progress moves to 300, setting the progress first would clamp it to
            // 100.
            this.bookSeekBar.setMax(seekMax);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            SeekBarBindingAdapter.setProgress(this.bookSeekBar, seekProgress);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            // The tint-list setters exist only from SDK 21. On older devices the tints are
            // skipped, and only the text colors below follow the foreground.
            if(getBuildSdkInt() >= 21) {
                this.bookSeekBar.setProgressTintList(Converters.convertColorToColorStateList(themeForeground));
                this.bookSeekBar.setThumbTintList(Converters.convertColorToColorStateList(themeForeground));
                this.mboundView9.setIndeterminateTintList(Converters.convertColorToColorStateList(themeForeground));
                this.settingsFontSize.setProgressTintList(Converters.convertColorToColorStateList(themeForeground));
                this.settingsFontSize.setThumbTintList(Converters.convertColorToColorStateList(themeForeground));
                this.settingsFontType.setBackgroundTintList(Converters.convertColorToColorStateList(themeForeground));
                this.settingsMode.setBackgroundTintList(Converters.convertColorToColorStateList(themeForeground));
            }
            this.epubProgressStatus.setTextColor(themeForeground);
            this.epubSummaryPages.setTextColor(themeForeground);
            this.epubSummaryPercent.setTextColor(themeForeground);
            this.mboundView24.setTextColor(themeForeground);
            this.mboundView26.setTextColor(themeForeground);
            this.mboundView28.setTextColor(themeForeground);
            this.mboundView30.setTextColor(themeForeground);
            this.mboundView35.setTextColor(themeForeground);
            this.mboundView40.setTextColor(themeForeground);
            this.mboundView43.setTextColor(themeForeground);
            this.pageIndexLabel.setTextColor(themeForeground);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            this.bookSeekBar.setVisibility(controlBarVisibility);
            this.epubSummaryPages.setVisibility(controlBarVisibility);
            // The page index label receives the same visibility int as the seek bar, but through a
            // helper from BindingAdapters, not setVisibility.
            BindingAdapters.setInvertedVisibility(this.pageIndexLabel, controlBarVisibility);
        }
        // All model-bound listeners are attached together. Null locals from a null model clear
        // them on each view.
        if ((dirtyFlags & 0xc00000L) != 0) {
            // The book seek bar reports stop-tracking and progress changes to the model and has no
            // start-tracking or inverse listener.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.bookSeekBar, null, stopTrackingListener, progressListener, null);
            this.bookmarkBtn.setOnClickListener(bookmarkClickListener);
            // Only the drawer's opened and closed callbacks are set; the other two slots are
            // passed null.
            BindingAdapters.setDrawerLayoutListeners(this.drawerLayout, null, drawerOpenedRunnable, drawerClosedRunnable, null);
            RadioGroupBindingAdapter.setListeners(this.marginGroup, marginListener, null);
            this.mboundView42.setOnClickListener(saveListener);
            this.mboundView43.setOnClickListener(dismissListener);
            // The brightness slider sends each progress change both to the model method and to the
            // inverse listener that stores it in the model's brightness-progress observable.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.settingsBrightness, null, null, brightnessListener, this.settingsBrightnessandroidProgressAttrChanged);
            // The font size slider reports only when tracking stops.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.settingsFontSize, null, fontStopTrackingListener, null, null);
            BindingAdapters.setAppCompatSpinnerListeners(this.settingsFontType, fontTypeListener, null);
            BindingAdapters.setAppCompatSpinnerListeners(this.settingsMode, modeListener, null);
            RadioGroupBindingAdapter.setListeners(this.spacingGroup, spacingListener, null);
        }
        // The seven theme drawables are handed to a helper from BindingAdapters, one per checkable
        // view, and the two toolbar visibilities are applied.
        if ((dirtyFlags & 0xc00001L) != 0) {
            BindingAdapters.setChecked(this.bookmarkBtn, bookmarkDrawable);
            BindingAdapters.setChecked(this.marginLarge, marginLargeDrawable);
            BindingAdapters.setChecked(this.marginMedium, marginMediumDrawable);
            BindingAdapters.setChecked(this.marginSmall, marginSmallDrawable);
            BindingAdapters.setChecked(this.spacingLarge, spacingLargeDrawable);
            BindingAdapters.setChecked(this.spacingMedium, spacingMediumDrawable);
            BindingAdapters.setChecked(this.spacingSmall, spacingSmallDrawable);
            this.toolbarDark.setVisibility(darkToolbarVisibility);
            this.toolbarLight.setVisibility(lightToolbarVisibility);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            // The checkbox is rewritten from the model's value, including right after its own
            // inverse listener stored that value.
            CompoundButtonBindingAdapter.setChecked(this.bookmarkBtn, bookmarkChecked);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            this.bookmarkBtn.setVisibility(bookmarkBtnVisibility);
        }
        // Only the full-refresh bit attaches this, so it happens in the first bind from the
        // constructor and after explicit invalidateAll calls. The listener reads mModel on each
        // change, so it keeps working after setModel.
        if ((dirtyFlags & 0x800000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.bookmarkBtn, null, this.bookmarkBtnandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            // The bookmark list and its empty message are written together from the same count.
            this.bookmarkRecyclerView.setVisibility(bookmarkListVisibility);
            this.emptyMessage.setVisibility(emptyBookmarksVisibility);
        }
        // Converters turns each color int into a drawable before it is set as the background.
        if ((dirtyFlags & 0xc40000L) != 0) {
            ViewBindingAdapter.setBackground(this.controlBar, Converters.convertColorToDrawable(themeBackground));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeBackground));
            ViewBindingAdapter.setBackground(this.rightDrawer, Converters.convertColorToDrawable(themeBackground));
            ViewBindingAdapter.setBackground(this.toolbarDark, Converters.convertColorToDrawable(themeBackground));
            ViewBindingAdapter.setBackground(this.toolbarLight, Converters.convertColorToDrawable(themeBackground));
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            this.emptyTOCMessage.setVisibility(emptyTocVisibility);
            this.tocRecyclerView.setVisibility(tocListVisibility);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            BindingAdapters.setHtmlText(this.epubProgressStatus, progressStatus);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            TextViewBindingAdapter.setText(this.epubSummaryPages, pages);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            TextViewBindingAdapter.setText(this.epubSummaryPercent, percentage);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            this.epubSummaryPercent.setVisibility(percentageVisibility);
        }
        // The three drawer panels are written together, so switching the selection hides the old
        // panel and shows the new one in the same pass.
        if ((dirtyFlags & 0xc00008L) != 0) {
            this.mboundView17.setVisibility(tocVisibility);
            this.mboundView20.setVisibility(bookmarksVisibility);
            this.mboundView23.setVisibility(settingsVisibility);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            this.mboundView2.setVisibility(epubReaderVisibility);
        }
        // Both title views take the same string in one step.
        if ((dirtyFlags & 0xd00000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, toolbarTitle);
            TextViewBindingAdapter.setText(this.mboundView7, toolbarTitle);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {
            this.mboundView8.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            TextViewBindingAdapter.setText(this.pageIndexLabel, pageIndex);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            // As with the book seek bar, the max is set before the progress so the new progress is
            // not limited by the old range.
            this.settingsBrightness.setMax(brightnessMax);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            SeekBarBindingAdapter.setProgress(this.settingsBrightness, brightnessProgress);
        }
    }
    // Listener Stub Implementations
    public static class OnStopTrackingTouchImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
        /**
         * Each wrapper is static and holds only the model, not this binding, and forwards one view
         * callback to one model method. This one serves the book seek bar's stop-tracking event.
         */
        private pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value;
        /**
         * Returns null when given a null model, so the caller stores a null listener and the
         * view's listener is cleared rather than pointing at a wrapper with nothing to call.
         */
        public OnStopTrackingTouchImpl setValue(pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // value is non-null whenever setValue returned this wrapper. The wrapper keeps the
            // last model until the next setValue.
            this.value.onStopTrackingTouch(seekBar); 
        }
    }
    /**
     * Forwards the book seek bar's progress changes to onProgressChanged, passing on the fromUser
     * flag unchanged.
     */
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value;
        public OnProgressChangedImpl setValue(pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            this.value.onProgressChanged(seekBar, progress, fromUser); 
        }
    }
    /**
     * Serves the spacing radio group and passes the id of the newly checked button to
     * onSpacingChecked.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value;
        public OnCheckedChangeListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            this.value.onSpacingChecked(group, checkedId); 
        }
    }
    /**
     * Serves the font type spinner. The position and id arrive boxed and go unchanged to
     * onFontTypeSelected.
     */
    public static class ItemSelectedListenerImpl extends pl.evdedex.publio.utils.BindingAdapters.ItemSelectedListener{
        private pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value;
        public ItemSelectedListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void accept(Integer pos, Long id) {
            this.value.onFontTypeSelected(pos, id); 
        }
    }
    /**
     * Serves the margin radio group. It differs from the spacing wrapper only in calling
     * onMarginChecked.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value;
        public OnCheckedChangeListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            this.value.onMarginChecked(group, checkedId); 
        }
    }
    /**
     * Attached to mboundView42 and calls saveSettingsChanges with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveSettingsChanges(arg0); 
        }
    }
    /**
     * Serves the font size slider and reports only the end of a drag, through
     * onFontStopTrackingTouch.
     */
    public static class OnStopTrackingTouchImpl1 implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
        private pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value;
        public OnStopTrackingTouchImpl1 setValue(pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            this.value.onFontStopTrackingTouch(seekBar); 
        }
    }
    /**
     * Serves the mode spinner and forwards the position and id to onModeSelected.
     */
    public static class ItemSelectedListenerImpl1 extends pl.evdedex.publio.utils.BindingAdapters.ItemSelectedListener{
        private pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value;
        public ItemSelectedListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void accept(Integer pos, Long id) {
            this.value.onModeSelected(pos, id); 
        }
    }
    /**
     * Attached to the bookmark checkbox as its click listener, separate from the inverse listener
     * that stores its checked state.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value;
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View event) {
            this.value.onBookmarkChecked(event); 
        }
    }
    /**
     * Passed to the drawer helper as the opened callback, which calls onDrawerOpened on the model.
     */
    public static class RunnableImpl implements java.lang.Runnable{
        private pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value;
        public RunnableImpl setValue(pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onDrawerOpened(); 
        }
    }
    /**
     * Passed as the drawer closed callback, which calls onDrawerClosed on the model.
     */
    public static class RunnableImpl1 implements java.lang.Runnable{
        private pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value;
        public RunnableImpl1 setValue(pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onDrawerClosed(); 
        }
    }
    /**
     * Attached to mboundView43 and calls dismissSettingsChanges with the clicked view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value;
        public OnClickListenerImpl2 setValue(pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.dismissSettingsChanges(arg0); 
        }
    }
    /**
     * Serves the brightness slider alongside its inverse listener. The model method gets each
     * progress change with the fromUser flag.
     */
    public static class OnProgressChangedImpl1 implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value;
        public OnProgressChangedImpl1 setValue(pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            this.value.onBrightnessProgressChanged(seekBar, progress, fromUser); 
        }
    }
}
