/*
 * Logs an analytics screen event when a tab page is selected, using that tab's target key and
 * name; a position past the end of the tab list, or a tab with no target key, logs nothing.
 */
package app.productlist

import app.productlist2.ProductTabList
import com.dorritor.ja.catalogue.ext.ViewPagerHelper

class StationLinkClickListener(
    private val info: ProductTabList,
    private val host: ProductListTabFragment
) : ViewPagerHelper.PageChangeListener {
    override fun onPageSelected(position: Int) {
        info.items.let {
            if (position >= it.size) { return }
            val item = it[position]
            item.targetKey?.let {
                host.firebaseAnalyticsManager.logFeatureScreen(
                    host, it, item.tabName
                )
            }
        }
    }
}
