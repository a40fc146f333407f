/*
 * Clears the search screen's empty-state and has-products flags, whatever holder it is given.
 */
package app.filter.ui

import app.config.InstanceHolder

internal class ResetFlagsAction(private val viewModel: SearchViewModel2) : (InstanceHolder) -> Unit {
  override fun invoke(p1: InstanceHolder) {
    viewModel.showEmpty.set(false)
    viewModel.hasProducts.set(false)
  }
}
