package app.affiliate

import android.net.Uri
import app.account.presenter.StreamsHolder
import app.startup.AppConfig
import storeselection.StoreSelection
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide

/**
 * Results of each fetch call arrive on the matching observe stream, and failures arrive as stream
 * errors.
 */
interface AffiliateUseCase : StreamsHolder {
  fun decreaseMessageCount(data: String?)
  fun getSearchState(): StoreSelection
  fun fetchAffiliate(uri: Uri)
  fun observeAffiliate(): ObservableHide<Uri>
  fun fetchRemoteConfig()
  fun observeRemoteConfig(): ObservableHide<AppConfig>
}
