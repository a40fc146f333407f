package search

import app.config.NetworkStatusMonitor
import datamanager.SearchDataManager
import location.LocationDataManager
import app.account.presenter.BaseViewModel
import searchapi.SearchApi
import searchdata.SearchRequest
import searchdata.SearchResponse
import searchresult.SearchResultBusinessModel
import io.reactivex.rxjava3.core.Scheduler

/**
 * The schedulers and network monitor only reach BaseViewModel. The data managers stay public for
 * callers.
 */
class SearchUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStatusMonitor,

    val searchDataManager: SearchDataManager<SearchApi, SearchResponse, SearchRequest, SearchResultBusinessModel>,
    val locationDataManager: LocationDataManager
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), SearchUseCase {
}
