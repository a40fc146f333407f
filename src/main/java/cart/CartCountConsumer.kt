/*
 * Adds the ec, store and guest counts into one cart total and hands it to updateCartCount.
 */
package cart

import app.store.basket.BasketProductCountBusinessModel as BasketProductCount

class CartCountConsumer(private val presenter: CartPresenter) : Function1<BasketProductCount, Unit> {

    override fun invoke(itemsCount: BasketProductCount) {
        val cartCount = itemsCount.ec + itemsCount.store + itemsCount.guest
        presenter.updateCartCount(cartCount)
    }
}
