/*
 * Expands the owner's app bar on every invocation, whatever tab is passed, including null.
 */
package app.productlist

import com.google.android.material.tabs.TabLayout

internal class TabSelectedExpandAppBar(val owner: RankingListTabFragment) :
    Function1<TabLayout.Tab?, Unit> {

  override fun invoke(it: TabLayout.Tab?) {
    owner.binding.appBar.setExpanded(true)
  }
}
