/*
 * Shows a product list screen whose content depends on a Type code passed in the launching
 * intent's extras. The static factory methods and ExtrasBuilder write those extras, and onCreate
 * reads them back. From them it picks the toolbar title and the matching ProductListFragment
 * factory, binds the layout to a ProductListActivityViewModel and hands the fragment to the
 * navigation controller. The options menu adds a SearchView that hides the sort group while it is
 * expanded, and a back press collapses that search before it leaves the screen.
 */
package pl.evdedex.publio.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.SectionPage;
import pl.evdedex.publio.data.model.request.SearchProductData;
import pl.evdedex.publio.databinding.ActivityProductListBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.fragments.ProductListFragment;
import pl.evdedex.publio.ui.viewmodel.ProductListActivityViewModel;
import pl.evdedex.publio.utils.NavigationController;

public class ProductListActivity extends BaseActivity {
    /**
     * Source-retained marker for int fields and parameters that hold one of these list-type codes.
     * It is dropped at compile time, and the values travel as plain ints under EXTRA_TYPE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int CATEGORY = 0;
        int SEARCH = 1;
        int MULTI = 2;
        int SHOP_LIST = 3;
        int ARCHIVE = 4;
        int AUTHOR = 5;
        int COAUTHOR = 6;
        int PUBLISHER = 7;
        int FAVORITES = 8;
        int SERIES = 9;
    }

    /**
     * Intent extra keys. The factories below and onCreate must use the same key for each value,
     * because a mismatched key simply reads back as null or 0.
     */
    private static final String EXTRA_TYPE = "pl.evdedex.publio.ProductList.Type";
    private static final String EXTRA_ID = "pl.evdedex.publio.ProductList.Id";
    private static final String EXTRA_CATEGORY_ID = "pl.evdedex.publio.Category.Id";
    private static final String EXTRA_CATEGORY_NAME = "pl.evdedex.publio.Category.Name";
    private static final String EXTRA_TITLE = "pl.evdedex.publio.Title";
    private static final String EXTRA_TITLE_RES = "pl.evdedex.publio.Title.Res";
    private static final String EXTRA_LABEL = "pl.evdedex.publio.Label";
    private static final String EXTRA_SHOP_LIST = "pl.evdedex.publio.Shop";
    private static final String EXTRA_SHOP_TAG = "pl.evdedex.publio.Shop.Tag";
    private static final String EXTRA_SECTION = "pl.evdedex.publio.Section";
    private static final String EXTRA_SEARCH_QUERY = "pl.evdedex.publio.Search.Query";
    private static final String EXTRA_PRESS_TITLE_ID = "pl.evdedex.publio.PressTitle.Id";
    private static final String EXTRA_PRICE_TO = "pl.evdedex.publio.Price.To";
    private static final String EXTRA_AUTHOR = "pl.evdedex.publio.Author";
    private static final String EXTRA_COAUTHOR = "pl.evdedex.publio.Coauthor";
    private static final String EXTRA_PUBLISHER = "pl.evdedex.publio.Publisher";

    private ProductListActivityViewModel viewModel;
    private SearchView searchView;
    /**
     * Starts as SEARCH and is overwritten in onCreate from the extras, which also falls back to
     * SEARCH when no type is given.
     */
    @Type
    private int viewType = Type.SEARCH;

    /**
     * Builds extras for the list types that onCreate handles with the generic newInstance call.
     * categoryId is unboxed by putInt, so it must not be null. pressTitleId is stored under the
     * search-query key, and onCreate reads it back as the keyword.
     */
    public static Bundle createExtras(@Type int type, String categoryName, Integer categoryId, String pressTitleId, String categorySubtitle,
                                      SearchProductData.Section section) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putInt(EXTRA_ID, categoryId);
        bundle.putString(EXTRA_TITLE, categoryName);
        bundle.putString(EXTRA_LABEL, categorySubtitle);
        bundle.putSerializable(EXTRA_SECTION, section);
        bundle.putString(EXTRA_SEARCH_QUERY, pressTitleId);
        return bundle;
    }

    /**
     * Keyword search with no section set, so onCreate passes a null section to the search
     * fragment.
     */
    public static Bundle createSearchExtras(String keyword) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_TYPE, Type.SEARCH);
        extras.putString(EXTRA_SEARCH_QUERY, keyword);
        return extras;
    }

    /**
     * Search limited to a section with no keyword; onCreate substitutes an empty string for the
     * missing query.
     */
    public static Bundle createSearchExtras(SearchProductData.Section section) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_TYPE, Type.SEARCH);
        extras.putSerializable(EXTRA_SECTION, section);
        return extras;
    }

    /**
     * The page section name is converted to a search section before it is stored. A null title is
     * later replaced by a default string resource.
     */
    public static Bundle createShopListExtras(SectionPage.SectionName section, String title, int shopListId, String tag) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_TYPE, Type.SHOP_LIST);
        extras.putSerializable(EXTRA_SECTION, SearchProductData.Section.fromSectionPage(section));
        extras.putString(EXTRA_TITLE, title);
        extras.putInt(EXTRA_SHOP_LIST, shopListId);
        extras.putString(EXTRA_SHOP_TAG, tag);
        return extras;
    }

    /**
     * Only the type is needed, because onCreate uses a fixed title and a fragment factory that
     * takes no arguments.
     */
    public static Bundle createFavoritesExtras() {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_TYPE, Type.FAVORITES);
        return extras;
    }

    /**
     * Fluent builder for MULTI lists. Each setter writes straight into one Bundle and returns the
     * builder, so calls can be chained before startActivity.
     */
    public static class ExtrasBuilder {
        private final Bundle extras;

        public ExtrasBuilder() {
            extras = new Bundle();
            extras.putInt(EXTRA_TYPE, Type.MULTI);
        }

        /**
         * A resource id set here wins over any string title in onCreate, whichever setter was
         * called last.
         */
        public ExtrasBuilder title(int title) {
            extras.putInt(EXTRA_TITLE_RES, title);
            return this;
        }

        public ExtrasBuilder title(String title) {
            extras.putString(EXTRA_TITLE, title);
            return this;
        }

        public ExtrasBuilder label(String label) {
            extras.putString(EXTRA_LABEL, label);
            return this;
        }

        public ExtrasBuilder section(SearchProductData.Section section) {
            extras.putSerializable(EXTRA_SECTION, section);
            return this;
        }

        /**
         * Converts the page section name and delegates, so both overloads end up in the same
         * extra.
         */
        public ExtrasBuilder section(SectionPage.SectionName section) {
            return section(SearchProductData.Section.fromSectionPage(section));
        }

        /**
         * Launches this activity through the controller with the accumulated extras; keepBackStack
         * is passed through unchanged.
         */
        public void startActivity(NavigationController controller, boolean keepBackStack) {
            controller.startActivityWithExtras(ProductListActivity.class, keepBackStack, extras);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras there is no list type to show, so the activity closes before any view
        // model is created.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        viewType = extras.getInt(EXTRA_TYPE, Type.SEARCH);
        String keyword = extras.getString(EXTRA_SEARCH_QUERY);
        // getInt returns 0 when the key is absent, so categoryId is never null here, even for
        // types that set no id.
        Integer categoryId = extras.getInt(EXTRA_ID);
        String label = extras.getString(EXTRA_LABEL);
        String title = extras.getString(EXTRA_TITLE);
        SearchProductData.Section section = (SearchProductData.Section) extras.getSerializable(EXTRA_SECTION);
        ProductListFragment fragment;
        switch (viewType) {
            case Type.SHOP_LIST:
                // The default title applies when createShopListExtras was given a null title.
                if (title == null) {
                    title = getString(R.string.product_list__title);
                }
                int shopListId = extras.getInt(EXTRA_SHOP_LIST);
                String shopTag = extras.getString(EXTRA_SHOP_TAG);
                viewModel = new ProductListActivityViewModel(this, title);
                fragment = ProductListFragment.newShopListInstance(shopListId, section, title, shopTag);
                break;
            case Type.ARCHIVE:
                // The toolbar shows the archive resource title, while the fragment still gets the
                // title from the extras and no section.
                viewModel = new ProductListActivityViewModel(this, getString(R.string.archive__title));
                fragment = ProductListFragment.newInstance(viewType, title, categoryId, keyword, label, null);
                break;
            case Type.FAVORITES:
                // A fixed literal title is used rather than a string resource; any title in the
                // extras is ignored.
                title = "Ulubione";
                viewModel = new ProductListActivityViewModel(this, title);
                fragment = ProductListFragment.newFavoritesInstance();
                break;
            case Type.MULTI:
                // Title precedence is the resource id from EXTRA_TITLE_RES, then EXTRA_TITLE, then
                // the search title resource, so the toolbar title is never null for this type.
                if (extras.containsKey(EXTRA_TITLE_RES))
                    title = getString(extras.getInt(EXTRA_TITLE_RES));
                else
                    title = extras.getString(EXTRA_TITLE);

                if (title == null)
                    title = getString(R.string.search__title);

                viewModel = new ProductListActivityViewModel(this, title);
                fragment = ProductListFragment.newInstance(createFragmentArgsBuilder(extras));
                break;
            // These four types share one factory call; the fragment receives viewType to tell them
            // apart.
            case Type.CATEGORY:
            case Type.AUTHOR:
            case Type.PUBLISHER:
            case Type.COAUTHOR:
                viewModel = new ProductListActivityViewModel(this, title);
                fragment = ProductListFragment.newInstance(viewType, title, categoryId, keyword, label, section);
                break;
            case Type.SEARCH:
            // Unknown type codes fall through to search. The empty-string default keeps the
            // keyword non-null; for example, extras from the section-only createSearchExtras
            // produce a search for "" within that section.
            default:
                String searchKeyword = extras.getString(EXTRA_SEARCH_QUERY, "");
                viewModel = new ProductListActivityViewModel(this, title);
                fragment = ProductListFragment.newSearchInstance(searchKeyword, section);
                break;
        }
        // The binding is created after the switch, because the view model it binds must already
        // exist.
        ActivityProductListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_product_list);
        binding.setModel(viewModel);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The default action bar title is hidden, and the title string goes to the bound view
        // model instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The fragment is attached only after the content view has been set.
        mNavigationController.replaceFragment(fragment);
    }

    /**
     * Copies the MULTI extras into the fragment's own argument builder. priceTo is copied only
     * when its key is present, because getFloat would otherwise return 0.
     */
    private ProductListFragment.ArgumentBuilder createFragmentArgsBuilder(Bundle extras) {
        ProductListFragment.ArgumentBuilder builder = new ProductListFragment.ArgumentBuilder();
        builder.section((SearchProductData.Section) extras.getSerializable(EXTRA_SECTION));
        builder.label(extras.getString(EXTRA_LABEL));
        builder.keyword(extras.getString(EXTRA_SEARCH_QUERY));
        builder.title(extras.getString(EXTRA_TITLE));
        if(extras.containsKey(EXTRA_PRICE_TO)) {
            builder.priceTo(extras.getFloat(EXTRA_PRICE_TO));
        }
        return builder;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is not created when the activity finishes early for missing extras
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // searchView is assigned here and read by onBackPressed, so back handling depends on this
        // menu having been created.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setIconifiedByDefault(true);
        searchView.setQueryHint(getString(R.string.search__hint));

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sort entries are hidden while the search field is expanded.
                menu.setGroupVisible(R.id.menu_sort_group, false);
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                menu.setGroupVisible(R.id.menu_sort_group, true);
                // Returning false lets SearchView run its own close behaviour after the sort group
                // is shown again.
                return false;
            }
        });

        return true;
    }

    @Override
    public void onBackPressed() {
        // While the search field is expanded, back collapses it and keeps the activity open. Only
        // an iconified search lets back leave the screen.
        if (searchView.isIconified()) {
            super.onBackPressed();
        } else {
            searchView.onActionViewCollapsed();
            searchView.setIconified(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up button is handed to the navigation controller and consumed.
                mNavigationController.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
