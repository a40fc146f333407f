/*
 * Builds either a StoreSearchRepositoryImpl (mode 0) or a StartupPresenter (any other mode) from
 * twelve untyped providers. The providers are read again on every get() call, so each call returns
 * a new object. Each result is cast to the type required at its position in the chosen
 * constructor, so the same provider must supply different types depending on mode. A mismatch or a
 * null makes the cast throw inside get().
 */
package app.di

import app.account.AuthStateSource
import app.account.linkage.PaymentGateway
import app.config.NetworkStatusMonitor
import app.data.Converter
import app.payment.PaymentDataManager
import app.prefs.MutablePreferences
import app.prefs.ReactivePreferences
import app.prefs.RemoteDataSource
import app.product.ProductCacheDao
import app.product.StyleBookRemote
import app.product2.ProductApiClient
import app.product2.StoreSearchRepositoryImpl
import app.remoteconfig.RemoteConfigSource
import app.startup.RegionAppContext
import app.startup.StartupPresenter
import store.StoreLocalDataSource
import storeselection.StoreSelectionRepository
import dagger.internal.Factory
import javax.inject.Provider
import reactive.Scheduler

class ProductSearchProvider(
    val productRemote: Provider<*>,
    val remote: Provider<*>,
    val productLocal: Provider<*>,
    val storeLocal: Provider<*>,
    val storeSelectionLocal: Provider<*>,
    val searchProductMapper: Provider<*>,
    val searchStoreMapper: Provider<*>,
    val recommendedStoreMapper: Provider<*>,
    val storeListMapper: Provider<*>,
    val storeStockDetailListMapper: Provider<*>,
    val devicesDataManager: Provider<*>,
    val storeProductsRankingMapper: Provider<*>,
    val mode: Int
) : Factory<Any> {

    // mode selects which object this factory builds; the providers are reused for each one
    override fun get(): Any {
        return when (mode) {
            0 -> {
                // Six providers are cast to Converter<*, *>. Because of type erasure, only the
                // Converter type itself is checked, so a converter with the wrong type arguments
                // is not rejected by these casts.
                StoreSearchRepositoryImpl(
                    productRemote.get() as StyleBookRemote,
                    remote.get() as ProductApiClient,
                    productLocal.get() as ProductCacheDao,
                    storeLocal.get() as StoreLocalDataSource,
                    storeSelectionLocal.get() as StoreSelectionRepository,
                    searchProductMapper.get() as Converter<*, *>,
                    searchStoreMapper.get() as Converter<*, *>,
                    recommendedStoreMapper.get() as Converter<*, *>,
                    storeListMapper.get() as Converter<*, *>,
                    storeStockDetailListMapper.get() as Converter<*, *>,
                    devicesDataManager.get() as AuthStateSource,
                    storeProductsRankingMapper.get() as Converter<*, *>,
                )
            }

            else -> {
                // Chosen for every mode other than 0, for example 1 or -3. storeLocal must yield a
                // boxed Integer for the Int parameter; a null or any other type makes the cast
                // throw.
                StartupPresenter(
                    productRemote.get() as Scheduler,
                    remote.get() as Scheduler,
                    productLocal.get() as NetworkStatusMonitor,
                    storeLocal.get() as Int,
                    storeSelectionLocal.get() as RegionAppContext,
                    searchProductMapper.get() as AuthStateSource,
                    searchStoreMapper.get() as RemoteConfigSource,
                    recommendedStoreMapper.get() as PaymentGateway,
                    storeListMapper.get() as RemoteDataSource,
                    storeStockDetailListMapper.get() as ReactivePreferences,
                    devicesDataManager.get() as MutablePreferences,
                    storeProductsRankingMapper.get() as PaymentDataManager,
                )
            }
        }
    }
}
