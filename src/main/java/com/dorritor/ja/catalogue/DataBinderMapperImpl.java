package com.dorritor.ja.catalogue;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Maps layout resource ids to their binding indices.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray maps int keys to int values without boxing. It keeps its keys sorted and finds
   * them by binary search, so a lookup among these 306 entries takes at most 9 comparisons (2^9 =
   * 512 ≥ 306). The capacity of 306 equals the number of put calls below, so the backing arrays
   * are sized once and never reallocated while the static block runs. Adding a layout without
   * raising this number still works, but the first extra put makes the arrays grow.
   */
  public static final SparseIntArray LayoutIds = new SparseIntArray(306);

  static {
    // Each key is a layout resource id taken from the R class named in the call, which lies in a
    // different package from this class. Each value is the index from 1 to 306 that this map hands
    // back for that layout. Indices start at 1 rather than 0 because SparseIntArray.get(key)
    // returns 0 for a key that was never put, so 0 can only mean "layout not listed here". A
    // repeated key would not be rejected; the later put would overwrite the earlier value and one
    // index would become unreachable.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_bopus, 1);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_deep_link, 2);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_fragment_container, 3);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_home, 4);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_personalized_store, 5);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_product_search, 6);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_setting, 7);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_startup, 8);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_store_mode_flutter, 9);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.activity_webview, 10);
    // The "cell_" layouts take indices 11 to 165. Across the whole block, indices run in
    // alphabetical order of layout name, so "cell_no_search_suggstion" (97) comes after
    // "cell_new_onboarding_gender_item" (96) because "ne" sorts before "no". Lookups do not depend
    // on this ordering, since SparseIntArray sorts by key, not by value. Inserting a new name in
    // the middle while keeping the alphabetical order would shift every later index by one, and
    // any code that compares against these numbers would have to shift with them.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_account_menu_item, 11);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_account_menu_item_with_sub_title, 12);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_account_menu_section_header, 13);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_app_setting_menu_item, 14);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_banner_image, 15);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_cart, 16);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_cart_frequently_bought, 17);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_category_banner, 18);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_category_suggestion, 19);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_action_menu, 20);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_action_menu_loading, 21);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_failure, 22);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_product, 23);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_product_empty, 24);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_product_placeholder, 25);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_size_sku, 26);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_favorite_sku, 27);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_feature_suggestion, 28);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_filter_color_checkbox, 29);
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
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_link_text, 50);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_media_banner, 51);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_media_banner_horizontal_pager_item, 52);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_media_banner_vertical_link_text, 53);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_media_banner_vertical_pager_item, 54);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_media_carousel, 55);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_new_recommendation, 56);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_home_no_item, 57);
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
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_onboarding_category_item, 93);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_onboarding_fashion_taste_header_item, 94);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_onboarding_fashion_taste_item, 95);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_new_onboarding_gender_item, 96);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_no_search_suggstion, 97);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_normal_order, 98);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_offline, 99);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_order_status_empty, 100);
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
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_list_placeholder, 150);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_placeholder, 151);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_selection, 152);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_selection_description, 153);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.cell_store_selection_filter, 154);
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
    // "content_search" is the only "content_" layout and holds index 166, between the cell block
    // (11 to 165) and the dialog block.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.content_search, 166);
    // The "dialog_" layouts take indices 167 to 190.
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
    // The "fragment_" layouts take indices 191 to 231. Index 232 is held by "home_placeholder",
    // which sorts between "fragment_" and "layout_".
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_account_logout, 191);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_account_setting, 192);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_app_setting, 193);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_category, 194);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_child_category, 195);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_child_category_content, 196);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_favorite, 197);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_favorite_product_list, 198);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_flutter_navigation, 199);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_force_update, 200);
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
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_ranking_list_tab, 218);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_review, 219);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_search, 220);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_search_contents, 221);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_search_suggestion, 222);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_shopping_preference_setting, 223);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_single_filter, 224);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_store_selection, 225);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_style_hint_all_filter, 226);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_style_hint_list, 227);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_style_hint_single_filter, 228);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_video_setting, 229);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_web, 230);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.fragment_withdrawal_from_app_membership, 231);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.home_placeholder, 232);
    // The "layout_" layouts take indices 233 to 248.
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_bottom_navigation, 233);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_bottom_navigation_with_search_bar, 234);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_bottom_search_bar, 235);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_cart_with_badge, 236);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.layout_home_spinner_gender_tutorial, 237);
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
    // The "view_" layouts take indices 249 to 305. Index 306 is held by "web_navigation".
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_account_logged_out, 249);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_account_menu, 250);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_app_icon, 251);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_app_toolbar, 252);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_barcode, 253);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_cart_new_recommendation_item, 254);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_category_banner, 255);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_ec_migration_tooltip, 256);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_flag, 257);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_home_gender_spinner_tutorial_text, 258);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_home_media_banner_item, 259);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_home_product_recently_viewed_item, 260);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_home_ranking_item, 261);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_home_top_banner, 262);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_iq_chat_button, 263);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_iq_description_tooltip_floating, 264);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_iq_description_tooltip_navigation, 265);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_live_station_banner, 266);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_member_barcode_card, 267);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_member_ticker_information_bar, 268);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_membership_personalized_store_banner, 269);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_message_banner, 270);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_order_status_require_login, 271);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_price, 272);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_product_category_search, 273);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_product_list_container, 274);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_product_list_filter, 275);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_product_list_sort, 276);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_product_list_store_inventory, 277);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_product_list_top_seller_item, 278);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_progressbar, 279);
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
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_style_hint_filter_gender_list, 300);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_style_hint_list_item_count, 301);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_tooltip, 302);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_vertical_pager_indicator_black, 303);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_vertical_pager_indicator_item, 304);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.view_withdrawal_from_app_membership, 305);
    LayoutIds.put(com.dorritor.kr.catalogue.R.layout.web_navigation, 306);
  }

}
