/*
 * Click listener that sends one filter selection to the owner's filterManager as a pair of a
 * FilterType and a map. The FilterType is picked by a fixed position index. Every branch builds
 * the same map of selected_position, all_options and all_option_ids, so only the FilterType key
 * differs.
 */
package app.search.filter

import android.view.View
import app.filter.section.FilterType

/**
 * selectedPosition is the chosen option's index and goes into the map; position only picks the
 * FilterType. Both lists are List<*> and are passed on without any check.
 */
class CategoryOptionClickListener(
        private val owner: TaxonomyFilterItem,
        private val selectedPosition: Int,
        private val allOptions: List<*>,
        private val allOptionIds: List<*>,
        private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Mapping by position: 0 is CATEGORY, 1 is GENDER and 2 is ADDITIONAL_SUBCATEGORY. Any
        // other value, such as 3 or -1, falls through to SUBCATEGORY.
        when (position) {
            0 -> owner.viewModel2.filterManager.accept(
                    FilterType.CATEGORY to mapOf(
                            "selected_position" to selectedPosition,
                            "all_options" to allOptions,
                            "all_option_ids" to allOptionIds
                    )
            )
            1 -> owner.viewModel2.filterManager.accept(
                    FilterType.GENDER to mapOf(
                            "selected_position" to selectedPosition,
                            "all_options" to allOptions,
                            "all_option_ids" to allOptionIds
                    )
            )
            2 -> owner.viewModel2.filterManager.accept(
                    FilterType.ADDITIONAL_SUBCATEGORY to mapOf(
                    "selected_position" to selectedPosition,
                    "all_options" to allOptions,
                    "all_option_ids" to allOptionIds
            )
            )
            else -> owner.viewModel2.filterManager.accept(
                    FilterType.SUBCATEGORY to mapOf(
                            "selected_position" to selectedPosition,
                            "all_options" to allOptions,
                            "all_option_ids" to allOptionIds
                    )
            )
        }
    }
}
