/*
 * Builds one of eight dependencies for injection, chosen by the type code fixed at construction.
 * Each get() call pulls from all seven providers, casts each result to the type that slot expects
 * for this code, and constructs a new object from them. The same provider slot therefore means
 * something different for each type code. Types 3, 4, 5 and the fallback share a leading pair of
 * schedulers and a network monitor in slots 0 to 2.
 */
package wiring

import analytics.AnalyticsTracker2
import android.content.SharedPreferences
import app.account.AuthStateSource
import app.account.DeviceNameProvider
import app.account.LocaleStore
import app.account.presenter.FlutterDataSource
import app.account.presenter.StringResources
import app.affiliate.AffiliateUseCaseImpl
import app.api.ApiEndpoint
import app.cms.home.CmsRemoteClient
import app.cms.home.HomeCmsRepository
import app.cms.home.HomeFileStorage
import app.config.AppStateBase
import app.config.NetworkStatusMonitor
import app.consent.WithdrawUseCaseImpl
import app.data.Converter
import app.flavor.AppFlavor
import app.home2.HomeNavViewModel
import app.home2.HomeView
import app.iq.chat.IqChatRepository
import app.localization.LocalizationDataManager
import app.message.MessageApi
import app.message.MessageLocalStore
import app.message.MessageRemote
import app.message.MessageRepository
import app.message.NewsIdStore
import app.payment.PaymentDataManager
import app.payment.repository.PaymentRepository
import app.prefs.ReactivePreferences
import app.prefs.RemoteDataSource
import app.privacy.ConsentManager
import app.product2.ProductApi
import app.remoteconfig.RemoteConfigSource
import cart.CartPresenter
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.perf.session.SessionManager
import dagger.internal.Factory as ObjectFactory
import perf.core.PerformanceConfig
import perf.data.DataCollector
import perf.reporting.CrashReporter
import perf.trace.TraceSampler
import javax.inject.Provider as InstanceProvider
import threading.WorkScheduler
import uri.fetch.UriFetcher

/**
 * Holds seven untyped providers and a type code; nothing is resolved until get() runs, so each
 * dependency is created only when requested.
 */
class ProviderFactory(
    val provider0: InstanceProvider<*>,
    val provider1: InstanceProvider<*>,
    val provider2: InstanceProvider<*>,
    val provider3: InstanceProvider<*>,
    val provider4: InstanceProvider<*>,
    val provider5: InstanceProvider<*>,
    val provider6: InstanceProvider<*>,
    val type: Int
) : ObjectFactory<Any> {

    // type selects which dependency is built from the seven providers
    override fun get(): Any {
        // A provider whose result doesn't match the cast for its slot throws ClassCastException
        // here, during injection, not when the factory is built.
        when (type) {
            // Type 0 builds a PerformanceMonitor; provider1 and provider3 both supply a
            // TraceSampler, passed as the second and fourth arguments.
            0 -> {
                val performanceConfig = provider0.get() as PerformanceConfig
                val traceSampler = provider1.get() as TraceSampler
                val dataCollector = provider2.get() as DataCollector
                val secondTraceSampler = provider3.get() as TraceSampler
                val remoteConfigManager = provider4.get() as RemoteConfigManager
                val crashReporter = provider5.get() as CrashReporter
                val sessionManager = provider6.get() as SessionManager
                return PerformanceMonitor(
                    performanceConfig,
                    traceSampler,
                    dataCollector,
                    secondTraceSampler,
                    remoteConfigManager,
                    crashReporter,
                    sessionManager
                )
            }

            // Type 1 builds the home CMS repository from file storage, a remote client, four
            // Converters and shared preferences.
            1 -> {
                val local = provider0.get() as HomeFileStorage
                val remoteResponsive = provider1.get() as CmsRemoteClient
                // The four mappers share the Converter type, so the compiler can't catch a swapped
                // provider; only their position tells them apart.
                val cmsToCategoryMapper = provider2.get() as Converter
                val cmsMapperSpa = provider3.get() as Converter
                val tickerMapper = provider4.get() as Converter
                val bannerMapper = provider5.get() as Converter
                val sharedPreferences = provider6.get() as SharedPreferences
                // The argument order differs from the provider order: cmsMapperSpa from provider3
                // is passed before cmsToCategoryMapper from provider2.
                return HomeCmsRepository(
                    local,
                    remoteResponsive,
                    cmsMapperSpa,
                    cmsToCategoryMapper,
                    tickerMapper,
                    bannerMapper,
                    sharedPreferences,
                    AppFlavor.Current.instance == AppFlavor.Production.instance
                )
            }

            // Type 2 builds the message repository, whose constructor takes the mapper and device
            // name provider first, so the arguments are reordered: provider4 becomes the first
            // argument, provider6 the second and provider0 the fifth.
            2 -> {
                val remote = provider0.get() as MessageRemote
                val messageLocal = provider1.get() as MessageLocalStore
                val newsLocal = provider2.get() as NewsIdStore
                val commonPreferencesDataManager = provider3.get() as ReactivePreferences
                val messageMapper = provider4.get() as Converter
                val devicesDataManager = provider5.get() as AuthStateSource
                val deviceNameProvider = provider6.get() as DeviceNameProvider
                return MessageRepository(
                    messageMapper,
                    deviceNameProvider,
                    devicesDataManager,
                    messageLocal,
                    remote,
                    newsLocal,
                    commonPreferencesDataManager
                )
            }

            // Types 3, 4 and 5 share one pattern: two WorkSchedulers and a network monitor in
            // slots 0 to 2, then four feature-specific dependencies, all passed on in slot order.
            3 -> {
                val scheduler = provider0.get() as WorkScheduler
                // The two schedulers share a type and differ only by position, so swapping
                // provider0 and provider1 would still compile.
                val secondScheduler = provider1.get() as WorkScheduler
                val networkStatusMonitor = provider2.get() as NetworkStatusMonitor
                val messageApi = provider3.get() as MessageApi
                val reactivePreferences = provider4.get() as ReactivePreferences
                val authStateSource = provider5.get() as AuthStateSource
                val paymentDataManager = provider6.get() as PaymentDataManager
                return PaymentRepository(
                    scheduler,
                    secondScheduler,
                    networkStatusMonitor,
                    messageApi,
                    reactivePreferences,
                    authStateSource,
                    paymentDataManager
                )
            }

            // Type 4 builds the withdraw use case, adding localization, remote data, locale and
            // auth state sources after the shared three.
            4 -> {
                val scheduler = provider0.get() as WorkScheduler
                val secondScheduler = provider1.get() as WorkScheduler
                val networkStatusMonitor = provider2.get() as NetworkStatusMonitor
                val localizationDataManager = provider3.get() as LocalizationDataManager
                val remoteDataSource = provider4.get() as RemoteDataSource
                val localeStore = provider5.get() as LocaleStore
                val authStateSource = provider6.get() as AuthStateSource
                return WithdrawUseCaseImpl(
                    scheduler,
                    secondScheduler,
                    networkStatusMonitor,
                    localizationDataManager,
                    remoteDataSource,
                    localeStore,
                    authStateSource
                )
            }

            // Type 5 builds the affiliate use case with preferences, remote config, the product
            // API and a URI fetcher after the shared three.
            5 -> {
                val scheduler = provider0.get() as WorkScheduler
                val secondScheduler = provider1.get() as WorkScheduler
                val networkStatusMonitor = provider2.get() as NetworkStatusMonitor
                val reactivePreferences = provider3.get() as ReactivePreferences
                val remoteConfigSource = provider4.get() as RemoteConfigSource
                val productApi = provider5.get() as ProductApi
                val uriFetcher = provider6.get() as UriFetcher
                return AffiliateUseCaseImpl(
                    scheduler,
                    secondScheduler,
                    networkStatusMonitor,
                    reactivePreferences,
                    remoteConfigSource,
                    productApi,
                    uriFetcher
                )
            }

            // Type 6 builds HomeNavViewModel from five constructor arguments, then sets the
            // endpoint and analytics tracker as properties before returning it, so callers of this
            // factory receive it with both already set.
            6 -> {
                val stringResources = provider0.get() as StringResources
                val homeView = provider1.get() as HomeView
                val flutterDataSource = provider2.get() as FlutterDataSource
                val iqChatRepository = provider3.get() as IqChatRepository
                val appStateBase = provider4.get() as AppStateBase
                val viewModel = HomeNavViewModel(
                    stringResources,
                    homeView,
                    flutterDataSource,
                    iqChatRepository,
                    appStateBase
                )
                viewModel.apiEndpoint = provider5.get() as ApiEndpoint
                viewModel.analyticsTracker = provider6.get() as AnalyticsTracker2
                return viewModel
            }

            else -> {
                val scheduler = provider0.get() as WorkScheduler
                val secondScheduler = provider1.get() as WorkScheduler
                val networkStatusMonitor = provider2.get() as NetworkStatusMonitor
                val remoteConfigSource = provider3.get() as RemoteConfigSource
                val remoteDataSource = provider4.get() as RemoteDataSource
                val secondRemoteDataSource = provider5.get() as RemoteDataSource
                val consentManager = provider6.get() as ConsentManager
                return CartPresenter(
                    scheduler,
                    secondScheduler,
                    networkStatusMonitor,
                    remoteConfigSource,
                    remoteDataSource,
                    secondRemoteDataSource,
                    consentManager
                )
            }
        }
    }
}
