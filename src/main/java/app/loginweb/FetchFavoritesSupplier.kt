/*
 * Builds the Completable for refreshing favorites. subscribeOn runs the fetch on
 * subscribeOnScheduler, and observeOn delivers completion or error on observeOnScheduler.
 */
package app.loginweb

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import io.reactivex.rxjava3.core.Completable

class FetchFavoritesSupplier(val repositories: LoginPresenterImpl) : Lambda<Completable>(0), () -> Completable {
    override fun invoke(): Completable = repositories.favoriteDataManager
        .fetchFavorites()
        .observeOn(repositories.observeOnScheduler)
        .subscribeOn(repositories.subscribeOnScheduler)
}
