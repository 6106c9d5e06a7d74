/*
 * Shows a titled list of products. newInstance stores the title in the arguments and setAdapter
 * hands in the adapter from outside. onCreateView then inflates the layout, adds spacing between
 * items, binds a view model built from the title and attaches the adapter.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentProductDetailsListBinding;
import pl.evdedex.publio.ui.adapters.ProductAdapter;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.ProductDetailsListViewModel;
import pl.evdedex.publio.utils.itemdecoration.SpacerItemDecoration;

public class ProductDetailsListFragment extends BaseFragment {

    public static final String ARG_TITLE = "ProductDetailsListFragment.title";

    private FragmentProductDetailsListBinding mBinding;
    /**
     * Supplied by the caller through setAdapter; it must be set before onCreateView, or the
     * recycler is given null.
     */
    private ProductAdapter adaper;

    public static ProductDetailsListFragment newInstance(String title) {
        ProductDetailsListFragment fragment = new ProductDetailsListFragment();

        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);

        return fragment;
    }

    public void setAdapter(ProductAdapter adaper) {
        this.adaper = adaper;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_details_list, container, false);

        // The spacing comes from a dimension resource, converted to whole pixels by
        // getDimensionPixelOffset.
        mBinding.recyclerview.addItemDecoration(new SpacerItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.spacing_list_item_linear_shop), false));

        String title = getArguments().getString(ARG_TITLE);
        // The view model is given only the title; the product data reaches the list only through
        // the adapter.
        ProductDetailsListViewModel viewModel = new ProductDetailsListViewModel(title);
        mBinding.setViewModel(viewModel);

        mBinding.recyclerview.setAdapter(adaper);
        // Views of type 1 are never kept in the recycled pool
        mBinding.recyclerview.getRecycledViewPool().setMaxRecycledViews(1, 0);

        return mBinding.getRoot();
    }
}
