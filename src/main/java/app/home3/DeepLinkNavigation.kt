package app.home3

import app.config.ListingFilterParams
import app.config.MainTab
import app.navigation.Navigator
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.home.showQualtricsSurvey
import coupon.CouponTab

/**
 * Opens the coupon list on [tab] (both tabs when null) or at the coupon [couponId], as the coupon
 * deep links ask.
 */
fun Navigator.openCouponList(tab: CouponTab? = null, couponId: String? = null) =
    openCouponList(tabKey = couponId, resourceType = tab?.storageMode)

/**
 * Opens the account dialog of the account deep links: [forceClose] (unlink) offers logging out,
 * [isLink] offers logging in.
 */
fun Navigator.openAccountDialog(forceClose: Boolean, isLink: Boolean) =
    openAccountDialog(showLogout = forceClose, showLogin = isLink)

/**
 * Opens the product list of a catalog deep link: the keys of the gender, class (l1) and category
 * (l2) from the link's path, the ids of the same levels from its "path" parameter
 * (gender, class, category, subcategory) and its filter.
 */
fun Navigator.openProductListByGender(
    gender: String,
    l1CategoryId: String,
    l2CategoryId: String? = null,
    classCode: Int?,
    layer1: Int?,
    layer2: Int?,
    layer3: Int?,
    filterParams: ListingFilterParams
) = openProductListByGender(
    genderName = gender,
    className = l1CategoryId,
    categoryKey = l2CategoryId,
    genderId = classCode,
    classId = layer1,
    categoryId = layer2,
    subCategoryId = layer3,
    presetAggregations = filterParams
)

/**
 * Opens the product list of a subcategory deep link: as [openProductListByGender], with the
 * subcategory key (l3) of the link's path.
 */
fun Navigator.openProductListBySubcategory(
    gender: String,
    l1CategoryId: String,
    l2CategoryId: String,
    l3CategoryId: String,
    classCode: Int?,
    layer1: Int?,
    layer2: Int?,
    layer3: Int?,
    filterParams: ListingFilterParams
) = openProductListBySubcategory(
    genderName = gender,
    className = l1CategoryId,
    categoryKey = l2CategoryId,
    subcategoryName = l3CategoryId,
    genderId = classCode,
    classId = layer1,
    categoryId = layer2,
    subCategoryId = layer3,
    presetAggregation = filterParams
)

/**
 * Asks for the pay registration once the membership tab is shown (the UQPay registration deep
 * link), telling whether a token refresh is running.
 */
class PaymentRegistrationTask(private val navigator: Navigator) : Runnable {
    override fun run() {
        val paymentDataManager = navigator.paymentDataManager
        paymentDataManager.registerRequestSubject.onNext(paymentDataManager.isTokenRefreshing)
    }
}

/**
 * Shows the Qualtrics survey of the membership tab (the Qualtrics deep link).
 */
class QualtricsSurveyTask(private val activity: HomeActivity) : Runnable {
    override fun run() {
        activity.showQualtricsSurvey()
    }
}

/**
 * Waits for the tab at [index] to be selected in [activity], then runs [callback] once.
 */
class TabSelectedCallback(
    val index: Int,
    private val activity: HomeActivity,
    private val callback: () -> Unit
) {
    /** Runs the callback when [tab] is the awaited tab; true when it ran. */
    fun onTabSelected(tab: MainTab): Boolean {
        if (tab.index != index || activity.isFinishing) return false
        callback()
        return true
    }
}

/**
 * Holds the action that a deep link left for the tab it selected.
 */
class TabSelectionHandler {
    var pendingCallback: TabSelectedCallback? = null

    /** Runs and drops the pending action if it waited for [tab]. */
    fun onTabSelected(tab: MainTab) {
        if (pendingCallback?.onTabSelected(tab) == true) {
            pendingCallback = null
        }
    }
}
