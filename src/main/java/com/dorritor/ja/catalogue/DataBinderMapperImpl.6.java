package com.dorritor.ja.catalogue;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityBopusBinding;
import app.binding.ActivityDeepLinkBinding;
import app.binding.ActivityFragmentContainerBinding;
import app.binding.ActivityHomeBinding;
import app.binding.ActivityPersonalizedStoreBinding;
import app.binding.ActivityProductSearchBinding;
import app.binding.ActivitySettingBinding;
import app.binding.ActivityStartupBinding;
import app.binding.ActivityStoreModeFlutterBinding;
import app.binding.ActivityWebviewBinding;
import app.binding.CellAccountMenuItemBinding;
import app.binding.CellAccountMenuItemWithSubTitleBinding;
import app.binding.CellAccountMenuSectionHeaderBinding;
import app.binding.CellAppSettingMenuItemBinding;
import app.binding.CellBannerImageBinding;
import app.binding.CellCartBinding;
import app.binding.CellCartFrequentlyBoughtBinding;
import app.binding.CellCategoryBannerBinding;
import app.binding.CellCategorySuggestionBinding;
import app.binding.WishlistCellBinding;
import app.binding.CellFavoriteActionMenuLoadingBinding;
import app.binding.CellFavoriteFailureBinding;
import app.binding.WishlistItemBinding;
import app.binding.CellFavoriteProductEmptyBinding;
import app.binding.CellFavoriteProductPlaceholderBinding;
import app.binding.CellFavoriteSizeSkuBinding;
import app.binding.CellTorraNoBinding2;
import app.binding.SuggestionItemBinding;
import app.binding.CellFilterColorCheckboxBinding;
import app.binding.CellFilterExpandableBinding2;
import app.binding.CellFilterFlagCheckboxBinding;
import app.binding.CellFilterGroupBinding;
import app.binding.FilterButtonBinding;
import app.binding.CellFilterSizeCheckboxBinding;
import app.binding.CellFlowerAddToCartDescriptionItemBinding;
import app.binding.CellFlowerAddToCartSectionBinding;
import app.binding.CellHomeBannerBinding;
import app.binding.CellHomeBannerCollectionBinding;
import app.binding.CellHomeCategoryBinding;
import app.binding.CellHomeCategoryGroupBinding;
import app.binding.CellHomeCategoryItemBinding;
import app.binding.CellHomeCategoryModuleItemViewBinding;
import app.binding.CellHomeCategoryModuleViewBinding;
import app.binding.CellHomeEmergencyBinding;
import app.binding.CellHomeFooterBinding;
import app.binding.CellHomeGapBinding;
import app.binding.CellHomeHeaderBinding;
import app.binding.CellHomeImagePlusTextBinding;
import app.binding.CellHomeLinkListBinding;
import app.binding.CellHomeLinkTextBinding;
import app.binding.CellHomeMediaBannerBinding;
import app.binding.CellHomeMediaBannerHorizontalPagerItemBinding;
import app.binding.CellHomeMediaBannerVerticalLinkTextBinding;
import app.binding.ShoppingBannerBinding;
import app.binding.CellHomeMediaCarouselBinding;
import app.binding.CellHomeNewRecommendationBinding;
import app.binding.CellHomeNoItemBinding;
import app.binding.HomeStoreBinding;
import app.binding.CellHomeProductCollectionBinding;
import app.binding.CellHomeProductSimpleBinding;
import app.binding.CellHomeRankingBinding;
import app.binding.CellHomeRecentlyViewedBinding;
import app.binding.CellHomeRecommendationBinding;
import app.binding.CellHomeSingleMediaBinding;
import app.binding.CellIqChatSettingMenuItemBinding;
import app.binding.CellKeywordSuggestionBinding;
import app.binding.CellListEmptyBinding;
import app.binding.CellLoadingNowBinding;
import app.binding.CellMemberIconItemBinding;
import app.binding.CellMemberItemBinding;
import app.binding.CellMemberPaymentButtonBinding;
import app.binding.CellMemberProductCollectionBinding;
import app.binding.CellMessageEmptyBinding;
import app.binding.CellMessageFailureBinding;
import app.binding.CellMessageHistoryBinding;
import app.binding.CellMessagePlaceholderBinding;
import app.binding.CellNewCategoryEmptyBinding;
import app.binding.CellNewHomeBannerBinding;
import app.binding.CellNewHomeButtonBinding;
import app.binding.CellNewHomeCategoryBinding;
import binding.CellNewHomeCategoryItemBinding;
import app.binding.CellNewHomeImagePlusText3ColumnItemBinding;
import app.binding.CellNewHomeImagePlusText3ColumnSmallItemBinding;
import app.binding.CellNewHomeImagePlusTextCollectionHeaderBinding;
import app.binding.CellNewHomeImagePlusTextContainerBinding;
import app.binding.CellNewHomeLinkListBinding;
import app.binding.CellNewHomeLinkListItemBinding;
import app.binding.CellNewHomeSingleMediaBinding;
import app.binding.CellNewHomeSingleMediaItemBinding;
import app.binding.CellNewHomeSubtitleModuleBinding;
import app.binding.CellNewHomeTitleModuleBinding;
import app.binding.CellNewHomeVideoPlusTextContainerBinding;
import app.binding.ItemCheckableBindingImpl;
import app.binding.FashionTasteBinding;
import app.binding.ProductSelectionBinding;
import app.binding.ProductCheckBinding;
import app.binding.CellNoSearchSuggstionBinding;
import app.binding.CellNormalOrderBinding;
import app.binding.CellOfflineBinding;
import app.binding.CellOrderStatusEmptyBinding;
import app.binding.ViewStyleHintListItemCountBinding;
import app.binding.ViewTooltipBinding;
import app.binding.ViewVerticalPagerIndicatorBlackBinding;
import app.binding.ViewVerticalPagerIndicatorItemBinding;
import app.binding.ViewWithdrawalFromAppMembershipBinding;
import app.binding.QuantityControlBinding;
import app.binding.BarcodeViewBinding;

import java.util.HashMap;

/**
 * Picks the binding class for a layout id and checks that the root view's tag names that same
 * layout. A binding is built only when both agree. An unknown id gives null, and a known id with a
 * bad tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout id to a dense id from 1 to 306, which selects a case in getDataBinder. Only keys
   * with a positive value here are handled; every other key reads as 0 and returns null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(306);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 also means an unknown layout.
    // The lowest id any case uses is 1, so the check below sends every unmapped or non-positive
    // value straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every branch, including the helpers for groups 2 to 5.
      // Null has therefore already been ruled out when those helpers are called.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag fails with RuntimeException. This is kept apart from the
        // IllegalArgumentException thrown when a tag is present but names a different layout.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50; groups 2 to 5 are delegated to helper methods.
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 holds ids 1 to 50, since (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0. Subtracting 1
        // first is what keeps 50 in this group; 50 / 50 = 1 would send it to the group that starts
        // at 51.
        case 0:
          switch(localizedLayoutId) {
            case 1: {
              // Each case accepts exactly one tag: "layout/", the layout name, then "_0". Any
              // other value throws instead of returning a binding, including the same name with
              // another suffix. A view inflated from a different layout is therefore never paired
              // with this binding class. The literal sits on the left of equals, so the comparison
              // itself cannot throw.
              if("layout/activity_bopus_0".equals(tag)) {
                return new ActivityBopusBinding(view, component);
              }
              // The message names the layout expected for this id and repeats the tag actually
              // found, which points to the mismatched view.
              throw new IllegalArgumentException("The tag for activity_bopus is invalid. Received: " + tag);
            }
            case 2: {
              if("layout/activity_deep_link_0".equals(tag)) {
                return new ActivityDeepLinkBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_deep_link is invalid. Received: " + tag);
            }
            case 3: {
              if("layout/activity_fragment_container_0".equals(tag)) {
                return new ActivityFragmentContainerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
            }
            case 4: {
              if("layout/activity_home_0".equals(tag)) {
                return new ActivityHomeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            }
            case 5: {
              if("layout/activity_personalized_store_0".equals(tag)) {
                return new ActivityPersonalizedStoreBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_personalized_store is invalid. Received: " + tag);
            }
            case 6: {
              if("layout/activity_product_search_0".equals(tag)) {
                return new ActivityProductSearchBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_product_search is invalid. Received: " + tag);
            }
            case 7: {
              if("layout/activity_setting_0".equals(tag)) {
                return new ActivitySettingBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case 8: {
              if("layout/activity_startup_0".equals(tag)) {
                return new ActivityStartupBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_startup is invalid. Received: " + tag);
            }
            case 9: {
              if("layout/activity_store_mode_flutter_0".equals(tag)) {
                return new ActivityStoreModeFlutterBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_store_mode_flutter is invalid. Received: " + tag);
            }
            case 10: {
              if("layout/activity_webview_0".equals(tag)) {
                return new ActivityWebviewBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            }
            case 11: {
              if("layout/cell_account_menu_item_0".equals(tag)) {
                return new CellAccountMenuItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_account_menu_item is invalid. Received: " + tag);
            }
            case 12: {
              if("layout/cell_account_menu_item_with_sub_title_0".equals(tag)) {
                return new CellAccountMenuItemWithSubTitleBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_account_menu_item_with_sub_title is invalid. Received: " + tag);
            }
            case 13: {
              if("layout/cell_account_menu_section_header_0".equals(tag)) {
                return new CellAccountMenuSectionHeaderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_account_menu_section_header is invalid. Received: " + tag);
            }
            case 14: {
              if("layout/cell_app_setting_menu_item_0".equals(tag)) {
                return new CellAppSettingMenuItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_app_setting_menu_item is invalid. Received: " + tag);
            }
            case 15: {
              if("layout/cell_banner_image_0".equals(tag)) {
                return new CellBannerImageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_banner_image is invalid. Received: " + tag);
            }
            case 16: {
              if("layout/cell_cart_0".equals(tag)) {
                return new CellCartBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_cart is invalid. Received: " + tag);
            }
            case 17: {
              if("layout/cell_cart_frequently_bought_0".equals(tag)) {
                return new CellCartFrequentlyBoughtBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_cart_frequently_bought is invalid. Received: " + tag);
            }
            case 18: {
              if("layout/cell_category_banner_0".equals(tag)) {
                return new CellCategoryBannerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_category_banner is invalid. Received: " + tag);
            }
            case 19: {
              if("layout/cell_category_suggestion_0".equals(tag)) {
                return new CellCategorySuggestionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_category_suggestion is invalid. Received: " + tag);
            }
            case 20: {
              if("layout/cell_favorite_action_menu_0".equals(tag)) {
                return new WishlistCellBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_action_menu is invalid. Received: " + tag);
            }
            case 21: {
              if("layout/cell_favorite_action_menu_loading_0".equals(tag)) {
                return new CellFavoriteActionMenuLoadingBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_action_menu_loading is invalid. Received: " + tag);
            }
            case 22: {
              if("layout/cell_favorite_failure_0".equals(tag)) {
                return new CellFavoriteFailureBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_failure is invalid. Received: " + tag);
            }
            case 23: {
              if("layout/cell_favorite_product_0".equals(tag)) {
                return new WishlistItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_product is invalid. Received: " + tag);
            }
            case 24: {
              if("layout/cell_favorite_product_empty_0".equals(tag)) {
                return new CellFavoriteProductEmptyBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_product_empty is invalid. Received: " + tag);
            }
            case 25: {
              if("layout/cell_favorite_product_placeholder_0".equals(tag)) {
                return new CellFavoriteProductPlaceholderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_product_placeholder is invalid. Received: " + tag);
            }
            case 26: {
              if("layout/cell_favorite_size_sku_0".equals(tag)) {
                return new CellFavoriteSizeSkuBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_size_sku is invalid. Received: " + tag);
            }
            case 27: {
              if("layout/cell_favorite_sku_0".equals(tag)) {
                return new CellTorraNoBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_sku is invalid. Received: " + tag);
            }
            case 28: {
              if("layout/cell_feature_suggestion_0".equals(tag)) {
                return new SuggestionItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_feature_suggestion is invalid. Received: " + tag);
            }
            case 29: {
              if("layout/cell_filter_color_checkbox_0".equals(tag)) {
                return new CellFilterColorCheckboxBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_filter_color_checkbox is invalid. Received: " + tag);
            }
            case 30: {
              if("layout/cell_filter_expandable_0".equals(tag)) {
                return new CellFilterExpandableBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_filter_expandable is invalid. Received: " + tag);
            }
            case 31: {
              if("layout/cell_filter_flag_checkbox_0".equals(tag)) {
                return new CellFilterFlagCheckboxBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_filter_flag_checkbox is invalid. Received: " + tag);
            }
            case 32: {
              if("layout/cell_filter_group_0".equals(tag)) {
                return new CellFilterGroupBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_filter_group is invalid. Received: " + tag);
            }
            case 33: {
              if("layout/cell_filter_item_0".equals(tag)) {
                return new FilterButtonBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_filter_item is invalid. Received: " + tag);
            }
            case 34: {
              if("layout/cell_filter_size_checkbox_0".equals(tag)) {
                return new CellFilterSizeCheckboxBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_filter_size_checkbox is invalid. Received: " + tag);
            }
            case 35: {
              if("layout/cell_flower_add_to_cart_description_item_0".equals(tag)) {
                return new CellFlowerAddToCartDescriptionItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_flower_add_to_cart_description_item is invalid. Received: " + tag);
            }
            case 36: {
              if("layout/cell_flower_add_to_cart_section_0".equals(tag)) {
                return new CellFlowerAddToCartSectionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_flower_add_to_cart_section is invalid. Received: " + tag);
            }
            case 37: {
              if("layout/cell_home_banner_0".equals(tag)) {
                return new CellHomeBannerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_banner is invalid. Received: " + tag);
            }
            case 38: {
              if("layout/cell_home_banner_collection_0".equals(tag)) {
                return new CellHomeBannerCollectionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_banner_collection is invalid. Received: " + tag);
            }
            case 39: {
              if("layout/cell_home_category_0".equals(tag)) {
                return new CellHomeCategoryBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_category is invalid. Received: " + tag);
            }
            case 40: {
              if("layout/cell_home_category_group_0".equals(tag)) {
                return new CellHomeCategoryGroupBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_category_group is invalid. Received: " + tag);
            }
            case 41: {
              if("layout/cell_home_category_item_0".equals(tag)) {
                return new CellHomeCategoryItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_category_item is invalid. Received: " + tag);
            }
            case 42: {
              if("layout/cell_home_category_module_item_view_0".equals(tag)) {
                return new CellHomeCategoryModuleItemViewBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_category_module_item_view is invalid. Received: " + tag);
            }
            case 43: {
              if("layout/cell_home_category_module_view_0".equals(tag)) {
                return new CellHomeCategoryModuleViewBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_category_module_view is invalid. Received: " + tag);
            }
            case 44: {
              if("layout/cell_home_emergency_0".equals(tag)) {
                return new CellHomeEmergencyBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_emergency is invalid. Received: " + tag);
            }
            case 45: {
              if("layout/cell_home_footer_0".equals(tag)) {
                return new CellHomeFooterBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_footer is invalid. Received: " + tag);
            }
            case 46: {
              if("layout/cell_home_gap_0".equals(tag)) {
                return new CellHomeGapBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_gap is invalid. Received: " + tag);
            }
            case 47: {
              if("layout/cell_home_header_0".equals(tag)) {
                return new CellHomeHeaderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_header is invalid. Received: " + tag);
            }
            case 48: {
              if("layout/cell_home_image_plus_text_0".equals(tag)) {
                return new CellHomeImagePlusTextBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_image_plus_text is invalid. Received: " + tag);
            }
            case 49: {
              if("layout/cell_home_link_list_0".equals(tag)) {
                return new CellHomeLinkListBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_link_list is invalid. Received: " + tag);
            }
            case 50: {
              if("layout/cell_home_link_text_0".equals(tag)) {
                return new CellHomeLinkTextBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_link_text is invalid. Received: " + tag);
            }
          }
          // If the inner switch has no case for the id, this break leads to the null return rather
          // than into the next group.
          break;
        // Group 1 holds ids 51 to 100, since (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1:
          switch(localizedLayoutId) {
            case 51: {
              if("layout/cell_home_media_banner_0".equals(tag)) {
                return new CellHomeMediaBannerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_media_banner is invalid. Received: " + tag);
            }
            case 52: {
              if("layout/cell_home_media_banner_horizontal_pager_item_0".equals(tag)) {
                return new CellHomeMediaBannerHorizontalPagerItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_media_banner_horizontal_pager_item is invalid. Received: " + tag);
            }
            case 53: {
              if("layout/cell_home_media_banner_vertical_link_text_0".equals(tag)) {
                return new CellHomeMediaBannerVerticalLinkTextBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_media_banner_vertical_link_text is invalid. Received: " + tag);
            }
            case 54: {
              if("layout/cell_home_media_banner_vertical_pager_item_0".equals(tag)) {
                return new ShoppingBannerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_media_banner_vertical_pager_item is invalid. Received: " + tag);
            }
            case 55: {
              if("layout/cell_home_media_carousel_0".equals(tag)) {
                return new CellHomeMediaCarouselBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_media_carousel is invalid. Received: " + tag);
            }
            case 56: {
              if("layout/cell_home_new_recommendation_0".equals(tag)) {
                return new CellHomeNewRecommendationBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_new_recommendation is invalid. Received: " + tag);
            }
            case 57: {
              if("layout/cell_home_no_item_0".equals(tag)) {
                return new CellHomeNoItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_no_item is invalid. Received: " + tag);
            }
            case 58: {
              if("layout/cell_home_personalized_store_0".equals(tag)) {
                return new HomeStoreBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_personalized_store is invalid. Received: " + tag);
            }
            case 59: {
              if("layout/cell_home_product_collection_0".equals(tag)) {
                return new CellHomeProductCollectionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_product_collection is invalid. Received: " + tag);
            }
            case 60: {
              if("layout/cell_home_product_simple_0".equals(tag)) {
                return new CellHomeProductSimpleBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_product_simple is invalid. Received: " + tag);
            }
            case 61: {
              if("layout/cell_home_ranking_0".equals(tag)) {
                return new CellHomeRankingBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_ranking is invalid. Received: " + tag);
            }
            case 62: {
              if("layout/cell_home_recently_viewed_0".equals(tag)) {
                return new CellHomeRecentlyViewedBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_recently_viewed is invalid. Received: " + tag);
            }
            case 63: {
              if("layout/cell_home_recommendation_0".equals(tag)) {
                return new CellHomeRecommendationBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_recommendation is invalid. Received: " + tag);
            }
            case 64: {
              if("layout/cell_home_single_media_0".equals(tag)) {
                return new CellHomeSingleMediaBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_single_media is invalid. Received: " + tag);
            }
            case 65: {
              if("layout/cell_iq_chat_setting_menu_item_0".equals(tag)) {
                return new CellIqChatSettingMenuItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_iq_chat_setting_menu_item is invalid. Received: " + tag);
            }
            case 66: {
              if("layout/cell_keyword_suggestion_0".equals(tag)) {
                return new CellKeywordSuggestionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_keyword_suggestion is invalid. Received: " + tag);
            }
            case 67: {
              if("layout/cell_list_empty_0".equals(tag)) {
                return new CellListEmptyBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_list_empty is invalid. Received: " + tag);
            }
            case 68: {
              if("layout/cell_loading_now_0".equals(tag)) {
                return new CellLoadingNowBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_loading_now is invalid. Received: " + tag);
            }
            case 69: {
              if("layout/cell_member_icon_item_0".equals(tag)) {
                return new CellMemberIconItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_member_icon_item is invalid. Received: " + tag);
            }
            case 70: {
              if("layout/cell_member_item_0".equals(tag)) {
                return new CellMemberItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_member_item is invalid. Received: " + tag);
            }
            case 71: {
              if("layout/cell_member_payment_button_0".equals(tag)) {
                return new CellMemberPaymentButtonBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_member_payment_button is invalid. Received: " + tag);
            }
            case 72: {
              if("layout/cell_member_product_collection_0".equals(tag)) {
                return new CellMemberProductCollectionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_member_product_collection is invalid. Received: " + tag);
            }
            case 73: {
              if("layout/cell_message_empty_0".equals(tag)) {
                return new CellMessageEmptyBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_message_empty is invalid. Received: " + tag);
            }
            case 74: {
              if("layout/cell_message_failure_0".equals(tag)) {
                return new CellMessageFailureBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_message_failure is invalid. Received: " + tag);
            }
            case 75: {
              if("layout/cell_message_history_0".equals(tag)) {
                return new CellMessageHistoryBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_message_history is invalid. Received: " + tag);
            }
            case 76: {
              if("layout/cell_message_placeholder_0".equals(tag)) {
                return new CellMessagePlaceholderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_message_placeholder is invalid. Received: " + tag);
            }
            case 77: {
              if("layout/cell_new_category_empty_0".equals(tag)) {
                return new CellNewCategoryEmptyBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_category_empty is invalid. Received: " + tag);
            }
            case 78: {
              if("layout/cell_new_home_banner_0".equals(tag)) {
                return new CellNewHomeBannerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_banner is invalid. Received: " + tag);
            }
            case 79: {
              if("layout/cell_new_home_button_0".equals(tag)) {
                return new CellNewHomeButtonBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_button is invalid. Received: " + tag);
            }
            case 80: {
              if("layout/cell_new_home_category_0".equals(tag)) {
                return new CellNewHomeCategoryBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_category is invalid. Received: " + tag);
            }
            case 81: {
              if("layout/cell_new_home_category_item_0".equals(tag)) {
                return new CellNewHomeCategoryItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_category_item is invalid. Received: " + tag);
            }
            case 82: {
              if("layout/cell_new_home_image_plus_text_3_column_item_0".equals(tag)) {
                return new CellNewHomeImagePlusText3ColumnItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_image_plus_text_3_column_item is invalid. Received: " + tag);
            }
            case 83: {
              if("layout/cell_new_home_image_plus_text_3_column_small_item_0".equals(tag)) {
                return new CellNewHomeImagePlusText3ColumnSmallItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_image_plus_text_3_column_small_item is invalid. Received: " + tag);
            }
            case 84: {
              if("layout/cell_new_home_image_plus_text_collection_header_0".equals(tag)) {
                return new CellNewHomeImagePlusTextCollectionHeaderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_image_plus_text_collection_header is invalid. Received: " + tag);
            }
            case 85: {
              if("layout/cell_new_home_image_plus_text_container_0".equals(tag)) {
                return new CellNewHomeImagePlusTextContainerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_image_plus_text_container is invalid. Received: " + tag);
            }
            case 86: {
              if("layout/cell_new_home_link_list_0".equals(tag)) {
                return new CellNewHomeLinkListBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_link_list is invalid. Received: " + tag);
            }
            case 87: {
              if("layout/cell_new_home_link_list_item_0".equals(tag)) {
                return new CellNewHomeLinkListItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_link_list_item is invalid. Received: " + tag);
            }
            case 88: {
              if("layout/cell_new_home_single_media_0".equals(tag)) {
                return new CellNewHomeSingleMediaBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_single_media is invalid. Received: " + tag);
            }
            case 89: {
              if("layout/cell_new_home_single_media_item_0".equals(tag)) {
                return new CellNewHomeSingleMediaItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_single_media_item is invalid. Received: " + tag);
            }
            case 90: {
              if("layout/cell_new_home_subtitle_module_0".equals(tag)) {
                return new CellNewHomeSubtitleModuleBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_subtitle_module is invalid. Received: " + tag);
            }
            case 91: {
              if("layout/cell_new_home_title_module_0".equals(tag)) {
                return new CellNewHomeTitleModuleBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_title_module is invalid. Received: " + tag);
            }
            case 92: {
              if("layout/cell_new_home_video_plus_text_container_0".equals(tag)) {
                return new CellNewHomeVideoPlusTextContainerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_video_plus_text_container is invalid. Received: " + tag);
            }
            case 93: {
              if("layout/cell_new_onboarding_category_item_0".equals(tag)) {
                return new ItemCheckableBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_onboarding_category_item is invalid. Received: " + tag);
            }
            case 94: {
              if("layout/cell_new_onboarding_fashion_taste_header_item_0".equals(tag)) {
                return new FashionTasteBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_onboarding_fashion_taste_header_item is invalid. Received: " + tag);
            }
            case 95: {
              if("layout/cell_new_onboarding_fashion_taste_item_0".equals(tag)) {
                return new ProductSelectionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_onboarding_fashion_taste_item is invalid. Received: " + tag);
            }
            case 96: {
              if("layout/cell_new_onboarding_gender_item_0".equals(tag)) {
                return new ProductCheckBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_onboarding_gender_item is invalid. Received: " + tag);
            }
            case 97: {
              if("layout/cell_no_search_suggstion_0".equals(tag)) {
                return new CellNoSearchSuggstionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_no_search_suggstion is invalid. Received: " + tag);
            }
            case 98: {
              if("layout/cell_normal_order_0".equals(tag)) {
                return new CellNormalOrderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_normal_order is invalid. Received: " + tag);
            }
            case 99: {
              if("layout/cell_offline_0".equals(tag)) {
                return new CellOfflineBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_offline is invalid. Received: " + tag);
            }
            case 100: {
              if("layout/cell_order_status_empty_0".equals(tag)) {
                return new CellOrderStatusEmptyBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_order_status_empty is invalid. Received: " + tag);
            }
          }
          // As in group 0, an id with no case here ends in the null return.
          break;
        // Ids 101 to 150 go here, since (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2.
        case 2:
          return createDataBinding(component,view,localizedLayoutId,tag);
        // Ids 151 to 200 go here, since (151 - 1) / 50 = 3.
        case 3:
          return createBinding(component,view,localizedLayoutId,tag);
        // Ids 201 to 250 go here, since (201 - 1) / 50 = 4.
        case 4:
          return getDataBinderForTag(component,view,localizedLayoutId,tag);
        // Ids 251 to 300 go here, since (251 - 1) / 50 = 5 and (300 - 1) / 50 = 5. This range
        // includes 253, which the View[] overload also accepts. A call with a single view and that
        // id is answered by this helper, not by the case in the other overload.
        case 5:
          return getDataBinderForLayout(component,view,localizedLayoutId,tag);
        // Ids 301 and up land here, since (301 - 1) / 50 = 6. Only 301 to 306 have cases, so a
        // larger id that reaches this switch leaves through the break and returns null. An id of
        // 351 or more gives group 7 or higher, which has no case at all and also ends in null.
        case 6:
          switch(localizedLayoutId) {
            case 301: {
              if("layout/view_style_hint_list_item_count_0".equals(tag)) {
                return new ViewStyleHintListItemCountBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for view_style_hint_list_item_count is invalid. Received: " + tag);
            }
            case 302: {
              if("layout/view_tooltip_0".equals(tag)) {
                return new ViewTooltipBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for view_tooltip is invalid. Received: " + tag);
            }
            case 303: {
              if("layout/view_vertical_pager_indicator_black_0".equals(tag)) {
                return new ViewVerticalPagerIndicatorBlackBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for view_vertical_pager_indicator_black is invalid. Received: " + tag);
            }
            case 304: {
              if("layout/view_vertical_pager_indicator_item_0".equals(tag)) {
                return new ViewVerticalPagerIndicatorItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for view_vertical_pager_indicator_item is invalid. Received: " + tag);
            }
            case 305: {
              if("layout/view_withdrawal_from_app_membership_0".equals(tag)) {
                return new ViewWithdrawalFromAppMembershipBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for view_withdrawal_from_app_membership is invalid. Received: " + tag);
            }
            // 306 is the highest id handled, the same number given as capacity to layoutIds and
            // sKeys. (306 - 1) / 50 = 6 keeps it in the last group.
            case 306: {
              if("layout/web_navigation_0".equals(tag)) {
                return new QuantityControlBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for web_navigation is invalid. Received: " + tag);
            }
          }
          // An id above 306 that reaches this group has no case and ends in the null return.
          break;
      }
    }
    // Null means this class has no binding for the layout id. An unknown id never throws; only a
    // known id with a missing or wrong tag does.
    return null;
  }

  /**
   * Handles a layout bound across several root views. It shares the layoutIds lookup with the
   * single-view overload but has its own, shorter set of cases.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // An empty array returns null before any lookup, so the read of view[0] below cannot go out of
    // bounds. A null array fails here with NullPointerException.
    if(view.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 or a negative value skips straight to the null
    // return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked. The tags of the remaining views are not
      // looked at here.
      final Object tag = view[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag throws RuntimeException rather than
        // IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Only id 253 builds a binding from several views. Any other positive id returns null here,
      // even one the single-view overload accepts.
      switch(localizedLayoutId) {
        case 253: {
          if("layout/view_barcode_0".equals(tag)) {
            return new BarcodeViewBinding(component, view);
          }
          // The tag was present but did not name view_barcode, so no binding is built from these
          // views.
          throw new IllegalArgumentException("The tag for view_barcode is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Looks up a tag string in sKeys and returns the stored Integer as an int. 0 stands for not
   * found, both for a null tag and for a tag with no entry.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this check a null tag would be looked up like any
    // other. With it, null always gives 0.
    if (tag == null) {
      return 0;
    }
    // A tag that is present but has no entry in sKeys yields null here, handled on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning 0 for a missing key avoids unboxing a null Integer, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * sKeys lives in a nested holder class. It is therefore created the first time getLayoutId
   * reaches it, not when DataBinderMapperImpl itself is loaded.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a capacity of 306 gives a 512-slot table that
     * resizes only past 384 entries. So 306 keys fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(306);
  }
}
