/*
 * View model for one row in a list of e-book reader bookmarks. It shows the title and the page
 * number for the orientation the screen had when the row was created. Clicks and long clicks push
 * the bound Bookmark into subjects shared with the owning screen, which does the actual handling.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.subjects.PublishSubject;

import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.mivelio.library.epubreader.api.models.Bookmark;

public class BookmarkElementViewModel extends BaseViewModel {

    private ObservableField<String> mBookmarkTitle = new ObservableField<>();
    private ObservableField<String> mBookmarkPage = new ObservableField<>();
    private Bookmark mBookmark;

    private int orientation;
    private ObservableBoolean mLightThemeObservable;
    private PublishSubject<Bookmark> mOnClickObservable;
    private PublishSubject<Bookmark> mOnLongClickObservable;

    /**
     * setActivity must run before orientation is read, since the orientation comes from
     * mBaseActivity.
     */
    public BookmarkElementViewModel(BaseActivity baseActivity, PublishSubject<Bookmark> onClickObservable, PublishSubject<Bookmark> onLongClickObservable, ObservableBoolean lightThemeObservable) {
        setActivity(baseActivity);
        orientation = mBaseActivity.getResources().getConfiguration().orientation;
        mOnClickObservable = onClickObservable;
        mOnLongClickObservable = onLongClickObservable;
        mLightThemeObservable = lightThemeObservable;
    }

    public void setElement(Bookmark bookmark) {
        mBookmark = bookmark;
        mBookmarkTitle.set(bookmark.getTitle());
        // The page is taken for the stored orientation, so a row built in portrait keeps showing
        // the portrait page after rotation until it is recreated.
        mBookmarkPage.set(String.valueOf(bookmark.getPage(orientation)));
    }

    public void onClick(View view) {
        mOnClickObservable.onNext(mBookmark);
    }

    public boolean onLongClick(View view) {
        // Returning true marks the long click as consumed, so no normal click follows it.
        mOnLongClickObservable.onNext(mBookmark);
        return true;
    }

    public ObservableField<String> getBookmarkTitle() {
        return mBookmarkTitle;
    }

    public ObservableField<String> getBookmarkPage() {
        return mBookmarkPage;
    }

    public ObservableBoolean getLightThemeObservable() {
        return mLightThemeObservable;
    }

}
