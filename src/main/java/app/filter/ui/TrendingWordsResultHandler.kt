package app.filter.ui

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.local.TrendingWordsResult

/**
 * Shows the trending words row only when the answer has words; a missing result hides it.
 */
internal class TrendingWordsResultHandler(private val viewModel: SearchViewModel2) : (SPAResponseT<TrendingWordsResult>) -> Unit {
  override fun invoke(response: SPAResponseT<TrendingWordsResult>) {
    viewModel.isTrendingWordsVisible.set(response.result?.items?.isNotEmpty() == true)
  }
}
