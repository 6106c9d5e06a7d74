/*
 * Displays a product list whose behaviour is set by an integer type stored in the fragment
 * arguments. The static factories and ArgumentBuilder fill the argument Bundle. onCreateView reads
 * it back, picks one of four view model classes, and sends later user actions from the options
 * menu and search view to that model. The viewModel field is assigned only in onCreateView, and
 * the menu, sort and destroy handlers all read it, so they depend on the view having been created
 * first. The same type also decides which sort and search items stay visible.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.request.SearchProductData;
import pl.evdedex.publio.databinding.FragmentProductListBinding;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.FavoriteProductListViewModel;
import pl.evdedex.publio.ui.viewmodel.ProductListBaseViewModel;
import pl.evdedex.publio.ui.viewmodel.ProductListViewModel;
import pl.evdedex.publio.ui.viewmodel.SearchProductListViewModel;
import pl.evdedex.publio.ui.viewmodel.ShopListProductListViewModel;

public class ProductListFragment extends BaseFragment {

    public static final String ARG_TITLE = "arg_Title";
    public static final String ARG_TAG = "arg_tag";
    public static final String ARG_TYPE = "arg_TYPE";
    public static final String ARG_LABEL = "arg_Label";
    public static final String ARG_ID = "arg_id";
    private static final String ARG_SEARCH_QUERY = "arg_Search.Query";
    private static final String ARG_PRICE_TO = "arg_Price.to";
    private static final String ARG_SHOP_LIST = "arg_Shop";
    private static final String ARG_SECTION = "arg_Section";

    private FragmentProductListBinding binding = null;
    private ProductListBaseViewModel viewModel;

    /**
     * Generic factory that stores the type as given. Any value without its own case in
     * onCreateView, such as 1 or 10, ends up with the search view model.
     */
    public static ProductListFragment newInstance(int type, String title, int id, String searchQuery, String label, SearchProductData.Section section) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_ID, id);
        args.putString(ARG_LABEL, label);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SEARCH_QUERY, searchQuery);
        args.putSerializable(ARG_SECTION, section);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Search results always get type 1 and the fixed title; no id or label is stored, because the
     * type 1 branch reads only title, query and section.
     */
    public static ProductListFragment newSearchInstance(String searchQuery, SearchProductData.Section section) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        // type 1: search results
        args.putInt(ARG_TYPE, 1);
        args.putString(ARG_TITLE, "Katalog");
        args.putString(ARG_SEARCH_QUERY, searchQuery);
        args.putSerializable(ARG_SECTION, section);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Favorites carry only type and title, since type 8 builds its view model from the activity
     * alone.
     */
    public static ProductListFragment newFavoritesInstance() {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        // type 8: favorites
        args.putInt(ARG_TYPE, 8);
        args.putString(ARG_TITLE, "Ulubione");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the builder's Bundle as is, so the type is 2. The builder has no id setter, so the id
     * reads back as 0.
     */
    public static ProductListFragment newInstance(ArgumentBuilder builder) {
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(builder.bundle);
        return fragment;
    }

    /**
     * Shop lists use type 3 and keep the shop id under their own key rather than ARG_ID. The tag
     * is read only by the type 3 branch.
     */
    public static ProductListFragment newShopListInstance(int shopId, SearchProductData.Section section, String title, String tag) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SECTION, section);
        // type 3: shop list
        args.putInt(ARG_TYPE, 3);
        args.putInt(ARG_SHOP_LIST, shopId);
        args.putString(ARG_TAG, tag);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the sort and search items never
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final Bundle args = getArguments();

        // getInt returns 0 for a missing key, so a Bundle without a type is treated as type 0 and
        // a missing id becomes 0.
        final int type = args.getInt(ARG_TYPE);

        final Integer id = args.getInt(ARG_ID);
        final String title = args.getString(ARG_TITLE);
        // A null stored by newInstance also yields the empty default, so view models never get a
        // null query; section can still be null.
        final String searchQuery = args.getString(ARG_SEARCH_QUERY, "");
        SearchProductData.Section section = (SearchProductData.Section) args.getSerializable(ARG_SECTION);
        ProductListBaseViewModel model;
        // Type to view model: 0 and 2 build the general list with the section, 4 to 7 and 9 build
        // it with a null section, 3 builds the shop list, 8 favorites, and 1 or any unknown value
        // the search list.
        switch (type) {
            case 0:
                model = new ProductListViewModel(getBaseActivity(), title, type, id, searchQuery, section);
                break;
            case 2:
                final String label = args.getString(ARG_LABEL);
                // Type 2, which ArgumentBuilder produces, uses the ProductListViewModel
                // constructor that also takes the label.
                model = new ProductListViewModel(getBaseActivity(), title, section, label, searchQuery, id);
                break;
            case 8:
                model = new FavoriteProductListViewModel(getBaseActivity());
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
                model = new ProductListViewModel(getBaseActivity(), title, type, id, searchQuery, null);
                break;
            case 3:
                final int shopId = args.getInt(ARG_SHOP_LIST);
                final String tag = args.getString(ARG_TAG);
                model = new ShopListProductListViewModel(getBaseActivity(), shopId, title, tag);
                break;
            case 1:
            default:
                final String query = args.getString(ARG_SEARCH_QUERY, "");
                model = new SearchProductListViewModel(getBaseActivity(), title, query, section);
                break;
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, container, false);
        viewModel = model;
        // The view model receives the raw type, including values that fell into the default
        // branch.
        viewModel.setViewType(type);
        binding.setModel(viewModel);
        viewModel.prepareRecyclerView(binding.recyclerView);
        // Pull-to-refresh is handed straight to the view model.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refresh();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // A section equal to EMAGAZINE gets its own sort menu resource; a null or other section
        // gets the regular one.
        inflater.inflate(isEpress() ? R.menu.menu_sort_big_epress : R.menu.menu_sort_big, menu);
        prepareSortMenu(menu);
        prepareSearchMenu(menu);
    }

    private boolean isEpress() {
        SearchProductData.Section section = (SearchProductData.Section) getArguments().getSerializable(ARG_SECTION);
        return (section != null && section.equals(SearchProductData.Section.EMAGAZINE));
    }

    private void prepareSortMenu(Menu menu) {
        // The smaller menu keeps the product-id sort and drops popular and release date; the full
        // menu does the reverse.
        if (viewModel.getSmallerMenu()) {
            hideMenuItem(menu, R.id.sort_popular, true);
            hideMenuItem(menu, R.id.sort_release_date, true);
        } else {
            hideMenuItem(menu, R.id.sort_product_id, true);
        }

        // Search results (1) lose sort, shop lists (3) lose search, types 4 and 8 lose both, and
        // every other type shows both. This also runs when search closes, which brings back the
        // sort item that the search-click listener hid.
        switch (getArguments().getInt(ARG_TYPE)) {
            case 1:
                hideMenuItem(menu, R.id.action_sort, true);
                break;
            case 3:
                hideMenuItem(menu, R.id.action_search, true);
                break;
            case 4:
            case 8:
                hideMenuItem(menu, R.id.action_sort, true);
                hideMenuItem(menu, R.id.action_search, true);
                break;
            default:
                hideMenuItem(menu, R.id.action_sort, false);
                hideMenuItem(menu, R.id.action_search, false);
                break;
        }
    }

    /**
     * Ids absent from the inflated menu are skipped, so the same code serves both menu resources.
     */
    private void hideMenuItem(Menu menu, int menuId, boolean hide) {
        final MenuItem menuItem = menu.findItem(menuId);
        if (menuItem != null) {
            menuItem.setVisible(!hide);
        }
    }

    public void prepareSearchMenu(final Menu menu) {
        final MenuItem actionSearch = menu.findItem(R.id.action_search);
        // Expects action_search in whichever menu was inflated, with the AndroidX SearchView as
        // its action view.
        final SearchView searchView = (SearchView) actionSearch.getActionView();

        // Acts only when the field was expanded. Returning false leaves SearchView's own clearing
        // and collapsing in place.
        searchView.setOnCloseListener(() -> {
            if (!searchView.isIconified()) {
                viewModel.searchClose();
                prepareSortMenu(menu);
            }
            return false;
        });
        // Opening search hides sort directly; only the close listener shows it again.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                viewModel.searchOpen();
                final MenuItem sortItem = menu.findItem(R.id.action_sort);
                if (sortItem != null) {
                    sortItem.setVisible(false);
                }

            }
        });
        // Typing and submitting both go to the view model, whose result tells SearchView whether
        // the event was handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String newText) {
                return viewModel.onFilterChange(searchView, newText);
            }

            @Override
            public boolean onQueryTextSubmit(final String query) {
                return viewModel.onFilterSubmit(searchView);
            }
        });
        // Restores the view model's search state when the menu is rebuilt. Because it runs after
        // the listeners are set, restoring an expanded field also fires the search-click listener
        // and hides sort again.
        searchView.setIconified(viewModel.getSearchIconified());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The view model gets the first chance at each item; only items it does not handle reach
        // the base class.
        return viewModel.handleSortMenuClick(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    /**
     * Fluent builder for type 2 arguments; each setter overwrites any earlier value for its key.
     */
    public static class ArgumentBuilder {
        private final Bundle bundle;

        public ArgumentBuilder() {
            bundle = new Bundle();
            // The type starts at 2 and no setter changes it, so newInstance(builder) always
            // reaches the labelled ProductListViewModel branch.
            bundle.putInt(ARG_TYPE, 2);
        }

        public ArgumentBuilder label(String label) {
            bundle.putString(ARG_LABEL, label);
            return this;
        }

        public ArgumentBuilder section(SearchProductData.Section section) {
            bundle.putSerializable(ARG_SECTION, section);
            return this;
        }

        public ArgumentBuilder keyword(String keyword) {
            // Stored with putSerializable, but the value is a String, so getString in onCreateView
            // reads it back; the same holds for title.
            bundle.putSerializable(ARG_SEARCH_QUERY, keyword);
            return this;
        }

        public ArgumentBuilder title(String title) {
            bundle.putSerializable(ARG_TITLE, title);
            return this;
        }

        /**
         * A null price removes any earlier value instead of storing one.
         */
        public ArgumentBuilder priceTo(Float price) {
            if (price == null) {
                bundle.remove(ARG_PRICE_TO);
            } else {
                bundle.putFloat(ARG_PRICE_TO, price);
            }
            return this;
        }

    }
}
