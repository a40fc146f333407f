package cart

import basket.entity.BasketProductCount

/**
 * Turns a basket count result into one number and pushes it through the presenter.
 */
class CartCountConsumer(private val presenter: CartPresenter) : Function1<BasketProductCount, Unit> {

    override fun invoke(itemsCount: BasketProductCount) {
        val cartCount = itemsCount.productCount + itemsCount.storeId + itemsCount.guestCount
        presenter.updateCartCount(cartCount)
    }
}
