/*
 * Shows a store product's detail screen. createExtras packs the product id, title, subtitle,
 * section, authors and cover thumbnail URL; onCreate reads the id, section, title and cover URL
 * and passes them with the binding to ProductDetailsActivityViewModel. Four horizontal lists
 * (recently viewed, related, same series, same author) are each a ProductAdapter wired to
 * view-model callbacks for clicks and page loading, placed in a ProductDetailsListFragment, with
 * the adapter added to the view model's disposables. Detail rows are rebuilt from the view model's
 * detailed-info stream, messages go to one reused snackbar, and the start, resume and destroy
 * lifecycle calls are forwarded to the view model.
 */
package pl.evdedex.publio.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.NamedEntityDto;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.databinding.ActivityProductDetailsBinding;
import pl.evdedex.publio.databinding.ItemProductDetailBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.ProductAdapter;
import pl.evdedex.publio.ui.fragments.ProductDetailsListFragment;
import pl.evdedex.publio.ui.viewmodel.ProductDetailsActivityViewModel;

public class ProductDetailsActivity extends BaseActivity {
    private static final String EXTRA_PRODUCT_ID = "pl.evdedex.publio.Product.Id";
    private static final String EXTRA_PRODUCT_SECTION = "pl.evdedex.publio.Product.Section";
    private static final String EXTRA_PRODUCT_TITLE = "pl.evdedex.publio.Product.Title";
    private static final String EXTRA_PRODUCT_SUBTITLE = "pl.evdedex.publio.Product.Subtitle";
    private static final String EXTRA_PRODUCT_AUTHOR = "pl.evdedex.publio.Product.Author";
    private static final String EXTRA_PRODUCT_COVER_URL = "pl.evdedex.publio.Product.Cover";
    private static final String EXTRA_SELECTED_MUTATION_ID = "pl.evdedex.publio.Product.Mutation.Selected";
    private ProductDetailsActivityViewModel viewModel;
    private Snackbar messageSnackbar;

    public static Bundle createExtras(ProductTileDto product) {
        // Uses the tile's own section and authors; the overload lets callers pass others.
        return createExtras(product, product.getSection(), product.getAuthors());
    }

    public static Bundle createExtras(ProductTileDto product, ProductTileDto.Section section, List<NamedEntityDto> authors) {
        final Bundle extras = new Bundle();
        extras.putInt(EXTRA_PRODUCT_ID, product.getId());
        extras.putString(EXTRA_PRODUCT_TITLE, product.getTitle());
        extras.putString(EXTRA_PRODUCT_SUBTITLE, product.getSubtitle());
        extras.putSerializable(EXTRA_PRODUCT_SECTION, section);
        // The authors are copied into an ArrayList, which is Serializable as the bundle requires;
        // a null list is stored as null.
        extras.putSerializable(EXTRA_PRODUCT_AUTHOR, authors == null ? null : new ArrayList<NamedEntityDto>() {
            {
                addAll(authors);
            }
        });
        extras.putString(EXTRA_PRODUCT_COVER_URL, product.getCoverThumbnailUrl(false));
        return extras;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // With no extras there is no product to load, so the activity closes.
        if (extras == null) {
            finish();
            return;
        }
        // getInt yields 0 when the id key is missing.
        int id = extras.getInt(EXTRA_PRODUCT_ID);
        // Null when no section was stored; the sizing switch below is then skipped.
        ProductTileDto.Section section = (ProductTileDto.Section) extras.getSerializable(EXTRA_PRODUCT_SECTION);
        String title = extras.getString(EXTRA_PRODUCT_TITLE);
        String coverUrl = extras.getString(EXTRA_PRODUCT_COVER_URL);

        final ActivityProductDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_product_details);
        viewModel = new ProductDetailsActivityViewModel(this, binding, id, section, title, coverUrl);
        // The checkbox view is handed to its own binding variable so layout expressions can read
        // it.
        binding.setSingleBuyCheckbox(binding.singleBuyCheckbox);
        binding.setItem(viewModel);

        // The cart button starts in its shrunk form.
        binding.btnShowCart.shrink();

        bindCovers(binding);

        // Each call builds one list and replaces its fragment into a fixed container under tags t1
        // to t4.
        bindRecentlyViewedRecyclerView();
        bindRelatedRecyclerView();
        bindOtherSeriesProductsRecyclerView();
        bindAuthorOtherProductsRecyclerView();

        // Audiobooks and e-magazines get their own cover sizes; other sections keep the size from
        // the layout.
        if (section != null) {
            ViewGroup.LayoutParams lp = binding.cover.getLayoutParams();
            switch (section) {
                case AUDIOBOOK:
                    lp.width = getResources().getDimensionPixelSize(R.dimen.width_cover__product_details_audiobook);
                    lp.height = getResources().getDimensionPixelSize(R.dimen.height_cover__product_details_audiobook);
                    break;
                case EMAGAZINE:
                    lp.width = getResources().getDimensionPixelSize(R.dimen.width_cover__product_details_epress);
                    lp.height = getResources().getDimensionPixelSize(R.dimen.height_cover__product_details_epress);
                    break;
                default:
                    break;
            }
            binding.cover.setLayoutParams(lp);
        }

        bindDetails(binding.detailedInfoContainer);

        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Built once with a default text; each message from the view model replaces the text
        // before showing.
        messageSnackbar = Snackbar.make(binding.mainContainer,
                getString(R.string.alert_download_by_telephony_disabled), Snackbar.LENGTH_LONG);
        viewModel.disposableObservables.add(viewModel.getMessageObservable().subscribe(s -> {
            messageSnackbar.setText(s).show();
        }));
    }

    /**
     * Each emission clears the container and inflates one row per pair, attached in emitted order,
     * so a new list fully replaces the old rows and an empty list leaves no rows.
     */
    private void bindDetails(ViewGroup staffContainer) {
        viewModel.disposableObservables.add(
                viewModel.getDetailedInfo().subscribe(staff -> {
                    LayoutInflater inflater = LayoutInflater.from(staffContainer.getContext());
                    staffContainer.removeAllViews();
                    for (Pair<String, Object> staffDatum : staff) {
                        ItemProductDetailBinding itemBinding = DataBindingUtil.inflate(inflater,
                                R.layout.item_product_detail, staffContainer, true
                        );
                        itemBinding.setData(staffDatum);
                    }
                })
        );
    }

    private void bindCovers(ActivityProductDetailsBinding binding) {
    }

    private void bindAuthorOtherProductsRecyclerView() {
        // The adapter gets the shared cover height, a click handler that opens the chosen product
        // and a page loader that asks the view model for more of this author's products.
        ProductAdapter adapter = new ProductAdapter(viewModel.getRelatedCoverHeight(),
                productId -> viewModel.onOtherThisAuthorClick(productId), page -> viewModel.requestMoreByAuthor(page),
                true, false, false
        );
        // Adding the adapter to the view model's disposables ties its release to the view model's
        // onDestroy.
        viewModel.disposableObservables.add(adapter);

        ProductDetailsListFragment fragment = ProductDetailsListFragment
                .newInstance(getString(R.string.product_details__section_author_other_products));
        fragment.setAdapter(adapter);
        // replace, not add, so after recreation the new fragment takes the restored one's place
        // under the same tag.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.otherAuthorProductsFragment, fragment, "t4")
                .commit();
    }

    private void bindOtherSeriesProductsRecyclerView() {
        // Same wiring as the author list, but clicks and paging go to the product-series handlers.
        ProductAdapter adapter = new ProductAdapter(viewModel.getRelatedCoverHeight(),
                productId -> viewModel.onOtherInSeriesClick(productId), page -> viewModel.requestMoreByProductSeries(page),
                true, false, false
        );
        viewModel.disposableObservables.add(adapter);

        ProductDetailsListFragment fragment = ProductDetailsListFragment
                .newInstance(getString(R.string.product_details__section_series_other_products));
        fragment.setAdapter(adapter);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.otherSeriesProductsFragment, fragment, "t3")
                .commit();
    }

    private void bindRecentlyViewedRecyclerView() {
        // Same wiring, backed by the recently viewed products.
        ProductAdapter adapter = new ProductAdapter(viewModel.getRelatedCoverHeight(),
                productId -> viewModel.onRecentProductsClick(productId), page -> viewModel.requestRecentlyViewed(page),
                true, false, false
        );
        viewModel.disposableObservables.add(adapter);

        ProductDetailsListFragment fragment = ProductDetailsListFragment
                .newInstance(getString(R.string.product_details__section_recently_viewed));
        fragment.setAdapter(adapter);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.lastOpenedFragment, fragment, "t1")
                .commit();
    }

    private void bindRelatedRecyclerView() {
        // Same wiring, backed by the related products.
        ProductAdapter adapter = new ProductAdapter(viewModel.getRelatedCoverHeight(),
                productId -> viewModel.onSimilarProductsClick(productId), page -> viewModel.requestMoreRelated(page),
                true, false, false
        );
        viewModel.disposableObservables.add(adapter);

        ProductDetailsListFragment fragment = ProductDetailsListFragment
                .newInstance(getString(R.string.product_details__section_related));
        fragment.setAdapter(adapter);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.relatedProductsFragment, fragment, "t2")
                .commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view model's onStart runs after the framework's, on each start.
        viewModel.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded on each resume after the framework's onResume.
        viewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate finished early before creating the view model.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go back
                mNavigationController.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
