/*
 * Holds the state the catalogue screen works with: data-binding fields, PublishSubjects for
 * events, and the CartSection built by CatalogueItemsHandler. Handlers such as
 * CatalogueItemsHandler and LoadingVisibilityObserver write these fields and emit on
 * refreshSubject or retrySubject. A PublishSubject does not replay, so subscribers only see events
 * sent after they subscribe. Feature flag values are read once, during construction.
 */
package app.catalogue

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import app.cart.CartItem
import app.cart.CartSection
import app.config.AppStateBase
import app.config.InstanceHolder
import app.config.Variant
import app.error.BaseErrorViewModel
import app.favorites.FavoriteListActions
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject

class CatalogueViewModel(
    val useCase: CatalogueUseCase,
    featureFlagsConfiguration: AppStateBase,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler,
    val favoriteListUseCase: FavoriteListActions,
    val firebaseAnalyticsManager: AnalyticsTracker2
) : BaseErrorViewModel(useCase) {
    val firstSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val secondSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val thirdSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val searchText = ObservableField("")
    val countField = ObservableInt(0)
    val ratioField = ObservableFloat(0.0f)
    val flagField = ObservableBoolean(false)
    val ratioFieldTwo = ObservableFloat(0.0f)
    val ratioFieldThree = ObservableFloat(0.0f)

    init {
        // The flag is read, but the value stays off.
        featureFlagsConfiguration.isDefaultOffEnabled()
    }

    val isDefaultOff: Boolean = false
    /**
     * Read once when the view model is built; a later change in the configuration is not reflected
     * here.
     */
    val isFeatureEnabled: Boolean = featureFlagsConfiguration.isFeatureEnabled()
    val loadingField = ObservableBoolean(false)
    val errorField = ObservableBoolean(false)
    val retrySubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val refreshSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val itemSubject: PublishSubject<CartItem> = PublishSubject.create()
    val emptyField = ObservableBoolean(false)
    /**
     * True only when the configured variant is exactly V2.
     */
    val isV2Flow: Boolean = featureFlagsConfiguration.variant == Variant.V2

    val pairSubject: PublishSubject<Pair<String, String>> = PublishSubject.create()
    /**
     * Reading this before CatalogueItemsHandler has assigned a section throws
     * UninitializedPropertyAccessException. An empty product list never assigns it.
     */
    lateinit var frequentlyBoughtItem: CartSection
}
