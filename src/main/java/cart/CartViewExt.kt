package cart

import io.reactivex.rxjava3.core.Observable

/** The badge count stream of [CartView.getCartProductsCount], typed as the Int counts it carries. */
@Suppress("UNCHECKED_CAST")
val CartView.cartProductsCount: Observable<Int>
    get() = getCartProductsCount() as Observable<Int>
