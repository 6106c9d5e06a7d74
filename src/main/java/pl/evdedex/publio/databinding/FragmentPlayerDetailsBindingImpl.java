/*
 * Binds a PlayerDetailsFragmentViewModel to the player details layout whose root is a ScrollView.
 * The layout holds a cover image, three text views and a container whose visibility follows the
 * model. Setting the model, or a change in either of its two observables, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits,
 * re-reads only the parts whose bits are set, and writes them into the views. The constructor must
 * end with invalidateAll, so that the first pass fills every view.
 */
package pl.evdedex.publio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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

public class FragmentPlayerDetailsBindingImpl extends FragmentPlayerDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout has no included layouts and no view that is found only
        // by its id, so mapBindings locates all six views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * mboundView0 to mboundView4 hold entries 0 to 4 of the mapped array; executeBindings writes
     * only entries 1 to 4.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final BetterImageView mboundView1;
    @NonNull
    private final BetterTextView mboundView2;
    @NonNull
    private final BetterTextView mboundView3;
    @NonNull
    private final BetterTextView mboundView4;

    /**
     * mapBindings collects the views of an already inflated root into an array indexed by binding
     * slot; the count 6 must be the highest index used, 5, plus one.
     */
    public FragmentPlayerDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching local field ids 0 and 1 used in
        // updateRegistration and onFieldChange; bindings[5] becomes the base class's
        // detailedInfoContainer.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[5]
            );
        // Each setTag(null) clears the lookup tag that mapBindings relied on, once the view has
        // been captured into a field.
        this.detailedInfoContainer.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BetterImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Until this call mDirtyFlags still holds its all-ones initial value; invalidateAll
        // replaces it with one bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies in both masks, 0xd and 0xe, so the next pass
                // rebinds the visibility and every detail view, and any other bits would add
                // nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means executeBindings still has work to do; it is read under the same
        // lock that the writers use.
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
        // Only variable id 12 is accepted; any other id returns false. A value of the wrong type
        // for id 12 fails the cast with a ClassCastException.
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
            // Bit 0x4 is in both masks, so both observables are re-read from the new model and
            // their listeners moved to them.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's model property; requestRebind then schedules the
        // pass that applies it.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which the observable was registered in executeBindings: 0
        // for the visibility int, 1 for the details field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDetailsVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelDetails((ObservableField<Details>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDetailsVisibility(ObservableInt ModelDetailsVisibility, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what its set reports; only then
        // is bit 0x1 set and true returned, so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDetails(ObservableField<Details> ModelDetails, int fieldId) {
        // Same rule for the details field, using bit 0x2; it feeds the 0xe mask in
        // executeBindings.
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
        // The bits are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults survive when the model, an observable or the Details value is null:
        // visibility 0, which is View.VISIBLE, section 0, and null strings and URL.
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

                // 0xd is 0x1|0x4|0x8, so visibility is re-read when it fired, when the model was
                // replaced, or after invalidateAll. Example: only details fired, flags 0x2; 0x2 &
                // 0xd = 0 skips this block, while 0x2 & 0xe = 0x2 runs the next one.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (Model != null) {
                            // read Model.detailsVisibility
                            ModelDetailsVisibility = Model.getDetailsVisibility();
                        }
                        // Points slot 0's listener at the current ObservableInt, or drops it when
                        // the model is null, so an old model's observable stops marking this
                        // binding dirty.
                        updateRegistration(0, ModelDetailsVisibility);

                        if (ModelDetailsVisibility != null) {
                            // read Model.detailsVisibility.get()
                            modelDetailsVisibility = ModelDetailsVisibility.get();
                        }
                }
                // 0xe is 0x2|0x4|0x8, the details counterpart of the visibility mask above.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (Model != null) {
                            // read Model.details
                            ModelDetails = Model.getDetails();
                        }
                        // Registers slot 1 the same way; the order of registration before reading
                        // does not matter, since the read happens in the same pass.
                        updateRegistration(1, ModelDetails);

                        if (ModelDetails != null) {
                            // read Model.details.get()
                            modelDetailsDetails = ModelDetails.get();
                        }


                        // All four values come from one Details snapshot, so the image and the
                        // texts written below agree with each other.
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
            // Uses the same 0xd mask as the read, so the container is only touched when its value
            // was actually re-read.
            this.detailedInfoContainer.setVisibility(modelDetailsVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read Model.details.authors
            androidTextTextViewJavaLangStringModelDetailsDetailsAuthors = javaLangStringModelDetailsDetailsAuthors;
            // read Model.details.title
            androidTextTextViewJavaLangStringModelDetailsDetailsTitle = javaLangStringModelDetailsDetailsTitle;

            // The URL is null when Details is null; the placeholder drawable id is passed along,
            // and what is shown for that case is left to loadImage.
            BindingAdapters.loadImage(this.mboundView1, modelDetailsDetailsCoverUrl, R.drawable.placeholder_audiobooks);
            // section is a string resource id
            this.mboundView2.setText(javaLangStringModelDetailsDetailsSection);
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so unchanged titles and authors cause no relayout.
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
