package app.search.filter

import app.filter.section.FilterType

/**
 * optionIds and optionNames are read at the same position, so they must have the same length and
 * order.
 */
class FilterSelectionListener2(
    private val filterFragment: SingleFilterFragment,
    private val filterType: FilterType,
    private val optionIds: List<Int>,
    private val optionNames: List<String>
) : OptionPickerFragment.OnItemSelectedListener {

    /**
     * The view model is always updated. Only the cell text is skipped when item 0 is not a
     * FilterTaxonomySectionCell.
     */
    override fun onItemSelected(position: Int) {
        // Update FilterViewModel with new selection
        filterFragment.searchFilterViewModel.selectOption(filterType, optionIds[position])

        // Update the cell display to show the newly selected text
        val cell = filterFragment.adapter.getItem(0) as? FilterTaxonomySectionCell?
        cell?.setFilterText(filterType, optionNames[position])
    }

}
