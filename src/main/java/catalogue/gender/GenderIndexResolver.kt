/*
 * Picks the gender tab index to select from a list of category nodes. Unless one of the first-load
 * cases applies, it is the index of the node whose id is genderId. When nothing matches,
 * indexOfFirst gives -1.
 */
package catalogue.gender

import kotlin.collections.indexOfFirst
import app.filter.section.CategoryNode

class GenderIndexResolver(
    private val preferredGenderName: String?,
    private val viewModel: GenderSelectorViewModel,
) : (List<CategoryNode>, Boolean, Int, Int) -> Int {
    override fun invoke(
        gendersList: List<CategoryNode>,
        isFirstLoad: Boolean,
        genderId: Int,
        position: Int
    ): Int {
        val categoryNode = gendersList.getOrNull(position)
        val selectedId = categoryNode?.id
        // on the first load a preferred name wins, otherwise a differing tab at the position is selected
        return when {
            isFirstLoad && preferredGenderName != null -> {
                gendersList.indexOfFirst(GenderNameMatcher(preferredGenderName))
            }
            // If the node at position exists and its id differs from genderId, that tab is
            // selected on the view model's search and position itself is returned. For example, id
            // 5 at position 1 with genderId 3 calls selectTab(5) and returns 1.
            isFirstLoad && selectedId != null && selectedId != genderId -> {
                viewModel.run {
                    useCase.selectTab(selectedId)
                }
                position
            }
            else -> {
                gendersList.indexOfFirst(GenderIdMatcher(genderId))
            }
        }
    }
}
