/*
 * Lists reader bookmarks in a RecyclerView. Each holder owns one BookmarkElementViewModel built
 * from the activity, the click and long-click subjects and the light-theme flag, which all rows
 * share, so a tap on any row arrives on the same subject. Binding a row only swaps the bookmark
 * inside that model. The list starts null and shows no rows until setBookmarksList is called, and
 * the setter itself sends no change notification.
 */
package pl.evdedex.publio.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.ItemEpubBookmarkBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.viewmodel.BookmarkElementViewModel;
import pl.mivelio.library.epubreader.api.models.Bookmark;

import timber.log.Timber;

public class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.BookmarkViewHolder> {

    private BaseActivity mBaseActivity;
    /**
     * null is treated as empty: getItemCount returns 0 and onBindViewHolder is never reached.
     */
    private List<Bookmark> mBookmarksList = null;
    private PublishSubject<Bookmark> mOnClickObservable;
    private PublishSubject<Bookmark> mOnLongClickObservable;
    private ObservableBoolean mLightThemeObservable;

    public BookmarksAdapter(BaseActivity baseActivity,
                            PublishSubject<Bookmark> onClickObservable,
                            PublishSubject<Bookmark> onLongClickObservable,
                            ObservableBoolean lightThemeObservable) {
        super();
        mBaseActivity = baseActivity;
        mOnClickObservable = onClickObservable;
        mOnLongClickObservable = onLongClickObservable;
        mLightThemeObservable = lightThemeObservable;
    }

    @NonNull
    @Override
    public BookmarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the activity as the inflater context, so rows take the activity's theme.
        ItemEpubBookmarkBinding itemEpubBookmarkBinding =  DataBindingUtil.inflate(
                LayoutInflater.from(mBaseActivity),
                R.layout.item_epub_bookmark,
                parent,
                false
        );
        return new BookmarkViewHolder(itemEpubBookmarkBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkViewHolder holder, int position) {
        Timber.d("onBindViewHolder position " + position);
        // Safe only while the list is non-null, which holds whenever getItemCount has reported at
        // least one row.
        Bookmark bookmark = getItem(position);
        holder.bind(bookmark);
    }

    @Override
    public int getItemCount() {
        Timber.d("mBookmarksList.size() " + (mBookmarksList != null ? mBookmarksList.size() : 0));
        if (mBookmarksList != null) {
            return mBookmarksList.size();
        }
        return 0;
    }

    public void setBookmarksList(List<Bookmark> bookmarksList) {
        // Keeps the caller's list by reference; the caller must notify the adapter for the rows to
        // refresh.
        mBookmarksList = bookmarksList;
    }

    private Bookmark getItem(int position) {
        return mBookmarksList.get(position);
    }

    /**
     * Non-static so the constructor can reach the adapter's activity, subjects and theme flag.
     */
    class BookmarkViewHolder extends RecyclerView.ViewHolder {
        ItemEpubBookmarkBinding mItemEpubBookmarkBinding;
        BookmarkElementViewModel mBookmarkElementViewModel;

        BookmarkViewHolder(@NonNull ItemEpubBookmarkBinding itemEpubBookmarkBinding) {
            super(itemEpubBookmarkBinding.getRoot());
            this.mItemEpubBookmarkBinding = itemEpubBookmarkBinding;
            // Built once per holder and kept for every bookmark this holder shows.
            mBookmarkElementViewModel = new BookmarkElementViewModel(mBaseActivity, mOnClickObservable,
                    mOnLongClickObservable,
                    mLightThemeObservable);
            this.mItemEpubBookmarkBinding.setModel(mBookmarkElementViewModel);
        }

        public void bind(Bookmark bookmarkElement) {
            // Changes only the bookmark inside the existing model, leaving the shared subjects and
            // theme flag as they were.
            mBookmarkElementViewModel.setElement(bookmarkElement);
            // Pushes the new bookmark into the views now, so a recycled row does not briefly show
            // the previous bookmark.
            mItemEpubBookmarkBinding.executePendingBindings();
        }
    }
}
