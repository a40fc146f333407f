package app.favorites2

import app.account.presenter.BaseViewModel
import app.catalogue.MappingFunction
import app.config.NetworkStateObserver
import app.favorite.data.FavoriteDataManager
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn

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

    override fun loadFavoriteItem(productId: String): ObservableObserveOn<List<FavoriteProductItemBusinessModel>> {
        // Each call builds its own filter, so every returned stream keeps its own productId.
        val filter = FavoriteProductFilter(productId)
        val mappingFunction = MappingFunction(filter, 13)

        // observeProducts is combined with the filter through MappingFunction. v gets
        // subscribeOnScheduler and q gets observeOnScheduler, both inherited from BaseViewModel.
        return ObservableMap(favoritesDataManager.observeProducts(), mappingFunction)
            .v(subscribeOnScheduler)
            .q(observeOnScheduler)
    }
}
