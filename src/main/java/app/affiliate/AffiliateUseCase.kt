package app.affiliate

import android.net.Uri
import app.account.presenter.StreamsHolder
import app.startup.AppConfig
import ps.b0_2
import storeselection.StoreSelection

/**
 * Results of each fetch call arrive on the matching observe stream, and failures arrive as stream
 * errors.
 */
interface AffiliateUseCase : StreamsHolder {
  fun decreaseMessageCount(data: String?)
  fun getSearchState(): StoreSelection
  fun fetchAffiliate(uri: Uri)
  fun observeAffiliate(): b0_2<Uri>
  fun fetchRemoteConfig()
  fun observeRemoteConfig(): b0_2<AppConfig>
}
