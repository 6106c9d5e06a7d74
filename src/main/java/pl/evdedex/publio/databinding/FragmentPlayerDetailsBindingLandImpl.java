/*
 * Binds a PlayerDetailsFragmentViewModel to the player details layout variant whose root is a
 * LinearLayout rather than a ScrollView. It writes the same cover image, texts and container
 * visibility as the ScrollView variant. A model change, or a change in the model's visibility or
 * details observable, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits, reads only the affected model values, and pushes them into the views.
 * invalidateAll in the constructor guarantees that the first pass writes everything.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.evdedex.publio.R;
import pl.evdedex.publio.player.Details;
import pl.evdedex.publio.ui.viewmodel.PlayerDetailsFragmentViewModel;
import pl.evdedex.publio.utils.BindingAdapters;
import pl.evdedex.publio.utils.views.BetterImageView;
import pl.evdedex.publio.utils.views.BetterTextView;

public class FragmentPlayerDetailsBindingLandImpl extends FragmentPlayerDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is found only by id, so all six views are located by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Here the root is a LinearLayout; the other four view fields match the entries 1 to 4 that
     * executeBindings writes.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final BetterImageView mboundView1;
    @NonNull
    private final BetterTextView mboundView2;
    @NonNull
    private final BetterTextView mboundView3;
    @NonNull
    private final BetterTextView mboundView4;

    public FragmentPlayerDetailsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the mapped array, one past the highest slot, 5, which holds
        // detailedInfoContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerDetailsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the visibility int, 1 for the details field.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[5]
            );
        // Clears the binding tag on every captured view, once mapBindings no longer needs it.
        this.detailedInfoContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BetterImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root, so binding the same view again finds this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with a single invalidation bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both 0xd and 0xe, so this single bit makes the next pass rebind
                // visibility and all detail views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means at least one dirty bit is still set; the check holds the same monitor
            // as every writer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is the only variable this binding knows; other ids return false, and a value of
        // the wrong type throws at the cast.
        if (12 == variableId) {
            setModel((PlayerDetailsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable PlayerDetailsFragmentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 falls in both masks, so a new model causes both observables to be fetched again
            // and re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Informs observers of the model property before scheduling the rebind that applies it.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot the observable was registered under; unknown slots return false
        // and nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDetailsVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelDetails((ObservableField<Details>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDetailsVisibility(ObservableInt ModelDetailsVisibility, int fieldId) {
        // Only a whole-value change, fieldId 0, marks bit 0x1; returning true makes the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDetails(ObservableField<Details> ModelDetails, int fieldId) {
        // Marks bit 0x2, which only the 0xe mask reads, so the container visibility is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a change during binding schedules a
        // fresh pass instead of vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model, observable or Details, visibility stays 0 (View.VISIBLE), section
        // stays 0, and the title, authors and URL stay null.
        int javaLangStringModelDetailsDetailsSection = 0;
        int modelDetailsVisibility = 0;
        String androidTextTextViewJavaLangStringModelDetailsDetailsAuthors = null;
        PlayerDetailsFragmentViewModel Model = mModel;
        String androidTextTextViewJavaLangStringModelDetailsDetailsTitle = null;
        ObservableField<Details> ModelDetails = null;
        String modelDetailsDetailsCoverUrl = null;
        Details modelDetailsDetails = null;
        ObservableInt ModelDetailsVisibility = null;
        String javaLangStringModelDetailsDetailsAuthors = null;
        String javaLangStringModelDetailsDetailsTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Example: the model was just replaced, flags 0x4; 0x4 & 0xd = 0x4 and 0x4 & 0xe =
                // 0x4, so both branches run.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (Model != null) {
                            // read Model.detailsVisibility
                            ModelDetailsVisibility = Model.getDetailsVisibility();
                        }
                        // Moves the slot 0 listener to the current observable, or removes it when
                        // the model is null.
                        updateRegistration(0, ModelDetailsVisibility);

                        if (ModelDetailsVisibility != null) {
                            // read Model.detailsVisibility.get()
                            modelDetailsVisibility = ModelDetailsVisibility.get();
                        }
                }
                // Runs for a details change, a new model, or invalidateAll (0x2, 0x4 or 0x8).
                if ((dirtyFlags & 0xeL) != 0) {

                        if (Model != null) {
                            // read Model.details
                            ModelDetails = Model.getDetails();
                        }
                        // Slot 1 follows the details field of whichever model is current.
                        updateRegistration(1, ModelDetails);

                        if (ModelDetails != null) {
                            // read Model.details.get()
                            modelDetailsDetails = ModelDetails.get();
                        }


                        // Section, title, URL and authors all come from the same Details object,
                        // so the views never mix two snapshots.
                        if (modelDetailsDetails != null) {
                            // read Model.details.get().section
                            javaLangStringModelDetailsDetailsSection = modelDetailsDetails.getSection();
                            // read Model.details.get().title
                            javaLangStringModelDetailsDetailsTitle = modelDetailsDetails.getTitle();
                            // read Model.details.get().coverUrl
                            modelDetailsDetailsCoverUrl = modelDetailsDetails.getCoverUrl();
                            // read Model.details.get().authors
                            javaLangStringModelDetailsDetailsAuthors = modelDetailsDetails.getAuthors();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Applied only when the visibility branch ran, because it shares the 0xd mask.
            this.detailedInfoContainer.setVisibility(modelDetailsVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read Model.details.authors
            androidTextTextViewJavaLangStringModelDetailsDetailsAuthors = javaLangStringModelDetailsDetailsAuthors;
            // read Model.details.title
            androidTextTextViewJavaLangStringModelDetailsDetailsTitle = javaLangStringModelDetailsDetailsTitle;

            // A null URL reaches loadImage together with the placeholder drawable id; handling
            // that case is up to loadImage.
            BindingAdapters.loadImage(this.mboundView1, modelDetailsDetailsCoverUrl, R.drawable.placeholder_audiobooks);
            // section is a string resource id
            this.mboundView2.setText(javaLangStringModelDetailsDetailsSection);
            // The adapter compares against the current text and leaves the view untouched when it
            // is equal.
            TextViewBindingAdapter.setText(this.mboundView3, androidTextTextViewJavaLangStringModelDetailsDetailsTitle);
            TextViewBindingAdapter.setText(this.mboundView4, androidTextTextViewJavaLangStringModelDetailsDetailsAuthors);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.detailsVisibility
        flag 1 (0x2L): model.details
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
