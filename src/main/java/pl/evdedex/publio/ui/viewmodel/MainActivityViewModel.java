/*
 * Runs the main screen. It holds the bindable title and visibility flags, switches among four
 * sections (three shop lists and a personal shelf) by swapping fragments, and turns incoming
 * intents into navigation. An intent goes through handleNavigationIntent, which runs
 * handleDeepLink and then records the shop section from the intent extra, whether the link
 * succeeded or failed. Content shared from another app is copied into the cache directory, added
 * to the shelf if its path is new, and opened in the reader. Injected managers are set in the
 * constructor, and every subscription made here is added to disposableObservables.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import pl.evdedex.publio.BundleConst;
import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CategoriesManager;
import pl.evdedex.publio.data.model.SectionPage;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.ui.activities.CartSectionActivity;
import pl.evdedex.publio.ui.activities.CategoriesListActivity;
import pl.evdedex.publio.ui.activities.ClipboardViewActivity;
import pl.evdedex.publio.ui.activities.PlayerActivity;
import pl.evdedex.publio.ui.activities.ProductListActivity;
import pl.evdedex.publio.ui.activities.WelcomeActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.activities.base.BaseReaderActivity;
import pl.evdedex.publio.ui.fragments.MyFragment;
import pl.evdedex.publio.ui.fragments.ShopFragment;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.utils.BookExtractor;
import pl.evdedex.publio.utils.DialogUtils;
import pl.evdedex.publio.utils.FileUtils;
import pl.evdedex.publio.utils.Utils;
import pl.evdedex.publio.utils.views.DeepLinkHelper;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class MainActivityViewModel extends BaseViewModel {

    @Inject
    CategoriesManager mCategoriesManager;

    @Inject
    ShelfManager mShelfManager;

    /**
     * The Type values double as indexes into titles and fragments, so they must stay 0 to COUNT-1
     * and keep the same order as the constructor's title assignments.
     */
    @IntDef({Type.EBOOKS, Type.AUDIOBOOKS, Type.EPRESS, Type.MY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        public int EBOOKS = 0;
        public int AUDIOBOOKS = 1;
        public int EPRESS = 2;
        public int MY = 3;
    }

    /**
     * Shop section exposed through getDesiredSection; it starts at 121, the same fallback
     * startDesiredSection uses when the intent has no section extra.
     */
    private int desiredSection = 121;

    /**
     * Sizes both per-section arrays and must equal the number of Type constants, or indexing by
     * type goes out of bounds.
     */
    private static final int COUNT = 4;

    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableInt fabVisibility = new ObservableInt(View.VISIBLE);
    private final ObservableInt cartVisibility = new ObservableInt(View.GONE);
    /**
     * The only write here is the reset to GONE when navigation handling fails.
     */
    private final ObservableInt busyVisibiliy = new ObservableInt(View.GONE);

    private final String[] titles = new String[COUNT];
    /**
     * Weak references keep the view model from pinning fragments in memory, so a slot may turn
     * empty at any time and getFragment must be ready to rebuild it.
     */
    private final WeakReference<BaseFragment>[] fragments;

    @Type
    private int currentFragmentType = Type.EBOOKS;

    /**
     * Injection runs first because the managers must be set before use, and setActivity must come
     * before the title lookups because they read mBaseActivity. Each fragment slot starts as an
     * empty reference, so get() returns null rather than throwing.
     */
    @SuppressWarnings("unchecked")
    public MainActivityViewModel(BaseActivity activity) {
        PublioAgoraApplication.getComponent(activity).inject(this);
        setActivity(activity);
        titles[0] = mBaseActivity.getString(R.string.navigation__ebooks);
        titles[1] = mBaseActivity.getString(R.string.navigation__audiobooks);
        titles[2] = mBaseActivity.getString(R.string.navigation__epress);
        titles[3] = mBaseActivity.getString(R.string.my__toolbar_title);
        // Java cannot create an array of a generic type, so a raw array is built here; this is why
        // the constructor suppresses unchecked warnings.
        fragments = new WeakReference[COUNT];
        for (int i = 0; i < COUNT; i++) {
            fragments[i] = new WeakReference<BaseFragment>(null);
        }
    }

    /**
     * The analytics user id follows login state and is cleared to null when nobody is logged in.
     * Categories are prefetched only when the cached root category, id 0, has no subcategories
     * yet.
     */
    public void onStart() {
        if (mUserManager.getLatestUserLoggedIn()) {
            mAnalyticsManager.setUserId(mUserManager.getLatestUser().getUserName());
        } else {
            mAnalyticsManager.setUserId(null);
        }
        disposableObservables.add(mCategoriesManager.getCategory(0)
                .subscribe(category -> {
                    if (category.getSubcategories() == null) {
                        prefetchCategories();
                    }
                }));
    }

    /**
     * Stores the fetched list under root id 0. Failures are dropped here on purpose, as the inline
     * note says.
     */
    private void prefetchCategories() {
        disposableObservables.add(mApiManager.getCategories(null)
                .subscribe(categories -> {
                    mCategoriesManager.addCategories(0, categories);
                }, throwable -> {
                    // errors are ignored, categories will be fetched later
                }));
    }

    /**
     * If the intent lacks the extra, the section falls back to 121.
     */
    private void startDesiredSection(Intent intent) {
        setDesiredSection(intent.getIntExtra("pl.evdedex.publio.SHOP_SECTION", 121));
    }

    /**
     * Both the success and the error branch record the desired section, so a broken deep link
     * still leaves the shop section set. Only the error branch resets the busy indicator.
     */
    public void handleNavigationIntent(Intent intent) {
        disposableObservables.add(handleDeepLink(intent)
                .doOnSubscribe(disposable -> {
                })
                .subscribe(handled -> startDesiredSection(intent), throwable -> {
                    startDesiredSection(intent);
                    busyVisibiliy.set(View.GONE);
                }));
    }

    /**
     * Emits true when a navigation was started and false otherwise. For product links, the work
     * runs only once the returned Observable is subscribed.
     */
    public Observable<Boolean> handleDeepLink(Intent intent) {
        Logger.d("new intent", intent.toString());
        String deepLink = intent.getStringExtra(BundleConst.DEEP_LINK);
        if (deepLink != null) {
            Logger.d("Deep link value: ", deepLink);
            switch (DeepLinkHelper.getLinkType(deepLink)) {
                // A product id must parse and be positive. For example, "42" fetches product 42
                // and opens its details from a tile holding only id, section and title. "0", "-3"
                // or "abc" emit false without any request.
                case PRODUCT:
                {
                    String idString = DeepLinkHelper.getFragment(deepLink);
                    try {
                        int id = Integer.parseInt(idString);
                        if (id > 0) {
                            // Navigation happens inside flatMap, so it runs only after the product
                            // arrives. A failed request reaches the subscriber's error branch
                            // rather than emitting false.
                            return mApiManager.getProduct(id).toObservable().flatMap(product -> {
                                ProductTileDto dto = new ProductTileDto();
                                dto.setId(product.getId());
                                dto.setSection(product.getSection());
                                dto.setTitle(product.getTitle());
                                mNavigationController.showProductDetailsActivity(dto);
                                return Observable.just(true);
                            });
                        }
                    } catch (Exception e) {
                        return Observable.just(false);
                    }
                    return Observable.just(false);
                }
                // Any integer is accepted as the section id, including zero or a negative number.
                // Only a value that does not parse is rejected.
                case PRODUCTLIST:
                {
                    String section = DeepLinkHelper.getFragment(deepLink);
                    int sectionId;
                    try {
                        sectionId = Integer.parseInt(section);
                    } catch (NumberFormatException e) {
                        return Observable.just(false);
                    }
                    mNavigationController.startActivityWithExtras(ProductListActivity.class, false,
                            ProductListActivity.createShopListExtras(SectionPage.SectionName.EBOOK,
                                    mBaseActivity.getString(R.string.product_list__recommended), sectionId,
                                    ""));
                    return Observable.just(true);
                }
                // A missing id parameter reaches parseInt as null, which throws
                // NumberFormatException and is caught, so the method returns false. The title may
                // be null and is passed along unchanged.
                case AUDIOBOOKPLAYER:
                {
                    String id = DeepLinkHelper.getLinkParamValue(deepLink, "id");
                    String title = DeepLinkHelper.getLinkParamValue(deepLink, "title");
                    try {
                        int idvalue = Integer.parseInt(id);
                        if (idvalue > 0) {
                            SimpleProductLibrary library = new SimpleProductLibrary();
                            library.setId(idvalue);
                            library.setTitle(title);
                            mNavigationController.startActivityWithExtras(PlayerActivity.class, false,
                                    PlayerActivity.createExtras(library));
                            return Observable.just(true);
                        }
                    } catch (Exception e) {
                        return Observable.just(false);
                    }
                    return Observable.just(false);
                }
                // The whole deep link string is treated as a content URI. The reader is opened
                // synchronously here, yet the method still falls through and emits false.
                case OPEN_READER:{
                    String path  = deepLink;
                    String extension = intent.getStringExtra(BundleConst.OPEN_FILE_TYPE);

                    showSharedFileInfo(path, extension);
                    break;
                }
                default:
                {
                    return Observable.just(false);
                }
            }
        } else {
            if (intent.getData() != null) {
                Logger.d("Deep link data: ", intent.getData().toString());
            }
            if (intent.getExtras() != null) {
                Logger.d("Deep link data: ", intent.getExtras().toString());
            }
        }
        return Observable.just(false);
    }

    public int getDesiredSection() {
        return desiredSection;
    }

    public void setDesiredSection(int desiredSection) {
        this.desiredSection = desiredSection;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableInt getFabVisibility() {
        return fabVisibility;
    }

    public void setFabVisibility(int visibility) {
        fabVisibility.set(visibility);
    }

    public ObservableInt getCartVisibility() {
        return cartVisibility;
    }

    public ObservableInt getBusyVisibiliy() {
        return busyVisibiliy;
    }

    /**
     * Categories open only with a network connection; otherwise a no-internet dialog is shown and
     * nothing is tracked.
     */
    public void onFabClick(View view) {
        if (Utils.hasInternetConnection(mBaseActivity)) {
            mAnalyticsManager.trackEvent("CATEGORY_FAB_OPEN");

            mNavigationController.startActivity(CategoriesListActivity.class, false);
        } else {
            DialogUtils.getNoInternetDialog(mBaseActivity).show();
        }
    }

    public void onFabFavoriteClick(View view) {
        mNavigationController.startActivityWithExtras(ClipboardViewActivity.class, false, null);
    }

    /**
     * Logged-in users go to the cart for their cart id; anyone else is sent to the login flow of
     * the welcome screen.
     */
    public void navigateToCart() {
        if (mUserManager.getLatestUserLoggedIn()) {
            mAnalyticsManager.trackEvent("SECTION_OPEN",
                    new AnalyticsManager.FirebaseParams()
                            .addStringParam("SECTION", "Koszyk"));

            mNavigationController.startActivityWithExtras(CartSectionActivity.class, false,
                    CartSectionActivity.createCartScreenExtras(mUserManager.getCartId()));
        } else {
            mNavigationController.startActivityWithExtras(WelcomeActivity.class, false, WelcomeActivity.startLoginExtras());
        }
    }

    public
    @Type
    int getCurrentFragmentType() {
        return currentFragmentType;
    }

    /**
     * An unknown type returns before anything changes. A valid type is tracked, then the title and
     * current type are updated before the fragment is swapped in.
     */
    @SuppressWarnings("all")
    public void navigateToFragment(@Type int type) {
        switch (type) {
            case Type.EBOOKS: {
                mAnalyticsManager.trackEvent("SECTION_OPEN",
                        new AnalyticsManager.FirebaseParams()
                                .addStringParam("SECTION", "Ebooki"));
                break;
            }
            case Type.AUDIOBOOKS: {
                mAnalyticsManager.trackEvent("SECTION_OPEN",
                        new AnalyticsManager.FirebaseParams()
                                .addStringParam("SECTION", "Audiobooki"));
                break;
            }
            case Type.EPRESS: {
                mAnalyticsManager.trackEvent("SECTION_OPEN",
                        new AnalyticsManager.FirebaseParams()
                                .addStringParam("SECTION", "Eprasa"));
                break;
            }
            case Type.MY: {
                mAnalyticsManager.trackEvent("SECTION_OPEN",
                        new AnalyticsManager.FirebaseParams()
                                .addStringParam("SECTION", "Moja p\u00f3\u0142ka"));
                break;
            }
            default:
                return;
        }

        title.set(titles[type]);
        this.currentFragmentType = type;
        mNavigationController.replaceFragment(getFragment(type), 2, false);
    }

    /**
     * Reuses the cached fragment while it is still reachable; otherwise it builds a new one and
     * caches it weakly. MY falls into the default branch.
     */
    private BaseFragment getFragment(@Type int type) {
        BaseFragment fragment = fragments[type].get();
        if (fragment == null) {
            switch (type) {
                case Type.EBOOKS:
                    fragment = ShopFragment.newInstance(SectionPage.SectionName.EBOOK);
                    break;
                case Type.AUDIOBOOKS:
                    fragment = ShopFragment.newInstance(SectionPage.SectionName.AUDIOBOOK);
                    break;
                case Type.EPRESS:
                    fragment = ShopFragment.newInstance(SectionPage.SectionName.EMAGAZINE);
                    break;
                default:
                    fragment = MyFragment.newInstance();
                    break;
            }
            fragments[type] = new WeakReference<>(fragment);
        }
        return fragment;
    }

    /**
     * Returns null if the shelf fragment was never created or has been collected.
     */
    public MyFragment getMyFragment() {
        final BaseFragment fragment = fragments[Type.MY].get();
        if (fragment instanceof MyFragment) {
            return (MyFragment) fragment;
        }
        return null;
    }

    /**
     * If the content resolver returns a row with a display name, the content is copied to a cache
     * file with that name, sanitized, and info is replaced by the local path. With no cursor, no
     * row or no name column, the original URI is opened as is. A null name, or a failed copy or
     * query, ends the method without opening the reader.
     */
    private void showSharedFileInfo(String info, String contentMimeType){
        Cursor returnCursor = mBaseActivity.getContentResolver().query(Uri.parse(info), null, null, null, null, null);
        if (returnCursor != null) {
            try {
                if (returnCursor.moveToFirst()) {
                    String filePath = info;
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameIndex >= 0) {
                        String fileName = returnCursor.getString(nameIndex);
                        if (fileName == null) {
                            returnCursor.close();
                            return;
                        }
                        File file = new File(mBaseActivity.getCacheDir(), FileUtils.sanitizeFilename(fileName));
                        // A stale copy with the same name is removed so createNewFile can succeed.
                        // If creation still fails, filePath keeps the URI.
                        if (file.exists()) {
                            file.delete();
                        }
                        if (file.createNewFile()) {
                            filePath = file.getAbsolutePath();
                            ContentResolver contentResolver = PublioAgoraApplication.get().getContentResolver();
                            try {
                                InputStream inputStream = contentResolver.openInputStream(Uri.parse(info));
                                // Get data on the content.
                                try (InputStream bufferedInputStream = inputStream;
                                     OutputStream output = new FileOutputStream(file)) {
                                    // Copies in 4 KiB chunks until read returns -1 at end of
                                    // stream.
                                    byte[] buffer = new byte[4 * 1024];
                                    int read;
                                    while ((read = bufferedInputStream.read(buffer)) != -1) {
                                        output.write(buffer, 0, read);
                                    }
                                    output.flush();
                                } finally {
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                }
                            } catch (Exception e) {
                                Logger.e("Save content file", e.getMessage());
                                displayApiErrorDialog(e, fileName, null);
                                returnCursor.close();
                                return;
                            }
                        }
                    }
                    returnCursor.close();
                    info = filePath;
                }
            } catch (Exception e) {
                Logger.e("Save content file", e.getMessage());
                displayApiErrorDialog(e, info, null);
                returnCursor.close();
                return;
            }
        }

        final String fileType;
        // Switching on a null String would throw NullPointerException, so a missing MIME type
        // becomes an empty string and maps to UNKNOWN.
        switch (contentMimeType != null ? contentMimeType : "") {
            case "application/pdf":
                fileType = "PDF";
                break;
            case "application/epub+zip":
                fileType = "EPUB";
                break;
            default:
                fileType = "UNKNOWN";
                break;
        }
        // The book is extracted from the final path or URI. It is registered in the shelf only
        // when that path is not known yet, but the reader opens either way.
        final SimpleProductLibrary book = BookExtractor.extractBook(info);
        if (mShelfManager.getProductByPath(info) == null) {
            mShelfManager.addLocalProduct(book);
            mShelfManager.addLastUsedProduct(book);
        }
        mNavigationController.startReader(info, fileType,
                BaseReaderActivity.createExtras(info, book.getTitle(), book.getId(), book.getSection(), false));
    }
}
