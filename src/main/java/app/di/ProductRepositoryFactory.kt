/*
 * Assembles a ProductRepositoryImpl from twenty-four injected providers: cache and remote product
 * sources, a preferences wrapper, store selection, a local taxonomy reader, three preference
 * stores, an auth state source and fifteen Converter mappers between business models and cache or
 * result entities. Each get call reads every provider once, in declaration order, writes a debug
 * log line, then passes the values by position to the repository constructor. The factory keeps no
 * state beyond the providers, so whether collaborators are shared between repositories built by
 * separate calls depends on how the providers are bound.
 */
package app.di

import android.content.SharedPreferences
import app.account.AuthStateSource
import app.data.Converter
import app.filter.model.ProductListBusinessModel
import app.filter.section.KeywordSuggestionModel
import app.filter.section.ProductFacets
import app.filter.section.ProductListTarget
import app.prefs.MutablePreferences
import app.prefs.UserSettings
import app.product.ProductCacheDao
import app.product.ProductRepositoryImpl
import app.product.StyleBookRemote
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PdpBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.store.product.StoreListProductBusinessModel
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.KeywordSuggestionResult
import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.ProductRecommendationResult
import com.quamenix.data.product.entity.ProductResult
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductTaxonomyResult
import com.quamenix.data.product.entity.TaxonomyParameter
import com.quamenix.data.product.entity.TaxonomyReaderLocal
import com.quamenix.data.product.entity.local.PreferencesWrapper
import com.quamenix.data.product.entity.local.ProductCache
import javax.inject.Provider
import app.product3.ProductMaterialBusinessModel
import storeselection.StoreSelectionRepository
import dagger.internal.Factory

/**
 * Four of the mapper providers (recommendation, ranking, recently viewed, frequently bought) have
 * the identical Converter<ProductListBusinessModel, ProductItemResult> type, so only their
 * positions tell them apart at the constructor call.
 */
public class ProductRepositoryFactory(@JvmField public val productLocalProvider: Provider<ProductCacheDao>, @JvmField public val productRemoteProvider: Provider<StyleBookRemote>, @JvmField public val productIqSharedPrefLocalProvider: Provider<PreferencesWrapper>, @JvmField public val storeSelectionLocalProvider: Provider<StoreSelectionRepository>, @JvmField public val productMapperProvider: Provider<Converter<ProductBusinessModel, ProductCache>>, @JvmField public val productDetailMapperProvider: Provider<Converter<ProductMaterialBusinessModel, ProductCache>>, @JvmField public val storeListProductMapperProvider: Provider<Converter<StoreListProductBusinessModel, ProductResult>>, @JvmField public val taxonomyMapperProvider: Provider<Converter<ProductFacets, ProductTaxonomyResult>>, @JvmField public val keywordSuggestionMapperProvider: Provider<Converter<KeywordSuggestionModel, Pair<ProductTaxonomyResult, KeywordSuggestionResult?>>>, @JvmField public val productCategoryDataMapperProvider: Provider<Converter<ProductListTarget, TaxonomyParameter>>, @JvmField public val pickupMapperProvider: Provider<Converter<ProductPickupBusinessModel, ProductResultSpa>>, @JvmField public val recommendationMapperProvider: Provider<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>>, @JvmField public val rankingMapperProvider: Provider<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>>, @JvmField public val recentlyViewedMapperProvider: Provider<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>>, @JvmField public val frequentlyBoughtMapperProvider: Provider<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>>, @JvmField public val topSellerMapperProvider: Provider<Converter<ProductListBusinessModel, SPAResponseT<ProductRecommendationResult>>>, @JvmField public val pdpBannerMapperProvider: Provider<Converter<PdpBannerBusinessModel, SPAResponseT<ProductDetailResult>>>, @JvmField public val nextModelMapperProvider: Provider<Converter<NextProductBusinessModel, SPAResponseT<ProductDetailResult>>>, @JvmField public val collectionModelMapperProvider: Provider<Converter<CollectionProductBusinessModel, SPAResponseT<ProductDetailResult>>>, @JvmField public val localTaxonomyReaderProvider: Provider<TaxonomyReaderLocal>, @JvmField public val sharedPreferencesProvider: Provider<SharedPreferences>, @JvmField public val commonPreferencesProvider: Provider<MutablePreferences>, @JvmField public val accountPreferencesProvider: Provider<UserSettings>, @JvmField public val devicesDataManagerProvider: Provider<AuthStateSource>) : Factory<Any> {

    // The result is typed Any to satisfy Factory<Any>, so a caller gets the repository untyped and
    // must cast it; the let block yields its last expression, the constructed repository.
    public override fun get(): Any = let {
       // All dependencies are resolved before anything is built, so a provider that throws stops
       // the build before the log line and before the repository exists.
       val productLocal = productLocalProvider.get()
       val productRemote = productRemoteProvider.get()
       val productIqSharedPrefLocal = productIqSharedPrefLocalProvider.get()
       val storeSelectionLocal = storeSelectionLocalProvider.get()
       val productMapper = productMapperProvider.get()
       val productDetailMapper = productDetailMapperProvider.get()
       val storeListProductMapper = storeListProductMapperProvider.get()
       val taxonomyMapper = taxonomyMapperProvider.get()
       val keywordSuggestionMapper = keywordSuggestionMapperProvider.get()
       val productCategoryDataMapper = productCategoryDataMapperProvider.get()
       val pickupMapper = pickupMapperProvider.get()
       // These four locals share one type; if two were swapped in the constructor call below it
       // would still compile and run with the mappers in the wrong roles.
       val recommendationMapper = recommendationMapperProvider.get()
       val rankingMapper = rankingMapperProvider.get()
       val recentlyViewedMapper = recentlyViewedMapperProvider.get()
       val frequentlyBoughtMapper = frequentlyBoughtMapperProvider.get()
       val topSellerMapper = topSellerMapperProvider.get()
       val pdpBannerMapper = pdpBannerMapperProvider.get()
       val nextModelMapper = nextModelMapperProvider.get()
       val collectionModelMapper = collectionModelMapperProvider.get()
       // The taxonomy reader, raw SharedPreferences, the two preference wrappers and the auth
       // state source fill the last five constructor slots, in this order.
       val localTaxonomyReader = localTaxonomyReaderProvider.get()
       val sharedPreferences = sharedPreferencesProvider.get()
       val commonPreferences = commonPreferencesProvider.get()
       val accountPreferences = accountPreferencesProvider.get()
       val devicesDataManager = devicesDataManagerProvider.get()
       // Logged after every provider resolves but before the constructor runs, so seeing this
       // message does not show that construction succeeded.
       timber.log.Timber.d("Initialized V2 PDM")
       // Arguments follow the provider declaration order one for one: data sources first, then the
       // fifteen mappers, then the taxonomy reader, preferences and auth state source.
       ProductRepositoryImpl(productLocal, productRemote, productIqSharedPrefLocal, storeSelectionLocal, productMapper, productDetailMapper, storeListProductMapper, taxonomyMapper, keywordSuggestionMapper, productCategoryDataMapper, pickupMapper, recommendationMapper, rankingMapper, recentlyViewedMapper, frequentlyBoughtMapper, topSellerMapper, pdpBannerMapper, nextModelMapper, collectionModelMapper, localTaxonomyReader, sharedPreferences, commonPreferences, accountPreferences, devicesDataManager)
    }
}
