/*
 * Implements the favorite-loading contract on BaseViewModel, which supplies the schedulers. Each
 * call builds a filter for the requested product id. The filter runs on every product set the data
 * manager emits, so each emission gives one list of matches.
 */
package app.favorites2

import app.account.presenter.BaseViewModel
import io.reactivex.rxjava3.functions.Function as MappingFunction
import app.config.NetworkStateObserver
import app.favorite.data.FavoriteDataManager
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.core.Observable

class FavoriteProductUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStateObserver,
    private val favoritesDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>
) : BaseViewModel(
    subscribeOnScheduler,
    observeOnScheduler,
    networkStateObserver
), FavoriteProductUseCase {

    /**
     * Emits an empty list, not nothing, when a product set has no match, because the mapping runs
     * on every emission.
     */
    override fun loadFavoriteItem(productId: String): Observable<List<FavoriteProductItemBusinessModel>> {
        val filter = FavoriteProductFilter(productId)
        // Wraps the Kotlin function object as an RxJava Function so that ObservableMap can apply
        // it.
        val mappingFunction = MappingFunction(filter)

        // observeProducts is mapped through the filter, subscribed on subscribeOnScheduler and
        // observed on observeOnScheduler, both inherited from BaseViewModel.
        return ObservableMap(favoritesDataManager.observeProducts(), mappingFunction)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
    }
}
