/*
 * Loads the bank transfer methods and keeps only those whose status is ENABLED, driving the
 * full-screen progress signal around the request.
 */
package pl.evdedex.publio.ui.viewmodel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.data.model.dto.BankTransferItemDto;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class BankListViewModel extends BaseViewModel {
    public BankListViewModel(BaseActivity activity) {
        setActivity(activity);
    }

    /**
     * Progress is shown when this is called, not when the result is subscribed. It is hidden after
     * filtering or an error.
     */
    public Single<List<BankTransferItemDto>> getItems() {
        fullScreenProgressVisibility.onNext(true);
        return mApiManager.getBankTransferMethods().flatMap(bankMethodsDto -> {
            List<BankTransferItemDto> result = new ArrayList<>();
            for (BankTransferItemDto it:bankMethodsDto.getPayByLinks()) {
                // Exact, case-sensitive match: "ENABLED" is kept, while "enabled" or "DISABLED" is
                // dropped; the response order is preserved.
                if (it.getStatus().equals("ENABLED")) {
                    result.add(it);
                }
            }
            fullScreenProgressVisibility.onNext(false);
            // flatMap with Single.just works as a plain map here; the list is empty when no method
            // is enabled.
            return Single.just(result);
        }).doOnError(throwable -> fullScreenProgressVisibility.onNext(false));
    }
}
