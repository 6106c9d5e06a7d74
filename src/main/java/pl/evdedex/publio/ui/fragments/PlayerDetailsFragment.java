/*
 * Shows details of the item in a playback request. The request is unwrapped from the arguments
 * with Parceler, a view model is built for it, and each list of label/value pairs the view model
 * emits is rendered as one row per pair in a container. onStart asks the view model for the
 * details each time the fragment starts, and onDestroy shuts the view model down.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import org.parceler.Parcels;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentPlayerDetailsBinding;
import pl.evdedex.publio.databinding.ItemProductDetailBinding;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.PlayerDetailsFragmentViewModel;

public class PlayerDetailsFragment extends BaseFragment {

    private static final String ARG_REQUEST = "arg_request";

    PlayerDetailsFragmentViewModel viewModel;

    public static PlayerDetailsFragment newInstance(PlaybackRequest request) {
        PlayerDetailsFragment fragment = new PlayerDetailsFragment();
        Bundle args = new Bundle();
        // Parcels.wrap turns the request into a Parcelable so it can be stored in the argument
        // Bundle; onCreateView reverses this with Parcels.unwrap.
        args.putParcelable(ARG_REQUEST, Parcels.wrap(request));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        PlaybackRequest request =
                Parcels.unwrap(getArguments().getParcelable(ARG_REQUEST));
        // onCreateView can run again for the same fragment instance, so a view model left from an
        // earlier view is destroyed before a new one replaces it.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        viewModel = new PlayerDetailsFragmentViewModel(getBaseActivity(), request);
        FragmentPlayerDetailsBinding binding =
                FragmentPlayerDetailsBinding.inflate(inflater, container, false);
        binding.setModel(viewModel);
        bindDetails(binding.detailedInfoContainer);
        return binding.getRoot();
    }

    private void bindDetails(ViewGroup detailedInfoContainer) {
        // The subscription is added to the view model's disposableObservables rather than held by
        // the fragment.
        viewModel.disposableObservables.add(viewModel.getDetailedInfo()
                .subscribe(
                        pairs -> {
                            LayoutInflater inflater = LayoutInflater.from(detailedInfoContainer.getContext());
                            // Each emission replaces the rows: after an emission of three pairs
                            // the old rows are gone and exactly three new ones are shown.
                            detailedInfoContainer.removeAllViews();
                            for (Pair<String, Object> pair : pairs) {
                                // attachToRoot is true, so each row is added to the container as
                                // it is inflated.
                                ItemProductDetailBinding detailBinding =
                                        DataBindingUtil.inflate(inflater, R.layout.item_product_detail,
                                                detailedInfoContainer, true);
                                detailBinding.setData(pair);
                            }
                        }
                ));
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.getProductDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
