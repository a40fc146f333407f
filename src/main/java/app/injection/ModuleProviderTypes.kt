package app.injection

import app.data.Converter
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.filter.model.ProductListBusinessModel
import app.filter.section.KeywordSuggestionModel
import app.filter.section.ProductFacets
import app.filter.section.ProductListTarget
import app.iq.config.LanleRioBusinessModel
import app.lanlerio.LanleRioDataSource
import app.product.ProductDataManager
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PdpBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.product2.ProductApi
import app.product3.ProductMaterialBusinessModel
import app.remoteconfig.RemoteConfigSource
import app.review.ReviewBusinessModel
import app.review.ReviewCounts
import app.startup.AppConfig
import app.store.product.StoreListProductBusinessModel
import app.store3.StoreListBusinessModel
import app.storesearch.RecommendedStores
import app.storesearch.StoreBusinessModel
import review.data.ReviewRepository
import com.quamenix.data.product.entity.HomeStylingDataSet
import com.quamenix.data.product.entity.ProductStyleBookResult
import com.quamenix.data.product.entity.ProductStyleHintResult

/*
 * The types that ModuleProvider casts its dependencies to, with the type arguments of the
 * constructors it feeds (ModuleProvider names them without arguments).
 */

/** A mapper whose input is the backend entity (any) and whose output suits any model type. */
typealias AnyEntityConverter = Converter<Nothing, Any>

/** The product data manager of the product view model (factory 7). */
typealias ViewModelProductDataManager = ProductDataManager<ProductBusinessModel, ProductMaterialBusinessModel,
        ProductListBusinessModel, KeywordSuggestionModel, ProductFacets, ProductListTarget,
        CollectionProductBusinessModel, StoreListProductBusinessModel, NextProductBusinessModel,
        PdpBannerBusinessModel, ProductPickupBusinessModel>

/** The app's remote config (factories 9 and 10). */
typealias AppConfigSource = RemoteConfigSource<AppConfig>

/** The product search API of the home use case (factory 10) and the search use case. */
typealias HomeProductApi = ProductApi<ProductListBusinessModel, StoreBusinessModel, RecommendedStores, StoreListBusinessModel>

/** The LanleRio (IQ) data source of the IQ chat repository (factory 11). */
typealias IqLanleRioDataSource = LanleRioDataSource<LanleRioBusinessModel>

/** The review repository of the review use case (factory 14). */
typealias ProductReviewRepository = ReviewRepository<ReviewBusinessModel, ReviewCounts>

/** The mappers of the styles repository (factory 3): StyleBook, StyleHint and home styling models. */
typealias StyleBookConverter = Converter<Any, ProductStyleBookResult>
typealias StyleHintConverter = Converter<Any, ProductStyleHintResult>
typealias StylesHomeConverter = Converter<Any, HomeStylingDataSet>
