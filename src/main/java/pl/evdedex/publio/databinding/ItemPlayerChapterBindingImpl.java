/*
 * Fills the player chapter row from a Chapter object: the chapter title, the book title and the
 * cover image. The constructor maps the row's views into five slots, clears their lookup tags and
 * marks the binding for a full refresh. setChapter stores the chapter and sets one dirty bit.
 * executeBindings then takes the bits under the lock and writes all three values at once, because
 * Chapter's fields are plain fields and nothing is observed per field.
 */
package pl.evdedex.publio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.evdedex.publio.R;
import pl.evdedex.publio.player.Chapter;

public class ItemPlayerChapterBindingImpl extends ItemPlayerChapterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // chapter_index has an id but no expression, so it is placed in slot 4 by id; the
        // expression-bound views fill slots 0 to 3.
        sViewsWithIds.put(R.id.chapter_index, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterImageView mboundView1;
    @NonNull
    private final pl.evdedex.publio.utils.views.BetterTextView mboundView2;

    /**
     * mapBindings returns a five-slot array, slots 0 to 4, which the private constructor casts
     * into the view fields.
     */
    public ItemPlayerChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPlayerChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, since nothing in this layout is observed; slot 4 becomes
        // chapterIndex and slot 3 chapterTitle.
        super(bindingComponent, root, 0
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[4]
            , (pl.evdedex.publio.utils.views.BetterTextView) bindings[3]
            );
        this.chapterTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pl.evdedex.publio.utils.views.BetterImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (pl.evdedex.publio.utils.views.BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which the 0x3 mask in executeBindings still catches, so one full pass
     * runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 5 is accepted and handed to setChapter; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setChapter((Chapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the chapter before setting bit 0x1, so the rebind reads the new value, then notifies
     * observers of this binding and schedules the rebind.
     */
    @Override
    public void setChapter(@Nullable Chapter Chapter) {
        this.mChapter = Chapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Always false because no observable fields are registered, so no field change can trigger a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Null defaults mean a null chapter clears both texts and passes a null URL to the image
        // loader.
        long dirtyFlags = 0;
        java.lang.String chapterBookTitle = null;
        java.lang.String chapterCoverUrl = null;
        java.lang.String chapterChapterTitle = null;

        // Snapshots and clears the bits under the lock, so a setChapter arriving mid-bind sets a
        // new bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.evdedex.publio.player.Chapter chapter = mChapter;
        if ((dirtyFlags & 0x3L) != 0) {



                if (chapter != null) {
                    // read chapter.bookTitle
                    chapterBookTitle = chapter.bookTitle;
                    // read chapter.coverUrl
                    chapterCoverUrl = chapter.coverUrl;
                    // read chapter.chapterTitle
                    chapterChapterTitle = chapter.chapterTitle;
                }


        }
        // Both bits share the one 0x3 mask, so any change rewrites all three views together;
        // chapterIndex is not written here.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterTitle, chapterChapterTitle);
            // The cover is loaded through the app's adapter with the audiobook placeholder
            // drawable and a true flag passed on as given.
            pl.evdedex.publio.utils.BindingAdapters.loadImage(this.mboundView1, chapterCoverUrl, R.drawable.placeholder_audiobooks, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, chapterBookTitle);
        }
    }
    /**
     * Bit 0x1 marks a new chapter and 0x2 a full refresh; the all-ones start value is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chapter
        flag 1 (0x2L): null
    flag mapping end*/
}
