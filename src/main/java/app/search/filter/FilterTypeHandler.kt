/*
 * Opens the option picker for a taxonomy filter type, titled with that type's label. The two
 * subcategory types share one title but pass distinct types, and all other types are ignored.
 */
package app.search.filter

import app.filter.section.FilterType
import com.dorritor.kr.catalogue.R
import kotlin.jvm.internal.Lambda

class FilterTypeHandler(private val fragment: SearchFilterDialogFragment) : Lambda<Unit>(1), (Pair<FilterType, Any?>) -> Unit {

    override fun invoke(value: Pair<FilterType, Any?>) {
        val (type, item) = value

        @Suppress("UNCHECKED_CAST")
        when (type) {
            // The cast only checks that the payload is a Map, and its element types go unchecked;
            // a null or non-Map payload throws.
            FilterType.GENDER -> fragment.showOptionPicker(item as Map<PickerItem, (() -> Unit)?>, fragment.getString(R.string.text_gender), FilterType.GENDER)
            FilterType.CATEGORY -> fragment.showOptionPicker(item as Map<PickerItem, (() -> Unit)?>, fragment.getString(R.string.text_category), FilterType.CATEGORY)
            FilterType.SUBCATEGORY -> fragment.showOptionPicker(item as Map<PickerItem, (() -> Unit)?>, fragment.getString(R.string.text_subcategory), FilterType.SUBCATEGORY)
            FilterType.ADDITIONAL_SUBCATEGORY -> fragment.showOptionPicker(item as Map<PickerItem, (() -> Unit)?>, fragment.getString(R.string.text_subcategory), FilterType.ADDITIONAL_SUBCATEGORY)
            else -> Unit
        }
    }
}
