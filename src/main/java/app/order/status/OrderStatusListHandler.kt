/*
 * Pushes each order list into orderStatusItems, a BehaviorSubject that replays the latest list to
 * new subscribers.
 */
package app.order.status

import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusItemBusinessModel

internal class OrderStatusListHandler(private val viewModel: OrderStatusViewModel) :
    (List<OrderStatusItemBusinessModel>) -> Unit {
    override fun invoke(p1: List<OrderStatusItemBusinessModel>) {
        viewModel.orderStatusItems.onNext(p1)
    }
}
