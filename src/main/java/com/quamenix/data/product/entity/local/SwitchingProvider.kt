/*
 * Dagger factory that turns the value of one upstream provider into the dependency chosen by id.
 * get() switches on id. Most branches cast provider.get() and pass it to a constructor. Ids 10 to
 * 22 read the value through DoubleCheck.lazy inside helper methods that cast and null-check it. Id
 * 6 reuses a component held in the static field af.d_2.a, and id 28 and the default branch read a
 * File or a system service from the Application. Both fields are fixed at construction, so an
 * instance always serves the same branch. Every get() call reads provider again, and apart from
 * the id 6 component nothing is cached here.
 */
package com.quamenix.data.product.entity.local

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager

import account.AccountDataManagerV2
import bankinput.BankSelectionViewModel
import basket.BasketDataManager
import app.payment2.CardSettingViewModel
import app.cms.home.CmsRepository
import app.config.AppContextHolder
import app.config.BrandCode
import app.config.ContextHolder
import app.config.CountryCode
import app.config.NetworkStatusMonitor
import app.data.ErrorMapper
import app.data.RegionConfig
import app.account.DeviceAuthRepository
import app.favorite.data.AppFavoriteDataManager as FavoriteDataManager
import app.config.FeatureFlagsConfiguration
import localization.LocalizationDataManager
import mapping.MappingRemote
import app.message.MessageRemote
import onboarding.OnboardingRepository
import app.payment.PaymentDataManager
import payment.PaymentRemote
import app.payment.PaymentSubjects
import app.prefs.CommonPreferencesRepositoryImpl
import app.prefs.MutablePreferences
import app.prefs.RxAccountPreferences
import app.prefs.SessionStore
import app.prefs.UserSettings
import app.product.ProductDataManager
import review.data.ReviewRepository
import app.product2.ProductApi
import store.StoreRemoteDataSource
import uri.fetch.UriFetcherImpl
import uri.fetch.UriRemoteSource

import java.io.File

/**
 * Creates the dependency selected by [id] from the value supplied by [provider].
 */
class SwitchingProvider(@JvmField val provider: javax.inject.Provider<*>, @JvmField val id: Int) : dagger.internal.Factory<Any> {

  /**
   * Each id maps to one dependency. provider must hold the type named in that branch's comment, or
   * the cast throws. Ids 10 and 11 both yield AccountDataManagerV2. Ids 12 to 22 pass provider
   * through dagger.internal.DoubleCheck.lazy instead of calling get directly. Id 27 builds RegionConfig from the default
   * brand and country codes, the session store and an empty list. Any id not listed falls to the
   * ConnectivityManager branch, not only 29, so provider must then hold an Application.
   */
  override fun get(): Any =
    when (id) {
      // android.content.SharedPreferences
      0 -> PreferencesWrapper(provider.get() as SharedPreferences)
      // payment.PaymentRemote
      1 -> PaymentSubjects(provider.get() as PaymentRemote)
      // app.payment.PaymentDataManager
      2 -> FeatureFlagsConfiguration(provider.get() as PaymentDataManager)
      // app.payment.PaymentDataManager
      3 -> CardSettingViewModel(provider.get() as PaymentDataManager)
      // app.payment.PaymentDataManager
      4 -> OnboardingRepository(provider.get() as PaymentDataManager)
      // app.payment.PaymentDataManager
      5 -> BankSelectionViewModel(provider.get() as PaymentDataManager)
      // android.app.Application
      6 -> assetPackManager(provider.get() as Application)
      // android.app.Application
      7 -> AppContextHolder(provider.get() as Application)
      // android.app.Application
      8 -> NetworkStatusMonitor(provider.get() as Application)
      // android.app.Application
      9 -> ContextHolder((provider.get() as Application).applicationContext)
      // account.AccountDataManagerV2
      10 -> accountDataManagerV2()
      // account.AccountDataManagerV2
      11 -> accountDataManagerV2()
      // basket.BasketDataManager
      12 -> basketDataManager(dagger.internal.DoubleCheck.lazy(provider))
      // app.cms.home.CmsRepository
      13 -> cmsRepository(dagger.internal.DoubleCheck.lazy(provider))
      // favorite.FavoriteDataManager
      14 -> favoriteDataManager(dagger.internal.DoubleCheck.lazy(provider))
      // localization.LocalizationDataManager
      15 -> localizationDataManager(dagger.internal.DoubleCheck.lazy(provider))
      // app.product.ProductDataManager
      16 -> productDataManager(dagger.internal.DoubleCheck.lazy(provider))
      // review.data.ReviewRepository
      17 -> reviewRepository(dagger.internal.DoubleCheck.lazy(provider))
      // app.product2.ProductApi
      18 -> productApi(dagger.internal.DoubleCheck.lazy(provider))
      // app.account.DeviceAuthRepository
      19 -> deviceAuthRepository(dagger.internal.DoubleCheck.lazy(provider))
      // mapping.MappingRemote
      20 -> mappingRemote(dagger.internal.DoubleCheck.lazy(provider))
      // app.message.MessageRemote
      21 -> messageRemote(dagger.internal.DoubleCheck.lazy(provider))
      // store.StoreRemoteDataSource
      22 -> storeRemoteDataSource(dagger.internal.DoubleCheck.lazy(provider))
      // app.prefs.UserSettings
      23 -> RxAccountPreferences(provider.get() as UserSettings)
      // uri.fetch.UriRemoteSource
      24 -> UriFetcherImpl(provider.get() as UriRemoteSource)
      // app.prefs.MutablePreferences
      25 -> CommonPreferencesRepositoryImpl(provider.get() as MutablePreferences)
      // com.google.gson.Gson
      26 -> ErrorMapper(provider.get() as com.google.gson.Gson)
      // app.prefs.SessionStore
      27 -> RegionConfig(BrandCode.DEFAULT.code, CountryCode.DEFAULT.code, provider.get() as SessionStore, emptyList())
      // android.app.Application
      28 -> cacheDirectory(provider.get() as Application)
      // android.app.Application
      else -> connectivityManager(provider.get() as Application)
    }

  /**
   * Returns provider's value cast to AccountDataManagerV2. Both branches run the same steps, so
   * ids 10, 11 and any other id give the same result.
   */
  fun accountDataManagerV2(): AccountDataManagerV2 =
    when (id) {
      10 -> {
        // The lazy wrapper is read at once and not kept, so this method caches nothing between
        // calls and each call reaches provider's get. A value of another type throws
        // ClassCastException here.
        val accountDataManagerV2 = dagger.internal.DoubleCheck.lazy(provider).get() as AccountDataManagerV2
        // checkNotNullFromProvides throws NullPointerException when the value is null and
        // otherwise lets it through unchanged.
        dagger.internal.Preconditions.checkNotNullFromProvides(accountDataManagerV2)
        accountDataManagerV2
      }
      else -> {
        // This branch handles id 11 and every other id, since only 10 has its own branch; get()
        // itself calls this method only for ids 10 and 11.
        val accountDataManagerV2 = dagger.internal.DoubleCheck.lazy(provider).get() as AccountDataManagerV2
        dagger.internal.Preconditions.checkNotNullFromProvides(accountDataManagerV2)
        accountDataManagerV2
      }
    }

  /**
   * Serves id 6. The component is kept in the static field af.d_2.a, so once that field is set,
   * later calls reuse it and ignore the context they are given.
   */
  private fun assetPackManager(context: Context): af.b_2 {
    // Lazily creates the shared component on first use.
    val component = synchronized(af.d_2::class.java) {
      // The null check sits inside the lock on af.d_2's class, so two threads arriving together
      // cannot both build a component; the second thread sees the value the first one stored.
      if (af.d_2.a == null) {
        val applicationContext: Context? = context.applicationContext
        // Uses the application context when there is one and falls back to the given context only
        // when applicationContext is null.
        val context1 = applicationContext ?: context
        // The value is stored before the block ends, so the read below returns it on the first
        // call.
        af.d_2.a = bf.a1_2(af.i_2(context1, 0))
      }
      af.d_2.a
    }
    // The component is reused, but the value is fetched from it on each call and cast to af.b_2;
    // any other type throws ClassCastException.
    val assetPackManager = component.i.zza() as af.b_2
    dagger.internal.Preconditions.checkNotNullFromProvides(assetPackManager)
    return assetPackManager
  }

  /**
   * This helper and the ones below it get the value, cast it to the expected type and pass it to
   * dagger.internal.Preconditions.checkNotNullFromProvides before returning it. A mismatched type throws ClassCastException, and a null throws
   * NullPointerException at the cast.
   */
  private fun basketDataManager(basketDataManagerV2: tp.a_2<*>): BasketDataManager {
    // Reached only from id 12. The argument is DoubleCheck.lazy(provider), which is read once here
    // and then dropped.
    val basketDataManager = basketDataManagerV2.get() as BasketDataManager
    dagger.internal.Preconditions.checkNotNullFromProvides(basketDataManager)
    return basketDataManager
  }

  /**
   * Reached only from id 13, with the same kind of lazy argument as the helpers around it.
   */
  private fun cmsRepository(cmsInfoDataManagerV2: tp.a_2<*>): CmsRepository {
    val cmsRepository = cmsInfoDataManagerV2.get() as CmsRepository
    dagger.internal.Preconditions.checkNotNullFromProvides(cmsRepository)
    return cmsRepository
  }

  /**
   * Reached only from id 14. FavoriteDataManager is the import alias of
   * app.favorite.data.AppFavoriteDataManager, so the cast checks against that class.
   */
  private fun favoriteDataManager(favoriteDataManagerV2: tp.a_2<*>): FavoriteDataManager {
    val favoriteDataManager = favoriteDataManagerV2.get() as FavoriteDataManager
    dagger.internal.Preconditions.checkNotNullFromProvides(favoriteDataManager)
    return favoriteDataManager
  }

  /**
   * Reached only from id 15.
   */
  private fun localizationDataManager(
      phAccountDataManagerV2: tp.a_2<*>): LocalizationDataManager {
    val localizationDataManager = phAccountDataManagerV2.get() as LocalizationDataManager
    dagger.internal.Preconditions.checkNotNullFromProvides(localizationDataManager)
    return localizationDataManager
  }

  /**
   * Reached only from id 16.
   */
  private fun productDataManager(productDataManagerV2: tp.a_2<*>): ProductDataManager {
    val productDataManager = productDataManagerV2.get() as ProductDataManager
    dagger.internal.Preconditions.checkNotNullFromProvides(productDataManager)
    return productDataManager
  }

  /**
   * Reached only from id 17.
   */
  private fun reviewRepository(reviewDataManagerV2: tp.a_2<*>): ReviewRepository {
    val reviewRepository = reviewDataManagerV2.get() as ReviewRepository
    dagger.internal.Preconditions.checkNotNullFromProvides(reviewRepository)
    return reviewRepository
  }

  /**
   * Reached only from id 18; the cast targets app.product2.ProductApi, not the app.product type
   * used by id 16.
   */
  private fun productApi(searchDataManagerV2: tp.a_2<*>): ProductApi {
    val productApi = searchDataManagerV2.get() as ProductApi
    dagger.internal.Preconditions.checkNotNullFromProvides(productApi)
    return productApi
  }

  /**
   * Reached only from id 19.
   */
  private fun deviceAuthRepository(devicesRemoteV2: tp.a_2<*>): DeviceAuthRepository {
    val deviceAuthRepository = devicesRemoteV2.get() as DeviceAuthRepository
    dagger.internal.Preconditions.checkNotNullFromProvides(deviceAuthRepository)
    return deviceAuthRepository
  }

  /**
   * Reached only from id 20.
   */
  private fun mappingRemote(mappingRemoteV2: tp.a_2<*>): MappingRemote {
    val mappingRemote = mappingRemoteV2.get() as MappingRemote
    dagger.internal.Preconditions.checkNotNullFromProvides(mappingRemote)
    return mappingRemote
  }

  /**
   * Reached only from id 21.
   */
  private fun messageRemote(messageRemoteV2: tp.a_2<*>): MessageRemote {
    val messageRemote = messageRemoteV2.get() as MessageRemote
    dagger.internal.Preconditions.checkNotNullFromProvides(messageRemote)
    return messageRemote
  }

  /**
   * Reached only from id 22.
   */
  private fun storeRemoteDataSource(storeRemoteV2: tp.a_2<*>): StoreRemoteDataSource {
    val storeRemoteDataSource = storeRemoteV2.get() as StoreRemoteDataSource
    dagger.internal.Preconditions.checkNotNullFromProvides(storeRemoteDataSource)
    return storeRemoteDataSource
  }

  /**
   * Id 28 returns the app's cache directory, which goes through dagger.internal.Preconditions.checkNotNullFromProvides like the injected
   * values.
   */
  private fun cacheDirectory(application: Application): File {
    // Serves id 28. The directory is read from application on every call and is not stored by this
    // factory.
    val cacheDir = application.cacheDir
    dagger.internal.Preconditions.checkNotNullFromProvides(cacheDir)
    return cacheDir
  }

  /**
   * There is no dagger.internal.Preconditions.checkNotNullFromProvides step here. If getSystemService returns null, the cast itself throws
   * NullPointerException.
   */
  private fun connectivityManager(application: Application): ConnectivityManager =
    application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
