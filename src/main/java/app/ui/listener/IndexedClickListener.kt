/*
 * Runs one of three click actions picked by the type code, each using the index given at
 * construction. Type 0 compares the index with a stored selection and then dismisses, type 1 hides
 * the home tutorial overlay and persists that, and any other type submits a relaxation keyword
 * with analytics. The target must be the class its branch casts to, or the click throws
 * ClassCastException.
 */
package app.ui.listener

import android.view.View
import androidx.media3.ui.c_2
import app.home3.HomeFragment
import app.lambda.IndexedAction
import app.rx.UiSchedulers
import app.rx.addTo
import app.search.SearchCellFactory

/** A click listener with an integer index argument.  */
class IndexedClickListener(
    val target: Any,
    val index: Int,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val selected: Int = (target as c_2.d_2).f
                val playerView = target.`this$0`
                // c_2.b only runs when the index differs from the stored selection f, so clicking
                // the already selected entry just dismisses.
                if (index != selected) {
                    c_2.b(playerView, target.e[index])
                }
                playerView.s.dismiss()
            }
            1 -> {
                val homeFragment = target as HomeFragment
                homeFragment.binding22.tutorial.tutorialOverlay.visibility = View.GONE
                val viewModel = homeFragment.viewModel
                val disposable = viewModel.homeUseCase.hideHomeTutorial()
                    .doOnComplete(IndexedAction(viewModel, index, 2))
                    .observeOn(UiSchedulers.mainThread())
                    .subscribe()
                disposable.addTo(viewModel.disposables)
                // pendingLocation is lowercased when present; a null location passes null.
                homeFragment.getAnalyticsManager().sendScreenEvent(homeFragment, homeFragment.viewModel.pendingLocation?.lowercase())
            }
            else -> {
                val cell = target as SearchCellFactory.RelaxationContentCell
                cell.viewModel.searchSuggestEvents.accept(cell.content.keyword ?: "")
                // The row is one-based: index 0 gives "row_1". A null keyword is sent as an empty
                // string.
                cell.viewModel.firebaseAnalyticsManager.sendEvent("queryrelaxation", "click_view_more",
                    position = "row_${index + 1}", searchTerm = cell.viewModel.pendingSearchTerm)
            }
        }
    }
}
