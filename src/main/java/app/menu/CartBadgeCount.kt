package app.menu

import cart.CartView
import io.reactivex.rxjava3.core.Observable

/**
 * The cart badge count stream that the header's cart item shows: the use case's count stream,
 * typed as the Int counts it carries.
 */
@Suppress("UNCHECKED_CAST")
fun CartView.cartProductsCount(): Observable<Int> = getCartProductsCount() as Observable<Int>
