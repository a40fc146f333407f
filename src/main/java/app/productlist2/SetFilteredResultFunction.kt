/*
 * Keeps product as currentResult only when relaxedQueryItems is non-empty and otherwise clears it,
 * so MergeProductsFunction then appends nothing.
 */
package app.productlist2

import app.filter.model.ProductListBusinessModel
import kotlin.jvm.internal.Lambda

class SetFilteredResultFunction(val viewModel: SearchProductsViewModel): Lambda<Unit>(1), (ProductListBusinessModel) -> Unit {
    override fun invoke(product: ProductListBusinessModel) {
        viewModel.currentResult = product.takeIf{ !it.relaxedQueryItems.isNullOrEmpty() }
    }
}
