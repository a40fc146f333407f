/*
 * Stores the pair's link in webLink and sets loading true only when the error flag is false.
 */
package app.order.status

internal class WebLinkStateHandler(private val viewModel: OrderStatusViewModel) :
    (Pair<Boolean, String>) -> Unit {

    override fun invoke(isErrorDialog: Pair<Boolean, String>) {
        val (isError, link) = isErrorDialog

        viewModel.webLink = link
        viewModel.loading.set(isError.not())
    }
}
