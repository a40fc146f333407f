/*
 * Turns favourite add and remove requests, given as CollectionProductIds or as separate product
 * fields, into FavoriteDataManager calls and hands each one to the inherited executeCall or
 * executeCallWithResolution. Single adds go through addFavorites, which converts every id into a
 * FavoriteItem built from its l1Id, colour, size, pld and l2Id codes. Each call carries a retry
 * lambda that calls the same public method again, so a retry builds a fresh data-manager call
 * rather than reusing the first one. dispose releases the base class first and then this class's
 * own disposable set.
 */
package app.favorites

import app.account.presenter.BaseViewModel
import app.account.presenter.CollectionProductIds
import app.account.presenter.ErrorInfo
import analytics.AnalyticsTracker
import app.config.AppStateBase
import app.config.NetworkStateObserver
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.favorite.data.FavoriteDataManager
import app.favorite.data.FavoriteProduct as FavoriteItem
import app.prefs.ReactivePreferences
import app.remoteconfig.RemoteConfigSource
import app.startup.AppConfig
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class FavoriteListUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStateObserver,
    val favoritesDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>,
    val remoteConfigDataManager: RemoteConfigSource<AppConfig>,
    val commonPreferencesDataManager: ReactivePreferences,
    featureFlagsConfiguration: AppStateBase,
    val appsFlyerManager: AnalyticsTracker
) :
    BaseViewModel(
        subscribeOnScheduler,
        observeOnScheduler,
        networkStateObserver
    ), FavoriteListActions {

    var requestCount: Int = 0
    val retry = PublishSubject.create<Int>()

    init {
        PublishSubject.create<Any>()
        BehaviorSubject.create<Any>()
    }

    val compositeDisposable3 = CompositeDisposable()

    override fun dispose() {
        super.dispose()
        // compositeDisposable3 is cleared only after the base disposal, so anything added to it
        // lives until this object's dispose runs.
        compositeDisposable3.dispose()
    }

    override fun addFavorite(
        id: CollectionProductIds
    ) {
        // Wraps the single id in a one-element list, so adding one favourite and adding many share
        // the same mapping and retry path.
        addFavorites(
            listOf(
                id
            )
        )
    }

    /**
     * Removes one favourite, the way addFavorites adds them: one FavoriteItem from the ids, and a
     * retry repeats the removal.
     */
    override fun removeFavorite(id: CollectionProductIds) {
        executeCall(
            useCase = favoritesDataManager.removeFavoritesProducts(
                listOf(FavoriteItem(id.l1Id, id.colorCode, id.sizeCode, id.pldCode, id.l2Id))
            ),
            retry = {
                removeFavorite(id)
            }
        )
    }

    fun addFavorites(ids: List<CollectionProductIds>) {
        // FavoriteItem takes l1Id, colour, size, pld and then l2Id by position, the same order
        // removeFavorite uses. Two ids give a request of two items in the same order.
        val addFavItems: List<FavoriteItem> =
            ids.map {
                FavoriteItem(
                    it.l1Id,
                    it.colorCode,
                    it.sizeCode,
                    it.pldCode,
                    it.l2Id
                )
            }
        // The retry lambda captures the original ids, not addFavItems, so the ids are mapped again
        // on every retry.
        executeCall(
            useCase = favoritesDataManager.addFavoritesProducts(addFavItems),
            retry = {
                addFavorites(
                    ids
                )
            }
        )
    }

    override fun addFavoriteProduct(
        productId: String,
        productName: String,
        l1Id: String,
        colorCode: String,
        sizeCode: String?,
        pldCode: String?,
        l2Id: String?,
        isRepresented: Boolean
    ) {
        // The resolution is fixed to RETRY. The action repeats the add with the same product
        // fields except isRepresented, which is always false on the repeat.
        executeCallWithResolution(
            call = favoritesDataManager
                .addFavoriteProduct(
                    l1Id,
                    colorCode,
                    sizeCode,
                    pldCode,
                    l2Id,
                    isRepresented
                )
                .withSideEffect {
                    // Logs the wish-list event with the product name first and the id second.
                    // These two arguments are used only for this log and are not passed to the
                    // data-manager call.
                    appsFlyerManager.logWishList(productName, productId)
                },
            resolution = ErrorInfo.Type.RETRY,
            action = {
                addFavoriteProduct(
                    productId = productId,
                    productName = productName,
                    l1Id = l1Id,
                    colorCode = colorCode,
                    sizeCode = sizeCode,
                    pldCode = pldCode,
                    l2Id = l2Id,
                    isRepresented = false
                )
            })
    }
}
