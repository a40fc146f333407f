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
import app.prefs.ReactivePreferences
import storeselection.StoreSelection
import uri.fetch.UriFetcher
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.subjects.PublishSubject

class AffiliateUseCaseImpl(
  subscribeOnScheduler: Scheduler,
  observeOnScheduler: Scheduler,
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
  private val remoteConfigSubject = PublishSubject.create<AppConfig>()
  private val affiliateSubject = PublishSubject.create<Uri>()

  override fun decreaseMessageCount(data: String?) {
    val count = commonPreferencesDataManager.observeUnreadMessageCount()
      .firstOrError()
      .observeOn(observeOnScheduler)
      .subscribeOn(subscribeOnScheduler)
    CompletableOnErrorComplete(
      SingleFlatMapCompletable(count) {
        // The message id is saved only when data is non-null, but the count is reduced either way.
        if (data != null) commonPreferencesDataManager.saveLastMessageId(data)

        // Store the count reduced by one, never below zero
        commonPreferencesDataManager.saveUnreadMessageCount(maxOf(0, it - 1))
      }, Functions.alwaysTrue()
    )
      .subscribe()
      .addTo(disposables)
  }

  override fun getSearchState(): StoreSelection {
    return searchDataManager.getStoreSelection()
  }

  override fun fetchAffiliate(uri: Uri) {
    CompletableFromSingle(
      SingleDoOnError(
        SingleDoOnSuccess(affiliateDataManager.resolveUri(uri)) { response ->
          affiliateSubject.onNext(Uri.parse(response.result))
        }
      ) { }
    )
      .execute()
  }

  override fun observeAffiliate(): ObservableHide<Uri> {
    return ObservableHide(affiliateSubject)
  }

  override fun fetchRemoteConfig() {
    CompletableFromSingle(
      SingleDoOnSuccess(remoteConfigDataManager.fetchRemoteConfig()) { remoteConfigSubject.onNext(it) }
    )
      .execute()

    // Each call adds another error subscription, held in disposables. Source errors are not
    // passed on to observers, so the stream stays open for later configs.
    remoteConfigDataManager.observeErrors()
      .subscribeBy(
        onNext = { }
      )
      .addTo(disposables)
  }

  override fun observeRemoteConfig(): ObservableHide<AppConfig> {
    return ObservableHide(remoteConfigSubject)
  }

}
