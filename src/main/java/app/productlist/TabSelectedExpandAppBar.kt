package app.productlist

import com.google.android.material.tabs.TabLayout

/**
 * Ignores the tab argument, so every tab event fully expands the app bar.
 */
class TabSelectedExpandAppBar(val owner: BankInputViewModel) :
    kotlin.jvm.functions.Function1<TabLayout.g, Unit> {

  override fun invoke(it: TabLayout.g) {
    owner.binding.appBar.setExpanded(true)
  }
}
