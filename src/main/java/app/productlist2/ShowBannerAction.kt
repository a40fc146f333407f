/*
 * Each call invokes g on the view model's bannerSubject with InstanceHolder.
 */
package app.productlist2

import app.config.InstanceHolder

class ShowBannerAction(
    val viewModel: ProductTopViewModel
) : () -> Unit {
    override operator fun invoke() {
        viewModel.bannerSubject.g(InstanceHolder)
    }
}
