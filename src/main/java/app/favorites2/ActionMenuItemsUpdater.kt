/*
 * Turns favorite product models into action-menu rows, replaces the view model's item list with
 * them and pushes that list to the view model's subject.
 */
package app.favorites2

import app.account.presenter.CollectionProductIds
import app.favorite.model.FavoriteProductItemBusinessModel

internal class ActionMenuItemsUpdater(
    private val viewModel: FavoriteActionMenuViewModel
) : (List<FavoriteProductItemBusinessModel>) -> Unit {

    override fun invoke(products: List<FavoriteProductItemBusinessModel>) {
        val mapped = products.map {
            // A missing chip for the color code, or a null gender name, becomes an empty string;
            // the color text joins code and name with a space, e.g. "09 BLACK".
            FavoriteProductItem(
                it.chips[it.colorDisplayCode] ?: "",
                "${it.colorDisplayCode} ${it.color}",
                it.size,
                it.pldDisplayCode,
                it.genderName ?: "",
                CollectionProductIds(it.l1Id, it.colorCode, it.sizeCode, it.pldCode, it.l2Id, false, it.productId),
                it.representative
            )
        }

        // The list is cleared and refilled in place, so it stays the same instance that
        // itemsSubject emits.
        viewModel.items.clear()
        viewModel.items.addAll(mapped)

        viewModel.itemsSubject.onNext(viewModel.items)
    }
}
