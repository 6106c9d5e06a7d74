/*
 * Drives a shop banner carousel for one shop section. bind gives the pager an adapter over the
 * banner list, with onBannerClick as the click callback. A click records a select-promotion
 * analytics event and opens a product list for that banner, passing the same promotion name along.
 */
package pl.evdedex.publio.ui.viewmodel;

import java.util.List;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.model.Banner;
import pl.evdedex.publio.data.model.SectionPage;
import pl.evdedex.publio.databinding.ShopBannerBinding;
import pl.evdedex.publio.ui.activities.ProductListActivity;
import pl.evdedex.publio.ui.adapters.BannerPagerAdapter;

public class ShopBannerViewModel extends BaseViewModel {
    
    /**
     * Public, static and non-final, so any code can replace this fallback name for all banners.
     */
    public static String BANNER_MOCK = "BANNER"; //fallback promotion name when the banner has no alternative text
    private final SectionPage.SectionName mShopSection;
    private final List<Banner> mBanners;
    
    public ShopBannerViewModel(SectionPage.SectionName shopSection, List<Banner> banners) {
        mShopSection = shopSection;
        mBanners = banners;
    }
    
    public void bind(ShopBannerBinding binding) {
        BannerPagerAdapter adapter = new BannerPagerAdapter(mBanners, this::onBannerClick);
        binding.viewpagerBanner.setAdapter(adapter);
    }
    
    private void onBannerClick(Banner banner) {
        //pierwszy parametr do eventu (kreacja - deklaracja)
        String promotionName = (banner.getAlternativeText() != null ? banner.getAlternativeText() : BANNER_MOCK) + AnalyticsManager.SEPARATOR + banner.getId();
        //track analytics
        mAnalyticsManager.trackSelectPromotion(promotionName, banner.getImageUrl());
        String title;
        // The list title falls back to the recommended-products string when the banner has no
        // alternative text.
        if (banner.getAlternativeText() != null) {
            title = banner.getAlternativeText();
        } else {
            title = PublioAgoraApplication.get().getString(R.string.product_list__recommended);
        }
        mNavigationController.startActivityWithExtras(ProductListActivity.class, false, ProductListActivity.createShopListExtras(mShopSection, title, banner.getId(), promotionName));
    }
    
}
