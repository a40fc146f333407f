/*
 * A contract for streaming the favorite entries that match one product id; it also extends
 * StreamsHolder.
 */
package app.favorites2

import app.account.presenter.StreamsHolder
import app.favorite.model.FavoriteProductItemBusinessModel
import io.reactivex.rxjava3.core.Observable

interface FavoriteProductUseCase : StreamsHolder {
    fun loadFavoriteItem(productId: String): Observable<List<FavoriteProductItemBusinessModel>>
}
