/*
 * Sends a taxonomy label tap to the fragment's selection dialog. It passes along the tapped type's
 * map of choices, a localized title and the type itself. Subcategory and additional subcategory
 * share one title string, and every other filter type does nothing.
 */
package app.search.filter

import com.dorritor.kr.catalogue.R
import kotlin.jvm.functions.Function1
import app.filter.section.FilterType

internal class FilterLabelHandler(private val fragment: SingleFilterFragment) :
    Function1<Pair<FilterType, Map<*, *>>, Unit> {
    override operator fun invoke(
        pair: Pair<FilterType, Map<*, *>>
    ) {
        when (pair.first) {
            FilterType.GENDER -> fragment.showSelectionDialog(
                    pair.second, fragment.getString(R.string.text_gender), FilterType.GENDER)
            FilterType.CATEGORY -> fragment.showSelectionDialog(
                    pair.second, fragment.getString(R.string.text_category), FilterType.CATEGORY)
            FilterType.SUBCATEGORY -> fragment.showSelectionDialog(pair.second,
                    fragment.getString(R.string.text_subcategory), FilterType.SUBCATEGORY)
            FilterType.ADDITIONAL_SUBCATEGORY -> fragment.showSelectionDialog(pair.second,
                    fragment.getString(R.string.text_subcategory), FilterType.ADDITIONAL_SUBCATEGORY)
            else -> {}
        }
    }
}
