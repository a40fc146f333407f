/*
 * Ties the visibility of a taxonomy section's subcategory spinner to an ObservableBoolean by
 * passing the sender's value to setVisibleOrGone on each change.
 */
package app.search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.dorritor.ja.catalogue.ext.setVisibleOrGone

class SubcategoryTextCallback(private val holder: ObservableBoolean, private val section: TaxonomyFilterItem) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // A sender other than an ObservableBoolean fails with IllegalStateException rather than
        // being ignored.
        if (sender !is ObservableBoolean) error("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder")
        section.contentBinding.spinnerSubcategory.setVisibleOrGone(sender.get())
    }
}
