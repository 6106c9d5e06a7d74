/*
 * Binds a PlayerTableOfContentFragmentViewModel to a table-of-contents layout: fifteen observable
 * values (ints, floats, a boolean and strings) become visibilities, texts, progress-bar state and
 * rotations, and five model methods become click handlers. setModel, invalidateAll and the
 * per-observable change handlers only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, re-reads and re-registers the observables
 * they cover, and writes the fresh values onto the views. mDirtyFlags is the shared state between
 * these paths, and every read or write of it is guarded by synchronized(this). The constructor
 * must locate the views before its closing invalidateAll call, so that the first binding pass has
 * them in hand.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.evdedex.publio.R;

/**
 * Holds direct references to the layout's views and a cache of click-listener objects, and turns
 * model state into view updates through dirty-bit bookkeeping.
 */
public class FragmentPlayerTableOfContentBindingImpl extends FragmentPlayerTableOfContentBinding {

    /**
     * Stays null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so mapBindings can still place them
     * in its array by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Filled once, in the static initializer, and shared by every instance of this binding.
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the expand_label view into slot 20, which the private constructor passes to the
        // superclass as a BetterTextView.
        sViewsWithIds.put(R.id.expand_label, 20);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Root of the content row; it shares the content-expand click listener with expandContent.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Gets its visibility from fullDownloadVisibility through the inverted helper, not through the
     * plain setter.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView10;
    /**
     * Driven by four model values: visibility, indeterminate state, max and progress.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView12;
    /**
     * Shows fullDownloadProgress text and uses the same visibility as the progress bar.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView13;
    /**
     * Row that takes the bookmarks-expand click listener, together with mboundView16.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    /**
     * Shows bookmarksStatus text.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView15;
    /**
     * Rotated through animateSetRotation by bookmarksExpandRotation, and also clickable for
     * bookmarks expand.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView16;
    /**
     * Visibility follows bookmarksVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    /**
     * Visibility comes from hasBookmarksVisibility through the inverted helper, while
     * recyclerviewBookmarks takes the same value directly.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView18;
    /**
     * Visibility follows contentVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Clickable to cancel a content download, and visible under fullDownloadVisibility.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView4;
    /**
     * Visibility follows contentDownloadVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Clickable to start downloading everything, through onDownloadAllClick.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView6;
    /**
     * Shows contentSizeDuration text.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView7;
    /**
     * Clickable to delete content, and visible under contentDeleteVisibility.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView8;
    /**
     * Visibility follows contentDeletingVisibility.
     */
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView9;
    // listeners
    @Nullable
    private pl.evdedex.publio.databinding.FragmentPlayerTableOfContentBindingImpl.OnClickListenerImpl mModelOnBookmarksExpandClickAndroidViewViewOnClickListener;
    /**
     * Each of these five cached listeners is created the first time a non-null model is bound, and
     * is then reused for later models by calling setValue again.
     */
    @Nullable
    private pl.evdedex.publio.databinding.FragmentPlayerTableOfContentBindingImpl.OnClickListenerImpl1 mModelOnContentCancelDownloadClickAndroidViewViewOnClickListener;
    /**
     * The class suffix numbers do not follow the order of the fields; this field holds the
     * delete-click listener type.
     */
    @Nullable
    private pl.evdedex.publio.databinding.FragmentPlayerTableOfContentBindingImpl.OnClickListenerImpl4 mModelOnContentDeleteClickAndroidViewViewOnClickListener;
    /**
     * Holds the listener used for both expandContent and mboundView1.
     */
    @Nullable
    private pl.evdedex.publio.databinding.FragmentPlayerTableOfContentBindingImpl.OnClickListenerImpl3 mModelOnContentExpandClickAndroidViewViewOnClickListener;
    /**
     * Holds the listener attached to mboundView6.
     */
    @Nullable
    private pl.evdedex.publio.databinding.FragmentPlayerTableOfContentBindingImpl.OnClickListenerImpl2 mModelOnDownloadAllClickAndroidViewViewOnClickListener;

    /**
     * Asks mapBindings to collect the layout's views into a 21-slot array (indices 0 to 20), using
     * sViewsWithIds to place slot 20, and then hands the array to the private constructor.
     */
    public FragmentPlayerTableOfContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type, so a layout whose views do not match these types
     * fails here with a ClassCastException.
     */
    private FragmentPlayerTableOfContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observable slots the superclass tracks, matching local field ids
        // 0 to 14 in onFieldChange; the four views the superclass holds come from slots 2, 20, 19
        // and 11.
        super(bindingComponent, root, 15
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[2]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // Clears the tag on each view once a field holds it, so no view keeps a tag left over from
        // layout lookup.
        this.expandContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerviewBookmarks.setTag(null);
        this.recyclerviewContent.setTag(null);
        // Links the root view to this binding object before the first rebind is requested.
        setRootTag(root);
        // Marks every binding as dirty, so the first executeBindings pass writes all values and
        // listeners, including the null defaults when no model has been set yet.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the invalidate-all bit (bit 16, 0x10000). Every mask tested in
     * executeBindings contains that bit, so all values are recomputed; any other pending bits are
     * dropped because they would be redundant.
     */
    @Override
    public void invalidateAll() {
        // Locks on this binding, as every other access to mDirtyFlags does, so a change handler on
        // another thread cannot lose a bit.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. With no included bindings, there is
     * nothing else to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recognises only variable id 12, the model. Any other id returns false, so a caller can tell
     * that this layout does not declare the variable. A non-model object passed under id 12 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setModel((pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first and then sets bit 15 (0x8000). Because every executeBindings mask
     * contains that bit, a model swap re-reads all fifteen observables and re-attaches all five
     * listeners.
     */
    @Override
    public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies anyone observing this binding that property 12 changed, and then schedules a
        // rebind rather than running one immediately.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration in executeBindings, so slot 7
     * always routes to the totalProgressValue handler. Unknown slots return false, which means no
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTotalMaxProgressValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelContentDownloadVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelBookmarksVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelContentSizeDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelHasBookmarksVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelContentDeletingVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeModelBookmarksExpandRotation((androidx.databinding.ObservableFloat) object, fieldId);
            case 7 :
                return onChangeModelTotalProgressValue((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeModelContentDeleteVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeModelFullDownloadProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelBookmarksStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelFullDownloadVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeModelDownloadIsBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeModelContentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeModelContentExpandRotation((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the data binding library's id for a whole-object change, which is what
     * ObservableInt.set reports. Only then is bit 0 marked and true returned, so a rebind is
     * requested. Other field ids are ignored.
     */
    private boolean onChangeModelTotalMaxProgressValue(androidx.databinding.ObservableInt ModelTotalMaxProgressValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above, marking bit 1 (0x2). The next pass re-reads the value only in the
     * block whose mask 0x18002 includes that bit.
     */
    private boolean onChangeModelContentDownloadVisibility(androidx.databinding.ObservableInt ModelContentDownloadVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBookmarksVisibility(androidx.databinding.ObservableInt ModelBookmarksVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * String observables follow the same rule: a set() marks bit 3 (0x8), and the next pass
     * re-reads the text for mboundView7.
     */
    private boolean onChangeModelContentSizeDuration(androidx.databinding.ObservableField<java.lang.String> ModelContentSizeDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasBookmarksVisibility(androidx.databinding.ObservableInt ModelHasBookmarksVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 5 (0x20), which feeds only mboundView9's visibility.
     */
    private boolean onChangeModelContentDeletingVisibility(androidx.databinding.ObservableInt ModelContentDeletingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A float change marks bit 6 (0x40). Example: rotation set to 180f marks 0x40, and 0x40 &
     * 0x18040 is not zero, so the next pass re-reads the float and animates mboundView16.
     */
    private boolean onChangeModelBookmarksExpandRotation(androidx.databinding.ObservableFloat ModelBookmarksExpandRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalProgressValue(androidx.databinding.ObservableInt ModelTotalProgressValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContentDeleteVisibility(androidx.databinding.ObservableInt ModelContentDeleteVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 9 (0x200), which feeds only mboundView13's text.
     */
    private boolean onChangeModelFullDownloadProgress(androidx.databinding.ObservableField<java.lang.String> ModelFullDownloadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBookmarksStatus(androidx.databinding.ObservableField<java.lang.String> ModelBookmarksStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 11 (0x800). That bit fans out to five views in one block of executeBindings.
     */
    private boolean onChangeModelFullDownloadVisibility(androidx.databinding.ObservableInt ModelFullDownloadVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * A boolean change marks bit 12 (0x1000), which appears only in mask 0x19000 and so updates
     * only the progress bar's indeterminate state.
     */
    private boolean onChangeModelDownloadIsBusy(androidx.databinding.ObservableBoolean ModelDownloadIsBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContentVisibility(androidx.databinding.ObservableInt ModelContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 14 (0x4000), the highest per-observable bit. Bit 15 is the model and bit 16 is
     * invalidate-all.
     */
    private boolean onChangeModelContentExpandRotation(androidx.databinding.ObservableFloat ModelContentExpandRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears them in one locked step. A change that arrives while the
     * views are being updated sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, 0, 0f or false. When the model is null those defaults reach
        // the views: zero visibility, null text, progress 0 and rotation 0.
        androidx.databinding.ObservableInt modelTotalMaxProgressValue = null;
        androidx.databinding.ObservableInt modelContentDownloadVisibility = null;
        androidx.databinding.ObservableInt modelBookmarksVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> modelContentSizeDuration = null;
        androidx.databinding.ObservableInt modelHasBookmarksVisibility = null;
        androidx.databinding.ObservableInt modelContentDeletingVisibility = null;
        pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel model = mModel;
        androidx.databinding.ObservableFloat modelBookmarksExpandRotation = null;
        androidx.databinding.ObservableInt modelTotalProgressValue = null;
        androidx.databinding.ObservableInt modelContentDeleteVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> modelFullDownloadProgress = null;
        androidx.databinding.ObservableField<java.lang.String> modelBookmarksStatus = null;
        androidx.databinding.ObservableInt modelFullDownloadVisibility = null;
        androidx.databinding.ObservableBoolean modelDownloadIsBusy = null;
        androidx.databinding.ObservableInt modelContentVisibility = null;
        androidx.databinding.ObservableFloat modelContentExpandRotation = null;
        android.view.View.OnClickListener modelOnContentCancelDownloadClickAndroidViewView = null;
        android.view.View.OnClickListener modelOnBookmarksExpandClickAndroidViewView = null;
        android.view.View.OnClickListener modelOnContentDeleteClickAndroidViewView = null;
        android.view.View.OnClickListener modelOnDownloadAllClickAndroidViewView = null;
        android.view.View.OnClickListener modelOnContentExpandClickAndroidViewView = null;
        int modelTotalMaxProgressValueGet = 0;
        int modelContentDownloadVisibilityGet = 0;
        int modelBookmarksVisibilityGet = 0;
        java.lang.String modelContentSizeDurationGet = null;
        int modelHasBookmarksVisibilityGet = 0;
        int modelContentDeletingVisibilityGet = 0;
        float modelBookmarksExpandRotationGet = 0f;
        int modelTotalProgressValueGet = 0;
        int modelContentDeleteVisibilityGet = 0;
        java.lang.String modelFullDownloadProgressGet = null;
        java.lang.String modelBookmarksStatusGet = null;
        int modelFullDownloadVisibilityGet = 0;
        boolean modelDownloadIsBusyGet = false;
        int modelContentVisibilityGet = 0;
        float modelContentExpandRotationGet = 0f;

        // 0x1ffff covers all seventeen bits (0 to 16), so this outer block is skipped only when
        // nothing is dirty.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Listeners depend only on the model itself, so they are rebuilt only when bit 15 or
            // bit 16 is set. An observable change alone leaves them in place.
            if ((dirtyFlags & 0x18000L) != 0) {

                    // When the model is null no listener is fetched, the five locals stay null,
                    // and the views below get their click listeners cleared.
                    if (model != null) {
                        // read model::onBookmarksExpandClick(android.view.View)
                        modelOnBookmarksExpandClickAndroidViewView = (((mModelOnBookmarksExpandClickAndroidViewViewOnClickListener == null) ? (mModelOnBookmarksExpandClickAndroidViewViewOnClickListener = new pl.evdedex.publio.databinding.FragmentPlayerTableOfContentBindingImpl.OnClickListenerImpl()) : mModelOnBookmarksExpandClickAndroidViewViewOnClickListener).setValue(model));
                        // read model::onContentCancelDownloadClick(android.view.View)
                        modelOnContentCancelDownloadClickAndroidViewView = (((mModelOnContentCancelDownloadClickAndroidViewViewOnClickListener == null) ? (mModelOnContentCancelDownloadClickAndroidViewViewOnClickListener = new pl.evdedex.publio.databinding.FragmentPlayerTableOfContentBindingImpl.OnClickListenerImpl1()) : mModelOnContentCancelDownloadClickAndroidViewViewOnClickListener).setValue(model));
                        // read model::onDownloadAllClick(android.view.View)
                        modelOnDownloadAllClickAndroidViewView = (((mModelOnDownloadAllClickAndroidViewViewOnClickListener == null) ? (mModelOnDownloadAllClickAndroidViewViewOnClickListener = new pl.evdedex.publio.databinding.FragmentPlayerTableOfContentBindingImpl.OnClickListenerImpl2()) : mModelOnDownloadAllClickAndroidViewViewOnClickListener).setValue(model));
                        // read model::onContentExpandClick(android.view.View)
                        modelOnContentExpandClickAndroidViewView = (((mModelOnContentExpandClickAndroidViewViewOnClickListener == null) ? (mModelOnContentExpandClickAndroidViewViewOnClickListener = new pl.evdedex.publio.databinding.FragmentPlayerTableOfContentBindingImpl.OnClickListenerImpl3()) : mModelOnContentExpandClickAndroidViewViewOnClickListener).setValue(model));
                        // read model::onContentDeleteClick(android.view.View)
                        modelOnContentDeleteClickAndroidViewView = (((mModelOnContentDeleteClickAndroidViewViewOnClickListener == null) ? (mModelOnContentDeleteClickAndroidViewViewOnClickListener = new pl.evdedex.publio.databinding.FragmentPlayerTableOfContentBindingImpl.OnClickListenerImpl4()) : mModelOnContentDeleteClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            // Each block re-fetches its observable from the model. It then calls
            // updateRegistration on that slot, which moves the change listener to the new
            // observable, or removes it when the observable is null. Only after that does it read
            // the current value.
            if ((dirtyFlags & 0x18001L) != 0) {
                    if (model != null) {
                        // read model.totalMaxProgressValue
                        modelTotalMaxProgressValue = model.getTotalMaxProgressValue();
                    }
                    // Runs even when the model is null, so a listener left on the previous model's
                    // observable is dropped.
                    updateRegistration(0, modelTotalMaxProgressValue);
                    // Guards against a model whose getter returns null; the local then keeps its
                    // default of 0.
                    if (modelTotalMaxProgressValue != null) {
                        // read model.totalMaxProgressValue.get()
                        modelTotalMaxProgressValueGet = modelTotalMaxProgressValue.get();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    if (model != null) {
                        // read model.contentDownloadVisibility
                        modelContentDownloadVisibility = model.getContentDownloadVisibility();
                    }
                    updateRegistration(1, modelContentDownloadVisibility);
                    if (modelContentDownloadVisibility != null) {
                        // read model.contentDownloadVisibility.get()
                        modelContentDownloadVisibilityGet = modelContentDownloadVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                    if (model != null) {
                        // read model.bookmarksVisibility
                        modelBookmarksVisibility = model.getBookmarksVisibility();
                    }
                    updateRegistration(2, modelBookmarksVisibility);
                    if (modelBookmarksVisibility != null) {
                        // read model.bookmarksVisibility.get()
                        modelBookmarksVisibilityGet = modelBookmarksVisibility.get();
                    }
            }
            // For string fields, a missing observable or a null get() both leave the text as null.
            if ((dirtyFlags & 0x18008L) != 0) {
                    if (model != null) {
                        // read model.contentSizeDuration
                        modelContentSizeDuration = model.getContentSizeDuration();
                    }
                    updateRegistration(3, modelContentSizeDuration);
                    if (modelContentSizeDuration != null) {
                        // read model.contentSizeDuration.get()
                        modelContentSizeDurationGet = modelContentSizeDuration.get();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                    if (model != null) {
                        // read model.hasBookmarksVisibility
                        modelHasBookmarksVisibility = model.getHasBookmarksVisibility();
                    }
                    updateRegistration(4, modelHasBookmarksVisibility);
                    if (modelHasBookmarksVisibility != null) {
                        // read model.hasBookmarksVisibility.get()
                        modelHasBookmarksVisibilityGet = modelHasBookmarksVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                    if (model != null) {
                        // read model.contentDeletingVisibility
                        modelContentDeletingVisibility = model.getContentDeletingVisibility();
                    }
                    updateRegistration(5, modelContentDeletingVisibility);
                    if (modelContentDeletingVisibility != null) {
                        // read model.contentDeletingVisibility.get()
                        modelContentDeletingVisibilityGet = modelContentDeletingVisibility.get();
                    }
            }
            // Float values feed animateSetRotation below, not setRotation directly.
            if ((dirtyFlags & 0x18040L) != 0) {
                    if (model != null) {
                        // read model.bookmarksExpandRotation
                        modelBookmarksExpandRotation = model.getBookmarksExpandRotation();
                    }
                    updateRegistration(6, modelBookmarksExpandRotation);
                    if (modelBookmarksExpandRotation != null) {
                        // read model.bookmarksExpandRotation.get()
                        modelBookmarksExpandRotationGet = modelBookmarksExpandRotation.get();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                    if (model != null) {
                        // read model.totalProgressValue
                        modelTotalProgressValue = model.getTotalProgressValue();
                    }
                    updateRegistration(7, modelTotalProgressValue);
                    if (modelTotalProgressValue != null) {
                        // read model.totalProgressValue.get()
                        modelTotalProgressValueGet = modelTotalProgressValue.get();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                    if (model != null) {
                        // read model.contentDeleteVisibility
                        modelContentDeleteVisibility = model.getContentDeleteVisibility();
                    }
                    updateRegistration(8, modelContentDeleteVisibility);
                    if (modelContentDeleteVisibility != null) {
                        // read model.contentDeleteVisibility.get()
                        modelContentDeleteVisibilityGet = modelContentDeleteVisibility.get();
                    }
            }
            // The progress text for the full download is read here, separately from the numeric
            // progress read at bit 7.
            if ((dirtyFlags & 0x18200L) != 0) {
                    if (model != null) {
                        // read model.fullDownloadProgress
                        modelFullDownloadProgress = model.getFullDownloadProgress();
                    }
                    updateRegistration(9, modelFullDownloadProgress);
                    if (modelFullDownloadProgress != null) {
                        // read model.fullDownloadProgress.get()
                        modelFullDownloadProgressGet = modelFullDownloadProgress.get();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                    if (model != null) {
                        // read model.bookmarksStatus
                        modelBookmarksStatus = model.getBookmarksStatus();
                    }
                    updateRegistration(10, modelBookmarksStatus);
                    if (modelBookmarksStatus != null) {
                        // read model.bookmarksStatus.get()
                        modelBookmarksStatusGet = modelBookmarksStatus.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                    if (model != null) {
                        // read model.fullDownloadVisibility
                        modelFullDownloadVisibility = model.getFullDownloadVisibility();
                    }
                    updateRegistration(11, modelFullDownloadVisibility);
                    if (modelFullDownloadVisibility != null) {
                        // read model.fullDownloadVisibility.get()
                        modelFullDownloadVisibilityGet = modelFullDownloadVisibility.get();
                    }
            }
            // Mask 0x19000 is bit 12 together with the model and invalidate bits.
            if ((dirtyFlags & 0x19000L) != 0) {
                    if (model != null) {
                        // read model.downloadIsBusy
                        modelDownloadIsBusy = model.getDownloadIsBusy();
                    }
                    updateRegistration(12, modelDownloadIsBusy);
                    if (modelDownloadIsBusy != null) {
                        // read model.downloadIsBusy.get()
                        modelDownloadIsBusyGet = modelDownloadIsBusy.get();
                    }
            }
            // 0x1a000 includes bit 13. Example: only contentVisibility changed, so the dirty bits
            // are 0x2000; 0x2000 & 0x1a000 is not zero while 0x2000 & 0x18001 is zero, so only
            // this block and its view update run.
            if ((dirtyFlags & 0x1a000L) != 0) {
                    if (model != null) {
                        // read model.contentVisibility
                        modelContentVisibility = model.getContentVisibility();
                    }
                    updateRegistration(13, modelContentVisibility);
                    if (modelContentVisibility != null) {
                        // read model.contentVisibility.get()
                        modelContentVisibilityGet = modelContentVisibility.get();
                    }
            }
            // 0x1c000 includes bit 14, the content-expand rotation.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    if (model != null) {
                        // read model.contentExpandRotation
                        modelContentExpandRotation = model.getContentExpandRotation();
                    }
                    updateRegistration(14, modelContentExpandRotation);
                    if (modelContentExpandRotation != null) {
                        // read model.contentExpandRotation.get()
                        modelContentExpandRotationGet = modelContentExpandRotation.get();
                    }
            }
        }
        // Applies the listeners read above. Two views share the content-expand listener and two
        // share the bookmarks-expand listener, so either view of a pair triggers the same model
        // method.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.expandContent.setOnClickListener(modelOnContentExpandClickAndroidViewView);
            this.mboundView1.setOnClickListener(modelOnContentExpandClickAndroidViewView);
            this.mboundView14.setOnClickListener(modelOnBookmarksExpandClickAndroidViewView);
            this.mboundView16.setOnClickListener(modelOnBookmarksExpandClickAndroidViewView);
            this.mboundView4.setOnClickListener(modelOnContentCancelDownloadClickAndroidViewView);
            this.mboundView6.setOnClickListener(modelOnDownloadAllClickAndroidViewView);
            this.mboundView8.setOnClickListener(modelOnContentDeleteClickAndroidViewView);
        }
        // Hands the rotation to the project's animateSetRotation helper for the expand arrow.
        if ((dirtyFlags & 0x1c000L) != 0) {
            pl.evdedex.publio.utils.BindingAdapters.animateSetRotation(this.expandContent, modelContentExpandRotationGet);
        }
        // One value, fullDownloadVisibility, drives five views. Three take it through the plain
        // setVisibility, while mboundView10 and recyclerviewContent go through the
        // setInvertedVisibility helper.
        if ((dirtyFlags & 0x18800L) != 0) {
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.mboundView10, modelFullDownloadVisibilityGet);
            this.mboundView12.setVisibility(modelFullDownloadVisibilityGet);
            this.mboundView13.setVisibility(modelFullDownloadVisibilityGet);
            this.mboundView4.setVisibility(modelFullDownloadVisibilityGet);
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.recyclerviewContent, modelFullDownloadVisibilityGet);
        }
        // Switches the progress bar between indeterminate and determinate mode.
        if ((dirtyFlags & 0x19000L) != 0) {
            this.mboundView12.setIndeterminate(modelDownloadIsBusyGet);
        }
        // Max is applied before progress in the same pass. ProgressBar clamps progress to its max,
        // so if both change together (say max 200, progress 150), setting max first keeps the 150
        // from being clamped against an old smaller max.
        if ((dirtyFlags & 0x18001L) != 0) {
            this.mboundView12.setMax(modelTotalMaxProgressValueGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            this.mboundView12.setProgress(modelTotalProgressValueGet);
        }
        // TextViewBindingAdapter.setText compares the new text with the current one and skips the
        // call when they match, which avoids needless relayouts.
        if ((dirtyFlags & 0x18200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modelFullDownloadProgressGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, modelBookmarksStatusGet);
        }
        // Animates the bookmarks arrow the same way the content arrow is animated above.
        if ((dirtyFlags & 0x18040L) != 0) {
            pl.evdedex.publio.utils.BindingAdapters.animateSetRotation(this.mboundView16, modelBookmarksExpandRotationGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            this.mboundView17.setVisibility(modelBookmarksVisibilityGet);
        }
        // hasBookmarksVisibility sets recyclerviewBookmarks directly and mboundView18 through the
        // inverted helper.
        if ((dirtyFlags & 0x18010L) != 0) {
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.mboundView18, modelHasBookmarksVisibilityGet);
            this.recyclerviewBookmarks.setVisibility(modelHasBookmarksVisibilityGet);
        }
        // Applies contentVisibility to the content container.
        if ((dirtyFlags & 0x1a000L) != 0) {
            this.mboundView3.setVisibility(modelContentVisibilityGet);
        }
        // Applies contentDownloadVisibility to the container that holds the download-all control.
        if ((dirtyFlags & 0x18002L) != 0) {
            this.mboundView5.setVisibility(modelContentDownloadVisibilityGet);
        }
        // Shows the contentSizeDuration text next to that control.
        if ((dirtyFlags & 0x18008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelContentSizeDurationGet);
        }
        // The delete control's visibility and its deleting-state view below come from separate
        // observables.
        if ((dirtyFlags & 0x18100L) != 0) {
            this.mboundView8.setVisibility(modelContentDeleteVisibilityGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            this.mboundView9.setVisibility(modelContentDeletingVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model to forward to; it is replaced on each binding pass through setValue.
         */
        private pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel value;
        /**
         * Returns null for a null model, so a view gets no listener rather than one with nothing
         * to call.
         */
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the model's bookmarks-expand handler.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBookmarksExpandClick(arg0);
        }
    }
    /**
     * Same shape as the class above, forwarding to onContentCancelDownloadClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel value;
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContentCancelDownloadClick(arg0);
        }
    }
    /**
     * Forwards clicks to onDownloadAllClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel value;
        public OnClickListenerImpl2 setValue(pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDownloadAllClick(arg0);
        }
    }
    /**
     * Forwards clicks to onContentExpandClick; one instance serves both expandContent and
     * mboundView1.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel value;
        public OnClickListenerImpl3 setValue(pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContentExpandClick(arg0);
        }
    }
    /**
     * Forwards clicks to onContentDeleteClick, and is attached only to mboundView8.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel value;
        public OnClickListenerImpl4 setValue(pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContentDeleteClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.totalMaxProgressValue
        flag 1 (0x2L): model.contentDownloadVisibility
        flag 2 (0x4L): model.bookmarksVisibility
        flag 3 (0x8L): model.contentSizeDuration
        flag 4 (0x10L): model.hasBookmarksVisibility
        flag 5 (0x20L): model.contentDeletingVisibility
        flag 6 (0x40L): model.bookmarksExpandRotation
        flag 7 (0x80L): model.totalProgressValue
        flag 8 (0x100L): model.contentDeleteVisibility
        flag 9 (0x200L): model.fullDownloadProgress
        flag 10 (0x400L): model.bookmarksStatus
        flag 11 (0x800L): model.fullDownloadVisibility
        flag 12 (0x1000L): model.downloadIsBusy
        flag 13 (0x2000L): model.contentVisibility
        flag 14 (0x4000L): model.contentExpandRotation
        flag 15 (0x8000L): model
        flag 16 (0x10000L): invalidate all
    flag mapping end*/
}
