/*
 * Binds one table-of-contents entry to a ToCElementViewModel. It watches four observables of the
 * model (title, light-theme flag, depth and page) and updates the title and page-number TextViews
 * and the row's click listener. setModel and observable changes set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, re-reads only the affected properties, re-registers
 * on their observables, and applies text, text colour, the depth value and click handling.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTocBindingImpl extends ItemTocBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all three are found by binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    // dirty bits, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    public ItemTocBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of tagged views: the root at index 0, title at index 1 and pageNum
        // at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots match local ids 0 to 3 below. bindings[2] comes first because the
        // base constructor takes pageNum before title.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageNum.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x31, 0x32, 0x30, 0x34 and 0x38),
                // so a full invalidate refreshes every view.
                mDirtyFlags = 0x20L;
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
        // Only variable id 12 is accepted; any other id returns false without touching the model.
        if (12 == variableId) {
            setModel((pl.evdedex.publio.ui.viewmodel.ToCElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.ToCElementViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is also part of every mask, so a new model re-reads all four properties and
            // rebuilds the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings: 0 title, 1
        // theme flag, 2 depth, 3 page.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelLightThemeObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelDepth((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelPage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only a whole-object notification (BR._all) marks the title dirty and returns true.
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLightThemeObservable(androidx.databinding.ObservableBoolean ModelLightThemeObservable, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDepth(androidx.databinding.ObservableInt ModelDepth, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPage(androidx.databinding.ObservableField<java.lang.String> ModelPage, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one lock keeps changes that arrive during the pass for
        // the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        int modelLightThemeObservableGetViewTheraTextColor = 0;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        androidx.databinding.ObservableBoolean modelLightThemeObservable = null;
        int modelDepthGet = 0;
        androidx.databinding.ObservableInt modelDepth = null;
        pl.evdedex.publio.ui.viewmodel.ToCElementViewModel model = mModel;
        boolean modelLightThemeObservableGet = false;
        android.view.View.OnClickListener modelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String modelPageGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPage = null;
        // 0x3f covers bits 0 to 5, so nothing is read when no property, model or invalidate bit is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                updateRegistration(0, modelTitle);


                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            // Example: when lightThemeObservable changes to false, mDirtyFlags is 0x2. Only this
            // block and the setTextColor pair run, and both TextViews get 0xFFFFFFFF; with no
            // model the flag defaults to false and gives the same colour.
            if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.lightThemeObservable
                    modelLightThemeObservable = model.getLightThemeObservable();
                }
                updateRegistration(1, modelLightThemeObservable);


                if (modelLightThemeObservable != null) {
                    // read model.lightThemeObservable.get()
                    modelLightThemeObservableGet = modelLightThemeObservable.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(modelLightThemeObservableGet) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read model.lightThemeObservable.get() ? @android:color/black : @android:color/white
                modelLightThemeObservableGetViewTheraTextColor = ((modelLightThemeObservableGet) ? (0xFF000000) : (0xFFFFFFFF));
            }
            // The listener depends only on the model, so it is rebuilt only for a new model or a
            // full invalidate. With a null model it stays null, and the row's listener is cleared
            // below.
            if ((dirtyFlags & 0x30L) != 0) {

                if (model != null) {
                    // read model::onClick
                    modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (model != null) {
                    // read model.depth
                    modelDepth = model.getDepth();
                }
                updateRegistration(2, modelDepth);


                // Without a model or depth observable the depth stays 0.
                if (modelDepth != null) {
                    // read model.depth.get()
                    modelDepthGet = modelDepth.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (model != null) {
                    // read model.page
                    modelPage = model.getPage();
                }
                updateRegistration(3, modelPage);


                if (modelPage != null) {
                    // read model.page.get()
                    modelPageGet = modelPage.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

                this.mboundView0.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The page text is null when there is no model or page observable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageNum, modelPageGet);
        }
        // Both TextViews share the one computed colour, so the title and page number always switch
        // together.
        if ((dirtyFlags & 0x32L) != 0) {

            this.pageNum.setTextColor(modelLightThemeObservableGetViewTheraTextColor);
            this.title.setTextColor(modelLightThemeObservableGetViewTheraTextColor);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The depth value goes to the project's setLayoutMarginLeft adapter for the title
            // only; pageNum is not passed to it.
            pl.evdedex.publio.utils.BindingAdapters.setLayoutMarginLeft(this.title, modelDepthGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.ToCElementViewModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.ToCElementViewModel value) {
            this.value = value;
            // Returning null for a null model lets setOnClickListener clear the row's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click to the model stored by the last setValue call.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.lightThemeObservable
        flag 2 (0x4L): model.depth
        flag 3 (0x8L): model.page
        flag 4 (0x10L): model
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): model.lightThemeObservable.get() is false
        flag 7 (0x80L): model.lightThemeObservable.get() is true
    flag mapping end*/
}
