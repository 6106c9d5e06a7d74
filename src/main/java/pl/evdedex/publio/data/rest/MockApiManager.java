/*
 * Implements ApiManagerInterface without network access, answering calls with canned data:
 * default-constructed DTOs, empty lists, or model objects that the injected Gson parses from JSON
 * literals built around one shared sample product string. The methods that delay their answer do
 * their work inside Single.fromCallable or doOnEvent, wait a fixed number of seconds, subscribe on
 * the IO scheduler and deliver on the Android main thread. Public static flags, shared by every
 * instance, let callers force failures: throwIfNetwork raises NoInternetConnectionException and
 * throwIf raises a Retrofit HttpException with a chosen status code. Because these checks run
 * inside the Rx chain, a flag takes effect if it is set before the check executes at subscription
 * or emission time, not only before the method is called.
 */
package pl.evdedex.publio.data.rest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import pl.evdedex.publio.data.NoInternetConnectionException;
import pl.evdedex.publio.data.model.Category;
import pl.evdedex.publio.data.model.PrivacyPolicyData;
import pl.evdedex.publio.data.model.RegisterUserData;
import pl.evdedex.publio.data.model.SearchProductResponse;
import pl.evdedex.publio.data.model.SectionPage;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.data.model.dto.AcceptTOSResultDto;
import pl.evdedex.publio.data.model.dto.AcceptTosChangedDto;
import pl.evdedex.publio.data.model.dto.AddPromotionCodeToCartResponseDto;
import pl.evdedex.publio.data.model.dto.AddToCartParamsDto;
import pl.evdedex.publio.data.model.dto.AddToCartSuccessResponseErrorDto;
import pl.evdedex.publio.data.model.dto.AddedClipboardProductsDto;
import pl.evdedex.publio.data.model.dto.AddedClipboardProductsResponseDto;
import pl.evdedex.publio.data.model.dto.AgreementBlockDto;
import pl.evdedex.publio.data.model.dto.AuthorizationTokensDto;
import pl.evdedex.publio.data.model.dto.AuthorizeDto;
import pl.evdedex.publio.data.model.dto.BlikPaymentInitDto;
import pl.evdedex.publio.data.model.dto.BlikPaymentInitResponseDto;
import pl.evdedex.publio.data.model.dto.CartCardPaymentDto;
import pl.evdedex.publio.data.model.dto.CartDetailsDto;
import pl.evdedex.publio.data.model.dto.CartOneclickCardPaymentDto;
import pl.evdedex.publio.data.model.dto.CartPaymentMethodsDto;
import pl.evdedex.publio.data.model.dto.CartSummaryDto;
import pl.evdedex.publio.data.model.dto.CartTransferPaymentDto;
import pl.evdedex.publio.data.model.dto.ClipboardItemDto;
import pl.evdedex.publio.data.model.dto.ClipboardOperationResponseDto;
import pl.evdedex.publio.data.model.dto.ContactFormDataDto;
import pl.evdedex.publio.data.model.dto.CustomerFullNameResponseDto;
import pl.evdedex.publio.data.model.dto.CustomerLibraryPublicationsDto;
import pl.evdedex.publio.data.model.dto.DeleteUserAccountDto;
import pl.evdedex.publio.data.model.dto.DownloadFileIdsDto;
import pl.evdedex.publio.data.model.dto.DownloadPublicationFilesUrlDto;
import pl.evdedex.publio.data.model.dto.FacebookAcceptTOSDto;
import pl.evdedex.publio.data.model.dto.FacebookVerifyResponseDto;
import pl.evdedex.publio.data.model.dto.FilePackagesDto;
import pl.evdedex.publio.data.model.dto.FilePreparationInfoDto;
import pl.evdedex.publio.data.model.dto.FreeOrderCompleteDto;
import pl.evdedex.publio.data.model.dto.FreeOrderCompleteResponseDto;
import pl.evdedex.publio.data.model.dto.OneclickCardPaymentResponseDto;
import pl.evdedex.publio.data.model.dto.OneclickCardWithStatusDto;
import pl.evdedex.publio.data.model.dto.OrderStatusDto;
import pl.evdedex.publio.data.model.dto.OtherProductsWithSameEntityDto;
import pl.evdedex.publio.data.model.dto.PasswordChangeDto;
import pl.evdedex.publio.data.model.dto.PaymentBankMethodsDto;
import pl.evdedex.publio.data.model.dto.ProductDetailsDto;
import pl.evdedex.publio.data.model.dto.ProductPurchaseOptionsDto;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.data.model.dto.PromotionCodeRequestDto;
import pl.evdedex.publio.data.model.dto.RegistrationAgreementsBlocksDto;
import pl.evdedex.publio.data.model.dto.ServiceProvidingAgreementBlocksDto;
import pl.evdedex.publio.data.model.dto.StandardPaymentResponseDto;
import pl.evdedex.publio.data.model.dto.UserBasicInfoDto;
import pl.evdedex.publio.data.model.request.SearchProductData;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Fake implementation of the API that returns canned data and does no network calls.
 * Error responses can be forced through the static flags below.
 */
public class MockApiManager implements ApiManagerInterface {

    // ---- test users / cases mocks

    public static String userStatusForceStatus = "PHONE_NUMBER_EXPIRED";

    public static boolean loginForceError404 = false;
    public static boolean smsStatusForceError404 = false;


    public static boolean registerForceError400 = false;
    public static boolean registerForceError410 = false;
    public static boolean registerForceError429 = false;

    public static boolean revalidatePhoneForceError429 = false;

    public static boolean revalidatePhoneForceError412 = false;
    public static boolean changePhoneForceError412 = false;
    public static boolean changePhoneForceError400 = false;
    public static boolean productsForce404 = false;
    /**
     * Makes getCategories fail with an HttpException carrying code 404; it is checked after the
     * no-network flag, so when both are set the network error is the one delivered.
     */
    public static boolean categoriesForce404 = false;
    /**
     * Read by passwordReset inside its doOnEvent callback, which runs after the five-second delay,
     * so setting it while a reset is already pending still turns that reset into an HTTP 400
     * failure.
     */
    public static boolean passwordResetForceError400 = false;

    /**
     * When true, each method that calls throwIfNetwork (registration agreements, password reset,
     * section, section content, categories, search and product details) fails with
     * NoInternetConnectionException instead of returning data; methods built directly on
     * Single.just never read it.
     */
    public static boolean forceErrorNoNetwork = false;
    public static boolean changePhoneForceError429 = false;

    public static boolean changePhoneConfirmForceError410 = false;
    public static boolean changePhoneConfirmForceError412 = false;
    public static boolean changePhoneConfirmForceError400 = false;

    public static boolean registerConfirmForce400 = false;
    public static boolean registerConfirmForce410 = false;
    public static boolean registerConfirmForce412 = false;
    public static boolean registerConfirmForce409 = false;

    public static String purchaseItemResponseStatus = "FAILURE";

    public static boolean purchaseItemForceError400;
    public static String purchaseItemForceError400Msg = "AUTO_EXTENDED_SUBSCRIPTION_ALREADY_EXIST";

    public static boolean purchaseItemForceError409;
    public static boolean purchaseItemForceError404;
    public static boolean purchaseItemForceError410;
    public static boolean purchaseItemForceError412;


    // --------- helper sample data
    private static final String jsonTitleCover = "{\"id\":12,\"title\":\"Sztuka hackowania\",\"subtitle\":\"Testy penetracyjne\",\"issueLabel\":\"05/2013\",\"coverThumbnailUrl\":\"/files/cover2.jpg\"}";

    /**
     * Holds the product fields without enclosing braces, so the same text can be wrapped into a
     * standalone object (jsonSimpleProduct) or used as the first half of a larger object, as
     * getProduct does when it appends detail-only fields after it.
     */
    private static final String jsonSimpleProductBody = "\"id\":12,\"title\":\"Sztuka hackowania\",\"subtitle\":\"Testy penetracyjne\",\"authors\":[{\"id\":234,\"name\":\"Jan Kowalski\"},{\"id\":2343,\"name\":\"Zdzisław Król\"}],\"lectors\":[{\"id\":19064,\"name\":\"Aleksander Mały\"}],\"series\":[{\"id\":23423,\"name\":\"Dobra książka\"}],\"availableFormats\":[\"MP3\",\"PDF\"],\"price\":10.10,\"promoPrice\":7.54,\"section\":\"EBOOK\",\"coverThumbnailUrl\":\"/files/cover2.jpg\",\"labels\":[{\"type\":\"INPROMOTION\",\"content\":null,\"searchable\":true},{\"type\":\"PREMIERE\",\"content\":\"02.10.2013\",\"searchable\":false}],\"partsFoundCount\":3,\"parts\":[{\"id\":354,\"name\":\"wydanie 3/12\"},{\"id\":354,\"name\":\"wydanie 4/12\"}],\"hasMoreParts\":false,\"url\":\"/sztuka-haskowania-jan-kowalski,p12.html\",\"issueLabel\":\"10/2012/2012\",\"issueReleaseDate\":\"wrzesień 2012\",\"payType\":[\"ORANGE\"]";
    /**
     * One complete SimpleProduct object: getSectionElementContent repeats it twelve times,
     * searchProduct embeds it once, and getProduct places two copies in similarProducts.
     */
    private static final String jsonSimpleProduct = "{" + jsonSimpleProductBody + "}";

    // -------------------------------------------------------------------------------------
    // ---------------------------  Mocked Implementation
    // -------------------------------------------------------------------------------------
    private final Gson mGson;

    /**
     * Gson comes from dependency injection and is the only parser used here, so every fromJson
     * call below relies on its configuration mapping these JSON field names onto the model
     * classes.
     */
    @Inject
    public MockApiManager(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public Single<AgreementBlockDto> getUserAgreementByType(String type) {
        return null;
    }

    @Override
    public Single<UserBasicInfoDto> getUserInfo() {
        return null;
    }

    @Override
    public Single<UserBasicInfoDto> updateTosChange(AcceptTosChangedDto requestDto) {
        return null;
    }

    @Override
    public Single<AuthorizationTokensDto> authorizeUser(AuthorizeDto authorizeDto) {
        // Emits a default-constructed token object synchronously on the subscribing thread, with
        // no delay, logging or flag check, and ignores authorizeDto entirely.
        return Single.just(new AuthorizationTokensDto());
    }

    @Override
    public Single<OneclickCardPaymentResponseDto> completeOneClickPayment(String s, CartOneclickCardPaymentDto paymentData) {
        return Single.just(null);
    }

    @Override
    public Single<StandardPaymentResponseDto> completeCardPurchase(String s, CartCardPaymentDto paymentData) {
        // Like the other Single.just answers here, it succeeds immediately with an empty DTO
        // whatever the cart id or payment data, so no forced-error flag can make it fail.
        return Single.just(new StandardPaymentResponseDto());
    }

    @Override
    public Single<StandardPaymentResponseDto> completeBankTransferPurchase(String s, CartTransferPaymentDto paymentData) {
        return Single.just(null);
    }

    @Override
    public Single<BlikPaymentInitResponseDto> completeBlikPurchase(String s, BlikPaymentInitDto paymentData) {
        return Single.just(null);
    }

    @Override
    public Single<AddToCartSuccessResponseErrorDto> addItemToCart(AddToCartParamsDto params) {
        // Ignores the parameters and succeeds at once with an empty response object, so callers
        // never see an add-to-cart failure from this class.
        return Single.just(new AddToCartSuccessResponseErrorDto());
    }

    /**
     * Creation is deferred to subscription through fromCallable, so forceErrorNoNetwork is read
     * when the Single is subscribed rather than when this method is called; the result is an empty
     * RegisterUserData delivered on the main thread five seconds later.
     */
    @Override
    public Single<RegisterUserData> getRegistrationAgreements() {
        return Single.fromCallable(
                () -> {
                    Timber.d("--> getRegistrationAgreements()");
                    throwIfNetwork();
                    return new RegisterUserData();
                }
        )
                .delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<PrivacyPolicyData> getPrivacyPolicy() {
        return Single.just(new PrivacyPolicyData());
    }

    @Override
    public Completable registerNewUser(String email, String password, Integer day, Integer month, Boolean isMale, Integer year,
                                       Integer contractId) {
        // Completes as soon as it is subscribed: toCompletable discards the 200, none of the
        // register flags is read, and every parameter is ignored.
        return Single.just(200)
                .toCompletable();
    }

    @Override
    public Single<ProductPurchaseOptionsDto> getProductPricing(int productId) {
        return Single.just(new ProductPurchaseOptionsDto());
    }

    @Override
    public Single<List<ProductTileDto>> getProductSimilars(int productId) {
        // Answers every product id with a new empty list, so a caller always sees no similar
        // products.
        return Single.just(new ArrayList<>());
    }

    @Override
    public Single<OtherProductsWithSameEntityDto> getAutorOtherProducts(int authorId) {
        return Single.just(new OtherProductsWithSameEntityDto());
    }

    @Override
    public Single<OtherProductsWithSameEntityDto> getSeriesOtherProducts(int seriesId) {
        return Single.just(new OtherProductsWithSameEntityDto());
    }

    @Override
    public Completable passwordReset(String login) {
        // Starts from a fixed status 200 and runs its checks in doOnEvent placed after the delay
        // rather than in a callable, so both flags are read about five seconds after subscription.
        return Single.just(200)
                .delay(5, TimeUnit.SECONDS)
                .doOnEvent((status, throwable) -> {
                    Timber.d("--> passwordReset(%s)", login);
                    throwIfNetwork();
                    throwIf(passwordResetForceError400, 400);
                    // Reached only when neither flag is set; the 200 is just logged here, because
                    // toCompletable drops the value and signals completion alone.
                    Timber.d("<-- %d", status);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toCompletable();
    }

    @Override
    public Single<SectionPage> getSection(SectionPage.SectionName section) {
        // The section argument appears only in the log, so every section gets the same page: two
        // banners and two elements, the second a container holding two lists.
        return Single.fromCallable(
                () -> {
                    Timber.d("--> getSection(%s)", section);
                    throwIfNetwork();
                    // Parsed again on every subscription, so each subscriber receives its own
                    // SectionPage instance rather than a shared one.
                    SectionPage sectionPage = mGson.fromJson("{\"banners\":[{\"id\":32,\"imageUrl\":\"/files/baners/a.jpg\",\"alternativeText\":\"Promocja dzień dziadka, dla seniorów zniżka 50%\"},{\"id\":33,\"imageUrl\":\"/files/baners/a.jpg\",\"alternativeText\":\"Tłusty czwartek\"}],\"elements\":[{\"id\":34,\"type\":\"LIST\",\"name\":\"Promocyjne produkty\"},{\"id\":345,\"type\":\"CONTAINER\",\"name\":null,\"lists\":[{\"id\":34,\"type\":\"LIST\",\"name\":\"W promocji\"},{\"id\":39,\"type\":\"LIST\",\"name\":\"Bestsellery\"}]}]}", SectionPage.class);
                    Timber.d("<-- %s", sectionPage);
                    return sectionPage;
                })
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<List<SimpleProduct>> getSectionElementContent(int listId, int page, int mutationId) {
        // listId, page and mutationId only reach the log, so every page of every list returns the
        // same twelve products and paging never runs out. Trace: "[{}]" becomes "[P,{}]" after the
        // first replace, holds eleven products plus the placeholder after the eleventh, and the
        // last replace swaps the placeholder for the twelfth product. This count holds only while
        // jsonSimpleProduct contains no "{}" of its own, which each replace would also hit.
        return Single.fromCallable(
                () -> {
                    Timber.d("--> getSectionElementContent(%d,%d,%d)", listId, page, mutationId);
                    throwIfNetwork();
                    // each replace adds one product and a fresh "{}" placeholder for the next one
                    List<SimpleProduct> listElements = mGson.fromJson(
                            "[{}]"
                                    .replace("{}", jsonSimpleProduct + ",{}")
                                    .replace("{}", jsonSimpleProduct + ",{}")
                                    .replace("{}", jsonSimpleProduct + ",{}")
                                    .replace("{}", jsonSimpleProduct + ",{}")
                                    .replace("{}", jsonSimpleProduct + ",{}")
                                    .replace("{}", jsonSimpleProduct + ",{}")
                                    .replace("{}", jsonSimpleProduct + ",{}")
                                    .replace("{}", jsonSimpleProduct + ",{}")
                                    .replace("{}", jsonSimpleProduct + ",{}")
                                    .replace("{}", jsonSimpleProduct + ",{}")
                                    .replace("{}", jsonSimpleProduct + ",{}")

                                    .replace("{}", jsonSimpleProduct)
                            , new TypeToken<List<SimpleProduct>>() {
                            }.getType());
                    Timber.d("<-- %s", listElements);
                    return listElements;
                })
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<List<Category>> getCategories(Integer siblingsOfId) {
        // Only whether siblingsOfId is null picks the data: getCategories(5), or any other
        // non-null id, returns the same two categories, while null returns the 41-entry top-level
        // list.
        return Single.fromCallable(
                () -> {
                    Timber.d("--> getCategories(%d)", siblingsOfId);
                    throwIfNetwork();
                    // Runs after the network check and before any parsing, so a forced 404 needs
                    // no valid JSON and returns nothing partial.
                    throwIf(categoriesForce404, 404);
                    String json = siblingsOfId != null ?
                            "[{\"id\":12,\"label\":\"Powieść, opowiadaniem\",\"count\":123},{\"id\":15,\"label\":\"Kryminał, thriller\",\"count\":66}]"
                            :
                            "[{\"id\":1877,\"label\":\"Albumy\",\"count\":49},{\"id\":1878,\"label\":\"Biografie, wspomnienia\",\"count\":1305},{\"id\":1879,\"label\":\"Biznes, firma, inwestycje\",\"count\":893},{\"id\":1880,\"label\":\"Dla dzieci\",\"count\":1592},{\"id\":3838,\"label\":\"Dla młodzieży\",\"count\":988},{\"id\":1881,\"label\":\"Dom i wnętrze\",\"count\":30},{\"id\":1903,\"label\":\"Działka, ogród\",\"count\":13},{\"id\":3957,\"label\":\"Dziecko, wychowanie, rozwój\",\"count\":180},{\"id\":3626,\"label\":\"Elektronika, nowe technologie\",\"count\":19},{\"id\":1882,\"label\":\"Encyklopedie, słowniki\",\"count\":91},{\"id\":4117,\"label\":\"Erotyka\",\"count\":236},{\"id\":1883,\"label\":\"Ezoteryka, paranauka, wróżbiarstwo\",\"count\":97},{\"id\":1893,\"label\":\"Fachowe i branżowe\",\"count\":741},{\"id\":3494,\"label\":\"Fantastyka, horror\",\"count\":1463},{\"id\":1885,\"label\":\"Filozofia\",\"count\":68},{\"id\":1884,\"label\":\"Historia, militaria, wojskowość\",\"count\":637},{\"id\":1886,\"label\":\"Humor, satyra\",\"count\":89},{\"id\":1889,\"label\":\"Komiks i manga\",\"count\":1},{\"id\":1888,\"label\":\"Komputery, internet, gry\",\"count\":95},{\"id\":3503,\"label\":\"Kryminał, thriller\",\"count\":2165},{\"id\":1891,\"label\":\"Kuchnia, przepisy\",\"count\":141},{\"id\":1890,\"label\":\"Kultura, sztuka, media\",\"count\":231},{\"id\":3634,\"label\":\"Lifestyle, zakupy\",\"count\":29},{\"id\":1899,\"label\":\"Moda i uroda\",\"count\":9},{\"id\":1902,\"label\":\"Nauka języków\",\"count\":445},{\"id\":1898,\"label\":\"Naukowe i akademickie\",\"count\":1275},{\"id\":1901,\"label\":\"Poezja, dramat\",\"count\":307},{\"id\":3633,\"label\":\"Polityka i społeczeństwo\",\"count\":252},{\"id\":1895,\"label\":\"Popularnonaukowe i popularyzatorskie\",\"count\":757},{\"id\":1906,\"label\":\"Poradniki\",\"count\":1614},{\"id\":1907,\"label\":\"Powieść, opowiadanie\",\"count\":8731},{\"id\":1904,\"label\":\"Prawo, akty prawne\",\"count\":306},{\"id\":1905,\"label\":\"Psychologia, związki, motywacja\",\"count\":163},{\"id\":1910,\"label\":\"Publicystyka, literatura faktu\",\"count\":2090},{\"id\":1911,\"label\":\"Religia i wiara\",\"count\":480},{\"id\":3632,\"label\":\"Romans, literatura kobieca\",\"count\":1366},{\"id\":1909,\"label\":\"Samochody, motoryzacja\",\"count\":9},{\"id\":1914,\"label\":\"Sport i wypoczynek\",\"count\":79},{\"id\":1915,\"label\":\"Szkoła, edukacja, lektury\",\"count\":726},{\"id\":1913,\"label\":\"Turystyka, podróże\",\"count\":338},{\"id\":1918,\"label\":\"Zdrowie\",\"count\":20}]";
                    // The anonymous TypeToken subclass keeps the List<Category> element type for
                    // Gson; with a raw List it would build generic maps instead of Category
                    // objects.
                    List<Category> listElements = mGson.fromJson(json, new TypeToken<List<Category>>() {
                    }.getType());
                    Timber.d("<-- %s", listElements);
                    return listElements;
                })
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<OneclickCardWithStatusDto> getOneClickStatus() {
        return Single.just(new OneclickCardWithStatusDto());
    }

    @Override
    public Single<SearchProductResponse> searchProduct(SearchProductData searchProductData) {
        // The search data is only logged, so every query yields the same response: one product,
        // formats MOBI and PDF, and pagination reporting page 1, ten items per page and an
        // itemCount of 1, delivered after five seconds.
        return Single.fromCallable(
                () -> {
                    Timber.d("--> searchProduct(%s)", searchProductData);
                    throwIfNetwork();
                    SearchProductResponse searchProductResponse = mGson.fromJson("{\"formats\":[\"MOBI\",\"PDF\"],\"pagination\":{\"pageNumber\":1,\"itemsOnPage\":10,\"itemCount\":1},\"products\":[" + jsonSimpleProduct + "]}", SearchProductResponse.class);
                    Timber.d("<-- %s", searchProductResponse);
                    return searchProductResponse;
                })
                .delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ProductDetailsDto> getProduct(int productId) {
        // Builds the detail JSON by opening a brace, appending the shared product fields and then
        // the detail-only fields; productId is only logged, so every id yields the product with id
        // 12.
        return Single.fromCallable(
                () -> {
                    Timber.d("--> getProduct(%d)", productId);
                    throwIfNetwork();
                    ProductDetailsDto productDetailsDto = mGson.fromJson("{" + jsonSimpleProductBody + ",\"originalTitle\":null,\"samples\":[{\"format\":\"EPUB\",\"url\":\"/files/samples/f5/4a/89/51862/Pan_Tadeusz_Promo.epub\"},{\"format\":\"PDF\",\"url\":\"/files/samples/f5/4a/89/51862/Pan_Tadeusz_Promo.pdf\"}],\"publisher\":{\"id\":43,\"name\":\"Świat Książki\"},\"teaser\":\"Nie ma chyba Polaka, który nie znałby słów\",\"description\":\"Poemat, wbrew pozorom, bardzo na czasie\",\"publishPlace\":\"Warszawa\",\"publishYear\":2001,\"language\":[{\"id\":23423,\"name\":\"polski\"}],\"originalLanguage\":\"litewski\",\"firsPublicationYear\":1923,\"publicationType\":[{\"id\":35,\"name\":\"epopeja\"}],\"ageBrackets\":[{\"id\":23,\"name\":\"młodzież\"}],\"filesCount\":12,\"filesSize\":\"epub 1,3MB / mobi 1,3MB\",\"isbn\":\"978-836-031-362-6\",\"issn\":null,\"protection\":\"znak wodny\",\"pressTitleId\":234,\"buyOptions\":[\"SIMPLE\",\"GIFT\",\"BORROW\",\"SUBSCRIPTION\",\"PARTS\"],\"similarProducts\":[{jsonSimpleProductBody}],\"mutations\":[{\"id\":25,\"name\":\"Warszawa\"},{\"id\":26,\"name\":\"Wrocław\"},{\"id\":27,\"name\":\"Poznań\"}],\"defaultMutation\":25,\"defaultCategory\":{\"id\":234,\"name\":\"Dla dzieci\"},\"subscriptions\":[{\"id\":6768,\"period\":\"Prenumerata miesięczna\",\"issueCount\":4,\"promoPrice\":25.99,\"price\":29.99}]}"
                                .replace("{jsonSimpleProductBody}", jsonSimpleProduct + "," + jsonSimpleProduct)
                        , new TypeToken<ProductDetailsDto>() {
                        }.getType());
                    Timber.d("<-- %s", productDetailsDto);
                    return productDetailsDto;
                })
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ServiceProvidingAgreementBlocksDto> getServiceBlocks() {
        return Single.just(null);
    }

    @Override
    public Single<CustomerFullNameResponseDto> getUserFullName() {
        return Single.just(null);
    }

    // ---------------------------------
    private static void throwIfNetwork() {
        // Static so any method's lambda can call it; it reads the shared flag at the moment it
        // runs, which inside fromCallable or doOnEvent is subscription or emission time, and the
        // exception it throws is delivered by the surrounding Rx operator as onError.
        if (forceErrorNoNetwork) {
            Timber.d("<-- NoNetwork Error");
            throw new NoInternetConnectionException();
        }
    }

    /**
     * Overload with an empty error body, used by passwordReset with 400 and getCategories with
     * 404.
     */
    private static void throwIf(boolean forceError, int code) {
        throwIf(forceError, code, "");
    }

    /**
     * Wraps a Retrofit error Response with a text/json body in HttpException, the type Retrofit's
     * Rx call adapters report for non-2xx responses, so callers can branch on code();
     * throwIf(true, 404) yields an exception whose code() is 404. Response.error throws
     * IllegalArgumentException for codes below 400, so only error codes can be forced this way.
     */
    private static void throwIf(boolean forceError, int code, String body) {
        if (forceError) {
            // Logs the code and body before throwing, mirroring the "<--" response lines the other
            // methods write on success.
            Timber.d("<-- %d %s", code, body);
            throw new HttpException(
                    Response.error(
                            code,
                            ResponseBody.create(
                                    MediaType.parse("text/json"), body)));
        }
    }

    @Override
    public Single<AddPromotionCodeToCartResponseDto> addPromotionCode(String cartId, PromotionCodeRequestDto requestDto) {
        return null;
    }

    @Override
    public Single<CartDetailsDto> removePromotionCode(String cartId, PromotionCodeRequestDto requestDto) {
        return null;
    }

    @Override
    public Single<FacebookVerifyResponseDto> fbAuthorize(String token) {
        return null;
    }

    @Override
    public Single<AcceptTOSResultDto> acceptTermsOfService(FacebookAcceptTOSDto acceptTOSDto) {
        return null;
    }

    @Override
    public Single<AuthorizationTokensDto> refreshTokens(String refreshToken) {
        return null;
    }

    @Override
    public Completable deleteOneClick() {
        return null;
    }

    @Override
    public Single<CustomerLibraryPublicationsDto> getUserLibraryItems(String userId, String priceModes, int page, int pageSize, String accessToken) {
        // Succeeds at once with an empty library object; userId, priceModes, page, pageSize and
        // the access token are all ignored.
        return Single.just(new CustomerLibraryPublicationsDto());
    }

    @Override
    public Single<CustomerLibraryPublicationsDto> getUserLibraryPressItems(String userId, String priceModes, int page, int pageSize) {
        return null;
    }

    @Override
    public Single<OrderStatusDto> getOrderStatus(String orderId) {
        return null;
    }

    @Override
    public Single<FreeOrderCompleteResponseDto> completeFreePurchase(String cartId, FreeOrderCompleteDto data) {
        // Completes a free order immediately with an empty response, whatever cartId or order data
        // is passed.
        return Single.just(new FreeOrderCompleteResponseDto());
    }

    @Override
    public Single<CartDetailsDto> removeFromCart(String cartId, String itemId) {
        return Single.just(new CartDetailsDto());
    }

    /**
     * Like the neighbouring cart reads, it ignores cartId and emits a freshly constructed empty
     * DTO synchronously, with no delay or forced-error check.
     */
    @Override
    public Single<CartSummaryDto> getCartSummary(String cartId) {
        return Single.just(new CartSummaryDto());
    }

    @Override
    public Single<CartDetailsDto> getCartDetails(String cartId) {
        return Single.just(new CartDetailsDto());
    }

    @Override
    public Single<CartPaymentMethodsDto> getCartPaymentMethods(String cartId) {
        return Single.just(new CartPaymentMethodsDto());
    }

    @Override
    public Single<PaymentBankMethodsDto> getBankTransferMethods() {
        return null;
    }

    @Override
    public Single<List<ClipboardItemDto>> getClipboardItems() {
        return null;
    }

    @Override
    public Single<ClipboardOperationResponseDto> addToFavorites(String id) {
        return null;
    }

    @Override
    public Single<ClipboardOperationResponseDto> removeFromFavorites(String id) {
        return null;
    }

    @Override
    public Completable changeUserPassword(PasswordChangeDto requestDto) {
        return null;
    }

    @Override
    public Completable deleteUserAccount(DeleteUserAccountDto requestDto) {
        return null;
    }

    @Override
    public Single<RegistrationAgreementsBlocksDto> getAgreementBlocks() {
        return null;
    }

    @Override
    public Single<AddedClipboardProductsResponseDto> verifyFavoriteProducts(AddedClipboardProductsDto requestDto) {
        return null;
    }

    @Override
    public Completable sendContactForm(ContactFormDataDto requestDto) {
        return null;
    }

    @Override
    public Single<FilePreparationInfoDto> getPreparationStatus(String orderId, String fileId) {
        return null;
    }

    @Override
    public Completable startPrepareFiles(String orderId, String fileId) {
        return null;
    }

    @Override
    public Single<DownloadPublicationFilesUrlDto> getFileDownloadUrl(String key, final String orderId, String fileId, final String type, DownloadFileIdsDto downloadFileIdsParams) {
        return null;
    }

    @Override
    public Single<FilePackagesDto> listFilePackages(String orderId, String productKey) {
        return null;
    }

    @Override
    public Single<ResponseBody> downloadFileFromUrl(String url) {
        return null;
    }

}
