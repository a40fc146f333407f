/*
 * Builds one of six objects, chosen by the constructor's mode, from nine untyped providers: an
 * AccountRepository, CatalogueUseCaseImpl, RegionSettingsImpl, NewWebLoginViewModel, HomePresenter
 * or NewOnboardingViewModel. Each get() call reads the providers again and casts every result to
 * the type the chosen constructor needs, so what a provider must supply depends on mode rather
 * than on its name. A provider that yields the wrong type, or null, makes a cast throw inside
 * get(). Nothing is cached here, so each call returns a new instance.
 */
package app.di

import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2
import app.account.AccountRepository
import app.account.AuthCallbacks
import app.account.AuthStateSource
import app.account.DeviceAuthRepository
import app.account.DeviceNameProvider
import app.account.LocaleStore
import app.account.RegionProvider
import app.basket.BasketRepository
import app.catalogue.CatalogueUseCaseImpl
import app.cms.home.HomeDataSource
import app.config.AppStateBase
import app.config.NetworkStatusMonitor
import app.config.UrlBuilder
import coupon.unread.CouponUnreadsSource
import app.data.BrandSettings
import app.favorite.data.AppFavoriteDataManager as FavoriteDataManager
import app.history.SearchHistoryLocalDataSource
import app.home2.HomeView
import app.home4.HomePresenter
import app.iq.chat.IqChatRepository
import app.loginweb.LoginContract
import notification.NotificationUseCase
import app.onboarding.NewOnboardingUseCase
import app.onboarding.NewOnboardingViewModel
import app.payment.PaymentDataManager
import app.payment.credit.CardRegistrationCallbacks
import app.prefs.AppState
import app.prefs.MutablePreferences
import app.prefs.ReactivePreferences
import app.prefs.SessionStore as RegionPreferences
import app.prefs.RemoteDataSource
import app.prefs.UserSettings
import app.product.ProductDataManager
import app.settings.RegionSettingsImpl
import app.startup.AppViewContract
import app.api.ApiEndpoint
import app.cookie.CookieWriter
import app.webauth.WebAccountUseCase
import com.dorritor.ja.catalogue.ext.resolveLanguage
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import dagger.internal.Factory
import javax.inject.Provider
import reactive.Scheduler

/**
 * Every provider is typed Provider<*>, so nothing about its contents is checked when this factory
 * is constructed. Type checks happen only as casts inside get(), and because mode is a val, one
 * instance always builds the same kind of object.
 */
class LoginScreenProvider(
    val remote: Provider<*>,
    val accountPreferences: Provider<*>,
    val oldAccountPreferences: Provider<*>,
    val deviceNameProvider: Provider<*>,
    val loginHashProvider: Provider<*>,
    val commonPreferences: Provider<*>,
    val channelKeyProvider: Provider<*>,
    val regionPreferences: Provider<*>,
    val searchLocal: Provider<*>,
    val mode: Int
) : Factory<Any> {

    // mode selects which object this factory builds; the providers are reused for each one
    override fun get(): Any {
        return when (mode) {
            0 -> {
                // providers are read in declaration order before the repository is built
                val deviceAuthRepository = remote.get() as DeviceAuthRepository
                val userSettings = accountPreferences.get() as UserSettings
                val appState = oldAccountPreferences.get() as AppState
                val deviceName = deviceNameProvider.get() as DeviceNameProvider
                val regionProvider = loginHashProvider.get() as RegionProvider
                val mutablePreferences = commonPreferences.get() as MutablePreferences
                val brandSettings = channelKeyProvider.get() as BrandSettings
                val region = regionPreferences.get() as RegionPreferences
                val searchHistory = searchLocal.get() as SearchHistoryLocalDataSource
                // Arguments are passed in a different order than they were read: appState comes
                // before userSettings, and deviceName follows regionProvider. Only the code of
                // region.resolveLanguage() reaches the repository, not the SessionStore object
                // read from regionPreferences.
                AccountRepository(
                    deviceAuthRepository,
                    appState,
                    userSettings,
                    regionProvider,
                    deviceName,
                    mutablePreferences,
                    brandSettings,
                    region.resolveLanguage().code,
                    searchHistory
                )
            }

            1 -> {
                // Modes 1, 2 and 4 share the same first three parameters: remote and
                // accountPreferences must each yield a Scheduler, and oldAccountPreferences must
                // yield a NetworkStatusMonitor. FavoriteDataManager is the import alias of
                // AppFavoriteDataManager, so searchLocal must provide that type.
                CatalogueUseCaseImpl(
                    remote.get() as Scheduler,
                    accountPreferences.get() as Scheduler,
                    oldAccountPreferences.get() as NetworkStatusMonitor,
                    deviceNameProvider.get() as BasketRepository,
                    loginHashProvider.get() as RemoteDataSource,
                    commonPreferences.get() as ReactivePreferences,
                    channelKeyProvider.get() as AnalyticsTracker,
                    regionPreferences.get() as ProductDataManager,
                    searchLocal.get() as FavoriteDataManager,
                )
            }

            2 -> {
                // In this mode regionPreferences must yield an AuthStateSource and searchLocal a
                // MutablePreferences, whereas mode 0 casts the same two providers to SessionStore
                // and SearchHistoryLocalDataSource.
                RegionSettingsImpl(
                    remote.get() as Scheduler,
                    accountPreferences.get() as Scheduler,
                    oldAccountPreferences.get() as NetworkStatusMonitor,
                    deviceNameProvider.get() as LocaleStore,
                    loginHashProvider.get() as AuthCallbacks,
                    commonPreferences.get() as PaymentDataManager,
                    channelKeyProvider.get() as RemoteDataSource,
                    regionPreferences.get() as AuthStateSource,
                    searchLocal.get() as MutablePreferences,
                )
            }

            3 -> {
                // Only the first six providers feed the constructor. The other three are read
                // inside also, so the view model is returned with screenTracker and eventLogger
                // already assigned from regionPreferences and searchLocal.
                NewWebLoginViewModel(
                    remote.get() as LoginContract,
                    accountPreferences.get() as WebAccountUseCase,
                    oldAccountPreferences.get() as IqChatRepository,
                    deviceNameProvider.get() as CardRegistrationCallbacks,
                    loginHashProvider.get() as PaymentDataManager,
                    commonPreferences.get() as RemoteDataSource,
                    ).also {
                    // fetched but not injected into the view model
                    channelKeyProvider.get() as UrlBuilder
                    it.screenTracker = regionPreferences.get() as CookieWriter
                    it.eventLogger = searchLocal.get() as ApiEndpoint
                }
            }

            4 -> {
                HomePresenter(
                    remote.get() as Scheduler,
                    accountPreferences.get() as Scheduler,
                    oldAccountPreferences.get() as NetworkStatusMonitor,
                    deviceNameProvider.get() as AuthStateSource,
                    loginHashProvider.get() as CouponUnreadsSource,
                    commonPreferences.get() as HomeDataSource,
                    channelKeyProvider.get() as ReactivePreferences,
                    regionPreferences.get() as RemoteDataSource,
                    searchLocal.get() as AppStateBase,
                )
            }

            else -> {
                // Reached for mode 5 and any value outside 0 to 4, for example -1 or 42. Unlike
                // the other modes, the Scheduler comes from the last provider, searchLocal, while
                // remote must yield a UserSettings.
                NewOnboardingViewModel(
                    remote.get() as UserSettings,
                    accountPreferences.get() as NewOnboardingUseCase,
                    oldAccountPreferences.get() as AnalyticsTracker2,
                    deviceNameProvider.get() as AnalyticsTracker,
                    loginHashProvider.get() as HomeView,
                    commonPreferences.get() as AppViewContract,
                    channelKeyProvider.get() as ReactivePreferences,
                    regionPreferences.get() as NotificationUseCase,
                    searchLocal.get() as Scheduler,
                )
            }
        }
    }
}
