/*
 * Turns the launching Intent into arguments for a splash screen view model, which receives them in
 * onCreateView and is then driven by the fragment's onResume and onDestroy. SEND and VIEW intents
 * contribute their MIME type and, when present, the shared stream or data URI as a deep link.
 * Other intents with extras contribute a deep link built from the first product key found. The
 * layout is inflated without any data bound to it.
 */
package pl.evdedex.publio.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Arrays;

import javax.inject.Inject;

import pl.evdedex.publio.BundleConst;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.SplashScreenFragmentViewModel;
import pl.evdedex.publio.utils.views.DeepLinkHelper;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class SplashScreenFragment extends BaseFragment {

    /**
     * Filled by the members injector together with the base fragment's data bus.
     */
    @Inject
    ApplicationSharedData mSharedData;

    SplashScreenFragmentViewModel viewModel;

    public static SplashScreenFragment createInstance(Intent intent) {
        SplashScreenFragment fragment = new SplashScreenFragment();
        Bundle b = new Bundle();
        // A null intent still yields an empty argument bundle.
        if (intent != null) {
            if (intent.getAction() != null
                    && (intent.getAction().equals(Intent.ACTION_SEND) || intent.getAction().equals(
                    Intent.ACTION_VIEW))) {
                Uri data = null;
                // The check above limits the action to SEND or VIEW, so one of the two cases
                // always matches.
                switch (intent.getAction()) {
                    case Intent.ACTION_SEND:
                        data = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        break;
                    case Intent.ACTION_VIEW:
                        data = intent.getData();
                        break;
                }
                // The MIME type is stored even when no URI was found, and it may itself be null.
                b.putString(BundleConst.OPEN_FILE_TYPE, intent.getType());
                if (data != null) {
                    b.putString(BundleConst.DEEP_LINK, data.toString());
                    Logger.d("Intent data", data.toString());
                }
            } else if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                // Keys are tried in this order, and only the first with a string value becomes the
                // deep link. For example, extras holding both product and productList yield a link
                // built from product.
                for (String s : Arrays.asList("product", "productList", "productlist")) {
                    String value = extras.getString(s);
                    if (value != null) {
                        b.putString(BundleConst.DEEP_LINK, DeepLinkHelper.formatLink(s, value));
                        Logger.d("Intent data", DeepLinkHelper.formatLink(s, value));
                        break;
                    }
                }
                // The extras are logged whether or not any product key matched.
                Logger.d("Intent data", intent.getExtras().toString());
            } else {
                Logger.d("Intent data", "none");
            }
        }
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable final ViewGroup container,
            final Bundle savedInstanceState) {
        viewModel = new SplashScreenFragmentViewModel(
                getBaseActivity(),
                getArguments());
        final ViewDataBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_splashscreen,
                container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

}
