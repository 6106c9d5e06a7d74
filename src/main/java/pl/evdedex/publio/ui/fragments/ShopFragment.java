/*
 * Shows one shop section, chosen by a section name passed in the arguments bundle, through a view
 * model that binds chips and page content into the layout. On each resume it matches the view
 * model's sub-models to whether recent items are available. It refreshes an existing recent
 * section in place, rebuilds the content when no such section exists, or removes and destroys a
 * recent section that is no longer backed by items and then rebuilds. The view model is created in
 * onCreateView and released in onDestroy.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.SectionElement;
import pl.evdedex.publio.data.model.SectionPage;
import pl.evdedex.publio.databinding.FragmentShopBinding;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.BaseViewModel;
import pl.evdedex.publio.ui.viewmodel.ShopFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.ShopSectionViewModel;

public class ShopFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the serialized section name.
     */
    public static final String ARG_SECTION = "ARG_SECTION";

    ShopFragmentViewModel viewModel;

    public static ShopFragment newInstance(final SectionPage.SectionName sectionName) {
        ShopFragment frag = new ShopFragment();
        final Bundle arg = new Bundle();
        arg.putSerializable(ARG_SECTION, sectionName);
        frag.setArguments(arg);
        return frag;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable final ViewGroup container,
            final Bundle savedInstanceState) {
        // newInstance always sets a bundle, so getArguments is non-null for fragments built
        // through it. A missing section name falls back to EBOOK.
        final SectionPage.SectionName sectionName = (SectionPage.SectionName) getArguments().getSerializable(
                ARG_SECTION);
        viewModel = new ShopFragmentViewModel(
                getBaseActivity(),
                sectionName == null ? SectionPage.SectionName.EBOOK : sectionName);
        final FragmentShopBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_shop,
                container,
                false);
        binding.setData(viewModel);
        // bindContent receives the chips RecyclerView and the page container from the same binding
        // that holds the view model.
        viewModel.bindContent(binding.recyclerviewChips, binding.pageContent);
        return binding.getRoot();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Nothing is reconciled until the view model has produced sub-models.
        if (!viewModel.getSubModels().isEmpty()) {
            if (viewModel.recentItemsAvailable()) {
                for (BaseViewModel subModel : viewModel.getSubModels()) {
                    if (subModel instanceof ShopSectionViewModel) {
                        ShopSectionViewModel section = (ShopSectionViewModel) subModel;
                        // Only the first RECENT section is refreshed, and the method returns at
                        // once, so refreshContent is skipped in that case.
                        if (section.getSectionType().equals(SectionElement.Type.RECENT)) {
                            section.refreshRecentList();
                            return;
                        }
                    }
                }
                //if there are no section with Recent and recent items are available then just refresh;
                viewModel.refreshContent();
            } else {
                // An index loop is used because an element is removed. The loop breaks right after
                // the removal, so shifted indexes are never visited.
                for (int i = 0; i < viewModel.getSubModels().size(); i++) {
                    if (viewModel.getSubModels().get(i) instanceof ShopSectionViewModel
                            && ((ShopSectionViewModel) viewModel.getSubModels().get(i)).getSectionType()
                            .equals(SectionElement.Type.RECENT)) {
                        // remove returns the removed sub-model, which is destroyed before the
                        // content is rebuilt without it. If no RECENT section is found, nothing is
                        // refreshed.
                        viewModel.getSubModels().remove(i).onDestroy();
                        viewModel.refreshContent();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

}
