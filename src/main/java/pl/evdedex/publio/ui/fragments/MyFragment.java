/*
 * Shows the user's products in a grid, with a mark mode for selecting and removing them. The view
 * model reports mark-mode changes through its toolbar observable, and prepareToolbar then switches
 * the home icon, title and menu between the normal and selection states. Menu actions and back
 * presses pass the adapter's current items to the view model, to remove them, cancel the
 * selection, or select all. Leaving the screen in onPause also ends mark mode.
 */
package pl.evdedex.publio.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentMyBinding;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.adapters.ShelfProductAdapter;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.MyFragmentViewModel;
import pl.evdedex.publio.utils.itemdecoration.SpacerItemDecoration;
import pl.evdedex.publio.utils.views.VibrationHelper;

public class MyFragment extends BaseFragment {

    MyFragmentViewModel viewModel;
    private ShelfProductAdapter adapter;
    /**
     * Stored by onCreateOptionsMenu and null until then, so prepareToolbar skips the menu changes
     * before the menu exists.
     */
    private Menu menu;
    private String screenTitle;

    public MyFragment() {
        // Required empty public constructor
    }

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMyBinding myBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);

        viewModel = new MyFragmentViewModel(getBaseActivity(), myBinding.recyclerviewMychips);

        myBinding.setMyFragment(viewModel);

        final RecyclerView recyclerView = myBinding.recyclerView;
        prepareRecyclerView(recyclerView);

        // An error on the toolbar stream falls back to the normal toolbar, the one shown outside
        // mark mode.
        viewModel.getToolbarObservable().subscribe(b -> this.prepareToolbar(b), error -> this.prepareToolbar(false));
        screenTitle = getBaseActivity().getString(R.string.my__toolbar_title);
        return myBinding.getRoot();
    }

    private void prepareRecyclerView(final RecyclerView recyclerView) {
        int columns = PublioAgoraApplication.get().getResources().getInteger(R.integer.grid_columns);
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseActivity(), columns));
        recyclerView.addItemDecoration(new SpacerItemDecoration(viewModel.getItemSpacing(), false));
        Resources resources = getBaseActivity().getResources();
        // Row height follows cell width. For example, with widthPixels 1080, 3 columns and spacing
        // 24, the height is (1080 / 3 - 24) * 1.4 = 336 * 1.4 = 470 after truncation. The division
        // is integer, so any remainder of width over columns is dropped first.
        int itemHeight = (int) (((resources.getDisplayMetrics().widthPixels / columns)
                                        - viewModel.getItemSpacing())
                * 1.4f);

        // The adapter gets the view model as its handler and also receives the view model's item
        // stream and single-item-change stream.
        adapter = new ShelfProductAdapter(itemHeight, viewModel, viewModel.getItemsObservable(),
                viewModel.getSingleItemChangeObservable(), null);
        recyclerView.setAdapter(adapter);
    }

    private void prepareToolbar(boolean b) {
        getBaseActivity().getSupportActionBar().setHomeButtonEnabled(b);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(b);

        // The activity title is changed only while this fragment is visible, so a hidden fragment
        // doesn't overwrite the title of another screen.
        if (isVisible()) {
            ((MainActivity) getActivity()).getToolbarTitleObservable()
                    .set(b ? getActivity().getString(R.string.shelf_select_and_delete) : screenTitle);
        }
        if (menu != null) {
            menu.setGroupVisible(R.id.menu_main_group, !b);
            menu.findItem(R.id.action_remove_selected).setVisible(b);
            menu.findItem(R.id.action_select_all).setVisible(b);
        }

        // Entering mark mode gives a short vibration and turns the home arrow into a clear icon; a
        // tap on it reaches the home case of onOptionsItemSelected.
        if (b) {
            VibrationHelper.VibrateShort(getBaseActivity());
            getBaseActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);
        } else {
            getBaseActivity().getSupportActionBar()
                    .setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_mark, menu);
        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home passes false and remove-selected passes true to the same view model call.
                viewModel.handleRemoveItemsAction(adapter.getItems(), false);
                return true;
            case R.id.action_remove_selected:
                viewModel.handleRemoveItemsAction(adapter.getItems(), true);
                return true;
            case R.id.action_select_all:
                viewModel.selectAllItems(adapter.getItems());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels any pending selection before the view model pauses, using the
        // same path as the back button.
        this.onBackPressed();
        viewModel.onPause();
    }

    /**
     * Returns true when mark mode was on and the press was used to cancel it; returns false when
     * nothing was done.
     */
    public boolean onBackPressed() {
        if (viewModel.isMarkModeEnabled()) {
            // dismiss remove on back button pressed
            viewModel.handleRemoveItemsAction(adapter.getItems(), false);
            return true;
        }

        return false;
    }
}
