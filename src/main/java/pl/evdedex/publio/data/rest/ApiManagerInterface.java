/*
 * Declares the asynchronous contract for the server calls the app makes: catalog and sections,
 * products, cart and promotion codes, several payment methods, authentication and account, the
 * customer library, favorites, and file download. Each method returns an RxJava Single, which
 * delivers one result object or an error, or a Completable, which signals only completion or an
 * error, so callers subscribe instead of blocking. Request data travels in DTOs from the model
 * packages. The same orderId parameter links the payment, order-status, file-preparation and
 * download-URL methods.
 */
package pl.evdedex.publio.data.rest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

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
import pl.evdedex.publio.data.model.request.UserLibraryParameters;

/**
 * Interface of class satisfying contract for ApiManager
 */
public interface ApiManagerInterface {

  /**
   * The result DTO reports the outcome of the terms acceptance.
   */
  Single<AcceptTOSResultDto> acceptTermsOfService(FacebookAcceptTOSDto appKey);

  /**
   * The payment completions share one shape: the order id selects the order and the DTO carries
   * method-specific data. Card and bank transfer return the same response type, while one-click
   * and BLIK each return their own.
   */
  Single<StandardPaymentResponseDto> completeCardPurchase(
          String orderId,
          CartCardPaymentDto data);

  Single<OneclickCardPaymentResponseDto> completeOneClickPayment(
          String orderId,
          CartOneclickCardPaymentDto data);

  Single<BlikPaymentInitResponseDto> completeBlikPurchase(
          String orderId,
          BlikPaymentInitDto data);

  Single<StandardPaymentResponseDto> completeBankTransferPurchase(
          String orderId,
          CartTransferPaymentDto data);

  Single<SectionPage> getSection(SectionPage.SectionName sectionName);

  /**
   * Boxed Integer, so a null category id can be passed, unlike the primitive ids in most other
   * methods.
   */
  Single<List<Category>> getCategories(Integer categoryId);

  /**
   * sort is an integer code here, not one of the LibrarySortField strings used by the library
   * methods.
   */
  Single<List<SimpleProduct>> getSectionElementContent(
      int categoryId,
      int sort,
      int pageNumber);

  Single<SearchProductResponse> searchProduct(SearchProductData searchData);

  /**
   * Takes the raw access token string and returns a verification result, not the token DTO that
   * authorizeUser yields.
   */
  Single<FacebookVerifyResponseDto> fbAuthorize(String accessToken);

  Single<CartSummaryDto> getCartSummary(String cartId);

  Single<ProductDetailsDto> getProduct(int productId);

  Single<ProductPurchaseOptionsDto> getProductPricing(int productId);

  Single<List<ProductTileDto>> getProductSimilars(int productId);

  Single<OtherProductsWithSameEntityDto> getSeriesOtherProducts(int seriesId);

  Single<OtherProductsWithSameEntityDto> getAutorOtherProducts(int authorId);

  Single<AddToCartSuccessResponseErrorDto> addItemToCart(AddToCartParamsDto params);

  Single<FreeOrderCompleteResponseDto> completeFreePurchase(
          String orderId,
          FreeOrderCompleteDto data);

  /**
   * authorizeUser and refreshTokens both yield AuthorizationTokensDto; refresh needs only the
   * refresh token string.
   */
  Single<AuthorizationTokensDto> authorizeUser(AuthorizeDto authorize);

  Single<AuthorizationTokensDto> refreshTokens(String refresh_token);

  /**
   * Completable because only success or failure matters; no response body is exposed.
   */
  Completable sendContactForm(ContactFormDataDto contactFormData);

  Single<RegistrationAgreementsBlocksDto> getAgreementBlocks();
  Single<ServiceProvidingAgreementBlocksDto> getServiceBlocks();

  Single<PrivacyPolicyData> getPrivacyPolicy();

  /**
   * Account changes return Completable, except updateTosChange, which returns the updated user
   * info.
   */
  Completable deleteUserAccount(DeleteUserAccountDto data);

  Single<UserBasicInfoDto> updateTosChange(AcceptTosChangedDto data);

  Completable changeUserPassword(PasswordChangeDto data);

  Single<UserBasicInfoDto> getUserInfo();

  /**
   * sortField and section are lint-restricted to the UserLibraryParameters constants. Unlike
   * getUserLibraryItems, this variant takes a product id and a limit but no offset or revision.
   */
  Single<CustomerLibraryPublicationsDto>
  getUserLibraryPressItems(
          @UserLibraryParameters.LibrarySortField String sortField,
          @UserLibraryParameters.Section String section,
          int productId,
          int limit
  );

  /**
   * offset and limit page through the library; revision is a String that is passed through
   * unchanged.
   */
  Single<CustomerLibraryPublicationsDto> getUserLibraryItems(
          @UserLibraryParameters.LibrarySortField String sortField,
          @UserLibraryParameters.Section String section,
      int offset,
      int limit,
      String revision
  );

  /**
   * Removal returns CartDetailsDto, the same type as getCartDetails, so the caller receives cart
   * data without a second call.
   */
  Single<CartDetailsDto> removeFromCart(String cartId, String productId);

  /**
   * Adding a code has its own response type, while removing one returns plain cart details.
   */
  Single<AddPromotionCodeToCartResponseDto> addPromotionCode(String cartId, PromotionCodeRequestDto body);
  Single<CartDetailsDto> removePromotionCode(String cartId, PromotionCodeRequestDto body);

  Single<CartDetailsDto> getCartDetails(String cartUuid);

  Single<RegisterUserData> getRegistrationAgreements();

  /**
   * Boxed parameters let birth date, agreement, gender and country be passed as null.
   */
  Completable registerNewUser(String email,
                              String password,
                              Integer year_of_birth,
                              Integer month_of_birth,
                              Boolean contractorsEmailAgreementAccepted,
                              Integer genderId,
                              Integer countryId);

  /**
   * Product and mutation ids are Strings here, while getProduct takes an int product id.
   */
  Single<FilePackagesDto> listFilePackages(String productId, String mutationId);

  Single<CartPaymentMethodsDto> getCartPaymentMethods(String orderId);

  Single<PaymentBankMethodsDto> getBankTransferMethods();

  Single<AgreementBlockDto> getUserAgreementByType(String blockType);

  /**
   * Returns a DTO holding the URL; the file itself is fetched separately through
   * downloadFileFromUrl.
   */
  Single<DownloadPublicationFilesUrlDto> getFileDownloadUrl(
      String orderId,
      String productId,
      String mutationId,
      String format,
      DownloadFileIdsDto data
  );

  /**
   * Emits the raw OkHttp ResponseBody, which the subscriber must read and close to release the
   * connection.
   */
  Single<ResponseBody> downloadFileFromUrl(String url);

  Single<CustomerFullNameResponseDto> getUserFullName();

  Completable passwordReset(String login);

  Single<ClipboardOperationResponseDto> addToFavorites(String productId);

  Single<ClipboardOperationResponseDto> removeFromFavorites(String productId);

  Single<List<ClipboardItemDto>> getClipboardItems();

  /**
   * Sends a batch of product ids in one DTO instead of one call per product.
   */
  Single<AddedClipboardProductsResponseDto> verifyFavoriteProducts(AddedClipboardProductsDto productsDto);

    Single<OrderStatusDto> getOrderStatus(String orderId);

    /**
     * getPreparationStatus reports progress for the same orderId and format pair that
     * startPrepareFiles receives.
     */
    Single<FilePreparationInfoDto> getPreparationStatus(String orderId, String format);

    Completable startPrepareFiles(String orderId, String format);

    Single<OneclickCardWithStatusDto> getOneClickStatus();

    Completable deleteOneClick();
}
