/*
 * Binds one chapter row of a table of contents to a ChapterItemViewModel. It keeps the row's
 * views, watches seven observable properties of the model, and copies their values into the views
 * when a rebind runs. Each change source sets a bit in mDirtyFlags: setItem, invalidateAll, or
 * onFieldChange when a watched observable fires. executeBindings later takes and clears those bits
 * under the same lock, re-reads only the properties whose masks overlap them, and pushes the
 * results to the views. Two small listener classes forward row clicks and action-button clicks to
 * the current model.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.evdedex.publio.R;

public class ItemTableOfContentsBindingImpl extends ItemTableOfContentsBinding  {

    /**
     * There are no included layouts, so mapBindings only collects views from this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the buttonFrame id to index 6 of the bindings array; the other six views are found by
     * their binding tags at indexes 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonFrame, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView2;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView3;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // listeners
    @Nullable
    private OnClickListenerImpl mItemOnChapterActionClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mItemOnItemClickAndroidViewViewOnClickListener;
    // dirty bits, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    /**
     * Collects seven views into an array (indexes 0 to 6) and hands it to the private constructor,
     * which casts each entry to its view type.
     */
    public ItemTableOfContentsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTableOfContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching local ids 0 to 6 used by
        // updateRegistration and onFieldChange; bindings[6] is the buttonFrame view handed to the
        // base class.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag once the view has been captured; the same is done for each tagged
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses a plain assignment rather than OR, because 0x100 alone satisfies every mask in
        // executeBindings; each mask includes it, for example 0x184 = 0x100 | 0x80 | 0x4.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a model change or from an
            // observable.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and leaves the binding
        // unchanged, while an id 9 value of another type fails the cast.
        if (9 == variableId) {
            setItem((pl.evdedex.publio.ui.viewmodel.ChapterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pl.evdedex.publio.ui.viewmodel.ChapterItemViewModel Item) {
        // The model is stored before bit 0x80 is set. The next executeBindings then re-reads every
        // property and re-registers on the new model's observables, which replaces the
        // registrations on the old ones.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        // Requests a rebind rather than calling executeBindings directly, so several changes made
        // before the rebind are handled in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case 2 is
        // always the title field; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemProgressBarValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemIsSelected((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemItemIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemProgressBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemLoadingVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemProgressBarValue(androidx.databinding.ObservableInt ItemProgressBarValue, int fieldId) {
        // Marks the property dirty only on a whole-object notification (BR._all); other field ids
        // are ignored and return false.
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSelected(androidx.databinding.ObservableInt ItemIsSelected, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(androidx.databinding.ObservableField<java.lang.String> ItemSubtitle, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemItemIcon(androidx.databinding.ObservableInt ItemItemIcon, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProgressBusy(androidx.databinding.ObservableBoolean ItemProgressBusy, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLoadingVisibility(androidx.databinding.ObservableInt ItemLoadingVisibility, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags inside one lock means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt itemProgressBarValue = null;
        android.view.View.OnClickListener itemOnChapterActionClickAndroidViewViewOnClickListener = null;
        int itemIsSelected= 0;
        java.lang.String itemTitleGet = null;
        java.lang.String itemSubtitleGet = null;
        int itemItemIcon = 0;
        boolean itemProgressBusyGet = false;
        // The model is read once, so the whole pass uses one consistent reference even if setItem
        // runs meanwhile.
        pl.evdedex.publio.ui.viewmodel.ChapterItemViewModel item = mItem;
        android.view.View.OnClickListener itemOnItemClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt itemIsSelected1 = null;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        androidx.databinding.ObservableField<java.lang.String> itemSubtitle = null;
        androidx.databinding.ObservableInt itemItemIcon1 = null;
        androidx.databinding.ObservableBoolean itemProgressBusy = null;
        int itemProgressBarValueGet = 0;
        androidx.databinding.ObservableInt itemLoadingVisibility = null;
        int itemLoadingVisibilityGet = 0;

        // 0x1ff covers bits 0 to 8, so all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The listeners depend only on the model itself, so they are rebuilt only for a new
            // model (0x80) or a full invalidate (0x100). With a null model they stay null, and the
            // click handlers below are cleared.
            if ((dirtyFlags & 0x180L) != 0) {

                if (item != null) {
                    // read item::onChapterActionClick
                    itemOnChapterActionClickAndroidViewViewOnClickListener = (((mItemOnChapterActionClickAndroidViewViewOnClickListener == null) ? (mItemOnChapterActionClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnChapterActionClickAndroidViewViewOnClickListener).setValue(item));
                    // read item::onItemClick
                    itemOnItemClickAndroidViewViewOnClickListener = (((mItemOnItemClickAndroidViewViewOnClickListener == null) ? (mItemOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mItemOnItemClickAndroidViewViewOnClickListener).setValue(item));
                }
            }
            // Example: after progressBarValue fires, mDirtyFlags is 0x1 and 0x1 & 0x181 is
            // nonzero. Only this block and the setProgress call run, and the title, subtitle and
            // other views are left untouched.
            if ((dirtyFlags & 0x181L) != 0) {

                if (item != null) {
                    // read item.progressBarValue
                    itemProgressBarValue = item.getProgressBarValue();
                }
                // A null observable (no model) drops the old registration for slot 0. Otherwise
                // the binding watches this observable, so its changes come back through
                // onFieldChange case 0.
                updateRegistration(0, itemProgressBarValue);


                // Without an observable, the default 0 stays in place, so setProgress(0) runs
                // below.
                if (itemProgressBarValue != null) {
                    // read item.progressBarValue.get()
                    itemProgressBarValueGet = itemProgressBarValue.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (item != null) {
                    // read item.isSelected
                    itemIsSelected1 = item.getIsSelected();
                }
                // Slot 1 has to match case 1 in onFieldChange; the slot numbers here and there
                // must change together.
                updateRegistration(1, itemIsSelected1);


                if (itemIsSelected1 != null) {
                    // read item.isSelected.get()
                    itemIsSelected = itemIsSelected1.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                // A missing title observable leaves itemTitleGet null, so the title view is set to
                // null text.
                updateRegistration(2, itemTitle);


                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGet = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (item != null) {
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }
                updateRegistration(3, itemSubtitle);


                if (itemSubtitle != null) {
                    // read item.subtitle.get()
                    itemSubtitleGet = itemSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (item != null) {
                    // read item.itemIcon
                    itemItemIcon1 = item.getItemIcon();
                }
                updateRegistration(4, itemItemIcon1);


                if (itemItemIcon1 != null) {
                    // read item.itemIcon.get()
                    itemItemIcon = itemItemIcon1.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (item != null) {
                    // read item.progressBusy
                    itemProgressBusy = item.getProgressBusy();
                }
                updateRegistration(5, itemProgressBusy);


                if (itemProgressBusy != null) {
                    // read item.progressBusy.get()
                    itemProgressBusyGet = itemProgressBusy.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (item != null) {
                    // read item.loadingVisibility
                    itemLoadingVisibility = item.getLoadingVisibility();
                }
                updateRegistration(6, itemLoadingVisibility);


                if (itemLoadingVisibility != null) {
                    // read item.loadingVisibility.get()
                    itemLoadingVisibilityGet = itemLoadingVisibility.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

                this.mboundView0.setOnClickListener(itemOnItemClickAndroidViewViewOnClickListener);
                this.mboundView4.setOnClickListener(itemOnChapterActionClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                // The raw int from isSelected goes straight into setVisibility; it is 0 when there
                // is no model.
                this.mboundView1.setVisibility(itemIsSelected);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitleGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSubtitleGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The icon value (0 without a model) is handed to the project's bindSrcCompat adapter
            // for the action image, which is the same view that receives the chapter-action click
            // listener.
            pl.evdedex.publio.utils.BindingAdapters.bindSrcCompat(this.mboundView4, itemItemIcon);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Three properties set up the same progress bar in turn: indeterminate from
            // progressBusy, progress from progressBarValue and visibility from loadingVisibility.
            // Each call runs only when its own bit or a model bit is set.
            this.mboundView5.setIndeterminate(itemProgressBusyGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView5.setProgress(itemProgressBarValueGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // With no model this passes 0, the value of View.VISIBLE.
            this.mboundView5.setVisibility(itemLoadingVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model given by the most recent setValue call.
         */
        private pl.evdedex.publio.ui.viewmodel.ChapterItemViewModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.ChapterItemViewModel value) {
            this.value = value;
            // Returns null for a null model, so setOnClickListener receives null and the view
            // loses its listener instead of getting one that would call into a missing model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // value is whatever the last setValue stored; the listener is attached only while that
            // value is non-null.
            this.value.onChapterActionClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.ChapterItemViewModel value;
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.ChapterItemViewModel value) {
            this.value = value;
            // Follows the same null rule as OnClickListenerImpl, here for the whole-row click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the row click to the current model's onItemClick.
            this.value.onItemClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.progressBarValue
        flag 1 (0x2L): item.isSelected
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.subtitle
        flag 4 (0x10L): item.itemIcon
        flag 5 (0x20L): item.progressBusy
        flag 6 (0x40L): item.loadingVisibility
        flag 7 (0x80L): item
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
