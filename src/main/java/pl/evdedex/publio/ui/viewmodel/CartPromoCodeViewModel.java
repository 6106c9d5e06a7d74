/*
 * Holds the promo-code text and a busy-indicator visibility as observables for a layout to bind.
 * The code starts empty and the indicator starts hidden.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class CartPromoCodeViewModel extends BaseViewModel {
    private ObservableField<String> code = new ObservableField<>("");
    private ObservableInt isBusy = new ObservableInt(View.GONE);

    public ObservableField<String> getCode() {
        return code;
    }

    public ObservableInt getIsBusy() {
        return isBusy;
    }
}
