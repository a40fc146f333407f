package app.home4

/**
 * The entries of the membership screen's menus: the icon rows and the menu list that
 * [HomePresenter] picks for the flavour, and the clicks that [MembershipViewModel] reports.
 */
enum class HomeMenuItem {
    COUPON,
    FUN_CONTENTS,
    INFORMATION_SETTING,
    PURCHASE_HISTORY,
    ORDER_HISTORY,
    ORDER_HISTORY_PLST,
    STORE_LOCATOR,
    SHOPPING_GUIDE,
    USABILITY_QUESTIONNAIRE,
    QUESTIONNAIRE,
    FAQ,
    IQ_CHAT,
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    SPECIFIED_COMMERCIAL_TRANSACTION;

    companion object {
        /** The icon row of the main flavour. */
        val UQIconList: List<HomeMenuItem> =
            listOf(COUPON, PURCHASE_HISTORY, ORDER_HISTORY, INFORMATION_SETTING)

        /** The icon row of the main flavour for store members: the store locator replaces online orders. */
        val UQStoreIconList: List<HomeMenuItem> =
            listOf(COUPON, PURCHASE_HISTORY, STORE_LOCATOR, INFORMATION_SETTING)

        /** The icon row of the global-store flavour, with its own online-order history. */
        val PLSTIconList: List<HomeMenuItem> =
            listOf(COUPON, PURCHASE_HISTORY, ORDER_HISTORY_PLST, INFORMATION_SETTING)

        /** The fixed menu list of the global-store flavour. */
        val PLSTMenuList: List<HomeMenuItem> =
            listOf(STORE_LOCATOR, FAQ, TERMS_AND_CONDITIONS, PRIVACY_POLICY)
    }
}

/** The name that the membership screen's code uses for a menu entry. */
typealias MemberMenu = HomeMenuItem
