/*
 * Declares, as a Retrofit interface with RxJava return types, the HTTP calls a client makes to a
 * publication catalog backend: catalog browsing and search, account registration and login, cart
 * and payment steps, the customer's library with its file downloads, and favorites. Each method
 * maps to one request. Retrofit builds the URL from the annotation path, fills each {placeholder}
 * from the matching @Path argument, appends @Query arguments and serializes @Body objects through
 * its configured converter. The three string constants are shared header lines that tag every call
 * as needing either app headers or app plus bearer headers, except three agreement and regulation
 * reads that carry none. Cart, payment and library-download calls are chained by identifiers,
 * since a cart id string and a downloadInfoId/itemDigest pair recur in their paths.
 */
package pl.evdedex.publio.data.rest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import pl.evdedex.publio.data.model.Category;
import pl.evdedex.publio.data.model.PrivacyPolicyData;
import pl.evdedex.publio.data.model.RegisterUserData;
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
import pl.evdedex.publio.data.model.dto.ProductSearchResultDto;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.data.model.dto.PromotionCodeRequestDto;
import pl.evdedex.publio.data.model.dto.RegistrationAgreementsBlocksDto;
import pl.evdedex.publio.data.model.dto.ServiceProvidingAgreementBlocksDto;
import pl.evdedex.publio.data.model.dto.StandardPaymentResponseDto;
import pl.evdedex.publio.data.model.dto.TokenRefreshDto;
import pl.evdedex.publio.data.model.dto.UserBasicInfoDto;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation at runtime. Each Single or Completable is cold, so the
 * request goes out only on subscription and again on every resubscription. With the RxJava 2 call
 * adapter, a non-2xx status reaches subscribers as an HttpException error, and a Completable
 * discards any response body.
 */
public interface PublioApi {

    String CONTENT_TYPE_JSON = "Content-Type: application/json";
    /**
     * Marker header sent verbatim by every method annotated with it; it carries only the flag
     * value true. Changing its name or value changes what every tagged call sends. Catalog reads,
     * registration, token refresh, password reset and the Facebook login use this one.
     */
    String APP_HEADERS_INJECT = "inject_app_headers: true";
    /**
     * Bearer variant of the marker, placed on calls that act on the signed-in account: user info,
     * cart, payments, library, favorites and terms acceptance. Moving a call between the two
     * markers changes which header set it is tagged for, not its path or body.
     */
    String APP_BEARER_HEADERS_INJECT = "inject_app_bearer_headers: true";

    /**
     * The enum value fills the path through Retrofit's default string conversion, which is its
     * toString, normally the constant name; renaming a constant therefore changes the requested
     * URL.
     */
    @GET("rest/v2/catalog/sections/{sectionName}")
    @Headers(APP_HEADERS_INJECT)
    Single<SectionPage> getSection(
            @Path("sectionName") SectionPage.SectionName sectionName
    );


    /*
     * @Query
     *
     * * sections - list of section aliases,
     * * page, itemsPerPage, sort
     *
     * */
    @GET("rest/v3/catalog/search/products")
    @Headers(APP_HEADERS_INJECT)
    Single<ProductSearchResultDto> searchCatalog(
            // OPTIONS
            @Query("listingType") String listingType,
            @Query("page") int page,
            @Query("itemsPerPage") int itemsPerPage,

            // SORTING
            @Query("sort") String sort,

            // FILTERS
            @Query("keyword") String keyword,
            @Query("searchIn") String searchIn,
            @Query("sections") String sections,
            @Query("nodes") String nodes,
            @Query("companies") String companies,
            @Query("author") String author,
            @Query("coAuthor") String coAuthor,
            @Query("novelty") Boolean novelty,
            @Query("bestseller") Boolean bestseller,
            @Query("inPromotion") Boolean inPromotion,
            @Query("free") Boolean free,
            @Query("pressTitle") String pressTitle
    );

    /**
     * Parameterless overload for the root category list; the Integer overload below requests the
     * categories under one parent id.
     */
    @GET("rest/v2/catalog/categories")
    @Headers(APP_HEADERS_INJECT)
    Single<List<Category>> getCategories();

    @GET("rest/v2/catalog/categories/{categoryId}")
    @Headers(APP_HEADERS_INJECT)
    Single<List<Category>> getCategories(
            @Path("categoryId") Integer parentId
    );

    /**
     * The two ints become query values, so listId 7 with 200 and 300 requests
     * rest/v2/catalog/product-lists/7?thumbnail_min_width=200&thumbnail_min_height=300. Being
     * primitives, they are always sent, zero included.
     */
    @GET("rest/v2/catalog/product-lists/{listId}")
    @Headers(APP_HEADERS_INJECT)
    Single<List<SimpleProduct>> getSectionContent(
            @Path("listId") int listId,
            @Query("thumbnail_min_width") int thumbnailWidth,
            @Query("thumbnail_min_height") int thumbnailHeight
    );

    /**
     * Carries neither marker header, unlike the neighbouring v2 catalog calls.
     */
    @GET("rest/v2/catalog/statics/regulations")
    Single<PrivacyPolicyData> getPrivacyPolicy();

    /**
     * Also sent without a marker header, as is getAgreementBlocks at the end of the interface.
     */
    @GET("rest/v2/user/registration-agreements")
    Single<RegisterUserData> getRegistrationAgreements();

    /**
     * Every argument travels as a query parameter and none in a body. Retrofit drops query
     * parameters whose value is null, so leaving a version Integer or newsletterAccepted null
     * omits that key entirely rather than sending an empty value. Success is signalled by
     * completion alone.
     */
    @POST("rest/v2/user/registration")
    @Headers(APP_HEADERS_INJECT)
    Completable registerNewUser(@Query("login") String login,
                                @Query("password") String password,
                                @Query("termsOfServiceVersion") Integer termsOfServiceVersion,
                                @Query("registrationClauseVersion") Integer registrationClauseVersion,
                                @Query("newsletterAccepted") Boolean newsletterAccepted,
                                @Query("newsletterClauseVersion") Integer newsletterClauseVersion,
                                @Query("newsletterAgreementVersion") Integer newsletterAgreementVersion);

    // Streamed: the shelf reads the body itself, reporting progress as it arrives.
    @GET
    @Streaming
    @Headers(APP_HEADERS_INJECT)
    Single<ResponseBody> downloadFileFromUrl(@Url String url);

    /* API 3 */

    @GET("rest/v3/catalog/product/{id}/details")
    @Headers(APP_HEADERS_INJECT)
    Single<ProductDetailsDto> getProduct(
            @Path("id") int id
    );

    @GET("rest/v3/catalog/product/{id}/purchase-options")
    @Headers(APP_HEADERS_INJECT)
    Single<ProductPurchaseOptionsDto> getProductPricing(@Path("id") int productId);

    @GET("rest/v3/catalog/product/{id}/similar")
    @Headers(APP_HEADERS_INJECT)
    Single<List<ProductTileDto>> getProductSimilars(@Path("id") int productId);

    /**
     * The series and author lookups share OtherProductsWithSameEntityDto and differ only in the
     * final path segment.
     */
    @GET("rest/v3/catalog/product/{id}/with-same-series")
    @Headers(APP_HEADERS_INJECT)
    Single<OtherProductsWithSameEntityDto> getSeriesOtherProducts(@Path("id") int productId);

    @GET("rest/v3/catalog/product/{id}/with-same-author")
    @Headers(APP_HEADERS_INJECT)
    Single<OtherProductsWithSameEntityDto> getAuthorOtherProducts(@Path("id") int productId);

    /**
     * The form object is serialized as the request body; only completion or an error comes back.
     */
    @POST("rest/v3/contact/send")
    @Headers(APP_HEADERS_INJECT)
    Completable sendContactForm(@Body ContactFormDataDto contactFormData);

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root of the base URL and
     * drops any path segment the base URL has, while slash-less paths are appended to it. The same
     * applies to changePassword, resetPassword and acceptTermsOfService.
     */
    @POST("/rest/v3/user/basic-info/delete")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Completable deleteUserAccount(@Body DeleteUserAccountDto data);

    /**
     * Returns the same DTO type that updateTosChange yields after the changed terms are accepted.
     */
    @GET("rest/v3/user/basic-info")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Single<UserBasicInfoDto> getUserInfo();

    /**
     * The AuthorizeDto body goes out and an AuthorizationTokensDto comes back. refreshTokens
     * returns the same type, so login and refresh produce tokens of one shape.
     */
    @POST("rest/v3/user/authorization/authorize")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Single<AuthorizationTokensDto> authorize(@Body AuthorizeDto data);

    /**
     * Tagged only with the app marker, not the bearer one; the refresh data travels in the body.
     */
    @POST("rest/v3/user/authorization/refresh-tokens")
    @Headers(APP_HEADERS_INJECT)
    Single<AuthorizationTokensDto> refreshTokens(@Body TokenRefreshDto refreshTokenData);

    @PUT("/rest/v3/user/password")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Completable changePassword(@Body PasswordChangeDto data);

    /**
     * Tagged with the app marker only, unlike changePassword above, which carries the bearer
     * marker.
     */
    @POST("/rest/v3/user/authorization/recreate-password/init")
    @Headers(APP_HEADERS_INJECT)
    Completable resetPassword(@Body PasswordResetDto data);

    /**
     * The agreement type is a free string inserted as a path segment, so its exact spelling picks
     * the agreement block.
     */
    @GET("rest/v3/user/agreements/{typeId}")
    @Headers(APP_HEADERS_INJECT)
    Single<AgreementBlockDto> getUserAgreementByType(@Path("typeId") String typeId);

    /* ORDER */

    @Headers(APP_BEARER_HEADERS_INJECT)
    @GET("rest/v3/order/{orderNumber}/status")
    Single<OrderStatusDto> getOrderStatus(@Path("orderNumber") String orderNumber);

    /* PURCHASE */

    @Headers(APP_HEADERS_INJECT)
    @GET("rest/v3/order/payment/bank-transfer/methods")
    Single<PaymentBankMethodsDto> getBankTransferMethods();

    /* PURCHASE (X STEPS) */

    @Headers(APP_BEARER_HEADERS_INJECT)
    @POST("rest/v3/cart/add-simple-item")
    Single<AddToCartSuccessResponseErrorDto> addItemToCart(@Body AddToCartParamsDto params);

    /**
     * Retrofit percent-encodes cartId as a path segment. The same id addresses details, payment
     * methods, item removal, summary, promotion codes and each payment init or complete call.
     */
    @Headers(APP_BEARER_HEADERS_INJECT)
    @GET("rest/v3/cart/{cartId}/details")
    Single<CartDetailsDto> getCartDetails(@Path("cartId") String cartId);

    @Headers(APP_BEARER_HEADERS_INJECT)
    @GET("rest/v3/cart/{cartId}/payment/methods")
    Single<CartPaymentMethodsDto> getCartPaymentMethods(@Path("cartId") String cartId);

    /**
     * Removal answers with the refreshed cart details, so the caller gets the updated cart without
     * a further getCartDetails call.
     */
    @Headers(APP_BEARER_HEADERS_INJECT)
    @POST("rest/v3/cart/{cartId}/item/{itemId}/remove")
    Single<CartDetailsDto> removeFromCart(@Path("cartId") String cartId, @Path("itemId") String itemId);


    /* PURCHASE (ONE PAGE) */

    @Headers(APP_BEARER_HEADERS_INJECT)
    @GET("rest/v3/cart/{cartId}/summary")
    Single<CartSummaryDto> getCartSummary(@Path("cartId") String cartId);

    /**
     * The same PromotionCodeRequestDto body type serves adding and removing a code. Adding returns
     * its own response DTO, while removal below returns plain CartDetailsDto.
     */
    @Headers({APP_BEARER_HEADERS_INJECT, CONTENT_TYPE_JSON})
    @POST("rest/v3/cart/{cartId}/promotion-code/add")
    Single<AddPromotionCodeToCartResponseDto> addPromotionCode(@Path("cartId") String cartId, @Body PromotionCodeRequestDto codeAndSummary);

    @Headers({APP_BEARER_HEADERS_INJECT, CONTENT_TYPE_JSON})
    @POST("rest/v3/cart/{cartId}/promotion-code/remove")
    Single<CartDetailsDto> removePromotionCode(@Path("cartId") String cartId, @Body PromotionCodeRequestDto code);

    /*
     *     AVAILABLE PAYMENTS
     * */

    @Headers({APP_BEARER_HEADERS_INJECT, CONTENT_TYPE_JSON})
    @POST("rest/v3/cart/{cartId}/payment/bank-transfer/init")
    Single<StandardPaymentResponseDto> completeBankTransferPurchase(
            @Path("cartId") String cartId, @Body CartTransferPaymentDto payment);

    /**
     * Bank transfer and card payment both return StandardPaymentResponseDto. All three payment
     * init calls are keyed by the cart id and send a method-specific body.
     */
    @Headers({APP_BEARER_HEADERS_INJECT, CONTENT_TYPE_JSON})
    @POST("rest/v3/cart/{cartId}/payment/card/init")
    Single<StandardPaymentResponseDto> completeCardPurchase(
            @Path("cartId") String cartId, @Body CartCardPaymentDto payment);

    /**
     * BLIK takes its own BlikPaymentInitDto body and yields BlikPaymentInitResponseDto, not the
     * standard payment response.
     */
    @Headers({APP_BEARER_HEADERS_INJECT, CONTENT_TYPE_JSON})
    @POST("rest/v3/cart/{cartId}/payment/blik/init")
    Single<BlikPaymentInitResponseDto> completeBlikPurchase(
            @Path("cartId") String cartId, @Body BlikPaymentInitDto payment);


    /*
     *     SERVICE PROVIDING AGREEMENTS
     * */

    @Headers(APP_BEARER_HEADERS_INJECT)
    @GET("rest/v3/cart/service-providing-agreement-blocks")
    Single<ServiceProvidingAgreementBlocksDto> getServiceBlocks();


    /*
     *
     *       ONE CLICK PAYMENT
     */

    @Headers(APP_BEARER_HEADERS_INJECT)
    @GET("rest/v3/user/oneclick-card")
    Single<OneclickCardWithStatusDto> getOneClickStatus();

    /**
     * DELETE with no body or path id, so the saved one-click card is addressed by the signed-in
     * account alone, on the same path that getOneClickStatus reads.
     */
    @DELETE("rest/v3/user/oneclick-card")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Completable deleteOneClick();

    /**
     * Unlike the payment init calls, this path ends in complete, as does the free-order path; it
     * returns its own response DTO.
     */
    @Headers({APP_BEARER_HEADERS_INJECT, CONTENT_TYPE_JSON})
    @POST("rest/v3/cart/{cartId}/payment/oneclick-card/complete")
    Single<OneclickCardPaymentResponseDto> completeOneClickPurchase(
            @Path("cartId") String cartId, @Body CartOneclickCardPaymentDto payment);

    /*
     * CUSTOMER'S LIBRARY
     * */

    @GET("rest/v3/user/library/publications")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Single<CustomerLibraryPublicationsDto> getLibraryPublications(
            @Query("publicationType") String publicationType,
            @Query("sort") String sort,
            @Query("page") int page,
            @Query("itemsPerPage") int itemsPerPage,
            @Query("searchText") String searchText
    );

    /* Library and file preparations */
    /**
     * GET /rest/v3/user/library/press-title/{pressTitleId}/publications
     */
    @Headers(APP_BEARER_HEADERS_INJECT)
    @GET("rest/v3/user/library/press-title/{pressTitleId}/publications")
    Single<CustomerLibraryPublicationsDto> getLibraryPressPublications(
            @Path("pressTitleId") String pressTitleId,
            @Query("sort") String sort,
            @Query("page") int page,
            @Query("itemsPerPage") int itemsPerPage
    );

    @GET("rest/v3/user/library/download/{downloadInfoId}/{itemDigest}/preparation-status")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Single<FilePreparationInfoDto> getPreparationStatus(
            @Path("downloadInfoId") String downloadInfoId,
            @Path("itemDigest") String itemDigest
    );

    /**
     * POST /rest/v3/user/library/download/{downloadInfoId}/{itemDigest}/prepare
     */
    @POST("rest/v3/user/library/download/{downloadInfoId}/{itemDigest}/prepare")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Completable startPrepareFiles(
            @Path("downloadInfoId") String downloadInfoId,
            @Path("itemDigest") String itemDigest
    );

    /**
     * GET /rest/v3/user/library/download/{downloadInfoId}/{itemDigest}/file-packages
     */
    @GET("rest/v3/user/library/download/{downloadInfoId}/{itemDigest}/file-packages")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Single<FilePackagesDto> listFilePackages(
            @Path("downloadInfoId") String downloadInfoId,
            @Path("itemDigest") String itemDigest
    );

    /**
     * POST /rest/v3/user/library/download/{downloadInfoId}/{itemDigest}/package/{packageId}/download/init
     */
    @POST("rest/v3/user/library/download/{downloadInfoId}/{itemDigest}/package/{packageId}/download/init")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Single<DownloadPublicationFilesUrlDto> getFileDownloadUrl(
            @Path("downloadInfoId") String downloadInfoId,
            @Path("itemDigest") String itemDigest,
            @Path("packageId") String packageId,
            @Query("fileIds") String fileIds
    );

    /**
     * PUT /rest/v3/user/library/download/{downloadInfoId}/{itemDigest}/package/{packageId}/download/init
     */
    @PUT("rest/v3/user/library/download/{downloadInfoId}/{itemDigest}/package/{packageId}/download/init")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Single<DownloadPublicationFilesUrlDto> getFileDownloadUrlWithPayload(
            @Path("downloadInfoId") String downloadInfoId,
            @Path("itemDigest") String itemDigest,
            @Path("packageId") String packageId,
            @Body DownloadFileIdsDto fileIds
    );

    /*
     * CLIPBOARD (FAVORITES)
     * */
    @GET("rest/v3/user/clipboard/items")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Single<List<ClipboardItemDto>> getClipboardItems();

    /**
     * Sends a batch of product ids in one body and gets one AddedClipboardProductsResponseDto back
     * for the whole batch, not one call per product.
     */
    @POST("rest/v3/user/clipboard/added-products")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Single<AddedClipboardProductsResponseDto> verifyFavoriteProducts(@Body AddedClipboardProductsDto productsIds);

    /**
     * Product ids are strings here, while the catalog product calls take int; both become the same
     * path text, so 42 and "42" yield the identical URL.
     */
    @POST("rest/v3/catalog/product/{productId}/add-to-clipboard")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Single<ClipboardOperationResponseDto> addToFavorites(@Path("productId") String productId);

    @POST("rest/v3/catalog/product/{productId}/remove-from-clipboard")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Single<ClipboardOperationResponseDto> removeFromFavorites(@Path("productId") String productId);

    /*
     * OTHERS
     * */

    @PATCH("rest/v3/user/changed-tos/accept")
    @Headers(APP_BEARER_HEADERS_INJECT)
    Single<UserBasicInfoDto> updateTosChange(@Body AcceptTosChangedDto acceptTosChangedDto);

    /**
     * Completes a cart through the free-order path with a JSON body, keyed by the same cart id as
     * the paid flows.
     */
    @POST("rest/v3/cart/{cartId}/payment/free/complete")
    @Headers({APP_BEARER_HEADERS_INJECT, CONTENT_TYPE_JSON})
    Single<FreeOrderCompleteResponseDto> completeFreePurchase(
            @Path("cartId") String cartId, @Body FreeOrderCompleteDto complete);
    /*
     *  AUTHORIZATION METHODS
     */
    @Headers(APP_HEADERS_INJECT)
    @POST("rest/v3/user/authorization/facebook/mobile/login")
    Single<FacebookVerifyResponseDto> fbAuthorize(@Body FacebookAccessTokenDto fbAuthData);

    /**
     * Sent with the bearer marker, unlike fbAuthorize above, which carries only the app marker;
     * the slash-leading path resolves from the host root.
     */
    @Headers(APP_BEARER_HEADERS_INJECT)
    @POST("/rest/v3/user/authorization/facebook/accept-terms-of-service")
    Single<AcceptTOSResultDto> acceptTermsOfService(@Body FacebookAcceptTOSDto token);

    /**
     * Sits under the user payment path and returns a dedicated full-name DTO rather than
     * UserBasicInfoDto.
     */
    @Headers(APP_BEARER_HEADERS_INJECT)
    @GET("rest/v3/user/payment/full-name")
    Single<CustomerFullNameResponseDto> getUserFullName();


    /* REGISTRATION PROCESS */
    @GET("rest/v3/user/registration/agreement-blocks")
    Single<RegistrationAgreementsBlocksDto> getAgreementBlocks();

}
