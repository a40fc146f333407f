/*
 * Selects the tab whose title matches the pending location, ignoring case, or tab -1 when none
 * matches. It then sets the badge count from the constructor index.
 */
package app.home2

import com.dorritor.ja.catalogue.ext.indexOfFirstOrNull
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

internal class HomeSelectedIndexUpdater(private val viewModel: HomeViewModel, private val index: Int) :
    Function1<Int, Unit> {

    override fun invoke(it: Int) {
        // Tab selection is skipped when there are no display items or no pending location, but the
        // badge count is still set.
        if (viewModel.displayItems.isNotEmpty() && viewModel.pendingLocation != null) {
            viewModel.displayItems.indexOfFirstOrNull(IgnoreCaseTitleMatcher(viewModel.pendingLocation!!))?.apply {
                viewModel.homeUseCase.selectTab(viewModel.displayItems[this].tabIndex)
            } ?: viewModel.homeUseCase.selectTab(-1)
        }
        viewModel.homeUseCase.setBadgeCount(index)
    }
}
