/*
 * Handles a pair whose first value is a success flag for a pick-up order. On success it asks the
 * order status use case to fetch the order's detail. Otherwise it builds a detail holding only the
 * order number and store name and passes it to OrderDetailsHandler.
 */
package app.home3

import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderDetailBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.PickUpStore

internal class PickUpOrderHandler(
    private val fragment: HomeFragment,
    private val orderNo: String,
    private val storeName: String?
) : Function1<Pair<*, *>, Unit> {

    override fun invoke(p1: Pair<*, *>) {
        // The cast throws if first is not a Boolean; the second value is never read.
        val success = p1.first as Boolean

        if (success) {
            fragment.viewModel.orderStatusUseCase.fetchOrderDetail(orderNo)
        } else {
            // A null store name becomes an empty string.
            val fallback = OrderDetailBusinessModel(
                orderNo,
                emptyList(),
                null,
                PickUpStore(
                    "",
                    storeName ?: "",
                    "",
                ),
                null
            )
            // Lets OrderDetailsHandler open the order status once, with this fallback detail.
            fragment.isTutorialShown = true
            OrderDetailsHandler(fragment)(orderNo to fallback)
        }
    }
}
