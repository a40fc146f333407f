package app.affiliate

import android.net.Uri
import app.account.presenter.BaseViewModel
import app.config.NetworkStatusMonitor
import app.filter.model.ProductListBusinessModel
import app.product2.ProductApi
import app.remoteconfig.RemoteConfigSource
import app.startup.AppConfig
import app.storesearch.RecommendedStores
import app.storesearch.StoreBusinessModel
import app.store3.StoreListBusinessModel
import bt.b_2
import es.q_2
import app.prefs.ReactivePreferences
import ps.b0_2
import storeselection.StoreSelection
import uri.fetch.UriFetcher
import ws.addTo
import ws.subscribeBy

class AffiliateUseCaseImpl(
  subscribeOnScheduler: q_2,
  observeOnScheduler: q_2,
  networkStateObserver: NetworkStatusMonitor,
  private val commonPreferencesDataManager: ReactivePreferences,
  private val remoteConfigDataManager: RemoteConfigSource<AppConfig>,
  private val searchDataManager: ProductApi<
      ProductListBusinessModel,
      StoreBusinessModel,
      RecommendedStores,
      StoreListBusinessModel
      >,
  private val affiliateDataManager: UriFetcher
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    AffiliateUseCase {

  /**
   * Fetch calls push into these subjects. The observe methods hide them, so callers can listen but
   * not emit.
   */
  private val remoteConfigSubject = b_2<AppConfig>()
  private val affiliateSubject = b_2<Uri>()

  override fun decreaseMessageCount(data: String?) {
    val count = commonPreferencesDataManager.observeRetryCount()
      .k()
      .h(observeOnScheduler)
      .m(subscribeOnScheduler)
    ls.j_2(
      qs.j_2(count) {
        // The push token is saved only when data is non-null, but the count is reduced either way.
        if (data != null) commonPreferencesDataManager.savePushToken(data)

        // Store the count reduced by one, never below zero
        commonPreferencesDataManager.saveVersion(maxOf(0, it - 1))
      }
    )
      .k()
      .addTo(disposables)
  }

  override fun getSearchState(): StoreSelection {
    return searchDataManager.getLocalSettings()
  }

  override fun fetchAffiliate(uri: Uri) {
    ls.f_2(
      qs.e_2(
        qs.g(affiliateDataManager.resolveUri(uri)) { response ->
          affiliateSubject.g(response.result?.let { Uri.parse(it) })
        }
      ) { affiliateSubject.onError(it) }
    )
      .execute()
  }

  override fun observeAffiliate(): b0_2<Uri> {
    return affiliateSubject.hide()
  }

  override fun fetchRemoteConfig() {
    ls.f_2(
      qs.g(remoteConfigDataManager.fetchRemoteConfig()) { remoteConfigSubject.g(it) }
    )
      .execute()

    // Each call adds another error subscription, held in disposables. Source errors reach
    // observers as stream errors.
    remoteConfigDataManager.observeErrors()
      .subscribeBy(
        onNext = { remoteConfigSubject.onError(it) }
      )
      .addTo(disposables)
  }

  override fun observeRemoteConfig(): b0_2<AppConfig> {
    return remoteConfigSubject.hide()
  }

}
