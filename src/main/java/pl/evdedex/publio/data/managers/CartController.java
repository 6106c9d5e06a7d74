/*
 * Fetches cart details from the API and exposes a shared hasItems flag for the cart.
 */
package pl.evdedex.publio.data.managers;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import pl.evdedex.publio.data.model.dto.CartDetailsDto;
import pl.evdedex.publio.data.rest.ApiManagerInterface;

public class CartController {
  private final ApiManagerInterface mApiManager;
  private final UserManager mUserManager;
  private final SessionManager mSessionManager;
  /**
   * Has no initial value: subscribers receive nothing until a caller pushes one, and then get the
   * latest value.
   */
  private BehaviorSubject<Boolean> hasItems = BehaviorSubject.create();

  public CartController(ApiManagerInterface apiManager, UserManager userManager, SessionManager sessionManager) {
    mApiManager = apiManager;
    mUserManager = userManager;
    mSessionManager = sessionManager;
  }

  public BehaviorSubject<Boolean> getHasItems() {
    return hasItems;
  }

  /**
   * App tokens are refreshed first. The cart fetch runs only after the refresh succeeds, and the
   * token result is otherwise unused.
   */
  public Single<CartDetailsDto> getCartDetails(String cartId) {
    return mSessionManager.refreshAppTokens().flatMap(tokensDto -> mApiManager.getCartDetails(cartId));
  }
}
