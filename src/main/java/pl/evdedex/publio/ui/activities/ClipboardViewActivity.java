/*
 * Favourites list screen. The adapter starts empty, and items are loaded through
 * viewModel.listClipboardItems on every resume and on pull-to-refresh. The adapter's callbacks go
 * to the view model: removals update the empty view, moves go to the cart, and taps are tracked
 * and open product details.
 */
package pl.evdedex.publio.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.ClipboardItemDto;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.databinding.ActivityClipboardViewBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.ClipboardItemsAdapter;
import pl.evdedex.publio.ui.viewmodel.ClipboardActivityViewModel;
import pl.evdedex.publio.utils.itemdecoration.SpacerItemDecoration;

public class ClipboardViewActivity extends BaseActivity {

    private ClipboardActivityViewModel viewModel;
    private ActivityClipboardViewBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_clipboard_view);
        viewModel = new ClipboardActivityViewModel(this, mBinding);
        mBinding.setModel(viewModel);

        // Uses the same row spacing dimension as the cart list.
        mBinding.clipboardRecyclerView.addItemDecoration(
                new SpacerItemDecoration(
                        getResources().getDimensionPixelOffset(R.dimen.cart_vertical_padding),
                        false)
        );

        // Created with an empty list; nothing is shown until listClipboardItems runs in onResume.
        mBinding.clipboardRecyclerView.setAdapter(new ClipboardItemsAdapter(this, new ArrayList<>(),
                new ClipboardActivityViewModel.ItemsChangeListener() {
                    @Override
                    public void onItemRemoved(List<ClipboardItemDto> items) {
                        // Receives the list left after a removal, so removing the last item passes
                        // an empty list to the empty-view check.
                        viewModel.refreshEmptyVisibility(items);
                    }

                    @Override
                    public void onItemMovedToCart(ClipboardItemDto item, boolean shouldNavigateToCart) {
                        viewModel.onItemMovedToCart(item, shouldNavigateToCart);
                    }

                    @Override
                    public void onItemClicked(ClipboardItemDto item) {
                        final ProductTileDto product = item.getProduct();
                        // The selection is tracked with the list name from the R.string.ulubione
                        // resource and the product's bundle before the details screen opens.
                        viewModel.mAnalyticsManager.trackSelectItem(
                                getString(R.string.ulubione), product.getProductBundle());
                        ClipboardViewActivity.this.mNavigationController.showProductDetailsActivity(product);
                    }
                }));

        // Pull-to-refresh runs the same reload as onResume.
        mBinding.refreshLayout.setOnRefreshListener(
                () -> viewModel.listClipboardItems()
        );
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate.
        viewModel.listClipboardItems();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                mNavigationController.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
