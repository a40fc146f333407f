/*
 * Tests whether a tab's title equals the given location, ignoring case; for example, "Women"
 * matches "WOMEN".
 */
package app.home2

import catalogue.gender.GenderSelectorViewModel

internal class IgnoreCaseTitleMatcher(private val location: String) :
    Function1<GenderSelectorViewModel.Tab, Boolean> {

    override fun invoke(it: GenderSelectorViewModel.Tab) = it.title.equals(location, true)
}
