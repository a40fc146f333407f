/*
 * Calls HomeViewModel.mapProductList with the held view model and each product list, and returns
 * the result typed as Any.
 */
package app.home2

import app.filter.model.ProductListBusinessModel
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

internal class HomeLoadForwarder(private val viewModel: HomeViewModel) :
    Function1<ProductListBusinessModel, Any> {
    override fun invoke(it: ProductListBusinessModel): Any = HomeViewModel.mapProductList(viewModel, it)
}
