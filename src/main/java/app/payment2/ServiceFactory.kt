/*
 * Builds one of many injected objects, picking which one by the index fixed at construction and
 * filling its constructor from the three providers. Each get call reruns the chosen branch, asking
 * its providers afresh and casting their values to the types that branch expects. The providers
 * wired for an index must therefore supply exactly those types, or a ClassCastException is thrown.
 * Indexes 8 and 9 delegate to createMapper, which picks between two mapper providers by app
 * variant. Any index outside 0 to 28 falls to the use-case branch.
 */
package app.payment2

import android.app.Application
import analytics.AnalyticsTracker2
import analytics.BelnolixTracker
import analytics.NoOpBelnolixSink
import app.account.AuthStateSource
import app.account.linkage.PaymentGateway
import app.oblanex.MappingEntry
import app.cardregistration.CardRegisterViewModel
import app.config.AppStateBase
import app.config.NetworkStatusMonitor
import app.config.Variant
import app.cookie.CookieWriter
import coupon.unread.CouponApi
import coupon.unread.CouponUnreadsRepository
import app.data.Converter
import app.data.ErrorMapper
import app.data.LocalFactory
import app.data.RegionInfo
import app.data.UserAgentProvider
import app.di.RetrofitInstanceCache
import app.filter.ui.ProductSearchView
import app.home2.HomeView
import app.home2.UpdateDialogGate
import app.lanlerio.LanleRioRemote
import app.lanlerio.LanleRioRepository
import app.quarovex.QuaroVexBannerApi
import app.quarovex.QuaroVexBannerRemote
import app.mapping.FileMappingLocalStore
import app.mapping.MappingLocalStore
import app.mapping.MappingRemote
import app.mapping.MappingRepository
import app.message.MessageLocalStore
import app.message.NewsIdStore
import app.payment.PaymentDataManager
import app.payment.credit.CardRegistrationCallbacks
import app.prefs.SessionStore
import app.prefs.SharedAccountPreferences
import app.prefs.UserSettings
import app.product.ProductApi
import app.remoteconfig.RemoteConfigDefaults
import app.startup.AppViewContract
import app.usecase.UseCaseImpl
import bankinput.BankInputViewModel
import bodygram.BodygramRemote
import bodygram.BodygramRepository
import catalogue.gender.CategoryRepository
import catalogue.gender.CategorySearchViewModel
import cart.CartView
import cart.CartViewModel
import belnolix.ResonanceClient
import com.quamenix.data.bodygram.entity.BodygramLocal
import com.quamenix.data.product.entity.local.PreferencesWrapper
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel
import configsource.RemoteConfigSource
import consent.ConsentManager
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import app.api.ApiEndpoint
import javax.inject.Provider
import login.LoginApi
import messages.MessageListViewModel
import messages.NewsMessageUseCase
import notification.NotificationRemote
import notification.NotificationRepository
import onboarding.SmsAuthViewModel
import webview.WebViewConfigurator
import java.io.File
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** Provides the dependency selected by [index] from the three given providers. */
class ServiceFactory(
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val thirdProvider: Provider<*>,
    val index: Int
) : Factory<Any> {

    /**
     * No result is cached in this factory, so repeated calls run the constructors again; only
     * providers that return shared values make results shared.
     */
    override fun get(): Any {
        when (index) {
            // For indexes 0, 1 and 4, the second provider must give the PaymentGateway and the
            // third the CardRegistrationCallbacks. Every view-model branch still passes them to
            // the constructor as gateway, callbacks, data manager.
            0 -> {
                val first = firstProvider.get() as PaymentDataManager
                val second = secondProvider.get() as PaymentGateway
                val third = thirdProvider.get() as CardRegistrationCallbacks
                return PaymentViewModel(second, third, first)
            }
            1 -> {
                val first = firstProvider.get() as PaymentDataManager
                val second = secondProvider.get() as PaymentGateway
                val third = thirdProvider.get() as CardRegistrationCallbacks
                return PaymentCardViewModel2(second, third, first)
            }
            // Indexes 2 and 3 expect callbacks from the second provider and the gateway from the
            // third, the reverse of 0, 1 and 4, so wiring must follow this order.
            2 -> {
                val first = firstProvider.get() as PaymentDataManager
                val second = secondProvider.get() as CardRegistrationCallbacks
                val third = thirdProvider.get() as PaymentGateway
                return SmsAuthViewModel(third, second, first)
            }
            3 -> {
                val first = firstProvider.get() as PaymentDataManager
                val second = secondProvider.get() as CardRegistrationCallbacks
                val third = thirdProvider.get() as PaymentGateway
                return BankInputViewModel(third, second, first)
            }
            4 -> {
                val first = firstProvider.get() as PaymentDataManager
                val second = secondProvider.get() as PaymentGateway
                val third = thirdProvider.get() as CardRegistrationCallbacks
                return CardRegisterViewModel(second, third, first)
            }
            5 -> {
                // The Application is used only to reach its applicationContext, which goes to
                // ConsentManager together with the two stores.
                val context = firstProvider.get() as Application
                val accountPrefs = secondProvider.get() as UserSettings
                val sessionStore = thirdProvider.get() as SessionStore
                val appContext = context.applicationContext
                return ConsentManager(appContext, accountPrefs, sessionStore)
            }
            6 -> {
                // Indexes 6, 7, 10, 12 and 13 pass the three provider values straight into
                // repository constructors in provider order.
                val api = firstProvider.get() as CouponApi
                val mapper = secondProvider.get() as Converter
                val auth = thirdProvider.get() as AuthStateSource
                return CouponUnreadsRepository(api, mapper, auth)
            }
            7 -> {
                val remote = firstProvider.get() as NotificationRemote
                val auth = secondProvider.get() as AuthStateSource
                val store = thirdProvider.get() as UserSettings
                return NotificationRepository(remote, auth, store)
            }
            // Indexes 8 and 9 share createMapper; there, the only difference is that 9 logs before
            // selecting.
            8 -> return createMapper()
            9 -> return createMapper()
            10 -> {
                val remote = firstProvider.get() as BodygramRemote
                val local = secondProvider.get() as BodygramLocal
                val mapper = thirdProvider.get() as Converter
                return BodygramRepository(remote, local, mapper)
            }
            11 -> {
                // The client and settings are fetched in both outcomes. When isBelnolixEnabled is
                // true, a BelnolixTracker given Schedulers.io() is returned; when it is false, a
                // NoOpBelnolixSink is returned, so callers get different types for the same index.
                val client = firstProvider.get() as ResonanceClient
                val settings = secondProvider.get() as UserSettings
                val configuration = thirdProvider.get() as AppStateBase
                return if (configuration.isBelnolixEnabled) {
                    val ioScheduler = Schedulers.io()
                    BelnolixTracker(client, settings, configuration, ioScheduler)
                } else {
                    NoOpBelnolixSink()
                }
            }
            12 -> {
                val localPrefs = firstProvider.get() as PreferencesWrapper
                val remote = secondProvider.get() as LanleRioRemote
                val mapper = thirdProvider.get() as Converter
                return LanleRioRepository(localPrefs, remote, mapper)
            }
            13 -> {
                val remote = firstProvider.get() as MappingRemote
                val local = secondProvider.get() as MappingLocalStore
                val mapper = thirdProvider.get() as Converter
                return MappingRepository(remote, local, mapper)
            }
            14 -> {
                val factory = firstProvider.get() as LocalFactory
                // The second provider's string is passed unchanged next to factory.assetManager,
                // while only the third string is wrapped in a File.
                val assetName1 = secondProvider.get() as String
                val assetName2 = thirdProvider.get() as String
                return FileMappingLocalStore(
                    assetName1,
                    factory.assetManager,
                    File(assetName2),
                    factory.jsonMapper
                )
            }
            15 -> {
                val factory = firstProvider.get() as LocalFactory
                // Both strings become File objects in provider order and are paired with the
                // factory's jsonMapper; index 16 follows the same shape for NewsIdStore.
                val file1 = secondProvider.get() as String
                val file2 = thirdProvider.get() as String
                return MessageLocalStore(File(file1), File(file2), factory.jsonMapper)
            }
            16 -> {
                val factory = firstProvider.get() as LocalFactory
                val file1 = secondProvider.get() as String
                val file2 = thirdProvider.get() as String
                return NewsIdStore(File(file1), File(file2), factory.jsonMapper)
            }
            17 -> {
                val application = firstProvider.get() as Application
                val cookieWriter = secondProvider.get() as CookieWriter
                val userAgentProvider = thirdProvider.get() as UserAgentProvider
                // getUserAgent is evaluated once, when this branch runs, and its result is passed
                // as a constructor argument.
                return WebViewConfigurator(application, cookieWriter, userAgentProvider.getUserAgent())
            }
            18 -> {
                val networkInterceptor = firstProvider.get() as okhttp3.Interceptor
                val cacheInterceptor = secondProvider.get() as okhttp3.Interceptor
                val loggingInterceptor = thirdProvider.get() as okhttp3.Interceptor
                val builder = okhttp3.OkHttpClient.Builder()
                // With both plain and TLS redirect following turned off, OkHttp returns redirect
                // responses as they are instead of following them.
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                val timeout = TimeUnit.SECONDS
                builder.y = zw.c_2.b(timeout)
                builder.z = zw.c_2.b(timeout)
                builder.A = zw.c_2.b(timeout)
                // networkInterceptor and loggingInterceptor are registered as application
                // interceptors, in that order, while cacheInterceptor is a network interceptor.
                // OkHttp runs application interceptors in the order added and before network
                // interceptors.
                builder.addInterceptor(networkInterceptor)
                builder.addNetworkInterceptor(cacheInterceptor)
                builder.addInterceptor(loggingInterceptor)
                return builder.build()
            }
            19 -> {
                val context = firstProvider.get() as Application
                val sessionStore = secondProvider.get() as SessionStore
                val featureFlags = thirdProvider.get() as AppStateBase
                // Account data uses the shared preferences file named account_data, opened with
                // mode 0, which is Context.MODE_PRIVATE.
                val prefs = context.getSharedPreferences("account_data", 0)
                return SharedAccountPreferences(prefs, sessionStore, false)
            }
            20 -> {
                val baseUrl = firstProvider.get() as String
                val baseUrlManager = secondProvider.get() as ApiEndpoint
                val urlWrapper = thirdProvider.get() as RegionInfo
                return LoginApi(baseUrl, baseUrlManager, urlWrapper)
            }
            21 -> {
                val retrofitProvider = firstProvider.get() as RetrofitInstanceCache
                val clientProvider = secondProvider.get() as okhttp3.OkHttpClient
                val baseUrlProvider = thirdProvider.get() as String
                // Service creation is delegated to ServiceHelpers.resolveService. It receives each
                // argument next to a name string, then the client and base URL again, and the
                // interface class. The result is cast to QuaroVexBannerApi and handed to
                // MappingEntry.track before being returned.
                val client = ServiceHelpers.resolveService(retrofitProvider, "factory", clientProvider, "okHttpClient", baseUrlProvider, "baseUrl", clientProvider, baseUrlProvider, QuaroVexBannerApi::class.java) as QuaroVexBannerApi
                MappingEntry.track(client)
                return client
            }
            22 -> {
                val api = firstProvider.get() as QuaroVexBannerApi
                val info = secondProvider.get() as RegionInfo
                val swapper = thirdProvider.get() as ErrorMapper
                return QuaroVexBannerRemote(api, info, swapper)
            }
            23 -> {
                val retrofitProvider = firstProvider.get() as RetrofitInstanceCache
                val clientProvider = secondProvider.get() as okhttp3.OkHttpClient
                val baseUrlProvider = thirdProvider.get() as String
                // Same steps as index 21, for ProductApi.
                val client = ServiceHelpers.resolveService(retrofitProvider, "factory", clientProvider, "okHttpClient", baseUrlProvider, "baseUrl", clientProvider, baseUrlProvider, ProductApi::class.java) as ProductApi
                MappingEntry.track(client)
                return client
            }
            24 -> {
                val playStoreUrl = firstProvider.get() as String
                val updateMessage = secondProvider.get() as String
                val remoteConfigSource = thirdProvider.get() as RemoteConfigSource
                // Both leading values are plain Strings taken in provider order, so swapped
                // providers would swap the values without any cast failing.
                return RemoteConfigDefaults(playStoreUrl, updateMessage, remoteConfigSource)
            }
            25 -> {
                val repository = firstProvider.get() as CategoryRepository
                val searchView = secondProvider.get() as ProductSearchView
                val scheduler = thirdProvider.get() as Scheduler
                return CategorySearchViewModel(repository, searchView, scheduler)
            }
            26 -> {
                val updateManager = firstProvider.get() as af.b_2
                val gate = secondProvider.get() as UpdateDialogGate
                val contract = thirdProvider.get() as AppViewContract
                return FlexibleUpdateViewModel(updateManager, gate, contract)
            }
            27 -> {
                val view = firstProvider.get() as CartView
                val observeScheduler = secondProvider.get() as Scheduler
                val subscribeScheduler = thirdProvider.get() as Scheduler
                // Both schedulers are plain Scheduler values passed in provider order, so swapped
                // wiring is not caught by the casts.
                return CartViewModel(view, observeScheduler, subscribeScheduler)
            }
            28 -> {
                val useCase = firstProvider.get() as NewsMessageUseCase
                val homeView = secondProvider.get() as HomeView
                val tracker = thirdProvider.get() as AnalyticsTracker2
                return MessageListViewModel(useCase, homeView, tracker)
            }
            else -> {
                // Reached for every index not listed above, including negatives and values above
                // 28. Here too, the two schedulers go in provider order with nothing to catch a
                // swap.
                val io = firstProvider.get() as Scheduler
                val main = secondProvider.get() as Scheduler
                val networkStatus = thirdProvider.get() as NetworkStatusMonitor
                return UseCaseImpl(io, main, networkStatus)
            }
        }
    }

    // Picks the mapper for the configured API version.
    fun createMapper(): Converter {
        // Index 8 takes this branch. Every other index uses the second block, which differs only
        // by the debug log.
        if (index == 8) {
            val appState = firstProvider.get() as AppStateBase
            // DoubleCheck.lazy defers each provider until get is called and calls it at most once.
            // Only the provider matching the variant is consulted: variant V2 reads the third
            // provider and leaves the second untouched.
            val defaultMapper = DoubleCheck.lazy(secondProvider)
            val secondaryMapper = DoubleCheck.lazy(thirdProvider)
            val selected: Converter = when (appState.variant) {
                // Any variant other than V2 falls to the second provider's mapper.
                Variant.V2 -> secondaryMapper.get() as Converter
                else -> defaultMapper.get() as Converter
            }
            // The chosen mapper goes through MappingEntry.track before being returned, like the
            // API services built at indexes 21 and 23.
            MappingEntry.track(selected)
            return selected
        }

        val appState = firstProvider.get() as AppStateBase
        val defaultMapper = DoubleCheck.lazy(secondProvider)
        val secondaryMapper = DoubleCheck.lazy(thirdProvider)
        // A debug-level Timber log marks selection; this is the only step index 8 skips.
        timber.log.Timber.d("Initializing mapper")
        val selected: Converter = when (appState.variant) {
            Variant.V2 -> secondaryMapper.get() as Converter
            else -> defaultMapper.get() as Converter
        }
        MappingEntry.track(selected)
        return selected
    }
}
