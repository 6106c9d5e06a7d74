/*
 * Drives a minimal RxPaginationAdapter subclass inside a real RecyclerView under Robolectric and
 * checks which page numbers it asks for, and what it holds, after scrolls, a failed page, an
 * invalidation and a late first page. The page function records every request in order and answers
 * through the main thread, so each step drains the main looper before asserting. show builds an
 * activity window with a list of fixed length, scrollTo moves the list and drains the looper,
 * items makes the expected strings, and Adapter with Holder binds each string to a 100 px
 * TextView.
 */
package pl.evdedex.publio.ui.adapters.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.SingleSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.evdedex.publio.data.model.Pagination;

/** Paging of the product lists and rows: which pages are asked for, when, and what the list then shows. */
@RunWith(RobolectricTestRunner.class)
public class RxPaginationAdapterTest {

    @Test
    public void pagesFollowTheTotalSkipEmptyPagesRetryFailuresAndRestartOnInvalidate() {
        // Every call of the page function appends its page number, so a retry or a restart shows
        // up as a repeated number.
        List<Integer> asked = new ArrayList<>();
        // A one-element array so the lambda can change it: only the first request for page 3
        // errors, and later ones succeed.
        boolean[] failPage3 = {true};
        // 25 items in pages of 10, answered later on the main thread as the API's are; page 2 comes
        // back empty although more remain, and page 3 fails once.
        Function<Integer, Single<Pair<Pagination, List<String>>>> pages = page -> {
            asked.add(page);
            Single<Pair<Pagination, List<String>>> answer;
            if (page == 3 && failPage3[0]) {
                failPage3[0] = false;
                answer = Single.error(new IOException("connection reset"));
            } else {
                // Page 1 starts at item 0 and each page from 3 on starts at (page - 2) * 10, so
                // page 3 starts at 10 and page 4 at 20.
                int from = page == 1 ? 0 : (page - 2) * 10;
                // Page 2 gets to = 0 and so an empty list; page 4 gets min(25, 30) = 25, the last
                // five items.
                int to = page == 2 ? 0 : Math.min(25, from + 10);
                // Every answer carries the same Pagination values apart from its page number, so
                // the total does not change between pages.
                answer = Single.just(Pair.create(new Pagination(page, 10, 25), items(from, to)));
            }
            // Answers are delivered only when the main looper runs, which is why show and scrollTo
            // idle it.
            return answer.observeOn(AndroidSchedulers.mainThread());
        };
        Adapter adapter = new Adapter(pages);
        PublishSubject<Object> invalidate = PublishSubject.create();
        // The invalidate subject is set before the adapter is attached, so a later emission can
        // restart the paging.
        adapter.setInvalidateObservable(invalidate);
        // A 300 px tall list of 100 px rows shows three rows at once.
        RecyclerView list = show(adapter, RecyclerView.VERTICAL, 300);
        // Attaching and laying out the list asks for page 1 only, once.
        assertEquals(Arrays.asList(1), asked);

        // Near the end of page 1 the next pages are asked for; the empty one is skipped.
        scrollTo(list, 9);
        // The empty page 2 leads straight to page 3 because the total is not reached; page 3
        // fails, so only the first ten items are held.
        assertEquals(Arrays.asList(1, 2, 3), asked);
        assertEquals(10, adapter.getItems().size());
        // The failed page is asked for again when the list reaches its end.
        scrollTo(list, 10);
        // Reaching position 10, just past the ten held items, asks for page 3 a second time.
        assertEquals(Arrays.asList(1, 2, 3, 3), asked);
        scrollTo(list, 19);
        assertEquals(Arrays.asList(1, 2, 3, 3, 4), asked);
        // The items come out in order, with nothing from the empty page and no copy from the
        // failed attempt.
        assertEquals(items(0, 25), adapter.getItems());
        // The total is reached: no loading row, no more requests.
        assertEquals(25, adapter.getItemCount());
        scrollTo(list, 24);
        // Scrolling to the last item, 24, adds no request.
        assertEquals(5, asked.size());

        // The list is scrolled back to the top before invalidating, so its position lies inside
        // the first page that is loaded again.
        scrollTo(list, 0);
        invalidate.onNext(true);
        ShadowLooper.idleMainLooper();
        // After the emission and a drained looper only page 1 is asked for again, and the held
        // items shrink back to its ten.
        assertEquals(Arrays.asList(1, 2, 3, 3, 4, 1), asked);
        assertEquals(items(0, 10), adapter.getItems());
    }

    @Test
    public void aRowShowsItsFirstProductsWhenTheFirstPageArrivesAfterTheLoadingRow() {
        // A SingleSubject holds back page 1's answer until after the row has laid out with nothing
        // loaded.
        SingleSubject<Pair<Pagination, List<String>>> firstPage = SingleSubject.create();
        // Any page other than 1 answers at once with an empty list.
        Adapter adapter = new Adapter(page -> page == 1 ? firstPage : Single.just(Pair.create(new Pagination(page, 8, 8), new ArrayList<>())));
        RecyclerView row = show(adapter, RecyclerView.HORIZONTAL, 200);
        // Before page 1 arrives the adapter reports a single row.
        assertEquals(1, adapter.getItemCount());

        // Page 1 brings eight items, matching the 8 in its Pagination.
        firstPage.onSuccess(Pair.create(new Pagination(1, 8, 8), items(0, 8)));
        ShadowLooper.idleMainLooper();
        assertEquals(8, adapter.getItemCount());
        // Once the items arrive, the row is expected to still start at position 0.
        assertEquals(0, ((LinearLayoutManager) row.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /**
     * Idles the main looper twice so that work posted during the first pass, such as a page answer
     * observed on the main thread, also runs before the test asserts.
     */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
    }

    /** The list in an activity's window, laid out like the app's lists (items 100 px along the list). */
    private static RecyclerView show(Adapter adapter, int orientation, int length) {
        // setup() takes the activity through create, start and resume so its window can lay out
        // views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        FrameLayout frame = new FrameLayout(activity);
        // A vertical list is 300 px wide and length px tall; a horizontal one is length px wide
        // and 100 px tall, one row high.
        frame.addView(list, orientation == RecyclerView.VERTICAL ? new FrameLayout.LayoutParams(300, length)
                : new FrameLayout.LayoutParams(length, 100));
        activity.setContentView(frame);
        // The adapter is set after the content view, so the first layout, and the page 1 request
        // it triggers, run on the idle that follows.
        list.setAdapter(adapter);
        ShadowLooper.idleMainLooper();
        return list;
    }

    /**
     * Half-open range: items(0, 25) gives item 0 to item 24, and from equal to to gives an empty
     * list.
     */
    private static List<String> items(int from, int to) {
        List<String> items = new ArrayList<>();
        for (int i = from; i < to; i++) {
            items.add("item " + i);
        }
        return items;
    }

    private static class Adapter extends RxPaginationAdapter<String, Holder> {
        Adapter(Function<Integer, Single<Pair<Pagination, List<String>>>> pages) {
            super(pages, true);
        }

        @Override
        protected Holder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Fixed 100 x 100 px rows make the visible count follow from the list length, e.g. 300
            // / 100 = 3.
            view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
            return new Holder(view);
        }
    }

    private static class Holder extends RxPaginationAdapter.BindableViewHolder<String> {
        Holder(TextView view) {
            super(view);
        }

        @Override
        public void bind(String item) {
            ((TextView) itemView).setText(item);
        }
    }
}
