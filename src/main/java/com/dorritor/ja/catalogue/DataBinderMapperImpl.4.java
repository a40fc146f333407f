package com.dorritor.ja.catalogue;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import binding.FragmentHomeBinding;
import binding.FragmentIqChatSettingBinding;
import binding.FragmentMaintenanceModeBinding;
import binding.FragmentMemberBinding;
import binding.FragmentMessageHistoryBinding;
import app.binding.FragmentMessageListBinding;
import binding.FragmentNewCategoryContentBinding;
import binding.FragmentNotificationSettingRecheckBinding;
import binding.FragmentOrderStatusListBinding;
import binding.FragmentPdpLayoutBinding;
import binding.FragmentPermissionBinding;
import binding.FragmentPersonalizedStoreBinding;
import binding.FragmentProductListFrequentlyBoughtBinding;
import binding.FragmentProductListRecentlyviewedBinding;
import binding.FragmentProductListRecommendationBinding;
import binding.FragmentProductListTabBinding;
import app.binding.FragmentProductSearchBinding;
import binding.FragmentRankingListTabBinding;
import binding.FragmentReviewBinding;
import binding.FragmentSearchBinding;
import binding.FragmentSearchContentsBinding;
import binding.FragmentSearchSuggestionBinding;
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

/**
 * Turns a numeric layout key and the tag on a view's root into a binding object for one of fifty
 * layouts. Each layout needs three things kept in step: a constant below, a case in createBinding
 * that checks one exact tag string, and the binding class that case builds. If the constant or the
 * case is left out, createBinding returns null for that layout. If the tag literal does not match
 * the tag the view carries, it throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
    /**
     * The keys run from 201 to 250 with no gaps, one per layout, in the same order as the cases in
     * createBinding. They are only compared inside the switch, so all they need is to be distinct.
     * Two constants with the same value would not compile as case labels. createBinding recognises
     * no layoutId outside 201..250.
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

    private static final int LAYOUT_FRAGMENTSEARCHBINDING = 220;

    private static final int LAYOUT_FRAGMENTSEARCHCONTENTSBINDING = 221;

    private static final int LAYOUT_FRAGMENTSEARCHSUGGESTIONBINDING = 222;

    private static final int LAYOUT_FRAGMENTSHOPPINGPREFERENCESETTINGBINDING = 223;

    private static final int LAYOUT_FRAGMENTSINGLEFILTERBINDING = 224;

    /**
     * The case for this key checks the tag fragment_store_selection and builds
     * StoreSelectionBinding. When the layout is renamed, the tag literal and the message in that
     * case are what must follow, not this constant name.
     */
    private static final int LAYOUT_STORESELECTIONBINDING = 225;

    private static final int LAYOUT_FRAGMENTSTYLEHINTALLFILTERBINDING = 226;

    private static final int LAYOUT_FRAGMENTSTYLEHINTLISTBINDING = 227;

    private static final int LAYOUT_FRAGMENTSTYLEHINTSINGLEFILTERBINDING = 228;

    private static final int LAYOUT_FRAGMENTVIDEOSETTINGBINDING = 229;

    private static final int LAYOUT_FRAGMENTWEBBINDING = 230;

    private static final int LAYOUT_FRAGMENTWITHDRAWALFROMAPPMEMBERSHIPBINDING = 231;

    private static final int LAYOUT_HOMEPLACEHOLDERBINDING = 232;

    private static final int LAYOUT_LAYOUTBOTTOMNAVIGATIONBINDING = 233;

    private static final int LAYOUT_LAYOUTBOTTOMNAVIGATIONWITHSEARCHBARBINDING = 234;

    private static final int LAYOUT_LAYOUTBOTTOMSEARCHBARBINDING = 235;

    private static final int LAYOUT_LAYOUTCARTWITHBADGEBINDING = 236;

    private static final int LAYOUT_LAYOUTHOMESPINNERGENDERTUTORIALBINDING = 237;

    /**
     * This key pairs with the tag layout_iq_icon_with_badge and the class IqIconBinding. The
     * constant name does not spell the layout name, so search by tag, not by constant, when
     * renaming.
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

    private static final int LAYOUT_VIEWACCOUNTMENUBINDING = 250;

    // Maps a layout id and its view to the matching generated binding class.
    public static ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int layoutId,
            Object tag) {
        // An unknown layoutId falls out of the switch and yields null. A known layoutId with the
        // wrong tag throws. So a key in 201..250 never returns null: it either builds a binding or
        // throws. Callers must still check for null when the key can come from outside that range.
        switch(layoutId) {
                // Every case follows one pattern: compare the tag, construct on a match, otherwise
                // throw. The throw is what ends the case, because there is no break. Without it, a
                // mismatched tag would run on into the next case's check. For example, key 201
                // with tag "layout/fragment_iq_chat_setting_0" would then build
                // FragmentIqChatSettingBinding instead of failing. The order of cases does not
                // matter for lookup, but each new case must end in a return or a throw.
                case  LAYOUT_FRAGMENTHOMEBINDING:
                // The literal is the receiver of equals, so a null tag gives false and reaches the
                // throw instead of a NullPointerException. The match is exact: case, the "layout/"
                // prefix and the "_0" suffix must all agree. A tag that is not a String never
                // matches. A tag for the same layout with any other suffix is rejected and ends in
                // the exception below.
                if ("layout/fragment_home_0".equals(tag)) {
                    // The constructor takes the view first and the component second, the reverse
                    // of this method's parameter order. Every case passes them that way. Neither
                    // argument is checked here before it is handed over.
                    return new FragmentHomeBinding(view, bindingComponent);
                }
                // The message passed along names the layout, so a failure can be traced to this
                // case. It also receives the tag that arrived. Keep the layout name in this
                // message in step with the tag literal above when the layout is renamed.
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_home is invalid. Received: ", tag));
                case  LAYOUT_FRAGMENTIQCHATSETTINGBINDING:
                if ("layout/fragment_iq_chat_setting_0".equals(tag)) {
                    return new FragmentIqChatSettingBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for fragment_iq_chat_setting is invalid. Received: ", tag));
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
                // FragmentMessageListBinding is imported from the app.binding package, while most
                // binding classes here come from binding. The same holds for
                // FragmentProductSearchBinding, StoreSelectionBinding and IqIconBinding. Moving
                // one of these classes means changing its import, not this case.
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
                // This tag has neither the fragment_ nor the layout_ prefix that most tags here
                // carry. The literal must be copied exactly rather than built from a pattern.
                case  LAYOUT_HOMEPLACEHOLDERBINDING:
                if ("layout/home_placeholder_0".equals(tag)) {
                    return new HomePlaceholderBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for home_placeholder is invalid. Received: ", tag));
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
                case  LAYOUT_IQICONBINDING:
                if ("layout/layout_iq_icon_with_badge_0".equals(tag)) {
                    return new IqIconBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_iq_icon_with_badge is invalid. Received: ", tag));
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
                case  LAYOUT_LAYOUTWISHLISTMENUBINDING:
                if ("layout/layout_wishlist_menu_0".equals(tag)) {
                    return new LayoutWishlistMenuBinding(view, bindingComponent);
                }
                throw new IllegalArgumentException(com.lansano.otpublishers.headless.Internal.Helper.e_2.f("The tag for layout_wishlist_menu is invalid. Received: ", tag));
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
        // Reached only when layoutId matches none of the fifty keys, since every case above either
        // returns or throws. An out-of-range key such as 0 or 251 gives null, not an exception.
        return null;
    }

}
