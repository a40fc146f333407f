/*
 * When an option is picked, the listener stores the id at that position through the owner's view
 * model, then shows the label at the same position in the taxonomy cell, so ids and labels must be
 * parallel lists.
 */
package app.search.filter

import app.filter.section.FilterType

class FilterSelectionListener(
        val ids: List<Int?>,
        val owner: SearchFilterDialogFragment,
        val type: FilterType,
        val labels: List<String>) : OptionPickerFragment.OnItemSelectedListener {
    override fun onItemSelected(position: Int) {
        val id = ids[position]
        owner.searchFilterViewModel.selectOption(type, id)
        owner.findTaxonomySectionCell(type).setFilterText(type, labels[position])
    }
}
