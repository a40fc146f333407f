/*
 * Builds one of many app-wide objects on demand, chosen by the index fixed at construction: API
 * endpoints, local stores over database boxes or SharedPreferences files, an OkHttp client, a
 * connectivity interceptor, and plain strings such as base URLs and file paths. The single
 * provider is cast to whatever type the selected case needs, so each instance must pair an index
 * with a provider of the matching type, or get() throws ClassCastException. get() dispatches on
 * the index and hands string and SharedPreferences cases to provideString and
 * provideSharedPreferences, which switch on the same index. Apart from the shared PaymentLocal
 * instance, nothing is cached here, so each get() repeats its case's work.
 */
package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import app.account.linkage.LinkageLocalStore
import app.account.presenter.ResourceStringProvider
import app.basket.BasketPreferences
import app.config.BrandCode
import app.config.CountryCode
import app.config.NetworkConnectivityInterceptor
import app.data.GsonSerializer
import app.data.LocalFactory
import app.devices.LocalDevicesSource
import app.api.ApiEndpoint
import app.environment.Environment
import app.favorite.FavoritePreferences
import app.favorite.FavoriteSharedPreference
import app.favorite.FavoriteStore
import app.history.ObjectBoxSearchHistoryDataSource
import app.payment.PaymentLocal
import app.platform.ApplicationHolder
import app.prefs.AppStatePrefs
import app.prefs.DefaultRegionPreferences
import app.prefs.EnvironmentPrefs
import app.prefs.FlutterPreferences
import app.prefs.SessionStore as RegionPreferences
import app.prefs.ReviewPromptPrefs
import app.prefs.AbTestPreferences as WebViewFlagStore
import storeselection.StoreSelectionRepository
import com.quamenix.data.bodygram.entity.BodygramLocalImpl
import com.quamenix.data.bodygram.entity.local.BodyGramRecommendedSizeCache
import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.order.entity.local.OrderStatusCache
import com.quamenix.data.store.entity.Store as SearchStoreItem
import com.quamenix.data.store.entity.Store
import com.quamenix.data.store.entity.local.StoreCache
import com.dorritor.kr.catalogue.R
import app.log.LogSink as HttpLogSink
import store.StoreLocalBox

// Provides one of several bindings, chosen by index.
class AppServiceProvider(val provider: javax.inject.Provider<*>, val index: Int) : dagger.internal.Factory<Any> {

    /**
     * Picks the preference file by index. Index 18 opens the file named after the package plus
     * "_preferences", the name Android's default preferences use. Any other index opens a
     * fixed-name file, and get() sends only index 25 that way. Both use MODE_PRIVATE, and the
     * Dagger check throws if the lookup yields null.
     */
    fun provideSharedPreferences(): SharedPreferences {
        return when (index) {
            18 -> {
                val application = provider.get() as Application
                val sharedPreferences = application.getSharedPreferences(application.packageName
                        + "_preferences", Context.MODE_PRIVATE)
                dagger.internal.Preconditions.checkNotNullFromProvides(sharedPreferences)
                sharedPreferences
            }
            else -> {
                val application = provider.get() as Application
                val sharedPreferences = application.getSharedPreferences("uqapp", Context.MODE_PRIVATE)
                dagger.internal.Preconditions.checkNotNullFromProvides(sharedPreferences)
                sharedPreferences
            }
        }
    }

    /**
     * Resolves string bindings by index: 11, 13 and 16 read URLs from the ApiEndpoint, 12 and 14
     * return fixed URLs, 28 reads the deep-link scheme resource, and every other index falls back
     * to a path inside the app's files directory. For example, index 29 passes through get()'s
     * else branch and then this else branch, yielding filesDir.path + "/cms_new_home.json".
     */
    fun provideString(): String {
        return when (index) {
            11 -> {
                val endpoint = provider.get() as ApiEndpoint
                val url = endpoint.getBaseUrl()
                dagger.internal.Preconditions.checkNotNullFromProvides(url)
                url
            }
            12 -> {
                val endpoint = provider.get() as ApiEndpoint
                endpoint.getBodygramUrl()
                "https://fitfinder.body2fit.bodygram.com/v2/"
            }
            13 -> {
                val endpoint = provider.get() as ApiEndpoint
                val url = endpoint.getAltUrl()
                dagger.internal.Preconditions.checkNotNullFromProvides(url)
                url
            }
            14 -> {
                val endpoint = provider.get() as ApiEndpoint
                endpoint.getDocomoUrl()
                "https://conf.uw.docomo.ne.jp"
            }
            16 -> {
                val endpoint = provider.get() as ApiEndpoint
                val url = endpoint.getAppUrl()
                dagger.internal.Preconditions.checkNotNullFromProvides(url)
                url
            }
            28 -> {
                val application = provider.get() as Application
                val string = application.getString(R.string.deeplink_scheme)
                dagger.internal.Preconditions.checkNotNullFromProvides(string)
                string
            }
            else -> {
                val application = provider.get() as Application
                // Only the path string is built; the file is neither created nor read here.
                val path = application.filesDir.path + "/cms_new_home.json"
                dagger.internal.Preconditions.checkNotNullFromProvides(path)
                path
            }
        }
    }

    override fun get(): Any {
        return when (index) {
            0 -> {
                // The endpoint receives the injected session store along with the default brand
                // and country codes, whichever environment branch is taken.
                val regionPreferences = provider.get() as RegionPreferences
                val brandCode = BrandCode.DEFAULT.code
                // The endpoint set follows the environment this build targets
                val environment: Environment = Environment.Production
                val endpoint: ApiEndpoint = when (environment) {
                    Environment.Production -> ApiEndpoint.Production(brandCode, regionPreferences, CountryCode.DEFAULT.code)
                    Environment.Staging -> ApiEndpoint.Staging(brandCode, regionPreferences, CountryCode.DEFAULT.code)
                    Environment.Development -> ApiEndpoint.Development(brandCode, regionPreferences, CountryCode.DEFAULT.code)
                    Environment.Test -> ApiEndpoint.Test(brandCode, regionPreferences, CountryCode.DEFAULT.code)
                    else -> ApiEndpoint.Fallback(brandCode, regionPreferences, CountryCode.DEFAULT.code)
                }
                endpoint
            }
            1 -> ResourceStringProvider(provider.get() as Application)
            2 -> {
                // Reuses the preferences already held by LocalFactory instead of opening a file of
                // its own; index 9 does the same for StoreSelectionRepository.
                val localFactory = provider.get() as LocalFactory
                BasketPreferences(localFactory.preferences)
            }
            3 -> {
                val localFactory = provider.get() as LocalFactory
                BodygramLocalImpl(localFactory.boxStore.boxFor(BodyGramRecommendedSizeCache::class.java))
            }
            4 -> FavoriteStore(provider.get() as FavoriteSharedPreference)
            5 -> {
                provider.get() as LocalFactory
                LinkageLocalStore()
            }
            6 -> {
                val localFactory = provider.get() as LocalFactory
                LocalDevicesSource(localFactory.boxStore.boxFor(OrderStatusCache::class.java))
            }
            7 -> {
                val factory = provider.get() as LocalFactory
                ObjectBoxSearchHistoryDataSource(factory.boxStore.boxFor(SearchHistory::class.java))
            }
            8 -> {
                val factory = provider.get() as LocalFactory
                val box = factory.boxStore.boxFor(StoreCache::class.java)
                val jsonMapper = factory.jsonMapper
                // Store and SearchStoreItem are the same class imported under two names, so both
                // serializers handle Store and share one jsonMapper.
                val storeSerializer = GsonSerializer(Store::class.java, jsonMapper)
                val searchStoreItemSerializer = GsonSerializer(SearchStoreItem::class.java, jsonMapper)
                StoreLocalBox(box, storeSerializer, searchStoreItemSerializer)
            }
            9 -> {
                val localFactory = provider.get() as LocalFactory
                StoreSelectionRepository(localFactory.preferences)
            }
            10 -> {
                // The same interceptor instance is passed to addInterceptor and also added with
                // addNetworkInterceptor. Logging is added ahead of it.
                val affiliateInterceptor = provider.get() as okhttp3.Interceptor
                val builder = okhttp3.OkHttpClient.Builder()
                builder.followRedirects(true)
                builder.followSslRedirects(true)
                val loggingInterceptor = okhttp3.logging.HttpLoggingInterceptor(HttpLogSink(0))
                // At level NONE the logging interceptor passes traffic through without writing
                // anything to the sink.
                loggingInterceptor.level = okhttp3.logging.HttpLoggingInterceptor.Level.NONE
                builder.addInterceptor(loggingInterceptor)
                builder.addInterceptor(affiliateInterceptor)
                builder.addNetworkInterceptor(affiliateInterceptor)
                // Passing null leaves the client without any HTTP response cache.
                builder.cache(null)
                builder.build()
            }
            // These indices, like 16 and 28, go through provideString, which switches on the same
            // index to pick the string.
            11, 12, 13, 14 -> provideString()
            15 -> NetworkConnectivityInterceptor(provider.get() as ConnectivityManager)
            16 -> provideString()
            17 -> {
                val application = provider.get() as Application
                WebViewFlagStore(application.getSharedPreferences("ABTestSharedPreferences", Context.MODE_PRIVATE))
            }
            // Indices 18 and 25 both land in provideSharedPreferences: 18 gets the package-named
            // file and 25 gets the fixed-name file.
            18 -> provideSharedPreferences()
            19 -> {
                val application = provider.get() as Application
                EnvironmentPrefs(application.getSharedPreferences("environment_data", Context.MODE_PRIVATE))
            }
            20 -> {
                val application = provider.get() as Application
                val sharedPreferences = application.getSharedPreferences("favorite_all", Context.MODE_PRIVATE)
                FavoritePreferences(sharedPreferences)
            }
            21 -> {
                val application = provider.get() as Application
                FlutterPreferences(application.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE))
            }
            22 -> {
                val application = provider.get() as Application
                val sharedPreferences = application.getSharedPreferences("timestamp", Context.MODE_PRIVATE)
                ReviewPromptPrefs(sharedPreferences)
            }
            23 -> {
                val application = provider.get() as Application
                val preferences = application.getSharedPreferences("uniqlo-app-v4", Context.MODE_PRIVATE)
                val barcodeHistory = application.getSharedPreferences("barcode-history", Context.MODE_PRIVATE)
                // AppStatePrefs is built over two distinct private preference files opened in this
                // order.
                AppStatePrefs(preferences, barcodeHistory)
            }
            24 -> {
                val application = provider.get() as Application
                val preferences = application.getSharedPreferences("region_data", Context.MODE_PRIVATE)
                val regionPreferences = DefaultRegionPreferences(preferences)
                // On first use the region file holds no value, so get() returns null and the
                // default country code is written. Later lookups then start from a stored region
                // instead of null.
                if (regionPreferences.get() == null) {
                    regionPreferences.setRegion(CountryCode.DEFAULT.code)
                }
                regionPreferences
            }
            25 -> provideSharedPreferences()
            26 -> {
                val application = provider.get() as Application
                // PaymentLocal keeps one process-wide instance. The first call here creates it and
                // attaches its private preference file, and later calls return that same object
                // unchanged. If the instance was created elsewhere first, it is returned as is,
                // without preferences being set here.
                var paymentLocal = PaymentLocal.instance
                if (paymentLocal == null) {
                    paymentLocal = PaymentLocal()
                    PaymentLocal.instance = paymentLocal
                    paymentLocal.preferences = application.getSharedPreferences("uqpay", Context.MODE_PRIVATE)
                }
                paymentLocal
            }
            27 -> ApplicationHolder(provider.get() as Application)
            // This index and any unlisted one end up in provideString; an unlisted index such as
            // 40 gets the cms_new_home.json path.
            28 -> provideString()
            else -> provideString()
        }
    }
}
