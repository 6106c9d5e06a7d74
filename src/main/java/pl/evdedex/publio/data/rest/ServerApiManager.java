/*
 * Implements ApiManagerInterface as a thin layer over the injected PublioApi: each method forwards
 * its arguments to the matching PublioApi call and returns the resulting Single or Completable.
 * Most methods then add subscribeOn(Schedulers.io()) and
 * observeOn(AndroidSchedulers.mainThread()), so the request is subscribed on the I/O pool and
 * results and errors reach subscribers on the Android main thread. A few methods first wrap a
 * plain argument in a request DTO. getCategories picks one of two PublioApi overloads.
 * searchProduct turns SearchProductData into search query values and maps the reply into a
 * SearchProductResponse with Pagination. The only state is the API client and a Gson helper, both
 * supplied by injection.
 */
package pl.evdedex.publio.data.rest;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import pl.evdedex.publio.data.model.Category;
import pl.evdedex.publio.data.model.Pagination;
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
import pl.evdedex.publio.data.model.dto.FacebookAccessTokenDto;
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
import pl.evdedex.publio.data.model.dto.PasswordResetDto;
import pl.evdedex.publio.data.model.dto.PaymentBankMethodsDto;
import pl.evdedex.publio.data.model.dto.ProductDetailsDto;
import pl.evdedex.publio.data.model.dto.ProductPurchaseOptionsDto;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.data.model.dto.PromotionCodeRequestDto;
import pl.evdedex.publio.data.model.dto.RegistrationAgreementsBlocksDto;
import pl.evdedex.publio.data.model.dto.ServiceProvidingAgreementBlocksDto;
import pl.evdedex.publio.data.model.dto.StandardPaymentResponseDto;
import pl.evdedex.publio.data.model.dto.TokenRefreshDto;
import pl.evdedex.publio.data.model.dto.UserBasicInfoDto;
import pl.evdedex.publio.data.model.request.SearchProductData;

/**
 * Singleton-scoped, so the Dagger component that provides it shares one instance; that works
 * because no method keeps per-call state in fields.
 */
@Singleton
public class ServerApiManager implements ApiManagerInterface {

    /**
     * Client behind every call in this class; it is assigned only by the constructor.
     */
    private PublioApi restApi;

    /**
     * Field-injected after the constructor returns, so it is still null while the constructor
     * runs; it is package-private so ServerApiManager_MembersInjector can assign it directly.
     */
    @Inject
    ApiGsonHelper mGson;

    /**
     * Constructor injection supplies the API client; Dagger fills mGson separately afterwards.
     */
    @Inject
    public ServerApiManager(PublioApi restApi) {
        this.restApi = restApi;
    }

    /**
     * subscribeOn moves the subscription, and with it the request, onto the I/O scheduler, and
     * observeOn delivers the tokens or the error on the main thread. The same two operators close
     * almost every method below. Without subscribeOn the call would run on whichever thread
     * subscribes, and without observeOn the callbacks would arrive off the main thread.
     */
    @Override
    public Single<AuthorizationTokensDto> authorizeUser(AuthorizeDto authorizeDto) {
        return restApi.authorize(authorizeDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<FacebookVerifyResponseDto> fbAuthorize(final String facebookToken) {
        // The endpoint takes a body object, so the raw token string is wrapped in a
        // FacebookAccessTokenDto before the call.
        FacebookAccessTokenDto fbTokenDto = new FacebookAccessTokenDto();
        fbTokenDto.setAccessToken(facebookToken);
        return restApi.fbAuthorize(fbTokenDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<AuthorizationTokensDto> refreshTokens(String refreshToken) {
        // Same wrapping for the refresh token; the reply is a new AuthorizationTokensDto, the same
        // type authorizeUser returns.
        TokenRefreshDto refreshDto = new TokenRefreshDto();
        refreshDto.setRefreshToken(refreshToken);
        return restApi.refreshTokens(refreshDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<UserBasicInfoDto> getUserInfo() {
        return restApi.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The reply is a UserBasicInfoDto, the same type getUserInfo returns.
     */
    @Override
    public Single<UserBasicInfoDto> updateTosChange(final AcceptTosChangedDto acceptTosChangedDto) {
        return restApi.updateTosChange(acceptTosChangedDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The type string is passed through unchecked, so whether a value is accepted is settled by
     * the PublioApi call and not here.
     */
    @Override
    public Single<AgreementBlockDto> getUserAgreementByType(String type) {
        return restApi.getUserAgreementByType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<RegistrationAgreementsBlocksDto> getAgreementBlocks() {
        return restApi.getAgreementBlocks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<AcceptTOSResultDto> acceptTermsOfService(final FacebookAcceptTOSDto request) {
        return restApi.acceptTermsOfService(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<RegisterUserData> getRegistrationAgreements() {
        return restApi.getRegistrationAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<PrivacyPolicyData> getPrivacyPolicy() {
        return restApi.getPrivacyPolicy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The seven values go to PublioApi.registerNewUser positionally in this same order, so any
     * change to that parameter list has to be mirrored here. The Completable carries no value,
     * only success or error.
     */
    @Override
    public Completable registerNewUser(String samoJpk, String password, Integer titleId, Integer accountType, Boolean isAccepted, Integer tosId, Integer agreementId) {

        return restApi.registerNewUser(
                samoJpk,
                password,
                titleId,
                accountType,
                isAccepted,
                tosId,
                agreementId
        );
    }

    @Override
    public Completable passwordReset(String email) {
        // The email is wrapped in a PasswordResetDto body; the Completable signals only whether
        // the request succeeded.
        PasswordResetDto resetBody = new PasswordResetDto();
        resetBody.setEmail(email);
        return restApi.resetPassword(resetBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable changeUserPassword(PasswordChangeDto passwordChangeDto) {
        return restApi.changePassword(passwordChangeDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Completion carries no data; the caller learns only success or error.
     */
    @Override
    public Completable deleteUserAccount(DeleteUserAccountDto deleteUserAccountDto) {
        return restApi.deleteUserAccount(deleteUserAccountDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The SectionName enum constant is passed to PublioApi unchanged.
     */
    @Override
    public Single<SectionPage> getSection(SectionPage.SectionName sectionName) {
        return restApi.getSection(sectionName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * offset and limit page through one section's items and are forwarded as given, with no range
     * check here.
     */
    @Override
    public Single<List<SimpleProduct>> getSectionElementContent(int sectionId, int offset, int limit) {
        return restApi.getSectionContent(sectionId, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null parentId selects the parameterless restApi.getCategories(); otherwise the overload
     * taking the id is called, so getCategories(12) calls restApi.getCategories(12). The scheduler
     * operators are added once after the choice, so both branches behave alike.
     */
    @Override
    public Single<List<Category>> getCategories(Integer parentId) {
        Single<List<Category>> categoriesSingle;
        if (parentId == null) {
            categoriesSingle = restApi.getCategories();
        } else {
            categoriesSingle = restApi.getCategories(parentId);
        }
        return categoriesSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns SearchProductData into the flat argument list of PublioApi.searchCatalog and turns the
     * reply into a SearchProductResponse. searchProductData and its getSort() must be non-null,
     * since both are dereferenced with no check. Any error still ends in an emitted value rather
     * than an error.
     */
    @Override
    public Single<SearchProductResponse> searchProduct(SearchProductData searchProductData) {
        // Optional ids become strings only when present: a missing author, coauthor or section
        // stays null and is passed on as null. The section is sent as its enum constant name().
        String authorId = searchProductData.getAuthor() != null ? searchProductData.getAuthor().toString() : null;
        String coauthorId = searchProductData.getCoautor() != null ? searchProductData.getCoautor().toString() : null;
        String section = searchProductData.getSection() != null ? searchProductData.getSection().name() : null;
        String categoryString = searchProductData.getCategoryId();

        // One label drives four flags compared with equals against fixed strings. A label of
        // NOVELTY yields novelty true and the other three false. A label matching none of the four
        // yields all false. A null label leaves all four null.
        Boolean bestseller = searchProductData.getLabel() != null ? searchProductData.getLabel().equals("BESTSELLER") : null;
        Boolean novelty = searchProductData.getLabel() != null ? searchProductData.getLabel().equals("NOVELTY") : null;
        Boolean promo = searchProductData.getLabel() != null ? searchProductData.getLabel().equals("INPROMOTION") : null;
        Boolean free = searchProductData.getLabel() != null ? searchProductData.getLabel().equals("FREE") : null;

        // The press title id is handled like the author ids: toString when set, null otherwise.
        String presstTitleString = searchProductData.getPressTitleId() != null ? searchProductData.getPressTitleId().toString() : null;

        // Arguments are positional. GENERIC and TITLE,AUTHOR,COMPANY are fixed values, and novelty
        // comes before bestseller here although the locals are declared the other way round. This
        // order must track PublioApi.searchCatalog exactly.
        return restApi.searchCatalog("GENERIC", searchProductData.getPage(), searchProductData.getItemsOnPage(), searchProductData.getSort().getParam(),
                searchProductData.getKeyword(),"TITLE,AUTHOR,COMPANY",
                section,categoryString,searchProductData.getPublisher(),authorId,coauthorId,novelty,bestseller,promo,free,presstTitleString)
                .flatMap(productSearchResultDto -> {

                    // Runs only on a successful reply and wraps its result in Single.just, so the
                    // mapping issues no further request.
                    SearchProductResponse searchProductResponse = new SearchProductResponse();

                    // Page number and page size come from the request; only the total count comes
                    // from the server. For example, page 2 with 20 per page and 57 total results
                    // gives pageNumber 2, itemCount 57 and itemsOnPage 20.
                    Pagination pagination = new Pagination();
                    pagination.setPageNumber(searchProductData.getPage());
                    pagination.setItemCount(productSearchResultDto.getTotalResults());
                    pagination.setItemsOnPage(searchProductData.getItemsOnPage());

                    // Each ProductTileDto is converted to a SimpleProduct in server order, and an
                    // empty publications list gives an empty product list. An exception thrown
                    // here reaches onErrorResumeNext just as a failed request does.
                    List<SimpleProduct> finalProductList = new ArrayList<>();

                    for(ProductTileDto productDto : productSearchResultDto.getPublications()){
                        SimpleProduct product = SimpleProduct.fromProductTileDto(productDto);
                        finalProductList.add(product);
                    }
                    searchProductResponse.setPagination(pagination);
                    searchProductResponse.setProducts(finalProductList);

                    return Single.just(searchProductResponse);

                })
                .onErrorResumeNext(e -> {
                    // Any error, from the request or from the mapping above, is replaced by a
                    // freshly constructed SearchProductResponse with neither setter called.
                    // Subscribers therefore never get onError and must detect failure from the
                    // unset pagination and products. The scheduler operators come after this
                    // chain, so the mapping and this fallback run before the hop to the main
                    // thread.
                    SearchProductResponse response = new SearchProductResponse();
                    return  Single.just(response);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Product details by numeric id; the other product lookups below follow the same single-call
     * pattern.
     */
    @Override
    public Single<ProductDetailsDto> getProduct(int productId) {

        return restApi.getProduct(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Purchase options are a separate request from getProduct, so a screen needing both issues two
     * calls.
     */
    @Override
    public Single<ProductPurchaseOptionsDto> getProductPricing(int productId) {
        return restApi.getProductPricing(productId)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<List<ProductTileDto>> getProductSimilars(int productId) {
        return restApi.getProductSimilars(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<OtherProductsWithSameEntityDto> getAutorOtherProducts(int autorId) {
        return restApi.getAuthorOtherProducts(autorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<OtherProductsWithSameEntityDto> getSeriesOtherProducts(int seriesId) {
        return restApi.getSeriesOtherProducts(seriesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ServiceProvidingAgreementBlocksDto> getServiceBlocks() {
        return restApi.getServiceBlocks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<CustomerFullNameResponseDto> getUserFullName() {
        return restApi.getUserFullName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * customerId selects whose cart is read; it is passed as a string and not validated here.
     */
    @Override
    public Single<CartDetailsDto> getCartDetails(String customerId) {
        return restApi.getCartDetails(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<CartSummaryDto> getCartSummary(String customerId) {
        return restApi.getCartSummary(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<PaymentBankMethodsDto> getBankTransferMethods() {
        return restApi.getBankTransferMethods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Removal answers with a CartDetailsDto, so the caller can refresh the cart from the reply
     * without a second getCartDetails.
     */
    @Override
    public Single<CartDetailsDto> removeFromCart(String customerId, String orderItemId) {
        return restApi.removeFromCart(customerId, orderItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The purchase-completion methods below share one shape: customerId plus a payment-specific
     * DTO built by the caller and forwarded unchanged.
     */
    @Override
    public Single<FreeOrderCompleteResponseDto> completeFreePurchase(String customerId, FreeOrderCompleteDto freeOrderCompleteDto) {
        return restApi.completeFreePurchase(customerId, freeOrderCompleteDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<StandardPaymentResponseDto> completeCardPurchase(String customerId, CartCardPaymentDto cartCardPaymentDto) {
        return restApi.completeCardPurchase(customerId, cartCardPaymentDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike most cart calls it takes no customerId; everything sent is inside AddToCartParamsDto.
     */
    @Override
    public Single<AddToCartSuccessResponseErrorDto> addItemToCart(AddToCartParamsDto addToCartParamsDto) {
        return restApi.addItemToCart(addToCartParamsDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<CartPaymentMethodsDto> getCartPaymentMethods(String customerId) {
        return restApi.getCartPaymentMethods(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<OneclickCardWithStatusDto> getOneClickStatus() {
        return restApi.getOneClickStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Completable, so only success or an error comes back, with no status object.
     */
    @Override
    public Completable deleteOneClick() {
        return restApi.deleteOneClick()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The interface method completeOneClickPayment maps to PublioApi.completeOneClickPurchase.
     */
    @Override
    public Single<OneclickCardPaymentResponseDto> completeOneClickPayment(String customerId, CartOneclickCardPaymentDto cartOneclickCardPaymentDto) {
        return restApi.completeOneClickPurchase(customerId, cartOneclickCardPaymentDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<StandardPaymentResponseDto> completeBankTransferPurchase(String customerId, CartTransferPaymentDto cartTransferPaymentDto) {
        return restApi.completeBankTransferPurchase(customerId, cartTransferPaymentDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<BlikPaymentInitResponseDto> completeBlikPurchase(String customerId, BlikPaymentInitDto blikPaymentInitDto) {
        return restApi.completeBlikPurchase(customerId, blikPaymentInitDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adding and removing a promotion code send the same request DTO type. Adding returns a
     * dedicated result type, while removing returns the updated CartDetailsDto.
     */
    @Override
    public Single<AddPromotionCodeToCartResponseDto> addPromotionCode(String customerId, PromotionCodeRequestDto promotionCodeRequestDto) {
        return restApi.addPromotionCode(customerId, promotionCodeRequestDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<CartDetailsDto> removePromotionCode(String customerId, PromotionCodeRequestDto promotionCodeRequestDto) {
        return restApi.removePromotionCode(customerId, promotionCodeRequestDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * errorHandler is a string forwarded unchanged to PublioApi; offset and limit page the library
     * and keyword narrows it.
     */
    @Override
    public Single<CustomerLibraryPublicationsDto> getUserLibraryItems(String customerId, String errorHandler, int offset, int limit, String keyword) {
        return restApi.getLibraryPublications(customerId, errorHandler, offset, limit, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same paging as getUserLibraryItems but with no keyword argument.
     */
    @Override
    public Single<CustomerLibraryPublicationsDto> getUserLibraryPressItems(String customerId, String errorHandler, int offset, int limit) {
        return  restApi.getLibraryPressPublications(customerId, errorHandler, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This method, startPrepareFiles and listFilePackages all key on fileProcessId. This class
     * enforces no order between them, so any start, poll and list sequence is up to the caller.
     */
    @Override
    public Single<FilePreparationInfoDto> getPreparationStatus(String errorHandler, String fileProcessId) {
        return restApi.getPreparationStatus(errorHandler, fileProcessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable startPrepareFiles(String errorHandler, String fileProcessId) {
        return restApi.startPrepareFiles(errorHandler, fileProcessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<FilePackagesDto> listFilePackages(String errorHandler, String fileProcessId) {
        return restApi.listFilePackages(errorHandler, fileProcessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the payload variant of the PublioApi endpoint, sending downloadFileIdsDto in the
     * request along with customerId, errorHandler and fileProcessId.
     */
    @Override
    public Single<DownloadPublicationFilesUrlDto> getFileDownloadUrl(String customerId, String errorHandler, String fileProcessId, String fileId, DownloadFileIdsDto downloadFileIdsDto) {
        return restApi.getFileDownloadUrlWithPayload(customerId, errorHandler, fileProcessId, downloadFileIdsDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The raw ResponseBody is handed to the subscriber unread. The subscriber consumes it and must
     * close it, because OkHttp response bodies hold the connection until closed.
     */
    @Override
    public Single<ResponseBody> downloadFileFromUrl(String url) {
        return restApi.downloadFileFromUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Favorites are stored as clipboard items: the list comes from getClipboardItems, while adding
     * and removing below are keyed by productCode.
     */
    @Override
    public Single<List<ClipboardItemDto>> getClipboardItems() {
        return restApi.getClipboardItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ClipboardOperationResponseDto> addToFavorites(String productCode) {
        return restApi.addToFavorites(productCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ClipboardOperationResponseDto> removeFromFavorites(String productCode) {
        return restApi.removeFromFavorites(productCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a caller-built AddedClipboardProductsDto and returns the server's answer as an
     * AddedClipboardProductsResponseDto.
     */
    @Override
    public Single<AddedClipboardProductsResponseDto> verifyFavoriteProducts(AddedClipboardProductsDto addedClipboardProductsDto) {
        return restApi.verifyFavoriteProducts(addedClipboardProductsDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * One status request per call; any repeated polling for an order is driven by the caller.
     */
    @Override
    public Single<OrderStatusDto> getOrderStatus(String orderId) {
        return restApi.getOrderStatus(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The contact form DTO is sent as built; completion carries no data.
     */
    @Override
    public Completable sendContactForm(ContactFormDataDto contactForm) {
        return restApi.sendContactForm(contactForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
