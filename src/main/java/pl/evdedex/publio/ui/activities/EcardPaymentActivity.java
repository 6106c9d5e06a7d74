package pl.evdedex.publio.ui.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.AppConst;
import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.ActivityEcardPaymentBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.dialogs.OrderStatusDialog;
import pl.evdedex.publio.ui.viewmodel.WebViewFragmentViewModel;
import pl.evdedex.publio.utils.NavigationController;

/**
 * Shows the payment provider's page for a bank transfer or card payment. When the page returns to
 * one of the shop's confirmation addresses, the order status dialog takes over, as after a BLIK
 * payment, and closing it leads to the main screen. Finishes at once when started without extras.
 */
public class EcardPaymentActivity extends BaseActivity {

    private static final String EXTRA_REDIRECT_LINK = "pl.evdedex.publio.Payment.RedirectLink";
    private static final String EXTRA_PAYMENT_METHOD = "pl.evdedex.publio.Payment.Method";
    private static final String EXTRA_CART_ID = "pl.evdedex.publio.Cart.ID";
    private static final String EXTRA_CART_VALUE = "pl.evdedex.publio.Cart.Value";
    private static final String EXTRA_ORDER_ID = "pl.evdedex.publio.Order.ID";

    private ActivityEcardPaymentBinding mBinding;
    private WebViewFragmentViewModel viewModel;
    private int mPaymentMethod;
    private String mCartId;
    private float mCartValue;
    private String mOrderId;
    private boolean mPaymentFinished = false;

    /**
     * paymentMethod is unboxed by putInt, so passing null throws NullPointerException.
     */
    public static Bundle createExtras(String redirectLink, Integer paymentMethod, String cartId, float price, String orderDbId) {
        Bundle result = new Bundle();
        result.putString(EXTRA_REDIRECT_LINK, redirectLink);
        result.putInt(EXTRA_PAYMENT_METHOD, paymentMethod);
        result.putString(EXTRA_CART_ID, cartId);
        result.putFloat(EXTRA_CART_VALUE, price);
        result.putString(EXTRA_ORDER_ID, orderDbId);
        return result;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        String redirectLink = extras.getString(EXTRA_REDIRECT_LINK);
        mPaymentMethod = extras.getInt(EXTRA_PAYMENT_METHOD);
        mCartId = extras.getString(EXTRA_CART_ID);
        mCartValue = extras.getFloat(EXTRA_CART_VALUE, 0f);
        mOrderId = extras.getString(EXTRA_ORDER_ID);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ecard_payment);
        viewModel = new WebViewFragmentViewModel(this);
        mBinding.setBind(viewModel);

        // Payment pages need scripts and DOM storage.
        mBinding.webViewEcard.getSettings().setJavaScriptEnabled(true);
        mBinding.webViewEcard.getSettings().setDomStorageEnabled(true);
        mBinding.webViewEcard.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The confirmation page itself is not loaded; the status dialog replaces it.
                if (isPaymentFinishedUrl(url)) {
                    onPaymentFinished();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                viewModel.setIsBusy(View.VISIBLE);
                // Redirects that do not go through shouldOverrideUrlLoading are caught here.
                if (isPaymentFinishedUrl(url)) {
                    view.stopLoading();
                    onPaymentFinished();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                viewModel.setIsBusy(View.GONE);
                viewModel.setPageTitle(view.getTitle());
            }
        });

        if (savedInstanceState == null) {
            mBinding.webViewEcard.loadUrl(redirectLink);
        } else {
            mBinding.webViewEcard.restoreState(savedInstanceState);
        }
    }

    /**
     * Both the success and the error address end the payment page. The status dialog then asks
     * the server how the order actually stands.
     */
    private boolean isPaymentFinishedUrl(String url) {
        return url != null && (url.contains(AppConst.ECARD_PAYMENT_FINISHED_OK)
                || url.contains(AppConst.ECARD_PAYMENT_FINISHED_ERROR));
    }

    /**
     * Runs once. The dialog keeps the tag the status view model looks for when it closes itself;
     * dismissing it opens the main screen and closes this one.
     */
    private void onPaymentFinished() {
        if (mPaymentFinished) {
            return;
        }
        mPaymentFinished = true;
        viewModel.setIsBusy(View.GONE);

        // Same title as after a BLIK payment: only the card payment (3) names its provider.
        String title = String.format(getString(R.string.payment_status_title), mPaymentMethod == 3 ? "PayU" : "");
        OrderStatusDialog orderDialog = new OrderStatusDialog(title, mCartId, mOrderId, mCartValue);
        orderDialog.setDismissListener(new OrderStatusDialog.DismissListener() {
            @Override
            public void onDismiss(boolean isPaidWithAck, String orderStatus) {
                Bundle data = new Bundle();
                data.putInt(NavigationController.EXTRAS_SHOP_SECTION, NavigationController.MainSection.EBOOKS);
                mNavigationController.startActivityWithClearTopAndExtras(MainActivity.class, data);
            }
        });
        orderDialog.show(getSupportFragmentManager(), "PaymentStatusDialog");
    }

    @Override
    public void onBackPressed() {
        // Back steps through the payment pages first.
        if (mBinding != null && mBinding.webViewEcard.canGoBack()) {
            mBinding.webViewEcard.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mBinding != null) {
            mBinding.webViewEcard.saveState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is not created when the activity finishes early for missing extras.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
