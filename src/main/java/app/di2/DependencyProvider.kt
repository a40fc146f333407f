/*
 * Builds one of many app dependencies for Dagger, chosen by the integer selector deps and
 * assembled from the two values its providers supply. get() reads both providers only when it is
 * called, casts each value to the type the selected builder expects and hands them to a private
 * builder. Most builders pass both values straight to a constructor. A few choose an
 * implementation from configuration, derive a value such as a URL or asset name, or extend an
 * OkHttp client. The feature-configuration builder also writes the shared
 * EnvironmentSettings.preferences before it picks a configuration, so later readers of that field
 * see the environment it seeded.
 */
package app.di2

import analytics.AnalyticsTrackerImpl
import analytics.AnalyticsTracker
import analytics.NoOpTracker
import android.app.Application
import android.content.SharedPreferences
import android.webkit.CookieManager
import app.account.LocalDataManager
import app.account.LocaleStoreImpl
import app.account.presenter.StringResources
import app.payment.credit.CardRegistrationCallbacks
import app.card.CardRegistrationRemote
import app.cms.home.CmsInfoRepository
import app.cms.home.CmsRemoteClient
import app.cms.home.LocalJsonReader
import app.cms.mapper.CmsMapper
import app.config.AppStateBase
import app.config.BrandCode
import app.config.CountryCode
import app.config.DefaultBrandJpConfig
import app.config.JpRegionConfig
import app.config.KrRegionConfig
import app.onboarding.NewOnboardingUseCase
import app.config.OtherRegionConfig
import app.config.SecondBrandConfig
import app.config.UsRegionConfig
import app.config.Variant
import app.consent.WithdrawUseCase
import app.consent.WithdrawViewModel
import app.cookie.CookieWriterImpl
import app.data.BrandSettings
import app.data.Converter
import app.data.LocalFactory
import app.data.RegionInfo
import app.environment.AppEnvironment
import app.favorite.model.FavoriteProductsBusinessModel
import app.favorites.ProductCacheToFavoriteMapper
import app.favorites.ProductCacheToFavoriteMapperV2
import app.history.SearchHistoryLocalDataSource
import app.history.SearchHistoryRepositoryImpl
import app.home.ProductCacheMapper
import app.quarovex.QuaroVexBannerRemote
import app.quarovex.QuaroVexBannerRepositoryImpl
import app.api.ApiEndpoint
import dataerror.DataErrorObserver
import app.payment.PaymentDataManager
import app.payment.PaymentSubjects
import app.payment.status.PaymentStatusRepository
import app.paycard.PaymentCardRepository
import app.preference.ShoppingPreferenceUseCase
import app.prefs.AppPreferences
import app.prefs.EnvironmentPreferences
import app.prefs.SessionStore as RegionPreferences
import app.product.ProductLocalDataSource
import app.product.SkuProductLocalDataSource
import app.remoteconfig.RemoteConfigDefaults as RemoteConfigRemote
import app.remoteconfig.RemoteConfigSourceImpl
import app.settings.EnvironmentSettings
import app.shopping.ShoppingPreferenceViewModel
import app.startup.RegionAppContext
import app.oblanex.Preconditions
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult
import com.quamenix.data.product.entity.TaxonomyReaderLocalImpl
import com.quamenix.data.product.entity.local.CachedProduct
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductColorCache
import com.quamenix.data.product.entity.local.ProductSkuCache
import com.dorritor.ja.catalogue.ext.resolveLanguage
import com.dorritor.kr.catalogue.R
import javax.inject.Provider
import location.LocationProvider
import caldatra.CaldaTraConfig
import dagger.internal.Factory
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import com.google.gson.Gson
import java.io.File

/**
 * deps must agree with what the two providers yield: a mismatch is not caught at construction and
 * surfaces as a ClassCastException from get().
 */
class DependencyProvider(
  val firstProvider: Provider<*>,
  val secondProvider: Provider<*>,
  val deps: Int
) : Factory<Any> {
  @Suppress("UNCHECKED_CAST")
  override fun get(): Any = when (deps) {
    0 -> cardRegistrationRemote(firstProvider.get() as ApiEndpoint, secondProvider.get() as RegionInfo)
    1 -> paymentStatusRepository(firstProvider.get() as PaymentDataManager, secondProvider.get() as PaymentSubjects)
    2 -> paymentCardRepository(firstProvider.get() as PaymentSubjects, secondProvider.get() as CardRegistrationCallbacks)
    3 -> caldaTraConfig(firstProvider.get() as RegionPreferences, secondProvider.get() as AppStateBase)
    // Converter type arguments are erased at runtime, so this cast and the other Converter casts
    // only check that the value is a Converter; a wrong element type shows up later, when the
    // converter runs.
    4 -> cmsInfoRepository(firstProvider.get() as CmsRemoteClient, secondProvider.get() as Converter<Any, Any>)
    5 -> cmsMapper(firstProvider.get() as ApiEndpoint, secondProvider.get() as RegionInfo)
    6 -> productCacheMapper(firstProvider.get() as AppStateBase, secondProvider.get() as StringResources)
    7 -> analyticsTracker(firstProvider.get() as Application, secondProvider.get() as AppStateBase)
    8 -> cookieWriter(firstProvider.get() as RegionPreferences, secondProvider.get() as EnvironmentPreferences)
    9 -> quaroVexBannerRepository(
      firstProvider.get() as QuaroVexBannerRemote,
      secondProvider.get() as Converter<Any, QuaroVexBannerResult>
    )
    10 -> locationProvider(firstProvider.get() as Application, secondProvider.get() as DataErrorObserver)
    11 -> searchHistoryRepository(firstProvider.get() as SearchHistoryLocalDataSource, secondProvider.get() as Converter<Any, Any>)
    12 -> localeStore(firstProvider.get() as RegionPreferences, secondProvider.get() as LocalDataManager)
    13 -> remoteConfigSource(firstProvider.get() as RemoteConfigRemote, secondProvider.get() as Converter<Any, Any>)
    14 -> brandSettings(firstProvider.get() as String, secondProvider.get() as RegionPreferences)
    15 -> featureFlagsConfiguration(firstProvider.get() as RegionPreferences, secondProvider.get() as EnvironmentPreferences)
    16 -> regionAppContext(firstProvider.get() as Application, secondProvider.get() as RegionPreferences)
    17 -> newOnboardingUseCase(firstProvider.get() as ApiEndpoint, secondProvider.get() as RegionInfo)
    18 -> cmsLocalReader(firstProvider.get() as LocalFactory, secondProvider.get() as String)
    19 -> localFactory(firstProvider.get() as Application, secondProvider.get() as Gson)
    20 -> productLocalDataSource(firstProvider.get() as LocalFactory, secondProvider.get() as RegionInfo)
    21 -> categoryTaxonomyReader(firstProvider.get() as LocalFactory, secondProvider.get() as String)
    22 -> favoriteProductMapper(firstProvider.get() as AppStateBase, secondProvider.get() as StringResources)
    23 -> cacheHttpClient(firstProvider.get() as OkHttpClient, secondProvider.get() as File)
    24 -> headerHttpClient(firstProvider.get() as OkHttpClient, secondProvider.get() as Interceptor)
    25 -> appPreferences(firstProvider.get() as SharedPreferences, secondProvider.get() as SharedPreferences)
    // Branches 26 and 27 take the Application from the second provider, unlike branches 7, 10, 16
    // and 19, which take it from the first.
    26 -> playStoreDefaultUrl(firstProvider.get() as StringResources, secondProvider.get() as Application)
    27 -> fileNameCategoryKeys(firstProvider.get() as RegionInfo, secondProvider.get() as Application)
    28 -> withdrawViewModel(firstProvider.get() as WithdrawUseCase, secondProvider.get() as AnalyticsTracker)
    else -> shoppingPreferenceViewModel(firstProvider.get() as ShoppingPreferenceUseCase, secondProvider.get() as AnalyticsTracker)
  }

  private fun cardRegistrationRemote(endpoint: ApiEndpoint, apiParameter: RegionInfo): CardRegistrationRemote {
    return CardRegistrationRemote(endpoint, apiParameter)
  }

  private fun paymentStatusRepository(dataManager: PaymentDataManager, subjects: PaymentSubjects): PaymentStatusRepository {
    return PaymentStatusRepository(dataManager, subjects)
  }

  private fun paymentCardRepository(subjects: PaymentSubjects, callbacks: CardRegistrationCallbacks): PaymentCardRepository {
    return PaymentCardRepository(subjects, callbacks)
  }

  private fun caldaTraConfig(regionPreferences: RegionPreferences, featureFlagsConfiguration: AppStateBase): CaldaTraConfig {
    return CaldaTraConfig(regionPreferences, featureFlagsConfiguration)
  }

  private fun cmsInfoRepository(remote: CmsRemoteClient, mapper: Converter<Any, Any>): CmsInfoRepository<Any> {
    return CmsInfoRepository(remote, mapper)
  }

  private fun cmsMapper(endpoint: ApiEndpoint, apiParameter: RegionInfo): Converter<*, *> {
    return CmsMapper(endpoint, apiParameter)
  }

  private fun productCacheMapper(featureFlagsConfiguration: AppStateBase, resourceProvider: StringResources): Converter<*, *> {
    return ProductCacheMapper(featureFlagsConfiguration, resourceProvider)
  }

  private fun analyticsTracker(application: Application, featureFlagsConfiguration: AppStateBase): AnalyticsTracker {
    // The flag is read once, at build time: the returned tracker stays real or no-op for its
    // lifetime even if isAnalyticsEnabled changes later.
    return if (featureFlagsConfiguration.isAnalyticsEnabled) AnalyticsTrackerImpl(application) else NoOpTracker()
  }

  private fun cookieWriter(regionPreferences: RegionPreferences, environmentPreferences: EnvironmentPreferences): CookieWriterImpl {
    // The writer receives the process-wide WebView CookieManager, so the cookies it writes are
    // shared with every WebView in the app.
    return CookieWriterImpl(CookieManager.getInstance(), regionPreferences, environmentPreferences)
  }

  private fun quaroVexBannerRepository(
    quaroVexBannerRemote: QuaroVexBannerRemote,
    quaroVexBannerMapper: Converter<Any, QuaroVexBannerResult>
  ): QuaroVexBannerRepositoryImpl<Any> {
    return QuaroVexBannerRepositoryImpl(quaroVexBannerRemote, quaroVexBannerMapper)
  }

  private fun locationProvider(application: Application, dataErrorObserver: DataErrorObserver): LocationProvider {
    return LocationProvider(application.applicationContext, dataErrorObserver)
  }

  private fun searchHistoryRepository(local: SearchHistoryLocalDataSource, searchHistoryMapper: Converter<Any, Any>): SearchHistoryRepositoryImpl<Any> {
    return SearchHistoryRepositoryImpl(local, searchHistoryMapper)
  }

  // The local data manager is requested but not passed on.
  private fun localeStore(regionPreferences: RegionPreferences, localDataManager: LocalDataManager): LocaleStoreImpl {
    return LocaleStoreImpl(regionPreferences)
  }

  private fun remoteConfigSource(remote: RemoteConfigRemote, remoteConfigMapper: Converter<Any, Any>): RemoteConfigSourceImpl<Any> {
    return RemoteConfigSourceImpl(remote, remoteConfigMapper)
  }

  private fun brandSettings(brand: String, regionPreferences: RegionPreferences): BrandSettings {
    return BrandSettings(brand, regionPreferences)
  }

  private fun featureFlagsConfiguration(
    regionPreferences: RegionPreferences,
    environmentPreferences: EnvironmentPreferences
  ): AppStateBase {
    // This replaces the global EnvironmentSettings.preferences each time the branch runs, and it
    // must come before the null check below, which reads through that same field.
    EnvironmentSettings.preferences = environmentPreferences
    // Falls back to the default environment when none is stored yet.
    if (EnvironmentSettings.preferences.get() == null) {
      EnvironmentSettings.preferences.set(AppEnvironment.Default.value)
    }
    // The brand is fixed by BrandCode.DEFAULT and the region comes from resolveLanguage(). For
    // example, brand UQ with region KR yields the shared KrRegionConfig object, while UQ with any
    // region other than JP, US or KR builds a new OtherRegionConfig. GU ignores the region
    // entirely.
    val configuration: AppStateBase = when (BrandCode.DEFAULT) {
      BrandCode.UQ -> when (regionPreferences.resolveLanguage()) {
        CountryCode.JP -> JpRegionConfig
        CountryCode.US -> UsRegionConfig
        CountryCode.KR -> KrRegionConfig
        else -> OtherRegionConfig(regionPreferences)
      }
      BrandCode.GU -> SecondBrandConfig(regionPreferences)
      else -> when (regionPreferences.resolveLanguage()) {
        // Any brand other than UQ and GU supports only JP. Other regions reach the throw, whose
        // message calls resolveLanguage() a second time to name the region, and the exception
        // propagates out of get().
        CountryCode.JP -> DefaultBrandJpConfig
        else -> throw UnsupportedOperationException(
          "No definition found. brand: ${BrandCode.DEFAULT.code} region: ${regionPreferences.resolveLanguage()}"
        )
      }
    }
    Preconditions.A(configuration)
    return configuration
  }

  private fun regionAppContext(application: Application, regionPreferences: RegionPreferences): RegionAppContext {
    return RegionAppContext(application, regionPreferences)
  }

  private fun newOnboardingUseCase(endpoint: ApiEndpoint, parameter: RegionInfo): NewOnboardingUseCase {
    return NewOnboardingUseCase(endpoint, parameter)
  }

  private fun cmsLocalReader(localFactory: LocalFactory, filename: String): LocalJsonReader {
    // Only the factory's Gson is used. The filename becomes a File as given, so a relative name
    // resolves against the process working directory, not against the app's files or assets.
    return LocalJsonReader(File(filename), localFactory.gson)
  }

  private fun localFactory(application: Application, gson: Gson): LocalFactory {
    return LocalFactory(application, gson)
  }

  // Only the "jp" and "us" regions keep SKU caches.
  private fun productLocalDataSource(localFactory: LocalFactory, apiParameter: RegionInfo): Any {
    val region = apiParameter.region
    // The comparison is exact and case-sensitive, so "JP" goes to the non-SKU source. Both
    // branches open the ProductCache and ProductColorCache boxes from the same boxStore, and the
    // SKU source adds ProductSkuCache. The return type is Any, so callers must cast to whichever
    // class was built.
    return if (region == "jp" || region == "us") {
      SkuProductLocalDataSource(
        localFactory.boxStore.boxFor(ProductCache::class.java),
        localFactory.boxStore.boxFor(ProductSkuCache::class.java),
        localFactory.boxStore.boxFor(ProductColorCache::class.java)
      )
    } else {
      ProductLocalDataSource(
        localFactory.boxStore.boxFor(ProductCache::class.java),
        localFactory.boxStore.boxFor(ProductColorCache::class.java)
      )
    }
  }

  private fun categoryTaxonomyReader(localFactory: LocalFactory, filename: String): TaxonomyReaderLocalImpl {
    // Built the same way as the CMS reader: the filename is wrapped unchanged and parsed with the
    // factory's Gson.
    return TaxonomyReaderLocalImpl(File(filename), localFactory.gson)
  }

  private fun favoriteProductMapper(
    featureFlagsConfiguration: AppStateBase,
    resourceProvider: StringResources
  ): Converter<FavoriteProductsBusinessModel, CachedProduct> {
    // Only variant V2 receives the string resources. For every other variant, resourceProvider is
    // ignored and the mapper is built from the configuration alone.
    return when (featureFlagsConfiguration.variant) {
      Variant.V2 -> ProductCacheToFavoriteMapperV2(featureFlagsConfiguration, resourceProvider)
      else -> ProductCacheToFavoriteMapper(featureFlagsConfiguration)
    }
  }

  private fun cacheHttpClient(base: OkHttpClient, cacheDir: File): OkHttpClient {
    // 10 MiB response cache
    val cache = Cache(cacheDir, 10485760L)
    // newBuilder() leaves base unchanged and returns a client that shares its connection pool and
    // dispatcher, adding only the disk cache in cacheDir.
    val builder = base.newBuilder()
    builder.cache(cache)
    return builder.build()
  }

  private fun headerHttpClient(base: OkHttpClient, headerInterceptor: Interceptor): OkHttpClient {
    val builder = base.newBuilder()
    // The interceptor is appended after any application interceptors base already has. Base itself
    // is not modified, so requests made through base carry none of the added headers.
    builder.addInterceptor(headerInterceptor)
    return builder.build()
  }

  private fun appPreferences(sharedPreferences: SharedPreferences, legacySharedPreferences: SharedPreferences): AppPreferences {
    return AppPreferences(sharedPreferences, legacySharedPreferences)
  }

  private fun playStoreDefaultUrl(resource: StringResources, application: Application): String {
    // The string resource is formatted with this app's package name, so the URL follows the
    // installed application ID.
    val url = resource.format(R.string.playstore_default_url, application.packageName)
    Preconditions.A(url)
    return url
  }

  // Picks the asset whose name ends in "_<locale>" before the extension.
  private fun fileNameCategoryKeys(apiParameter: RegionInfo, application: Application): String {
    // Only the root of the assets folder is listed. A null listing becomes empty, which leads
    // straight to the default name below.
    val fileNames = application.assets.list("").orEmpty().toList()
    val locale = apiParameter.locale
    var entry: String? = null
    for (fileName in fileNames) {
      // The compared segment is whatever follows the last underscore in the part before the first
      // dot. For product_category_keys_ja.json that is ja. For product_category_keys.json it is
      // keys, so that file matches only a locale equal to keys. A locale with its own underscore,
      // such as en_US, can never match, because only US would be compared.
      val found = fileName.contains("product_category_keys") &&
        fileName.split(".").firstOrNull()?.split("_")?.lastOrNull() == locale
      if (found) {
        entry = fileName
        // The first match in listing order wins, and later matches are ignored.
        break
      }
    }
    // When nothing matches, the generic name is returned without checking that such an asset
    // exists.
    return entry ?: "product_category_keys.json"
  }

  private fun withdrawViewModel(useCase: WithdrawUseCase, tracker: AnalyticsTracker): WithdrawViewModel {
    return WithdrawViewModel(useCase, tracker)
  }

  private fun shoppingPreferenceViewModel(useCase: ShoppingPreferenceUseCase, tracker: AnalyticsTracker): ShoppingPreferenceViewModel {
    return ShoppingPreferenceViewModel(useCase, tracker)
  }
}
