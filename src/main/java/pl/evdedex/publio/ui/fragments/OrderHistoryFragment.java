/*
 * Shows the order history list by binding an OrderHistoryFragmentViewModel to the layout and
 * attaching a BindingRecyclerAdapter whose rows are built through an item view model factory. The
 * adapter and the view model reference each other: the adapter receives requestMoreOrders as a
 * callback, and the view model receives the adapter through setAdapter.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentOrderHistoryBinding;
import pl.evdedex.publio.databinding.ItemOrderHistoryBinding;
import pl.evdedex.publio.ui.adapters.BindingRecyclerAdapter;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.OrderHistoryFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.OrderHistoryItemViewModel;
import pl.evdedex.publio.utils.itemdecoration.SpacerItemDecoration;

public class OrderHistoryFragment extends BaseFragment {

    OrderHistoryFragmentViewModel viewModel;

    public OrderHistoryFragment() {
        // Required empty public constructor
    }

    public static OrderHistoryFragment newInstance() {
        OrderHistoryFragment fragment = new OrderHistoryFragment();
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new OrderHistoryFragmentViewModel(getBaseActivity());
        final FragmentOrderHistoryBinding dataBinding =
                FragmentOrderHistoryBinding.inflate(inflater, container, false);
        dataBinding.setModel(viewModel);
        bindOrderList(dataBinding.recyclerview);
        return dataBinding.getRoot();
    }


    private void bindOrderList(RecyclerView recyclerView) {
        // Rows are separated by the cart_vertical_padding dimension.
        recyclerView.addItemDecoration(new SpacerItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.cart_vertical_padding), false));
        // The arguments are the view model's requestMoreOrders, the row binding inflater, a
        // factory that makes OrderHistoryItemViewModels whose clicks call onOrderClick, the setter
        // that binds that model into a row, and false.
        BindingRecyclerAdapter adapter = new BindingRecyclerAdapter<>(
                viewModel::requestMoreOrders,
                ItemOrderHistoryBinding::inflate,
                () -> new OrderHistoryItemViewModel(getBaseActivity(), viewModel::onOrderClick),
                ItemOrderHistoryBinding::setModel,
                false);
        recyclerView.setAdapter(adapter);
        // This is done after the adapter is attached to the list, so the view model gets an
        // adapter that is already in use.
        viewModel.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
