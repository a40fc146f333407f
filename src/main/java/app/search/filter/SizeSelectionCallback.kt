package app.search.filter

import androidx.databinding.k_2
import androidx.databinding.o_2
import app.binding.BaseFilterButtonBinding
import app.filter.model.ProductAggregations2
import com.dorritor.ja.catalogue.ext.getObservableValue

class SizeSelectionCallback(
    val holder: o_2<*>,
    val filterHelper: FilterSectionItem,
    val target: BaseFilterButtonBinding
) : k_2.a_2() {
    override fun d(propertyId: Int, sender: k_2) {
        // Any sender that is not an o_2 throws, and the message names the expected holder.
        val prop = sender as? o_2<*>
            ?: throw IllegalStateException("onPropertyChanged called with sender: ${sender::class.java.simpleName} which is not holder of listener: $holder")
        // The cast is unchecked at runtime, so a list of another element type fails only inside
        // bindSummary.
        val value = prop.getObservableValue() as List<ProductAggregations2.Size>
        filterHelper.bindSummary(target, value)
    }
}
