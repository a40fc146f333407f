/*
 * Binds the StoreRepository default fetch to a BaseViewModel that holds the schedulers and network
 * monitor.
 */
package app.store2

import app.account.presenter.BaseViewModel
import app.store3.StoreAreaBusinessModel
import app.storedetail.StoreDetail2
import app.config.NetworkStatusMonitor
import store.StoreDataManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Scheduler as IoScheduler

/**
 * Only storeDataManager is kept as a property; the other three arguments go straight to
 * BaseViewModel.
 */
class StoreRepositoryImpl(subscribeOnScheduler: IoScheduler, observeOnScheduler: Scheduler, networkStateObserver: NetworkStatusMonitor, override val storeDataManager: StoreDataManager<StoreAreaBusinessModel, StoreDetail2>) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), StoreRepository
