/*
 * Passes each change of one ObservableBoolean to TaxonomyFilterItem.updateCategoryEnabled.
 * TaxonomyFilterItem.bind registers it on the category enabled flag and removes it on the next
 * bind.
 */
package app.search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class FilterEnabledCallback(
        binding: ObservableBoolean,
        val owner: TaxonomyFilterItem) : Observable.OnPropertyChangedCallback() {
    val binding: Observable = binding

    /**
     * A sender that is not an ObservableBoolean throws IllegalStateException, naming the
     * observable kept in binding.
     */
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        (sender as? ObservableBoolean)?.let {
            val value = it.get()
            owner.updateCategoryEnabled(value)
        }
                ?: throw IllegalStateException(
                        "onPropertyChanged called with sender: ${sender.javaClass.simpleName} " +
                                "which is not holder of listener: $binding"
                )
    }
}
