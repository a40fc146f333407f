/*
 * Lists the account menu's rows, each tied to its label's string resource, and fixes the order of
 * the settings block. isLast checks an item against the last entries of a SettingGroup's two
 * lists.
 */
package account.settings

import com.dorritor.kr.catalogue.R

/**
 * label is an Android string resource id, not display text.
 */
enum class AccountSettingItem(val label: Int) {
    EDIT_ACCOUNT(R.string.text_memberinfo_edit),
    E_NEWS_LETTER(R.string.text_enewsletter_title),
    EDIT_EMAIL(R.string.text_change_email_title),
    EDIT_PASSWORD(R.string.text_edit_pw_title),
    ORDER_SETTING(R.string.text_express_order_setting_title),
    CREDIT_CARD(R.string.text_creditcard_list),
    GIFT_CARD(R.string.text_uq_gift_card_balance_expire_date_check),
    ADDRESS_BOOK(R.string.text_addressbook_edit),
    CONFIRM_MYSIZE(R.string.text_mysize_confirm_edit),
    SUBMITTED_REVIEW(R.string.text_see_all_submited_review),
    LOGOUT(R.string.text_logout),
    WITHDRAW(R.string.text_withdraw_from_app_membership),
    // The rows of the account menu that lead to other account screens.
    MEMBERSHIP(R.string.text_account_menu_membership),
    PRODUCT_FEEDBACK(R.string.text_account_menu_product_feedback),
    INFLUENCER_APPLICATION(R.string.text_account_menu_influencer_application),
    BUSINESS(R.string.text_account_menu_business),
    EDIT_ADDRESS(R.string.text_account_menu_edit_address);


    /**
     * True when this item ends either list; last() throws NoSuchElementException if either list is
     * empty.
     */
    fun isLast(group: SettingGroup): Boolean {
        return this == group.setting.last() || this == group.logout.last()
    }

    companion object {
        /**
         * The settings rows in display order; LOGOUT, WITHDRAW and MEMBERSHIP onward are not in
         * it.
         */
        val setting = listOf(EDIT_ACCOUNT, E_NEWS_LETTER, EDIT_EMAIL, EDIT_PASSWORD,
                ORDER_SETTING, CREDIT_CARD, GIFT_CARD, ADDRESS_BOOK, CONFIRM_MYSIZE,
                SUBMITTED_REVIEW)
    }
}
