/*
 * Turns one TocElement into an observable title, page text and indent for data binding, and
 * forwards clicks on the row to a PublishSubject supplied by the caller. setElement must run
 * before onClick, because the click emits the stored element, which stays null until then.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.subjects.PublishSubject;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.mivelio.library.epubreader.api.models.TocElement;

public class ToCElementViewModel extends BaseViewModel {
	private static final int PAGE_UNDEFINED = -1;
	private static final String EMPTY_PAGE = " - ";
	TocElement mElement;
	private ObservableField<String> mTitle = new ObservableField<>();
	private ObservableField<String> mPage = new ObservableField<>();
	private ObservableInt mDepth = new ObservableInt();
	/**
	 * The light-theme flag is passed in rather than created here, so rows that get the same
	 * observable all follow one theme switch.
	 */
	private ObservableBoolean mLightThemeObservable;

	private PublishSubject<TocElement> mOnClickObservable;

	/**
	 * Static and overwritten by every constructor, so all rows share the last value read from the
	 * dimension resource.
	 */
	public static float mMarginPerDepth;

	public ToCElementViewModel(BaseActivity activity, PublishSubject<TocElement> onClickObservable,
	                           ObservableBoolean lightThemeObservable) {
		setActivity(activity);
		mMarginPerDepth = activity.getResources().getDimension(R.dimen.toc_element_margin_per_depth);
		mOnClickObservable = onClickObservable;
		mLightThemeObservable = lightThemeObservable;
	}

	public ObservableField<String> getTitle() {
		return mTitle;
	}

	public ObservableField<String> getPage() {
		return mPage;
	}

	public ObservableInt getDepth() {
		return mDepth;
	}

	public ObservableBoolean getLightThemeObservable() {
		return mLightThemeObservable;
	}

	public void setTitle(String title) {
		mTitle.set(title);
	}

	public void setPage(String page) {
		mPage.set(page);
	}

	/**
	 * Stores an indent in pixels rather than the depth itself. For example, depth 2 with 16.5 per
	 * depth gives 33.0, and depth 3 gives 49.5, which the cast truncates to 49.
	 */
	public void setDepth(int depth) {
		mDepth.set((int) (depth * mMarginPerDepth));
	}

	public void setElement(TocElement element) {
		mElement = element;
		setTitle(element.getTitle());
		// A page of -1 shows the placeholder " - ", and any other number is shown as its decimal
		// text.
		setPage(element.getPageInBook() == PAGE_UNDEFINED ? EMPTY_PAGE : String.valueOf(element.getPageInBook()));
		setDepth(element.getElementDepth());
	}

	public void onClick(View view) {
		mOnClickObservable.onNext(mElement);
	}
}
