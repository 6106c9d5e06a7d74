/*
 * Payment confirmation screen for a cart. It reads the payment method, cart id and cart value from
 * the extras made by createSmallCartExtras, and finishes at once when there are none. It then
 * builds the view model on the binding, restores any saved state, and wires the card name, BLIK,
 * bank selector, card and scroll views to the view model. onStart, onSaveInstanceState and
 * onDestroy are passed on to the view model.
 */
package pl.evdedex.publio.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.payu.android.front.sdk.payment_add_card_module.view.ValidableView;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.BankTransferItemDto;
import pl.evdedex.publio.databinding.ActivityBuyConfirmationBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.fragments.BankSelectorFragment;
import pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel;
import pl.evdedex.publio.utils.OnItemClick;
import pl.evdedex.publio.utils.Utils;

public class BuyConfirmationActivity extends BaseActivity {

    private static final String EXTRA_PAYMENT_METHOD = "pl.evdedex.publio.Payment.Method";
    private static final String EXTRA_CART_ID = "pl.evdedex.publio.Cart.ID";
    private static final String EXTRA_CART_VALUE = "pl.evdedex.publio.Cart.Value";

    private BuyConfirmationActivityViewModel viewModel;
    private ActivityBuyConfirmationBinding mBinding;

    /**
     * paymentMethod must not be null, because putInt unboxes it.
     */
    public static Bundle createSmallCartExtras(String cartId, Integer paymentMethod, float cartValue) {
        Bundle result = new Bundle();
        result.putString(EXTRA_CART_ID, cartId);
        result.putInt(EXTRA_PAYMENT_METHOD, paymentMethod);
        result.putFloat(EXTRA_CART_VALUE, cartValue);
        return result;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Without extras the activity finishes before the layout and view model exist, so
        // viewModel stays null; onDestroy checks for that.
        if (extras == null) {
            finish();
            return;
        }
        // getInt gives 0 when the key is absent.
        Integer paymentMethod = extras.getInt(EXTRA_PAYMENT_METHOD);


        String cartId = extras.getString(EXTRA_CART_ID);
        float cartValue = extras.getFloat(EXTRA_CART_VALUE, 0f);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_buy_confirmation);
        viewModel = new BuyConfirmationActivityViewModel(this, paymentMethod, cartId, cartValue, mBinding);
        mBinding.setModel(viewModel);
        // Called after the binding and model are set, so restored values reach views that already
        // exist.
        viewModel.tryRestoreSavedState(savedInstanceState);

        // Clears validation errors when the name field gains focus; losing focus does nothing.
        mBinding.eCardName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus == false) {
                    return;
                }
                viewModel.clearValidation();
            }
        });

        mBinding.eCardSurname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus == false) {
                    return;
                }
                viewModel.clearValidation();
            }
        });


        // The BLIK field works the other way: it acts when focus is lost. If the code validates,
        // errors are cleared and the keyboard hidden; if not, the validation state stays shown.
        mBinding.eBlikCode.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                return;
            }
            if(viewModel.validateBlikInputData()) {
                viewModel.clearValidation();
                Utils.hideSoftKeyboard(v);
            }
        });

        // Clearing focus fires the focus listener above, so Done also runs BLIK validation;
        // returning true consumes the action, and other actions are left to the default handling.
        mBinding.eBlikCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Clear the focus first, then hide the keyboard.
                v.clearFocus();
                Utils.hideSoftKeyboard(v);
                return true;
            }
            return false;
        });

        // Any edit to the BLIK code clears the validation errors at once.
        mBinding.eBlikCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.clearValidation();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The cast expects the layout to hold a BankSelectorFragment with the id
        // view_bank_selector; if it is missing, the next line throws a NullPointerException.
        BankSelectorFragment selectorFragment = (BankSelectorFragment)
                getSupportFragmentManager().findFragmentById(R.id.view_bank_selector);
        selectorFragment.setOnBankSelected(new OnItemClick<BankTransferItemDto>() {
            @Override
            public void onInvoked(BankTransferItemDto item) {
                viewModel.setSelectedBank(item);
            }
        });


        // Hide the PayU terms view shown by the SDK.
        mBinding.newCardView.hidePayUTermsView();

        mBinding.newCardView.getCardCvvView().addValidateOnFocusChangeListener(
                new ValidableView.ValidateOnFocusChangeListener() {
                    @Override
                    public void validateOnFocusChange(boolean hasFocus) {
                    }
                }
        );

        mBinding.mainScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // for our purpose we are interested only when user scrolls vertically
                if(scrollY != oldScrollY) {
                    Utils.hideSoftKeyboard(mBinding.mainScrollView);
                }
            }
        });
        // LinkMovementMethod makes the links in these texts clickable.
        mBinding.labelPayUAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.labelPayUPersonalData.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.contactInfo.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.adviceBlockContentText.setMovementMethod(LinkMovementMethod.getInstance());

        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first one.
        viewModel.onStart();
    }

    @Override
    protected void onDestroy() {
        // viewModel is null when onCreate finished early for lack of extras.
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                mNavigationController.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view model writes its state into outState before the base class saves the bundle.
        viewModel.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Smoothly scrolls the form back to position (0, 0).
     */
    public void scrollViewToTop() {
        mBinding.mainScrollView.smoothScrollTo(0, 0);
    }
}
