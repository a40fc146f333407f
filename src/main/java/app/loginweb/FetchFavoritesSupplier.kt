package app.loginweb

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the favorites fetch, wired to both of the presenter's schedulers.
 */
class FetchFavoritesSupplier8(val repositories: LoginPresenterImpl) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = repositories.favoriteDataManager
        .fetchFavorites()
        .j(repositories.observeOnScheduler)
        .m(repositories.subscribeOnScheduler)
}
