package cart

import app.account.presenter.BaseViewModel
import app.config.NetworkStatusMonitor
import app.startup.AppConfig
import app.store.basket.BasketProductCountBusinessModel as BasketProductCount
import app.store.basket.L2StoreBasketResultBusinessModel as StoreBasketResult
import app.store.basket.L2StoreBasketsResultBusinessModel as StoreBasketsResult
import app.product.model.BasketOrderDetailBusinessModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import app.prefs.RemoteDataSource
import app.remoteconfig.RemoteConfigSource
import store.basket.StoreBasketDataManager
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide

class CartPresenter
constructor(subscribeOnScheduler: Scheduler,
                     observeOnScheduler: Scheduler,
                     networkStateObserver: NetworkStatusMonitor,
                     val remoteConfigDataManager: RemoteConfigSource<AppConfig>,
                     val accountPreferencesDataManager: RemoteDataSource,
                     val accountDataPreferencesDataManager: RemoteDataSource,
                     val storeBasketDataManager: StoreBasketDataManager<BasketOrderDetailBusinessModel, BasketProductCount, StoreBasketResult, StoreBasketsResult>
                     )
:BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),CartView {

    /** Shown until a screen hides it. */
    override val badgeVisible = androidx.databinding.ObservableBoolean(true)


    override fun fetchCartProducts(isLoggedIn: Boolean) {

    // A failed config fetch becomes false, so the cart counts as disabled and clearCartProductsCount runs.
    val isCartEnabled = remoteConfigDataManager.fetchRemoteConfig().flatMap (ConfigNameMapper).onErrorReturn { false }

        // A failed linkage read becomes false instead of failing the zip below.
        val hasLinkage =
            accountDataPreferencesDataManager.hasLinkage()
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .onErrorReturn { false }

        // No fallback here, so a wishlist error reaches the zip and its error handler loads the latest data.
        val igaListId =
            accountPreferencesDataManager.getBasketId()
                .flatMap (ToSingleMapper)

        // The zip emits only after all three singles succeed, so a branch is chosen from all three
        // values together.
        Singles.zip(
            isCartEnabled,
            hasLinkage,
            igaListId)
            .observeOn(
                observeOnScheduler
            ).subscribeOn(
                subscribeOnScheduler
            ).subscribe({
                val (isCartEnabled, hasLinkage, igaListId) = it
                if(isCartEnabled) {
                    // With no linkage and no wishlist id there is nothing to fetch a basket with,
                    // so the latest cached data is loaded.
                    if(!hasLinkage && igaListId.isEmpty()){
                       execute(accountPreferencesDataManager.clearCartProductsCount())
                    }else{
                       when{
                           isLoggedIn -> {
                               // The basket fetch must answer within 1000 ms, timed on the observe
                               // scheduler. A timeout or any other error goes to CartErrorHandler,
                               // which falls back to clearCartProductsCount.
                               storeBasketDataManager.fetchProductsCount(igaListId)
                                   .timeout(1000, TimeUnit.MILLISECONDS, observeOnScheduler)
                                   .observeOn(observeOnScheduler)
                                   .subscribeOn(subscribeOnScheduler)
                                   .doOnSuccess(CartCountConsumer(this))
                                   .doOnError(CartErrorHandler(this))
                                   .toMaybe()
                                   .onErrorComplete()
                                   .subscribe().addTo(disposables)
                           }
                           else -> execute(accountPreferencesDataManager.reemitCartProductsCount())
                       }
                    }
                }else{
                    // Cart disabled, or config failed: load the latest data instead of the basket.
                    execute(accountPreferencesDataManager.clearCartProductsCount())
                }
            }, { execute(accountPreferencesDataManager.clearCartProductsCount()) })
            .addTo(disposables)
    }

    override fun getCartProductsCount(): ObservableHide<*> =
        ObservableHide(accountPreferencesDataManager.getCartProductsCountSubject())

    /** Runs the call with the inherited error handling. */
    @JvmName("executeCompletable")
    fun execute(call: Completable) = call.execute()

    // The new count is handed to saveCartProductsCount and run through execute.
    override fun updateCartCount(count: Int) =  execute(accountPreferencesDataManager.saveCartProductsCount(count))

}
