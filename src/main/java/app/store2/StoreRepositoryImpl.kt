package app.store2

import app.account.presenter.BaseViewModel
import app.store3.StoreAreaBusinessModel
import app.storedetail.StoreDetail2
import app.config.NetworkStatusMonitor
import es.q_2
import ss.f_2
import store.StoreDataManager

/**
 * Gets fetchStore from the StoreRepository default method; the other parameters only go to
 * BaseViewModel.
 */
class StoreRepositoryImpl(subscribeOnScheduler: f_2, observeOnScheduler: q_2, networkStateObserver: NetworkStatusMonitor, override val storeDataManager: StoreDataManager<StoreAreaBusinessModel, StoreDetail2>) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), StoreRepository
