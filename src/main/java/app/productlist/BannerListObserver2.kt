/*
 * Shows an error snackbar over the view pager only when the first network state, if any, carries
 * an error; its callback emits InstanceHolder on tabListVm.tabSubject.
 */
package app.productlist

import app.account.presenter.NetworkState
import app.config.InstanceHolder
import com.dorritor.ja.catalogue.ext.showErrorSnackbar

internal class BannerListObserver2(val owner: RankingListTabFragment) :
    Function1<List<NetworkState>, Unit> {

  override fun invoke(it: List<NetworkState>) {
    val firstError = it.firstOrNull()
    if (firstError?.error != null) {
      owner.showErrorSnackbar(firstError, owner.binding.viewPager, owner.networkStatusMonitor, {
        owner.tabListVm.tabSubject.onNext(InstanceHolder)
      })
    }
  }
}
