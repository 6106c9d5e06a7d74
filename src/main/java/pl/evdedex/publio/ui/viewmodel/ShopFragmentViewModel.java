/*
 * Drives one shop section screen: it loads the section page for its SectionName, puts a recently
 * viewed section first when allowed, caches the page in the shop content manager, then fills a
 * chips row and a container with a banner pager and one child view model per displayable list.
 * bindContent must run first, because it stores the chips view and container that refreshContent
 * and the reconnection handler set up in the constructor both reuse. Each reload destroys and
 * replaces the child view models and restarts the banner auto-switch timer, and onDestroy releases
 * both. The observable visibility and text fields switch the layout between progress, content and
 * a status message.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.eftimoff.viewpagertransformers.ZoomOutSlideTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.NoInternetConnectionException;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.managers.NetworkingManager;
import pl.evdedex.publio.data.managers.ShopContentManager;
import pl.evdedex.publio.data.model.Banner;
import pl.evdedex.publio.data.model.SectionElement;
import pl.evdedex.publio.data.model.SectionPage;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.databinding.ShopBannerBinding;
import pl.evdedex.publio.databinding.ShopSectionBinding;
import pl.evdedex.publio.ui.activities.ProductListActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.ChipsAdapter;
import pl.evdedex.publio.ui.viewmodel.model.Label;
import pl.evdedex.publio.ui.viewmodel.model.NavigationButton;
import pl.evdedex.publio.utils.itemdecoration.SpacerItemDecoration;

import retrofit2.HttpException;

public class ShopFragmentViewModel extends BaseViewModel {
    private static final int BANNER_POSITION = 1;

    /**
     * Fixed per instance; it picks the first two navigation buttons, the section requested from
     * the API and the key under which the loaded page is cached.
     */
    private final SectionPage.SectionName mSectionName;

    /**
     * Progress starts visible and content hidden, so the layout shows loading until the first page
     * arrives or an error sets the status message.
     */
    private final ObservableInt progressVisibility = new ObservableInt(View.VISIBLE);
    private final ObservableInt contentVisibility = new ObservableInt(View.GONE);
    private final ObservableInt statusVisibility = new ObservableInt(View.GONE);

    /**
     * Status message and its detail line. handleSectionError fills both; the reconnection handler
     * sets only the message.
     */
    private final ObservableField<String> statusText = new ObservableField<>("");
    private final ObservableField<String> statusDetails = new ObservableField<>("");

    /**
     * Child view models for the banner and each section. This view model owns them and destroys
     * them before every rebuild and in onDestroy.
     */
    private final List<BaseViewModel> subModels = new ArrayList<>();
    /**
     * Resolved once to pixels and reused for the chips decoration on every load.
     */
    private final int mItemSpacing;
    /**
     * Buttons 1 and 2 depend on the section name, while buttons 3 and 4 are the same for every
     * section.
     */
    private final NavigationButton button1;
    private final NavigationButton button2;
    private final NavigationButton button3;
    private final NavigationButton button4;
    /**
     * These four fields are package-private so that ShopFragmentViewModel_MembersInjector in this
     * package can assign them. They are null until inject(this) runs in the constructor.
     */
    @Inject
    NetworkingManager mNetworkingManager;
    @Inject
    ShopContentManager mShopContentManager;
    @Inject
    CatalogManager mCatalogManager;
    @Inject
    ApplicationSharedData mSharedData;

    /**
     * Kept from bindContent so that a restored connection can rebuild the content. Both stay null
     * until then, which the reconnection handler checks.
     */
    private RecyclerView mChips;
    private ViewGroup mContainer;
    /**
     * Drives automatic banner switching. It is replaced on each banner rebuild and cancelled in
     * onDestroy.
     */
    private Timer bannerTimer;

    public ShopFragmentViewModel(BaseActivity baseActivity, SectionPage.SectionName sectionName) {
        // Injection must come first, because the constructor subscribes to mNetworkingManager
        // below.
        PublioAgoraApplication.getComponent(baseActivity).inject(this);
        setActivity(baseActivity);

        mSectionName = sectionName;
        Resources resources = baseActivity.getResources();
        mItemSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_chip);

        // Example: AUDIOBOOK gets e-press and e-books buttons, EMAGAZINE gets e-books and
        // audiobooks, and every other name gets e-press and audiobooks.
        switch (sectionName) {
            case EMAGAZINE:
                button1 = new NavigationButton(R.drawable.ic_ebooks,
                        resources.getString(R.string.shop__more_ebooks), this::moreEbooksClick);
                button2 = new NavigationButton(R.drawable.ic_audiobooks,
                        resources.getString(R.string.shop__more_audiobooks), this::moreAudiobooksClick);
                break;
            case AUDIOBOOK:
                button1 = new NavigationButton(R.drawable.ic_epress,
                        resources.getString(R.string.shop__more_epress), this::moreEpressClick);
                button2 = new NavigationButton(R.drawable.ic_ebooks,
                        resources.getString(R.string.shop__more_ebooks), this::moreEbooksClick);
                break;
            default:
                button1 = new NavigationButton(R.drawable.ic_epress,
                        resources.getString(R.string.shop__more_epress), this::moreEpressClick);
                button2 = new NavigationButton(R.drawable.ic_audiobooks,
                        resources.getString(R.string.shop__more_audiobooks), this::moreAudiobooksClick);
                break;
        }
        button3 = new NavigationButton(R.drawable.ic_minus100percent,
                resources.getString(R.string.shop__more_free), this::moreFreeClick);
        button4 = new NavigationButton(R.drawable.ic_my,
                resources.getString(R.string.shop__more_my_shelf), this::moreMyShelfClick);


        // Each availability change is delayed one second and handled on the main thread. Losing
        // the connection hides progress and content and shows the connection error. Regaining it
        // reloads only when views were bound and the status message is showing, so a screen that
        // works is not rebuilt.
        disposableObservables.add(mNetworkingManager.getAvailabilityChanged()
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(available -> {
                    if (!available) {
                        progressVisibility.set(View.GONE);
                        contentVisibility.set(View.GONE);
                        statusText.set(mBaseActivity.getString(R.string.alert_internet_connection_error__description));
                        statusVisibility.set(View.VISIBLE);
                    } else if (mChips != null && mContainer != null && statusVisibility.get() == View.VISIBLE) {
                        bindContent(mChips, mContainer);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Children are destroyed after the base teardown. The list is then cleared so that any
        // later rebuild starts empty, and cancelling the timer stops further banner switches.
        super.onDestroy();
        for (BaseViewModel model : subModels) {
            model.onDestroy();
        }
        subModels.clear();
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
    }

    /**
     * Entry point for the first load: it stores both views, then requests the page. Calling
     * refreshContent on its own relies on these views being stored already.
     */
    public void bindContent(RecyclerView chips, ViewGroup sections) {
        mChips = chips;
        mContainer = sections;
        refreshContent();
    }

    public void refreshContent() {
        // Shows progress and hides any earlier status message before the request. The result
        // either fills the views or goes to handleSectionError.
        progressVisibility.set(View.VISIBLE);
        statusVisibility.set(View.GONE);
        disposableObservables.add(mApiManager.getSection(mSectionName)
                .subscribe(sectionPage -> {
                            // The recent section is inserted before the page is cached, so the
                            // cached page includes it too.
                            if (recentItemsAvailable()) {
                                insertRecentSection(sectionPage);
                            }
                            mShopContentManager.setSection(mSectionName, sectionPage);
                            prepareContent(sectionPage, mChips, mContainer);
                        },
                        this::handleSectionError));
    }

    /**
     * Prepends a RECENT element with id -2 at index 0, so it is drawn before every server section.
     * The page's element list must accept additions.
     */
    public void insertRecentSection(SectionPage sectionPage) {
        SectionElement recentSection = new SectionElement();
        recentSection.setName(mBaseActivity.getString(R.string.product_details__section_recently_viewed));
        recentSection.setType(SectionElement.Type.RECENT);
        recentSection.setId(-2);
        sectionPage.getElements().add(0, recentSection);
    }

    private void prepareContent(SectionPage sectionPage, RecyclerView chips, ViewGroup sections) {
        // Chips and sections are rebuilt first, and only then do the visibilities switch from
        // progress to content.
        createChips(chips);
        preparePage(sections, sectionPage);

        progressVisibility.set(View.GONE);
        contentVisibility.set(View.VISIBLE);
        statusVisibility.set(View.GONE);
    }

    private void createChips(RecyclerView chips) {
        // Chips come from the shop content manager, independent of the loaded page.
        List<Label> chipsData = mShopContentManager.getChipsData();
        SpacerItemDecoration decoration = new SpacerItemDecoration(mItemSpacing, false);
        // The chips row is reused by every reload, so it gets its spacing only once.
        if (chips.getItemDecorationCount() == 0) {
            chips.addItemDecoration(decoration);
        }
        // A new adapter is set on every call, replacing the chips from any earlier load.
        chips.setAdapter(new ChipsAdapter(chipsData, this::onChipClick));
    }

    private void preparePage(ViewGroup container, SectionPage sectionPage) {
        final LayoutInflater inflater = LayoutInflater.from(container.getContext());
        final List<SectionElement> sections = getDisplayableSections(sectionPage.getElements());

        // Old views and child models are cleared first, so a reload does not stack a second banner
        // or duplicate sections.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        for (BaseViewModel model : subModels) {
            model.onDestroy();
        }
        subModels.clear();

        // The banner is inflated before the sections, so it sits above them in the container.
        addBanner(inflater, container, sectionPage.getBanners());

        // Null only when the page's element list is null; the banner is still added in that case.
        if (sections != null) {
            for (int i = 0, size = sections.size(); i < size; i++) {
                SectionElement section = sections.get(i);
                addSection(inflater, container, section);
            }
        }

        // Applies only when the container lives in a LinearLayout. With no children it gets weight
        // 1 and height 0 to fill the leftover space; once it has children and still carries a
        // weight, it returns to weight 0 and wrap_content. Layout params are reapplied only when
        // they change.
        final ViewGroup.LayoutParams containerLayoutParams = container.getLayoutParams();
        if (containerLayoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) containerLayoutParams;

            if (container.getChildCount() == 0) {
                lp.weight = 1;
                containerLayoutParams.height = 0;
                container.setLayoutParams(containerLayoutParams);
            } else if (lp.weight != 0) {
                lp.weight = 0;
                containerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                container.setLayoutParams(containerLayoutParams);
            }
        }
    }

    /**
     * Flattens the element tree into the lists to draw. LIST and RECENT elements are kept in
     * order, CONTAINER elements are replaced by their own displayable lists recursively, and other
     * types are dropped. Example: [LIST a, CONTAINER [LIST b, CONTAINER [LIST c]], RECENT r] gives
     * [a, b, c, r]. Null input gives null, and a container with null lists adds nothing.
     */
    private static List<SectionElement> getDisplayableSections(List<SectionElement> sections) {
        if (sections == null) {
            return null;
        }

        final List<SectionElement> result = new ArrayList<>();
        for (SectionElement section : sections) {
            switch (section.getType()) {
                case CONTAINER:
                    List<SectionElement> containerLists = getDisplayableSections(section.getLists());
                    if (containerLists != null) {
                        result.addAll(containerLists);
                    }
                    break;
                case LIST:
                case RECENT:
                    result.add(section);
            }
        }
        return result;
    }

    private void addSection(LayoutInflater inflater, ViewGroup container, SectionElement section) {
        // Inflated with attach set to true, so each section view is appended to the container in
        // call order. The child view model gets the binding and reports load errors through
        // handleErrorAsGeneric.
        final ShopSectionBinding b = DataBindingUtil.inflate(inflater, R.layout.shop_section, container, true);
        final ShopSectionViewModel m = new ShopSectionViewModel(container.getContext(), mSectionName, section.getId(),
                section.getName(), section.getMoreLink(), section.getType(), this::handleErrorAsGeneric, b);
        b.setModel(m);
        subModels.add(m);
    }

    private void addBanner(LayoutInflater inflater, ViewGroup container, List<Banner> banners) {
        // Null or empty banners add no view, no child model and no new timer.
        if ((banners == null) || banners.isEmpty()) {
            return;
        }

        // Stored in a field because the timer task reads the pager from it.
        shopBannerBinding = DataBindingUtil.inflate(inflater, R.layout.shop_banner, container, true);
        final ShopBannerViewModel m = new ShopBannerViewModel(mSectionName, banners);
        shopBannerBinding.setModel(m);
        m.bind(shopBannerBinding);
        subModels.add(m);

        shopBannerBinding.viewpagerBanner.setPageTransformer(true, new ZoomOutSlideTransformer()::transformPage);
        ViewGroup.LayoutParams layoutParams = shopBannerBinding.viewpagerBanner.getLayoutParams();
        // The pager height is 0.606 of the screen width in pixels. For example, a 1080 px wide
        // screen gives (int) 654.48, which is 654 px.
        layoutParams.height = (int) ((double) Resources.getSystem().getDisplayMetrics().widthPixels * 0.606);
        shopBannerBinding.viewpagerBanner.setLayoutParams(layoutParams);
        shopBannerBinding.viewpagerBanner.requestLayout();

        // The first switch comes after 12 s, then every 10 s. The task runs on the Timer's own
        // thread.
        // A reload replaces the banner, so the previous banner's timer stops.
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        bannerTimer = new Timer();
        bannerTimer.schedule(new TimerTask() {  //Execution after a while of hanging on first panel
                                 @Override
                                 public void run() {
                                     ShopFragmentViewModel.this.bannerTimerTask();
                                 }
                             },
                12000, 10000);
    }

    /**
     * Runs on the Timer thread, so the page change is posted to the activity's UI thread. The
     * pager advances one page and wraps: with 3 pages, page 2 goes to 0, and with one page nothing
     * changes.
     */
    private void bannerTimerTask() {
        Runnable SwitchBannerTask = new Runnable() {
            public void run() {
                if (shopBannerBinding != null) {
                    int currentItem = shopBannerBinding.viewpagerBanner.getCurrentItem();
                    int itemCount = shopBannerBinding.viewpagerBanner.getAdapter().getCount();

                    if (itemCount > 1) {
                        currentItem += 1;
                        if (currentItem >= itemCount) {
                            currentItem = 0;
                        }
                        shopBannerBinding.viewpagerBanner.setCurrentItem(currentItem);
                    }
                }
            }
        };

        // Without an activity the tick is skipped, and the timer keeps running.
        if (mBaseActivity != null) {
            mBaseActivity.runOnUiThread(SwitchBannerTask);
        }
    }

    public ObservableInt getProgressVisibility() {
        return progressVisibility;
    }

    public ObservableInt getContentVisibility() {
        return contentVisibility;
    }

    public ObservableInt getStatusVisibility() {
        return statusVisibility;
    }

    public ObservableField<String> getStatusText() {
        return statusText;
    }

    public ObservableField<String> getStatusDetails() {
        return statusDetails;
    }

    /**
     * Binding of the banner from the most recent addBanner call; null until a banner has been
     * added.
     */
    ShopBannerBinding shopBannerBinding;

    public NavigationButton getButton1() {
        return button1;
    }

    public NavigationButton getButton2() {
        return button2;
    }

    public NavigationButton getButton3() {
        return button3;
    }

    public NavigationButton getButton4() {
        return button4;
    }

    /**
     * Logs a CHIPS_OPEN event with the chip's displayed title, then opens the product list for
     * this section filtered by the chip's label.
     */
    public void onChipClick(Label label) {
        String title = mBaseActivity.getString(label.getDisplayableName());
        mAnalyticsManager.trackEvent("CHIPS_OPEN", new AnalyticsManager.FirebaseParams()
                .addStringParam("NAME", title));

        new ProductListActivity.ExtrasBuilder()
                .section(mSectionName)
                .title(title)
                .label(label.getLabel())
                .startActivity(mNavigationController, false);
    }

    /**
     * Opens another shop section by a fixed numeric id, whichever section this model shows; the
     * two handlers below do the same.
     */
    public void moreEbooksClick(View v) {
        mNavigationController.showShopSection(121);
    }

    public void moreEpressClick(View v) {
        mNavigationController.showShopSection(124);
    }

    public void moreAudiobooksClick(View v) {
        mNavigationController.showShopSection(123);
    }

    /**
     * Unlike the other buttons, this opens a product list within the current section filtered by
     * the FREE label.
     */
    public void moreFreeClick(View v) {
        new ProductListActivity.ExtrasBuilder()
                .section(mSectionName)
                .title(R.string.shop__more_free)
                .label("FREE")
                .startActivity(mNavigationController, false);
    }

    public void moreMyShelfClick(View v) {
        mNavigationController.showShopSection(127);
    }

    /**
     * Picks the status text by error type. A missing connection gives the connection message with
     * empty details. An HTTP error keeps the unknown-error message and puts the status code in the
     * details, so 503 gives "503". Any other error shows its exception message as the details.
     */
    private void handleSectionError(Throwable throwable) {
        String description = mBaseActivity.getString(R.string.alert_unknown_error__message);
        String code = "";

        if (throwable instanceof NoInternetConnectionException) {
            description = mBaseActivity.getString(R.string.alert_internet_connection_error__description);
        } else if (throwable instanceof HttpException) {
            code = String.format("%d", ((HttpException) throwable).code());
        } else {
            code = throwable.getMessage();
        }

        progressVisibility.set(View.GONE);
        statusText.set(description);
        statusDetails.set(code);
        statusVisibility.set(View.VISIBLE);
    }

    /**
     * Returns the live list, which is cleared and refilled on every rebuild.
     */
    public List<BaseViewModel> getSubModels() {
        return subModels;
    }

    public SectionPage.SectionName getSectionName() {
        return mSectionName;
    }

    /**
     * Needs both the show-recent setting and recent catalog items; the catalog is not queried when
     * the setting is off. The section name is mapped to ProductTileDto.Section by constant name,
     * so that enum needs a constant of the same name, or valueOf throws IllegalArgumentException.
     */
    public boolean recentItemsAvailable() {
        return mSharedData.settings().getShowRecentInCatalog() &&
                mCatalogManager.hasRecentItems(ProductTileDto.Section.valueOf(mSectionName.name()));
    }
}
