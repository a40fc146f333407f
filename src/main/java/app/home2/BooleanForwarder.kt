/*
 * Copies each emptiness flag straight into the view model's isEmptyBinding, replacing the previous
 * value.
 */
package app.home2

import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class BooleanForwarder(
    private val viewModel: HomeViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(isEmpty: Boolean) {
        viewModel.isEmptyBinding.set(isEmpty)
    }
}
