package app.search.filter

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import app.filter.model.ProductAggregations2.Color2
import app.filter.model.ProductAggregations2.Flag
import app.filter.model.ProductAggregations2.Size
import app.filter.model.ProductAggregations2.Taxonomy
import app.filter.section.FilterType
import app.filter.ui.FilterViewModel
import app.filter.ui.FilterViewModel2
import com.dorritor.kr.catalogue.R

/**
 * Opens a picker of the single-section filter: its options (selected_position, all_options and
 * all_option_ids, the ids as strings) and its title.
 */
typealias OptionPickerOpener = (Map<String, Any?>, String) -> Unit

/** A colour option of the single-section filter: the colour and its tick. */
object ColorModel {
    fun find(option: Map.Entry<Color2, ObservableBoolean>): Pair<Color2, ObservableBoolean> = option.key to option.value
}

/** A flag option of the single-section filter: the flag and its tick. */
class SearchFilterEntry(option: Map.Entry<Flag, ObservableBoolean>) {
    val flag: Flag = option.key
    val isChecked: ObservableBoolean = option.value
}

/** The filter screen's view model that bound this section (see FilterViewModel2.bindSection). */
private val FilterViewModel.filterScreen: FilterViewModel2
    get() = checkNotNull(boundFilterScreen as? FilterViewModel2) { "The section is not bound" }

/** Shows the sizes as checkboxes; sizes have no picker, so openPicker is never called. */
fun SizeFilterSectionCell.setSizeMap(sizes: Map<Size, ObservableBoolean>, openPicker: OptionPickerOpener) {
    updateContents(sizes.map { (size, checked) -> SizeCheckboxCell(size, checked, viewModel.filterScreen) })
}

fun ColorFilterSection.setColorMap(colors: List<Pair<Color2, ObservableBoolean>>) {
    submitContents(colors.map { (color, checked) -> ColorFilterItem(color, checked, viewModel.filterScreen) })
}

internal fun FilterFlagItem.setFlagMap(flags: List<SearchFilterEntry>) {
    updateFlags(flags.map { ProductObservable(viewModel.filterScreen, it.flag, it.isChecked) })
}

fun TaxonomyFilterItem.setGenderMap(genders: List<Taxonomy>, openPicker: OptionPickerOpener) =
    bindPicker(FilterType.GENDER, contentBinding.spinnerGender, R.string.text_gender, genders, openPicker)

fun TaxonomyFilterItem.setCategoryMap(categories: List<Taxonomy>, openPicker: OptionPickerOpener) {
    // While the category is disabled its message stays shown and it opens no picker.
    if (contentBinding.spinnerCategory.text == categoryDisabledString) return
    bindPicker(FilterType.CATEGORY, contentBinding.spinnerCategory, R.string.text_category, categories, openPicker)
}

fun TaxonomyFilterItem.setSubcategoryMap(subcategories: List<Taxonomy>, openPicker: OptionPickerOpener) =
    bindPicker(FilterType.SUBCATEGORY, contentBinding.spinnerSubcategory, R.string.text_subcategory, subcategories, openPicker)

/** The additional level reuses the subcategory title. */
fun TaxonomyFilterItem.setAdditionalSubcategoryMap(subcategories: List<Taxonomy>, openPicker: OptionPickerOpener) =
    bindPicker(FilterType.ADDITIONAL_SUBCATEGORY, contentBinding.spinnerSubcategoryAdditional, R.string.text_subcategory, subcategories, openPicker)

/**
 * Like bindGender and its siblings: "all" first, then the options; the option picked last for
 * type (the section's filterSelections) is shown and preselected when it is still offered, and a
 * tap hands the picker to openPicker.
 */
private fun TaxonomyFilterItem.bindPicker(type: FilterType, spinner: TextView, @StringRes titleRes: Int, contents: List<Taxonomy>, openPicker: OptionPickerOpener) {
    val selectedId = viewModel.filterSelections.value.orEmpty().firstOrNull { it.filterType == type }?.optionId
    val index = contents.indexOfFirst { selectedId != null && it.id == selectedId }
    spinner.text = if (index >= 0) contents[index].name else allString
    val options = mapOf(
        "selected_position" to index + 1,
        "all_options" to listOf(allString) + contents.map { it.name },
        "all_option_ids" to listOf(null) + contents.map { it.id.toString() }
    )
    spinner.setOnClickListener { openPicker(options, it.context.getString(titleRes)) }
}
