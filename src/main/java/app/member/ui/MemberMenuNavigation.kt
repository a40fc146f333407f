package app.member.ui

import app.home4.HomeMenuItem
import app.home4.MembershipViewModel
import app.navigation.Navigator

/**
 * Opens the screen of a membership home menu entry that [MembershipViewModel.memberMenuClicks]
 * reports: coupons, purchase and order history, profile settings, the store search, and the FAQ,
 * terms and privacy pages of the region's configuration in the web view. Entries with no
 * destination in the app (fun contents, questionnaires, chat support, specified commercial
 * transactions) open nothing.
 */
class MemberMenuNavigation(
    private val navigator: Navigator,
    private val viewModel: MembershipViewModel
) : (HomeMenuItem) -> Unit {

    override fun invoke(menu: HomeMenuItem) {
        val config = viewModel.featureFlagsConfiguration
        val title = navigator.activity.getString(menu.labelResId)
        when (menu) {
            HomeMenuItem.COUPON -> navigator.openCouponList()
            HomeMenuItem.PURCHASE_HISTORY -> navigator.openPurchaseHistory()
            HomeMenuItem.ORDER_HISTORY, HomeMenuItem.ORDER_HISTORY_PLST -> navigator.openOrderHistory()
            HomeMenuItem.INFORMATION_SETTING -> navigator.openAccountDialog(showLogout = true, showLogin = false)
            HomeMenuItem.STORE_LOCATOR -> navigator.openStoreSearch()
            HomeMenuItem.SHOPPING_GUIDE -> navigator.openWebView(config.getFaqUrl(), title, true)
            HomeMenuItem.FAQ -> navigator.openWebView(config.contactUrl, title, true)
            HomeMenuItem.TERMS_AND_CONDITIONS -> navigator.openWebView(config.termsUrl, title, true)
            HomeMenuItem.PRIVACY_POLICY -> navigator.openWebView(config.privacyPolicyUrl, title, true)
            else -> {}
        }
    }
}
