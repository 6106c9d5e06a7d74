/*
 * Builds cart and free-order requests and passes them to the API interface, returning RxJava
 * Singles that do nothing until subscribed. A free purchase chains two calls. First it adds the
 * product to a cart. Then it completes that cart's order with a referer stamped with today's date
 * and an empty marketing source. The second call uses the cart id from the first call's response,
 * so it runs only after the add succeeds, and an error in either call ends the chain.
 */
package pl.evdedex.publio.data.managers;

import android.text.format.DateFormat;

import io.reactivex.Single;

import java.util.Date;

import pl.evdedex.publio.data.model.dto.AddToCartParamsDto;
import pl.evdedex.publio.data.model.dto.AddToCartSuccessResponseErrorDto;
import pl.evdedex.publio.data.model.dto.FreeOrderCompleteDto;
import pl.evdedex.publio.data.model.dto.FreeOrderCompleteResponseDto;
import pl.evdedex.publio.data.model.dto.MarketingSourceParametersDto;
import pl.evdedex.publio.data.model.dto.RefererDto;
import pl.evdedex.publio.data.rest.ApiManagerInterface;

public class PaymentsController {

    private final ApiManagerInterface mApiManager;
    private final UserManager mUserManager;

    public PaymentsController(ApiManagerInterface apiManager, UserManager userManager) {
        this.mApiManager = apiManager;
        this.mUserManager = userManager;

    }

    /**
     * Int overload: the product id is sent as its decimal string (42 becomes "42"), so both
     * overloads build the same request.
     */
    public Single<AddToCartSuccessResponseErrorDto> addItemToCart(String cartId, int productId, String mutationId) {
        AddToCartParamsDto params = new AddToCartParamsDto();
        params.setCartId(cartId);
        params.setProductId(String.valueOf(productId));
        params.setMutationId(mutationId);
        return mApiManager.addItemToCart(params);
    }

    public Single<AddToCartSuccessResponseErrorDto> addItemToCart(String cartId, String productId, String mutationId) {
        AddToCartParamsDto params = new AddToCartParamsDto();
        params.setCartId(cartId);
        params.setProductId(productId);
        params.setMutationId(mutationId);
        return mApiManager.addItemToCart(params);
    }

    public Single<FreeOrderCompleteResponseDto> freePurchaseProduct(int productId, String mutationId) {
        // A null cart id is sent and the server's response names the cart; flatMap then passes
        // that returned id to the order step.
        return addItemToCart(null, productId, mutationId).flatMap(resp-> completeFreePurchase(resp.getCartId()));
    }

    public Single<FreeOrderCompleteResponseDto> completeFreePurchase(String cartId) {
        FreeOrderCompleteDto freeOrderDto = new FreeOrderCompleteDto();

        RefererDto referer = new RefererDto();
        referer.setDomain("bookstore.example");
        // Android's DateFormat fills the pattern from the device clock in its local time zone,
        // giving zero-padded year-month-day fields.
        referer.setDate(DateFormat.format("yyyy-MM-dd", new Date()).toString());

        freeOrderDto.setReferer(referer);
        freeOrderDto.setMarketingSource(new MarketingSourceParametersDto());

        return mApiManager.completeFreePurchase(cartId, freeOrderDto);

    }


}
