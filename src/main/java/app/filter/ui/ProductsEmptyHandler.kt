package app.filter.ui

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.local.TrendingWordsResult

internal class ProductsEmptyHandler(private val viewModel: SearchViewModel2) : (SPAResponseT<*>) -> Unit {
  override fun invoke(response: SPAResponseT<*>) {
    // The cast needs a TrendingWordsResult; another type throws. A null result or null items counts
    // as empty.
    val items: List<*>? = (response.result as TrendingWordsResult?)?.items
    val hasItems = items?.isNotEmpty() == true

    if (hasItems) {
      viewModel.hasProducts.set(true)
      viewModel.showEmpty.set(false)
    } else {
      viewModel.showEmpty.set(true)
      viewModel.hasProducts.set(false)
    }
  }
}
