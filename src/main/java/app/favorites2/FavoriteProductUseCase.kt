package app.favorites2

import app.account.presenter.StreamsHolder
import app.favorite.model.FavoriteProductItemBusinessModel
import ps.i0_2

/**
 * Yields a list because several favorite entries can share one productId.
 */
interface FavoriteProductUseCase : StreamsHolder {
    fun loadFavoriteItem(productId: String): i0_2<List<FavoriteProductItemBusinessModel>>
}
