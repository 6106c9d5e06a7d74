/*
 * Binds a BookmarkElementViewModel to one bookmark row. The model's observable title and page fill
 * two TextViews, its light-theme flag picks the title colour, and its onClick and onLongClick
 * handle taps and long presses on the RelativeLayout. Changes set bits in mDirtyFlags (0x1 theme,
 * 0x2 title, 0x4 page, 0x8 model, 0x10 full refresh) and request a rebind. executeBindings takes
 * and clears those bits and updates only the matching views. Without a model, both texts are set
 * to null, the title turns white and both listeners are removed.
 */
package pl.evdedex.publio.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.BookmarkElementViewModel;

public class ItemEpubBookmarkBindingImpl extends ItemEpubBookmarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only pageLabel is mapped by id, to slot 3, and no value is bound to it.
        sViewsWithIds.put(R.id.pageLabel, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    private OnLongClickListenerImpl mModelOnLongClickAndroidViewViewOnLongClickListener;

    public ItemEpubBookmarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the RelativeLayout, 1 is title, 2 is pageNum and 3 is pageLabel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEpubBookmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches registration ids 0 to 2, used for the theme, title
        // and page observables.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageNum.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 so the first pass refreshes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask in executeBindings (0x18, 0x19, 0x1a, 0x1c).
                mDirtyFlags = 0x10L;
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
        // Only variable id 12 sets the model; other ids return false.
        if (12 == variableId) {
            setModel((BookmarkElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BookmarkElementViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in every mask, so a new model rereads all observables and rebuilds both
            // listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the ids given to updateRegistration: 0 is theme, 1 is title and 2
        // is page.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLightThemeObservable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelBookmarkTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelBookmarkPage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLightThemeObservable(ObservableBoolean ModelLightThemeObservable, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBookmarkTitle(ObservableField<String> ModelBookmarkTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBookmarkPage(ObservableField<String> ModelBookmarkPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookmarkElementViewModel model = mModel;
        OnLongClickListenerImpl androidViewViewOnLongClickListenerValue = null;
        String stringValueOfModelBookmarkPage = null;
        boolean modelLightThemeObservableGet = false;
        int modelLightThemeObservableTextColor = 0;
        String stringValueOfModelBookmarkTitle = null;
        OnClickListenerImpl androidViewViewOnClickListenerValue = null;
        ObservableField<String> modelBookmarkPage = null;
        ObservableField<String> modelBookmarkTitle = null;
        ObservableBoolean modelLightThemeObservable = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: a new model gives 0x8, and 0x18, 0x19, 0x1a and 0x1c all match, so
            // listeners, colour, title and page are refreshed. If only bookmarkPage changes, the
            // flags are 0x4 and only 0x1c matches, so just pageNum is set.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model::onLongClick
                        androidViewViewOnLongClickListenerValue = (((mModelOnLongClickAndroidViewViewOnLongClickListener == null) ? (mModelOnLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mModelOnLongClickAndroidViewViewOnLongClickListener).setValue(model));
                        // read model::onClick
                        androidViewViewOnClickListenerValue = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.lightThemeObservable
                        modelLightThemeObservable = model.getLightThemeObservable();
                    }
                    // Registering, even with null, moves the listener to the current model's
                    // observable, so only that observable leads to onFieldChange.
                    updateRegistration(0, modelLightThemeObservable);
                    if (modelLightThemeObservable != null) {
                        // read model.lightThemeObservable.get()
                        modelLightThemeObservableGet = modelLightThemeObservable.get();
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(modelLightThemeObservableGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // a light theme gets black title text, otherwise white
                    modelLightThemeObservableTextColor = modelLightThemeObservableGet ? Color.BLACK : Color.WHITE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.bookmarkTitle
                        modelBookmarkTitle = model.getBookmarkTitle();
                    }
                    updateRegistration(1, modelBookmarkTitle);
                    if (modelBookmarkTitle != null) {
                        // read model.bookmarkTitle.get()
                        stringValueOfModelBookmarkTitle = modelBookmarkTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.bookmarkPage
                        modelBookmarkPage = model.getBookmarkPage();
                    }
                    updateRegistration(2, modelBookmarkPage);
                    if (modelBookmarkPage != null) {
                        // read model.bookmarkPage.get()
                        stringValueOfModelBookmarkPage = modelBookmarkPage.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both listener values are null when the model is null, which clears them from the
            // row.
            this.mboundView0.setOnClickListener(androidViewViewOnClickListenerValue);
            this.mboundView0.setOnLongClickListener(androidViewViewOnLongClickListenerValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.pageNum, stringValueOfModelBookmarkPage);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.title, stringValueOfModelBookmarkTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs whenever the theme bit or the model bit is set, so the colour follows each
            // change of lightThemeObservable.
            this.title.setTextColor(modelLightThemeObservableTextColor);
        }
    }
    /**
     * One instance is reused across rebinds; setValue returns null for a null model, so the row's
     * long-click listener is removed.
     */
    public static class OnLongClickListenerImpl implements View.OnLongClickListener{
        private BookmarkElementViewModel value;
        public OnLongClickListenerImpl setValue(BookmarkElementViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(View view) {
            // The model's boolean is returned as it is, so the model decides whether the long
            // click is consumed.
            return this.value.onLongClick(view); 
        }
    }
    /**
     * The click counterpart of the long-click listener, created lazily once per binding and
     * reused.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private BookmarkElementViewModel value;
        public OnClickListenerImpl setValue(BookmarkElementViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.lightThemeObservable
        flag 1 (0x2L): model.bookmarkTitle
        flag 2 (0x4L): model.bookmarkPage
        flag 3 (0x8L): model
    flag mapping end*/
}
