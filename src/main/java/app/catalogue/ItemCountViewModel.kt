/*
 * Exposes fixed quantity choices: quantities holds 1 through 5 on each instance.
 */
package app.catalogue

import app.cart.CartBusinessModel
import app.error.BaseErrorViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ItemCountViewModel(val useCase: CatalogueUseCase) : BaseErrorViewModel(useCase) {

    init {
        // The subject is created but not kept.
        BehaviorSubject.createDefault(emptyList<Any>())
    }

    val quantities = listOf(1, 2, 3, 4, 5)

    companion object {
        // Six entries, "1" through "6", shared by every instance because they live in the
        // companion object.
        val quantityOptions: List<CartBusinessModel> = listOf(CartBusinessModel("1"), CartBusinessModel("2"), CartBusinessModel("3"), CartBusinessModel("4"), CartBusinessModel("5"), CartBusinessModel("6"))
    }
}
