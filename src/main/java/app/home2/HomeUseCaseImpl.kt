/*
 * Implements HomeEntryPoint on top of BaseViewModel. The store selection comes directly from the
 * search data manager. The show-format stream is built by ServiceHelpers.createSingleFromB from a
 * private PublishSubject.
 */
package app.home2

import app.account.presenter.BaseViewModel
import app.config.NetworkStatusMonitor
import app.filter.model.ProductListBusinessModel
import app.payment2.ServiceHelpers
import app.product2.ProductApi
import app.remoteconfig.RemoteConfigSource
import app.startup.AppConfig
import app.storesearch.RecommendedStores
import app.storesearch.StoreBusinessModel
import app.store3.StoreListBusinessModel
import storeselection.StoreSelection
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.subjects.PublishSubject

class HomeUseCaseImpl(subscribeOnScheduler: Scheduler, observeOnScheduler: Scheduler, networkStateObserver: NetworkStatusMonitor, private val remoteConfigDataManager: RemoteConfigSource<AppConfig>, private val searchDataManager: ProductApi<ProductListBusinessModel, StoreBusinessModel, RecommendedStores, StoreListBusinessModel>) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), HomeEntryPoint {

    /**
     * A PublishSubject keeps no last value, so a late subscriber receives only later emissions.
     */
    private val remoteConfigSubject = PublishSubject.create<AppConfig>()

    /**
     * Reads the selection from searchDataManager on every call; nothing is cached here.
     */
    override fun getAnalyticsSettings(): StoreSelection = searchDataManager.getStoreSelection()

    /**
     * Passes the same subject twice, plus a label string, to ServiceHelpers.createSingleFromB.
     */
    override fun getShouldShowFormat(): ObservableHide<AppConfig> =
            ServiceHelpers.createSingleFromB(remoteConfigSubject, remoteConfigSubject, "remoteConfigSubject.hide()")
}
