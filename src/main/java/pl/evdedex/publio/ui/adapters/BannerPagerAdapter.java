/*
 * Pages through banners in a ViewPager, giving each page a data-bound view with its own
 * BannerViewModel that wraps one banner and the shared click listener. instantiateItem returns the
 * binding itself as the page key, and isViewFromObject and destroyItem unwrap it through getRoot.
 * The three methods must therefore agree on that object type.
 */
package pl.evdedex.publio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.Banner;
import pl.evdedex.publio.databinding.ItemBannerBinding;
import pl.evdedex.publio.ui.viewmodel.BannerViewModel;

public class BannerPagerAdapter extends PagerAdapter {
    private final List<Banner> mBanners;
    private final BannerViewModel.OnBannerItemClickListener mItemClickListener;

    public BannerPagerAdapter(List<Banner> banners, BannerViewModel.OnBannerItemClickListener itemClickListener) {
        mBanners = banners;
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mBanners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches when the view is the root of the binding that instantiateItem returned.
        return view == ((ItemBannerBinding) object).getRoot();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // A new view model is built each time a page is instantiated; none is reused after
        // destroyItem.
        BannerViewModel viewModel = new BannerViewModel(mBanners.get(position), mItemClickListener);

        ItemBannerBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_banner, container, false);
        binding.setModel(viewModel);

        View view = binding.getRoot();
        // Added by hand because inflate was called with attachToRoot false.
        container.addView(view, 0);

        return binding;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the root view, the same one that instantiateItem added.
        container.removeView(((ItemBannerBinding) object).getRoot());
    }
}
