/*
 * Backs the purchase confirmation screen: it loads the cart and the agreement text blocks, checks
 * the buyer's input for the chosen payment method and submits the order to the API. The
 * constructor fixes the payment method code and which sections are visible. onStart then runs a
 * cart fetch followed by a combined fetch of agreement blocks, full name, user info and one-click
 * status, which fills the observables the layout binds to. A purchase click goes through
 * validateUserInputData and the agreement check, then doPurchase picks one of four submit paths:
 * one-click and BLIK end in an order status dialog, while bank transfer and card entry end in a
 * redirect to EcardPaymentActivity, with card entry first passing through the PayU tokenizer
 * callback. The mAwaitingForPayment flag survives recreation and marks an order that has already
 * been submitted.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;
import com.payu.android.front.sdk.payment_add_card_module.service.CardServiceTokenizer;
import com.payu.android.front.sdk.payment_add_card_module.service.NewCardCallback;
import com.payu.android.front.sdk.payment_add_card_module.service.NewCardService;
import com.payu.android.front.sdk.payment_library_payment_methods.model.CardPaymentMethod;

import io.reactivex.Single;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.errors.ErrorHandler;
import pl.evdedex.publio.data.managers.CartController;
import pl.evdedex.publio.data.managers.PaymentsController;
import pl.evdedex.publio.data.model.dto.AgreementBlockDto;
import pl.evdedex.publio.data.model.dto.BankTransferItemDto;
import pl.evdedex.publio.data.model.dto.BasicErrorDto;
import pl.evdedex.publio.data.model.dto.BlikPaymentInitDto;
import pl.evdedex.publio.data.model.dto.BlockVersionsDto;
import pl.evdedex.publio.data.model.dto.CartCardPaymentDto;
import pl.evdedex.publio.data.model.dto.CartDetailsDto;
import pl.evdedex.publio.data.model.dto.CartOneclickCardPaymentDto;
import pl.evdedex.publio.data.model.dto.CartTransferPaymentDto;
import pl.evdedex.publio.data.model.dto.CustomerFullNameDto;
import pl.evdedex.publio.data.model.dto.MarketingSourceParametersDto;
import pl.evdedex.publio.data.model.dto.OneclickCardWithStatusDto;
import pl.evdedex.publio.data.model.dto.RefererDto;
import pl.evdedex.publio.data.model.dto.ServiceProvidingAgreementBlocksDto;
import pl.evdedex.publio.data.model.dto.ServiceProvidingPaymentAgreementDto;
import pl.evdedex.publio.data.model.dto.UserBasicInfoDto;
import pl.evdedex.publio.databinding.ActivityBuyConfirmationBinding;
import pl.evdedex.publio.ui.activities.BuyConfirmationActivity;
import pl.evdedex.publio.ui.activities.EcardPaymentActivity;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.dialogs.ChangeOfTermsDialog;
import pl.evdedex.publio.ui.dialogs.OrderStatusDialog;
import pl.evdedex.publio.ui.viewmodel.model.FieldValidation;
import pl.evdedex.publio.utils.DialogUtils;
import pl.evdedex.publio.utils.text.FontCache;
import pl.evdedex.publio.utils.text.TextUtils;
import pl.mivelio.library.epubreader.internal.log.Logger;

import retrofit2.Response;

/**
 * Uses mBaseActivity, disposableObservables, fullScreenProgressVisibility, mApiManager,
 * mUserManager, mSessionManager, mAnalyticsManager, mNavigationController and the dialog helpers
 * from BaseViewModel, since none of them is declared here.
 */
public class BuyConfirmationActivityViewModel extends BaseViewModel
{
    /**
     * Bundle key under which onSaveInstanceState stores mAwaitingForPayment and
     * tryRestoreSavedState reads it back.
     */
    private final static String AWAITING_FOR_PAYMENT = "AWAITING_FOR_PAYMENT";

    private final ObservableInt agreementVisibility = new ObservableInt(View.GONE);
    /**
     * Starts at Float.MAX_VALUE, but the constructor always overwrites it with the price passed
     * in; this value is sent as the price in every payment request.
     */
    private final ObservableFloat price = new ObservableFloat(Float.MAX_VALUE);
    /**
     * Checked by default; doPurchase refuses to submit while it is false, and
     * onAgreementCheckboxToggle flips it.
     */
    private final ObservableBoolean buyAgreement = new ObservableBoolean(true);
    private final ObservableField<FieldValidation> buyAgreementValidation = new ObservableField<>(new FieldValidation());
    private final ObservableBoolean buyEnabled = new ObservableBoolean(false);
    private final ObservableInt buyProgressVisibility = new ObservableInt(View.GONE);
    private final ObservableInt buyVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Resource id of the screen title; the constructor replaces it per payment method, and
     * doPurchase uses it as the title of the validation alert.
     */
    private final ObservableInt titleString = new ObservableInt(R.string.purchase__title_quick_purchase);
    private final ObservableInt subtitleString = new ObservableInt(R.string.purchase__ecard_data_info);

    /**
     * Filled by fetchServiceBlocks; both purchase paths read the advice and agreement versions
     * from it, so a purchase depends on that fetch having succeeded with both blocks present.
     */
    private ServiceProvidingAgreementBlocksDto mServiceAgreementBlocks = null;
    private UserBasicInfoDto mUserInfo = null;
    /**
     * Set by fetchServiceBlocks; an ACTIVE status hides the save-card toggle.
     */
    private OneclickCardWithStatusDto mOneClickStatus = null;

    /**
     * Kept so setAdviceContent can rebuild the shortened or full text whenever the expand toggle
     * flips.
     */
    private AgreementBlockDto advice = null;
    private final ObservableInt adviceBlockVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> adviceBlockTitle = new ObservableField<>("");
    private final ObservableField<Spanned> adviceBlockContent = new ObservableField<>(null);
    private final ObservableField<Spanned> contactInfo = new ObservableField<>(null);
    /**
     * Toggled by onExpandAdviceContentClick; false shows the 128-character preview.
     */
    private boolean adviceContentExpanded = false;

    private final ObservableInt eCardInfoVisibility = new ObservableInt(View.VISIBLE);

    private AgreementBlockDto agreement = null;
    private final ObservableInt agreementBlockVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> agreementBlockTitle = new ObservableField<>("");
    private final ObservableField<Spanned> agreementBlockContent = new ObservableField<>();

    private final ObservableField<Spanned> payUAgreementContent = new ObservableField<>();

    private final ObservableField<Spanned> payURodoContent = new ObservableField<>();
    private final ObservableField<String> payURodoContentMore = new ObservableField<>();
    /**
     * Toggled by onPayURodoClick; chooses between the payment_payU_rodo_title and
     * payment_payU_rodo_full_info strings in displayPayURodoContent.
     */
    private boolean payURodoContentExpanded = false;

    private AgreementBlockDto mainProperties = null;
    private final ObservableInt mainPropertiesBlockVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> mainPropertiesBlockTitle = new ObservableField<>("");
    private final ObservableField<Spanned> mainPropertiesBlockContent = new ObservableField<>();

    private final ObservableInt eCardSectionVisibility = new ObservableInt(View.GONE);

    private final ObservableInt payUSectionVisibility = new ObservableInt(View.GONE);

    private final ObservableInt payUQuickBuyVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Sent as saveOneclickCard in the card payment request.
     */
    private final ObservableBoolean payUQuickBuy = new ObservableBoolean(false);

    /**
     * Guards onStart so the fetch chain runs only once per view model instance, even if onStart is
     * called again.
     */
    private boolean started = false;

    /**
     * True once an order has been submitted through a redirect path or checkPaymentStatus, or when
     * it is restored from saved state; fetchCartDataAndServiceBlocks then skips the cart request
     * and loads only the agreement blocks.
     */
    private boolean mAwaitingForPayment = false;

    @Inject FontCache fontCache;
    @Inject ApplicationSharedData mSharedData;
    @Inject CartController mCartController;
    @Inject PaymentsController mPaymentsController;
    @Inject Gson mGson;

    /**
     * Prefilled from saved settings in the constructor and overwritten by the server's full name
     * when fetchServiceBlocks receives one; saved back to settings when a transfer or card payment
     * is submitted.
     */
    private ObservableField<String> mECardName = new ObservableField<>("");
    private ObservableField<String> mECardSurname = new ObservableField<>("");
    private final ObservableInt eCardNameVisibility = new ObservableInt(View.VISIBLE);

    /**
     * Code typed by the user for method 4; validateBlikInputData accepts exactly six digits.
     */
    private final ObservableField<String> mBlikCode = new ObservableField<>("");
    private final ObservableInt blikSectionVisibility = new ObservableInt(View.GONE);
    private final ObservableInt blikPasteVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> mClipboardText = new ObservableField<>("");

    private final ObservableField<FieldValidation> eCardNameValidation = new ObservableField<>(new FieldValidation());
    private final ObservableField<FieldValidation> eCardSurnameValidation = new ObservableField<>(new FieldValidation());
    private final ObservableField<FieldValidation> mBlikCodeValidation = new ObservableField<>(new FieldValidation());
    private final ObservableField<FieldValidation> mBankTransferValidation = new ObservableField<>(new FieldValidation());

    /**
     * Chosen through setSelectedBank; required for method 2 and sent as the transfer channel.
     */
    private BankTransferItemDto mSelectedBank = null;

    private final ActivityBuyConfirmationBinding mViewBinding;

    /**
     * Payment method code fixed at construction. The switches here handle 0, 2, 3 and 4, and
     * because a switch unboxes the Integer, it must not be null.
     */
    Integer mPaymentMethod;
    private final String mCartId;

    /**
     * Null until getCartDetails returns. While it is null, the purchase success handlers log an
     * error instead of tracking analytics; this happens when the cart fetch was skipped after a
     * restore.
     */
    private CartDetailsDto mCartDetails;

    /**
     * Created in the constructor over the binding's newCardView; doPurchase asks it to validate
     * and tokenize the card, and the result arrives through the callback set up in the
     * constructor.
     */
    private final CardServiceTokenizer mCardServiceTokenizer;

    /**
     * Order matters here: setActivity must run before any getString call, and injection must run
     * before mSharedData is read for the name fields. The title is first set to the ecard title
     * and then replaced by case 0; a code without a case keeps the defaults.
     */
    public BuyConfirmationActivityViewModel(BaseActivity activity, Integer paymentMethod, String cartId, float price, ActivityBuyConfirmationBinding viewBinding)
    {
        setActivity(activity);

        PublioAgoraApplication.getComponent(activity).inject(this);

        mViewBinding = viewBinding;

        mPaymentMethod = paymentMethod;

        titleString.set(R.string.purchase__title_ecard);

        mECardName.set(mSharedData.settings().getFirstName());
        mECardSurname.set(mSharedData.settings().getLastName());

        contactInfo.set(Html.fromHtml(mBaseActivity.getString(R.string.purchase__terms_contact_info)));

        // Each case toggles the visible sections: 0 hides the card form and keeps the info text, 3
        // shows the card form and the PayU section, 2 shows the name fields for a transfer, and 4
        // shows BLIK, hides the name fields and switches to the BLIK subtitle.
        switch (mPaymentMethod)
        {
            case 0:
                titleString.set(R.string.purchase__title_quick_purchase);
                eCardSectionVisibility.set(View.GONE);
                eCardInfoVisibility.set(View.VISIBLE);
                break;

            case 3:
                eCardSectionVisibility.set(View.VISIBLE);
                payUSectionVisibility.set(View.VISIBLE);
                eCardInfoVisibility.set(View.GONE);
                payURodoContentExpanded = false;
                eCardNameVisibility.set(View.VISIBLE);
                // Fills the PayU agreement texts in their collapsed form up front, because the
                // PayU section is visible from the start.
                displayPayURodoContent();
                break;

            case 2:
                eCardSectionVisibility.set(View.VISIBLE);
                eCardInfoVisibility.set(View.VISIBLE);
                eCardNameVisibility.set(View.VISIBLE);
                break;

            case 4:
                eCardSectionVisibility.set(View.VISIBLE);
                blikSectionVisibility.set(View.VISIBLE);
                eCardInfoVisibility.set(View.GONE);
                eCardNameVisibility.set(View.GONE);
                subtitleString.set(R.string.purchase__blik_data_info);
                break;
        }

        mCartId = cartId;

        mCartDetails = null;

        this.price.set(price);

        // The tokenizer reports back through these callbacks. onSuccess hides the progress
        // indicators and posts the card token to the backend; onError hides them and puts the buy
        // button back.
        mCardServiceTokenizer = NewCardService.newInstance(viewBinding.newCardView, mBaseActivity, new NewCardCallback()
        {
            @Override
            public void onSuccess(CardPaymentMethod cardPaymentMethod)
            {
                Logger.d("PayU", cardPaymentMethod.toString());
                buyProgressVisibility.set(View.GONE);
                fullScreenProgressVisibility.onNext(false);
                handlePayUCardPurchase(cardPaymentMethod.getValue());
            }

            @Override
            public void onError(com.payu.android.front.sdk.payment_add_card_module.service.Error error)
            {
                Logger.d("PayU", error.toString());
                buyVisibility.set(View.VISIBLE);
                buyProgressVisibility.set(View.GONE);
                fullScreenProgressVisibility.onNext(false);
            }
        });
    }

    public ObservableInt getECardInfoVisibility()
    {
        return eCardInfoVisibility;
    }

    public ObservableInt getTitleString()
    {
        return titleString;
    }

    public ObservableInt getSubtitleString()
    {
        return subtitleString;
    }

    public ObservableFloat getPrice()
    {
        return price;
    }

    public ObservableBoolean getBuyAgreement()
    {
        return buyAgreement;
    }

    public ObservableField<FieldValidation> getBuyAgreementValidation()
    {
        return buyAgreementValidation;
    }

    public ObservableBoolean getBuyEnabled()
    {
        return buyEnabled;
    }

    public ObservableInt getBuyProgressVisibility()
    {
        return buyProgressVisibility;
    }

    public ObservableInt getBuyVisibility()
    {
        return buyVisibility;
    }

    public ObservableInt getAgreementVisibility()
    {
        return agreementVisibility;
    }

    public ObservableInt getAdviceBlockVisibility()
    {
        return adviceBlockVisibility;
    }

    public ObservableInt getAgreementBlockVisibility()
    {
        return agreementBlockVisibility;
    }

    public ObservableInt getMainPropertiesBlockVisibility()
    {
        return mainPropertiesBlockVisibility;
    }

    public ObservableField<String> getAdviceBlockTitle()
    {
        return adviceBlockTitle;
    }

    public ObservableField<Spanned> getAdviceBlockContent()
    {
        return adviceBlockContent;
    }

    public ObservableField<String> getAgreementBlockTitle()
    {
        return agreementBlockTitle;
    }

    public ObservableField<Spanned> getAgreementBlockContent()
    {
        return agreementBlockContent;
    }

    public ObservableField<Spanned> getPayUAgreementContent()
    {
        return payUAgreementContent;
    }

    public ObservableField<Spanned> getPayURodoContent()
    {
        return payURodoContent;
    }

    public ObservableField<Spanned> getContactInfo()
    {
        return contactInfo;
    }

    public ObservableField<String> getPayURodoContentMore()
    {
        return payURodoContentMore;
    }

    public ObservableField<String> getMainPropertiesBlockTitle()
    {
        return mainPropertiesBlockTitle;
    }

    public ObservableField<Spanned> getMainPropertiesBlockContent()
    {
        return mainPropertiesBlockContent;
    }

    public ObservableInt getECardNameVisibility()
    {
        return eCardNameVisibility;
    }

    public ObservableInt getECardSectionVisibility()
    {
        return eCardSectionVisibility;
    }

    public ObservableInt getPayUSectionVisibility()
    {
        return payUSectionVisibility;
    }

    public ObservableInt getPayUQuickBuyVisibility()
    {
        return payUQuickBuyVisibility;
    }

    public ObservableBoolean getPayUQuickBuy()
    {
        return payUQuickBuy;
    }

    public ObservableField<String> getECardName()
    {
        return mECardName;
    }

    public void setECardName(ObservableField<String> eCardName)
    {
        mECardName = eCardName;
    }

    public ObservableField<String> getECardSurname()
    {
        return mECardSurname;
    }

    public void setECardSurname(ObservableField<String> eCardSurname)
    {
        mECardSurname = eCardSurname;
    }

    public ObservableField<FieldValidation> getECardNameValidation()
    {
        return eCardNameValidation;
    }

    public ObservableField<FieldValidation> getECardSurnameValidation()
    {
        return eCardSurnameValidation;
    }

    public ObservableField<FieldValidation> getBankTransferValidation()
    {
        return mBankTransferValidation;
    }

    public ObservableInt getBlikSectionVisibility()
    {
        return blikSectionVisibility;
    }

    public ObservableInt getBlikPasteVisibility()
    {
        return blikPasteVisibility;
    }

    public ObservableField<String> getBlikCode()
    {
        return mBlikCode;
    }

    public ObservableField<String> getClipboardText()
    {
        return mClipboardText;
    }

    public ObservableField<FieldValidation> getBlikCodeValidation()
    {
        return mBlikCodeValidation;
    }

    /**
     * Clears any earlier bank-required error as soon as a bank is picked; clearValidation does not
     * reset this field.
     */
    public void setSelectedBank(BankTransferItemDto bank)
    {
        mSelectedBank = bank;
        mBankTransferValidation.set(new FieldValidation());
    }

    /**
     * Only the first call starts loading; later calls return at once because started stays true.
     */
    public void onStart()
    {
        if (started)
            return;

        started = true;

        fetchCartDataAndServiceBlocks();
    }

    /**
     * The advice section stays GONE until setServiceBlocks stores an advice block, so advice is
     * set by the time this toggle can be used.
     */
    public void onExpandAdviceContentClick(View view)
    {
        adviceContentExpanded = !adviceContentExpanded;
        setAdviceContent();
    }

    /**
     * Always refreshes the PayU agreement text. It then picks the rodo text and the link label
     * from payURodoContentExpanded: expanded shows the full info with the close label, and
     * collapsed shows the title with the read-more label.
     */
    public void displayPayURodoContent()
    {
        payUAgreementContent.set(Html.fromHtml(mBaseActivity.getString(R.string.payment_payU_agreement)));

        if (payURodoContentExpanded)
        {
            payURodoContentMore.set(mBaseActivity.getString(R.string.product_details__read_more_close));
            payURodoContent.set(Html.fromHtml(mBaseActivity.getString(R.string.payment_payU_rodo_full_info)));
        }
        else
        {
            payURodoContentMore.set(mBaseActivity.getString(R.string.product_details__read_more));
            payURodoContent.set(Html.fromHtml(mBaseActivity.getString(R.string.payment_payU_rodo_title)));
        }
    }

    /**
     * Builds adviceBlockContent from the stored advice HTML. When collapsed, it keeps the first
     * 128 characters of the raw HTML, markup included, and appends an ellipsis. For example, a
     * 300-character block becomes 128 characters plus "...", while a 50-character block is kept
     * whole and still gets "...".
     */
    private void setAdviceContent()
    {
        String partialContent;

        String content = advice.getContent();

        if (adviceContentExpanded)
        {
            TextUtils.getStyledText(mBaseActivity.getString(R.string.product_details__read_more_close), Typeface.BOLD, fontCache, mBaseActivity.getResources().getColor(R.color.colorAccentRed));

            Spanned sp = Html.fromHtml(content);
            SpannableStringBuilder newContent = new SpannableStringBuilder();

            newContent.append(sp);

            adviceBlockContent.set(newContent);
        }
        else
        {
            TextUtils.getStyledText(mBaseActivity.getString(R.string.product_details__read_more), Typeface.BOLD, fontCache, mBaseActivity.getResources().getColor(R.color.colorAccentRed));

            partialContent = content.substring(0, Math.min(128, content.length())) + "...";

            SpannableStringBuilder newContent = new SpannableStringBuilder();
            newContent.append(Html.fromHtml(partialContent));

            adviceBlockContent.set(newContent);
        }
    }

    /**
     * Makes the agreement area visible, then shows each of the advice, agreement and card-info
     * blocks only if the server sent it; a missing block leaves its section GONE. Advice goes
     * through setAdviceContent so it starts collapsed, while the other two show their full HTML.
     */
    private void setServiceBlocks(ServiceProvidingAgreementBlocksDto blocks)
    {
        agreementVisibility.set(View.VISIBLE);

        if (blocks.getAdvice() != null)
        {
            advice = blocks.getAdvice();

            adviceBlockVisibility.set(View.VISIBLE);

            adviceBlockTitle.set(mBaseActivity.getString(R.string.purchase__buy_advice_title));

            setAdviceContent();
        }

        if (blocks.getAgreement() != null)
        {
            agreement = blocks.getAgreement();

            agreementBlockVisibility.set(View.VISIBLE);

            agreementBlockTitle.set(mBaseActivity.getString(R.string.purchase__buy_agreement_title));

            agreementBlockContent.set(Html.fromHtml(blocks.getAgreement().getContent()));
        }

        if (blocks.getCardInfo() != null)
        {
            mainProperties = blocks.getCardInfo();

            mainPropertiesBlockVisibility.set(View.VISIBLE);

            mainPropertiesBlockTitle.set(mBaseActivity.getString(R.string.purchase__buy_properties_title));

            mainPropertiesBlockContent.set(Html.fromHtml(blocks.getCardInfo().getContent()));
        }
    }

    /**
     * Loads in two steps, cart details first and then the service blocks; when a payment is
     * already awaited, the cart step is skipped. After a cart success the overlay stays up,
     * because fetchServiceBlocks shows it again and hides it when done; after a cart failure it is
     * hidden here.
     */
    private void fetchCartDataAndServiceBlocks()
    {
        if (mAwaitingForPayment)
        {
            fetchServiceBlocks();
        }
        else
        {
            disposableObservables.add(
                getCartDetails(mCartId)
                    .doOnSubscribe(disposable -> fullScreenProgressVisibility.onNext(true))
                    .subscribe(result ->
                    {
                        mCartDetails = result;
                        // The start-of-purchase analytics event fires once for each successful
                        // cart load.
                        mAnalyticsManager.trackStartPurchase(mCartDetails);

                        fetchServiceBlocks();
                    }
                    , error ->
                    {
                        fullScreenProgressVisibility.onNext(false);
                        handleErrorAsGeneric(error);
                    })
            );
        }
    }

    /**
     * Combines four API calls with Single.zip; if any of them fails, the error handler runs and
     * nothing is applied. The zipper nests the results as pairs: first.first is the blocks,
     * first.second the full name, second.first the user info and second.second the one-click
     * status.
     */
    private void fetchServiceBlocks()
    {
        disposableObservables.add(
            Single.zip(mApiManager.getServiceBlocks(), mApiManager.getUserFullName(), mApiManager.getUserInfo(), mApiManager.getOneClickStatus(),
                (blocks, fullName, userInfo, oneClickStatus) -> new Pair<>(new Pair<>(blocks, fullName), new Pair<>(userInfo, oneClickStatus)))
                .doOnSubscribe(disposable -> fullScreenProgressVisibility.onNext(true))
                .subscribe(result ->
                {
                    fullScreenProgressVisibility.onNext(false);

                    mServiceAgreementBlocks = result.first.first;
                    setServiceBlocks(mServiceAgreementBlocks);

                    // The server name replaces the name prefilled from settings only when the
                    // response carries one.
                    if (result.first.second.getFullName() != null)
                    {
                        mECardName.set(result.first.second.getFullName().getFirstName());
                        mECardSurname.set(result.first.second.getFullName().getLastName());
                    }

                    mUserInfo = result.second.first;

                    mOneClickStatus = result.second.second;

                    // A one-click card that is already ACTIVE hides the option to save another
                    // card.
                    if (mOneClickStatus.getStatus().equals(OneclickCardWithStatusDto.Status.ACTIVE))
                    {
                        payUQuickBuyVisibility.set(View.GONE);
                    }

                    // A user who has not accepted the changed terms gets the ChangeOfTermsDialog
                    // straight away.
                    if (!mUserInfo.isChangedToSAccepted())
                    {
                        ChangeOfTermsDialog changeOfTermsDialog = new ChangeOfTermsDialog();
                        changeOfTermsDialog.show(mBaseActivity.getSupportFragmentManager(), "ZmianaAdministratora");
                    }
                }, error ->
                {
                    fullScreenProgressVisibility.onNext(false);
                    handleErrorAsGeneric(error);
                }
        ));
    }

    public void onPayURodoClick(View view)
    {
        payURodoContentExpanded = !payURodoContentExpanded;

        displayPayURodoContent();
    }

    public void onPurchaseClick(View view)
    {
        doPurchase();
    }

    public void onAgreementCheckboxToggle(View view)
    {
        // Flips the stored value on each click rather than reading the checked state of the view.
        buyAgreement.set(!buyAgreement.get());
    }

    /**
     * Reached from the tokenizer's onSuccess with the card token. It builds the card payment from
     * the same referer and agreement data as doPurchase, plus the name fields and the save-card
     * choice, and saves the name to settings first. On success it clears the stored cart id, marks
     * the payment as awaited and, given a redirect link, opens EcardPaymentActivity with the link,
     * method, cart id, price and order id.
     */
    private void handlePayUCardPurchase(String cardToken)
    {
        RefererDto referer = new RefererDto();
        referer.setDomain(mBaseActivity.getString(R.string.referer_domain_name));
        // The referer date is today's date from the device clock, formatted as year-month-day.
        referer.setDate(android.text.format.DateFormat.format("yyyy-MM-dd", new java.util.Date()).toString());

        ServiceProvidingPaymentAgreementDto serviceProvider = new ServiceProvidingPaymentAgreementDto();
        // The agreement is sent as accepted, because this path runs only after doPurchase has seen
        // buyAgreement set to true.
        serviceProvider.setAgreed(true);
        // The versions come from the loaded advice and agreement blocks, so both must have been
        // present in the server response.
        serviceProvider.setBlockVersions(new BlockVersionsDto(mServiceAgreementBlocks.getAdvice().getVersion(), mServiceAgreementBlocks.getAgreement().getVersion()));

        CustomerFullNameDto customerFullNameDto = new CustomerFullNameDto();
        customerFullNameDto.setFirstName(mECardName.get());
        customerFullNameDto.setLastName(mECardSurname.get());
        mSharedData.settings().saveFirstName(mECardName.get());
        mSharedData.settings().saveLastName(mECardSurname.get());

        CartCardPaymentDto cardPayment = new CartCardPaymentDto();
        cardPayment.setCustomerFullName(customerFullNameDto);
        cardPayment.setMarketingSource(new MarketingSourceParametersDto());
        cardPayment.setPrice(price.get());
        cardPayment.setReferer(referer);
        cardPayment.setServiceProviding(serviceProvider);
        cardPayment.setSaveOneclickCard(payUQuickBuy.get());
        cardPayment.setCardToken(cardToken);

        disposableObservables.add(
            mApiManager.completeCardPurchase(mCartId, cardPayment)
                .subscribe(result ->
                {
                    fullScreenProgressVisibility.onNext(false);

                    mUserManager.saveCartId(null);

                    // Set before navigating, so a recreated screen fetches only the blocks.
                    mAwaitingForPayment = true;

                    if (result.getRedirectLink() != null)
                    {
                        String orderDbId = String.valueOf(result.getOrderDBId());

                        if (mCartDetails != null)
                            mAnalyticsManager.trackPurchase(orderDbId, mCartDetails);
                        else
                            Logger.e("Purchase", "No cart data!");

                        mNavigationController.startActivityWithExtras(EcardPaymentActivity.class, true, EcardPaymentActivity.createExtras(result.getRedirectLink(), mPaymentMethod, mCartId, cardPayment.getPrice(), orderDbId));
                    }
                    else
                    {
                        // A success response without a redirect link cannot be continued and is
                        // shown as a generic error; the cart id has already been cleared by then.
                        displayGenericErrorDialog();
                    }
                }, error ->
                {
                    buyProgressVisibility.set(View.GONE);
                    fullScreenProgressVisibility.onNext(false);
                    handlePurchaseError(error);
                })
        );
    }

    /**
     * Single entry point for every purchase attempt. Validation and the agreement check run before
     * any busy state is set, so a rejected attempt leaves the buy button shown. After that, the
     * button is replaced by progress and the request is built for the payment method.
     */
    private void doPurchase()
    {
        buyEnabled.set(false);

        if (!validateUserInputData())
        {
            // On dismissal this alert scrolls the screen back to the top; the cast requires the
            // owning activity to be a BuyConfirmationActivity.
            new AlertDialog.Builder(mBaseActivity)
                .setTitle(titleString.get())
                .setMessage(R.string.all_form__ecard_validation_error)
                .setPositiveButton(R.string.all_alert_close, null)
                .setOnDismissListener(dialog -> ((BuyConfirmationActivity)mBaseActivity).scrollViewToTop())
                .show();

            return;
        }

        // Separate from validateAgreement: this only shows an alert and leaves
        // buyAgreementValidation untouched.
        if (!buyAgreement.get())
        {
            ErrorHandler.getAlertDialogBuilder(mBaseActivity, R.string.purchase_error__agreements_requied_title, R.string.purchase_error__agreements_requied).show();
            return;
        }

        buyVisibility.set(View.GONE);
        buyProgressVisibility.set(View.VISIBLE);
        fullScreenProgressVisibility.onNext(true);
        RefererDto referer = new RefererDto();
        referer.setDomain(mBaseActivity.getString(R.string.referer_domain_name));
        referer.setDate(android.text.format.DateFormat.format("yyyy-MM-dd", new java.util.Date()).toString());

        ServiceProvidingPaymentAgreementDto serviceProvider = new ServiceProvidingPaymentAgreementDto();
        serviceProvider.setAgreed(true);
        serviceProvider.setBlockVersions(new BlockVersionsDto(mServiceAgreementBlocks.getAdvice().getVersion(), mServiceAgreementBlocks.getAgreement().getVersion()));

        // Only the transfer case fills this; the one-click and BLIK requests carry no customer
        // name.
        CustomerFullNameDto customerFullNameDto = new CustomerFullNameDto();

        switch (mPaymentMethod)
        {
            // Case 0 sends no name or card data. On success it clears the cart id and opens the
            // status dialog with method 0, so the dialog title gets an empty method name.
            case 0:
                CartOneclickCardPaymentDto cartPayment = new CartOneclickCardPaymentDto();
                cartPayment.setMarketingSource(new MarketingSourceParametersDto());
                cartPayment.setPrice(price.get());
                cartPayment.setReferer(referer);
                cartPayment.setServiceProviding(serviceProvider);


                disposableObservables.add(
                        mApiManager.completeOneClickPayment(mCartId, cartPayment)
                        .subscribe(result ->
                        {
                            fullScreenProgressVisibility.onNext(false);
                            buyProgressVisibility.set(View.GONE);
                            mUserManager.saveCartId(null);

                            String orderDbId = String.valueOf(result.getOrderDBId());

                            if (mCartDetails != null)
                                mAnalyticsManager.trackPurchase(orderDbId, mCartDetails);
                            else
                                Logger.e("Purchase", "No cart data!");

                            checkPaymentStatus(0, mCartId, cartPayment.getPrice(), orderDbId);
                        }, error ->
                        {
                            buyProgressVisibility.set(View.GONE);
                            fullScreenProgressVisibility.onNext(false);
                            handlePurchaseError(error);
                        }));
                break;

            // Card entry makes no API call here: when the tokenizer accepts the card,
            // addCardWithAgreement starts tokenization, and the constructor's callback continues
            // in handlePayUCardPurchase. validateUserInputData has already checked the card, so
            // this repeats that test.
            case 3:
                boolean cardDataOk = mCardServiceTokenizer.isCardValid();

                if (cardDataOk)
                {
                    // PayU POS identifier
                    String posId = "YOUR_PAYU_POS_ID";

                    mCardServiceTokenizer.addCardWithAgreement(posId);
                }

                break;

            // Bank transfer saves the entered name to settings, attaches the chosen bank as the
            // channel and, on success, follows the same redirect flow as the card path.
            case 2:
                customerFullNameDto.setFirstName(mECardName.get());
                customerFullNameDto.setLastName(mECardSurname.get());
                mSharedData.settings().saveFirstName(mECardName.get());
                mSharedData.settings().saveLastName(mECardSurname.get());

                CartTransferPaymentDto bankTransfer = new CartTransferPaymentDto();
                bankTransfer.setCustomerFullName(customerFullNameDto);
                bankTransfer.setMarketingSource(new MarketingSourceParametersDto());
                bankTransfer.setPrice(price.get());
                bankTransfer.setReferer(referer);
                bankTransfer.setServiceProviding(serviceProvider);

                if (mSelectedBank != null)
                    bankTransfer.setChannel(mSelectedBank.getValue());

                disposableObservables.add(
                        mApiManager.completeBankTransferPurchase(mCartId, bankTransfer)
                            .subscribe(result ->
                            {
                                fullScreenProgressVisibility.onNext(false);

                                mUserManager.saveCartId(null);

                                // As in the card path, set before navigating so a recreated screen
                                // skips the cart fetch.
                                mAwaitingForPayment = true;

                                if (result.getRedirectLink() != null)
                                {
                                    String orderDbId = String.valueOf(result.getOrderDBId());

                                    if (mCartDetails != null)
                                        mAnalyticsManager.trackPurchase(orderDbId, mCartDetails);
                                    else
                                        Logger.e("Purchase", "No cart data!");

                                    mNavigationController.startActivityWithExtras(EcardPaymentActivity.class, true, EcardPaymentActivity.createExtras(result.getRedirectLink(), mPaymentMethod, mCartId, bankTransfer.getPrice(), orderDbId));
                                }
                                else
                                {
                                    displayGenericErrorDialog();
                                }
                            }, error ->
                            {
                                buyProgressVisibility.set(View.GONE);
                                fullScreenProgressVisibility.onNext(false);
                                handlePurchaseError(error);
                            }
                    )
                );
                break;

            // BLIK sends the code with the price and agreement data and, on success, opens the
            // order status dialog titled with "Blik".
            case 4:
                BlikPaymentInitDto blik = new BlikPaymentInitDto();
                blik.setMarketingSource(new MarketingSourceParametersDto());
                blik.setPrice(price.get());
                blik.setBlikCode(mBlikCode.get());
                blik.setReferer(referer);
                blik.setServiceProviding(serviceProvider);

                disposableObservables.add(
                        mApiManager.completeBlikPurchase(mCartId, blik)
                            .subscribe(result ->
                            {
                                fullScreenProgressVisibility.onNext(false);
                                buyProgressVisibility.set(View.GONE);

                                mUserManager.saveCartId(null);

                                String orderDbId = String.valueOf(result.getOrderDBId());

                                if (mCartDetails != null)
                                    mAnalyticsManager.trackPurchase(orderDbId, mCartDetails);
                                else
                                    Logger.e("Purchase", "No cart data!");

                                checkPaymentStatus(mPaymentMethod, mCartId, blik.getPrice(), orderDbId);
                            }, error ->
                            {
                                buyProgressVisibility.set(View.GONE);
                                fullScreenProgressVisibility.onNext(false);
                                handlePurchaseError(error);
                            }));

                break;
        }
    }

    /**
     * Opens OrderStatusDialog for a submitted order and sets mAwaitingForPayment. The title takes
     * its method name from the switch: 4 gives "Blik", 3 gives "PayU", and any other code, such as
     * 0, leaves it empty, so the format string receives "". Whatever the dialog reports on
     * dismissal, paid or not, the screen returns to the main activity.
     */
    private void checkPaymentStatus(Integer paymentMethod, String cartId, float price, String orderId)
    {
        String paymentMethodName = "";

        switch (paymentMethod)
        {
        case 4:
            paymentMethodName = "Blik";
            break;

        case 3:
            paymentMethodName = "PayU";
            break;
        }

        String title = String.format(mBaseActivity.getString(R.string.payment_status_title), paymentMethodName);

        mAwaitingForPayment = true;

        OrderStatusDialog orderDialog = new OrderStatusDialog(title, cartId, orderId, price);
        orderDialog.setDismissListener(new OrderStatusDialog.DismissListener()
        {
            @Override
            public void onDismiss(boolean isPaid, String orderId)
            {
                buyProgressVisibility.set(View.GONE);

                gotoMainActivity();
            }
        });

        orderDialog.show(mBaseActivity.getSupportFragmentManager(), "PaymentStatusDialog");
    }

    /**
     * Shows a fixed confirmation alert; dismissing it, by the button or otherwise, returns to the
     * main activity.
     */
    private void showPurchaseDialog(String orderId)
    {
        new AlertDialog.Builder(mBaseActivity)
                .setTitle(R.string.purchase_confirmation__title)
                .setMessage(mBaseActivity.getString(R.string.purchase_confirmation__message))
                .setPositiveButton(R.string.all_alert_close, null)
                .setOnDismissListener(dialog -> gotoMainActivity())
                .show();
    }

    /**
     * Starts MainActivity through the clear-top navigation call, passing a fixed shop-section
     * value under the pl.evdedex.publio.SHOP_SECTION key.
     */
    private void gotoMainActivity()
    {
        Bundle data = new Bundle();
        data.putInt("pl.evdedex.publio.SHOP_SECTION", 121);

        mNavigationController.startActivityWithClearTopAndExtras(MainActivity.class, data);
    }

    /**
     * Maps the six BLIK error codes to fixed Polish messages and wraps the result in the purchase
     * error template. Any other code is inserted as it is, so a code "X" yields the template
     * filled with "X".
     */
    private String errorCodeToString(String errorCode)
    {
        switch (errorCode)
        {
            case "BLIK_CODE_USED":
                errorCode = "Kod Blik był już wykorzystany";
                break;

            case "BLIK_CODE_EXPIRED":
                errorCode = "Kod Blik stracił ważność";
                break;

            case "BLIK_CODE_CANCELLED":
                errorCode = "Kod Blik został anulowany.";
                break;

            case "BLIK_CODE_INVALID":
                errorCode = "Niewłasciwy kod Blik.";
                break;

            case "BLIK_CODE_INVALID_FORMAT":
                errorCode = "Nieprawidłowy format kodu Blik.";
                break;

            case "BLIK_CODE_EXCEEDED":
                errorCode = "Wartość kodu Blik została przekroczona";
                break;
        }

        return String.format(mBaseActivity.getString(R.string.purchase_error__alert_error_message), errorCode);
    }

    /**
     * Shared failure path for all purchase requests. It first restores the buy button and hides
     * progress. Only an HTTP 400 is handled specially; a failure with no HTTP response, or any
     * other status, goes to the generic handler. The 400 body is parsed as BasicErrorDto, and its
     * errorCode picks the dialog.
     */
    private void handlePurchaseError(Throwable error)
    {
        buyVisibility.set(View.VISIBLE);
        buyProgressVisibility.set(View.GONE);
        fullScreenProgressVisibility.onNext(false);

        Response response = ErrorHandler.getApiResponse(error);

        if (response == null)
        {
            handleErrorAsGeneric(error);
            return;
        }

        if (response.code() != 400)
        {
            handleErrorAsGeneric(error);
            return;
        }

        BasicErrorDto errorData = mGson.fromJson(response.errorBody().charStream(), BasicErrorDto.class);

        switch (errorData.getErrorCode())
        {
            case "BLIK_CODE_USED":
            case "BLIK_CODE_EXPIRED":
            case "BLIK_CODE_CANCELLED":
            case "BLIK_CODE_INVALID":
            case "BLIK_CODE_INVALID_FORMAT":
            case "BLIK_CODE_EXCEEDED":
                displayGenericErrorDialog(errorCodeToString(errorData.getErrorCode()));
                break;

            case "CHANNEL_INVALID":
                displayGenericErrorDialog(mBaseActivity.getString(R.string.payment_method__not_available));
                break;

            // Shows the terms-change dialog, whose button opens ChangeOfTermsDialog.
            case "CHANGED_TOS_REQUIRED":

                DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ChangeOfTermsDialog changeOfTermsDialog = new ChangeOfTermsDialog();
                        changeOfTermsDialog.show(mBaseActivity.getSupportFragmentManager(), "TOS");
                    } };

                DialogUtils.getTosChangeDialog(mBaseActivity, buttonListener).show();

                break;

            // Any other code goes to the API error dialog along with the raw code.
            default:
                displayApiErrorDialog(error, errorData.getErrorCode(), null);
        }
    }

    /**
     * Refreshes the app tokens first and only then requests the cart, so the cart call runs after
     * a completed refresh, and a refresh failure ends the chain.
     */
    Single<CartDetailsDto> getCartDetails(String cartId)
    {
        return mSessionManager.refreshAppTokens()
            .flatMap(token -> mApiManager.getCartDetails(cartId));
    }

    /**
     * Checks only the agreement, through validateAgreement.
     */
    private boolean validateAll()
    {
        if (!validateAgreement())
            return false;

        return true;
    }

    /**
     * Unlike the alert in doPurchase, this marks the agreement field with the required-purchase
     * message when it is unchecked and clears the mark when it is checked.
     */
    public boolean validateAgreement()
    {
        if (!buyAgreement.get())
        {
            buyAgreementValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_purchase)));
            return false;
        }
        else
        {
            buyAgreementValidation.set(new FieldValidation());
            return true;
        }
    }

    /**
     * Resets the name, surname and BLIK errors to valid with empty messages; the bank-transfer
     * error is left alone and is cleared by setSelectedBank.
     */
    public void clearValidation()
    {
        eCardNameValidation.set(new FieldValidation(true, ""));
        eCardSurnameValidation.set(new FieldValidation(true, ""));
        mBlikCodeValidation.set(new FieldValidation(true, ""));
    }

    /**
     * Checks in order: null or empty, then a length of exactly 6, then digits only; the first
     * failure sets its message and returns false. For example, "12345" fails on length and
     * "12a456" fails the digit check.
     */
    public boolean validateBlikInputData()
    {
        if (getBlikCode().get() == null || getBlikCode().get().equals(""))
        {
            mBlikCodeValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_required_field)));
            return false;
        }

        if (getBlikCode().get().length() != 6)
        {
            mBlikCodeValidation.set(new FieldValidation(false,  mBaseActivity.getString(R.string.all__validation_blik)));
            return false;
        }

        // matches() must cover the whole code, so any non-digit character fails.
        Pattern p = Pattern.compile("(\\d)*$"); // od początku do końca liczby
        Matcher m = p.matcher(mBlikCode.get());
        boolean b = m.matches();

        if (!b)
        {
            mBlikCodeValidation.set(new FieldValidation(false,  mBaseActivity.getString(R.string.all__validation_blik)));
            return false;
        }

        return true;
    }

    /**
     * Sets the BLIK error when the stored code contains a non-digit; it does not check length and
     * never clears an earlier error.
     */
    public void validateBlikInputData(String input)
    {
        Pattern p = Pattern.compile("(\\d)*$"); // od początku do końca liczby
        Matcher m = p.matcher(mBlikCode.get());
        boolean b = m.matches();

        if (!b)
        {
            mBlikCodeValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_blik)));
        }
    }

    /**
     * Method 0 needs no input and passes at once. Otherwise old errors are cleared first. Method 4
     * returns the BLIK check alone. Other methods check the bank (method 2 only), the first name
     * and the surname, setting the error on every failing field before returning, so all of them
     * are marked at once; a null name counts as empty.
     */
    public boolean validateUserInputData()
    {
        boolean result = true;

        if (mPaymentMethod == 0)
            return true;

        clearValidation();

        if (mPaymentMethod == 4)
        {
            return validateBlikInputData();
        }

        if (mPaymentMethod == 2)
        {
            if (mSelectedBank == null)
            {
                mBankTransferValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_bank_required)));
                result = false;
            }
        }

        if (mECardName.get() != null)
        {
            if (mECardName.get().equals(""))
            {
                eCardNameValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_required_field)));
                result = false;
            }
        }
        else
        {
            eCardNameValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_required_field)));
            result = false;
        }

        if (mECardSurname.get() != null)
        {
            if (mECardSurname.get().equals(""))
            {
                eCardSurnameValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_required_field)));
                result = false;
            }
        }
        else
        {
            eCardSurnameValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_required_field)));
            result = false;
        }

        if (!result)
            return false;

        // Card validity is checked only after the name fields pass.
        if (mPaymentMethod == 3)
        {
            boolean cardDataOk = mCardServiceTokenizer.isCardValid();
            return cardDataOk;
        }

        return result;
    }

    /**
     * Only the awaiting flag is saved; cart details and agreement blocks are fetched again after
     * recreation.
     */
    public void onSaveInstanceState(Bundle outState)
    {
        outState.putBoolean(AWAITING_FOR_PAYMENT, mAwaitingForPayment);
    }

    /**
     * Must run before onStart, because the restored flag decides whether
     * fetchCartDataAndServiceBlocks loads the cart. A null bundle, as on first creation, leaves
     * the flag false.
     */
    public void tryRestoreSavedState(Bundle savedInstanceState)
    {
        if (savedInstanceState == null)
            return;

        mAwaitingForPayment = savedInstanceState.getBoolean(AWAITING_FOR_PAYMENT);
    }
}
