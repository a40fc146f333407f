/*
 * Expands the product list fragment's app bar whenever it is called with a tab.
 */
package app.productlist

import com.google.android.material.tabs.TabLayout

class ExpandAppBarOnTab(private val fragment: ProductListTabFragment) : (TabLayout.Tab) -> Unit {
    override fun invoke(tab: TabLayout.Tab) {
        fragment.binding.appBar.setExpanded(true)
    }
}
