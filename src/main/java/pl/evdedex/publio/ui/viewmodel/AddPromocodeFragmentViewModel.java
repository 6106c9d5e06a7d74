/*
 * Holds the promo code text as an observable field for data binding, starting empty; setPromoCode
 * updates that same field object rather than replacing it.
 */
package pl.evdedex.publio.ui.viewmodel;

import androidx.databinding.ObservableField;

public class AddPromocodeFragmentViewModel {

    private ObservableField<String> promoCode = new ObservableField<>("");

    public ObservableField<String> getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode.set(promoCode);
    }
}
