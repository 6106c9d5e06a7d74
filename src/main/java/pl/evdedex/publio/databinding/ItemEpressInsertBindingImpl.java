/*
 * Connects an EpressInsertItemViewModel to one grid item. The model's observable download
 * progress, busy state, download visibility, file name and icon drive a progress bar, a text view
 * and an image view, and the model's onItemClick handles taps on the grid. Each model change or
 * observable change sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose masks match. Until setItemModel or
 * setVariable supplies a model, the views get 0, false or null and the grid has no click listener.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.EpressInsertItemViewModel;
import pl.evdedex.publio.utils.BindingAdapters;
import pl.evdedex.publio.utils.views.BetterImageView;
import pl.evdedex.publio.utils.views.BetterTextView;

public class ItemEpressInsertBindingImpl extends ItemEpressInsertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 4 (title) and slot 5 (actionButton) are found by id; no value is bound to either of
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
    }
    // views
    @NonNull
    private final GridLayout mboundView0;
    @NonNull
    private final BetterTextView mboundView1;
    @NonNull
    private final BetterImageView mboundView2;
    // listeners
    private OnClickListenerImpl mItemModelOnItemClickAndroidViewViewOnClickListener;

    public ItemEpressInsertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with the located views, and the private constructor
        // casts each slot; slot 0 is the GridLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEpressInsertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 5, one for each observable registered in executeBindings under
        // ids 0 to 4. The progress bar, title layout and action button frame become fields of the
        // base class.
        super(bindingComponent, root, 5
            , (FrameLayout) bindings[5]
            , (ProgressBar) bindings[3]
            , (LinearLayout) bindings[4]
            );
        // Clears the tags on the bound views once mapBindings has used them to locate those views.
        this.epressItemProgressBar.setTag(null);
        this.mboundView0 = (GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BetterTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BetterImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with 0x40 so the first executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is outside the flag mapping but is part of every mask tested in
                // executeBindings (0x61, 0x60, 0x62, 0x64, 0x68, 0x70), so it forces a full
                // refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, whether it came from invalidateAll, a new model
            // or an observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of another type fails the cast.
        if (10 == variableId) {
            setItemModel((EpressInsertItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable EpressInsertItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Bit 0x20 is in every mask, so a new model, or null, makes the next pass reread all
            // five observables and the click listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so cases 0 to 4
        // line up with bits 0x1 to 0x10 of the flag mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelDownloadProgress((ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemModelFileName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemModelIsBusy((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemModelIsDownloading((ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemModelItemIcon((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelDownloadProgress(ObservableInt ItemModelDownloadProgress, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelFileName(ObservableField<String> ItemModelFileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsBusy(ObservableBoolean ItemModelIsBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsDownloading(ObservableInt ItemModelIsDownloading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelItemIcon(ObservableInt ItemModelItemIcon, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being updated sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemModelDownloadProgressGet = 0;
        int itemModelIsDownloadingGet = 0;
        int itemModelItemIconGet = 0;
        boolean itemModelIsBusyGet = false;
        String itemModelFileNameGet = null;
        EpressInsertItemViewModel itemModel = mItemModel;
        OnClickListenerImpl androidViewViewOnClickListenerValue = null;
        ObservableInt itemModelDownloadProgress = null;
        ObservableInt itemModelIsDownloading = null;
        ObservableBoolean itemModelIsBusy = null;
        ObservableInt itemModelItemIcon = null;
        ObservableField<String> itemModelFileName = null;

        // 0x7f covers all six mapped bits and 0x40, so with no bits set no observable is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: if only downloadProgress changes, dirtyFlags is 0x1. Then 0x61 matches but
            // 0x60, 0x62, 0x64, 0x68 and 0x70 do not, so only the progress bar's progress is set.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (itemModel != null) {
                        // read itemModel.downloadProgress
                        itemModelDownloadProgress = itemModel.getDownloadProgress();
                    }
                    // Registering under id 0, even with null, replaces any earlier listener, so
                    // only the current model's progress leads to onFieldChange.
                    updateRegistration(0, itemModelDownloadProgress);
                    if (itemModelDownloadProgress != null) {
                        // read itemModel.downloadProgress.get()
                        itemModelDownloadProgressGet = itemModelDownloadProgress.get();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {

                    if (itemModel != null) {
                        // read itemModel::onItemClick
                        androidViewViewOnClickListenerValue = (((mItemModelOnItemClickAndroidViewViewOnClickListener == null) ? (mItemModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemModelOnItemClickAndroidViewViewOnClickListener).setValue(itemModel));
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.fileName
                        itemModelFileName = itemModel.getFileName();
                    }
                    updateRegistration(1, itemModelFileName);
                    if (itemModelFileName != null) {
                        // read itemModel.fileName.get()
                        itemModelFileNameGet = itemModelFileName.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.isBusy
                        itemModelIsBusy = itemModel.getIsBusy();
                    }
                    updateRegistration(2, itemModelIsBusy);
                    if (itemModelIsBusy != null) {
                        // read itemModel.isBusy.get()
                        itemModelIsBusyGet = itemModelIsBusy.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.isDownloading
                        itemModelIsDownloading = itemModel.getIsDownloading();
                    }
                    updateRegistration(3, itemModelIsDownloading);
                    if (itemModelIsDownloading != null) {
                        // read itemModel.isDownloading.get()
                        itemModelIsDownloadingGet = itemModelIsDownloading.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.itemIcon
                        itemModelItemIcon = itemModel.getItemIcon();
                    }
                    updateRegistration(4, itemModelItemIcon);
                    if (itemModelItemIcon != null) {
                        // read itemModel.itemIcon.get()
                        itemModelItemIconGet = itemModelItemIcon.get();
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.epressItemProgressBar.setIndeterminate(itemModelIsBusyGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.epressItemProgressBar.setProgress(itemModelDownloadProgressGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The observable's int is passed as the visibility itself, so it must hold
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.epressItemProgressBar.setVisibility(itemModelIsDownloadingGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With no model the value stays null, which removes the grid's click listener.
            this.mboundView0.setOnClickListener(androidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemModelFileNameGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // loadImage receives the itemIcon value, or 0 when there is no model or observable.
            BindingAdapters.loadImage(this.mboundView2, itemModelItemIconGet);
        }
    }
    /**
     * Keeps the current model so that one listener instance can serve across rebinds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private EpressInsertItemViewModel value;
        public OnClickListenerImpl setValue(EpressInsertItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings clear the view's listener
            // rather than install one that has no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onItemClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.downloadProgress
        flag 1 (0x2L): itemModel.fileName
        flag 2 (0x4L): itemModel.isBusy
        flag 3 (0x8L): itemModel.isDownloading
        flag 4 (0x10L): itemModel.itemIcon
        flag 5 (0x20L): itemModel
    flag mapping end*/
}
