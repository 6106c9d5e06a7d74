/*
 * Binds a CategoryViewModel to a category row made of a root RelativeLayout, an expand button and
 * a text view. Setting the view model, or a change in any of its four observables
 * (expandVisibility, name, listLevel, rotation), sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and reapplies only the view
 * properties whose bits are set. The two click-listener holders are created once and then reused,
 * each pointing at whichever view model was bound last.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import pl.evdedex.publio.R;

public class ItemCategoryBindingImpl extends ItemCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The expander has no binding expression, but this entry makes mapBindings place it in
        // slot 3 so it can be handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expander, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView2;
    // variables
    private OnClickListenerImpl mBindOnItemClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mBindOnExpandClickAndroidViewViewOnClickListener;

    public ItemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 is the root layout, 1 the expand button, 2 the
        // text view and 3 the expander found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observables tracked, matching localFieldId 0 to 3 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            , (pl.evdedex.publio.utils.views.BetterImageButton) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        // The tags were only needed to locate these views during mapBindings, so they are cleared
        // once the references are stored.
        this.expandButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies every property, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x30, 0x31, 0x32, 0x34, 0x38) includes 0x20, so
                // this single bit forces every branch; plain assignment loses nothing because all
                // older bits are covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the view model, an observable or a full invalidation,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 3, so a caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 3 is the id of the "bind" variable
        if (3 == variableId) {
            setBind((pl.evdedex.publio.ui.viewmodel.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBind(@Nullable pl.evdedex.publio.ui.viewmodel.CategoryViewModel Bind) {
        this.mBind = Bind;
        synchronized(this) {
            // Flag 0x10 is part of every section mask, so a new view model rereads all four
            // observables, re-registers them and rebuilds both listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // expandVisibility, 1 name, 2 listLevel, 3 rotation. Unknown slots return false and mark
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeBindExpandVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeBindName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBindListLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeBindRotation((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindExpandVisibility(androidx.databinding.ObservableInt BindExpandVisibility, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets the bit; any other id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindName(androidx.databinding.ObservableField<java.lang.String> BindName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindListLevel(androidx.databinding.ObservableInt BindListLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindRotation(androidx.databinding.ObservableFloat BindRotation, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing under the lock means a change arriving during this pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or an observable is null:
        // visibility 0, which is View.VISIBLE, no text, rotation 0f and list level 0.
        int bindExpandVisibilityGET = 0;
        int bindListLevelPx = 0;
        androidx.databinding.ObservableField<java.lang.String> bindName = null;
        androidx.databinding.ObservableInt bindExpandVisibility = null;
        float bindRotationGet = 0f;
        java.lang.String bindNameGet = null;
        androidx.databinding.ObservableFloat bindRotation = null;
        pl.evdedex.publio.ui.viewmodel.CategoryViewModel bind = mBind;
        androidx.databinding.ObservableInt bindListLevel = null;
        OnClickListenerImpl bindOnItemClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 bindOnExpandClickAndroidViewViewOnClickListener = null;
        int bindListLevelPxAndroidDimenIndentListItemMBind = 0;

        // 0x3f covers all six flags; with none set, nothing is read in this phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The listeners depend only on the view model itself (0x10) or a full invalidation
            // (0x20), not on any observable.
            if (((dirtyFlags & 0x30L) != 0)) {

                    // With no view model both listeners stay null, so the apply phase below
                    // removes any earlier click handling.
                    if (bind != null) {
                        // read bind::onItemClick
                        bindOnItemClickAndroidViewViewOnClickListener = (((mBindOnItemClickAndroidViewViewOnClickListener == null) ? (mBindOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBindOnItemClickAndroidViewViewOnClickListener).setValue(bind));
                        // read bind::onExpandClick
                        bindOnExpandClickAndroidViewViewOnClickListener = (((mBindOnExpandClickAndroidViewViewOnClickListener == null) ? (mBindOnExpandClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mBindOnExpandClickAndroidViewViewOnClickListener).setValue(bind));
                    }
            }
            // Each section combines its own observable bit with 0x30, so it reruns when that
            // observable fires or when the view model is replaced.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (bind != null) {
                        // read bind.expandVisibility
                        bindExpandVisibility = bind.getExpandVisibility();
                    }
                    // Called even when the observable is null, so a listener left on an observable
                    // from an earlier view model is dropped.
                    updateRegistration(0, bindExpandVisibility);


                    if (bindExpandVisibility != null) {
                        // read bind.expandVisibility.get()
                        bindExpandVisibilityGET = bindExpandVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x32L) != 0)) {

                    if (bind != null) {
                        // read bind.name
                        bindName = bind.getName();
                    }
                    updateRegistration(1, bindName);


                    if (bindName != null) {
                        // read bind.name.get()
                        bindNameGet = bindName.get();
                    }
            }
            // Padding is the horizontal margin plus one indent per level, each dimension truncated
            // to int first. With a 16px margin, a 24px indent and level 2 the result is 16 + 2 ×
            // 24 = 64; with a null listLevel the level stays 0 and only the margin is applied.
            if (((dirtyFlags & 0x34L) != 0)) {

                    if (bind != null) {
                        // read bind.listLevel
                        bindListLevel = bind.getListLevel();
                    }
                    updateRegistration(2, bindListLevel);


                    if (bindListLevel != null) {
                        // read bind.listLevel.get()
                        bindListLevelPxAndroidDimenIndentListItemMBind = bindListLevel.get();
                    }


                    // horizontal margin plus one indent per list level
                    bindListLevelPx = ((int) (mboundView2.getResources().getDimension(R.dimen.activity_horizontal_margin))) + (bindListLevelPxAndroidDimenIndentListItemMBind * ((int) (mboundView2.getResources().getDimension(R.dimen.indent_list_item))));
            }
            if (((dirtyFlags & 0x38L) != 0)) {

                    if (bind != null) {
                        // read bind.rotation
                        bindRotation = bind.getRotation();
                    }
                    // Registers slot 3 so a later rotation change reaches onChangeBindRotation and
                    // sets 0x8.
                    updateRegistration(3, bindRotation);


                    if (bindRotation != null) {
                        // read bind.rotation.get()
                        bindRotationGet = bindRotation.get();
                    }
            }
        }
        // The apply phase uses the same masks as the read phase, so each view property is written
        // only when the values it depends on were reread.
        if ((dirtyFlags & 0x30L) != 0) {

            // A null listener here is intended: it clears click handling when no view model is
            // bound.
            this.expandButton.setOnClickListener(bindOnExpandClickAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(bindOnItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Receives 0f when there is no view model or rotation observable.
            pl.evdedex.publio.utils.BindingAdapters.animateSetRotation(this.expandButton, bindRotationGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.expandButton.setVisibility(bindExpandVisibilityGET);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Left and start padding both receive the same computed value.
            ViewBindingAdapter.setPaddingLeft(this.mboundView2, bindListLevelPx);
            ViewBindingAdapter.setPaddingStart(this.mboundView2, bindListLevelPx);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, bindNameGet);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.CategoryViewModel value;
        /**
         * Returns null for a null view model so no listener is installed, and otherwise returns
         * this same instance, so rebinding never allocates a new listener.
         */
        public OnClickListenerImpl setValue(pl.evdedex.publio.ui.viewmodel.CategoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the view model stored by the most recent setValue call.
            this.value.onItemClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.evdedex.publio.ui.viewmodel.CategoryViewModel value;
        /**
         * Behaves like OnClickListenerImpl.setValue but backs the expand button.
         */
        public OnClickListenerImpl1 setValue(pl.evdedex.publio.ui.viewmodel.CategoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onExpandClick on the most recently stored view model.
            this.value.onExpandClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bind.expandVisibility
        flag 1 (0x2L): bind.name
        flag 2 (0x4L): bind.listLevel
        flag 3 (0x8L): bind.rotation
        flag 4 (0x10L): bind
        flag 5 (0x20L): null
    flag mapping end*/
}
