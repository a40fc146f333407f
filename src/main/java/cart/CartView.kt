package cart

import androidx.databinding.ObservableBoolean
import app.account.presenter.StreamsHolder
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide

/**
 * Cart contract: badge count stream, count updates and the cart fetch that picks which source to
 * load.
 */
interface CartView: StreamsHolder {

    fun getCartProductsCount() : ObservableHide<*>

    fun updateCartCount(count:Int)


    /**
     * isLoggedIn only matters once the cart is enabled and there is a linkage or a wishlist id.
     */
    fun fetchCartProducts(isLoggedIn: Boolean):Unit

    /** Fetches the cart again, so the badge shows the count after a page changed the cart. */
    fun refreshCartCount(isLoggedIn: Boolean) = fetchCartProducts(isLoggedIn)

    /**
     * Whether the cart badge is shown; held by the use case, so every screen whose badge is bound
     * to it sees the same state.
     */
    val badgeVisible: ObservableBoolean

    /** Shows or hides the cart badge (a screen with its own bag hides it while paused). */
    fun setBadgeVisible(visible: Boolean) = badgeVisible.set(visible)

}
