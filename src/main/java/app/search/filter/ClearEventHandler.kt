package app.search.filter

/**
 * Clears every selection of the filter screen, then refreshes each section's summary. The emitted
 * value is ignored.
 */
class ClearEventHandler(private val owner: SearchFilterDialogFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        owner.searchFilterViewModel.clearFilters()
        owner.filterSections.forEach {
            owner.updateSectionSummary(it.type, it.requireBinding())
        }
    }
}
