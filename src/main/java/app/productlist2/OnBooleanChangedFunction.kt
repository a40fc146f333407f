/*
 * Picks showLoading for true and hideLoading for false or null, then invokes the chosen method
 * reference at once.
 */
package app.productlist2

import kotlin.jvm.internal.Lambda

class OnBooleanChangedFunction(val viewModel: SearchProductsViewModel): Lambda<Unit>(1), (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) = when(value == true) {
        true -> viewModel::showLoading
        false -> viewModel::hideLoading
    }()
}
