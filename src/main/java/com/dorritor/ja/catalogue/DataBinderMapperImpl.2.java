package com.dorritor.ja.catalogue;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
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

/**
 * Maps numeric layout ids to binding classes. Each id is paired with exactly one expected tag
 * string and one binding class, and the three must change together: the tag check is the only
 * guard against building a binding over a view inflated from a different layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
  public static ViewDataBinding getLayoutId(DataBindingComponent bindings, View view, int internalId, Object tag) {
    // Every case block ends in either a return or a throw, so no case falls through into the next.
    // An id that matches no case leaves the switch and reaches the null return at the end.
    switch (internalId) {
        // Ids rise in the same order as the layout names sort alphabetically, so
        // cell_price_add_to_cart is 101, cell_product is 102 and cell_product_category_search is
        // 103. Inserting or removing a layout in this range means keeping the case number, tag
        // literal and binding class in step for every case after it.
        case 101: {
          // The literal is the receiver of equals, so a null tag fails the match and reaches the
          // throw instead of causing a NullPointerException. The match is exact: a tag with any
          // suffix other than _0, or a tag object that is not a String, is rejected.
          if ("layout/cell_price_add_to_cart_0".equals(tag)) {
            // The same view whose tag was checked is handed to the binding together with the
            // component passed in. A new binding is constructed on every call; nothing here caches
            // or reuses one.
            return new CellPriceAddToCartBinding(view, bindings);
          }
          // A mismatch is thrown rather than returned as null, so a known id with a wrong tag is
          // distinguishable from an id outside 101 to 150. The message carries the layout name and
          // the received tag, which may be null.
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_price_add_to_cart is invalid. Received: ", tag));
        }
        case 102: {
          if ("layout/cell_product_0".equals(tag)) {
            return new CellProductBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product is invalid. Received: ", tag));
        }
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
          // The tag literal repeats the full layout name. Renaming the layout without updating
          // this literal makes every inflation under id 110 throw.
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_failure is invalid. Received: ", tag));
        }
        case 109: {
          if ("layout/cell_product_item_margin_0".equals(tag)) {
            return new CellProductItemMarginBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_item_margin is invalid. Received: ", tag));
        }
        case 110: {
          if ("layout/cell_product_item_similar_product_the_product_you_are_viewing_0".equals(tag)) {
            return new CellProductItemSimilarProductTheProductYouAreViewingBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_item_similar_product_the_product_you_are_viewing is invalid. Received: ", tag));
        }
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
        case 113: {
          if ("layout/cell_product_placeholder_0".equals(tag)) {
            return new CellProductPlaceholderBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_placeholder is invalid. Received: ", tag));
        }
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
        case 117: {
          if ("layout/cell_product_search_placeholder_0".equals(tag)) {
            return new CellProductSearchPlaceholderBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_product_search_placeholder is invalid. Received: ", tag));
        }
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
        case 126: {
          if ("layout/cell_query_relaxation_search_by_other_0".equals(tag)) {
            return new CellQueryRelaxationSearchByOtherBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_query_relaxation_search_by_other is invalid. Received: ", tag));
        }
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
        case 138: {
          if ("layout/cell_store_0".equals(tag)) {
            return new CellStoreBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store is invalid. Received: ", tag));
        }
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
        // This is the highest id handled here. Ids of 151 and above fall through to the null
        // return, the same as ids below 101.
        case 150: {
          if ("layout/cell_store_list_placeholder_0".equals(tag)) {
            return new CellStoreListPlaceholderBinding(view, bindings);
          }
          throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for cell_store_list_placeholder is invalid. Received: ", tag));
        }
      }
      // This line is reached only for ids outside 101 to 150, never for a tag mismatch. Any caller
      // must check the result for null before using it.
      return null;
  }

}
