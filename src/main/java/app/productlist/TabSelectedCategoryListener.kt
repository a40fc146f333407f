package app.productlist

import com.dorritor.ja.catalogue.ext.PageSelection
import java.util.Locale

class TabSelectedCategoryListener(val owner: BankInputViewModel) :
    PageSelection.PageChangeListener {

  override fun onPageSelected(position: Int) {
    // A missing tab is reported as "null".
    val tabName = owner.binding.tabLayout.h(position)?.c.toString().lowercase(Locale.ROOT)
    // The name is lowercased with Locale.ROOT, so it is the same whatever the device locale.
    owner.firebaseAnalyticsManager.logRankingScreen(owner, tabName)
  }
}
