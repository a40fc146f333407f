/*
 * Builds the favourites list view model from the favourites, catalogue, membership, store and
 * analytics collaborators, and passes only the favourites actions to BaseErrorViewModel. The init
 * block constructs a series of subjects, observable fields and collections and queries the
 * store-stock, store-selection, membership and recommendation flags, without storing any result in
 * a property.
 */
package app.favorites

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.account.settings.AccountSettings
import analytics.AnalyticsTracker2
import analytics.BelnolixSink
import app.catalogue.CatalogueUseCase
import app.config.AppStateBase
import app.error.BaseErrorViewModel
import app.store.ConsentView
import store.list.StoreListUseCase
import app.util.NullChecks
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.favorites.publishSubject as PublishSubject

/**
 * featureFlagsConfiguration, firebaseAnalyticsManager and the two schedulers are plain constructor
 * parameters, not properties, so only init can read them. The other collaborators stay reachable
 * as vals.
 */
class FavoriteListViewModel(
    val favoriteListUseCase: FavoriteListActions,
    val cartUseCase: CatalogueUseCase,
    val membershipUseCase: AccountSettings,
    val storeSelectionUseCase: ConsentView,
    val storeListUseCase: StoreListUseCase,
    firebaseAnalyticsManager: AnalyticsTracker2,
    val belnolixDataCollectionManager: BelnolixSink,
    featureFlagsConfiguration: AppStateBase,
    subscribeOnScheduler: Scheduler,
    computationScheduler: Scheduler
) : BaseErrorViewModel(favoriteListUseCase) {

    init {
        // These state holders are created here but not kept.
        PublishSubject<Any>()
        ObservableBoolean()
        PublishSubject<Any>()
        PublishSubject<Any>()
        PublishSubject<Any>()
        BehaviorSubject.create<Any>()
        BehaviorSubject.create<Any>()
        PublishSubject<Any>()
        PublishSubject<Any>()
        PublishSubject<Any>()
        PublishSubject<Any>()
        PublishSubject<Any>()
        // map only defines a derived stream in which each store-list result becomes error data
        // through toErrorData. Calling map does not subscribe to anything.
        storeListUseCase.addToStoreListResult().map { it.toErrorData() }
        ObservableBoolean(false)
        PublishSubject<Any>()
        PublishSubject<Any>()
        PublishSubject<Any>()
        // The initial value 1 gives the field the type ObservableField<Int>.
        ObservableField(1)
        ObservableBoolean()
        PublishSubject<Any>()
        ObservableField<Any>()
        ObservableBoolean()
        ObservableBoolean()
        ObservableBoolean(true)
        LinkedHashSet<Any>()
        PublishSubject<Any>()
        ArrayList<Any>()
        PublishSubject<Any>()
        PublishSubject<Any>()
        PublishSubject<Any>()
        ObservableField<Any>()
        PublishSubject<Any>()
        PublishSubject<Any>()
        ObservableBoolean(false)
        NullChecks.checkCreated("create()")
        PublishSubject<Any>()
        ObservableInt(0)
        ObservableBoolean(true)
        ObservableBoolean()
        // Four feature flags are read in turn: store stock, store selection and membership, then
        // recommendation after a CompositeDisposable is made.
        featureFlagsConfiguration.isStoreStockEnabled()
        featureFlagsConfiguration.isStoreSelectionEnabled()
        featureFlagsConfiguration.isMembershipEnabled()
        CompositeDisposable()
        featureFlagsConfiguration.isRecommendationEnabled()
    }
}
