package cart

import app.account.presenter.StreamsHolder
import ps.b0_2

/**
 * Cart contract: badge count stream, count updates and the cart fetch that picks which source to
 * load.
 */
interface CartView: StreamsHolder {

    fun getCartProductsCount() : b0_2<*>

    fun updateCartCount(count:Int)


    /**
     * isLoggedIn only matters once the cart is enabled and there are counters or a wishlist id.
     */
    fun fetchCartProducts(isLoggedIn: Boolean):Unit

}
