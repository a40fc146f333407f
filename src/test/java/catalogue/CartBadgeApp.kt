package catalogue

import android.content.Context
import gates.GateApp

/**
 * The app on an onboarded device (as start.OnboardedApp) whose remote config turns the cart badge on,
 * with a signed-in member's account preferences: a linked account, its basket id (basket-0001 of the
 * stand-in server's data) and the cart count stored at the last visit (2).
 */
class CartBadgeApp : GateApp(mapOf("cart_badge_enabled" to "true")) {
    override fun onCreate() {
        getSharedPreferences("account_data", Context.MODE_PRIVATE).edit()
            .putString("basket_id", "basket-0001")
            .putBoolean("linked", true)
            .putInt("key_cart_products_count", 2)
            .commit()
        super.onCreate()
    }
}
