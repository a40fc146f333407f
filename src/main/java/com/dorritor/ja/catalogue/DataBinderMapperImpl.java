/*
 * Resolves a layout resource id and its inflated root view to the binding object for that layout,
 * through the DataBinderMapper overrides that data binding calls. A table turns each of this
 * module's 306 layout resource ids into a dense index from 1 to 306. getDataBinder splits that
 * index into groups of 50, handles groups 0, 1 and 6 itself, and passes groups 2 to 5 to four
 * public static helpers. Every case accepts the view only when its tag equals one exact layout
 * string, and throws otherwise. A second map, built in the nested LayoutIds class when first used,
 * turns a tag string back into a resource id, and collectDependencies supplies the mappers of
 * other modules.
 */
package com.dorritor.ja.catalogue;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.binding.CellStoreListFilterParkingCheckboxBinding;
import app.binding.CellProductFailureBinding;
import app.binding.CellProductSuggestionBinding;
import app.binding.CellSearchHistoryBinding;
import app.binding.CellStoreListFilterStorePrefectureRadioBinding;
import app.binding.CellProductItemMarginBinding;
import app.binding.CellProductTitleItemBinding;
import app.binding.CellSelectableBottomSheetBinding;
import app.binding.CellStoreListFilterStoreTypeRadioBinding;
import app.binding.CellProductItemSimilarProductTheProductYouAreViewingBinding;
import app.binding.CellProvisionalOrderBinding;
import app.binding.CellShoppingPreferenceItemBinding;
import app.binding.CellStoreListPlaceholderBinding;
import app.binding.CellProductItemStoreInventoryStatusBinding;
import app.binding.CellQuantityItemBinding;
import app.binding.CellStatusBarNotchBinding;
import app.binding.CellProductItemStoreInventoryStatusPlaceholderBinding;
import app.binding.CellQueryRelaxationContentBinding;
import app.binding.CellStoreBinding;
import app.binding.CellProductPlaceholderBinding;
import app.binding.CellQueryRelaxationSearchByOtherBinding;
import app.binding.CellStoreChangeSkuColorBinding;
import app.binding.CellProductRecommendationBinding;
import app.binding.CellRankingProductBinding;
import app.binding.CellStoreChangeSkuGroupBinding;
import app.binding.CellPriceAddToCartBinding;
import app.binding.CellProductSearchBinding;
import app.binding.CellRankingProductFooterBinding;
import app.binding.CellStoreChangeSkuLengthBinding;
import app.binding.CellProductBinding;
import app.binding.CellProductSearchFailureBinding;
import app.binding.CellRecommendStoreDescriptionBinding;
import app.binding.CellStoreChangeSkuSizeBinding;
import app.binding.CellProductCategorySearchBinding;
import app.binding.CellProductSearchPlaceholderBinding;
import app.binding.CellRecommendStoreHeaderBinding;
import app.binding.CellStoreEmptyBinding;
import app.binding.CellProductCategorySearchFailureBinding;
import app.binding.CellStoreFailureBinding;
import app.binding.CellProductSimilarBinding;
import app.binding.CellRecommendStoreItemMarginBinding;
import app.binding.CellProductCategorySearchNewBinding;
import app.binding.CellStoreListFilterDepartmentCheckboxBinding;
import app.binding.CellProductCategorySearchPlaceholderBinding;
import app.binding.CellProductSubCategorySearchBinding;
import app.binding.CellReviewBinding;
import app.binding.CellStoreListFilterGroupBinding;
import app.binding.CellProductEmptyBinding;
import app.binding.CellProductSubCategorySearchPlaceholderBinding;
import app.binding.CellReviewFailureBinding;
import binding.CellStorePlaceholderBinding;
import binding.CellStoreSelectionBinding;
import binding.CellStoreSelectionDescriptionBinding;
import binding.CellStoreSelectionFilterBinding;
import binding.CellStoreSelectionProductBinding;
import binding.CellStoreSelectionSearchBinding;
import binding.CellStoreSelectionSelectedStoreBinding;
import binding.CellStoreSelectionStoreListBinding;
import binding.CellStyleHintResultEmptyDescriptionBinding;
import app.binding.CellSuggestionHeaderBinding;
import binding.CellTopCellerSearchByOthersBinding;
import binding.CellTrendingWordsBinding;
import binding.CellUserStylingListItemBinding;
import binding.CellVideoSettingMenuItemBinding;
import binding.ContentSearchBinding;
import binding.DialogAccessRestrictionBinding;
import app.binding.DialogBackInStockRegisterCompletedBinding;
import binding.DialogCartAddedBinding;
import binding.DialogEnablePushNotificationBinding;
import app.binding.DialogFavoriteActionMenuBinding;
import binding.DialogFavoriteSkuActionMenuBinding;
import binding.DialogFeedbackBinding;
import binding.DialogFilterBinding;
import binding.DialogGenderSwitchBinding;
import binding.DialogImageOnlyBinding;
import app.binding.DialogOfflineErrorBottomSheetBinding;
import databinding.DialogOrderAndPickBottomSheetBinding;
import binding.DialogPaySettingBottomSheetBinding;
import databinding.DialogPickupStoreChangeBottomSheetBinding;
import binding.DialogPromotionalInfoBannerBinding;
import binding.DialogQuantityBinding;
import binding.DialogSelectableBottomSheetBinding;
import binding.DialogSimpleMessageBottomSheetBinding;
import binding.DialogStoreChangeSkuBinding;
import binding.DialogStoreCheckinCompleteBinding;
import binding.DialogStoreInventoryPurchaseBinding;
import binding.DialogStoreListFilterBinding;
import binding.DialogWelcomeCouponAppealBinding;
import app.binding.DialogWithdrawPaymentBinding;
import binding.FragmentAccountLogoutBinding;
import binding.FragmentAccountSettingBinding;
import binding.FragmentAppSettingBinding;
import binding.FragmentCategoryBinding;
import binding.FragmentChildCategoryBinding;
import binding.FragmentChildCategoryContentBinding;
import binding.FragmentFavoriteBinding;
import binding.FragmentFavoriteProductListBinding;
import binding.FragmentFlutterNavigationBinding;
import app.binding.FragmentForceUpdateBinding;
import app.binding.LocationDescriptionBinding;
import binding.FragmentHomeBinding;
import binding.FragmentIqChatSettingBinding;
import binding.FragmentMaintenanceModeBinding;
import binding.FragmentMemberBinding;
import binding.FragmentMessageHistoryBinding;
import app.binding.FragmentMessageListBinding;
import binding.FragmentNewCategoryContentBinding;
import app.binding.FragmentNotificationSettingRecheckBinding;
import binding.FragmentOrderStatusListBinding;
import binding.FragmentPdpLayoutBinding;
import binding.FragmentPermissionBinding;
import binding.FragmentPersonalizedStoreBinding;
import binding.FragmentProductListFrequentlyBoughtBinding;
import binding.FragmentProductListRecentlyviewedBinding;
import binding.FragmentProductListRecommendationBinding;
import binding.FragmentProductListTabBinding;
import app.binding.FragmentProductSearchBinding;
import com.dorritor.ja.catalogue.databinding.FragmentRankingListTabBinding;
import app.binding.FragmentReviewBinding;
import binding.FragmentSearchBinding;
import binding.FragmentSearchContentsBinding;
import app.binding.FragmentSearchSuggestionBinding;
import binding.FragmentShoppingPreferenceSettingBinding;
import binding.FragmentSingleFilterBinding;
import app.binding.StoreSelectionBinding;
import binding.FragmentStyleHintAllFilterBinding;
import binding.FragmentStyleHintListBinding;
import binding.FragmentStyleHintSingleFilterBinding;
import binding.FragmentVideoSettingBinding;
import binding.FragmentWebBinding;
import binding.FragmentWithdrawalFromAppMembershipBinding;
import binding.HomePlaceholderBinding;
import binding.LayoutBottomNavigationBinding;
import binding.LayoutBottomNavigationWithSearchBarBinding;
import binding.LayoutBottomSearchBarBinding;
import binding.LayoutCartWithBadgeBinding;
import binding.LayoutHomeSpinnerGenderTutorialBinding;
import app.binding.IqIconBinding;
import binding.LayoutMediaBannerNormalBinding;
import binding.LayoutMediaBannerNormalWithPriceBinding;
import binding.LayoutMediaBannerSeparateNormalBinding;
import binding.LayoutMediaBannerSeparateNormalWithPriceBinding;
import binding.LayoutMemberPromotionBannerBinding;
import binding.LayoutNotificationWithBadgeBinding;
import binding.LayoutPageTabBinding;
import binding.LayoutProductListFooterBinding;
import binding.LayoutProductListSearchByOtherBinding;
import binding.LayoutWishlistMenuBinding;
import binding.ViewAccountLoggedOutBinding;
import binding.ViewAccountMenuBinding;
import app.binding.StoreListProductViewBinding;
import app.binding.TextItemBinding;
import app.binding.OrderStatusBinding;
import app.binding.RecyclerListBinding;
import app.binding.StoreSelectionSearchViewBinding;
import app.binding.HomeGenderSpinnerTutorialTextViewBinding;
import app.binding.PriceViewBinding2;
import app.binding.SearchFilterFlagViewBinding;
import app.binding.StyleHintFilterColorListViewBinding;
import app.binding.HomeMediaBannerItemViewBinding;
import app.binding.ProductCategorySearchViewBinding;
import app.binding.SearchFilterPriceViewBinding;
import app.binding.StyleHintFilterGenderListViewBinding;
import app.binding.HomeProductRecentlyViewedItemViewBinding;
import app.binding.ProductListContainerViewBinding;
import app.binding.SearchFilterSizeViewBinding;
import app.binding.HomeRankingItemViewBinding;
import app.binding.ProductListFilterViewBinding;
import app.binding.SearchFilterStoreViewBinding;
import app.binding.HomeTopBannerViewBinding;
import app.binding.ProductListSortViewBinding;
import app.binding.SearchFilterTaxonomyViewBinding;
import app.binding.IqChatButtonViewBinding;
import app.binding.ProductListStoreInventoryViewBinding;
import app.binding.SearchHistoryViewBinding;
import app.binding.IqDescriptionTooltipFloatingViewBinding;
import app.binding.AppIconViewBinding;
import app.binding.IqDescriptionTooltipNavigationViewBinding;
import app.binding.ProductListTopSellerItemViewBinding;
import app.binding.SearchHistoryHeaderViewBinding;
import app.binding.AppToolbarViewBinding;
import app.binding.QuaroVexBannerViewBinding;
import app.binding.ProgressbarViewBinding;
import app.binding.SearchToolbarViewBinding;
import app.binding.BarcodeViewBinding;
import app.binding.MemberBarcodeCardViewBinding;
import app.binding.ProductCardBinding;
import app.binding.SpinnerDropdownTextViewBinding;
import app.binding.SpinnerTextViewBinding;
import app.binding.CartNewRecommendationItemViewBinding;
import app.binding.MemberTickerInformationBarViewBinding;
import app.binding.RankingListContainerViewBinding;
import app.binding.StoreListFilterGroupViewBinding;
import app.binding.CategoryBannerViewBinding;
import app.binding.MembershipPersonalizedStoreBannerViewBinding;
import app.binding.RecommendStoreListGroupViewBinding;
import app.binding.StoreListFilterSearchViewBinding;
import app.binding.EcMigrationTooltipViewBinding;
import app.binding.MessageBannerViewBinding;
import app.binding.ProductRatingBinding;
import java.util.ArrayList;
import java.util.List;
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
import java.util.HashMap;
import com.dorritor.kr.catalogue.R;
import util.MapPutHelper;
import android.util.SparseArray;

import static com.dorritor.ja.catalogue.DataBinderMapperImpl.LayoutIds.idsByName;

/**
 * Maps layout resource ids to their binding indices.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each resource id to its dense index; 306 is an initial capacity, not a limit. A field and
   * a nested class are both named LayoutIds. In expressions such as LayoutIds.put and
   * LayoutIds.get, Java reads the name as this field, because a name that can be a variable is
   * taken as one. The static import of idsByName names the nested class, because an import can
   * only name a type. A key that was never stored reads back as 0 from SparseIntArray.get, and
   * getDataBinder treats 0 as a layout this module does not own.
   */
  public static final SparseIntArray LayoutIds = new SparseIntArray(306);

  static {
    // Numbering starts at 1, so 0 is never stored and stays free to mean an unknown id. Each value
    // must equal a case label: activity_bopus is stored as 1, and that is how case 1 in
    // getDataBinder comes to test the tag layout/activity_bopus_0. Values rise by one per layout,
    // with no gaps, up to 306.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_bopus, 1);
    // This block can fill the table only because the field is declared before it; static
    // initializers run in textual order, so the SparseIntArray already exists here.
    // SparseIntArray.put replaces the value of an existing key, so a repeated resource id would
    // quietly keep only its last index.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_deep_link, 2);
    // Adding a layout takes three matching edits: an entry in this table, a tag-to-id pair in the
    // nested idsByName map, and a case with the same index in the switch that owns its group of
    // 50.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_fragment_container, 3);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_home, 4);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_personalized_store, 5);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_product_search, 6);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_setting, 7);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_startup, 8);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_store_mode_flutter, 9);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_webview, 10);
    // Index 11 falls in group (11 - 1) / 50 = 0, so it is built in the first inline switch of
    // getDataBinder, like every index from 1 to 50.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_account_menu_item, 11);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_account_menu_item_with_sub_title, 12);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_account_menu_section_header, 13);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_app_setting_menu_item, 14);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_banner_image, 15);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_cart, 16);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_cart_frequently_bought, 17);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_category_banner, 18);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_category_suggestion, 19);
    // cell_favorite_action_menu, stored as 20, is built in case 20 as WishlistCellBinding, whose
    // name does not follow the layout name. The index and the tag tie a layout to its binding
    // class, not the class name.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_action_menu, 20);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_action_menu_loading, 21);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_failure, 22);
    // In the same way, cell_favorite_product at 23 is built as WishlistItemBinding in case 23, so
    // look up the case by index when changing this layout's binding.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_product, 23);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_product_empty, 24);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_product_placeholder, 25);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_size_sku, 26);
    // cell_favorite_sku at 27 is built as CellTorraNoBinding2, and cell_feature_suggestion at 28
    // as SuggestionItemBinding; neither class name can be derived from its layout name.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_sku, 27);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_feature_suggestion, 28);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_filter_color_checkbox, 29);
    // cell_filter_expandable at 30 is built as CellFilterExpandableBinding2, and cell_filter_item
    // at 33 as FilterButtonBinding.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_filter_expandable, 30);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_filter_flag_checkbox, 31);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_filter_group, 32);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_filter_item, 33);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_filter_size_checkbox, 34);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_flower_add_to_cart_description_item, 35);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_flower_add_to_cart_section, 36);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_banner, 37);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_banner_collection, 38);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_category, 39);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_category_group, 40);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_category_item, 41);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_category_module_item_view, 42);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_category_module_view, 43);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_emergency, 44);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_footer, 45);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_gap, 46);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_header, 47);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_image_plus_text, 48);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_link_list, 49);
    // Index 50 is the last of group 0, since (50 - 1) / 50 = 0 by integer division; its case ends
    // the first inline switch.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_link_text, 50);
    // Index 51 opens group 1: (51 - 1) / 50 = 1, so cell_home_media_banner is built in the second
    // inline switch of getDataBinder.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_media_banner, 51);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_media_banner_horizontal_pager_item, 52);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_media_banner_vertical_link_text, 53);
    // cell_home_media_banner_vertical_pager_item at 54 is built as ShoppingBannerBinding in case
    // 54; the tag literal there still carries the layout's own name.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_media_banner_vertical_pager_item, 54);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_media_carousel, 55);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_new_recommendation, 56);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_no_item, 57);
    // cell_home_personalized_store at 58 is built as HomeStoreBinding, another case where the
    // index, not the class name, links layout and binding.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_personalized_store, 58);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_product_collection, 59);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_product_simple, 60);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_ranking, 61);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_recently_viewed, 62);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_recommendation, 63);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_single_media, 64);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_iq_chat_setting_menu_item, 65);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_keyword_suggestion, 66);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_list_empty, 67);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_loading_now, 68);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_member_icon_item, 69);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_member_item, 70);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_member_payment_button, 71);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_member_product_collection, 72);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_message_empty, 73);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_message_failure, 74);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_message_history, 75);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_message_placeholder, 76);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_category_empty, 77);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_banner, 78);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_button, 79);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_category, 80);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_category_item, 81);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_image_plus_text_3_column_item, 82);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_image_plus_text_3_column_small_item, 83);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_image_plus_text_collection_header, 84);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_image_plus_text_container, 85);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_link_list, 86);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_link_list_item, 87);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_single_media, 88);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_single_media_item, 89);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_subtitle_module, 90);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_title_module, 91);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_home_video_plus_text_container, 92);
    // The four onboarding layouts at 93 to 96 are built as ItemCheckableBindingImpl,
    // FashionTasteBinding, ProductSelectionBinding and ProductCheckBinding, in that order.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_onboarding_category_item, 93);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_onboarding_fashion_taste_header_item, 94);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_onboarding_fashion_taste_item, 95);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_onboarding_gender_item, 96);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_no_search_suggstion, 97);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_normal_order, 98);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_offline, 99);
    // Index 100 closes group 1, since (100 - 1) / 50 = 1; it is the last index that getDataBinder
    // builds inline before the helpers take over.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_order_status_empty, 100);
    // Index 101 is the first one built outside getDataBinder itself: (101 - 1) / 50 = 2, so the
    // static getLayoutId(DataBindingComponent, View, int, Object) builds it.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_price_add_to_cart, 101);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product, 102);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_category_search, 103);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_category_search_failure, 104);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_category_search_new, 105);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_category_search_placeholder, 106);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_empty, 107);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_failure, 108);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_item_margin, 109);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_item_similar_product_the_product_you_are_viewing, 110);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_item_store_inventory_status, 111);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_item_store_inventory_status_placeholder, 112);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_placeholder, 113);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_recommendation, 114);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_search, 115);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_search_failure, 116);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_search_placeholder, 117);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_similar, 118);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_sub_category_search, 119);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_sub_category_search_placeholder, 120);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_suggestion, 121);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_product_title_item, 122);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_provisional_order, 123);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_quantity_item, 124);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_query_relaxation_content, 125);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_query_relaxation_search_by_other, 126);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_ranking_product, 127);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_ranking_product_footer, 128);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_recommend_store_description, 129);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_recommend_store_header, 130);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_recommend_store_item_margin, 131);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_review, 132);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_review_failure, 133);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_search_history, 134);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_selectable_bottom_sheet, 135);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_shopping_preference_item, 136);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_status_bar_notch, 137);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store, 138);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_change_sku_color, 139);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_change_sku_group, 140);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_change_sku_length, 141);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_change_sku_size, 142);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_empty, 143);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_failure, 144);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_list_filter_department_checkbox, 145);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_list_filter_group, 146);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_list_filter_parking_checkbox, 147);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_list_filter_store_prefecture_radio, 148);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_list_filter_store_type_radio, 149);
    // Index 150 ends the range of that first helper, since (150 - 1) / 50 = 2; one more index
    // moves to the next helper.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_list_placeholder, 150);
    // Index 151 opens group 3, built by internalGetViewDataBinding, where the constant
    // LAYOUT_CELLSTOREPLACEHOLDER holds the same 151. The stored value and the constant must stay
    // equal, or the case is never reached.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_placeholder, 151);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_selection, 152);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_selection_description, 153);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_selection_filter, 154);
    // cell_store_selection_location at 155 is built as LocationDescriptionBinding, under the
    // constant LAYOUT_CELLSTORESELECTIONLOCATION.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_selection_location, 155);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_selection_product, 156);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_selection_search, 157);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_selection_selected_store, 158);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_selection_store_list, 159);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_style_hint_result_empty_description, 160);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_suggestion_header, 161);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_top_celler_search_by_others, 162);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_trending_words, 163);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_user_styling_list_item, 164);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_video_setting_menu_item, 165);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.content_search, 166);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_access_restriction, 167);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_back_in_stock_register_completed, 168);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_cart_added, 169);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_enable_push_notification, 170);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_favorite_action_menu, 171);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_favorite_sku_action_menu, 172);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_feedback, 173);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_filter, 174);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_gender_switch, 175);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_image_only, 176);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_offline_error_bottom_sheet, 177);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_order_and_pick_bottom_sheet, 178);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_pay_setting_bottom_sheet, 179);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_pickup_store_change_bottom_sheet, 180);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_promotional_info_banner, 181);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_quantity, 182);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_selectable_bottom_sheet, 183);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_simple_message_bottom_sheet, 184);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_store_change_sku, 185);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_store_checkin_complete, 186);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_store_inventory_purchase, 187);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_store_list_filter, 188);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_welcome_coupon_appeal, 189);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.dialog_withdraw_payment, 190);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_account_logout, 191);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_account_setting, 192);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_app_setting, 193);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_category, 194);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_child_category, 195);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_child_category_content, 196);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_favorite, 197);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_favorite_product_list, 198);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_flutter_navigation, 199);
    // Index 200 is the last one handled by internalGetViewDataBinding, since (200 - 1) / 50 = 3.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_force_update, 200);
    // Index 201 opens group 4, built by createBinding under the constant
    // LAYOUT_FRAGMENTHOMEBINDING, whose value is also 201.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_home, 201);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_iq_chat_setting, 202);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_maintenance_mode, 203);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_member, 204);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_message_history, 205);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_message_list, 206);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_new_category_content, 207);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_notification_setting_recheck, 208);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_order_status_list, 209);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_pdp_layout, 210);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_permission, 211);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_personalized_store, 212);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_product_list_frequently_bought, 213);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_product_list_recentlyviewed, 214);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_product_list_recommendation, 215);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_product_list_tab, 216);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_product_search, 217);
    // Worked case: a view tagged layout/fragment_ranking_list_tab_0 and this resource id give
    // index 218. Then (218 - 1) / 50 = 4, so createBinding builds a FragmentRankingListTabBinding
    // under LAYOUT_FRAGMENTRANKINGLISTTABBINDING.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_ranking_list_tab, 218);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_review, 219);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_search, 220);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_search_contents, 221);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_search_suggestion, 222);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_shopping_preference_setting, 223);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_single_filter, 224);
    // fragment_store_selection at 225 is built as StoreSelectionBinding, under the constant
    // LAYOUT_STORESELECTIONBINDING rather than a name that starts with FRAGMENT.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_store_selection, 225);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_style_hint_all_filter, 226);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_style_hint_list, 227);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_style_hint_single_filter, 228);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_video_setting, 229);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_web, 230);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_withdrawal_from_app_membership, 231);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.home_placeholder, 232);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_bottom_navigation, 233);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_bottom_navigation_with_search_bar, 234);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_bottom_search_bar, 235);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_cart_with_badge, 236);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_home_spinner_gender_tutorial, 237);
    // layout_iq_icon_with_badge at 238 is built as IqIconBinding, under the constant
    // LAYOUT_IQICONBINDING.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_iq_icon_with_badge, 238);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_media_banner_normal, 239);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_media_banner_normal_with_price, 240);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_media_banner_separate_normal, 241);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_media_banner_separate_normal_with_price, 242);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_member_promotion_banner, 243);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_notification_with_badge, 244);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_page_tab, 245);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_product_list_footer, 246);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_product_list_search_by_other, 247);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_wishlist_menu, 248);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_account_logged_out, 249);
    // Index 250 is the last in createBinding, since (250 - 1) / 50 = 4.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_account_menu, 250);
    // Index 251 opens group 5, built by getDataBinderForLayout under LAYOUT_VIEWAPPICON, which
    // also holds 251.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_app_icon, 251);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_app_toolbar, 252);
    // view_barcode at 253 is the only index that the View[] overload of getDataBinder also
    // handles. Its binding is built from a view array, not a single view.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_barcode, 253);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_cart_new_recommendation_item, 254);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_category_banner, 255);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_ec_migration_tooltip, 256);
    // view_flag at 257 is built as TextItemBinding, so a change to the flag layout's binding
    // happens in that class.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_flag, 257);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_home_gender_spinner_tutorial_text, 258);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_home_media_banner_item, 259);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_home_product_recently_viewed_item, 260);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_home_ranking_item, 261);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_home_top_banner, 262);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_iq_chat_button, 263);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_iq_description_tooltip_floating, 264);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_iq_description_tooltip_navigation, 265);
    // view_live_station_banner at 266 is built by a binding class whose name does not follow the
    // layout name; case LAYOUT_VIEWLIVESTATIONBANNER shows which one.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_live_station_banner, 266);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_member_barcode_card, 267);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_member_ticker_information_bar, 268);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_membership_personalized_store_banner, 269);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_message_banner, 270);
    // view_order_status_require_login at 271 is built as OrderStatusBinding, and view_price at 272
    // as PriceViewBinding2.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_order_status_require_login, 271);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_price, 272);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_product_category_search, 273);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_product_list_container, 274);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_product_list_filter, 275);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_product_list_sort, 276);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_product_list_store_inventory, 277);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_product_list_top_seller_item, 278);
    // view_progressbar at 279 is built as app.binding.FlagBindingImpl, which the case names fully
    // qualified because it is not imported.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_progressbar, 279);
    // view_query_relaxation_item at 280 is built as ProductCardBinding. view_review_rating at 283
    // is built as ProductRatingBinding, and view_search_filter_color at 284 as
    // RecyclerListBinding.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_query_relaxation_item, 280);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_ranking_list_container, 281);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_recommend_store_list_group, 282);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_review_rating, 283);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_search_filter_color, 284);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_search_filter_flag, 285);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_search_filter_price, 286);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_search_filter_size, 287);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_search_filter_store, 288);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_search_filter_taxonomy, 289);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_search_history, 290);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_search_history_header, 291);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_search_toolbar, 292);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_spinner_dropdown_text, 293);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_spinner_text, 294);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_store_list_filter_group, 295);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_store_list_filter_search, 296);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_store_list_product, 297);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_store_selection_search, 298);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_style_hint_filter_color_list, 299);
    // Index 300 is the last in getDataBinderForLayout, since (300 - 1) / 50 = 5.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_style_hint_filter_gender_list, 300);
    // Index 301 opens group 6: (301 - 1) / 50 = 6, and getDataBinder builds this group inline
    // again.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_style_hint_list_item_count, 301);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_tooltip, 302);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_vertical_pager_indicator_black, 303);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_vertical_pager_indicator_item, 304);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_withdrawal_from_app_membership, 305);
    // web_navigation at 306 is the highest index and is built as QuantityControlBinding. An index
    // 307 would still compute to group 6, since 306 / 50 = 6, and would need a case in that inline
    // switch.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.web_navigation, 306);
  }



  // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
  public static ViewDataBinding getLayoutId(DataBindingComponent bindings, View view, int internalId, Object tag) {
    // getDataBinder calls this only for group 2, but it is public, so a direct caller may pass any
    // index; one outside 101 to 150 matches no case and gets null. The tag is not checked for null
    // here: a null tag fails its case's equals test and throws IllegalArgumentException, not the
    // RuntimeException that getDataBinder raises. Sharing its name with the getLayoutId(String)
    // override is only an overload; the different parameters keep the two apart.
    switch (internalId) {
        // Index 101 is cell_price_add_to_cart in the table. The literal is compared with equals on
        // the literal side, so a tag that is not a String simply fails to match and leads to the
        // throw.
        case 101: {
          if ("layout/cell_price_add_to_cart_0".equals(tag)) {
            return new CellPriceAddToCartBinding(view, bindings);
          }
          // The fixed message and the received tag are passed to a helper to form the exception
          // text. The layout name in that message names the failing case even when the tag shows
          // some other layout.
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_price_add_to_cart is invalid. Received: ", tag));
        }
        // (102 - 1) / 50 = 2, so cell_product, stored as 102, reaches this case through group 2 of
        // getDataBinder.
        case 102: {
          if ("layout/cell_product_0".equals(tag)) {
            return new CellProductBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product is invalid. Received: ", tag));
        }
        // The four category-search layouts, 103 to 106, each need their own exact tag. A view from
        // one of them paired with another's index reaches the wrong case and throws.
        case 103: {
          if ("layout/cell_product_category_search_0".equals(tag)) {
            return new CellProductCategorySearchBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_category_search is invalid. Received: ", tag));
        }
        case 104: {
          if ("layout/cell_product_category_search_failure_0".equals(tag)) {
            return new CellProductCategorySearchFailureBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_category_search_failure is invalid. Received: ", tag));
        }
        case 105: {
          if ("layout/cell_product_category_search_new_0".equals(tag)) {
            return new CellProductCategorySearchNewBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_category_search_new is invalid. Received: ", tag));
        }
        case 106: {
          if ("layout/cell_product_category_search_placeholder_0".equals(tag)) {
            return new CellProductCategorySearchPlaceholderBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_category_search_placeholder is invalid. Received: ", tag));
        }
        // An index and a tag from different layouts never pair up. Passing 107 with the tag
        // layout/cell_product_failure_0 reaches this case, fails its equals test and throws,
        // instead of building the binding for 108.
        case 107: {
          if ("layout/cell_product_empty_0".equals(tag)) {
            return new CellProductEmptyBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_empty is invalid. Received: ", tag));
        }
        case 108: {
          if ("layout/cell_product_failure_0".equals(tag)) {
            return new CellProductFailureBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_failure is invalid. Received: ", tag));
        }
        case 109: {
          if ("layout/cell_product_item_margin_0".equals(tag)) {
            return new CellProductItemMarginBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_item_margin is invalid. Received: ", tag));
        }
        // The accepted tag must match the layout name exactly, including the _0 ending that every
        // accepted tag in this class carries; any other ending fails the test.
        case 110: {
          if ("layout/cell_product_item_similar_product_the_product_you_are_viewing_0".equals(tag)) {
            return new CellProductItemSimilarProductTheProductYouAreViewingBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_item_similar_product_the_product_you_are_viewing is invalid. Received: ", tag));
        }
        // The inventory-status cell at 111 and its placeholder at 112 are separate layouts with
        // separate tags, so each view must come from its own layout.
        case 111: {
          if ("layout/cell_product_item_store_inventory_status_0".equals(tag)) {
            return new CellProductItemStoreInventoryStatusBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_item_store_inventory_status is invalid. Received: ", tag));
        }
        case 112: {
          if ("layout/cell_product_item_store_inventory_status_placeholder_0".equals(tag)) {
            return new CellProductItemStoreInventoryStatusPlaceholderBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_item_store_inventory_status_placeholder is invalid. Received: ", tag));
        }
        // cell_product_placeholder at 113 gets CellProductPlaceholderBinding. Being a placeholder
        // gives it no special path: it passes through the same tag check as any other layout.
        case 113: {
          if ("layout/cell_product_placeholder_0".equals(tag)) {
            return new CellProductPlaceholderBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_placeholder is invalid. Received: ", tag));
        }
        // (114 - 1) / 50 = 2, so the recommendation cell is built here and never in the inline
        // groups of getDataBinder.
        case 114: {
          if ("layout/cell_product_recommendation_0".equals(tag)) {
            return new CellProductRecommendationBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_recommendation is invalid. Received: ", tag));
        }
        case 115: {
          if ("layout/cell_product_search_0".equals(tag)) {
            return new CellProductSearchBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_search is invalid. Received: ", tag));
        }
        case 116: {
          if ("layout/cell_product_search_failure_0".equals(tag)) {
            return new CellProductSearchFailureBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_search_failure is invalid. Received: ", tag));
        }
        // cell_product_search_placeholder at 117 differs from cell_product_search at 115 only by
        // its suffix, so the whole tag string must match, not a prefix.
        case 117: {
          if ("layout/cell_product_search_placeholder_0".equals(tag)) {
            return new CellProductSearchPlaceholderBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_search_placeholder is invalid. Received: ", tag));
        }
        // Index 118 sits mid-group; the case order follows the table, though a switch matches by
        // value, so reordering cases would not change which one runs.
        case 118: {
          if ("layout/cell_product_similar_0".equals(tag)) {
            return new CellProductSimilarBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_similar is invalid. Received: ", tag));
        }
        case 119: {
          if ("layout/cell_product_sub_category_search_0".equals(tag)) {
            return new CellProductSubCategorySearchBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_sub_category_search is invalid. Received: ", tag));
        }
        case 120: {
          if ("layout/cell_product_sub_category_search_placeholder_0".equals(tag)) {
            return new CellProductSubCategorySearchPlaceholderBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_sub_category_search_placeholder is invalid. Received: ", tag));
        }
        // cell_product_suggestion at 121 is built here, while other suggestion cells, such as
        // cell_category_suggestion at 19 and cell_keyword_suggestion at 66, are built inline in
        // getDataBinder.
        case 121: {
          if ("layout/cell_product_suggestion_0".equals(tag)) {
            return new CellProductSuggestionBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_suggestion is invalid. Received: ", tag));
        }
        case 122: {
          if ("layout/cell_product_title_item_0".equals(tag)) {
            return new CellProductTitleItemBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_title_item is invalid. Received: ", tag));
        }
        // cell_provisional_order at 123 pairs with cell_normal_order at 98, which lies in group 1,
        // so the two order cells are built in different methods.
        case 123: {
          if ("layout/cell_provisional_order_0".equals(tag)) {
            return new CellProvisionalOrderBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_provisional_order is invalid. Received: ", tag));
        }
        case 124: {
          if ("layout/cell_quantity_item_0".equals(tag)) {
            return new CellQuantityItemBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_quantity_item is invalid. Received: ", tag));
        }
        case 125: {
          if ("layout/cell_query_relaxation_content_0".equals(tag)) {
            return new CellQueryRelaxationContentBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_query_relaxation_content is invalid. Received: ", tag));
        }
        // cell_query_relaxation_search_by_other at 126 is built here. The query-relaxation item
        // view at 280 is built in getDataBinderForLayout instead.
        case 126: {
          if ("layout/cell_query_relaxation_search_by_other_0".equals(tag)) {
            return new CellQueryRelaxationSearchByOtherBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_query_relaxation_search_by_other is invalid. Received: ", tag));
        }
        // (127 - 1) / 50 = 2 exactly, so cell_ranking_product is built here. The list container it
        // may appear in, view_ranking_list_container at 281, is built in group 5.
        case 127: {
          if ("layout/cell_ranking_product_0".equals(tag)) {
            return new CellRankingProductBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_ranking_product is invalid. Received: ", tag));
        }
        case 128: {
          if ("layout/cell_ranking_product_footer_0".equals(tag)) {
            return new CellRankingProductFooterBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_ranking_product_footer is invalid. Received: ", tag));
        }
        case 129: {
          if ("layout/cell_recommend_store_description_0".equals(tag)) {
            return new CellRecommendStoreDescriptionBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_recommend_store_description is invalid. Received: ", tag));
        }
        case 130: {
          if ("layout/cell_recommend_store_header_0".equals(tag)) {
            return new CellRecommendStoreHeaderBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_recommend_store_header is invalid. Received: ", tag));
        }
        case 131: {
          if ("layout/cell_recommend_store_item_margin_0".equals(tag)) {
            return new CellRecommendStoreItemMarginBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_recommend_store_item_margin is invalid. Received: ", tag));
        }
        // cell_review at 132 and cell_review_failure at 133 are consecutive indices with distinct
        // tags; each view must carry the tag of the layout it came from.
        case 132: {
          if ("layout/cell_review_0".equals(tag)) {
            return new CellReviewBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_review is invalid. Received: ", tag));
        }
        case 133: {
          if ("layout/cell_review_failure_0".equals(tag)) {
            return new CellReviewFailureBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_review_failure is invalid. Received: ", tag));
        }
        case 134: {
          if ("layout/cell_search_history_0".equals(tag)) {
            return new CellSearchHistoryBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_search_history is invalid. Received: ", tag));
        }
        // cell_selectable_bottom_sheet at 135 is the cell; the sheet layout itself,
        // dialog_selectable_bottom_sheet, is index 183 and is built by internalGetViewDataBinding.
        case 135: {
          if ("layout/cell_selectable_bottom_sheet_0".equals(tag)) {
            return new CellSelectableBottomSheetBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_selectable_bottom_sheet is invalid. Received: ", tag));
        }
        case 136: {
          if ("layout/cell_shopping_preference_item_0".equals(tag)) {
            return new CellShoppingPreferenceItemBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_shopping_preference_item is invalid. Received: ", tag));
        }
        case 137: {
          if ("layout/cell_status_bar_notch_0".equals(tag)) {
            return new CellStatusBarNotchBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_status_bar_notch is invalid. Received: ", tag));
        }
        // Index 138 is cell_store; the store-related cells 138 to 150 stay in this method, while
        // the store-selection cells that follow start at 151 in the next helper.
        case 138: {
          if ("layout/cell_store_0".equals(tag)) {
            return new CellStoreBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store is invalid. Received: ", tag));
        }
        // The four store-change-sku cells at 139 to 142 (color, group, length, size) each have
        // their own binding and tag; their dialog, dialog_store_change_sku, is index 185.
        case 139: {
          if ("layout/cell_store_change_sku_color_0".equals(tag)) {
            return new CellStoreChangeSkuColorBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_change_sku_color is invalid. Received: ", tag));
        }
        case 140: {
          if ("layout/cell_store_change_sku_group_0".equals(tag)) {
            return new CellStoreChangeSkuGroupBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_change_sku_group is invalid. Received: ", tag));
        }
        case 141: {
          if ("layout/cell_store_change_sku_length_0".equals(tag)) {
            return new CellStoreChangeSkuLengthBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_change_sku_length is invalid. Received: ", tag));
        }
        case 142: {
          if ("layout/cell_store_change_sku_size_0".equals(tag)) {
            return new CellStoreChangeSkuSizeBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_change_sku_size is invalid. Received: ", tag));
        }
        case 143: {
          if ("layout/cell_store_empty_0".equals(tag)) {
            return new CellStoreEmptyBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_empty is invalid. Received: ", tag));
        }
        case 144: {
          if ("layout/cell_store_failure_0".equals(tag)) {
            return new CellStoreFailureBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_failure is invalid. Received: ", tag));
        }
        // The store-list filter cells, 145 to 149, are matched one by one; the department,
        // parking, prefecture and store-type variants are not interchangeable.
        case 145: {
          if ("layout/cell_store_list_filter_department_checkbox_0".equals(tag)) {
            return new CellStoreListFilterDepartmentCheckboxBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_list_filter_department_checkbox is invalid. Received: ", tag));
        }
        case 146: {
          if ("layout/cell_store_list_filter_group_0".equals(tag)) {
            return new CellStoreListFilterGroupBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_list_filter_group is invalid. Received: ", tag));
        }
        case 147: {
          if ("layout/cell_store_list_filter_parking_checkbox_0".equals(tag)) {
            return new CellStoreListFilterParkingCheckboxBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_list_filter_parking_checkbox is invalid. Received: ", tag));
        }
        case 148: {
          if ("layout/cell_store_list_filter_store_prefecture_radio_0".equals(tag)) {
            return new CellStoreListFilterStorePrefectureRadioBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_list_filter_store_prefecture_radio is invalid. Received: ", tag));
        }
        case 149: {
          if ("layout/cell_store_list_filter_store_type_radio_0".equals(tag)) {
            return new CellStoreListFilterStoreTypeRadioBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_list_filter_store_type_radio is invalid. Received: ", tag));
        }
        // Index 150 is the last case in this method. A 151 passed here would match no case and
        // return null, because its case lives in internalGetViewDataBinding.
        case 150: {
          if ("layout/cell_store_list_placeholder_0".equals(tag)) {
            return new CellStoreListPlaceholderBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_list_placeholder is invalid. Received: ", tag));
        }
      }
      // Reached only for an index outside 101 to 150; every case above either returns a binding or
      // throws, so none falls through to here.
      return null;
  }



  /**
   * Named constants replace the plain numeric labels of the previous helper. As compile-time
   * constants they can serve as case labels, and each must equal the value stored for its layout
   * in the table: 151 for cell_store_placeholder.
   */
  private static final int LAYOUT_CELLSTOREPLACEHOLDER = 151;

  private static final int LAYOUT_CELLSTORESELECTION = 152;

  private static final int LAYOUT_CELLSTORESELECTIONDESCRIPTION = 153;

  private static final int LAYOUT_CELLSTORESELECTIONFILTER = 154;

  /**
   * Value 155 pairs with cell_store_selection_location in the table, although its case builds
   * LocationDescriptionBinding.
   */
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

  /**
   * content_search, at 166, is the only layout in this range whose name starts with neither cell,
   * dialog nor fragment.
   */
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

  /**
   * The dialog constants run from 167 to 190 without gaps, in the same order as the dialog entries
   * of the table.
   */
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

  /**
   * The fragment constants in this method start at 191 and stop at 200; the next fragment,
   * fragment_home at 201, belongs to createBinding.
   */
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
   * 200 is the last value here. A renumbered constant would have to change with its table entry
   * and its putFour position, or the case would never be reached.
   */
  private static final int LAYOUT_FRAGMENTFORCEUPDATE = 200;

  // Maps layout ids 151 to 200 to their binding classes; throws when the view's tag does not
  // match the layout, and returns null for any other id.
  public static ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // Public, so it can be called with any index: values outside 151 to 200 match no label and
    // give null. A null tag is not rejected up front; it fails the equals test of its case and
    // throws IllegalArgumentException.
    switch(localizedLayoutId) {
      // Worked case: cell_store_placeholder is stored as 151, (151 - 1) / 50 = 3, so getDataBinder
      // sends it here, and this label, equal to 151, runs the tag check.
      case  LAYOUT_CELLSTOREPLACEHOLDER: {
        if ("layout/cell_store_placeholder_0".equals(tag)) {
          return new CellStorePlaceholderBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_placeholder is invalid. Received: ", tag));
      }
      // The tag for 152 must be exactly layout/cell_store_selection_0; tags of the longer
      // store-selection layouts, such as layout/cell_store_selection_search_0, fail this test.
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
      // The tag check names cell_store_selection_location, yet the object built is a
      // LocationDescriptionBinding; callers receive it as a ViewDataBinding, so only code that
      // casts the result depends on that class.
      case  LAYOUT_CELLSTORESELECTIONLOCATION: {
        if ("layout/cell_store_selection_location_0".equals(tag)) {
          return new LocationDescriptionBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_selection_location is invalid. Received: ", tag));
      }
      // cell_store_selection_product at 156 and view_store_list_product at 297 are different
      // layouts with different binding classes and different methods.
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
      // cell_style_hint_result_empty_description at 160 is built here, while the style-hint
      // fragments, 226 to 228, are built by createBinding.
      case  LAYOUT_CELLSTYLEHINTRESULTEMPTYDESCRIPTION: {
        if ("layout/cell_style_hint_result_empty_description_0".equals(tag)) {
          return new CellStyleHintResultEmptyDescriptionBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_style_hint_result_empty_description is invalid. Received: ", tag));
      }
      // cell_suggestion_header at 161 is imported from app.binding, while most neighbours in this
      // range come from the binding package; the switch does not care where a class lives.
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
      // content_search at 166 follows the same rule as the cells: it is built only if the root
      // view carries layout/content_search_0.
      case  LAYOUT_CONTENTSEARCH: {
        if ("layout/content_search_0".equals(tag)) {
          return new ContentSearchBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for content_search is invalid. Received: ", tag));
      }
      // Index 167, the first dialog layout; each dialog here is checked and built exactly like a
      // cell, with no dialog-specific handling.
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
      // dialog_favorite_action_menu at 171 is the dialog. Its menu cell, cell_favorite_action_menu
      // at 20, is built inline in getDataBinder as WishlistCellBinding.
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
      // dialog_filter at 174 gets DialogFilterBinding. The filter cells and views (29 to 34, 284
      // to 289) are built elsewhere, so a filter change may touch several methods.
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
      // The order-and-pick and pickup-store-change sheets, 178 and 180, use binding classes
      // imported from the databinding package; only the import decides which class is built.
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
      // dialog_quantity at 182 is the dialog; the row layout cell_quantity_item is index 124 and
      // is built by getLayoutId.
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
      // Index 185, dialog_store_change_sku, groups the four store-change-sku cells built at 139 to
      // 142.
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
      // dialog_store_list_filter at 188 and the store-list filter cells at 145 to 149 are in
      // different methods, so keep their tags consistent when renaming layouts.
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
      // dialog_withdraw_payment at 190 is imported from app.binding; the dialog imports are split
      // between packages, so check the import when a class is not found.
      case  LAYOUT_DIALOGWITHDRAWPAYMENT: {
        if ("layout/dialog_withdraw_payment_0".equals(tag)) {
          return new DialogWithdrawPaymentBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for dialog_withdraw_payment is invalid. Received: ", tag));
      }
      // The first fragment in the index order, 191, is handled here, not in createBinding; which
      // method builds a layout follows only from (index - 1) / 50.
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
      // fragment_flutter_navigation at 199 is checked and built like every other layout; the case
      // ignores what the fragment hosts.
      case  LAYOUT_FRAGMENTFLUTTERNAVIGATION: {
        if ("layout/fragment_flutter_navigation_0".equals(tag)) {
          return new FragmentFlutterNavigationBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_flutter_navigation is invalid. Received: ", tag));
      }
      // Index 200, fragment_force_update, built as FragmentForceUpdateBinding from app.binding, is
      // the last case of this method.
      case  LAYOUT_FRAGMENTFORCEUPDATE: {
        if ("layout/fragment_force_update_0".equals(tag)) {
          return new FragmentForceUpdateBinding(view, component);
        }
        throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_force_update is invalid. Received: ", tag));
      }
    }
    // Reached only for an index outside 151 to 200, because each case above returns or throws.
    return null;
  }

  
    /**
     * The constants for group 4 carry a BINDING suffix, unlike those of groups 3 and 5; only their
     * values matter to the switch, and they must equal the table entries 201 to 250.
     */
    private static final int LAYOUT_FRAGMENTHOMEBINDING = 201;

    private static final int LAYOUT_FRAGMENTIQCHATSETTINGBINDING = 202;

    private static final int LAYOUT_FRAGMENTMAINTENANCEMODEBINDING = 203;

    private static final int LAYOUT_FRAGMENTMEMBERBINDING = 204;

    private static final int LAYOUT_FRAGMENTMESSAGEHISTORYBINDING = 205;

    private static final int LAYOUT_FRAGMENTMESSAGELISTBINDING = 206;

    private static final int LAYOUT_FRAGMENTNEWCATEGORYCONTENTBINDING = 207;

    private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGRECHECKBINDING = 208;

    private static final int LAYOUT_FRAGMENTORDERSTATUSLISTBINDING = 209;

    private static final int LAYOUT_FRAGMENTPDPLAYOUTBINDING = 210;

    private static final int LAYOUT_FRAGMENTPERMISSIONBINDING = 211;

    private static final int LAYOUT_FRAGMENTPERSONALIZEDSTOREBINDING = 212;

    private static final int LAYOUT_FRAGMENTPRODUCTLISTFREQUENTLYBOUGHTBINDING = 213;

    private static final int LAYOUT_FRAGMENTPRODUCTLISTRECENTLYVIEWEDBINDING = 214;

    private static final int LAYOUT_FRAGMENTPRODUCTLISTRECOMMENDATIONBINDING = 215;

    private static final int LAYOUT_FRAGMENTPRODUCTLISTTABBINDING = 216;

    private static final int LAYOUT_FRAGMENTPRODUCTSEARCHBINDING = 217;

    private static final int LAYOUT_FRAGMENTRANKINGLISTTABBINDING = 218;

    private static final int LAYOUT_FRAGMENTREVIEWBINDING = 219;

    /**
     * 220 is fragment_search in the table; the search fragments 220 to 222 sit next to each other
     * but have separate tags and binding classes.
     */
    private static final int LAYOUT_FRAGMENTSEARCHBINDING = 220;

    private static final int LAYOUT_FRAGMENTSEARCHCONTENTSBINDING = 221;

    private static final int LAYOUT_FRAGMENTSEARCHSUGGESTIONBINDING = 222;

    private static final int LAYOUT_FRAGMENTSHOPPINGPREFERENCESETTINGBINDING = 223;

    private static final int LAYOUT_FRAGMENTSINGLEFILTERBINDING = 224;

    /**
     * The constant for 225 is named LAYOUT_STORESELECTIONBINDING although the table entry is
     * fragment_store_selection. Its case checks layout/fragment_store_selection_0.
     */
    private static final int LAYOUT_STORESELECTIONBINDING = 225;

    private static final int LAYOUT_FRAGMENTSTYLEHINTALLFILTERBINDING = 226;

    private static final int LAYOUT_FRAGMENTSTYLEHINTLISTBINDING = 227;

    private static final int LAYOUT_FRAGMENTSTYLEHINTSINGLEFILTERBINDING = 228;

    private static final int LAYOUT_FRAGMENTVIDEOSETTINGBINDING = 229;

    private static final int LAYOUT_FRAGMENTWEBBINDING = 230;

    private static final int LAYOUT_FRAGMENTWITHDRAWALFROMAPPMEMBERSHIPBINDING = 231;

    /**
     * home_placeholder at 232 is the only layout in this range whose name starts with home.
     */
    private static final int LAYOUT_HOMEPLACEHOLDERBINDING = 232;

    private static final int LAYOUT_LAYOUTBOTTOMNAVIGATIONBINDING = 233;

    private static final int LAYOUT_LAYOUTBOTTOMNAVIGATIONWITHSEARCHBARBINDING = 234;

    private static final int LAYOUT_LAYOUTBOTTOMSEARCHBARBINDING = 235;

    private static final int LAYOUT_LAYOUTCARTWITHBADGEBINDING = 236;

    private static final int LAYOUT_LAYOUTHOMESPINNERGENDERTUTORIALBINDING = 237;

    /**
     * Value 238 pairs with layout_iq_icon_with_badge; the constant name LAYOUT_IQICONBINDING
     * follows the binding class, not the layout.
     */
    private static final int LAYOUT_IQICONBINDING = 238;

    private static final int LAYOUT_LAYOUTMEDIABANNERNORMALBINDING = 239;

    private static final int LAYOUT_LAYOUTMEDIABANNERNORMALWITHPRICEBINDING = 240;

    private static final int LAYOUT_LAYOUTMEDIABANNERSEPARATENORMALBINDING = 241;

    private static final int LAYOUT_LAYOUTMEDIABANNERSEPARATENORMALWITHPRICEBINDING = 242;

    private static final int LAYOUT_LAYOUTMEMBERPROMOTIONBANNERBINDING = 243;

    private static final int LAYOUT_LAYOUTNOTIFICATIONWITHBADGEBINDING = 244;

    private static final int LAYOUT_LAYOUTPAGETABBINDING = 245;

    private static final int LAYOUT_LAYOUTPRODUCTLISTFOOTERBINDING = 246;

    private static final int LAYOUT_LAYOUTPRODUCTLISTSEARCHBYOTHERBINDING = 247;

    private static final int LAYOUT_LAYOUTWISHLISTMENUBINDING = 248;

    private static final int LAYOUT_VIEWACCOUNTLOGGEDOUTBINDING = 249;

    /**
     * 250 closes group 4, since (250 - 1) / 50 = 4; view_account_menu at 250 is the last view
     * layout handled before getDataBinderForLayout.
     */
    private static final int LAYOUT_VIEWACCOUNTMENUBINDING = 250;

    // Maps a layout id and its view to the matching generated binding class.
    public static ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int layoutId,
            Object tag) {
        // Cases here have no braces and no break, but each ends in a return or a throw, so control
        // never runs into the next label. A new case must keep that shape, or a failed check would
        // fall into the next layout's check.
        switch(layoutId) {
                // Worked case: fragment_home is stored as 201, (201 - 1) / 50 = 4, so
                // getDataBinder calls createBinding, and this label, equal to 201, runs first.
                case  LAYOUT_FRAGMENTHOMEBINDING:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBinding(view, bindingComponent);
                }
                // A null tag cannot arrive here through getDataBinder, which throws before
                // dispatch; a direct caller with a null tag still gets IllegalArgumentException
                // from this line.
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_home is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTIQCHATSETTINGBINDING:
                if ("layout/fragment_iq_chat_setting_0".equals(tag)) {
                    return new FragmentIqChatSettingBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_iq_chat_setting is invalid. Received: ", tag));
                // fragment_maintenance_mode at 203 gets its binding here like any other screen;
                // nothing in this method treats it specially.
                case  LAYOUT_FRAGMENTMAINTENANCEMODEBINDING:
                if ("layout/fragment_maintenance_mode_0".equals(tag)) {
                    return new FragmentMaintenanceModeBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_maintenance_mode is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTMEMBERBINDING:
                if ("layout/fragment_member_0".equals(tag)) {
                    return new FragmentMemberBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_member is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTMESSAGEHISTORYBINDING:
                if ("layout/fragment_message_history_0".equals(tag)) {
                    return new FragmentMessageHistoryBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_message_history is invalid. Received: ", tag));
                // fragment_message_list at 206 is built from an app.binding class, while
                // fragment_message_history at 205 uses the binding package.
                case  LAYOUT_FRAGMENTMESSAGELISTBINDING:
                if ("layout/fragment_message_list_0".equals(tag)) {
                    return new FragmentMessageListBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_message_list is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTNEWCATEGORYCONTENTBINDING:
                if ("layout/fragment_new_category_content_0".equals(tag)) {
                    return new FragmentNewCategoryContentBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_new_category_content is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGRECHECKBINDING:
                if ("layout/fragment_notification_setting_recheck_0".equals(tag)) {
                    return new FragmentNotificationSettingRecheckBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_notification_setting_recheck is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTORDERSTATUSLISTBINDING:
                if ("layout/fragment_order_status_list_0".equals(tag)) {
                    return new FragmentOrderStatusListBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_order_status_list is invalid. Received: ", tag));
                // fragment_pdp_layout at 210: the tag literal includes the full layout name with
                // _layout, so layout/fragment_pdp_0 would not match.
                case  LAYOUT_FRAGMENTPDPLAYOUTBINDING:
                if ("layout/fragment_pdp_layout_0".equals(tag)) {
                    return new FragmentPdpLayoutBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_pdp_layout is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTPERMISSIONBINDING:
                if ("layout/fragment_permission_0".equals(tag)) {
                    return new FragmentPermissionBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_permission is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTPERSONALIZEDSTOREBINDING:
                if ("layout/fragment_personalized_store_0".equals(tag)) {
                    return new FragmentPersonalizedStoreBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_personalized_store is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTPRODUCTLISTFREQUENTLYBOUGHTBINDING:
                if ("layout/fragment_product_list_frequently_bought_0".equals(tag)) {
                    return new FragmentProductListFrequentlyBoughtBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_product_list_frequently_bought is invalid. Received: ", tag));
                // The tag for 214 uses the spelling recentlyviewed as one word, the same spelling
                // as the resource name and the idsByName key; all three must change together.
                case  LAYOUT_FRAGMENTPRODUCTLISTRECENTLYVIEWEDBINDING:
                if ("layout/fragment_product_list_recentlyviewed_0".equals(tag)) {
                    return new FragmentProductListRecentlyviewedBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_product_list_recentlyviewed is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTPRODUCTLISTRECOMMENDATIONBINDING:
                if ("layout/fragment_product_list_recommendation_0".equals(tag)) {
                    return new FragmentProductListRecommendationBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_product_list_recommendation is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTPRODUCTLISTTABBINDING:
                if ("layout/fragment_product_list_tab_0".equals(tag)) {
                    return new FragmentProductListTabBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_product_list_tab is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTPRODUCTSEARCHBINDING:
                if ("layout/fragment_product_search_0".equals(tag)) {
                    return new FragmentProductSearchBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_product_search is invalid. Received: ", tag));
                // fragment_ranking_list_tab at 218 is the only binding here imported from the
                // com.dorritor.ja.catalogue.databinding package.
                case  LAYOUT_FRAGMENTRANKINGLISTTABBINDING:
                if ("layout/fragment_ranking_list_tab_0".equals(tag)) {
                    return new FragmentRankingListTabBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_ranking_list_tab is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTREVIEWBINDING:
                if ("layout/fragment_review_0".equals(tag)) {
                    return new FragmentReviewBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_review is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTSEARCHBINDING:
                if ("layout/fragment_search_0".equals(tag)) {
                    return new FragmentSearchBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_search is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTSEARCHCONTENTSBINDING:
                if ("layout/fragment_search_contents_0".equals(tag)) {
                    return new FragmentSearchContentsBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_search_contents is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTSEARCHSUGGESTIONBINDING:
                if ("layout/fragment_search_suggestion_0".equals(tag)) {
                    return new FragmentSearchSuggestionBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_search_suggestion is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTSHOPPINGPREFERENCESETTINGBINDING:
                if ("layout/fragment_shopping_preference_setting_0".equals(tag)) {
                    return new FragmentShoppingPreferenceSettingBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_shopping_preference_setting is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTSINGLEFILTERBINDING:
                if ("layout/fragment_single_filter_0".equals(tag)) {
                    return new FragmentSingleFilterBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_single_filter is invalid. Received: ", tag));
                // For 225, the tag checked is layout/fragment_store_selection_0 even though the
                // constant and class name speak only of store selection.
                case  LAYOUT_STORESELECTIONBINDING:
                if ("layout/fragment_store_selection_0".equals(tag)) {
                    return new StoreSelectionBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_store_selection is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTSTYLEHINTALLFILTERBINDING:
                if ("layout/fragment_style_hint_all_filter_0".equals(tag)) {
                    return new FragmentStyleHintAllFilterBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_style_hint_all_filter is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTSTYLEHINTLISTBINDING:
                if ("layout/fragment_style_hint_list_0".equals(tag)) {
                    return new FragmentStyleHintListBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_style_hint_list is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTSTYLEHINTSINGLEFILTERBINDING:
                if ("layout/fragment_style_hint_single_filter_0".equals(tag)) {
                    return new FragmentStyleHintSingleFilterBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_style_hint_single_filter is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTVIDEOSETTINGBINDING:
                if ("layout/fragment_video_setting_0".equals(tag)) {
                    return new FragmentVideoSettingBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_video_setting is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTWEBBINDING:
                if ("layout/fragment_web_0".equals(tag)) {
                    return new FragmentWebBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_web is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTWITHDRAWALFROMAPPMEMBERSHIPBINDING:
                if ("layout/fragment_withdrawal_from_app_membership_0".equals(tag)) {
                    return new FragmentWithdrawalFromAppMembershipBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_withdrawal_from_app_membership is invalid. Received: ", tag));
                // home_placeholder at 232 is accepted only with the tag layout/home_placeholder_0;
                // it has no fragment_ prefix in either the tag or the resource name.
                case  LAYOUT_HOMEPLACEHOLDERBINDING:
                if ("layout/home_placeholder_0".equals(tag)) {
                    return new HomePlaceholderBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for home_placeholder is invalid. Received: ", tag));
                // The bottom-navigation layouts at 233 and 234 differ only in the with_search_bar
                // suffix, so each view must carry its own full tag.
                case  LAYOUT_LAYOUTBOTTOMNAVIGATIONBINDING:
                if ("layout/layout_bottom_navigation_0".equals(tag)) {
                    return new LayoutBottomNavigationBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_bottom_navigation is invalid. Received: ", tag));
                case  LAYOUT_LAYOUTBOTTOMNAVIGATIONWITHSEARCHBARBINDING:
                if ("layout/layout_bottom_navigation_with_search_bar_0".equals(tag)) {
                    return new LayoutBottomNavigationWithSearchBarBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_bottom_navigation_with_search_bar is invalid. Received: ", tag));
                case  LAYOUT_LAYOUTBOTTOMSEARCHBARBINDING:
                if ("layout/layout_bottom_search_bar_0".equals(tag)) {
                    return new LayoutBottomSearchBarBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_bottom_search_bar is invalid. Received: ", tag));
                case  LAYOUT_LAYOUTCARTWITHBADGEBINDING:
                if ("layout/layout_cart_with_badge_0".equals(tag)) {
                    return new LayoutCartWithBadgeBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_cart_with_badge is invalid. Received: ", tag));
                case  LAYOUT_LAYOUTHOMESPINNERGENDERTUTORIALBINDING:
                if ("layout/layout_home_spinner_gender_tutorial_0".equals(tag)) {
                    return new LayoutHomeSpinnerGenderTutorialBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_home_spinner_gender_tutorial is invalid. Received: ", tag));
                // The case for 238 tests layout/layout_iq_icon_with_badge_0 and builds
                // IqIconBinding.
                case  LAYOUT_IQICONBINDING:
                if ("layout/layout_iq_icon_with_badge_0".equals(tag)) {
                    return new IqIconBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_iq_icon_with_badge is invalid. Received: ", tag));
                // The four media-banner layouts, 239 to 242, are separate cases; the with_price
                // variants need their own tags and bindings.
                case  LAYOUT_LAYOUTMEDIABANNERNORMALBINDING:
                if ("layout/layout_media_banner_normal_0".equals(tag)) {
                    return new LayoutMediaBannerNormalBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_media_banner_normal is invalid. Received: ", tag));
                case  LAYOUT_LAYOUTMEDIABANNERNORMALWITHPRICEBINDING:
                if ("layout/layout_media_banner_normal_with_price_0".equals(tag)) {
                    return new LayoutMediaBannerNormalWithPriceBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_media_banner_normal_with_price is invalid. Received: ", tag));
                case  LAYOUT_LAYOUTMEDIABANNERSEPARATENORMALBINDING:
                if ("layout/layout_media_banner_separate_normal_0".equals(tag)) {
                    return new LayoutMediaBannerSeparateNormalBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_media_banner_separate_normal is invalid. Received: ", tag));
                case  LAYOUT_LAYOUTMEDIABANNERSEPARATENORMALWITHPRICEBINDING:
                if ("layout/layout_media_banner_separate_normal_with_price_0".equals(tag)) {
                    return new LayoutMediaBannerSeparateNormalWithPriceBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_media_banner_separate_normal_with_price is invalid. Received: ", tag));
                case  LAYOUT_LAYOUTMEMBERPROMOTIONBANNERBINDING:
                if ("layout/layout_member_promotion_banner_0".equals(tag)) {
                    return new LayoutMemberPromotionBannerBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_member_promotion_banner is invalid. Received: ", tag));
                case  LAYOUT_LAYOUTNOTIFICATIONWITHBADGEBINDING:
                if ("layout/layout_notification_with_badge_0".equals(tag)) {
                    return new LayoutNotificationWithBadgeBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_notification_with_badge is invalid. Received: ", tag));
                case  LAYOUT_LAYOUTPAGETABBINDING:
                if ("layout/layout_page_tab_0".equals(tag)) {
                    return new LayoutPageTabBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_page_tab is invalid. Received: ", tag));
                case  LAYOUT_LAYOUTPRODUCTLISTFOOTERBINDING:
                if ("layout/layout_product_list_footer_0".equals(tag)) {
                    return new LayoutProductListFooterBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_product_list_footer is invalid. Received: ", tag));
                case  LAYOUT_LAYOUTPRODUCTLISTSEARCHBYOTHERBINDING:
                if ("layout/layout_product_list_search_by_other_0".equals(tag)) {
                    return new LayoutProductListSearchByOtherBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_product_list_search_by_other is invalid. Received: ", tag));
                // layout_wishlist_menu at 248 is the last layout_ entry; the view_ layouts that
                // follow start at 249.
                case  LAYOUT_LAYOUTWISHLISTMENUBINDING:
                if ("layout/layout_wishlist_menu_0".equals(tag)) {
                    return new LayoutWishlistMenuBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_wishlist_menu is invalid. Received: ", tag));
                // view_account_logged_out at 249 and view_account_menu at 250 are the only view_
                // layouts handled in createBinding; every later view_ layout has an index of 251
                // or more.
                case  LAYOUT_VIEWACCOUNTLOGGEDOUTBINDING:
                if ("layout/view_account_logged_out_0".equals(tag)) {
                    return new ViewAccountLoggedOutBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for view_account_logged_out is invalid. Received: ", tag));
                case  LAYOUT_VIEWACCOUNTMENUBINDING:
                if ("layout/view_account_menu_0".equals(tag)) {
                    return new ViewAccountMenuBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for view_account_menu is invalid. Received: ", tag));
        }
        // Reached only for an index outside 201 to 250.
        return null;
    }


/**
 * Maps each local layout index from 251 to 300 to its binding class. Before building a binding, it
 * checks that the root view's tag names the expected layout. The indices run without gaps, one per
 * layout, and each is used as a case label in getDataBinderForLayout. Two constants with the same value
 * would not compile as case labels. A renumbered constant must still agree with whatever index
 * callers pass in.
 */

  private static final int LAYOUT_VIEWAPPICON = 251;

  /**
   * Each constant here equals one table entry; LAYOUT_VIEWAPPTOOLBAR is 252, the value stored for
   * view_app_toolbar.
   */
  private static final int LAYOUT_VIEWAPPTOOLBAR = 252;

  /**
   * 253 is view_barcode, the only layout whose binding is built from a view array, both here and
   * in the View[] overload of getDataBinder.
   */
  private static final int LAYOUT_VIEWBARCODE = 253;

  private static final int LAYOUT_VIEWCARTNEWRECOMMENDATIONITEM = 254;

  private static final int LAYOUT_VIEWCATEGORYBANNER = 255;

  private static final int LAYOUT_VIEWECMIGRATIONTOOLTIP = 256;

  /**
   * Value 257 pairs with view_flag, whose case builds TextItemBinding.
   */
  private static final int LAYOUT_VIEWFLAG = 257;

  private static final int LAYOUT_VIEWHOMEGENDERSPINNERTUTORIALTEXT = 258;

  private static final int LAYOUT_VIEWHOMEMEDIABANNERITEM = 259;

  private static final int LAYOUT_VIEWHOMEPRODUCTRECENTLYVIEWEDITEM = 260;

  private static final int LAYOUT_VIEWHOMERANKINGITEM = 261;

  private static final int LAYOUT_VIEWHOMETOPBANNER = 262;

  private static final int LAYOUT_VIEWIQCHATBUTTON = 263;

  private static final int LAYOUT_VIEWIQDESCRIPTIONTOOLTIPFLOATING = 264;

  private static final int LAYOUT_VIEWIQDESCRIPTIONTOOLTIPNAVIGATION = 265;

  /**
   * Value 266 pairs with view_live_station_banner in the table, though the case builds a binding
   * class with a different name.
   */
  private static final int LAYOUT_VIEWLIVESTATIONBANNER = 266;

  private static final int LAYOUT_VIEWMEMBERBARCODECARD = 267;

  private static final int LAYOUT_VIEWMEMBERTICKERINFORMATIONBAR = 268;

  private static final int LAYOUT_VIEWMEMBERSHIPPERSONALIZEDSTOREBANNER = 269;

  private static final int LAYOUT_VIEWMESSAGEBANNER = 270;

  /**
   * Value 271 pairs with view_order_status_require_login, whose case builds OrderStatusBinding.
   */
  private static final int LAYOUT_VIEWORDERSTATUSREQUIRELOGIN = 271;

  private static final int LAYOUT_VIEWPRICE = 272;

  private static final int LAYOUT_VIEWPRODUCTCATEGORYSEARCH = 273;

  private static final int LAYOUT_VIEWPRODUCTLISTCONTAINER = 274;

  private static final int LAYOUT_VIEWPRODUCTLISTFILTER = 275;

  private static final int LAYOUT_VIEWPRODUCTLISTSORT = 276;

  private static final int LAYOUT_VIEWPRODUCTLISTSTOREINVENTORY = 277;

  private static final int LAYOUT_VIEWPRODUCTLISTTOPSELLERITEM = 278;

  /**
   * Value 279 pairs with view_progressbar, whose case builds app.binding.FlagBindingImpl.
   */
  private static final int LAYOUT_VIEWPROGRESSBAR = 279;

  /**
   * Value 280 pairs with view_query_relaxation_item, whose case builds ProductCardBinding.
   */
  private static final int LAYOUT_VIEWQUERYRELAXATIONITEM = 280;

  private static final int LAYOUT_VIEWRANKINGLISTCONTAINER = 281;

  private static final int LAYOUT_VIEWRECOMMENDSTORELISTGROUP = 282;

  private static final int LAYOUT_VIEWREVIEWRATING = 283;

  /**
   * Value 284 pairs with view_search_filter_color, whose case builds RecyclerListBinding. The
   * other search-filter views, 285 to 289, use classes named after their layouts.
   */
  private static final int LAYOUT_VIEWSEARCHFILTERCOLOR = 284;

  private static final int LAYOUT_VIEWSEARCHFILTERFLAG = 285;

  private static final int LAYOUT_VIEWSEARCHFILTERPRICE = 286;

  private static final int LAYOUT_VIEWSEARCHFILTERSIZE = 287;

  private static final int LAYOUT_VIEWSEARCHFILTERSTORE = 288;

  private static final int LAYOUT_VIEWSEARCHFILTERTAXONOMY = 289;

  private static final int LAYOUT_VIEWSEARCHHISTORY = 290;

  private static final int LAYOUT_VIEWSEARCHHISTORYHEADER = 291;

  private static final int LAYOUT_VIEWSEARCHTOOLBAR = 292;

  private static final int LAYOUT_VIEWSPINNERDROPDOWNTEXT = 293;

  private static final int LAYOUT_VIEWSPINNERTEXT = 294;

  private static final int LAYOUT_VIEWSTORELISTFILTERGROUP = 295;

  private static final int LAYOUT_VIEWSTORELISTFILTERSEARCH = 296;

  private static final int LAYOUT_VIEWSTORELISTPRODUCT = 297;

  private static final int LAYOUT_VIEWSTORESELECTIONSEARCH = 298;

  /**
   * Value 299 is the second to last index here. It and 300 share the style_hint_filter prefix, but
   * their tags differ in color_list against gender_list.
   */
  private static final int LAYOUT_VIEWSTYLEHINTFILTERCOLORLIST = 299;

  /**
   * The last index handled here. A new layout would take 301 and needs both a constant and a case
   * in getDataBinderForLayout.
   */
  private static final int LAYOUT_VIEWSTYLEHINTFILTERGENDERLIST = 300;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(306);

  // Creates the binding for layout indices 251 to 300 after checking the view's tag; null for any other index.
  public static ViewDataBinding getDataBinderForLayout(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Public, so callable with any index; values outside 251 to 300 match no label and give null.
    // Unlike the two helpers before it, this method builds its exception text by plain
    // concatenation, so a null tag from a direct caller appears as null in the message.
    switch(localizedLayoutId) {
      // Worked case: view_app_icon is stored as 251, (251 - 1) / 50 = 5, so getDataBinder calls
      // this method, and this label, equal to 251, runs first.
      case  LAYOUT_VIEWAPPICON: {
        if ("layout/view_app_icon_0".equals(tag)) {
          return new AppIconViewBinding(view, component);
        }
        // String concatenation turns any tag object into text through String.valueOf, so the
        // message shows what the view actually carried.
        throw new IllegalArgumentException("The tag for view_app_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAPPTOOLBAR: {
        if ("layout/view_app_toolbar_0".equals(tag)) {
          return new AppToolbarViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_app_toolbar is invalid. Received: " + tag);
      }
      // The barcode case must build from an array, so the single view is wrapped in a one-element
      // array, and the argument order is component first, unlike every other constructor call in
      // this class.
      case  LAYOUT_VIEWBARCODE: {
        if ("layout/view_barcode_0".equals(tag)) {
          // The array holds only the root view here. Callers with several views use the View[]
          // overload of getDataBinder, which passes its whole array through.
          return new BarcodeViewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARTNEWRECOMMENDATIONITEM: {
        if ("layout/view_cart_new_recommendation_item_0".equals(tag)) {
          return new CartNewRecommendationItemViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_cart_new_recommendation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORYBANNER: {
        if ("layout/view_category_banner_0".equals(tag)) {
          return new CategoryBannerViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_category_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWECMIGRATIONTOOLTIP: {
        if ("layout/view_ec_migration_tooltip_0".equals(tag)) {
          return new EcMigrationTooltipViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_ec_migration_tooltip is invalid. Received: " + tag);
      }
      // For 257 the accepted tag is layout/view_flag_0 and the result is a TextItemBinding.
      case  LAYOUT_VIEWFLAG: {
        if ("layout/view_flag_0".equals(tag)) {
          return new TextItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_flag is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEGENDERSPINNERTUTORIALTEXT: {
        if ("layout/view_home_gender_spinner_tutorial_text_0".equals(tag)) {
          return new HomeGenderSpinnerTutorialTextViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_home_gender_spinner_tutorial_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEMEDIABANNERITEM: {
        if ("layout/view_home_media_banner_item_0".equals(tag)) {
          return new HomeMediaBannerItemViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_home_media_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEPRODUCTRECENTLYVIEWEDITEM: {
        if ("layout/view_home_product_recently_viewed_item_0".equals(tag)) {
          return new HomeProductRecentlyViewedItemViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_home_product_recently_viewed_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMERANKINGITEM: {
        if ("layout/view_home_ranking_item_0".equals(tag)) {
          return new HomeRankingItemViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_home_ranking_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMETOPBANNER: {
        if ("layout/view_home_top_banner_0".equals(tag)) {
          return new HomeTopBannerViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_home_top_banner is invalid. Received: " + tag);
      }
      // view_iq_chat_button at 263 and the two IQ description tooltips at 264 and 265 are separate
      // layouts with separate tags.
      case  LAYOUT_VIEWIQCHATBUTTON: {
        if ("layout/view_iq_chat_button_0".equals(tag)) {
          return new IqChatButtonViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_iq_chat_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWIQDESCRIPTIONTOOLTIPFLOATING: {
        if ("layout/view_iq_description_tooltip_floating_0".equals(tag)) {
          return new IqDescriptionTooltipFloatingViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_iq_description_tooltip_floating is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWIQDESCRIPTIONTOOLTIPNAVIGATION: {
        if ("layout/view_iq_description_tooltip_navigation_0".equals(tag)) {
          return new IqDescriptionTooltipNavigationViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_iq_description_tooltip_navigation is invalid. Received: " + tag);
      }
      // For 266 the tag check uses the layout's own name; only the constructed class differs from
      // that name.
      case  LAYOUT_VIEWLIVESTATIONBANNER: {
        if ("layout/view_live_station_banner_0".equals(tag)) {
          return new QuaroVexBannerViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_live_station_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMEMBERBARCODECARD: {
        if ("layout/view_member_barcode_card_0".equals(tag)) {
          return new MemberBarcodeCardViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_member_barcode_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMEMBERTICKERINFORMATIONBAR: {
        if ("layout/view_member_ticker_information_bar_0".equals(tag)) {
          return new MemberTickerInformationBarViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_member_ticker_information_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMEMBERSHIPPERSONALIZEDSTOREBANNER: {
        if ("layout/view_membership_personalized_store_banner_0".equals(tag)) {
          return new MembershipPersonalizedStoreBannerViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_membership_personalized_store_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESSAGEBANNER: {
        if ("layout/view_message_banner_0".equals(tag)) {
          return new MessageBannerViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_message_banner is invalid. Received: " + tag);
      }
      // For 271 the tag is layout/view_order_status_require_login_0 and the result is an
      // OrderStatusBinding.
      case  LAYOUT_VIEWORDERSTATUSREQUIRELOGIN: {
        if ("layout/view_order_status_require_login_0".equals(tag)) {
          return new OrderStatusBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_order_status_require_login is invalid. Received: " + tag);
      }
      // For 272 the result is PriceViewBinding2, not a class named after view_price.
      case  LAYOUT_VIEWPRICE: {
        if ("layout/view_price_0".equals(tag)) {
          return new PriceViewBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for view_price is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTCATEGORYSEARCH: {
        if ("layout/view_product_category_search_0".equals(tag)) {
          return new ProductCategorySearchViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_product_category_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTLISTCONTAINER: {
        if ("layout/view_product_list_container_0".equals(tag)) {
          return new ProductListContainerViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_product_list_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTLISTFILTER: {
        if ("layout/view_product_list_filter_0".equals(tag)) {
          return new ProductListFilterViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_product_list_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTLISTSORT: {
        if ("layout/view_product_list_sort_0".equals(tag)) {
          return new ProductListSortViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_product_list_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTLISTSTOREINVENTORY: {
        if ("layout/view_product_list_store_inventory_0".equals(tag)) {
          return new ProductListStoreInventoryViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_product_list_store_inventory is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTLISTTOPSELLERITEM: {
        if ("layout/view_product_list_top_seller_item_0".equals(tag)) {
          return new ProductListTopSellerItemViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_product_list_top_seller_item is invalid. Received: " + tag);
      }
      // For 279 the class is written fully qualified, so this case compiles without an import for
      // it.
      case  LAYOUT_VIEWPROGRESSBAR: {
        if ("layout/view_progressbar_0".equals(tag)) {
          return new app.binding.FlagBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for view_progressbar is invalid. Received: " + tag);
      }
      // For 280 the tag is layout/view_query_relaxation_item_0 and the result is a
      // ProductCardBinding.
      case  LAYOUT_VIEWQUERYRELAXATIONITEM: {
        if ("layout/view_query_relaxation_item_0".equals(tag)) {
          return new ProductCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_query_relaxation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRANKINGLISTCONTAINER: {
        if ("layout/view_ranking_list_container_0".equals(tag)) {
          return new RankingListContainerViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_ranking_list_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECOMMENDSTORELISTGROUP: {
        if ("layout/view_recommend_store_list_group_0".equals(tag)) {
          return new RecommendStoreListGroupViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_recommend_store_list_group is invalid. Received: " + tag);
      }
      // For 283 the tag is layout/view_review_rating_0 and the result is a ProductRatingBinding.
      case  LAYOUT_VIEWREVIEWRATING: {
        if ("layout/view_review_rating_0".equals(tag)) {
          return new ProductRatingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_review_rating is invalid. Received: " + tag);
      }
      // For 284 the tag is layout/view_search_filter_color_0 and the result is a
      // RecyclerListBinding.
      case  LAYOUT_VIEWSEARCHFILTERCOLOR: {
        if ("layout/view_search_filter_color_0".equals(tag)) {
          return new RecyclerListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_filter_color is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHFILTERFLAG: {
        if ("layout/view_search_filter_flag_0".equals(tag)) {
          return new SearchFilterFlagViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_filter_flag is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHFILTERPRICE: {
        if ("layout/view_search_filter_price_0".equals(tag)) {
          return new SearchFilterPriceViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_filter_price is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHFILTERSIZE: {
        if ("layout/view_search_filter_size_0".equals(tag)) {
          return new SearchFilterSizeViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_filter_size is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHFILTERSTORE: {
        if ("layout/view_search_filter_store_0".equals(tag)) {
          return new SearchFilterStoreViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_filter_store is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHFILTERTAXONOMY: {
        if ("layout/view_search_filter_taxonomy_0".equals(tag)) {
          return new SearchFilterTaxonomyViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_filter_taxonomy is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHHISTORY: {
        if ("layout/view_search_history_0".equals(tag)) {
          return new SearchHistoryViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHHISTORYHEADER: {
        if ("layout/view_search_history_header_0".equals(tag)) {
          return new SearchHistoryHeaderViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_history_header is invalid. Received: " + tag);
      }
      // view_search_toolbar at 292 and view_app_toolbar at 252 are both built in this method, but
      // under different constants and tags.
      case  LAYOUT_VIEWSEARCHTOOLBAR: {
        if ("layout/view_search_toolbar_0".equals(tag)) {
          return new SearchToolbarViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_toolbar is invalid. Received: " + tag);
      }
      // The dropdown at 293 and the plain spinner text at 294 differ only by _dropdown in the tag,
      // so the full-string check tells them apart.
      case  LAYOUT_VIEWSPINNERDROPDOWNTEXT: {
        if ("layout/view_spinner_dropdown_text_0".equals(tag)) {
          return new SpinnerDropdownTextViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_spinner_dropdown_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSPINNERTEXT: {
        if ("layout/view_spinner_text_0".equals(tag)) {
          return new SpinnerTextViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_spinner_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTORELISTFILTERGROUP: {
        if ("layout/view_store_list_filter_group_0".equals(tag)) {
          return new StoreListFilterGroupViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_store_list_filter_group is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTORELISTFILTERSEARCH: {
        if ("layout/view_store_list_filter_search_0".equals(tag)) {
          return new StoreListFilterSearchViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_store_list_filter_search is invalid. Received: " + tag);
      }
      // view_store_list_product at 297 is built as StoreListProductViewBinding, distinct from
      // cell_store_selection_product at 156.
      case  LAYOUT_VIEWSTORELISTPRODUCT: {
        if ("layout/view_store_list_product_0".equals(tag)) {
          return new StoreListProductViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_store_list_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTORESELECTIONSEARCH: {
        if ("layout/view_store_selection_search_0".equals(tag)) {
          return new StoreSelectionSearchViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_store_selection_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTYLEHINTFILTERCOLORLIST: {
        if ("layout/view_style_hint_filter_color_list_0".equals(tag)) {
          return new StyleHintFilterColorListViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_style_hint_filter_color_list is invalid. Received: " + tag);
      }
      // Index 300 is the last case here; index 301 belongs to the inline group 6 of getDataBinder.
      case  LAYOUT_VIEWSTYLEHINTFILTERGENDERLIST: {
        if ("layout/view_style_hint_filter_gender_list_0".equals(tag)) {
          return new StyleHintFilterGenderListViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_style_hint_filter_gender_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 251 to 300.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list holding new mapper instances, sized exactly for its three
    // entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper comes first; the list order is the order in which the
    // entries are returned.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The two mappers that follow belong to other modules. This class builds none of their
    // layouts, and its own 306 layouts are not in their lists.
    result.add(new com.quamenix.design.DataBinderMapperImpl());
    result.add(new com.quamenix.uqpay.DataBinderMapperImpl());
    return result;
  }


  public static final SparseIntArray layoutIds = new SparseIntArray(306);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the caller's resource id to this module's dense index. An id that was never stored
    // reads back as 0 from SparseIntArray.get, which the next test rejects.
    int localizedLayoutId = LayoutIds.get(layoutId);
    // Only indices from this module's table pass this test. Any other id skips every check,
    // including the tag check, and ends at return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once. The helpers receive it as an argument rather than
      // reading it again, so every path tests the same object.
      final Object tag = view.getTag();
      // A missing tag fails here, before any dispatch, with a RuntimeException rather than the
      // IllegalArgumentException raised for a tag that does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50; groups 2 to 5 are delegated to helper methods.
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers indices 1 to 50. Worked case: index 16, cell_cart, gives (16 - 1) / 50 =
        // 0 and runs case 16 below.
        case 0:
          switch(localizedLayoutId) {
            // Index 1 is activity_bopus, the first entry of the table; its tag must be exactly
            // layout/activity_bopus_0.
            case 1: {
              if("layout/activity_bopus_0".equals(tag)) {
                return new ActivityBopusBinding(view, component);
              }
              // String concatenation shows the received tag in the message, so a mismatch names
              // both the expected layout and what the view carried.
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
            // activity_home at 4 is a separate layout from fragment_home at 201; the two are built
            // in different methods, with different tags.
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
            // activity_store_mode_flutter at 9 is checked and built like the other activities.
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
            // Index 11 is the first cell layout; from here the table runs through the cell_
            // layouts in name order up to 165.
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
            // cell_cart at 16 and cell_cart_frequently_bought at 17 have separate tags; the check
            // compares whole strings, so the shorter tag never matches the longer one.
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
            // Case 20 checks layout/cell_favorite_action_menu_0 and builds WishlistCellBinding.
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
            // Case 23 checks layout/cell_favorite_product_0 and builds WishlistItemBinding.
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
            // Case 27 checks layout/cell_favorite_sku_0 and builds CellTorraNoBinding2;
            // cell_favorite_size_sku at 26 is a different layout with its own class.
            case 27: {
              if("layout/cell_favorite_sku_0".equals(tag)) {
                return new CellTorraNoBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_sku is invalid. Received: " + tag);
            }
            // Case 28 checks layout/cell_feature_suggestion_0 and builds SuggestionItemBinding.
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
            // Case 30 checks layout/cell_filter_expandable_0 and builds
            // CellFilterExpandableBinding2.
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
            // Case 33 checks layout/cell_filter_item_0 and builds FilterButtonBinding.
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
            // cell_home_category_module_item_view at 42 and cell_home_category_module_view at 43
            // differ only by _item in their tags.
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
            // Index 50 is the last case of group 0. An index in 1 to 50 without a case would fall
            // out of this inner switch to the break that follows.
            case 50: {
              if("layout/cell_home_link_text_0".equals(tag)) {
                return new CellHomeLinkTextBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_link_text is invalid. Received: " + tag);
            }
          }
          // Every index from 1 to 50 has a case that returns or throws, so this break is reached
          // only by an index in the group that lacks a case. It then leads to return null.
          break;
        // Group 1 covers indices 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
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
            // Case 54 checks layout/cell_home_media_banner_vertical_pager_item_0 and builds
            // ShoppingBannerBinding.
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
            // Case 58 checks layout/cell_home_personalized_store_0 and builds HomeStoreBinding.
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
            // cell_new_home_category_item at 81 is built from the binding package, while the
            // neighbouring new-home cells come from app.binding.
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
            // Case 93 checks layout/cell_new_onboarding_category_item_0 and builds
            // ItemCheckableBindingImpl.
            case 93: {
              if("layout/cell_new_onboarding_category_item_0".equals(tag)) {
                return new ItemCheckableBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_onboarding_category_item is invalid. Received: " + tag);
            }
            // Cases 94 to 96 build FashionTasteBinding, ProductSelectionBinding and
            // ProductCheckBinding for the onboarding header, taste and gender items.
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
            // The tag for 97 uses the spelling suggstion, the same as the resource name and the
            // idsByName key; the three must change together or the check fails.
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
            // Index 100 is the last case of group 1.
            case 100: {
              if("layout/cell_order_status_empty_0".equals(tag)) {
                return new CellOrderStatusEmptyBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_order_status_empty is invalid. Received: " + tag);
            }
          }
          // As in group 0, this break is reached only by an index in 51 to 100 that has no case,
          // and it leads to return null.
          break;
        // Groups 2 to 5 hand the index, not the resource id, to their helpers, so each helper
        // compares against values between 101 and 300.
        case 2:
          // (101 - 1) / 50 = 2 up to (150 - 1) / 50 = 2: the static getLayoutId overload builds
          // these, and its result is returned as it is, null included.
          return getLayoutId(component,view,localizedLayoutId,tag);
        case 3:
          // (151 - 1) / 50 = 3 up to (200 - 1) / 50 = 3.
          return internalGetViewDataBinding(component,view,localizedLayoutId,tag);
        case 4:
          // Worked case: a view tagged layout/fragment_review_0, passed with that layout's
          // resource id, gives index 219. Then (219 - 1) / 50 = 4, and createBinding builds a
          // FragmentReviewBinding.
          return createBinding(component,view,localizedLayoutId,tag);
        case 5:
          // (251 - 1) / 50 = 5 up to (300 - 1) / 50 = 5.
          return getDataBinderForLayout(component,view,localizedLayoutId,tag);
        // Group 6 is handled inline again and holds only 301 to 306; any higher group number
        // matches no case and ends at return null.
        case 6:
          switch(localizedLayoutId) {
            // Case 301 checks layout/view_style_hint_list_item_count_0; it sits here, not in
            // getDataBinderForLayout, because (301 - 1) / 50 = 6.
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
            // Case 306, the highest index, checks layout/web_navigation_0 and builds
            // QuantityControlBinding.
            case 306: {
              if("layout/web_navigation_0".equals(tag)) {
                return new QuantityControlBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for web_navigation is invalid. Received: " + tag);
            }
          }
          // Only an index from 307 to 350 with no case would reach this break; the table holds
          // none.
          break;
      }
    }
    // The common exit for an id this module does not own, or for an index whose group switch has
    // no case for it.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // An empty array gives null at once, before the table lookup, so no tag is read and nothing is
    // thrown.
    if(view.length == 0) {
      return null;
    }
    // Uses the same index table as the single-view overload, so the same resource id gives the
    // same index on both paths.
    int localizedLayoutId = LayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are passed on without
      // being inspected.
      final Object tag = view[0].getTag();
      // As on the single-view path, a missing tag throws RuntimeException before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only index 253 is handled here. Every other index, including layouts that the single-view
      // path builds, ends at return null on this path.
      switch(localizedLayoutId) {
        // Worked case: view_barcode is stored as 253. Here the whole array goes to
        // BarcodeViewBinding, while the single-view path wraps one view into a one-element array
        // first.
        case 253: {
          if("layout/view_barcode_0".equals(tag)) {
            return new BarcodeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_barcode is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an id outside the table, or for any index other than 253.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 at once, so the map is not queried with a null key.
    if (tag == null) {
      return 0;
    }
    // Uses idsByName from the nested LayoutIds class through the static import; the first call
    // here causes that class, and so its 306 puts, to be initialized.
    Integer tmpVal = idsByName.get(tag);
    // Returns an R.layout resource id, not the dense index. An unknown tag gives 0, which is not a
    // valid resource id and is not a key in the index table. Worked case: layout/cell_cart_0
    // returns R.layout.cell_cart, which getDataBinder then maps to index 16.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(306);
  }

  public static final SparseIntArray layoutIdsByName = new SparseIntArray(306);

  /**
   * Java initializes this nested class only when one of its fields is first used, which in this
   * class happens in getLayoutId(String). Its map is therefore not built when the outer class
   * loads. The simple name LayoutIds in expressions still means the outer SparseIntArray field,
   * not this class.
   */
  public static final class LayoutIds {
    /**
     * Keys are full tag strings such as layout/cell_cart_0, and values are R.layout resource ids:
     * the reverse direction of the index table. 306 is an initial capacity, not a cap.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<>(306);

    static {
        // Each putFour call stores four layout tag -> layout id pairs.
        MapPutHelper.putFour(R.layout.activity_bopus, idsByName, "layout/activity_bopus_0", R.layout.activity_deep_link,
                "layout/activity_deep_link_0", R.layout.activity_fragment_container,
                "layout/activity_fragment_container_0", R.layout.activity_home, "layout/activity_home_0");
        // The arguments alternate after the map: the first resource id comes before the map, then
        // its tag, then three more id and tag pairs. This call covers indices 5 to 8 of the table,
        // starting with activity_personalized_store.
        MapPutHelper.putFour(R.layout.activity_personalized_store, idsByName, "layout/activity_personalized_store_0",
                R.layout.activity_product_search, "layout/activity_product_search_0", R.layout.activity_setting,
                "layout/activity_setting_0", R.layout.activity_startup, "layout/activity_startup_0");
        // Calls follow the index table four layouts at a time; this one covers 9 to 12, from
        // activity_store_mode_flutter to cell_account_menu_item_with_sub_title.
        MapPutHelper.putFour(R.layout.activity_store_mode_flutter, idsByName, "layout/activity_store_mode_flutter_0",
                R.layout.activity_webview, "layout/activity_webview_0", R.layout.cell_account_menu_item,
                "layout/cell_account_menu_item_0", R.layout.cell_account_menu_item_with_sub_title,
                "layout/cell_account_menu_item_with_sub_title_0");
        MapPutHelper.putFour(R.layout.cell_account_menu_section_header, idsByName, "layout/cell_account_menu_section_header_0",
                R.layout.cell_app_setting_menu_item, "layout/cell_app_setting_menu_item_0",
                R.layout.cell_banner_image, "layout/cell_banner_image_0", R.layout.cell_cart, "layout/cell_cart_0");
        // Covers 17 to 20. The map stores cell_favorite_action_menu under its own tag, even though
        // case 20 builds WishlistCellBinding; this map never names binding classes.
        MapPutHelper.putFour(R.layout.cell_cart_frequently_bought, idsByName, "layout/cell_cart_frequently_bought_0",
                R.layout.cell_category_banner, "layout/cell_category_banner_0", R.layout.cell_category_suggestion,
                "layout/cell_category_suggestion_0", R.layout.cell_favorite_action_menu,
                "layout/cell_favorite_action_menu_0");
        MapPutHelper.putFour(R.layout.cell_favorite_action_menu_loading, idsByName, "layout/cell_favorite_action_menu_loading_0",
                R.layout.cell_favorite_failure, "layout/cell_favorite_failure_0", R.layout.cell_favorite_product,
                "layout/cell_favorite_product_0", R.layout.cell_favorite_product_empty,
                "layout/cell_favorite_product_empty_0");
        // Covers 25 to 28. Like every entry here, cell_favorite_sku maps a tag string to a
        // resource id, and the binding choice is left to case 27.
        MapPutHelper.putFour(R.layout.cell_favorite_product_placeholder, idsByName, "layout/cell_favorite_product_placeholder_0",
                R.layout.cell_favorite_size_sku, "layout/cell_favorite_size_sku_0", R.layout.cell_favorite_sku,
                "layout/cell_favorite_sku_0", R.layout.cell_feature_suggestion, "layout/cell_feature_suggestion_0");
        MapPutHelper.putFour(R.layout.cell_filter_color_checkbox, idsByName, "layout/cell_filter_color_checkbox_0",
                R.layout.cell_filter_expandable, "layout/cell_filter_expandable_0",
                R.layout.cell_filter_flag_checkbox, "layout/cell_filter_flag_checkbox_0",
                R.layout.cell_filter_group, "layout/cell_filter_group_0");
        // Covers 33 to 36. Each tag string must equal the literal tested in the matching case, or
        // getLayoutId and getDataBinder disagree about the layout.
        MapPutHelper.putFour(R.layout.cell_filter_item, idsByName, "layout/cell_filter_item_0", R.layout.cell_filter_size_checkbox,
                "layout/cell_filter_size_checkbox_0", R.layout.cell_flower_add_to_cart_description_item,
                "layout/cell_flower_add_to_cart_description_item_0", R.layout.cell_flower_add_to_cart_section,
                "layout/cell_flower_add_to_cart_section_0");
        MapPutHelper.putFour(R.layout.cell_home_banner, idsByName, "layout/cell_home_banner_0", R.layout.cell_home_banner_collection,
                "layout/cell_home_banner_collection_0", R.layout.cell_home_category, "layout/cell_home_category_0",
                R.layout.cell_home_category_group, "layout/cell_home_category_group_0");
        MapPutHelper.putFour(R.layout.cell_home_category_item, idsByName, "layout/cell_home_category_item_0",
                R.layout.cell_home_category_module_item_view, "layout/cell_home_category_module_item_view_0",
                R.layout.cell_home_category_module_view, "layout/cell_home_category_module_view_0",
                R.layout.cell_home_emergency, "layout/cell_home_emergency_0");
        MapPutHelper.putFour(R.layout.cell_home_footer, idsByName, "layout/cell_home_footer_0", R.layout.cell_home_gap,
                "layout/cell_home_gap_0", R.layout.cell_home_header, "layout/cell_home_header_0",
                R.layout.cell_home_image_plus_text, "layout/cell_home_image_plus_text_0");
        // Covers 49 to 52, across the group 0 and group 1 boundary of getDataBinder; this map does
        // not follow the groups of 50 in any way.
        MapPutHelper.putFour(R.layout.cell_home_link_list, idsByName, "layout/cell_home_link_list_0", R.layout.cell_home_link_text,
                "layout/cell_home_link_text_0", R.layout.cell_home_media_banner, "layout/cell_home_media_banner_0",
                R.layout.cell_home_media_banner_horizontal_pager_item,
                "layout/cell_home_media_banner_horizontal_pager_item_0");
        MapPutHelper.putFour(R.layout.cell_home_media_banner_vertical_link_text, idsByName,
                "layout/cell_home_media_banner_vertical_link_text_0",
                R.layout.cell_home_media_banner_vertical_pager_item,
                "layout/cell_home_media_banner_vertical_pager_item_0", R.layout.cell_home_media_carousel,
                "layout/cell_home_media_carousel_0", R.layout.cell_home_new_recommendation,
                "layout/cell_home_new_recommendation_0");
        MapPutHelper.putFour(R.layout.cell_home_no_item, idsByName, "layout/cell_home_no_item_0", R.layout.cell_home_personalized_store,
                "layout/cell_home_personalized_store_0", R.layout.cell_home_product_collection,
                "layout/cell_home_product_collection_0", R.layout.cell_home_product_simple,
                "layout/cell_home_product_simple_0");
        MapPutHelper.putFour(R.layout.cell_home_ranking, idsByName, "layout/cell_home_ranking_0", R.layout.cell_home_recently_viewed,
                "layout/cell_home_recently_viewed_0", R.layout.cell_home_recommendation,
                "layout/cell_home_recommendation_0", R.layout.cell_home_single_media,
                "layout/cell_home_single_media_0");
        MapPutHelper.putFour(R.layout.cell_iq_chat_setting_menu_item, idsByName, "layout/cell_iq_chat_setting_menu_item_0",
                R.layout.cell_keyword_suggestion, "layout/cell_keyword_suggestion_0", R.layout.cell_list_empty,
                "layout/cell_list_empty_0", R.layout.cell_loading_now, "layout/cell_loading_now_0");
        MapPutHelper.putFour(R.layout.cell_member_icon_item, idsByName, "layout/cell_member_icon_item_0", R.layout.cell_member_item,
                "layout/cell_member_item_0", R.layout.cell_member_payment_button,
                "layout/cell_member_payment_button_0", R.layout.cell_member_product_collection,
                "layout/cell_member_product_collection_0");
        MapPutHelper.putFour(R.layout.cell_message_empty, idsByName, "layout/cell_message_empty_0", R.layout.cell_message_failure,
                "layout/cell_message_failure_0", R.layout.cell_message_history, "layout/cell_message_history_0",
                R.layout.cell_message_placeholder, "layout/cell_message_placeholder_0");
        MapPutHelper.putFour(R.layout.cell_new_category_empty, idsByName, "layout/cell_new_category_empty_0",
                R.layout.cell_new_home_banner, "layout/cell_new_home_banner_0", R.layout.cell_new_home_button,
                "layout/cell_new_home_button_0", R.layout.cell_new_home_category, "layout/cell_new_home_category_0");
        // Covers 81 to 84. A mistyped tag here makes getLayoutId return the wrong id, or 0 if the
        // tag is not stored at all.
        MapPutHelper.putFour(R.layout.cell_new_home_category_item, idsByName, "layout/cell_new_home_category_item_0",
                R.layout.cell_new_home_image_plus_text_3_column_item,
                "layout/cell_new_home_image_plus_text_3_column_item_0",
                R.layout.cell_new_home_image_plus_text_3_column_small_item,
                "layout/cell_new_home_image_plus_text_3_column_small_item_0",
                R.layout.cell_new_home_image_plus_text_collection_header,
                "layout/cell_new_home_image_plus_text_collection_header_0");
        MapPutHelper.putFour(R.layout.cell_new_home_image_plus_text_container, idsByName,
                "layout/cell_new_home_image_plus_text_container_0", R.layout.cell_new_home_link_list,
                "layout/cell_new_home_link_list_0", R.layout.cell_new_home_link_list_item,
                "layout/cell_new_home_link_list_item_0", R.layout.cell_new_home_single_media,
                "layout/cell_new_home_single_media_0");
        MapPutHelper.putFour(R.layout.cell_new_home_single_media_item, idsByName, "layout/cell_new_home_single_media_item_0",
                R.layout.cell_new_home_subtitle_module, "layout/cell_new_home_subtitle_module_0",
                R.layout.cell_new_home_title_module, "layout/cell_new_home_title_module_0",
                R.layout.cell_new_home_video_plus_text_container,
                "layout/cell_new_home_video_plus_text_container_0");
        // Covers the four onboarding layouts, 93 to 96; the map records only tags and ids, not the
        // different binding classes built for them.
        MapPutHelper.putFour(R.layout.cell_new_onboarding_category_item, idsByName, "layout/cell_new_onboarding_category_item_0",
                R.layout.cell_new_onboarding_fashion_taste_header_item,
                "layout/cell_new_onboarding_fashion_taste_header_item_0",
                R.layout.cell_new_onboarding_fashion_taste_item, "layout/cell_new_onboarding_fashion_taste_item_0",
                R.layout.cell_new_onboarding_gender_item, "layout/cell_new_onboarding_gender_item_0");
        // Covers 97 to 100, including the suggstion spelling, which must match the resource name
        // and case 97 exactly.
        MapPutHelper.putFour(R.layout.cell_no_search_suggstion, idsByName, "layout/cell_no_search_suggstion_0", R.layout.cell_normal_order,
                "layout/cell_normal_order_0", R.layout.cell_offline, "layout/cell_offline_0",
                R.layout.cell_order_status_empty, "layout/cell_order_status_empty_0");
        // Covers 101 to 104, the first layouts that getDataBinder passes to a helper; for this map
        // that makes no difference.
        MapPutHelper.putFour(R.layout.cell_price_add_to_cart, idsByName, "layout/cell_price_add_to_cart_0", R.layout.cell_product,
                "layout/cell_product_0", R.layout.cell_product_category_search,
                "layout/cell_product_category_search_0", R.layout.cell_product_category_search_failure,
                "layout/cell_product_category_search_failure_0");
        MapPutHelper.putFour(R.layout.cell_product_category_search_new, idsByName, "layout/cell_product_category_search_new_0",
                R.layout.cell_product_category_search_placeholder,
                "layout/cell_product_category_search_placeholder_0", R.layout.cell_product_empty,
                "layout/cell_product_empty_0", R.layout.cell_product_failure, "layout/cell_product_failure_0");
        MapPutHelper.putFour(R.layout.cell_product_item_margin, idsByName, "layout/cell_product_item_margin_0",
                R.layout.cell_product_item_similar_product_the_product_you_are_viewing,
                "layout/cell_product_item_similar_product_the_product_you_are_viewing_0",
                R.layout.cell_product_item_store_inventory_status,
                "layout/cell_product_item_store_inventory_status_0",
                R.layout.cell_product_item_store_inventory_status_placeholder,
                "layout/cell_product_item_store_inventory_status_placeholder_0");
        MapPutHelper.putFour(R.layout.cell_product_placeholder, idsByName, "layout/cell_product_placeholder_0",
                R.layout.cell_product_recommendation, "layout/cell_product_recommendation_0",
                R.layout.cell_product_search, "layout/cell_product_search_0", R.layout.cell_product_search_failure,
                "layout/cell_product_search_failure_0");
        MapPutHelper.putFour(R.layout.cell_product_search_placeholder, idsByName, "layout/cell_product_search_placeholder_0",
                R.layout.cell_product_similar, "layout/cell_product_similar_0",
                R.layout.cell_product_sub_category_search, "layout/cell_product_sub_category_search_0",
                R.layout.cell_product_sub_category_search_placeholder,
                "layout/cell_product_sub_category_search_placeholder_0");
        MapPutHelper.putFour(R.layout.cell_product_suggestion, idsByName, "layout/cell_product_suggestion_0",
                R.layout.cell_product_title_item, "layout/cell_product_title_item_0",
                R.layout.cell_provisional_order, "layout/cell_provisional_order_0", R.layout.cell_quantity_item,
                "layout/cell_quantity_item_0");
        MapPutHelper.putFour(R.layout.cell_query_relaxation_content, idsByName, "layout/cell_query_relaxation_content_0",
                R.layout.cell_query_relaxation_search_by_other, "layout/cell_query_relaxation_search_by_other_0",
                R.layout.cell_ranking_product, "layout/cell_ranking_product_0",
                R.layout.cell_ranking_product_footer, "layout/cell_ranking_product_footer_0");
        MapPutHelper.putFour(R.layout.cell_recommend_store_description, idsByName, "layout/cell_recommend_store_description_0",
                R.layout.cell_recommend_store_header, "layout/cell_recommend_store_header_0",
                R.layout.cell_recommend_store_item_margin, "layout/cell_recommend_store_item_margin_0",
                R.layout.cell_review, "layout/cell_review_0");
        MapPutHelper.putFour(R.layout.cell_review_failure, idsByName, "layout/cell_review_failure_0", R.layout.cell_search_history,
                "layout/cell_search_history_0", R.layout.cell_selectable_bottom_sheet,
                "layout/cell_selectable_bottom_sheet_0", R.layout.cell_shopping_preference_item,
                "layout/cell_shopping_preference_item_0");
        // Covers 137 to 140, from cell_status_bar_notch to cell_store_change_sku_group.
        MapPutHelper.putFour(R.layout.cell_status_bar_notch, idsByName, "layout/cell_status_bar_notch_0", R.layout.cell_store,
                "layout/cell_store_0", R.layout.cell_store_change_sku_color, "layout/cell_store_change_sku_color_0",
                R.layout.cell_store_change_sku_group, "layout/cell_store_change_sku_group_0");
        MapPutHelper.putFour(R.layout.cell_store_change_sku_length, idsByName, "layout/cell_store_change_sku_length_0",
                R.layout.cell_store_change_sku_size, "layout/cell_store_change_sku_size_0",
                R.layout.cell_store_empty, "layout/cell_store_empty_0", R.layout.cell_store_failure,
                "layout/cell_store_failure_0");
        MapPutHelper.putFour(R.layout.cell_store_list_filter_department_checkbox, idsByName,
                "layout/cell_store_list_filter_department_checkbox_0", R.layout.cell_store_list_filter_group,
                "layout/cell_store_list_filter_group_0", R.layout.cell_store_list_filter_parking_checkbox,
                "layout/cell_store_list_filter_parking_checkbox_0",
                R.layout.cell_store_list_filter_store_prefecture_radio,
                "layout/cell_store_list_filter_store_prefecture_radio_0");
        // Covers 149 to 152, across the boundary between the static getLayoutId helper and
        // internalGetViewDataBinding; this map is not split by group.
        MapPutHelper.putFour(R.layout.cell_store_list_filter_store_type_radio, idsByName,
                "layout/cell_store_list_filter_store_type_radio_0", R.layout.cell_store_list_placeholder,
                "layout/cell_store_list_placeholder_0", R.layout.cell_store_placeholder,
                "layout/cell_store_placeholder_0", R.layout.cell_store_selection, "layout/cell_store_selection_0");
        // Covers 153 to 156, including cell_store_selection_location, whose case builds
        // LocationDescriptionBinding.
        MapPutHelper.putFour(R.layout.cell_store_selection_description, idsByName, "layout/cell_store_selection_description_0",
                R.layout.cell_store_selection_filter, "layout/cell_store_selection_filter_0",
                R.layout.cell_store_selection_location, "layout/cell_store_selection_location_0",
                R.layout.cell_store_selection_product, "layout/cell_store_selection_product_0");
        MapPutHelper.putFour(R.layout.cell_store_selection_search, idsByName, "layout/cell_store_selection_search_0",
                R.layout.cell_store_selection_selected_store, "layout/cell_store_selection_selected_store_0",
                R.layout.cell_store_selection_store_list, "layout/cell_store_selection_store_list_0",
                R.layout.cell_style_hint_result_empty_description,
                "layout/cell_style_hint_result_empty_description_0");
        MapPutHelper.putFour(R.layout.cell_suggestion_header, idsByName, "layout/cell_suggestion_header_0",
                R.layout.cell_top_celler_search_by_others, "layout/cell_top_celler_search_by_others_0",
                R.layout.cell_trending_words, "layout/cell_trending_words_0", R.layout.cell_user_styling_list_item,
                "layout/cell_user_styling_list_item_0");
        // Covers 165 to 168, where the cell layouts end and the content and dialog layouts begin.
        MapPutHelper.putFour(R.layout.cell_video_setting_menu_item, idsByName, "layout/cell_video_setting_menu_item_0",
                R.layout.content_search, "layout/content_search_0", R.layout.dialog_access_restriction,
                "layout/dialog_access_restriction_0", R.layout.dialog_back_in_stock_register_completed,
                "layout/dialog_back_in_stock_register_completed_0");
        MapPutHelper.putFour(R.layout.dialog_cart_added, idsByName, "layout/dialog_cart_added_0", R.layout.dialog_enable_push_notification,
                "layout/dialog_enable_push_notification_0", R.layout.dialog_favorite_action_menu,
                "layout/dialog_favorite_action_menu_0", R.layout.dialog_favorite_sku_action_menu,
                "layout/dialog_favorite_sku_action_menu_0");
        MapPutHelper.putFour(R.layout.dialog_feedback, idsByName, "layout/dialog_feedback_0", R.layout.dialog_filter,
                "layout/dialog_filter_0", R.layout.dialog_gender_switch, "layout/dialog_gender_switch_0",
                R.layout.dialog_image_only, "layout/dialog_image_only_0");
        MapPutHelper.putFour(R.layout.dialog_offline_error_bottom_sheet, idsByName, "layout/dialog_offline_error_bottom_sheet_0",
                R.layout.dialog_order_and_pick_bottom_sheet, "layout/dialog_order_and_pick_bottom_sheet_0",
                R.layout.dialog_pay_setting_bottom_sheet, "layout/dialog_pay_setting_bottom_sheet_0",
                R.layout.dialog_pickup_store_change_bottom_sheet,
                "layout/dialog_pickup_store_change_bottom_sheet_0");
        MapPutHelper.putFour(R.layout.dialog_promotional_info_banner, idsByName, "layout/dialog_promotional_info_banner_0",
                R.layout.dialog_quantity, "layout/dialog_quantity_0", R.layout.dialog_selectable_bottom_sheet,
                "layout/dialog_selectable_bottom_sheet_0", R.layout.dialog_simple_message_bottom_sheet,
                "layout/dialog_simple_message_bottom_sheet_0");
        MapPutHelper.putFour(R.layout.dialog_store_change_sku, idsByName, "layout/dialog_store_change_sku_0",
                R.layout.dialog_store_checkin_complete, "layout/dialog_store_checkin_complete_0",
                R.layout.dialog_store_inventory_purchase, "layout/dialog_store_inventory_purchase_0",
                R.layout.dialog_store_list_filter, "layout/dialog_store_list_filter_0");
        // Covers 189 to 192, where the dialog layouts end and the fragment layouts begin.
        MapPutHelper.putFour(R.layout.dialog_welcome_coupon_appeal, idsByName, "layout/dialog_welcome_coupon_appeal_0",
                R.layout.dialog_withdraw_payment, "layout/dialog_withdraw_payment_0",
                R.layout.fragment_account_logout, "layout/fragment_account_logout_0",
                R.layout.fragment_account_setting, "layout/fragment_account_setting_0");
        MapPutHelper.putFour(R.layout.fragment_app_setting, idsByName, "layout/fragment_app_setting_0", R.layout.fragment_category,
                "layout/fragment_category_0", R.layout.fragment_child_category, "layout/fragment_child_category_0",
                R.layout.fragment_child_category_content, "layout/fragment_child_category_content_0");
        MapPutHelper.putFour(R.layout.fragment_favorite, idsByName, "layout/fragment_favorite_0", R.layout.fragment_favorite_product_list,
                "layout/fragment_favorite_product_list_0", R.layout.fragment_flutter_navigation,
                "layout/fragment_flutter_navigation_0", R.layout.fragment_force_update,
                "layout/fragment_force_update_0");
        // Covers 201 to 204, the first four layouts built by createBinding.
        MapPutHelper.putFour(R.layout.fragment_home, idsByName, "layout/fragment_home_0", R.layout.fragment_iq_chat_setting,
                "layout/fragment_iq_chat_setting_0", R.layout.fragment_maintenance_mode,
                "layout/fragment_maintenance_mode_0", R.layout.fragment_member, "layout/fragment_member_0");
        MapPutHelper.putFour(R.layout.fragment_message_history, idsByName, "layout/fragment_message_history_0",
                R.layout.fragment_message_list, "layout/fragment_message_list_0",
                R.layout.fragment_new_category_content, "layout/fragment_new_category_content_0",
                R.layout.fragment_notification_setting_recheck, "layout/fragment_notification_setting_recheck_0");
        MapPutHelper.putFour(R.layout.fragment_order_status_list, idsByName, "layout/fragment_order_status_list_0",
                R.layout.fragment_pdp_layout, "layout/fragment_pdp_layout_0", R.layout.fragment_permission,
                "layout/fragment_permission_0", R.layout.fragment_personalized_store,
                "layout/fragment_personalized_store_0");
        MapPutHelper.putFour(R.layout.fragment_product_list_frequently_bought, idsByName,
                "layout/fragment_product_list_frequently_bought_0", R.layout.fragment_product_list_recentlyviewed,
                "layout/fragment_product_list_recentlyviewed_0", R.layout.fragment_product_list_recommendation,
                "layout/fragment_product_list_recommendation_0", R.layout.fragment_product_list_tab,
                "layout/fragment_product_list_tab_0");
        // Covers 217 to 220, including fragment_ranking_list_tab at 218.
        MapPutHelper.putFour(R.layout.fragment_product_search, idsByName, "layout/fragment_product_search_0",
                R.layout.fragment_ranking_list_tab, "layout/fragment_ranking_list_tab_0", R.layout.fragment_review,
                "layout/fragment_review_0", R.layout.fragment_search, "layout/fragment_search_0");
        MapPutHelper.putFour(R.layout.fragment_search_contents, idsByName, "layout/fragment_search_contents_0",
                R.layout.fragment_search_suggestion, "layout/fragment_search_suggestion_0",
                R.layout.fragment_shopping_preference_setting, "layout/fragment_shopping_preference_setting_0",
                R.layout.fragment_single_filter, "layout/fragment_single_filter_0");
        // Covers 225 to 228. fragment_store_selection is stored under its layout tag, which is
        // what the case for LAYOUT_STORESELECTIONBINDING checks.
        MapPutHelper.putFour(R.layout.fragment_store_selection, idsByName, "layout/fragment_store_selection_0",
                R.layout.fragment_style_hint_all_filter, "layout/fragment_style_hint_all_filter_0",
                R.layout.fragment_style_hint_list, "layout/fragment_style_hint_list_0",
                R.layout.fragment_style_hint_single_filter, "layout/fragment_style_hint_single_filter_0");
        // Covers 229 to 232, ending with home_placeholder.
        MapPutHelper.putFour(R.layout.fragment_video_setting, idsByName, "layout/fragment_video_setting_0", R.layout.fragment_web,
                "layout/fragment_web_0", R.layout.fragment_withdrawal_from_app_membership,
                "layout/fragment_withdrawal_from_app_membership_0", R.layout.home_placeholder,
                "layout/home_placeholder_0");
        MapPutHelper.putFour(R.layout.layout_bottom_navigation, idsByName, "layout/layout_bottom_navigation_0",
                R.layout.layout_bottom_navigation_with_search_bar,
                "layout/layout_bottom_navigation_with_search_bar_0", R.layout.layout_bottom_search_bar,
                "layout/layout_bottom_search_bar_0", R.layout.layout_cart_with_badge,
                "layout/layout_cart_with_badge_0");
        // Covers 237 to 240, including layout_iq_icon_with_badge, whose case builds IqIconBinding.
        MapPutHelper.putFour(R.layout.layout_home_spinner_gender_tutorial, idsByName, "layout/layout_home_spinner_gender_tutorial_0",
                R.layout.layout_iq_icon_with_badge, "layout/layout_iq_icon_with_badge_0",
                R.layout.layout_media_banner_normal, "layout/layout_media_banner_normal_0",
                R.layout.layout_media_banner_normal_with_price, "layout/layout_media_banner_normal_with_price_0");
        MapPutHelper.putFour(R.layout.layout_media_banner_separate_normal, idsByName, "layout/layout_media_banner_separate_normal_0",
                R.layout.layout_media_banner_separate_normal_with_price,
                "layout/layout_media_banner_separate_normal_with_price_0", R.layout.layout_member_promotion_banner,
                "layout/layout_member_promotion_banner_0", R.layout.layout_notification_with_badge,
                "layout/layout_notification_with_badge_0");
        MapPutHelper.putFour(R.layout.layout_page_tab, idsByName, "layout/layout_page_tab_0", R.layout.layout_product_list_footer,
                "layout/layout_product_list_footer_0", R.layout.layout_product_list_search_by_other,
                "layout/layout_product_list_search_by_other_0", R.layout.layout_wishlist_menu,
                "layout/layout_wishlist_menu_0");
        // Covers 249 to 252, across the boundary between createBinding and getDataBinderForLayout.
        MapPutHelper.putFour(R.layout.view_account_logged_out, idsByName, "layout/view_account_logged_out_0", R.layout.view_account_menu,
                "layout/view_account_menu_0", R.layout.view_app_icon, "layout/view_app_icon_0",
                R.layout.view_app_toolbar, "layout/view_app_toolbar_0");
        // Covers 253 to 256, starting with view_barcode, the one layout with a View[] path in
        // getDataBinder.
        MapPutHelper.putFour(R.layout.view_barcode, idsByName, "layout/view_barcode_0", R.layout.view_cart_new_recommendation_item,
                "layout/view_cart_new_recommendation_item_0", R.layout.view_category_banner,
                "layout/view_category_banner_0", R.layout.view_ec_migration_tooltip,
                "layout/view_ec_migration_tooltip_0");
        MapPutHelper.putFour(R.layout.view_flag, idsByName, "layout/view_flag_0", R.layout.view_home_gender_spinner_tutorial_text,
                "layout/view_home_gender_spinner_tutorial_text_0", R.layout.view_home_media_banner_item,
                "layout/view_home_media_banner_item_0", R.layout.view_home_product_recently_viewed_item,
                "layout/view_home_product_recently_viewed_item_0");
        MapPutHelper.putFour(R.layout.view_home_ranking_item, idsByName, "layout/view_home_ranking_item_0", R.layout.view_home_top_banner,
                "layout/view_home_top_banner_0", R.layout.view_iq_chat_button, "layout/view_iq_chat_button_0",
                R.layout.view_iq_description_tooltip_floating, "layout/view_iq_description_tooltip_floating_0");
        // Covers 265 to 268, including view_live_station_banner, which is stored under its layout
        // tag like the rest.
        MapPutHelper.putFour(R.layout.view_iq_description_tooltip_navigation, idsByName, "layout/view_iq_description_tooltip_navigation_0",
                R.layout.view_live_station_banner, "layout/view_live_station_banner_0",
                R.layout.view_member_barcode_card, "layout/view_member_barcode_card_0",
                R.layout.view_member_ticker_information_bar, "layout/view_member_ticker_information_bar_0");
        MapPutHelper.putFour(R.layout.view_membership_personalized_store_banner, idsByName,
                "layout/view_membership_personalized_store_banner_0", R.layout.view_message_banner,
                "layout/view_message_banner_0", R.layout.view_order_status_require_login,
                "layout/view_order_status_require_login_0", R.layout.view_price, "layout/view_price_0");
        MapPutHelper.putFour(R.layout.view_product_category_search, idsByName, "layout/view_product_category_search_0",
                R.layout.view_product_list_container, "layout/view_product_list_container_0",
                R.layout.view_product_list_filter, "layout/view_product_list_filter_0",
                R.layout.view_product_list_sort, "layout/view_product_list_sort_0");
        // Covers 277 to 280, including view_progressbar and view_query_relaxation_item, whose
        // cases build FlagBindingImpl and ProductCardBinding.
        MapPutHelper.putFour(R.layout.view_product_list_store_inventory, idsByName, "layout/view_product_list_store_inventory_0",
                R.layout.view_product_list_top_seller_item, "layout/view_product_list_top_seller_item_0",
                R.layout.view_progressbar, "layout/view_progressbar_0", R.layout.view_query_relaxation_item,
                "layout/view_query_relaxation_item_0");
        MapPutHelper.putFour(R.layout.view_ranking_list_container, idsByName, "layout/view_ranking_list_container_0",
                R.layout.view_recommend_store_list_group, "layout/view_recommend_store_list_group_0",
                R.layout.view_review_rating, "layout/view_review_rating_0", R.layout.view_search_filter_color,
                "layout/view_search_filter_color_0");
        MapPutHelper.putFour(R.layout.view_search_filter_flag, idsByName, "layout/view_search_filter_flag_0",
                R.layout.view_search_filter_price, "layout/view_search_filter_price_0",
                R.layout.view_search_filter_size, "layout/view_search_filter_size_0",
                R.layout.view_search_filter_store, "layout/view_search_filter_store_0");
        MapPutHelper.putFour(R.layout.view_search_filter_taxonomy, idsByName, "layout/view_search_filter_taxonomy_0",
                R.layout.view_search_history, "layout/view_search_history_0", R.layout.view_search_history_header,
                "layout/view_search_history_header_0", R.layout.view_search_toolbar, "layout/view_search_toolbar_0");
        MapPutHelper.putFour(R.layout.view_spinner_dropdown_text, idsByName, "layout/view_spinner_dropdown_text_0",
                R.layout.view_spinner_text, "layout/view_spinner_text_0", R.layout.view_store_list_filter_group,
                "layout/view_store_list_filter_group_0", R.layout.view_store_list_filter_search,
                "layout/view_store_list_filter_search_0");
        // Covers 297 to 300, the last four layouts handled by getDataBinderForLayout.
        MapPutHelper.putFour(R.layout.view_store_list_product, idsByName, "layout/view_store_list_product_0",
                R.layout.view_store_selection_search, "layout/view_store_selection_search_0",
                R.layout.view_style_hint_filter_color_list, "layout/view_style_hint_filter_color_list_0",
                R.layout.view_style_hint_filter_gender_list, "layout/view_style_hint_filter_gender_list_0");
        // Covers 301 to 304, the first four layouts of group 6.
        MapPutHelper.putFour(R.layout.view_style_hint_list_item_count, idsByName, "layout/view_style_hint_list_item_count_0",
                R.layout.view_tooltip, "layout/view_tooltip_0", R.layout.view_vertical_pager_indicator_black,
                "layout/view_vertical_pager_indicator_black_0", R.layout.view_vertical_pager_indicator_item,
                "layout/view_vertical_pager_indicator_item_0");
        // The last two layouts, 305 and 306, do not fill a group of four, so they are put one at a
        // time with the tag as key and the resource id as value, the same direction as the putFour
        // entries.
        idsByName.put("layout/view_withdrawal_from_app_membership_0", R.layout.view_withdrawal_from_app_membership);
        // web_navigation, the highest index, closes the map. A new layout needs its pair added
        // here, or getLayoutId(String) returns 0 for its tag.
        idsByName.put("layout/web_navigation_0", R.layout.web_navigation);
    }
  }

  /**
   * The app's layouts declare no binding variables of their own (the bindings are given their
   * values through their setters), so the only id is 0, which data binding reserves for "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any key that was never stored, so every id other than 0
    // maps to null. Calling this method is also what first initializes InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A nested holder, so its table is built when convertBrIdToString first reads sKeys and not
   * while the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below; SparseArray grows if more ids are added
     * later.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so this one put is the whole table that convertBrIdToString reads.
      sKeys.put(0, "_all");
    }
  }
}
