/*
 * Produces one of many dependencies, picked by the index given at construction: localized strings
 * and JSON cache-file paths, a video cache directory, an OkHttp response cache, analytics loggers,
 * and view models or presenters that each wrap a single use case, tracker or repository. The one
 * provider is cast to the type the chosen case expects, so index and provider must match or get()
 * throws ClassCastException. Indices 0 to 7 are delegated to provideString. Files, caches and view
 * models are built anew on each get(), so any sharing is up to the caller.
 */
package app.di

import android.app.Application
import analytics.AnalyticsTracker2
import analytics.logger.AnalyticsEventLogger
import analytics.logger.AnalyticsScreenLogger
import app.account.presenter.StringResources
import app.affiliate.AffiliateUseCase
import app.affiliate.AffiliateViewModel
import app.catalogue.CatalogueUseCase
import app.catalogue.ItemCountViewModel
import app.config.AppStateBase
import app.countryswitcher.CountrySwitcherUseCase
import app.filter.ui.SearchViewModel
import app.home.ProductViewModel
import app.home2.HomeEntryPoint
import app.home2.HomePresenter
import app.home2.IqBubbleViewModel
import app.solvoria.QuaroVexUseCase
import app.solvoria.QuaroVexViewModel
import app.message2.PushNotificationViewModel
import app.prefs.ReviewPrompt
import app.productlist2.ProductFeedSource
import app.productlist2.ProductPickUpTabViewModel
import app.productlist2.ProductRankingListViewModel
import app.productlist2.SearchRepository2
import app.usecase.UseCaseInterface
import app.usecase.UseCaseViewModel
import app.webauth.FlagUseCase
import app.webauth.FlagViewModel
import com.dorritor.ja.catalogue.screen.countryswitcher.CountrySwitcherViewModel
import com.dorritor.kr.catalogue.R
import java.io.File
import pickup.OrderPickViewModel

// Provides one of several bindings, chosen by index.
class MiscServiceProvider(val provider: javax.inject.Provider<*>, val index: Int) : dagger.internal.Factory<Any> {

    /**
     * Indices 0 and 1 read localized text through StringResources, and 2 to 6 name JSON files
     * under filesDir. Index 7, or any other index, yields the taxonomy_tree.json path. Only path
     * strings are formed; no file is touched.
     */
    fun provideString(): String {
        return when (index) {
            0 -> {
                val resource = provider.get() as StringResources
                val string = resource.getString(R.string.text_app_update_instruction01)
                dagger.internal.Preconditions.checkNotNullFromProvides(string)
                string
            }
            1 -> {
                val resource = provider.get() as StringResources
                val string = resource.getString(R.string.login_scheme)
                dagger.internal.Preconditions.checkNotNullFromProvides(string)
                string
            }
            2 -> {
                val app = provider.get() as Application
                val path = app.filesDir.path + "/message.json"
                dagger.internal.Preconditions.checkNotNullFromProvides(path)
                path
            }
            3 -> {
                val app = provider.get() as Application
                val path = app.filesDir.path + "/messageId.json"
                dagger.internal.Preconditions.checkNotNullFromProvides(path)
                path
            }
            4 -> {
                val app = provider.get() as Application
                val path = app.filesDir.path + "/news.json"
                dagger.internal.Preconditions.checkNotNullFromProvides(path)
                path
            }
            5 -> {
                val app = provider.get() as Application
                val path = app.filesDir.path + "/newsId.json"
                dagger.internal.Preconditions.checkNotNullFromProvides(path)
                path
            }
            6 -> {
                val app = provider.get() as Application
                val path = app.filesDir.path + "/product_category_keys_cache.json"
                dagger.internal.Preconditions.checkNotNullFromProvides(path)
                path
            }
            else -> {
                val app = provider.get() as Application
                val path = app.filesDir.path + "/taxonomy_tree.json"
                dagger.internal.Preconditions.checkNotNullFromProvides(path)
                path
            }
        }
    }

    override fun get(): Any {
        return when (index) {
            0, 1, 2, 3, 4, 5, 6, 7 -> provideString()
            // Only names the video subdirectory of the cache directory; nothing creates it here.
            8 -> {
                val app = provider.get() as Application
                File(app.cacheDir, "video")
            }
            9 -> {
                // The cache stores responses in the injected directory and evicts entries once
                // their total exceeds the size limit below.
                val cacheDir = provider.get() as File
                // 300 MiB
                okhttp3.Cache(cacheDir, 314572800L)
            }
            // From index 10 on, each case wraps exactly one dependency in a new object; indices
            // 10, 11, 15 and 19 all expect an AnalyticsTracker2.
            10 -> AnalyticsEventLogger(provider.get() as AnalyticsTracker2)
            11 -> AnalyticsScreenLogger(provider.get() as AnalyticsTracker2)
            12 -> AffiliateViewModel(provider.get() as AffiliateUseCase)
            13 -> CountrySwitcherViewModel(provider.get() as CountrySwitcherUseCase)
            14 -> ItemCountViewModel(provider.get() as CatalogueUseCase)
            15 -> HomePresenter(provider.get() as AnalyticsTracker2)
            16 -> IqBubbleViewModel(provider.get() as HomeEntryPoint)
            17 -> QuaroVexViewModel(provider.get() as QuaroVexUseCase)
            18 -> UseCaseViewModel(provider.get() as UseCaseInterface)
            19 -> ProductViewModel(provider.get() as AnalyticsTracker2)
            20 -> ProductPickUpTabViewModel(provider.get() as ProductFeedSource)
            21 -> ProductRankingListViewModel(provider.get() as SearchRepository2)
            22 -> SearchViewModel(provider.get() as AppStateBase)
            23 -> FlagViewModel(provider.get() as FlagUseCase)
            // Every index without its own case, such as 25 or 99, builds an OrderPickViewModel, so
            // the provider must then supply StringResources.
            24 -> PushNotificationViewModel(provider.get() as ReviewPrompt)
            else -> OrderPickViewModel(provider.get() as StringResources)
        }
    }
}
