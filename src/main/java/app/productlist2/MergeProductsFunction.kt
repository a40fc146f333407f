/*
 * Returns a copy of product with viewModel.currentResult's unfilteredItems appended to its own,
 * e.g. [a, b] plus [c] gives [a, b, c]; a null currentResult appends nothing.
 */
package app.productlist2

import app.filter.model.ProductListBusinessModel
import kotlin.jvm.internal.Lambda

class MergeProductsFunction(val viewModel: SearchProductsViewModel): Lambda<ProductListBusinessModel>(1), (ProductListBusinessModel) -> ProductListBusinessModel {
    override fun invoke(product: ProductListBusinessModel): ProductListBusinessModel {
        val additionalProducts = viewModel.currentResult?.unfilteredItems ?: emptyList()
        return product.copy(unfilteredItems = product.unfilteredItems + additionalProducts)
    }
}
