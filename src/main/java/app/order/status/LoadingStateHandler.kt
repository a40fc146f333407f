/*
 * Forwards each loading flag to the view model's loadingRelay subject.
 */
package app.order.status

internal class LoadingStateHandler(
    private val viewModel: OrderStatusViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.loadingRelay.onNext(p1)
    }
}
