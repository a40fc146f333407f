package search

import app.config.NetworkStatusMonitor
import datamanager.SearchDataManager
import es.q_2
import location.LocationDataManager
import app.account.presenter.BaseViewModel
import searchapi.SearchApi
import searchdata.SearchRequest
import searchdata.SearchResponse
import searchresult.SearchResultBusinessModel

/**
 * The schedulers and network monitor only reach BaseViewModel. The data managers stay public for
 * callers.
 */
class SearchUseCaseImpl(
    subscribeOnScheduler: q_2,
    observeOnScheduler: q_2,
    networkStateObserver: NetworkStatusMonitor,

    val searchDataManager: SearchDataManager<SearchApi, SearchResponse, SearchRequest, SearchResultBusinessModel>,
    val locationDataManager: LocationDataManager
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), SearchUseCase {
}
