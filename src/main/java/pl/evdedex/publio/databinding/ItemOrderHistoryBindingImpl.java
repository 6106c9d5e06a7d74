/*
 * Binds an OrderHistoryItemViewModel to the views of one order-history row, and redraws only the
 * parts that changed. The constructor finds the row's views by binding slot and marks everything
 * dirty. setModel, and the observable callbacks routed through onFieldChange, each set one bit in
 * mDirtyFlags and lead to a rebind. executeBindings later takes and clears that mask under the
 * object's lock, re-reads only the dirty model fields and re-registers their observables. It then
 * pushes the new values into text, visibility, the cover image and the row's click listener. The
 * bit-to-field table sits under mDirtyFlags at the end of the class.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.OrderHistoryItemViewModel;

public class ItemOrderHistoryBindingImpl extends ItemOrderHistoryBinding  {

    /**
     * Null because the row layout pulls in no other layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that have an id but no binding expression, so
     * mapBindings can still place them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two layouts get slots 9 and 10, right after the expression-bound views in slots 0 to
        // 8; this is why the constructor asks mapBindings for 11 slots.
        sViewsWithIds.put(R.id.titleLayout, 9);
        sViewsWithIds.put(R.id.orderIdLayout, 10);
    }
    /**
     * Views that carry expressions but are not exposed by the parent class; each is cast from its
     * fixed slot in the bindings array, for example the root in slot 0 and the title text in slot
     * 2.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView2;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView3;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView4;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView5;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView8;
    /**
     * One listener is created lazily and reused across rebinds; executeBindings only swaps the
     * model it forwards to, so each model change does not allocate a new listener.
     */
    @Nullable
    private OnClickListenerImpl mModelOnItemClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree once and returns an array of 11 views indexed by binding
     * slot, which the private constructor then casts.
     */
    public ItemOrderHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOrderHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of observable fields this binding can watch; it must
        // match registration ids 0 to 9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (pl.evdedex.publio.utils.views.BetterImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so later lookups
        // on those views do not find it again.
        this.cover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Runs after the field initializer of mDirtyFlags, so the all-ones start value is replaced
        // by the single invalidate-all bit 0x800 before the first bind.
        invalidateAll();
    }

    /**
     * Setting 0x800 alone is enough to refresh everything, because every mask tested in
     * executeBindings includes 0x800 (for example 0xc01 = 0x800 | 0x400 | 0x1).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, that is, between a change and the next
     * executeBindings that clears the mask.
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
     * Only the variable id 12 is accepted and routed to setModel; any other id leaves the binding
     * untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setModel((OrderHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x400 is set, so a rebind that reads the flag sees the new
     * model. Since every mask includes 0x400, a model swap refreshes all views and re-registers
     * all ten observables.
     */
    @Override
    public void setModel(@Nullable OrderHistoryItemViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration id given to updateRegistration in executeBindings, so case
     * N always matches the observable registered as N; unknown ids return false and cause no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelGiftVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelGiftFor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelAuthor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelProductSection((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelOrderDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelOrderNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelAuthorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeModelOrderDateVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper reacts only to fieldId 0, the id ObservableInt and ObservableField
     * report when their value is set. It marks one bit and returns true so the base class
     * schedules a rebind; any other fieldId is ignored.
     */
    private boolean onChangeModelGiftVisibility(androidx.databinding.ObservableInt ModelGiftVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGiftFor(androidx.databinding.ObservableField<java.lang.String> ModelGiftFor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAuthor(androidx.databinding.ObservableField<java.lang.String> ModelAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProductSection(androidx.databinding.ObservableField<java.lang.String> ModelProductSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOrderDate(androidx.databinding.ObservableField<java.lang.String> ModelOrderDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOrderNumber(androidx.databinding.ObservableField<java.lang.String> ModelOrderNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAuthorVisibility(androidx.databinding.ObservableInt ModelAuthorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOrderDateVisibility(androidx.databinding.ObservableInt ModelOrderDateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Cover uses bit 0x200, which the cover block shares with the placeholder read, so a cover
     * change also re-reads the placeholder.
     */
    private boolean onChangeModelCover(androidx.databinding.ObservableField<java.lang.String> ModelCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes: first it reads model values for every dirty group, then it applies them
     * to views. Example: a change to model.author sets 0x4 only. Among the masks, 0xc04 is the
     * only one that matches, so only the author text of mboundView3 is reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Defaults used when the model or an observable is null: text becomes null and
        // visibilities stay 0, which is View.VISIBLE.
        int modelPlaceholder = 0;
        int modelGiftVisibilityGet = 0;
        java.lang.String modelCover = null;
        java.lang.String modelGiftFor = null;
        java.lang.String modelAuthorGet = null;
        java.lang.String modelProductSection = null;
        java.lang.String modelOrderDate = null;
        java.lang.String modelOrderNumber = null;
        int modelAuthorVisibilityGet = 0;
        int modelOrderDateVisibilityGet = 0;
        java.lang.String modelTitle = null;
        OnClickListenerImpl modelOnItemClickAndroidViewViewOnClickListener = null;

        // Taking and clearing the mask in one locked step means a change arriving during this bind
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a setModel call on another thread mid-bind cannot mix two
        // models into one pass.
        pl.evdedex.publio.ui.viewmodel.OrderHistoryItemViewModel model = mModel;
        // 0xfff covers all twelve flags, so the read pass is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {
                    androidx.databinding.ObservableInt modelGiftVisibility = null;
                    if (model != null) {
                        // read model.giftVisibility
                        modelGiftVisibility = model.getGiftVisibility();
                    }
                    // updateRegistration is called even with null. This drops the listener on the
                    // previous model's observable, so an old model's later changes no longer mark
                    // this row dirty.
                    updateRegistration(0, modelGiftVisibility);
                    if (modelGiftVisibility != null) {
                        // read model.giftVisibility.get()
                        modelGiftVisibilityGet = modelGiftVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelGiftForField = null;
                    if (model != null) {
                        // read model.giftFor
                        modelGiftForField = model.getGiftFor();
                    }
                    updateRegistration(1, modelGiftForField);
                    if (modelGiftForField != null) {
                        modelGiftFor = modelGiftForField.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelAuthorField = null;
                    if (model != null) {
                        // read model.author
                        modelAuthorField = model.getAuthor();
                    }
                    updateRegistration(2, modelAuthorField);
                    if (modelAuthorField != null) {
                        modelAuthorGet = modelAuthorField.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelProductSectionField = null;
                    if (model != null) {
                        // read model.productSection
                        modelProductSectionField = model.getProductSection();
                    }
                    updateRegistration(3, modelProductSectionField);
                    if (modelProductSectionField != null) {
                        modelProductSection = modelProductSectionField.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelOrderDateField = null;
                    if (model != null) {
                        // read model.orderDate
                        modelOrderDateField = model.getOrderDate();
                    }
                    updateRegistration(4, modelOrderDateField);
                    if (modelOrderDateField != null) {
                        modelOrderDate = modelOrderDateField.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelOrderNumberField = null;
                    if (model != null) {
                        // read model.orderNumber
                        modelOrderNumberField = model.getOrderNumber();
                    }
                    updateRegistration(5, modelOrderNumberField);
                    if (modelOrderNumberField != null) {
                        modelOrderNumber = modelOrderNumberField.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    androidx.databinding.ObservableInt modelAuthorVisibility = null;
                    if (model != null) {
                        // read model.authorVisibility
                        modelAuthorVisibility = model.getAuthorVisibility();
                    }
                    updateRegistration(6, modelAuthorVisibility);
                    if (modelAuthorVisibility != null) {
                        // read model.authorVisibility.get()
                        modelAuthorVisibilityGet = modelAuthorVisibility.get();
                    }
            }
            // Placeholder is a plain int getter, not an observable, so it is re-read only when the
            // cover, the model or the invalidate-all bit is dirty.
            if ((dirtyFlags & 0xe00L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelCoverField = null;
                    if (model != null) {
                        // read model.placeholder
                        modelPlaceholder = model.getPlaceholder();
                        // read model.cover
                        modelCoverField = model.getCover();
                    }
                    updateRegistration(9, modelCoverField);
                    if (modelCoverField != null) {
                        modelCover = modelCoverField.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    androidx.databinding.ObservableInt modelOrderDateVisibility = null;
                    if (model != null) {
                        // read model.orderDateVisibility
                        modelOrderDateVisibility = model.getOrderDateVisibility();
                    }
                    updateRegistration(7, modelOrderDateVisibility);
                    if (modelOrderDateVisibility != null) {
                        // read model.orderDateVisibility.get()
                        modelOrderDateVisibilityGet = modelOrderDateVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelTitleField = null;
                    if (model != null) {
                        // read model.title
                        modelTitleField = model.getTitle();
                    }
                    updateRegistration(8, modelTitleField);
                    if (modelTitleField != null) {
                        modelTitle = modelTitleField.get();
                    }
            }
            // When the model is null, this block is skipped and the local listener stays null, so
            // the apply pass below clears the row's click listener.
            if ((dirtyFlags & 0xc00L) != 0 && model != null) {
                    // read model::onItemClick
                    if (mModelOnItemClickAndroidViewViewOnClickListener == null) {
                        mModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same cached listener now pointing at the current model.
                    modelOnItemClickAndroidViewViewOnClickListener = mModelOnItemClickAndroidViewViewOnClickListener.setValue(model);
            }
        }
        // Apply pass: each view is written under the same mask that guarded its read above, so a
        // view is only touched when its source value was re-read.
        if ((dirtyFlags & 0xe00L) != 0) {

            // The cover URL, the placeholder and the fixed 75 are passed on to the app's image
            // adapter, which does the actual loading into the cover view.
            pl.evdedex.publio.utils.BindingAdapters.loadBackBlurImage(this.cover, modelCover, modelPlaceholder, 75);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Clicks on the whole row root are forwarded to the model's onItemClick.
            this.mboundView0.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelAuthorGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView3.setVisibility(modelAuthorVisibilityGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelProductSection);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelOrderNumber);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // The raw order date is not shown as-is; it fills the format argument of the
            // order_history_item__order_date string resource, so the resource decides the
            // surrounding text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6.getResources().getString(R.string.order_history_item__order_date, modelOrderDate));
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.mboundView6.setVisibility(modelOrderDateVisibilityGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The gift visibility toggles the whole mboundView7 layout, not just the gift text.
            this.mboundView7.setVisibility(modelGiftVisibilityGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelGiftFor);
        }
    }


    /**
     * Adapts a model to View.OnClickListener by holding the model and calling its onItemClick with
     * the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OrderHistoryItemViewModel value;
        /**
         * Returns null for a null model, so callers set no listener at all rather than one that
         * would call through null.
         */
        public OnClickListenerImpl setValue(OrderHistoryItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here whenever this listener was installed by executeBindings,
            // because setValue hands out the listener only for a non-null model.
            this.value.onItemClick(arg0);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll resets it to 0x800; bits 0 to
     * 9 track single observables, 0x400 the model and 0x800 a full refresh.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.giftVisibility
        flag 1 (0x2L): model.giftFor
        flag 2 (0x4L): model.author
        flag 3 (0x8L): model.productSection
        flag 4 (0x10L): model.orderDate
        flag 5 (0x20L): model.orderNumber
        flag 6 (0x40L): model.authorVisibility
        flag 7 (0x80L): model.orderDateVisibility
        flag 8 (0x100L): model.title
        flag 9 (0x200L): model.cover
        flag 10 (0x400L): model
        flag 11 (0x800L): null
    flag mapping end*/
}
