/*
 * Wraps the favourites API. Add and remove send the int product id as a string, and isInFavorites
 * asks the server about that single id and reduces the answer to a boolean.
 */
package pl.evdedex.publio.data.managers;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Arrays;

import pl.evdedex.publio.data.model.dto.AddedClipboardProductsDto;
import pl.evdedex.publio.data.model.dto.ClipboardOperationResponseDto;
import pl.evdedex.publio.data.rest.ApiManagerInterface;

public class ClipboardManager {
  /**
   * Has no initial value and is not updated in this class; other code pushes the flag through
   * getHasItems.
   */
  private final BehaviorSubject<Boolean> hasItems = BehaviorSubject.create();
  private final ApiManagerInterface mApiManager;

  public ClipboardManager(ApiManagerInterface apiManager) {
    mApiManager = apiManager;
  }

  public Single<ClipboardOperationResponseDto> addToFavorites(int productId) {
    return mApiManager.addToFavorites(String.valueOf(productId));
  }

  public Single<ClipboardOperationResponseDto> removeFromFavorites(int productId) {
    return mApiManager.removeFromFavorites(String.valueOf(productId));
  }

  /**
   * Emits true only if the response's added products contain the id as a string. An empty list, no
   * match or any error gives false, so this Single never fails.
   */
  public Single<Boolean> isInFavorites(int productId) {
    AddedClipboardProductsDto products = new AddedClipboardProductsDto();
    products.setProducts(Arrays.asList(String.valueOf(productId)));
    return mApiManager.verifyFavoriteProducts(products)
            .flatMap(responseDto -> {
              if (responseDto.getAddedProducts().size() != 0) {
                for (String productID : responseDto.getAddedProducts()) {
                  if (productID.equals(String.valueOf(productId))) {
                    return Single.just(true);
                  }
                }
              }
              return Single.just(false);
            })
            .onErrorResumeNext(throwable -> Single.just(false));
  }

  public BehaviorSubject<Boolean> getHasItems() {
    return hasItems;
  }
}
