/*
 * Keeps three password-rule rows of a layout in step with a PasswordValidatorViewModel. Each row
 * has two image views and a text view, driven by one visibility value and one color value, both
 * read from ObservableInt fields of the view model. setData and the observable change handlers
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. Its updateRegistration
 * calls keep a listener on each current observable, so later changes come back through
 * onFieldChange with the same local ids 0 to 5.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPasswordValidatorBindingImpl extends FragmentPasswordValidatorBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-to-index map
     * for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views are held by their index in the array from mapBindings. Views 1, 4 and 7 take a tint
     * and their row's visibility through the inverted adapter, views 2, 5 and 8 take the raw
     * visibility, and views 3, 6 and 9 take the text color.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView1;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView2;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView3;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView4;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView5;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView6;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView7;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView8;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView9;

    /**
     * mapBindings walks the root and returns an array of 10 views, which the private constructor
     * unpacks by index.
     */
    public FragmentPasswordValidatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordValidatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, matching the ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags; invalidateAll narrows
        // that to 0x80 before the first pass. Every read and write of mDirtyFlags in this class
        // happens inside synchronized(this).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit. Every mask in executeBindings includes it, so the
                // next pass reads all six observables and sets every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 6 is the variable id for data. Any other id leaves the binding untouched and returns
            // false, so the caller can tell that the variable was not accepted.
            if (6 == variableId) {
                setData((pl.evdedex.publio.ui.viewmodel.PasswordValidatorViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable pl.evdedex.publio.ui.viewmodel.PasswordValidatorViewModel Data) {
        // mData is written outside the lock. Bit 0x40 is in every mask, so the next pass re-reads
        // and re-registers all six observables from the new view model.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Listeners hear of property 6 first, then a rebind is scheduled; no view is touched here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n corresponds to dirty bit 1 << n, as in the flag mapping at the end of the class.
        // An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCharacterCaseValidColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDataMinLengthValid((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataCharacterCaseValid((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeDataSpecialCharactersValid((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDataMinLengthValidColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeDataSpecialCharactersValidColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * For an ObservableInt, only property id 0, a change of the whole value, sets the bit.
     * Returning true lets the base class request a rebind, and any other id is ignored. Bit 0x1
     * selects the block with mask 0xc1.
     */
    private boolean onChangeDataCharacterCaseValidColor(androidx.databinding.ObservableInt ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the minLengthValid block, mask 0xc2.
     */
    private boolean onChangeDataMinLengthValid(androidx.databinding.ObservableInt ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the characterCaseValid block, mask 0xc4.
     */
    private boolean onChangeDataCharacterCaseValid(androidx.databinding.ObservableInt ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the specialCharactersValid block, mask 0xc8.
     */
    private boolean onChangeDataSpecialCharactersValid(androidx.databinding.ObservableInt ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the minLengthValidColor block, mask 0xd0.
     */
    private boolean onChangeDataMinLengthValidColor(androidx.databinding.ObservableInt ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects the specialCharactersValidColor block, mask 0xe0.
     */
    private boolean onChangeDataSpecialCharactersValidColor(androidx.databinding.ObservableInt ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null and 0. If data or one of its observables is null, the views get
        // 0, which is View.VISIBLE as a visibility and a fully transparent color as a color int.
        androidx.databinding.ObservableInt dataCharacterCaseValidColor = null;
        int dataCharacterCaseValidColorGet = 0;
        androidx.databinding.ObservableInt dataMinLengthValid = null;
        int dataMinLengthValidGet = 0;
        androidx.databinding.ObservableInt dataCharacterCaseValid = null;
        int dataCharacterCaseValidGet = 0;
        androidx.databinding.ObservableInt dataSpecialCharactersValid = null;
        int dataSpecialCharactersValidGet = 0;
        androidx.databinding.ObservableInt dataMinLengthValidColor = null;
        int dataMinLengthValidColorGet = 0;
        androidx.databinding.ObservableInt dataSpecialCharactersValidColor = null;
        int dataSpecialCharactersValidColorGet = 0;
        pl.evdedex.publio.ui.viewmodel.PasswordValidatorViewModel data = mData;

        // 0xff covers all eight bits, so reading is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x01, so this block runs on a full invalidate, a new view
            // model, or a change to characterCaseValidColor alone. Example: only slot 0 changed,
            // so dirtyFlags is 0x01. Then 0x01 & 0xc1 is nonzero and this block runs, while 0x01 &
            // 0xc2 is 0 and the minLengthValid block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (data != null) {
                        // read data.characterCaseValidColor
                        dataCharacterCaseValidColor = data.getCharacterCaseValidColor();
                    }
                    // Slot 0 is re-registered on the observable just read, which drops the
                    // listener on any earlier one. A null observable leaves the slot unregistered.
                    updateRegistration(0, dataCharacterCaseValidColor);
                    if (dataCharacterCaseValidColor != null) {
                        // read data.characterCaseValidColor.get()
                        dataCharacterCaseValidColorGet = dataCharacterCaseValidColor.get();
                    }
            }
            // This block follows the same pattern for minLengthValid in slot 1 under mask 0xc2.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (data != null) {
                        // read data.minLengthValid
                        dataMinLengthValid = data.getMinLengthValid();
                    }
                    updateRegistration(1, dataMinLengthValid);
                    if (dataMinLengthValid != null) {
                        // read data.minLengthValid.get()
                        dataMinLengthValidGet = dataMinLengthValid.get();
                    }
            }
            // Slot 2, characterCaseValid, under mask 0xc4.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (data != null) {
                        // read data.characterCaseValid
                        dataCharacterCaseValid = data.getCharacterCaseValid();
                    }
                    updateRegistration(2, dataCharacterCaseValid);
                    if (dataCharacterCaseValid != null) {
                        // read data.characterCaseValid.get()
                        dataCharacterCaseValidGet = dataCharacterCaseValid.get();
                    }
            }
            // Slot 3, specialCharactersValid, under mask 0xc8.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (data != null) {
                        // read data.specialCharactersValid
                        dataSpecialCharactersValid = data.getSpecialCharactersValid();
                    }
                    updateRegistration(3, dataSpecialCharactersValid);
                    if (dataSpecialCharactersValid != null) {
                        // read data.specialCharactersValid.get()
                        dataSpecialCharactersValidGet = dataSpecialCharactersValid.get();
                    }
            }
            // Slot 4, minLengthValidColor, under mask 0xd0. The same mask gates the recoloring of
            // views 1 and 3 below.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (data != null) {
                        // read data.minLengthValidColor
                        dataMinLengthValidColor = data.getMinLengthValidColor();
                    }
                    updateRegistration(4, dataMinLengthValidColor);
                    if (dataMinLengthValidColor != null) {
                        // read data.minLengthValidColor.get()
                        dataMinLengthValidColorGet = dataMinLengthValidColor.get();
                    }
            }
            // Slot 5, specialCharactersValidColor, under mask 0xe0.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (data != null) {
                        // read data.specialCharactersValidColor
                        dataSpecialCharactersValidColor = data.getSpecialCharactersValidColor();
                    }
                    updateRegistration(5, dataSpecialCharactersValidColor);
                    if (dataSpecialCharactersValidColor != null) {
                        // read data.specialCharactersValidColor.get()
                        dataSpecialCharactersValidColorGet = dataSpecialCharactersValidColor.get();
                    }
            }
        }
        // Views are written in a second phase, after all reads. Each write is gated by the same
        // mask as the value it uses, so a view is touched only when its own input, the view model
        // or the catch-all bit changed.
        if ((dirtyFlags & 0xd0L) != 0) {

                // ImageView.setImageTintList exists only from API 21, so on older devices the icon
                // keeps its own tint while the text color is still applied.
                if(getBuildSdkInt() >= 21) {

                    mboundView1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataMinLengthValidColorGet));
                }
                this.mboundView3.setTextColor(dataMinLengthValidColorGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // minLengthValid drives both icons of the row: view 1 through
                // BindingAdapters.setInvertedInVisibility and view 2 as a raw setVisibility
                // argument. The value must therefore be View.VISIBLE, INVISIBLE or GONE.
                pl.evdedex.publio.utils.BindingAdapters.setInvertedInVisibility(this.mboundView1, dataMinLengthValidGet);
                this.mboundView2.setVisibility(dataMinLengthValidGet);
        }
        // Character-case row: the color tints icon 4 on API 21+ and colors text 6.
        if ((dirtyFlags & 0xc1L) != 0) {

                if(getBuildSdkInt() >= 21) {

                    mboundView4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataCharacterCaseValidColorGet));
                }
                this.mboundView6.setTextColor(dataCharacterCaseValidColorGet);
        }
        // The characterCaseValid value goes to icon 4 through the inverted adapter and to icon 5
        // as a raw visibility.
        if ((dirtyFlags & 0xc4L) != 0) {

                pl.evdedex.publio.utils.BindingAdapters.setInvertedInVisibility(this.mboundView4, dataCharacterCaseValidGet);
                this.mboundView5.setVisibility(dataCharacterCaseValidGet);
        }
        // Special-characters row: the color tints icon 7 on API 21+ and colors text 9.
        if ((dirtyFlags & 0xe0L) != 0) {

                if(getBuildSdkInt() >= 21) {

                    mboundView7.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataSpecialCharactersValidColorGet));
                }
                this.mboundView9.setTextColor(dataSpecialCharactersValidColorGet);
        }
        // The specialCharactersValid value goes to icon 7 through the inverted adapter and to icon
        // 8 as a raw visibility.
        if ((dirtyFlags & 0xc8L) != 0) {

                pl.evdedex.publio.utils.BindingAdapters.setInvertedInVisibility(this.mboundView7, dataSpecialCharactersValidGet);
                this.mboundView8.setVisibility(dataSpecialCharactersValidGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.characterCaseValidColor
        flag 1 (0x2L): data.minLengthValid
        flag 2 (0x4L): data.characterCaseValid
        flag 3 (0x8L): data.specialCharactersValid
        flag 4 (0x10L): data.minLengthValidColor
        flag 5 (0x20L): data.specialCharactersValidColor
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    */

}
