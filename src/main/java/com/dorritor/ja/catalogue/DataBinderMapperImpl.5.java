package com.dorritor.ja.catalogue;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps each local layout index from 251 to 300 to its binding class. Before building a binding, it
 * checks that the root view's tag names the expected layout. The indices run without gaps, one per
 * layout, and each is used as a case label in createBinding. Two constants with the same value
 * would not compile as case labels. A renumbered constant must still agree with whatever index
 * callers pass in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The first index of the contiguous block; each following constant adds one, so
   * LAYOUT_VIEWSTYLEHINTFILTERGENDERLIST is 251 + 49 = 300.
   */
  private static final int LAYOUT_VIEWAPPICON = 251;

  private static final int LAYOUT_VIEWAPPTOOLBAR = 252;

  private static final int LAYOUT_VIEWBARCODE = 253;

  private static final int LAYOUT_VIEWCARTNEWRECOMMENDATIONITEM = 254;

  private static final int LAYOUT_VIEWCATEGORYBANNER = 255;

  private static final int LAYOUT_VIEWECMIGRATIONTOOLTIP = 256;

  private static final int LAYOUT_VIEWFLAG = 257;

  private static final int LAYOUT_VIEWHOMEGENDERSPINNERTUTORIALTEXT = 258;

  private static final int LAYOUT_VIEWHOMEMEDIABANNERITEM = 259;

  private static final int LAYOUT_VIEWHOMEPRODUCTRECENTLYVIEWEDITEM = 260;

  private static final int LAYOUT_VIEWHOMERANKINGITEM = 261;

  private static final int LAYOUT_VIEWHOMETOPBANNER = 262;

  private static final int LAYOUT_VIEWIQCHATBUTTON = 263;

  private static final int LAYOUT_VIEWIQDESCRIPTIONTOOLTIPFLOATING = 264;

  private static final int LAYOUT_VIEWIQDESCRIPTIONTOOLTIPNAVIGATION = 265;

  private static final int LAYOUT_VIEWLIVESTATIONBANNER = 266;

  private static final int LAYOUT_VIEWMEMBERBARCODECARD = 267;

  private static final int LAYOUT_VIEWMEMBERTICKERINFORMATIONBAR = 268;

  private static final int LAYOUT_VIEWMEMBERSHIPPERSONALIZEDSTOREBANNER = 269;

  private static final int LAYOUT_VIEWMESSAGEBANNER = 270;

  private static final int LAYOUT_VIEWORDERSTATUSREQUIRELOGIN = 271;

  private static final int LAYOUT_VIEWPRICE = 272;

  private static final int LAYOUT_VIEWPRODUCTCATEGORYSEARCH = 273;

  private static final int LAYOUT_VIEWPRODUCTLISTCONTAINER = 274;

  private static final int LAYOUT_VIEWPRODUCTLISTFILTER = 275;

  private static final int LAYOUT_VIEWPRODUCTLISTSORT = 276;

  private static final int LAYOUT_VIEWPRODUCTLISTSTOREINVENTORY = 277;

  private static final int LAYOUT_VIEWPRODUCTLISTTOPSELLERITEM = 278;

  private static final int LAYOUT_VIEWPROGRESSBAR = 279;

  private static final int LAYOUT_VIEWQUERYRELAXATIONITEM = 280;

  private static final int LAYOUT_VIEWRANKINGLISTCONTAINER = 281;

  private static final int LAYOUT_VIEWRECOMMENDSTORELISTGROUP = 282;

  private static final int LAYOUT_VIEWREVIEWRATING = 283;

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

  private static final int LAYOUT_VIEWSTYLEHINTFILTERCOLORLIST = 299;

  /**
   * The last index handled here. A new layout would take 301 and needs both a constant and a case
   * in createBinding.
   */
  private static final int LAYOUT_VIEWSTYLEHINTFILTERGENDERLIST = 300;

  /**
   * The 306 is only an initial capacity. SparseIntArray grows past it, so it does not cap how many
   * entries the lookup can hold. The field is public, static and mutable, so any code that can see
   * the class can change it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(306);

  // Creates the binding for layout indices 251 to 300 after checking the view's tag; null for any other index.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Any index has one of three outcomes. A known index with the right tag returns a new binding.
    // A known index with any other tag, including null, throws IllegalArgumentException. An index
    // outside 251 to 300 falls through and returns null.
    switch(localizedLayoutId) {
      case  LAYOUT_VIEWAPPICON: {
        // Each tag check is an exact, case-sensitive string match of "layout/<layout name>_0". A
        // tag that differs in any way, such as another suffix or extra whitespace, is rejected
        // with an exception, not treated as unknown. Calling equals on the literal means a null
        // tag gives false instead of a NullPointerException.
        if ("layout/view_app_icon_0".equals(tag)) {
          return new AppIconViewBinding(view, component);
        }
        // The message repeats the layout name and appends the received tag, so a null tag prints
        // as "Received: null". When a layout is renamed, keep this text in step with the tag
        // literal above it.
        throw new IllegalArgumentException("The tag for view_app_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAPPTOOLBAR: {
        if ("layout/view_app_toolbar_0".equals(tag)) {
          return new AppToolbarViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_app_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBARCODE: {
        if ("layout/view_barcode_0".equals(tag)) {
          // This is the only case that passes the component first and wraps the view in a
          // one-element array. It does not use the (view, component) form the other cases share.
          // Changing this binding's constructor signature means changing this line on its own.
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
      // The binding class name does not follow the layout name here. view_flag builds a
      // TextItemBinding. The pairing exists only in this case, so renaming either side must be
      // done here too.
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
      // view_order_status_require_login builds an OrderStatusBinding. The class name leaves out
      // the login part of the layout name, so searching by layout name will not find this pairing.
      case  LAYOUT_VIEWORDERSTATUSREQUIRELOGIN: {
        if ("layout/view_order_status_require_login_0".equals(tag)) {
          return new OrderStatusBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_order_status_require_login is invalid. Received: " + tag);
      }
      // view_price builds a PriceViewBinding2, the class with the trailing 2 in its name.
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
      case  LAYOUT_VIEWPROGRESSBAR: {
        if ("layout/view_progressbar_0".equals(tag)) {
          return new ProgressbarViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_progressbar is invalid. Received: " + tag);
      }
      // view_query_relaxation_item builds a ProductCardBinding. The class name does not follow the
      // layout name, so this pairing exists only in this case.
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
      // view_review_rating builds a ProductRatingBinding, named apart from its layout.
      case  LAYOUT_VIEWREVIEWRATING: {
        if ("layout/view_review_rating_0".equals(tag)) {
          return new ProductRatingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_review_rating is invalid. Received: " + tag);
      }
      // view_search_filter_color builds a RecyclerListBinding, a class whose name does not mention
      // the layout at all.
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
      case  LAYOUT_VIEWSEARCHTOOLBAR: {
        if ("layout/view_search_toolbar_0".equals(tag)) {
          return new SearchToolbarViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_toolbar is invalid. Received: " + tag);
      }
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
      case  LAYOUT_VIEWSTYLEHINTFILTERGENDERLIST: {
        if ("layout/view_style_hint_filter_gender_list_0".equals(tag)) {
          return new StyleHintFilterGenderListViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_style_hint_filter_gender_list is invalid. Received: " + tag);
      }
    }
    // Reached only for indices with no case above. Callers must handle the null, because no
    // exception signals an unmapped index.
    return null;
  }

  /**
   * Lists the other mappers this one depends on, in the order they are added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list and new mapper instances, so no state is shared between calls.
    // The capacity of 3 matches the three adds; a fourth entry would just make the list grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quamenix.design.DataBinderMapperImpl());
    result.add(new com.quamenix.uqpay.DataBinderMapperImpl());
    return result;
  }
}
