/*
 * Maps Android layout resource ids to data-binding classes and answers the reverse lookups the
 * data-binding runtime asks a mapper for. A layout id is first turned into a local number from 1
 * to 83 through a sparse table filled in a static block. That number picks a case in one of two
 * switch methods, which check the root view's tag string and construct the matching binding class.
 * Two nested holder classes map tag strings back to layout ids and binding-variable ids to names,
 * each filled the first time it is read.
 */
package pl.evdedex.publio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.evdedex.publio.databinding.ActivityAboutBindingImpl;
import pl.evdedex.publio.databinding.ActivityBaseFragmentBindingImpl;
import pl.evdedex.publio.databinding.ActivityBuyConfirmationBindingImpl;
import pl.evdedex.publio.databinding.ActivityCartSectionBindingImpl;
import pl.evdedex.publio.databinding.ActivityClipboardViewBindingImpl;
import pl.evdedex.publio.databinding.ActivityEcardPaymentBindingImpl;
import pl.evdedex.publio.databinding.ActivityEpressPartsBindingImpl;
import pl.evdedex.publio.databinding.ActivityMainBindingImpl;
import pl.evdedex.publio.databinding.ActivityPdfReaderBindingImpl;
import pl.evdedex.publio.databinding.ActivityPlayerBindingImpl;
import pl.evdedex.publio.databinding.ActivityProductDetailsBindingImpl;
import pl.evdedex.publio.databinding.ActivityProductListBindingImpl;
import pl.evdedex.publio.databinding.ActivityReaderBindingImpl;
import pl.evdedex.publio.databinding.ActivityShelfSectionBindingImpl;
import pl.evdedex.publio.databinding.ActivitySplashscreenBindingImpl;
import pl.evdedex.publio.databinding.ActivityWelcomeBindingImpl;
import pl.evdedex.publio.databinding.ButtonNavigationMoreBindingImpl;
import pl.evdedex.publio.databinding.DialogAcceptNewTosBindingImpl;
import pl.evdedex.publio.databinding.DialogAgreementsStatusBindingImpl;
import pl.evdedex.publio.databinding.DialogAudiobookDownloadBindingImpl;
import pl.evdedex.publio.databinding.DialogBankSelectBindingImpl;
import pl.evdedex.publio.databinding.DialogListBindingImpl;
import pl.evdedex.publio.databinding.DialogNotificationsStatusBindingImpl;
import pl.evdedex.publio.databinding.DialogOrderStatusBindingImpl;
import pl.evdedex.publio.databinding.DialogScrolledTextBindingImpl;
import pl.evdedex.publio.databinding.DialogTimerBindingImpl;
import pl.evdedex.publio.databinding.FragmentAboutBindingImpl;
import pl.evdedex.publio.databinding.FragmentAddPromocodeBindingImpl;
import pl.evdedex.publio.databinding.FragmentBankSelectorBindingImpl;
import pl.evdedex.publio.databinding.FragmentCategoriesListBindingImpl;
import pl.evdedex.publio.databinding.FragmentContactFormBindingImpl;
import pl.evdedex.publio.databinding.FragmentEcardPaymentBindingImpl;
import pl.evdedex.publio.databinding.FragmentFullscreenbusyBindingImpl;
import pl.evdedex.publio.databinding.FragmentLoginBindingImpl;
import pl.evdedex.publio.databinding.FragmentLoginRegisterTosBindingImpl;
import pl.evdedex.publio.databinding.FragmentLoginRegisterUserBindingImpl;
import pl.evdedex.publio.databinding.FragmentMyBindingImpl;
import pl.evdedex.publio.databinding.FragmentMyBindingSw720dpImpl;
import pl.evdedex.publio.databinding.FragmentOrderHistoryBindingImpl;
import pl.evdedex.publio.databinding.FragmentPasswordChangeBindingImpl;
import pl.evdedex.publio.databinding.FragmentPasswordResetBindingImpl;
import pl.evdedex.publio.databinding.FragmentPasswordValidatorBindingImpl;
import pl.evdedex.publio.databinding.FragmentPdfreaderEpressInsertsBindingImpl;
import pl.evdedex.publio.databinding.FragmentPlayerBindingImpl;
import pl.evdedex.publio.databinding.FragmentPlayerBindingLandImpl;
import pl.evdedex.publio.databinding.FragmentPlayerDetailsBindingImpl;
import pl.evdedex.publio.databinding.FragmentPlayerDetailsBindingLandImpl;
import pl.evdedex.publio.databinding.FragmentPlayerTableOfContentBindingImpl;
import pl.evdedex.publio.databinding.FragmentProductDetailsListBindingImpl;
import pl.evdedex.publio.databinding.FragmentProductListBindingImpl;
import pl.evdedex.publio.databinding.FragmentQuickpaymentSettingsBindingImpl;
import pl.evdedex.publio.databinding.FragmentRecentlyviewedSettingsBindingImpl;
import pl.evdedex.publio.databinding.FragmentRemoveAccountBindingImpl;
import pl.evdedex.publio.databinding.FragmentSessionExpiredBindingImpl;
import pl.evdedex.publio.databinding.FragmentSettingsBindingImpl;
import pl.evdedex.publio.databinding.FragmentShopBindingImpl;
import pl.evdedex.publio.databinding.FragmentShopBindingSw720dpImpl;
import pl.evdedex.publio.databinding.FragmentSplashscreenBindingImpl;
import pl.evdedex.publio.databinding.FragmentUserSettingsBindingImpl;
import pl.evdedex.publio.databinding.FragmentWelcomeBindingImpl;
import pl.evdedex.publio.databinding.FragmentWelcomeBindingSw720dpImpl;
import pl.evdedex.publio.databinding.ItemBankTransferBindingImpl;
import pl.evdedex.publio.databinding.ItemBannerBindingImpl;
import pl.evdedex.publio.databinding.ItemBookmarkBindingImpl;
import pl.evdedex.publio.databinding.ItemCartBuyButtonBindingImpl;
import pl.evdedex.publio.databinding.ItemCartOrderBindingImpl;
import pl.evdedex.publio.databinding.ItemCartPromoCodeBindingImpl;
import pl.evdedex.publio.databinding.ItemCategoryBindingImpl;
import pl.evdedex.publio.databinding.ItemChipBindingImpl;
import pl.evdedex.publio.databinding.ItemClipboardOrderBindingImpl;
import pl.evdedex.publio.databinding.ItemEpressInsertBindingImpl;
import pl.evdedex.publio.databinding.ItemEpubBookmarkBindingImpl;
import pl.evdedex.publio.databinding.ItemListSinglechoiceBindingImpl;
import pl.evdedex.publio.databinding.ItemLoadingBindingImpl;
import pl.evdedex.publio.databinding.ItemOrderHistoryBindingImpl;
import pl.evdedex.publio.databinding.ItemPlayerChapterBindingImpl;
import pl.evdedex.publio.databinding.ItemPlayerDetailsBindingImpl;
import pl.evdedex.publio.databinding.ItemProductBindingImpl;
import pl.evdedex.publio.databinding.ItemProductDetailBindingImpl;
import pl.evdedex.publio.databinding.ItemShelfProductBindingImpl;
import pl.evdedex.publio.databinding.ItemTableOfContentsBindingImpl;
import pl.evdedex.publio.databinding.ItemTocBindingImpl;
import pl.evdedex.publio.databinding.PublioProgressDialogBindingImpl;
import pl.evdedex.publio.databinding.SettingSwitchBindingImpl;
import pl.evdedex.publio.databinding.SettingTextBindingImpl;
import pl.evdedex.publio.databinding.ShopBannerBindingImpl;
import pl.evdedex.publio.databinding.ShopSectionBindingImpl;
import pl.evdedex.publio.databinding.TabWithDividerBindingImpl;

/**
 * Extends the data-binding library's DataBinderMapper, so its overridden methods are entered by
 * that library rather than called directly by app code. All lookup state is static and filled once
 * per class load, and there are no instance fields, so every instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because getDataBinder treats a lookup result of 0 as an
   * unknown layout; SparseIntArray.get returns 0 for a key it does not hold, so a layout numbered
   * 0 could never be told apart from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Each local number must stay unique: it appears as a case label in one of the two switches, and
   * Java refuses to compile a switch with two equal case labels.
   */
  private static final int LAYOUT_ACTIVITYBASEFRAGMENT = 2;

  /**
   * Numbers follow the alphabetical order of the layout names. Inserting a layout in the middle
   * therefore means renumbering every later constant, and the switches stay correct as long as
   * each layout keeps exactly one number.
   */
  private static final int LAYOUT_ACTIVITYBUYCONFIRMATION = 3;

  /**
   * Each name is the layout file name in upper case with underscores removed and a LAYOUT_ prefix,
   * for example activity_cart_section becomes LAYOUT_ACTIVITYCARTSECTION.
   */
  private static final int LAYOUT_ACTIVITYCARTSECTION = 4;

  /**
   * Local number 5; like every number at or below 50 it is resolved in getDataBinder's own switch,
   * and its only accepted tag is layout/activity_clipboard_view_0.
   */
  private static final int LAYOUT_ACTIVITYCLIPBOARDVIEW = 5;

  /**
   * Number 6 pairs with R.layout.activity_ecard_payment in the static block;
   * fragment_ecard_payment is a separate layout with its own number, 32, and its own binding
   * class.
   */
  private static final int LAYOUT_ACTIVITYECARDPAYMENT = 6;

  /**
   * Number 7 is accepted only with the tag layout/activity_epress_parts_0; this layout has no
   * variant folder, so any other tag on its root view makes its case throw.
   */
  private static final int LAYOUT_ACTIVITYEPRESSPARTS = 7;

  /**
   * Number 8 is accepted only with the tag layout/activity_main_0, and its case builds
   * ActivityMainBindingImpl from the given component and root view.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYPDFREADER = 9;

  /**
   * activity_player has a single tag, unlike fragment_player (43) and fragment_player_details
   * (44), whose cases also accept a layout-land tag.
   */
  private static final int LAYOUT_ACTIVITYPLAYER = 10;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 11;

  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 12;

  private static final int LAYOUT_ACTIVITYREADER = 13;

  private static final int LAYOUT_ACTIVITYSHELFSECTION = 14;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 15;

  /**
   * Last of the activity layouts, which take numbers 1 to 16; the button, dialog, fragment, item
   * and remaining layouts follow in name order.
   */
  private static final int LAYOUT_ACTIVITYWELCOME = 16;

  private static final int LAYOUT_BUTTONNAVIGATIONMORE = 17;

  /**
   * Dialog layouts whose names start with dialog_ take numbers 18 to 26, all resolved in the first
   * switch.
   */
  private static final int LAYOUT_DIALOGACCEPTNEWTOS = 18;

  private static final int LAYOUT_DIALOGAGREEMENTSSTATUS = 19;

  private static final int LAYOUT_DIALOGAUDIOBOOKDOWNLOAD = 20;

  private static final int LAYOUT_DIALOGBANKSELECT = 21;

  private static final int LAYOUT_DIALOGLIST = 22;

  private static final int LAYOUT_DIALOGNOTIFICATIONSSTATUS = 23;

  private static final int LAYOUT_DIALOGORDERSTATUS = 24;

  private static final int LAYOUT_DIALOGSCROLLEDTEXT = 25;

  private static final int LAYOUT_DIALOGTIMER = 26;

  /**
   * Fragment layouts run from 27 to 56, so they straddle the split at 50: fragment_about through
   * fragment_remove_account are resolved in getDataBinder, and fragment_session_expired onward in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 27;

  private static final int LAYOUT_FRAGMENTADDPROMOCODE = 28;

  private static final int LAYOUT_FRAGMENTBANKSELECTOR = 29;

  private static final int LAYOUT_FRAGMENTCATEGORIESLIST = 30;

  private static final int LAYOUT_FRAGMENTCONTACTFORM = 31;

  private static final int LAYOUT_FRAGMENTECARDPAYMENT = 32;

  private static final int LAYOUT_FRAGMENTFULLSCREENBUSY = 33;

  private static final int LAYOUT_FRAGMENTLOGIN = 34;

  private static final int LAYOUT_FRAGMENTLOGINREGISTERTOS = 35;

  private static final int LAYOUT_FRAGMENTLOGINREGISTERUSER = 36;

  /**
   * One of five layouts with a screen-specific variant. Its case accepts both layout/fragment_my_0
   * and layout-sw720dp/fragment_my_0 and builds a different binding class for each, while
   * InnerLayoutIdLookup maps both tags back to the same R.layout.fragment_my.
   */
  private static final int LAYOUT_FRAGMENTMY = 37;

  private static final int LAYOUT_FRAGMENTORDERHISTORY = 38;

  private static final int LAYOUT_FRAGMENTPASSWORDCHANGE = 39;

  private static final int LAYOUT_FRAGMENTPASSWORDRESET = 40;

  private static final int LAYOUT_FRAGMENTPASSWORDVALIDATOR = 41;

  private static final int LAYOUT_FRAGMENTPDFREADEREPRESSINSERTS = 42;

  /**
   * Accepts two tags, layout/fragment_player_0 and layout-land/fragment_player_0, each producing
   * its own binding class; both share this one number.
   */
  private static final int LAYOUT_FRAGMENTPLAYER = 43;

  /**
   * Like number 43, this has a layout-land variant: the plain tag builds
   * FragmentPlayerDetailsBindingImpl and the landscape tag builds
   * FragmentPlayerDetailsBindingLandImpl.
   */
  private static final int LAYOUT_FRAGMENTPLAYERDETAILS = 44;

  private static final int LAYOUT_FRAGMENTPLAYERTABLEOFCONTENT = 45;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSLIST = 46;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 47;

  private static final int LAYOUT_FRAGMENTQUICKPAYMENTSETTINGS = 48;

  private static final int LAYOUT_FRAGMENTRECENTLYVIEWEDSETTINGS = 49;

  /**
   * Highest number handled by the first switch in getDataBinder. A new layout numbered 50 or below
   * needs its case there, and one above 50 needs its case in internalGetViewDataBinding1, or the
   * forwarding logic will not reach it.
   */
  private static final int LAYOUT_FRAGMENTREMOVEACCOUNT = 50;

  /**
   * Lowest number handled by internalGetViewDataBinding1; getDataBinder passes it on after its own
   * switch finds no matching case.
   */
  private static final int LAYOUT_FRAGMENTSESSIONEXPIRED = 51;

  private static final int LAYOUT_FRAGMENTSETTINGS = 52;

  /**
   * Accepts layout/fragment_shop_0 and layout-sw720dp/fragment_shop_0, building
   * FragmentShopBindingImpl or FragmentShopBindingSw720dpImpl; it is the only variant layout in
   * the range 51 to 55.
   */
  private static final int LAYOUT_FRAGMENTSHOP = 53;

  private static final int LAYOUT_FRAGMENTSPLASHSCREEN = 54;

  private static final int LAYOUT_FRAGMENTUSERSETTINGS = 55;

  /**
   * The last variant layout, also with a layout-sw720dp tag; it is the highest fragment number and
   * is resolved in the second switch.
   */
  private static final int LAYOUT_FRAGMENTWELCOME = 56;

  /**
   * Item layouts take numbers 57 to 77, all resolved in the second switch, and none of them
   * accepts more than one tag.
   */
  private static final int LAYOUT_ITEMBANKTRANSFER = 57;

  private static final int LAYOUT_ITEMBANNER = 58;

  private static final int LAYOUT_ITEMBOOKMARK = 59;

  private static final int LAYOUT_ITEMCARTBUYBUTTON = 60;

  private static final int LAYOUT_ITEMCARTORDER = 61;

  private static final int LAYOUT_ITEMCARTPROMOCODE = 62;

  private static final int LAYOUT_ITEMCATEGORY = 63;

  private static final int LAYOUT_ITEMCHIP = 64;

  private static final int LAYOUT_ITEMCLIPBOARDORDER = 65;

  private static final int LAYOUT_ITEMEPRESSINSERT = 66;

  private static final int LAYOUT_ITEMEPUBBOOKMARK = 67;

  private static final int LAYOUT_ITEMLISTSINGLECHOICE = 68;

  private static final int LAYOUT_ITEMLOADING = 69;

  private static final int LAYOUT_ITEMORDERHISTORY = 70;

  private static final int LAYOUT_ITEMPLAYERCHAPTER = 71;

  private static final int LAYOUT_ITEMPLAYERDETAILS = 72;

  private static final int LAYOUT_ITEMPRODUCT = 73;

  private static final int LAYOUT_ITEMPRODUCTDETAIL = 74;

  private static final int LAYOUT_ITEMSHELFPRODUCT = 75;

  private static final int LAYOUT_ITEMTABLEOFCONTENTS = 76;

  private static final int LAYOUT_ITEMTOC = 77;

  /**
   * publio_progress_dialog sorts after the item layouts by name, so it is numbered 78 rather than
   * sitting among the dialog layouts at 18 to 26.
   */
  private static final int LAYOUT_PUBLIOPROGRESSDIALOG = 78;

  /**
   * setting_switch and setting_text (79 and 80) each accept one tag and are resolved in the second
   * switch like every number above 50.
   */
  private static final int LAYOUT_SETTINGSWITCH = 79;

  private static final int LAYOUT_SETTINGTEXT = 80;

  private static final int LAYOUT_SHOPBANNER = 81;

  private static final int LAYOUT_SHOPSECTION = 82;

  /**
   * Highest local number; it equals the number of layouts, which is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_TABWITHDIVIDER = 83;

  /**
   * Maps an R.layout id to its local number. It holds 83 entries, one per layout, matching its
   * initial capacity, and any id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Each put pairs one R.layout id with one local number. Variant folders such as layout-sw720dp
    // and layout-land therefore share the entry of their base layout, and the choice between their
    // binding classes is left to the tag check in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_base_fragment, LAYOUT_ACTIVITYBASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_buy_confirmation, LAYOUT_ACTIVITYBUYCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_cart_section, LAYOUT_ACTIVITYCARTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_clipboard_view, LAYOUT_ACTIVITYCLIPBOARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_ecard_payment, LAYOUT_ACTIVITYECARDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_epress_parts, LAYOUT_ACTIVITYEPRESSPARTS);
    // SparseIntArray keeps its keys sorted by itself, so the order of these puts does not affect
    // lookups; only the pairing of each id with its number matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_pdf_reader, LAYOUT_ACTIVITYPDFREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_product_details, LAYOUT_ACTIVITYPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_reader, LAYOUT_ACTIVITYREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_shelf_section, LAYOUT_ACTIVITYSHELFSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_splashscreen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.button_navigation_more, LAYOUT_BUTTONNAVIGATIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.dialog_accept_new_tos, LAYOUT_DIALOGACCEPTNEWTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.dialog_agreements_status, LAYOUT_DIALOGAGREEMENTSSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.dialog_audiobook_download, LAYOUT_DIALOGAUDIOBOOKDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.dialog_bank_select, LAYOUT_DIALOGBANKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.dialog_list, LAYOUT_DIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.dialog_notifications_status, LAYOUT_DIALOGNOTIFICATIONSSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.dialog_order_status, LAYOUT_DIALOGORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.dialog_scrolled_text, LAYOUT_DIALOGSCROLLEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.dialog_timer, LAYOUT_DIALOGTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_add_promocode, LAYOUT_FRAGMENTADDPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_bank_selector, LAYOUT_FRAGMENTBANKSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_categories_list, LAYOUT_FRAGMENTCATEGORIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_contact_form, LAYOUT_FRAGMENTCONTACTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_ecard_payment, LAYOUT_FRAGMENTECARDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_fullscreenbusy, LAYOUT_FRAGMENTFULLSCREENBUSY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_login_register_tos, LAYOUT_FRAGMENTLOGINREGISTERTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_login_register_user, LAYOUT_FRAGMENTLOGINREGISTERUSER);
    // A single entry serves both fragment_my binding classes; only the tag read later in
    // getDataBinder decides which one is built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_order_history, LAYOUT_FRAGMENTORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_password_change, LAYOUT_FRAGMENTPASSWORDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_password_reset, LAYOUT_FRAGMENTPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_password_validator, LAYOUT_FRAGMENTPASSWORDVALIDATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_pdfreader_epress_inserts, LAYOUT_FRAGMENTPDFREADEREPRESSINSERTS);
    // The landscape and default fragment_player layouts share this one resource id and therefore
    // this one entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_player_details, LAYOUT_FRAGMENTPLAYERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_player_table_of_content, LAYOUT_FRAGMENTPLAYERTABLEOFCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_product_details_list, LAYOUT_FRAGMENTPRODUCTDETAILSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_quickpayment_settings, LAYOUT_FRAGMENTQUICKPAYMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_recentlyviewed_settings, LAYOUT_FRAGMENTRECENTLYVIEWEDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_remove_account, LAYOUT_FRAGMENTREMOVEACCOUNT);
    // From here on the stored numbers exceed 50, so getDataBinder forwards them to
    // internalGetViewDataBinding1 instead of matching them itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_session_expired, LAYOUT_FRAGMENTSESSIONEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_splashscreen, LAYOUT_FRAGMENTSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_user_settings, LAYOUT_FRAGMENTUSERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_bank_transfer, LAYOUT_ITEMBANKTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_bookmark, LAYOUT_ITEMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_cart_buy_button, LAYOUT_ITEMCARTBUYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_cart_order, LAYOUT_ITEMCARTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_cart_promo_code, LAYOUT_ITEMCARTPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_chip, LAYOUT_ITEMCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_clipboard_order, LAYOUT_ITEMCLIPBOARDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_epress_insert, LAYOUT_ITEMEPRESSINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_epub_bookmark, LAYOUT_ITEMEPUBBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_list_singlechoice, LAYOUT_ITEMLISTSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_order_history, LAYOUT_ITEMORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_player_chapter, LAYOUT_ITEMPLAYERCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_player_details, LAYOUT_ITEMPLAYERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_product_detail, LAYOUT_ITEMPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_shelf_product, LAYOUT_ITEMSHELFPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_table_of_contents, LAYOUT_ITEMTABLEOFCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.item_toc, LAYOUT_ITEMTOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.publio_progress_dialog, LAYOUT_PUBLIOPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.setting_switch, LAYOUT_SETTINGSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.setting_text, LAYOUT_SETTINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.shop_banner, LAYOUT_SHOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.shop_section, LAYOUT_SHOPSECTION);
    // Last of 83 puts, which fills the table to the capacity it was created with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(pl.evdedex.publio.R.layout.tab_with_divider, LAYOUT_TABWITHDIVIDER);
  }

  /**
   * Builds the binding for a single root view. The layout id is converted to a local number, the
   * root's tag is required, and the case for that number compares the tag with its accepted
   * strings. Example: an id absent from the table gives 0, the if fails, and null is returned
   * without reading the view. For fragment_my tagged layout-sw720dp/fragment_my_0, number 37 is
   * found, the first comparison fails, the second succeeds, and FragmentMyBindingSw720dpImpl is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout id with no entry, which is why no local number is
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts have their tag read; for an unknown id the view is left untouched and
    // control falls to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read as an Object. Every equals call below is made on the string literal, so a
      // non-String tag simply fails each comparison and ends in its case's
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // A missing tag on a known layout is an error rather than a null result, because the tag is
      // what decides which binding class to build.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers local numbers 1 to 50. Each case either returns a binding or throws, so control
      // leaves this switch only for numbers above 50, which have no case here.
      switch(localizedLayoutId) {
        // Every case has the same shape: one exact tag match per accepted layout folder, then a
        // throw that names the layout and quotes the tag received.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            // The binding's constructor receives the same component and root view that were passed
            // in.
            return new ActivityAboutBindingImpl(component, view);
          }
          // Thrown when the tag is present but differs from the accepted string, for example when
          // the view was tagged for another layout; the message appends the received tag as text.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEFRAGMENT: {
          if ("layout/activity_base_fragment_0".equals(tag)) {
            return new ActivityBaseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYCONFIRMATION: {
          if ("layout/activity_buy_confirmation_0".equals(tag)) {
            return new ActivityBuyConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARTSECTION: {
          if ("layout/activity_cart_section_0".equals(tag)) {
            return new ActivityCartSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIPBOARDVIEW: {
          if ("layout/activity_clipboard_view_0".equals(tag)) {
            return new ActivityClipboardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clipboard_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECARDPAYMENT: {
          if ("layout/activity_ecard_payment_0".equals(tag)) {
            return new ActivityEcardPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecard_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEPRESSPARTS: {
          if ("layout/activity_epress_parts_0".equals(tag)) {
            return new ActivityEpressPartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_epress_parts is invalid. Received: " + tag);
        }
        // The activity_main case accepts only the default-folder tag; a view tagged from any other
        // folder fails here even if its layout id matches.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFREADER: {
          if ("layout/activity_pdf_reader_0".equals(tag)) {
            return new ActivityPdfReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAILS: {
          if ("layout/activity_product_details_0".equals(tag)) {
            return new ActivityProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTLIST: {
          if ("layout/activity_product_list_0".equals(tag)) {
            return new ActivityProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADER: {
          if ("layout/activity_reader_0".equals(tag)) {
            return new ActivityReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHELFSECTION: {
          if ("layout/activity_shelf_section_0".equals(tag)) {
            return new ActivityShelfSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shelf_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splashscreen_0".equals(tag)) {
            return new ActivitySplashscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONNAVIGATIONMORE: {
          if ("layout/button_navigation_more_0".equals(tag)) {
            return new ButtonNavigationMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_navigation_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCEPTNEWTOS: {
          if ("layout/dialog_accept_new_tos_0".equals(tag)) {
            return new DialogAcceptNewTosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_accept_new_tos is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENTSSTATUS: {
          if ("layout/dialog_agreements_status_0".equals(tag)) {
            return new DialogAgreementsStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreements_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIOBOOKDOWNLOAD: {
          if ("layout/dialog_audiobook_download_0".equals(tag)) {
            return new DialogAudiobookDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audiobook_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBANKSELECT: {
          if ("layout/dialog_bank_select_0".equals(tag)) {
            return new DialogBankSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bank_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIST: {
          if ("layout/dialog_list_0".equals(tag)) {
            return new DialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONSSTATUS: {
          if ("layout/dialog_notifications_status_0".equals(tag)) {
            return new DialogNotificationsStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notifications_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERSTATUS: {
          if ("layout/dialog_order_status_0".equals(tag)) {
            return new DialogOrderStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCROLLEDTEXT: {
          if ("layout/dialog_scrolled_text_0".equals(tag)) {
            return new DialogScrolledTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scrolled_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMER: {
          if ("layout/dialog_timer_0".equals(tag)) {
            return new DialogTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPROMOCODE: {
          if ("layout/fragment_add_promocode_0".equals(tag)) {
            return new FragmentAddPromocodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_promocode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKSELECTOR: {
          if ("layout/fragment_bank_selector_0".equals(tag)) {
            return new FragmentBankSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIESLIST: {
          if ("layout/fragment_categories_list_0".equals(tag)) {
            return new FragmentCategoriesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTFORM: {
          if ("layout/fragment_contact_form_0".equals(tag)) {
            return new FragmentContactFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECARDPAYMENT: {
          if ("layout/fragment_ecard_payment_0".equals(tag)) {
            return new FragmentEcardPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ecard_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLSCREENBUSY: {
          if ("layout/fragment_fullscreenbusy_0".equals(tag)) {
            return new FragmentFullscreenbusyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fullscreenbusy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINREGISTERTOS: {
          if ("layout/fragment_login_register_tos_0".equals(tag)) {
            return new FragmentLoginRegisterTosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_register_tos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINREGISTERUSER: {
          if ("layout/fragment_login_register_user_0".equals(tag)) {
            return new FragmentLoginRegisterUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_register_user is invalid. Received: " + tag);
        }
        // First case with two accepted tags. The plain folder tag builds FragmentMyBindingImpl and
        // the layout-sw720dp tag builds FragmentMyBindingSw720dpImpl; the order of the checks does
        // not matter because each is an exact match.
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          // The folder prefix in the tag is the only thing that tells the two fragment_my binding
          // classes apart, since they share one layout id and one local number.
          if ("layout-sw720dp/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingSw720dpImpl(component, view);
          }
          // Reached only when the tag matches neither the plain nor the sw720dp string for
          // fragment_my.
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERHISTORY: {
          if ("layout/fragment_order_history_0".equals(tag)) {
            return new FragmentOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDCHANGE: {
          if ("layout/fragment_password_change_0".equals(tag)) {
            return new FragmentPasswordChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDRESET: {
          if ("layout/fragment_password_reset_0".equals(tag)) {
            return new FragmentPasswordResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDVALIDATOR: {
          if ("layout/fragment_password_validator_0".equals(tag)) {
            return new FragmentPasswordValidatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_validator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFREADEREPRESSINSERTS: {
          if ("layout/fragment_pdfreader_epress_inserts_0".equals(tag)) {
            return new FragmentPdfreaderEpressInsertsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdfreader_epress_inserts is invalid. Received: " + tag);
        }
        // Two tags are accepted here: the default folder and layout-land, each with its own
        // binding class.
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          // The landscape variant of fragment_player is chosen purely by the layout-land prefix in
          // the tag.
          if ("layout-land/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        // Like fragment_player, this case accepts a default tag and a layout-land tag.
        case  LAYOUT_FRAGMENTPLAYERDETAILS: {
          if ("layout/fragment_player_details_0".equals(tag)) {
            return new FragmentPlayerDetailsBindingImpl(component, view);
          }
          // Builds the landscape binding class when the tag carries the layout-land prefix.
          if ("layout-land/fragment_player_details_0".equals(tag)) {
            return new FragmentPlayerDetailsBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERTABLEOFCONTENT: {
          if ("layout/fragment_player_table_of_content_0".equals(tag)) {
            return new FragmentPlayerTableOfContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_table_of_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAILSLIST: {
          if ("layout/fragment_product_details_list_0".equals(tag)) {
            return new FragmentProductDetailsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_details_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLIST: {
          if ("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKPAYMENTSETTINGS: {
          if ("layout/fragment_quickpayment_settings_0".equals(tag)) {
            return new FragmentQuickpaymentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quickpayment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTLYVIEWEDSETTINGS: {
          if ("layout/fragment_recentlyviewed_settings_0".equals(tag)) {
            return new FragmentRecentlyviewedSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recentlyviewed_settings is invalid. Received: " + tag);
        }
        // Last case of the first switch, for number 50; every larger number falls out of the
        // switch and is forwarded.
        case  LAYOUT_FRAGMENTREMOVEACCOUNT: {
          if ("layout/fragment_remove_account_0".equals(tag)) {
            return new FragmentRemoveAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_account is invalid. Received: " + tag);
        }
      }
      // Layouts numbered above 50 are resolved in a second method.
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, signalling to the
    // caller that this mapper does not handle that layout.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. A null or empty array returns null at once.
   * For a known layout only the first view's tag is checked, and a missing tag throws; after that
   * null is returned. So every call that does not throw yields null, and no layout in the table
   * gets a binding from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check has to come before views[0] is read below, or an empty array would fail
    // with an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other array entries are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag string back into its R.layout id using InnerLayoutIdLookup. A null tag
   * or a tag not in the table returns 0. Example: both layout/fragment_shop_0 and
   * layout-sw720dp/fragment_shop_0 return R.layout.fragment_shop.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before any access to InnerLayoutIdLookup, so a null tag returns without
    // initializing that nested class.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and fills its map;
    // later calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag gives 0 instead of a
    // NullPointerException; 0 is the not-found value, matching what SparseIntArray.get returns in
    // getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name stored for a numeric id in InnerBrLookup. Ids 0 to 19 have
   * names; any other id gives null, because SparseArray.get returns null for a key it does not
   * hold. Example: 12 gives model and 18 gives viewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its table; the result is returned without
    // any null handling.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the runtime should consult alongside this one. Here there is exactly
   * one, the base-adapters mapper from the data-binding library, and a new instance of it is
   * created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Second half of the single-view dispatch, for local numbers 51 to 83. It relies on the caller
   * having already rejected unknown layouts and a null tag, and it follows the same rule: return
   * the binding for an accepted tag, or throw an IllegalArgumentException naming the layout.
   * Example: number 56 with tag layout-sw720dp/fragment_welcome_0 fails the plain check and
   * returns FragmentWelcomeBindingSw720dpImpl.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Every number from 51 to 83 has a case here, and each case either returns or throws.
    switch(localizedLayoutId) {
          // Number 51 is the first case here; its tag check is the same as in the first switch,
          // because the tag arrives already read and non-null.
          case  LAYOUT_FRAGMENTSESSIONEXPIRED: {
            if ("layout/fragment_session_expired_0".equals(tag)) {
              return new FragmentSessionExpiredBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_session_expired is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSETTINGS: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new FragmentSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          // The only case in this method with a layout-sw720dp variant among the fragment settings
          // and shop layouts; both tags map to number 53.
          case  LAYOUT_FRAGMENTSHOP: {
            if ("layout/fragment_shop_0".equals(tag)) {
              return new FragmentShopBindingImpl(component, view);
            }
            // Selects the wide-screen binding class when the tag carries the layout-sw720dp
            // prefix.
            if ("layout-sw720dp/fragment_shop_0".equals(tag)) {
              return new FragmentShopBindingSw720dpImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSPLASHSCREEN: {
            if ("layout/fragment_splashscreen_0".equals(tag)) {
              return new FragmentSplashscreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_splashscreen is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSERSETTINGS: {
            if ("layout/fragment_user_settings_0".equals(tag)) {
              return new FragmentUserSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
          }
          // Last variant case: the plain tag builds FragmentWelcomeBindingImpl and the sw720dp tag
          // builds FragmentWelcomeBindingSw720dpImpl.
          case  LAYOUT_FRAGMENTWELCOME: {
            if ("layout/fragment_welcome_0".equals(tag)) {
              return new FragmentWelcomeBindingImpl(component, view);
            }
            if ("layout-sw720dp/fragment_welcome_0".equals(tag)) {
              return new FragmentWelcomeBindingSw720dpImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
          }
          // Item layouts from here to 77 each accept one tag from the default layout folder only.
          case  LAYOUT_ITEMBANKTRANSFER: {
            if ("layout/item_bank_transfer_0".equals(tag)) {
              return new ItemBankTransferBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_bank_transfer is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBANNER: {
            if ("layout/item_banner_0".equals(tag)) {
              return new ItemBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBOOKMARK: {
            if ("layout/item_bookmark_0".equals(tag)) {
              return new ItemBookmarkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_bookmark is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCARTBUYBUTTON: {
            if ("layout/item_cart_buy_button_0".equals(tag)) {
              return new ItemCartBuyButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cart_buy_button is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCARTORDER: {
            if ("layout/item_cart_order_0".equals(tag)) {
              return new ItemCartOrderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cart_order is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCARTPROMOCODE: {
            if ("layout/item_cart_promo_code_0".equals(tag)) {
              return new ItemCartPromoCodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cart_promo_code is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCATEGORY: {
            if ("layout/item_category_0".equals(tag)) {
              return new ItemCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHIP: {
            if ("layout/item_chip_0".equals(tag)) {
              return new ItemChipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_chip is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCLIPBOARDORDER: {
            if ("layout/item_clipboard_order_0".equals(tag)) {
              return new ItemClipboardOrderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_clipboard_order is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMEPRESSINSERT: {
            if ("layout/item_epress_insert_0".equals(tag)) {
              return new ItemEpressInsertBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_epress_insert is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMEPUBBOOKMARK: {
            if ("layout/item_epub_bookmark_0".equals(tag)) {
              return new ItemEpubBookmarkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_epub_bookmark is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLISTSINGLECHOICE: {
            if ("layout/item_list_singlechoice_0".equals(tag)) {
              return new ItemListSinglechoiceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_list_singlechoice is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLOADING: {
            if ("layout/item_loading_0".equals(tag)) {
              return new ItemLoadingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORDERHISTORY: {
            if ("layout/item_order_history_0".equals(tag)) {
              return new ItemOrderHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPLAYERCHAPTER: {
            if ("layout/item_player_chapter_0".equals(tag)) {
              return new ItemPlayerChapterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_player_chapter is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPLAYERDETAILS: {
            if ("layout/item_player_details_0".equals(tag)) {
              return new ItemPlayerDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_player_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPRODUCT: {
            if ("layout/item_product_0".equals(tag)) {
              return new ItemProductBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPRODUCTDETAIL: {
            if ("layout/item_product_detail_0".equals(tag)) {
              return new ItemProductDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_product_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSHELFPRODUCT: {
            if ("layout/item_shelf_product_0".equals(tag)) {
              return new ItemShelfProductBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_shelf_product is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTABLEOFCONTENTS: {
            if ("layout/item_table_of_contents_0".equals(tag)) {
              return new ItemTableOfContentsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_table_of_contents is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTOC: {
            if ("layout/item_toc_0".equals(tag)) {
              return new ItemTocBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_toc is invalid. Received: " + tag);
          }
          // Number 78 sits here rather than with the dialogs because local numbers follow
          // layout-name order.
          case  LAYOUT_PUBLIOPROGRESSDIALOG: {
            if ("layout/publio_progress_dialog_0".equals(tag)) {
              return new PublioProgressDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for publio_progress_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSWITCH: {
            if ("layout/setting_switch_0".equals(tag)) {
              return new SettingSwitchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for setting_switch is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGTEXT: {
            if ("layout/setting_text_0".equals(tag)) {
              return new SettingTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for setting_text is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPBANNER: {
            if ("layout/shop_banner_0".equals(tag)) {
              return new ShopBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for shop_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPSECTION: {
            if ("layout/shop_section_0".equals(tag)) {
              return new ShopSectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for shop_section is invalid. Received: " + tag);
          }
          // Last case, number 83, the highest local number in INTERNAL_LAYOUT_ID_LOOKUP.
          case  LAYOUT_TABWITHDIVIDER: {
            if ("layout/tab_with_divider_0".equals(tag)) {
              return new TabWithDividerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for tab_with_divider is invalid. Received: " + tag);
          }
    }
    // Reached only for a number that has no case in this switch. getDataBinder forwards only the
    // numbers its own switch lacks and hands this value straight back to its caller.
    return null;
  }

  /**
   * Holds the binding-variable id-to-name table in a nested class, so the table is built only when
   * convertBrIdToString first reads it. Java initializes a nested class on its first use, not
   * together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 20 equals the number of entries, ids 0 through 19.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0 is named _all. The other names follow in alphabetical order with consecutive ids, so,
      // for example, item is 9 because it is the ninth name after _all.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "agreementCheckbox");
      sKeys.put(3, "bind");
      sKeys.put(4, "button");
      sKeys.put(5, "chapter");
      sKeys.put(6, "data");
      sKeys.put(7, "divider");
      sKeys.put(8, "form");
      sKeys.put(9, "item");
      sKeys.put(10, "itemModel");
      sKeys.put(11, "key");
      sKeys.put(12, "model");
      sKeys.put(13, "myFragment");
      sKeys.put(14, "name");
      sKeys.put(15, "setting");
      sKeys.put(16, "singleBuyCheckbox");
      sKeys.put(17, "value");
      sKeys.put(18, "viewModel");
      sKeys.put(19, "welcome");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId, also built lazily on first use. It has 88
   * entries: one for each of the 83 layouts plus one for each of the five variant tags.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 88 equals the number of keys put below, 83 default tags plus 5 variant tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Keys are the exact tag strings the switch cases compare against, so any tag accepted there
      // is also resolved here to its layout id.
      sKeys.put("layout/activity_about_0", pl.evdedex.publio.R.layout.activity_about);
      sKeys.put("layout/activity_base_fragment_0", pl.evdedex.publio.R.layout.activity_base_fragment);
      sKeys.put("layout/activity_buy_confirmation_0", pl.evdedex.publio.R.layout.activity_buy_confirmation);
      sKeys.put("layout/activity_cart_section_0", pl.evdedex.publio.R.layout.activity_cart_section);
      sKeys.put("layout/activity_clipboard_view_0", pl.evdedex.publio.R.layout.activity_clipboard_view);
      sKeys.put("layout/activity_ecard_payment_0", pl.evdedex.publio.R.layout.activity_ecard_payment);
      sKeys.put("layout/activity_epress_parts_0", pl.evdedex.publio.R.layout.activity_epress_parts);
      sKeys.put("layout/activity_main_0", pl.evdedex.publio.R.layout.activity_main);
      sKeys.put("layout/activity_pdf_reader_0", pl.evdedex.publio.R.layout.activity_pdf_reader);
      sKeys.put("layout/activity_player_0", pl.evdedex.publio.R.layout.activity_player);
      sKeys.put("layout/activity_product_details_0", pl.evdedex.publio.R.layout.activity_product_details);
      sKeys.put("layout/activity_product_list_0", pl.evdedex.publio.R.layout.activity_product_list);
      sKeys.put("layout/activity_reader_0", pl.evdedex.publio.R.layout.activity_reader);
      sKeys.put("layout/activity_shelf_section_0", pl.evdedex.publio.R.layout.activity_shelf_section);
      sKeys.put("layout/activity_splashscreen_0", pl.evdedex.publio.R.layout.activity_splashscreen);
      sKeys.put("layout/activity_welcome_0", pl.evdedex.publio.R.layout.activity_welcome);
      sKeys.put("layout/button_navigation_more_0", pl.evdedex.publio.R.layout.button_navigation_more);
      sKeys.put("layout/dialog_accept_new_tos_0", pl.evdedex.publio.R.layout.dialog_accept_new_tos);
      sKeys.put("layout/dialog_agreements_status_0", pl.evdedex.publio.R.layout.dialog_agreements_status);
      sKeys.put("layout/dialog_audiobook_download_0", pl.evdedex.publio.R.layout.dialog_audiobook_download);
      sKeys.put("layout/dialog_bank_select_0", pl.evdedex.publio.R.layout.dialog_bank_select);
      sKeys.put("layout/dialog_list_0", pl.evdedex.publio.R.layout.dialog_list);
      sKeys.put("layout/dialog_notifications_status_0", pl.evdedex.publio.R.layout.dialog_notifications_status);
      sKeys.put("layout/dialog_order_status_0", pl.evdedex.publio.R.layout.dialog_order_status);
      sKeys.put("layout/dialog_scrolled_text_0", pl.evdedex.publio.R.layout.dialog_scrolled_text);
      sKeys.put("layout/dialog_timer_0", pl.evdedex.publio.R.layout.dialog_timer);
      sKeys.put("layout/fragment_about_0", pl.evdedex.publio.R.layout.fragment_about);
      sKeys.put("layout/fragment_add_promocode_0", pl.evdedex.publio.R.layout.fragment_add_promocode);
      sKeys.put("layout/fragment_bank_selector_0", pl.evdedex.publio.R.layout.fragment_bank_selector);
      sKeys.put("layout/fragment_categories_list_0", pl.evdedex.publio.R.layout.fragment_categories_list);
      sKeys.put("layout/fragment_contact_form_0", pl.evdedex.publio.R.layout.fragment_contact_form);
      sKeys.put("layout/fragment_ecard_payment_0", pl.evdedex.publio.R.layout.fragment_ecard_payment);
      sKeys.put("layout/fragment_fullscreenbusy_0", pl.evdedex.publio.R.layout.fragment_fullscreenbusy);
      sKeys.put("layout/fragment_login_0", pl.evdedex.publio.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_register_tos_0", pl.evdedex.publio.R.layout.fragment_login_register_tos);
      sKeys.put("layout/fragment_login_register_user_0", pl.evdedex.publio.R.layout.fragment_login_register_user);
      sKeys.put("layout/fragment_my_0", pl.evdedex.publio.R.layout.fragment_my);
      // This variant tag maps to the same layout id as layout/fragment_my_0; getLayoutId cannot
      // tell the two folders apart, and only getDataBinder picks a class by folder.
      sKeys.put("layout-sw720dp/fragment_my_0", pl.evdedex.publio.R.layout.fragment_my);
      sKeys.put("layout/fragment_order_history_0", pl.evdedex.publio.R.layout.fragment_order_history);
      sKeys.put("layout/fragment_password_change_0", pl.evdedex.publio.R.layout.fragment_password_change);
      sKeys.put("layout/fragment_password_reset_0", pl.evdedex.publio.R.layout.fragment_password_reset);
      sKeys.put("layout/fragment_password_validator_0", pl.evdedex.publio.R.layout.fragment_password_validator);
      sKeys.put("layout/fragment_pdfreader_epress_inserts_0", pl.evdedex.publio.R.layout.fragment_pdfreader_epress_inserts);
      sKeys.put("layout/fragment_player_0", pl.evdedex.publio.R.layout.fragment_player);
      // The landscape fragment_player tag resolves to the same layout id as the default tag.
      sKeys.put("layout-land/fragment_player_0", pl.evdedex.publio.R.layout.fragment_player);
      sKeys.put("layout/fragment_player_details_0", pl.evdedex.publio.R.layout.fragment_player_details);
      // Second layout-land key; it also collapses to the default layout id.
      sKeys.put("layout-land/fragment_player_details_0", pl.evdedex.publio.R.layout.fragment_player_details);
      sKeys.put("layout/fragment_player_table_of_content_0", pl.evdedex.publio.R.layout.fragment_player_table_of_content);
      sKeys.put("layout/fragment_product_details_list_0", pl.evdedex.publio.R.layout.fragment_product_details_list);
      sKeys.put("layout/fragment_product_list_0", pl.evdedex.publio.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_quickpayment_settings_0", pl.evdedex.publio.R.layout.fragment_quickpayment_settings);
      sKeys.put("layout/fragment_recentlyviewed_settings_0", pl.evdedex.publio.R.layout.fragment_recentlyviewed_settings);
      sKeys.put("layout/fragment_remove_account_0", pl.evdedex.publio.R.layout.fragment_remove_account);
      sKeys.put("layout/fragment_session_expired_0", pl.evdedex.publio.R.layout.fragment_session_expired);
      sKeys.put("layout/fragment_settings_0", pl.evdedex.publio.R.layout.fragment_settings);
      sKeys.put("layout/fragment_shop_0", pl.evdedex.publio.R.layout.fragment_shop);
      // The wide-screen fragment_shop tag resolves to R.layout.fragment_shop, just like the
      // default tag.
      sKeys.put("layout-sw720dp/fragment_shop_0", pl.evdedex.publio.R.layout.fragment_shop);
      sKeys.put("layout/fragment_splashscreen_0", pl.evdedex.publio.R.layout.fragment_splashscreen);
      sKeys.put("layout/fragment_user_settings_0", pl.evdedex.publio.R.layout.fragment_user_settings);
      sKeys.put("layout/fragment_welcome_0", pl.evdedex.publio.R.layout.fragment_welcome);
      // The last of the five variant keys, which bring the map from 83 to 88 entries.
      sKeys.put("layout-sw720dp/fragment_welcome_0", pl.evdedex.publio.R.layout.fragment_welcome);
      sKeys.put("layout/item_bank_transfer_0", pl.evdedex.publio.R.layout.item_bank_transfer);
      sKeys.put("layout/item_banner_0", pl.evdedex.publio.R.layout.item_banner);
      sKeys.put("layout/item_bookmark_0", pl.evdedex.publio.R.layout.item_bookmark);
      sKeys.put("layout/item_cart_buy_button_0", pl.evdedex.publio.R.layout.item_cart_buy_button);
      sKeys.put("layout/item_cart_order_0", pl.evdedex.publio.R.layout.item_cart_order);
      sKeys.put("layout/item_cart_promo_code_0", pl.evdedex.publio.R.layout.item_cart_promo_code);
      sKeys.put("layout/item_category_0", pl.evdedex.publio.R.layout.item_category);
      sKeys.put("layout/item_chip_0", pl.evdedex.publio.R.layout.item_chip);
      sKeys.put("layout/item_clipboard_order_0", pl.evdedex.publio.R.layout.item_clipboard_order);
      sKeys.put("layout/item_epress_insert_0", pl.evdedex.publio.R.layout.item_epress_insert);
      sKeys.put("layout/item_epub_bookmark_0", pl.evdedex.publio.R.layout.item_epub_bookmark);
      sKeys.put("layout/item_list_singlechoice_0", pl.evdedex.publio.R.layout.item_list_singlechoice);
      sKeys.put("layout/item_loading_0", pl.evdedex.publio.R.layout.item_loading);
      sKeys.put("layout/item_order_history_0", pl.evdedex.publio.R.layout.item_order_history);
      sKeys.put("layout/item_player_chapter_0", pl.evdedex.publio.R.layout.item_player_chapter);
      sKeys.put("layout/item_player_details_0", pl.evdedex.publio.R.layout.item_player_details);
      sKeys.put("layout/item_product_0", pl.evdedex.publio.R.layout.item_product);
      sKeys.put("layout/item_product_detail_0", pl.evdedex.publio.R.layout.item_product_detail);
      sKeys.put("layout/item_shelf_product_0", pl.evdedex.publio.R.layout.item_shelf_product);
      sKeys.put("layout/item_table_of_contents_0", pl.evdedex.publio.R.layout.item_table_of_contents);
      sKeys.put("layout/item_toc_0", pl.evdedex.publio.R.layout.item_toc);
      sKeys.put("layout/publio_progress_dialog_0", pl.evdedex.publio.R.layout.publio_progress_dialog);
      sKeys.put("layout/setting_switch_0", pl.evdedex.publio.R.layout.setting_switch);
      sKeys.put("layout/setting_text_0", pl.evdedex.publio.R.layout.setting_text);
      sKeys.put("layout/shop_banner_0", pl.evdedex.publio.R.layout.shop_banner);
      sKeys.put("layout/shop_section_0", pl.evdedex.publio.R.layout.shop_section);
      // Final entry; tab_with_divider has only the default tag, like every layout except the five
      // with variants.
      sKeys.put("layout/tab_with_divider_0", pl.evdedex.publio.R.layout.tab_with_divider);
    }
  }
}
