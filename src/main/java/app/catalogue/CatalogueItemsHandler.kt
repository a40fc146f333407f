/*
 * Turns a product list into the cart section that CatalogueViewModel holds. It keeps the list's
 * distinct named items, copies their fields into CartItems, and wraps them in a CartSection with
 * the list title and total count. It then stores the section on the view model and emits on
 * refreshSubject.
 */
package app.catalogue

import app.cart.CartItem
import app.cart.CartSection
import app.config.InstanceHolder
import app.filter.model.ProductListBusinessModel

class CatalogueItemsHandler(private val viewModel: CatalogueViewModel) : (ProductListBusinessModel) -> Unit {

    override fun invoke(productList: ProductListBusinessModel) {
        val catalogueItems = productList.distinctNamedItems()
        // True when at least one item is left. Only then is emptyField set and the section
        // replaced, so an empty list leaves the previous frequentlyBoughtItem and fields
        // untouched.
        val isEmptyAction = catalogueItems.isEmpty().not()
        if (isEmptyAction) {
            viewModel.emptyField.set(true)
            // A null totalCount is stored as 0.
            val totalCount = productList.totalCount ?: 0
            val cartItems = catalogueItems.map {
                val name = it.name
                val imageUrl = it.imageUrl
                val currency = it.currency
                val price = it.price
                val productId = it.productId
                val flags = it.flags
                val discounted = it.discounted
                val favorite = it.favorite
                val colorChip = it.colorChip
                val l1Id = it.l1Id
                val repColorCode = it.repColorCode
                val repL2Id = it.repL2Id
                val priceGroupSequence = it.priceGroupSequence
                CartItem(name, imageUrl, currency, price, productId, flags, discounted, favorite, colorChip, l1Id, repColorCode, repL2Id, priceGroupSequence)
            }
            val cartSection = CartSection(productList.title, totalCount, cartItems.toMutableList())
            viewModel.frequentlyBoughtItem = cartSection
            // The emit comes after frequentlyBoughtItem is assigned, so subscribers that read it
            // on this signal see the new section.
            viewModel.refreshSubject.onNext(InstanceHolder)
        }
    }
}
