/*
 * Pager adapter that shows one page per chapter of the given list, with a position label and the
 * chapter bound to the page layout. It keeps the list by reference, so the page count follows the
 * list's current size.
 */
package pl.evdedex.publio.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import pl.evdedex.publio.databinding.ItemPlayerChapterBinding;
import pl.evdedex.publio.player.Chapter;
import pl.evdedex.publio.ui.adapters.base.ViewBindingPagerAdapter;

/**
 * Adapter for select chapters.
 */
public class PlayerChapterAdapter extends ViewBindingPagerAdapter<ItemPlayerChapterBinding> {

    private final List<? extends Chapter> mChapters;

    public PlayerChapterAdapter(List<? extends Chapter> chapters) {
        this.mChapters = chapters;
    }

    @Override
    public int getCount() {
        return mChapters.size();
    }

    @Override
    protected ItemPlayerChapterBinding createBindings(LayoutInflater inflater, ViewGroup container) {
        return ItemPlayerChapterBinding.inflate(inflater, container, false);
    }

    @Override
    protected void bind(ItemPlayerChapterBinding bindings, int position) {
        // The label counts from one. For example, position 0 of 12 chapters gives "rozdział 1 z
        // 12".
        bindings.chapterIndex.setText(String.format("rozdział %d z %d", position + 1, getCount()));
        bindings.setChapter(mChapters.get(position));
        bindings.chapterTitle.setSelected(true);
    }
}
