/*
 * Builds the player's table of contents and bookmarks lists. onCreateView unwraps the playback
 * request, creates a view model, connects it to the activity's drawer and snackbar when the
 * activity provides them, and binds two recyclers through generic binding adapters. The hosting
 * screen calls onCloseDrawer, showBookmarksOnDrawerOpened and showToCOnDrawerOpened to switch what
 * the view model shows, and onDestroy shuts the view model down.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.parceler.Parcels;

import pl.evdedex.publio.databinding.FragmentPlayerTableOfContentBinding;
import pl.evdedex.publio.databinding.ItemBookmarkBinding;
import pl.evdedex.publio.databinding.ItemTableOfContentsBinding;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.ui.activities.base.Drawered;
import pl.evdedex.publio.ui.activities.base.SnackBarDisplayer;
import pl.evdedex.publio.ui.adapters.BindingRecyclerAdapter;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel;

public class PlayerTableOfContentFragment extends BaseFragment {

    /**
     * Key under which newInstance stores the wrapped request; onCreateView reads it back with the
     * same key.
     */
    private static final String EXTRA_REQUEST = "pl.evdedex.publio.Player";

    PlayerTableOfContentFragmentViewModel viewModel;
    FragmentPlayerTableOfContentBinding mBinding;

    public static PlayerTableOfContentFragment newInstance(PlaybackRequest request) {
        PlayerTableOfContentFragment fragment = new PlayerTableOfContentFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_REQUEST, Parcels.wrap(request));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        PlaybackRequest request =
                Parcels.unwrap(getArguments().getParcelable(EXTRA_REQUEST));

        // A view model from an earlier view of this same instance is destroyed before it is
        // replaced.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        viewModel = new PlayerTableOfContentFragmentViewModel(getBaseActivity(), request);

        mBinding = FragmentPlayerTableOfContentBinding.inflate(inflater, container, false);

        // Both hooks are optional: when the activity implements neither interface, the view model
        // simply receives no drawer observable and no snackbar subject.
        if (getBaseActivity() instanceof Drawered) {
            viewModel.setDrawerStateObservable(((Drawered) getBaseActivity()).getDrawer());
        }
        if (getBaseActivity() instanceof SnackBarDisplayer) {
            viewModel.setSnackBarMessageSubject(((SnackBarDisplayer) getBaseActivity()).getSnackBarMessage());
        }
        mBinding.setModel(viewModel);

        bindTableOfContents(mBinding.recyclerviewContent);

        bindBookmarks(mBinding.recyclerviewBookmarks);

        return mBinding.getRoot();
    }

    private void bindTableOfContents(final RecyclerView recyclerviewContent) {

        // The local copy makes the adapter's method references point at the view model created
        // just above in onCreateView.
        PlayerTableOfContentFragmentViewModel viewModel = PlayerTableOfContentFragment.this.viewModel;
        // The adapter is given the item source, the row inflater, a factory for each item's
        // sub-model and the setter that binds that sub-model to the row.
        BindingRecyclerAdapter contentsAdapter = new BindingRecyclerAdapter<>(
                viewModel::getContentContent,
                ItemTableOfContentsBinding::inflate,
                viewModel::createTableOfContentsSubModel,
                ItemTableOfContentsBinding::setItem,
                false);

        recyclerviewContent.setAdapter(contentsAdapter);

        // Unlike the bookmarks list, the contents list gets no invalidate observable; tracking of
        // the current chapter is handed to the view model together with the recycler.
        viewModel.observeCurrentChapter(recyclerviewContent);
    }

    private void bindBookmarks(final RecyclerView recyclerviewBookmarks) {

        PlayerTableOfContentFragmentViewModel viewModel = PlayerTableOfContentFragment.this.viewModel;
        BindingRecyclerAdapter bookmarksAdapter = new BindingRecyclerAdapter<>(viewModel::getBookmarkContent,
                ItemBookmarkBinding::inflate,
                viewModel::createBookmarkSubModel,
                ItemBookmarkBinding::setItem,
                false);
        // Bookmark change events from the view model are fed to the adapter as its invalidation
        // source.
        bookmarksAdapter.setInvalidateObservable(viewModel.getBookmarkChangeObservable());

        recyclerviewBookmarks.setAdapter(bookmarksAdapter);
    }

    public void onCloseDrawer() {
        viewModel.onDrawerClosed();
    }

    public void showBookmarksOnDrawerOpened() {
        viewModel.showBookmarksOnDrawerOpened();
    }

    public void showToCOnDrawerOpened() {
        viewModel.showToCOnDrawerOpened();
        // Uses mBinding, so this must only be called after onCreateView has run.
        viewModel.scrollToC(mBinding.recyclerviewContent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
