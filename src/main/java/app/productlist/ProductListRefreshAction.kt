/*
 * On each InstanceHolder it receives, reloads the fragment's product list through loadInitialData
 * on its view model.
 */
package app.productlist

import app.config.InstanceHolder

class ProductListRefreshAction(val fragment: MessagePagerAdapter) :
    kotlin.jvm.functions.Function1<InstanceHolder, Unit> {

  override fun invoke(it: InstanceHolder) {
    fragment.productListViewModel.loadInitialData()
  }
}
