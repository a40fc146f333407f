/*
 * Groups the filter types into titled sections: each constant holds an ordered list of FilterType
 * values and a string resource title. Each of the ten FilterType values belongs to exactly one
 * group.
 */
package app.filter.section

import androidx.annotation.StringRes
import com.dorritor.kr.catalogue.R

enum class FilterGroup(
    val filterTypes: List<FilterType>,
    @StringRes val title: Int
) {
    STORE(listOf(
        FilterType.STORE,
        FilterType.INVENTORY_CONDITION
    ), R.string.text_search_filter_stock),
    SIZE(listOf(FilterType.SIZE), R.string.text_size),
    COLOR(listOf(FilterType.COLOR), R.string.text_color),
    TAXONOMY(listOf(
        FilterType.GENDER,
        FilterType.CATEGORY,
        FilterType.SUBCATEGORY,
        FilterType.ADDITIONAL_SUBCATEGORY
    ), R.string.text_search_filter_gender_and_category),
    PRICE(listOf(FilterType.PRICE), R.string.text_price),
    OTHER(listOf(FilterType.OTHER), R.string.text_deals),
}
