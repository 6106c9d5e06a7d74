/*
 * Drives the audio player screen. onCreateView unwraps the playback request, builds a view model
 * that also holds the binding, hooks the progress view to it and fills a chapter pager. Page
 * swipes are reported to the view model, and chapter changes from the view model move the pager,
 * so both directions stay in step. onStart starts the view model and subscribes to chapter
 * changes, onStop pauses it, onDestroy destroys it, and an Otto event asks it to download the
 * current chapter.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.eftimoff.viewpagertransformers.ZoomOutSlideTransformer;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.parceler.Parcels;

import pl.evdedex.publio.bus.StartChapterDownloadEvent;
import pl.evdedex.publio.databinding.FragmentPlayerBinding;
import pl.evdedex.publio.player.Chapter;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.ui.adapters.PlayerChapterAdapter;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class PlayerFragment extends BaseFragment {

  private static final String ARG_REQUEST = "arg_request";

  PlayerFragmentViewModel viewModel;
  FragmentPlayerBinding mBinding;

  public static PlayerFragment newInstance(PlaybackRequest request) {
    PlayerFragment fragment = new PlayerFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_REQUEST, Parcels.wrap(request));
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    PlaybackRequest request = Parcels.unwrap(getArguments().getParcelable(ARG_REQUEST));
    mBinding = FragmentPlayerBinding.inflate(inflater, container, false);

    // The view model receives the binding itself as well as being set on it below.
    viewModel = new PlayerFragmentViewModel(getBaseActivity(), request, mBinding);
    mBinding.setModel(viewModel);

    viewModel.trackProgress(mBinding.playerProgress);
    bindChapters(mBinding.chapterPager, viewModel.getChapters());
    return mBinding.getRoot();
  }

  private void bindChapters(ViewPager chapterPager, List<Chapter> chapters) {
    chapterPager.setAdapter(new PlayerChapterAdapter(chapters));
    chapterPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageSelected(int position) {
        // position is an index into the chapters list given to the adapter.
        viewModel.onPageChapterSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    });
    // true reverses the drawing order of pages while the zoom-out transform is applied.
    chapterPager.setPageTransformer(true, new ZoomOutSlideTransformer()::transformPage);
  }

  void bindChapterObservable() {
    viewModel.disposableObservables.add(viewModel.getChapterChangeObservable()
      .subscribe(
        chapter -> {
          // indexOf relies on the emitted chapter being equal to an element of getChapters(); a
          // chapter that is not found gives -1.
          int pageIndex = viewModel.getChapters().indexOf(chapter);
          Logger.i("viewpager", String.format("page scroll to %d", pageIndex));
          mBinding.chapterPager.setCurrentItem(pageIndex, true);
        }));
  }

  @Override
  public void onStart() {
    super.onStart();
    viewModel.onStart();
    // Runs after viewModel.onStart and again on every start, each time adding a new subscription
    // to disposableObservables.
    bindChapterObservable();
  }

  @Override
  public void onStop() {
    super.onStop();
    viewModel.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    viewModel.onDestroy();
  }

  @Subscribe
  public void OnStartChapterDownloadEvent(StartChapterDownloadEvent event) {
    viewModel.downloadCurrentChapter();
  }

}
