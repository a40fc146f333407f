package app.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.error.BaseErrorViewModel

/**
 * The binding of the failure cell of a product list (cell_product_failure): a tap on it runs the
 * failed loads of the bound [viewModel] again.
 */
open class ProductFailureBinding(root: View, bindingComponent: DataBindingComponent?) : PlainBinding(root, bindingComponent) {

    var viewModel: BaseErrorViewModel? = null

    init {
        root.setOnClickListener { viewModel?.retryFailing() }
    }
}
