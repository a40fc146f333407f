/*
 * Empty text turns on show-all in membershipUseCase. Other text is searched through
 * recentlyViewedUseCase only when search is enabled; otherwise nothing happens.
 */
package app.home4

import kotlin.jvm.internal.Lambda

class SearchTextHandler(val viewModel: MembershipViewModel) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(text: String) {
        if (text.isEmpty()) viewModel.membershipUseCase.setShowAll(true)
        else if (viewModel.featureFlagsConfiguration.isSearchEnabled()) viewModel.recentlyViewedUseCase.search(text)
    }
}
