/*
 * Passes the two schedulers and the network monitor to BaseViewModel and keeps the product API and
 * location source as public properties, adding no behaviour of its own. The imported names are
 * aliases: SearchDataManager is ProductApi and LocationDataManager is LocationSource.
 */
package search

import app.config.NetworkStatusMonitor
import app.product2.ProductApi as SearchDataManager
import location.LocationSource as LocationDataManager
import app.account.presenter.BaseViewModel
import app.filter.model.ProductListBusinessModel as SearchApi
import app.storesearch.RecommendedStores as SearchRequest
import app.storesearch.StoreBusinessModel as SearchResponse
import app.store3.StoreListBusinessModel as SearchResultBusinessModel
import io.reactivex.rxjava3.core.Scheduler

class SearchUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStatusMonitor,

    val searchDataManager: SearchDataManager<SearchApi, SearchResponse, SearchRequest, SearchResultBusinessModel>,
    val locationDataManager: LocationDataManager
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), SearchUseCase {
}
