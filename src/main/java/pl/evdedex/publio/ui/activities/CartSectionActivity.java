/*
 * Cart screen. It needs extras to start and otherwise finishes. On every resume it subscribes to
 * the view model's cart data and rebuilds the list adapter with the promotion codes first and the
 * cart items after them. Tapping an item opens its product details; the adapter's second listener
 * reports a removal to analytics. The sort entries in the toolbar menu are consumed but have no
 * effect.
 */
package pl.evdedex.publio.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.data.model.dto.CartItemDetailsDto;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.databinding.ActivityCartSectionBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.CartItemsAdapter;
import pl.evdedex.publio.ui.viewmodel.CartActivityViewModel;
import pl.evdedex.publio.ui.viewmodel.CartPromoCodeViewModel;
import pl.evdedex.publio.utils.itemdecoration.SpacerItemDecoration;

public class CartSectionActivity extends BaseActivity {

    private static final String EXTRA_CART_ID = "EXTRA_CART_ID";

    private CartActivityViewModel viewModel;
    private ActivityCartSectionBinding mBinding;
    private SearchView searchView;
    private Menu menu;
    private Snackbar messageSnackbar;

    /**
     * Exposes the snackbar field and the binding to code that holds this activity.
     */
    public Snackbar getMessageSnackbar() {
        return messageSnackbar;
    }

    public ActivityCartSectionBinding getmBinding() {
        return mBinding;
    }

    public static Bundle createCartScreenExtras(String cartId) {
        Bundle result = new Bundle();
        result.putString(EXTRA_CART_ID, cartId);
        return result;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        // With no extras, viewModel stays null, which is why onDestroy checks it.
        if (extras == null) {
            finish();
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cart_section);
        viewModel = new CartActivityViewModel(this, mBinding);
        mBinding.setModel(viewModel);


        // Adds the cart's vertical padding between rows, read from a dimension resource.
        mBinding.cartRecyclerView.addItemDecoration(
                new SpacerItemDecoration(
                        getResources().getDimensionPixelOffset(R.dimen.cart_vertical_padding),
                        false)
        );

        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume subscribes again and replaces the adapter. Example: a cart with 2 codes and
        // 3 items gives 5 rows, codes at positions 0 and 1, items at positions 2 to 4.
        viewModel.onStartData().subscribe((cartDto -> {
            List<Object> allItems = new ArrayList<>();

            for (String code: cartDto.getPromotionCodes()) {
                // Each code string is wrapped in its own CartPromoCodeViewModel by setting its
                // code field.
                CartPromoCodeViewModel model = new CartPromoCodeViewModel();
                model.getCode().set(code);
                allItems.add(model);
            }

            for (CartItemDetailsDto ci : cartDto.getItems()) {
                allItems.add(ci);
            }

            mBinding.cartRecyclerView.setAdapter(new CartItemsAdapter(this, allItems,
                    new CartItemsAdapter.CartItemClickListener() {
                @Override
                public void onItemClick(CartItemDetailsDto item) {
                    // The cart item is turned into a SimpleProduct and then a ProductTileDto, the
                    // type the details screen takes.
                    ProductTileDto pb = ProductTileDto.fromSimpleProduct(
                            SimpleProduct.fromCartItemDto(item));
                    mNavigationController.showProductDetailsActivity(pb);
                }
            },
                    new CartItemsAdapter.CartItemClickListener() {
                @Override
                public void onItemClick(CartItemDetailsDto item) {
                    // This listener only sends the remove-from-cart analytics event for the item.
                    viewModel.mAnalyticsManager.trackRemoveFromCart(item);
                }
            }));

        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.sort_cart_title_asc:
            case R.id.sort_cart_title_dsc:
            case R.id.sort_cart_price_asc:
            case R.id.sort_cart_price_dsc:
                // Sort options are consumed without further action.
                return true;
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                mNavigationController.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_cart_section, menu);

        // Keeps the inflated menu; returning true makes it shown.
        this.menu = menu;

        return true;

    }
}
