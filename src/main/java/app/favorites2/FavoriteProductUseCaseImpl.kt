package app.favorites2

import app.account.presenter.BaseViewModel
import app.catalogue.MappingFunction
import app.config.NetworkStateObserver
import app.favorite.data.FavoriteDataManager
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import es.q_2
import ps.g0_2
import ps.i0_2

class FavoriteProductUseCaseImpl(
    subscribeOnScheduler: q_2,
    observeOnScheduler: q_2,
    networkStateObserver: NetworkStateObserver,
    private val favoritesDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>
) : BaseViewModel(
    subscribeOnScheduler,
    observeOnScheduler,
    networkStateObserver
), FavoriteProductUseCase {

    override fun loadFavoriteItem(productId: String): i0_2<List<FavoriteProductItemBusinessModel>> {
        // Each call builds its own filter, so every returned stream keeps its own productId.
        val filter = FavoriteProductFilter(productId)
        val mappingFunction = MappingFunction(filter, 13)

        // observeProducts is combined with the filter through MappingFunction. v gets
        // subscribeOnScheduler and q gets observeOnScheduler, both inherited from BaseViewModel.
        return g0_2(favoritesDataManager.observeProducts(), mappingFunction)
            .v(subscribeOnScheduler)
            .q(observeOnScheduler)
    }
}
