/*
 * Acts as one Dagger Factory that builds one of many unrelated objects, chosen by an integer case,
 * from four injected Providers. Each get() call reads all four providers, casts their values to
 * the types that case expects and constructs a new object; nothing is cached here. The companion
 * createApiConfig assembles the configuration passed to the Flutter entry point from region,
 * account, user-agent and session data.
 */
package app.webview2

import android.app.Application
import android.os.Build
import app.account.AndroidIdProvider
import app.account.AuthStateSource
import app.account.DeviceIdGenerator
import app.api.ApiEndpoint
import app.auth.AuthApiClient
import app.basket.BasketPreferences
import app.basket.BasketRepository
import app.basket.BasketService
import app.cms.home.HomeDataSource
import app.config.AppStateBase
import app.config.CountryCode
import app.config.NetworkStatusMonitor
import app.config.UrlBuilder
import app.consent.ConsentApiClient
import app.consent.ConsentRepository
import app.data.Converter
import app.data.RegionInfo
import app.data.UserAgentProvider
import app.favorite.data.AppFavoriteDataManager as FavoriteDataManager
import app.favorites2.FavoriteProductUseCaseImpl
import app.filter.state.FilterStateBase
import app.filter.ui.ProductSearchView
import app.filter.ui.SearchViewModel2
import app.flutter.FlutterEntryPointConfigData
import app.quarovex.QuaroVexBannerRepository
import app.solvoria.QuaroVexUseCaseImpl
import app.locale.LocaleUseCase
import app.payment.PaymentDataManager
import app.config.UrlBuilder as ApiRequest
import app.prefs.ReactivePreferences
import app.prefs.SessionStore
import app.prefs.UserSettings
import app.product.ProductDataManager
import app.recommendation.ProductRecommendationUseCase
import app.recommendation.ProductRecommendationUseCaseImpl
import app.webauth.FlagUseCaseImpl
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker2
import catalogue.gender.CategoryRepositoryImpl
import com.dorritor.ja.catalogue.screen.storeproduct.StoreListProductViewModel
import javax.inject.Provider
import review.data.ReviewApiClient
import review.data.ReviewDataManager
import store.StoreLocalDataSource
import store.StoreRemoteDataSource
import store.StoreRepositoryImpl
import store.list.StoreListUseCase
import store.list.StoreListViewModel
import dagger.internal.Factory
import io.reactivex.rxjava3.core.Scheduler

/**
 * Slot position matters: each case casts by position, so a provider wired into the wrong slot
 * fails with ClassCastException only when get() runs, not when this factory is built.
 */
class DependencyProvider(
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val thirdProvider: Provider<*>,
    val fourthProvider: Provider<*>,
    val caseId: Int
) : Factory<Any> {
    // Builds the dependency selected by caseId from the four providers.
    override fun get(): Any = when (caseId) {
        // ApiRequest is an import alias of UrlBuilder, so the first provider must yield a
        // UrlBuilder; the two Scheduler slots are told apart only by position.
        0 -> CreditCardMigrationViewModel(firstProvider.get() as ApiRequest, secondProvider.get() as PaymentDataManager, thirdProvider.get() as Scheduler, fourthProvider.get() as Scheduler)
        // Case 1 yields configuration data, not a component; because get() re-runs createApiConfig
        // each time, region, basket and member values are read at that moment.
        1 -> createApiConfig(firstProvider.get() as RegionInfo, secondProvider.get() as UserSettings, thirdProvider.get() as UserAgentProvider, fourthProvider.get() as SessionStore)
        2 -> {
            val remote = firstProvider.get() as BasketService
            val local = secondProvider.get() as BasketPreferences
            val devicesDataManager = thirdProvider.get() as AuthStateSource
            val addBasketMapperV2 = fourthProvider.get() as Converter
            // Constructor order differs from slot order: the second provider (preferences) goes
            // first, the first (service) second, then the fourth converter before the third auth
            // source.
            BasketRepository(local, remote, addBasketMapperV2, devicesDataManager)
        }
        // Cases 3 to 5 each take two Converter providers; since both share one type, only slot
        // position decides which converter fills which parameter.
        3 -> ReviewDataManager(firstProvider.get() as ReviewApiClient, secondProvider.get() as Converter, thirdProvider.get() as Converter, fourthProvider.get() as AuthStateSource)
        4 -> ConsentRepository(firstProvider.get() as ConsentApiClient, secondProvider.get() as AuthStateSource, thirdProvider.get() as Converter, fourthProvider.get() as Converter)
        5 -> StoreRepositoryImpl(firstProvider.get() as StoreRemoteDataSource, secondProvider.get() as StoreLocalDataSource, thirdProvider.get() as Converter, fourthProvider.get() as Converter)
        6 -> {
            val brand = firstProvider.get() as String
            val versionName = secondProvider.get() as String
            val applicationId = thirdProvider.get() as String
            val regionPreferences = fourthProvider.get() as SessionStore
            // Arguments are reordered, with the fourth-slot SessionStore placed second, and the
            // country code is always CountryCode.DEFAULT.code rather than a provided value; the
            // three String slots differ only by position.
            UserAgentProvider(brand, regionPreferences, versionName, applicationId, CountryCode.DEFAULT.code)
        }
        7 -> AuthApiClient(firstProvider.get() as Application, secondProvider.get() as UserSettings, thirdProvider.get() as UserAgentProvider, fourthProvider.get() as ApiEndpoint)
        // The fourth provider must supply a plain String, matched by slot alone.
        8 -> DeviceIdGenerator(firstProvider.get() as Application, secondProvider.get() as UserSettings, thirdProvider.get() as AndroidIdProvider, fourthProvider.get() as String)
        9 -> LocaleUseCase(firstProvider.get() as SessionStore, secondProvider.get() as AnalyticsTracker2, thirdProvider.get() as AnalyticsTracker, fourthProvider.get() as ReactivePreferences)
        10 -> CategoryRepositoryImpl(firstProvider.get() as Scheduler, secondProvider.get() as Scheduler, thirdProvider.get() as NetworkStatusMonitor, fourthProvider.get() as HomeDataSource)
        11 -> FavoriteProductUseCaseImpl(firstProvider.get() as Scheduler, secondProvider.get() as Scheduler, thirdProvider.get() as NetworkStatusMonitor, fourthProvider.get() as FavoriteDataManager)
        // Unlike cases 10, 11 and 15, NetworkStatusMonitor is read from the fourth slot here and
        // the repository from the third.
        12 -> QuaroVexUseCaseImpl(firstProvider.get() as Scheduler, secondProvider.get() as Scheduler, thirdProvider.get() as QuaroVexBannerRepository, fourthProvider.get() as NetworkStatusMonitor)
        13 -> SearchViewModel2(firstProvider.get() as ProductSearchView, secondProvider.get() as AppStateBase, thirdProvider.get() as UrlBuilder, fourthProvider.get() as Scheduler)
        14 -> StoreListViewModel(firstProvider.get() as StoreListUseCase, secondProvider.get() as AppStateBase, thirdProvider.get() as Scheduler, fourthProvider.get() as Scheduler)
        15 -> ProductRecommendationUseCaseImpl(firstProvider.get() as Scheduler, secondProvider.get() as Scheduler, thirdProvider.get() as NetworkStatusMonitor, fourthProvider.get() as ProductDataManager)
        // Any caseId above 16 or below 0 falls to the else branch and builds FlagUseCaseImpl, so
        // an unknown case raises no error unless the casts fail.
        16 -> StoreListProductViewModel(firstProvider.get() as ProductRecommendationUseCase, secondProvider.get() as AnalyticsTracker2, thirdProvider.get() as Scheduler, fourthProvider.get() as Scheduler)
        else -> FlagUseCaseImpl(firstProvider.get() as Scheduler, secondProvider.get() as Scheduler, thirdProvider.get() as NetworkStatusMonitor, fourthProvider.get() as ReactivePreferences)
    }

    companion object {
        @JvmStatic
        fun createApiConfig(
            apiParameter: RegionInfo,
            accountPreferences: UserSettings,
            userAgentProvider: UserAgentProvider,
            regionPreferences: SessionStore
        ): FlutterEntryPointConfigData {
            // The build environment is fixed at compile time.
            val buildEnvironment: FilterStateBase = FilterStateBase.SuccessState
            // buildEnvironment is always SuccessState here, so environment resolves to
            // "production"; the LoadingState, ErrorState and else branches map to "prodcanary",
            // "stgcanary" and "stg".
            val environment = when (buildEnvironment) {
                FilterStateBase.SuccessState -> "production"
                FilterStateBase.LoadingState -> "prodcanary"
                FilterStateBase.ErrorState -> "stgcanary"
                else -> "stg"
            }
            // Region, basketId and memberId become empty strings via orEmpty when null, so the
            // config never carries null for them; osVersion is read from the device on each call.
            return FlutterEntryPointConfigData(
                environment = environment,
                projectKey = "uq",
                region = regionPreferences.get().orEmpty(),
                locale = apiParameter.locale,
                basketId = accountPreferences.basketId.orEmpty(),
                uqMemberId = accountPreferences.memberId.orEmpty(),
                os = "Android-mobile",
                osVersion = Build.VERSION.RELEASE,
                sdkVersion = "7.37.5",
                userAgent = userAgentProvider.userAgent,
                forceMockApp = "false"
            )
        }
    }
}
