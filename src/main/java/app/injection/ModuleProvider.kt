/*
 * Builds one of sixteen kinds of object from five injected providers, choosing the kind by the
 * integer fixed at construction. Every call to get() reads each of the five providers once, in
 * slot order, casts the results to the types the chosen constructor expects and returns a new
 * instance, so nothing is kept between calls. Most branches pass the values straight to a
 * constructor; 0 and 1 derive extra arguments first, and 5 assembles and validates an HTTP client.
 */
package app.injection

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorritor.ja.catalogue.ext.resolveLanguage
import app.account.AuthStateSource
import app.account.LocaleStore
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2
import app.basket.StoreBasketRemote
import app.basket.StoreBasketRepository
import app.collection.CollectionRemote
import app.config.AppStateBase
import app.config.NetworkStatusMonitor
import app.injection.AnyEntityConverter as Converter
import devices.DevicesRepository
import devices.LocalDevicesSource
import devices.RemoteDevicesSource
import app.favorite.data.AppFavoriteDataManager as FavoriteDataManager
import app.favorites3.ProductViewModel
import app.filter.ui.ProductSearchView
import app.flutter.FlutterEntryPointConfigData
import catalogue.gender.GenderSelectorViewModel
import app.home2.HomeUseCaseImpl
import app.home2.HomeView
import app.home2.UpdateDialogRepository
import app.iq.chat.IqChatRepository
import app.iq.chat.IqChatRepositoryImpl
import app.injection.IqLanleRioDataSource as LanleRioDataSource
import location.LocationSource
import maintenance.MaintenanceUseCase
import maintenance.MaintenanceViewModel
import app.prefs.MutablePreferences
import app.prefs.ReactivePreferences
import app.prefs.SessionStore
import app.prefs.UserSettings
import app.injection.ViewModelProductDataManager as ProductDataManager
import app.product.StyleBookRemote
import app.product.StylesRepository
import app.injection.HomeProductApi as ProductApi
import app.productlist2.ProductTopViewModel
import app.productlist2.SearchRepository2
import app.injection.AppConfigSource as RemoteConfigSource
import app.account.presenter.StringResources
import app.review.presentation.ReviewUseCaseImpl
import app.injection.ProductReviewRepository as ReviewRepository
import search.SearchUseCaseImpl
import startup.AppInitializer
import app.update.ForceUpdateUseCase
import app.update.ForceUpdateViewModel
import java.util.Collections
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Scheduler

/**
 * One instance serves one branch: factoryId picks what get() builds, and the meaning of each
 * provider slot depends on that branch, so the same position holds different types from one id to
 * another. A provider that yields the wrong type makes get() fail with ClassCastException, not the
 * construction of this factory.
 */
class ModuleProvider(
    val firstDependency: javax.inject.Provider<*>,
    val secondDependency: javax.inject.Provider<*>,
    val thirdDependency: javax.inject.Provider<*>,
    val fourthDependency: javax.inject.Provider<*>,
    val fifthDependency: javax.inject.Provider<*>,
    val factoryId: Int
) : dagger.internal.Factory<Any> {

    /**
     * Ids 0 to 14 have their own branches; any other value, negative or larger, falls through to
     * SearchUseCaseImpl.
     */
    override fun get(): Any {
        return when (factoryId) {
            0 -> {
                // The Application is used only for its application context, which AppInitializer
                // receives as its last argument.
                val application = firstDependency.get() as Application
                val regionPreferences = secondDependency.get() as SessionStore
                val appsFlyerManager = thirdDependency.get() as AnalyticsTracker
                val featureFlagsConfiguration = fourthDependency.get() as AppStateBase
                val firebaseAnalyticsManager = fifthDependency.get() as AnalyticsTracker2
                // The language is resolved from the session store at the moment get() runs, so
                // AppInitializer gets that value, not the store itself.
                AppInitializer(
                        regionPreferences.resolveLanguage(),
                        appsFlyerManager,
                        featureFlagsConfiguration,
                        firebaseAnalyticsManager,
                        application.applicationContext
                )
            }
            1 -> {
                val application = firstDependency.get() as Application
                val accountPreferences = secondDependency.get() as UserSettings
                val featureFlagsConfiguration = thirdDependency.get() as AppStateBase
                val regionDataManager = fourthDependency.get() as LocaleStore
                val configData = fifthDependency.get() as FlutterEntryPointConfigData
                // The FirebaseAnalytics instance is obtained from the Application here rather than
                // from a provider; the other four slots pass through unchanged.
                AnalyticsTracker2(
                        FirebaseAnalytics.getInstance(application),
                        accountPreferences,
                        featureFlagsConfiguration,
                        regionDataManager,
                        configData
                )
            }
            // Slots four and five are cast to the same converter type, so a swap in the wiring
            // would pass both casts and only show up as the wrong converter in use.
            2 -> DevicesRepository(
                    firstDependency.get() as RemoteDevicesSource,
                    secondDependency.get() as LocalDevicesSource,
                    thirdDependency.get() as AuthStateSource,
                    fourthDependency.get() as Converter,
                    (fifthDependency.get() as Converter)
            )
            // Each converter slot has its own type here, so a mis-wired provider fails at its
            // cast.
            3 -> StylesRepository(
                    firstDependency.get() as StyleBookRemote,
                    secondDependency.get() as CollectionRemote,
                    thirdDependency.get() as StyleBookConverter,
                    fourthDependency.get() as StyleHintConverter,
                    (fifthDependency.get() as StylesHomeConverter)
            )
            // Three Converter slots in a row: their order is set only by the provider wiring,
            // which the casts cannot check.
            4 -> StoreBasketRepository(
                    firstDependency.get() as StoreBasketRemote,
                    secondDependency.get() as AuthStateSource,
                    thirdDependency.get() as Converter,
                    fourthDependency.get() as Converter,
                    (fifthDependency.get() as Converter)
            )
            5 -> {
                val cache = firstDependency.get() as okhttp3.Cache
                val cacheControlInterceptor = secondDependency.get() as okhttp3.Interceptor
                val responseCodeInterceptor = thirdDependency.get() as okhttp3.Interceptor
                val httpLoggingInterceptor = fourthDependency.get() as okhttp3.Interceptor
                val responseCacheInterceptor = fifthDependency.get() as okhttp3.Interceptor
                // A new builder starts from OkHttp defaults, which the calls below override for
                // redirects, timeouts, protocols and cache.
                val builder = okhttp3.OkHttpClient.Builder()
                // With redirects off, a 3xx response is handed back to the caller instead of being
                // followed.
                builder.followRedirects(false)
                // Also refuses redirects that switch between HTTP and HTTPS.
                builder.followSslRedirects(false)
                val unit = TimeUnit.SECONDS
                // Each limit covers its own phase; no call timeout is set, so a whole call can
                // last longer than 30 seconds.
                builder.connectTimeout(TIMEOUT, unit)
                builder.readTimeout(TIMEOUT, unit)
                builder.writeTimeout(TIMEOUT, unit)
                // Only HTTP/1.1 is offered; the list is validated before it replaces the builder's protocols
                val protocolsCopy = listOf(okhttp3.Protocol.HTTP_1_1).toMutableList()
                // With the list [HTTP_1_1] this holds because HTTP/1.1 is present; a list offering
                // neither HTTP/1.1 nor h2 prior knowledge is rejected.
                require(okhttp3.Protocol.H2_PRIOR_KNOWLEDGE in protocolsCopy || okhttp3.Protocol.HTTP_1_1 in protocolsCopy) {
                    "protocols must contain h2_prior_knowledge or http/1.1: $protocolsCopy"
                }
                // H2 prior knowledge must be the only entry; with no h2 entry, as here, any size
                // passes.
                require(okhttp3.Protocol.H2_PRIOR_KNOWLEDGE !in protocolsCopy || protocolsCopy.size <= 1) {
                    "protocols containing h2_prior_knowledge cannot use other protocols: $protocolsCopy"
                }
                // The single HTTP_1_1 entry passes; adding HTTP/1.0 to the list would throw here.
                require(okhttp3.Protocol.HTTP_1_0 !in protocolsCopy) {
                    "protocols must not contain http/1.0: $protocolsCopy"
                }
                // A null entry fails here with its own message before protocols() sees the list.
                require(!protocolsCopy.contains(null as okhttp3.Protocol?)) {
                    "protocols must not contain null"
                }
                protocolsCopy.remove(okhttp3.Protocol.SPDY_3)
                // protocols() repeats the checks above, stores a read-only copy and resets the route
                // database only when the protocols actually change.
                builder.protocols(protocolsCopy)
                // Responses may be stored in and served from the okhttp3.Cache taken from the
                // first slot.
                builder.cache(cache)
                // As a network interceptor it runs only for requests that reach the network, not
                // for responses answered from the cache.
                builder.addNetworkInterceptor(cacheControlInterceptor)
                // Each get() for id 5 builds a separate client with its own default connection
                // pool, so callers that want one client must keep the result.
                builder.build()
            }

            // Both Scheduler slots share a type, so their providers must keep this order; the casts
            // would not catch a swap.
            6 -> GenderSelectorViewModel(
                    firstDependency.get() as ProductSearchView,
                    secondDependency.get() as HomeView,
                    thirdDependency.get() as AnalyticsTracker2,
                    fourthDependency.get() as Scheduler,
                    (fifthDependency.get() as Scheduler)
            )
            // The first two Scheduler slots are order-sensitive in the same way.
            7 -> ProductViewModel(
                    firstDependency.get() as Scheduler,
                    secondDependency.get() as Scheduler,
                    thirdDependency.get() as NetworkStatusMonitor,
                    fourthDependency.get() as ProductDataManager,
                    (fifthDependency.get() as FavoriteDataManager)
            )
            // The two Scheduler slots come last here and, as with id 6, only the wiring fixes
            // which is which.
            8 -> ForceUpdateViewModel(
                    firstDependency.get() as ForceUpdateUseCase,
                    secondDependency.get() as MutablePreferences,
                    thirdDependency.get() as AppStateBase,
                    fourthDependency.get() as Scheduler,
                    (fifthDependency.get() as Scheduler)
            )
            // The first two slots are both Scheduler, so their providers must follow the
            // constructor's parameter order; no cast tells them apart.
            9 -> UpdateDialogRepository(
                    firstDependency.get() as Scheduler,
                    secondDependency.get() as Scheduler,
                    thirdDependency.get() as NetworkStatusMonitor,
                    fourthDependency.get() as RemoteConfigSource,
                    (fifthDependency.get() as ReactivePreferences)
            )
            // Same first-two Scheduler ordering rule as id 9.
            10 -> HomeUseCaseImpl(
                    firstDependency.get() as Scheduler,
                    secondDependency.get() as Scheduler,
                    thirdDependency.get() as NetworkStatusMonitor,
                    fourthDependency.get() as RemoteConfigSource,
                    (fifthDependency.get() as ProductApi)
            )
            // Same first-two Scheduler ordering rule as id 9.
            11 -> IqChatRepositoryImpl(
                    firstDependency.get() as Scheduler,
                    secondDependency.get() as Scheduler,
                    thirdDependency.get() as NetworkStatusMonitor,
                    fourthDependency.get() as LanleRioDataSource,
                    (fifthDependency.get() as ReactivePreferences)
            )
            // Scheduler pair in slots four and five, order-sensitive as with id 8.
            12 -> MaintenanceViewModel(
                    firstDependency.get() as MaintenanceUseCase,
                    secondDependency.get() as MutablePreferences,
                    thirdDependency.get() as AppStateBase,
                    fourthDependency.get() as Scheduler,
                    (fifthDependency.get() as Scheduler)
            )
            // All five slots have distinct types, so any mis-wired provider fails at its cast.
            13 -> ProductTopViewModel(
                    firstDependency.get() as StringResources,
                    secondDependency.get() as SearchRepository2,
                    thirdDependency.get() as AppStateBase,
                    fourthDependency.get() as IqChatRepository,
                    (fifthDependency.get() as AnalyticsTracker2)
            )
            // Three Scheduler slots in a row; their order is set only by the constructor's parameter
            // order.
            14 -> ReviewUseCaseImpl(
                    firstDependency.get() as Scheduler,
                    secondDependency.get() as Scheduler,
                    thirdDependency.get() as Scheduler,
                    fourthDependency.get() as NetworkStatusMonitor,
                    (fifthDependency.get() as ReviewRepository)
            )
            else -> SearchUseCaseImpl(
                    firstDependency.get() as Scheduler,
                    secondDependency.get() as Scheduler,
                    thirdDependency.get() as NetworkStatusMonitor,
                    fourthDependency.get() as ProductApi,
                    (fifthDependency.get() as LocationSource)
            )
        }
    }
}

/** The connect, read and write timeout of the client of factory 5, in seconds. */
private const val TIMEOUT = 30L
