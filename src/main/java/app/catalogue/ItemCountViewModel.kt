package app.catalogue

import app.cart.CartBusinessModel
import app.error.BaseErrorViewModel
import bt.a_2

class ItemCountViewModel(val useCase: CatalogueUseCase) : BaseErrorViewModel(useCase) {

    init {
        // The subject is created but not kept.
        a_2.A(emptyList<Any>())
    }

    val quantities = listOf(1, 2, 3, 4, 5)

    companion object {
        // Holds six options, 1 to 6, while quantities above stops at 5.
        val quantityOptions: List<CartBusinessModel> = listOf(CartBusinessModel("1"), CartBusinessModel("2"), CartBusinessModel("3"), CartBusinessModel("4"), CartBusinessModel("5"), CartBusinessModel("6"))
    }
}
