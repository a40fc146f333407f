/*
 * Checks a pushed tab index against the tab labels, records the chosen label on the home view
 * model, and returns a copy of the labels with the possibly corrected index.
 */
package app.home2

import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import kotlin.Pair
import kotlin.jvm.functions.Function1

internal class TabSelectionMapper(
    private val homeViewModel: HomeViewModel
) : Function1<Pair<List<String>, Int>, Pair<List<String>, Int>> {

    override fun invoke(pair: Pair<List<String>, Int>): Pair<List<String>, Int> {
        var (labels, pushTabIndex) = pair
        labels = labels.toMutableList()
        val tabMapCode = when {
            // An out-of-range index falls back to tab 0 only if every label is non-empty. For
            // example, ["a",""] with index 5 gives a null code and keeps 5.
            pushTabIndex < 0 || pushTabIndex > labels.lastIndex ->
                if (labels.isNotEmpty() && labels.none { it.isEmpty() }) {
                    pushTabIndex = 0 // Fall back to the first tab
                    labels[0]
                } else null
            else -> labels[pushTabIndex]
        }
        homeViewModel.pendingLocation = tabMapCode
        homeViewModel.analyticsScreen.set(tabMapCode)
        return labels.toList() to pushTabIndex
    }
}
