/*
 * Shows the category list. onCreateView builds the view model and a vertical RecyclerView. On each
 * onStart it subscribes to the view model's data and installs a fresh CategoryAdapter built from
 * what arrives. Item clicks and sub-item lookups go back to the view model through method
 * references, and onDestroy lets the view model release itself.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentCategoriesListBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.CategoryAdapter;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.CategoriesListFragmentViewModel;

public class CategoriesListFragment extends BaseFragment {

    CategoriesListFragmentViewModel viewModel;
    private FragmentCategoriesListBinding mBinding;

    public CategoriesListFragment() {
        // Required empty public constructor
    }

    public static CategoriesListFragment newInstance() {
        CategoriesListFragment fragment = new CategoriesListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseActivity activity = getBaseActivity();
        // One view model is created per view, so the adapter's method references point to the same
        // instance that onStart and onDestroy use.
        viewModel = new CategoriesListFragmentViewModel(activity);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_categories_list, container, false);
        mBinding.setData(viewModel);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back to the screen builds a new adapter from the
        // emitted data instead of updating the old one. The returned subscription is not stored.
        viewModel.onStart().subscribe(data -> {
            mBinding.recyclerView.setAdapter(
                    new CategoryAdapter(data, viewModel::onCategoryItemClick, viewModel::provideSubItem));
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
