/*
 * Logs a ranking screen event with the selected tab's text, lowercased under the root locale, on
 * every page selection; a tab text of "Weekly", for example, is logged as "weekly".
 */
package app.productlist

import com.dorritor.ja.catalogue.ext.OnPageSelectedListener
import java.util.Locale

internal class TabSelectedCategoryListener(val owner: RankingListTabFragment) :
    OnPageSelectedListener {

  override fun onPageSelected(position: Int) {
    // A missing tab is reported as "null".
    val tabName = owner.binding.tabLayout.getTabAt(position)?.text.toString().lowercase(Locale.ROOT)
    owner.firebaseAnalyticsManager.logRankingScreen(owner, tabName)
  }
}
