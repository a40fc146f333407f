/*
 * Matches a gender item whose id equals the target, and a null target matches no item.
 */
package app.home2

import catalogue.gender.GenderSelectorViewModel

class IdMatchPredicate(
    private val targetId: Int?
) : Function1<GenderSelectorViewModel.GenderItem, Boolean> {
    override fun invoke(item: GenderSelectorViewModel.GenderItem): Boolean =
        targetId != null && item.genderId == targetId
}
