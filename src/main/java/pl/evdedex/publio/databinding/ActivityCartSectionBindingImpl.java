/*
 * Keeps the cart screen's views in step with a CartActivityViewModel by tracking which of its
 * observable fields changed in a bit mask and rewriting only the affected views. Calling setModel,
 * or a change notification from one of nine registered observables, sets a bit and requests a
 * rebind. executeBindings then snapshots the mask, re-reads the model, re-registers observers
 * through updateRegistration and pushes text, visibility and click listeners to the views. The
 * local field ids 0 to 8 used by updateRegistration must match the cases in onFieldChange and the
 * bit positions, because a change arriving under id N marks bit N. Three small listener classes
 * forward clicks to the model.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public class ActivityCartSectionBindingImpl extends ActivityCartSectionBinding {

    /**
     * There are no included layouts, so mapBindings only has to resolve this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no expressions to their slots, 12 to 16, in the bindings
     * array; slots 0 to 11 hold the views bound by expressions below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.price_header, 14);
        sViewsWithIds.put(R.id.cart_recycler_view, 15);
        sViewsWithIds.put(R.id.buttonNext, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The number in each mboundView name is that view's index in the bindings array; these views
     * take values from the model but are not exposed publicly.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterButton mboundView10;
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterButton mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView6;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // variables
    private OnClickListenerImpl mModelOnGoToShopClickAndroidViewViewOnClickListener;
    /**
     * Listener instances are created once and cached in these fields, then pointed at the current
     * model with setValue on each rebind, so binding the same model again allocates no new
     * listeners.
     */
    private OnClickListenerImpl1 mModelOnAddPromoCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mModelOnBuyClickAndroidViewViewOnClickListener;

    public ActivityCartSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indices 0 to 16: the twelve expression-bound views plus the five
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array; slot 8 becomes the public promo code button, and the
     * rest of slots 0 to 11 go to the private view fields.
     */
    private ActivityCartSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the number of observable model fields this binding registers, local ids 0 to 8
        // as handled by onFieldChange.
        super(bindingComponent, root, 9
            , (pl.evdedex.publio.utils.views.BetterButton) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (pl.evdedex.publio.utils.views.BetterToolbar) bindings[13]
            );
        // Each view's tag is cleared once the view has been placed in its slot.
        this.addPrromoCodeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (pl.evdedex.publio.utils.views.BetterButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so that a later static bind call on the same root
        // can find it.
        setRootTag(root);
        // Sets the full-refresh flag so that the first executeBindings fills every view, including
        // the one-time strike-through call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x400 alone forces a full refresh because every mask tested in
                // executeBindings contains it; for example, 0x601 & 0x400 is nonzero. Assigning
                // rather than OR-ing also discards the all-ones starting value of the field.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is still set, that is, between a change or setModel and the
        // next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id used for the model, matching notifyPropertyChanged(12) in
        // setModel; any other id leaves everything untouched and returns false.
        if (12 == variableId) {
            setModel((pl.evdedex.publio.ui.viewmodel.CartActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null: executeBindings then leaves the listeners and texts null, sets visibilities to
     * 0 and formats both prices from 0f.
     */
    public void setModel(@Nullable pl.evdedex.publio.ui.viewmodel.CartActivityViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x200 appears in every mask except the strike-through one, so a new model makes
            // the next pass re-read all nine observables and the listeners, which moves the
            // observer registrations to the new model's fields.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that the model variable changed, then asks the base
        // class to schedule executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration for the object that
        // changed; ids outside 0 to 8 are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCartListVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelTotalCurrentPrice((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeModelTotalPrice((androidx.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onChangeModelCartListEmptyVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelBuyProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeModelStatusVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeModelRefreshing((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeModelOldPriceVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStatusText(androidx.databinding.ObservableField<java.lang.String> ModelStatusText, int fieldId) {
        // Observable fields report a value change with BR._all, so only that id marks the status
        // text bit; returning true tells the base class to schedule a rebind. Every handler below
        // follows the same pattern with its own bit.
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCartListVisibility(androidx.databinding.ObservableInt ModelCartListVisibility, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalCurrentPrice(androidx.databinding.ObservableFloat ModelTotalCurrentPrice, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalPrice(androidx.databinding.ObservableFloat ModelTotalPrice, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCartListEmptyVisibility(androidx.databinding.ObservableInt ModelCartListEmptyVisibility, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBuyProgressVisibility(androidx.databinding.ObservableInt ModelBuyProgressVisibility, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatusVisibility(androidx.databinding.ObservableInt ModelStatusVisibility, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRefreshing(androidx.databinding.ObservableInt ModelRefreshing, int fieldId) {
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOldPriceVisibility(androidx.databinding.ObservableInt ModelOldPriceVisibility, int fieldId) {
        // oldPriceVisibility uses bit 0x100, the highest field bit; bits 0x200 and 0x400 are
        // reserved for the model and for a full refresh.
        if (fieldId == pl.evdedex.publio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every block below uses the same model reference.
        pl.evdedex.publio.ui.viewmodel.CartActivityViewModel model = mModel;
        // Defaults used when the model or a field is null: strings null, floats 0f, and
        // visibilities 0, which equals View.VISIBLE.
        java.lang.String modelStatusTextGet = null;
        int modelCartListVisibilityGet = 0;
        OnClickListenerImpl modelOnGoToShopClickAndroidViewViewOnClickListener = null;
        ObservableInt modelCartListEmptyVisibility = null;
        java.lang.String modelTotalPriceFWidgetGetRootModelTotalPriceGet = null;
        int modelBuyProgressVisibilityGet = 0;
        float modelTotalPriceGet = 0f;
        int modelStatusVisibilityGet = 0;
        ObservableField<java.lang.String> modelStatusText = null;
        ObservableInt modelCartListVisibility = null;
        int modelRefreshingGet = 0;
        float modelTotalCurrentPriceGet = 0f;
        OnClickListenerImpl2 jpPlAgoraPublioUiViewmodelCartActivityViewModelOnBuyClickAndroidViewViewOnClickListener = null;
        int modelOldPriceVisibilityGet = 0;
        java.lang.String modelTotalCurrentPriceFWidgetGetRootModelTotalCurrentPriceGet = null;
        ObservableFloat modelTotalCurrentPrice = null;
        ObservableFloat modelTotalPrice = null;
        OnClickListenerImpl1 jpPlAgoraPublioUiViewmodelCartActivityViewModelOnAddPromoCodeAndroidViewViewOnClickListener = null;
        int modelCartListEmptyVisibilityGet = 0;
        ObservableInt modelBuyProgressVisibility = null;
        ObservableInt modelStatusVisibility = null;
        ObservableInt modelRefreshing = null;
        ObservableInt modelOldPriceVisibility = null;

        // 0x7ff covers bits 0 to 10. When none is set, the reads are skipped, and so are all the
        // view updates below, because each of their masks falls within this one.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x600L) != 0) {

                    // The listeners depend only on the model itself, so they are refreshed only
                    // for bits 0x200 or 0x400; with a null model they stay null, and the click
                    // handlers are cleared below.
                    if (model != null) {
                        // read model::onGoToShopClick
                        modelOnGoToShopClickAndroidViewViewOnClickListener = (((mModelOnGoToShopClickAndroidViewViewOnClickListener == null) ? (mModelOnGoToShopClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnGoToShopClickAndroidViewViewOnClickListener).setValue(model));
                        // read model::onAddPromoCode
                        jpPlAgoraPublioUiViewmodelCartActivityViewModelOnAddPromoCodeAndroidViewViewOnClickListener = (((mModelOnAddPromoCodeAndroidViewViewOnClickListener == null) ? (mModelOnAddPromoCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnAddPromoCodeAndroidViewViewOnClickListener).setValue(model));
                        // read model::onBuyClick
                        jpPlAgoraPublioUiViewmodelCartActivityViewModelOnBuyClickAndroidViewViewOnClickListener = (((mModelOnBuyClickAndroidViewViewOnClickListener == null) ? (mModelOnBuyClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mModelOnBuyClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            // Worked case: statusText fires, onFieldChange sets 0x1, so dirtyFlags is 0x1. Only
            // this block and the mboundView4 text update match 0x601, and every other view is left
            // alone.
            if ((dirtyFlags & 0x601L) != 0) {


                    if (model != null) {
                        // read model::statusText
                        modelStatusText = model.getStatusText();
                    }
                    // Registers an observer on the current field under local id 0, replacing the
                    // one from an earlier pass; with a null field the old observer is dropped.
                    updateRegistration(0, modelStatusText);


                    if (modelStatusText != null) {
                        // read model.statusText.get()
                        modelStatusTextGet = modelStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {


                    if (model != null) {
                        // read model::cartListVisibility
                        modelCartListVisibility = model.getCartListVisibility();
                    }
                    updateRegistration(1, modelCartListVisibility);


                    if (modelCartListVisibility != null) {
                        // read model.cartListVisibility.get()
                        modelCartListVisibilityGet = modelCartListVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {


                    if (model != null) {
                        // read model::totalCurrentPrice
                        modelTotalCurrentPrice = model.getTotalCurrentPrice();
                    }
                    updateRegistration(2, modelTotalCurrentPrice);


                    if (modelTotalCurrentPrice != null) {
                        // read model.totalCurrentPrice.get()
                        modelTotalCurrentPriceGet = modelTotalCurrentPrice.get();
                    }


                    // read @{@string/all__price(model.totalCurrentPrice)}
                    modelTotalCurrentPriceFWidgetGetRootModelTotalCurrentPriceGet = mboundView7.getResources().getString(R.string.all__price, modelTotalCurrentPriceGet);
            }
            if ((dirtyFlags & 0x608L) != 0) {


                    if (model != null) {
                        // read model::totalPrice
                        modelTotalPrice = model.getTotalPrice();
                    }
                    updateRegistration(3, modelTotalPrice);


                    if (modelTotalPrice != null) {
                        // read model.totalPrice.get()
                        modelTotalPriceGet = modelTotalPrice.get();
                    }


                    // read @{@string/all__price(model.totalPrice)}
                    modelTotalPriceFWidgetGetRootModelTotalPriceGet = mboundView6.getResources().getString(R.string.all__price, modelTotalPriceGet);
            }
            if ((dirtyFlags & 0x610L) != 0) {


                    if (model != null) {
                        // read model::cartListEmptyVisibility
                        modelCartListEmptyVisibility = model.getCartListEmptyVisibility();
                    }
                    updateRegistration(4, modelCartListEmptyVisibility);


                    if (modelCartListEmptyVisibility != null) {
                        // read model.cartListEmptyVisibility.get()
                        modelCartListEmptyVisibilityGet = modelCartListEmptyVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {


                    if (model != null) {
                        // read model::buyProgressVisibility
                        modelBuyProgressVisibility = model.getBuyProgressVisibility();
                    }
                    updateRegistration(5, modelBuyProgressVisibility);


                    if (modelBuyProgressVisibility != null) {
                        // read model.buyProgressVisibility.get()
                        modelBuyProgressVisibilityGet = modelBuyProgressVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {


                    if (model != null) {
                        // read model::statusVisibility
                        modelStatusVisibility = model.getStatusVisibility();
                    }
                    updateRegistration(6, modelStatusVisibility);


                    if (modelStatusVisibility != null) {
                        // read model.statusVisibility.get()
                        modelStatusVisibilityGet = modelStatusVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {


                    if (model != null) {
                        // read model::refreshing
                        modelRefreshing = model.getRefreshing();
                    }
                    // refreshing is read as a visibility value and applied to mboundView9 below.
                    updateRegistration(7, modelRefreshing);


                    if (modelRefreshing != null) {
                        // read model.refreshing.get()
                        modelRefreshingGet = modelRefreshing.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {


                    if (model != null) {
                        // read model::oldPriceVisibility
                        modelOldPriceVisibility = model.getOldPriceVisibility();
                    }
                    updateRegistration(8, modelOldPriceVisibility);


                    if (modelOldPriceVisibility != null) {
                        // read model.oldPriceVisibility.get()
                        modelOldPriceVisibilityGet = modelOldPriceVisibility.get();
                    }
            }
        }
        // The view updates run after all reads, each guarded by the same mask as its read block,
        // so a view is written only when its source changed, the model changed or a full refresh
        // was requested.
        if ((dirtyFlags & 0x600L) != 0) {

            this.addPrromoCodeButton.setOnClickListener(jpPlAgoraPublioUiViewmodelCartActivityViewModelOnAddPromoCodeAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(jpPlAgoraPublioUiViewmodelCartActivityViewModelOnBuyClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(modelOnGoToShopClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // cartListEmptyVisibility goes through the BindingAdapters.setVisibility helper,
            // unlike the other visibility fields, which call View.setVisibility directly.
            pl.evdedex.publio.utils.BindingAdapters.setVisibility(this.mboundView1, modelCartListEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // One value drives two views: the buy button gets it through setInvertedVisibility,
            // and the progress bar gets it directly.
            pl.evdedex.publio.utils.BindingAdapters.setInvertedVisibility(this.mboundView10, modelBuyProgressVisibilityGet);
            this.mboundView11.setVisibility(modelBuyProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.mboundView3.setVisibility(modelStatusVisibilityGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelStatusTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.mboundView5.setVisibility(modelCartListVisibilityGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelTotalPriceFWidgetGetRootModelTotalPriceGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView6.setVisibility(modelOldPriceVisibilityGet);
        }
        // Runs only on a full refresh, bit 0x400, because its argument is the constant true;
        // setModel alone does not repeat it.
        if ((dirtyFlags & 0x400L) != 0) {

            pl.evdedex.publio.utils.BindingAdapters.applyStrikeThrough(this.mboundView6, true);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelTotalCurrentPriceFWidgetGetRootModelTotalCurrentPriceGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView9.setVisibility(modelRefreshingGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.CartActivityViewModel value;
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.CartActivityViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener is installed, rather than one that
            // would dereference null on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is installed, because setValue returns null
            // otherwise; a later setValue redirects the same instance to the new model.
            this.value.onGoToShopClick(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.CartActivityViewModel value;
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.CartActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards clicks on the promo code button to the model's onAddPromoCode, under the
            // same non-null rule as above.
            this.value.onAddPromoCode(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.CartActivityViewModel value;
        public OnClickListenerImpl2 setValue(pl.evdedex.publio.ui.viewmodel.CartActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards clicks on mboundView10 to the model's onBuyClick.
            this.value.onBuyClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.statusText
        flag 1 (0x2L): model.cartListVisibility
        flag 2 (0x4L): model.totalCurrentPrice
        flag 3 (0x8L): model.totalPrice
        flag 4 (0x10L): model.cartListEmptyVisibility
        flag 5 (0x20L): model.buyProgressVisibility
        flag 6 (0x40L): model.statusVisibility
        flag 7 (0x80L): model.refreshing
        flag 8 (0x100L): model.oldPriceVisibility
        flag 9 (0x200L): model
        flag 10 (0x400L): null
    flag mapping end*/
}
