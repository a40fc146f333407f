package com.dorritor.ja.catalogue;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

import com.dorritor.kr.catalogue.R;
import java.util.HashMap;

import util.MapPutHelper;

/**
 * Binding mapper that keeps lookup tables between layout tag strings and R.layout ids. The ids
 * come from the imported R class, so they resolve against that package's resources rather than
 * this class's own package.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Presized to 306, the same count as the entries put into idsByName below, so the backing arrays
   * start large enough for one slot per layout.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(306);

  /**
   * Holder class: its static block runs the first time LayoutIds itself is touched, not when
   * DataBinderMapperImpl loads. The 306 inserts are paid for only when the tag map is first
   * needed.
   */
  public static final class LayoutIds {
    /**
     * A capacity of 306 makes HashMap round up to 512 buckets, with a resize threshold of 384 at
     * the default 0.75 load factor. All 306 entries therefore go in without a rehash. Keep this
     * number equal to the entry count when layouts are added or removed.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<>(306);

    static {
        // Each putFour call stores four layout tag -> layout id pairs.
        MapPutHelper.putFour(R.layout.activity_bopus, idsByName, "layout/activity_bopus_0", R.layout.activity_deep_link,
                "layout/activity_deep_link_0", R.layout.activity_fragment_container,
                "layout/activity_fragment_container_0", R.layout.activity_home, "layout/activity_home_0");
        // Within each call, every tag string sits right after its own layout id; for the first
        // pair, the map argument falls between the id and the tag. Because every tag is "layout/"
        // plus the id's name plus "_0", a shifted argument shows up as a tag whose name differs
        // from the id beside it.
        MapPutHelper.putFour(R.layout.activity_personalized_store, idsByName, "layout/activity_personalized_store_0",
                R.layout.activity_product_search, "layout/activity_product_search_0", R.layout.activity_setting,
                "layout/activity_setting_0", R.layout.activity_startup, "layout/activity_startup_0");
        // Entries run in alphabetical order of layout name. HashMap ignores insertion order, so
        // the ordering only makes duplicates and gaps easy to spot; new layouts should keep it.
        MapPutHelper.putFour(R.layout.activity_store_mode_flutter, idsByName, "layout/activity_store_mode_flutter_0",
                R.layout.activity_webview, "layout/activity_webview_0", R.layout.cell_account_menu_item,
                "layout/cell_account_menu_item_0", R.layout.cell_account_menu_item_with_sub_title,
                "layout/cell_account_menu_item_with_sub_title_0");
        // A duplicated tag would be kept just once, because HashMap.put overwrites the earlier
        // value. The later id wins, and the map ends up smaller than 306 without any error.
        MapPutHelper.putFour(R.layout.cell_account_menu_section_header, idsByName, "layout/cell_account_menu_section_header_0",
                R.layout.cell_app_setting_menu_item, "layout/cell_app_setting_menu_item_0",
                R.layout.cell_banner_image, "layout/cell_banner_image_0", R.layout.cell_cart, "layout/cell_cart_0");
        MapPutHelper.putFour(R.layout.cell_cart_frequently_bought, idsByName, "layout/cell_cart_frequently_bought_0",
                R.layout.cell_category_banner, "layout/cell_category_banner_0", R.layout.cell_category_suggestion,
                "layout/cell_category_suggestion_0", R.layout.cell_favorite_action_menu,
                "layout/cell_favorite_action_menu_0");
        MapPutHelper.putFour(R.layout.cell_favorite_action_menu_loading, idsByName, "layout/cell_favorite_action_menu_loading_0",
                R.layout.cell_favorite_failure, "layout/cell_favorite_failure_0", R.layout.cell_favorite_product,
                "layout/cell_favorite_product_0", R.layout.cell_favorite_product_empty,
                "layout/cell_favorite_product_empty_0");
        MapPutHelper.putFour(R.layout.cell_favorite_product_placeholder, idsByName, "layout/cell_favorite_product_placeholder_0",
                R.layout.cell_favorite_size_sku, "layout/cell_favorite_size_sku_0", R.layout.cell_favorite_sku,
                "layout/cell_favorite_sku_0", R.layout.cell_feature_suggestion, "layout/cell_feature_suggestion_0");
        MapPutHelper.putFour(R.layout.cell_filter_color_checkbox, idsByName, "layout/cell_filter_color_checkbox_0",
                R.layout.cell_filter_expandable, "layout/cell_filter_expandable_0",
                R.layout.cell_filter_flag_checkbox, "layout/cell_filter_flag_checkbox_0",
                R.layout.cell_filter_group, "layout/cell_filter_group_0");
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
        MapPutHelper.putFour(R.layout.cell_new_onboarding_category_item, idsByName, "layout/cell_new_onboarding_category_item_0",
                R.layout.cell_new_onboarding_fashion_taste_header_item,
                "layout/cell_new_onboarding_fashion_taste_header_item_0",
                R.layout.cell_new_onboarding_fashion_taste_item, "layout/cell_new_onboarding_fashion_taste_item_0",
                R.layout.cell_new_onboarding_gender_item, "layout/cell_new_onboarding_gender_item_0");
        // The tag repeats the resource name exactly as it is spelled. Renaming the layout on one
        // side only would leave a tag that no longer matches its id.
        MapPutHelper.putFour(R.layout.cell_no_search_suggstion, idsByName, "layout/cell_no_search_suggstion_0", R.layout.cell_normal_order,
                "layout/cell_normal_order_0", R.layout.cell_offline, "layout/cell_offline_0",
                R.layout.cell_order_status_empty, "layout/cell_order_status_empty_0");
        MapPutHelper.putFour(R.layout.cell_price_add_to_cart, idsByName, "layout/cell_price_add_to_cart_0", R.layout.cell_product,
                "layout/cell_product_0", R.layout.cell_product_category_search,
                "layout/cell_product_category_search_0", R.layout.cell_product_category_search_failure,
                "layout/cell_product_category_search_failure_0");
        MapPutHelper.putFour(R.layout.cell_product_category_search_new, idsByName, "layout/cell_product_category_search_new_0",
                R.layout.cell_product_category_search_placeholder,
                "layout/cell_product_category_search_placeholder_0", R.layout.cell_product_empty,
                "layout/cell_product_empty_0", R.layout.cell_product_failure, "layout/cell_product_failure_0");
        // Long resource names need no shortening; the tag is always the full name with the
        // "layout/" prefix and the "_0" suffix.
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
        MapPutHelper.putFour(R.layout.cell_store_list_filter_store_type_radio, idsByName,
                "layout/cell_store_list_filter_store_type_radio_0", R.layout.cell_store_list_placeholder,
                "layout/cell_store_list_placeholder_0", R.layout.cell_store_placeholder,
                "layout/cell_store_placeholder_0", R.layout.cell_store_selection, "layout/cell_store_selection_0");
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
        // The prefixes change here from cell_ to content_ and then dialog_, still following the
        // overall alphabetical run.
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
        MapPutHelper.putFour(R.layout.fragment_product_search, idsByName, "layout/fragment_product_search_0",
                R.layout.fragment_ranking_list_tab, "layout/fragment_ranking_list_tab_0", R.layout.fragment_review,
                "layout/fragment_review_0", R.layout.fragment_search, "layout/fragment_search_0");
        MapPutHelper.putFour(R.layout.fragment_search_contents, idsByName, "layout/fragment_search_contents_0",
                R.layout.fragment_search_suggestion, "layout/fragment_search_suggestion_0",
                R.layout.fragment_shopping_preference_setting, "layout/fragment_shopping_preference_setting_0",
                R.layout.fragment_single_filter, "layout/fragment_single_filter_0");
        MapPutHelper.putFour(R.layout.fragment_store_selection, idsByName, "layout/fragment_store_selection_0",
                R.layout.fragment_style_hint_all_filter, "layout/fragment_style_hint_all_filter_0",
                R.layout.fragment_style_hint_list, "layout/fragment_style_hint_list_0",
                R.layout.fragment_style_hint_single_filter, "layout/fragment_style_hint_single_filter_0");
        MapPutHelper.putFour(R.layout.fragment_video_setting, idsByName, "layout/fragment_video_setting_0", R.layout.fragment_web,
                "layout/fragment_web_0", R.layout.fragment_withdrawal_from_app_membership,
                "layout/fragment_withdrawal_from_app_membership_0", R.layout.home_placeholder,
                "layout/home_placeholder_0");
        MapPutHelper.putFour(R.layout.layout_bottom_navigation, idsByName, "layout/layout_bottom_navigation_0",
                R.layout.layout_bottom_navigation_with_search_bar,
                "layout/layout_bottom_navigation_with_search_bar_0", R.layout.layout_bottom_search_bar,
                "layout/layout_bottom_search_bar_0", R.layout.layout_cart_with_badge,
                "layout/layout_cart_with_badge_0");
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
        MapPutHelper.putFour(R.layout.view_account_logged_out, idsByName, "layout/view_account_logged_out_0", R.layout.view_account_menu,
                "layout/view_account_menu_0", R.layout.view_app_icon, "layout/view_app_icon_0",
                R.layout.view_app_toolbar, "layout/view_app_toolbar_0");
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
        MapPutHelper.putFour(R.layout.view_store_list_product, idsByName, "layout/view_store_list_product_0",
                R.layout.view_store_selection_search, "layout/view_store_selection_search_0",
                R.layout.view_style_hint_filter_color_list, "layout/view_style_hint_filter_color_list_0",
                R.layout.view_style_hint_filter_gender_list, "layout/view_style_hint_filter_gender_list_0");
        MapPutHelper.putFour(R.layout.view_style_hint_list_item_count, idsByName, "layout/view_style_hint_list_item_count_0",
                R.layout.view_tooltip, "layout/view_tooltip_0", R.layout.view_vertical_pager_indicator_black,
                "layout/view_vertical_pager_indicator_black_0", R.layout.view_vertical_pager_indicator_item,
                "layout/view_vertical_pager_indicator_item_0");
        // There are 76 putFour calls of four pairs each, 304 entries in all, which leaves 306 -
        // 304 = 2 layouts added one at a time. A new layout can go in as another single put, or
        // four singles can be folded into a new putFour call. Either way, the 306 capacities above
        // should move with the total.
        idsByName.put("layout/view_withdrawal_from_app_membership_0", R.layout.view_withdrawal_from_app_membership);
        // This is the last entry, so the map holds all 306 tags once the static block ends. The
        // filling runs inside class initialization, which the JVM completes before any other
        // thread can use LayoutIds. Writes made later to this public, unsynchronized map would not
        // have that guarantee.
        idsByName.put("layout/web_navigation_0", R.layout.web_navigation);
    }
  }
}
