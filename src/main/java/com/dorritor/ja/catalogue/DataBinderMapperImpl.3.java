package com.dorritor.ja.catalogue;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import binding.CellStorePlaceholderBinding;
import binding.CellStoreSelectionBinding;
import binding.CellStoreSelectionDescriptionBinding;
import binding.CellStoreSelectionFilterBinding;
import binding.CellStoreSelectionProductBinding;
import binding.CellStoreSelectionSearchBinding;
import binding.CellStoreSelectionSelectedStoreBinding;
import binding.CellStoreSelectionStoreListBinding;
import binding.CellStyleHintResultEmptyDescriptionBinding;
import binding.CellSuggestionHeaderBinding;
import binding.CellTopCellerSearchByOthersBinding;
import binding.CellTrendingWordsBinding;
import binding.CellUserStylingListItemBinding;
import binding.CellVideoSettingMenuItemBinding;
import binding.ContentSearchBinding;
import binding.DialogAccessRestrictionBinding;
import binding.DialogBackInStockRegisterCompletedBinding;
import binding.DialogCartAddedBinding;
import binding.DialogEnablePushNotificationBinding;
import binding.DialogFavoriteActionMenuBinding;
import binding.DialogFavoriteSkuActionMenuBinding;
import binding.DialogFeedbackBinding;
import binding.DialogFilterBinding;
import binding.DialogGenderSwitchBinding;
import binding.DialogImageOnlyBinding;
import binding.DialogOfflineErrorBottomSheetBinding;
import binding.DialogOrderAndPickBottomSheetBinding;
import binding.DialogPaySettingBottomSheetBinding;
import binding.DialogPickupStoreChangeBottomSheetBinding;
import binding.DialogPromotionalInfoBannerBinding;
import binding.DialogQuantityBinding;
import binding.DialogSelectableBottomSheetBinding;
import binding.DialogSimpleMessageBottomSheetBinding;
import binding.DialogStoreChangeSkuBinding;
import binding.DialogStoreCheckinCompleteBinding;
import binding.DialogStoreInventoryPurchaseBinding;
import binding.DialogStoreListFilterBinding;
import binding.DialogWelcomeCouponAppealBinding;
import binding.DialogWithdrawPaymentBinding;
import binding.FragmentAccountLogoutBinding;
import binding.FragmentAccountSettingBinding;
import binding.FragmentAppSettingBinding;
import binding.FragmentCategoryBinding;
import binding.FragmentChildCategoryBinding;
import binding.FragmentChildCategoryContentBinding;
import binding.FragmentFavoriteBinding;
import binding.FragmentFavoriteProductListBinding;
import binding.FragmentFlutterNavigationBinding;
import binding.FragmentForceUpdateBinding;
import app.binding.LocationDescriptionBinding;

/**
 * Resolves a layout index and a root-view tag to the binding class for that layout, covering
 * indices 151 through 200. Each layout needs one constant and one switch case holding its tag
 * string and binding class. Adding or renaming a layout means changing all three together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These constants are the case labels of the switch below, so every value must be unique. Two
   * equal values would be a duplicate case label and the class would not compile. They run without
   * gaps from 151 to 200, in the alphabetical order of their layout names.
   */
  private static final int LAYOUT_CELLSTOREPLACEHOLDER = 151;

  private static final int LAYOUT_CELLSTORESELECTION = 152;

  private static final int LAYOUT_CELLSTORESELECTIONDESCRIPTION = 153;

  private static final int LAYOUT_CELLSTORESELECTIONFILTER = 154;

  private static final int LAYOUT_CELLSTORESELECTIONLOCATION = 155;

  private static final int LAYOUT_CELLSTORESELECTIONPRODUCT = 156;

  private static final int LAYOUT_CELLSTORESELECTIONSEARCH = 157;

  private static final int LAYOUT_CELLSTORESELECTIONSELECTEDSTORE = 158;

  private static final int LAYOUT_CELLSTORESELECTIONSTORELIST = 159;

  private static final int LAYOUT_CELLSTYLEHINTRESULTEMPTYDESCRIPTION = 160;

  private static final int LAYOUT_CELLSUGGESTIONHEADER = 161;

  private static final int LAYOUT_CELLTOPCELLERSEARCHBYOTHERS = 162;

  private static final int LAYOUT_CELLTRENDINGWORDS = 163;

  private static final int LAYOUT_CELLUSERSTYLINGLISTITEM = 164;

  private static final int LAYOUT_CELLVIDEOSETTINGMENUITEM = 165;

  private static final int LAYOUT_CONTENTSEARCH = 166;

  private static final int LAYOUT_DIALOGACCESSRESTRICTION = 167;

  private static final int LAYOUT_DIALOGBACKINSTOCKREGISTERCOMPLETED = 168;

  private static final int LAYOUT_DIALOGCARTADDED = 169;

  private static final int LAYOUT_DIALOGENABLEPUSHNOTIFICATION = 170;

  private static final int LAYOUT_DIALOGFAVORITEACTIONMENU = 171;

  private static final int LAYOUT_DIALOGFAVORITESKUACTIONMENU = 172;

  private static final int LAYOUT_DIALOGFEEDBACK = 173;

  private static final int LAYOUT_DIALOGFILTER = 174;

  private static final int LAYOUT_DIALOGGENDERSWITCH = 175;

  private static final int LAYOUT_DIALOGIMAGEONLY = 176;

  private static final int LAYOUT_DIALOGOFFLINEERRORBOTTOMSHEET = 177;

  private static final int LAYOUT_DIALOGORDERANDPICKBOTTOMSHEET = 178;

  private static final int LAYOUT_DIALOGPAYSETTINGBOTTOMSHEET = 179;

  private static final int LAYOUT_DIALOGPICKUPSTORECHANGEBOTTOMSHEET = 180;

  private static final int LAYOUT_DIALOGPROMOTIONALINFOBANNER = 181;

  private static final int LAYOUT_DIALOGQUANTITY = 182;

  private static final int LAYOUT_DIALOGSELECTABLEBOTTOMSHEET = 183;

  private static final int LAYOUT_DIALOGSIMPLEMESSAGEBOTTOMSHEET = 184;

  private static final int LAYOUT_DIALOGSTORECHANGESKU = 185;

  private static final int LAYOUT_DIALOGSTORECHECKINCOMPLETE = 186;

  private static final int LAYOUT_DIALOGSTOREINVENTORYPURCHASE = 187;

  private static final int LAYOUT_DIALOGSTORELISTFILTER = 188;

  private static final int LAYOUT_DIALOGWELCOMECOUPONAPPEAL = 189;

  private static final int LAYOUT_DIALOGWITHDRAWPAYMENT = 190;

  private static final int LAYOUT_FRAGMENTACCOUNTLOGOUT = 191;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTING = 192;

  private static final int LAYOUT_FRAGMENTAPPSETTING = 193;

  private static final int LAYOUT_FRAGMENTCATEGORY = 194;

  private static final int LAYOUT_FRAGMENTCHILDCATEGORY = 195;

  private static final int LAYOUT_FRAGMENTCHILDCATEGORYCONTENT = 196;

  private static final int LAYOUT_FRAGMENTFAVORITE = 197;

  private static final int LAYOUT_FRAGMENTFAVORITEPRODUCTLIST = 198;

  private static final int LAYOUT_FRAGMENTFLUTTERNAVIGATION = 199;

  /**
   * 200 is the highest index handled here. A new layout added after this one takes 201 and needs
   * its own case below, or it will resolve to null.
   */
  private static final int LAYOUT_FRAGMENTFORCEUPDATE = 200;

  // Maps layout ids 151 to 200 to their binding classes; throws when the view's tag does not
  // match the layout, and returns null for any other id.
  public static ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // Every case ends in a return or a throw, so no case falls through into the next one. The
    // order of the cases does not affect the result.
    switch(localizedLayoutId) {
      case  LAYOUT_CELLSTOREPLACEHOLDER: {
        // The literal sits on the left of equals, so a null tag is never dereferenced; it just
        // fails the match and reaches the throw. Only the exact string "layout/<name>_0" is
        // accepted. A tag with any other folder prefix or suffix, for example
        // "layout-land/cell_store_placeholder_0", also throws.
        if ("layout/cell_store_placeholder_0".equals(tag)) {
          return new CellStorePlaceholderBinding(view, component);
        }
        // A known index with a mismatched tag is treated as an error rather than a null result, so
        // a caller never receives a binding built over a view tree from another layout. The
        // message text names the expected layout, and the received tag is passed along with it.
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_placeholder is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLSTORESELECTION: {
        if ("layout/cell_store_selection_0".equals(tag)) {
          return new CellStoreSelectionBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_selection is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLSTORESELECTIONDESCRIPTION: {
        if ("layout/cell_store_selection_description_0".equals(tag)) {
          return new CellStoreSelectionDescriptionBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_selection_description is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLSTORESELECTIONFILTER: {
        if ("layout/cell_store_selection_filter_0".equals(tag)) {
          return new CellStoreSelectionFilterBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_selection_filter is invalid. Received: ", tag));
      }
      // This is the one case whose binding class name does not follow its layout name. The
      // cell_store_selection_location tag builds LocationDescriptionBinding from the app.binding
      // package, not a class in binding. Renaming or moving either side must keep this pair
      // matched by hand.
      case  LAYOUT_CELLSTORESELECTIONLOCATION: {
        if ("layout/cell_store_selection_location_0".equals(tag)) {
          return new LocationDescriptionBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_selection_location is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLSTORESELECTIONPRODUCT: {
        if ("layout/cell_store_selection_product_0".equals(tag)) {
          return new CellStoreSelectionProductBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_selection_product is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLSTORESELECTIONSEARCH: {
        if ("layout/cell_store_selection_search_0".equals(tag)) {
          return new CellStoreSelectionSearchBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_selection_search is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLSTORESELECTIONSELECTEDSTORE: {
        if ("layout/cell_store_selection_selected_store_0".equals(tag)) {
          return new CellStoreSelectionSelectedStoreBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_selection_selected_store is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLSTORESELECTIONSTORELIST: {
        if ("layout/cell_store_selection_store_list_0".equals(tag)) {
          return new CellStoreSelectionStoreListBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_selection_store_list is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLSTYLEHINTRESULTEMPTYDESCRIPTION: {
        if ("layout/cell_style_hint_result_empty_description_0".equals(tag)) {
          return new CellStyleHintResultEmptyDescriptionBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_style_hint_result_empty_description is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLSUGGESTIONHEADER: {
        if ("layout/cell_suggestion_header_0".equals(tag)) {
          return new CellSuggestionHeaderBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_suggestion_header is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLTOPCELLERSEARCHBYOTHERS: {
        if ("layout/cell_top_celler_search_by_others_0".equals(tag)) {
          return new CellTopCellerSearchByOthersBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_top_celler_search_by_others is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLTRENDINGWORDS: {
        if ("layout/cell_trending_words_0".equals(tag)) {
          return new CellTrendingWordsBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_trending_words is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLUSERSTYLINGLISTITEM: {
        if ("layout/cell_user_styling_list_item_0".equals(tag)) {
          return new CellUserStylingListItemBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_user_styling_list_item is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLVIDEOSETTINGMENUITEM: {
        if ("layout/cell_video_setting_menu_item_0".equals(tag)) {
          return new CellVideoSettingMenuItemBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_video_setting_menu_item is invalid. Received: ", tag));
      }
      case  LAYOUT_CONTENTSEARCH: {
        if ("layout/content_search_0".equals(tag)) {
          return new ContentSearchBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for content_search is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGACCESSRESTRICTION: {
        if ("layout/dialog_access_restriction_0".equals(tag)) {
          return new DialogAccessRestrictionBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_access_restriction is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGBACKINSTOCKREGISTERCOMPLETED: {
        if ("layout/dialog_back_in_stock_register_completed_0".equals(tag)) {
          return new DialogBackInStockRegisterCompletedBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_back_in_stock_register_completed is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGCARTADDED: {
        if ("layout/dialog_cart_added_0".equals(tag)) {
          return new DialogCartAddedBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_cart_added is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGENABLEPUSHNOTIFICATION: {
        if ("layout/dialog_enable_push_notification_0".equals(tag)) {
          return new DialogEnablePushNotificationBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_enable_push_notification is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGFAVORITEACTIONMENU: {
        if ("layout/dialog_favorite_action_menu_0".equals(tag)) {
          return new DialogFavoriteActionMenuBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_favorite_action_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGFAVORITESKUACTIONMENU: {
        if ("layout/dialog_favorite_sku_action_menu_0".equals(tag)) {
          return new DialogFavoriteSkuActionMenuBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_favorite_sku_action_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGFEEDBACK: {
        if ("layout/dialog_feedback_0".equals(tag)) {
          return new DialogFeedbackBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_feedback is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGFILTER: {
        if ("layout/dialog_filter_0".equals(tag)) {
          return new DialogFilterBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_filter is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGGENDERSWITCH: {
        if ("layout/dialog_gender_switch_0".equals(tag)) {
          return new DialogGenderSwitchBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_gender_switch is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGIMAGEONLY: {
        if ("layout/dialog_image_only_0".equals(tag)) {
          return new DialogImageOnlyBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_image_only is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGOFFLINEERRORBOTTOMSHEET: {
        if ("layout/dialog_offline_error_bottom_sheet_0".equals(tag)) {
          return new DialogOfflineErrorBottomSheetBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_offline_error_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGORDERANDPICKBOTTOMSHEET: {
        if ("layout/dialog_order_and_pick_bottom_sheet_0".equals(tag)) {
          return new DialogOrderAndPickBottomSheetBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_order_and_pick_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGPAYSETTINGBOTTOMSHEET: {
        if ("layout/dialog_pay_setting_bottom_sheet_0".equals(tag)) {
          return new DialogPaySettingBottomSheetBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_pay_setting_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGPICKUPSTORECHANGEBOTTOMSHEET: {
        if ("layout/dialog_pickup_store_change_bottom_sheet_0".equals(tag)) {
          return new DialogPickupStoreChangeBottomSheetBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_pickup_store_change_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGPROMOTIONALINFOBANNER: {
        if ("layout/dialog_promotional_info_banner_0".equals(tag)) {
          return new DialogPromotionalInfoBannerBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_promotional_info_banner is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGQUANTITY: {
        if ("layout/dialog_quantity_0".equals(tag)) {
          return new DialogQuantityBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_quantity is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGSELECTABLEBOTTOMSHEET: {
        if ("layout/dialog_selectable_bottom_sheet_0".equals(tag)) {
          return new DialogSelectableBottomSheetBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_selectable_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGSIMPLEMESSAGEBOTTOMSHEET: {
        if ("layout/dialog_simple_message_bottom_sheet_0".equals(tag)) {
          return new DialogSimpleMessageBottomSheetBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_simple_message_bottom_sheet is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGSTORECHANGESKU: {
        if ("layout/dialog_store_change_sku_0".equals(tag)) {
          return new DialogStoreChangeSkuBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_store_change_sku is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGSTORECHECKINCOMPLETE: {
        if ("layout/dialog_store_checkin_complete_0".equals(tag)) {
          return new DialogStoreCheckinCompleteBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_store_checkin_complete is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGSTOREINVENTORYPURCHASE: {
        if ("layout/dialog_store_inventory_purchase_0".equals(tag)) {
          return new DialogStoreInventoryPurchaseBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_store_inventory_purchase is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGSTORELISTFILTER: {
        if ("layout/dialog_store_list_filter_0".equals(tag)) {
          return new DialogStoreListFilterBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_store_list_filter is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGWELCOMECOUPONAPPEAL: {
        if ("layout/dialog_welcome_coupon_appeal_0".equals(tag)) {
          return new DialogWelcomeCouponAppealBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_welcome_coupon_appeal is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGWITHDRAWPAYMENT: {
        if ("layout/dialog_withdraw_payment_0".equals(tag)) {
          return new DialogWithdrawPaymentBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_withdraw_payment is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTACCOUNTLOGOUT: {
        if ("layout/fragment_account_logout_0".equals(tag)) {
          return new FragmentAccountLogoutBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_account_logout is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTACCOUNTSETTING: {
        if ("layout/fragment_account_setting_0".equals(tag)) {
          return new FragmentAccountSettingBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_account_setting is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTAPPSETTING: {
        if ("layout/fragment_app_setting_0".equals(tag)) {
          return new FragmentAppSettingBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_app_setting is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new FragmentCategoryBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_category is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTCHILDCATEGORY: {
        if ("layout/fragment_child_category_0".equals(tag)) {
          return new FragmentChildCategoryBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_child_category is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTCHILDCATEGORYCONTENT: {
        if ("layout/fragment_child_category_content_0".equals(tag)) {
          return new FragmentChildCategoryContentBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_child_category_content is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTFAVORITE: {
        if ("layout/fragment_favorite_0".equals(tag)) {
          return new FragmentFavoriteBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_favorite is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTFAVORITEPRODUCTLIST: {
        if ("layout/fragment_favorite_product_list_0".equals(tag)) {
          return new FragmentFavoriteProductListBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_favorite_product_list is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTFLUTTERNAVIGATION: {
        if ("layout/fragment_flutter_navigation_0".equals(tag)) {
          return new FragmentFlutterNavigationBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_flutter_navigation is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTFORCEUPDATE: {
        if ("layout/fragment_force_update_0".equals(tag)) {
          return new FragmentForceUpdateBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_force_update is invalid. Received: ", tag));
      }
    }
    // Indices below 151 or above 200 leave the switch and get null instead of an exception. Null
    // here means the index is not in this table, which differs from the exception thrown for a
    // known index with a bad tag.
    return null;
  }
}
