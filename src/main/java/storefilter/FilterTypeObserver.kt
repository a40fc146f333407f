/*
 * For each emitted category, rebinds that section's header row through the dialog; the section
 * must already be bound.
 */
package storefilter

import store.list.FilterCategory

internal class FilterTypeObserver(private val owner: StoreListFilterDialog) : (FilterCategory) -> Unit {

    override fun invoke(it: FilterCategory) {
        owner.bindFilterRow(it, owner.findSectionItem(it).binding)
    }

}
