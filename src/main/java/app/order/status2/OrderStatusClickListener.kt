/*
 * Turns a tap in an order-status cell into an analytics event plus a relay emission on
 * OrderStatusViewModel. flag picks the branch: 0 is pickup detail, 1 is return, and any other
 * value is the message itself. Every branch logs before it emits.
 */
package app.order.status2

import android.view.View
import message.DeliveryIdType
import app.order.status.OrderStatusViewModel

class OrderStatusClickListener(
    private val viewModel: OrderStatusViewModel,
    private val orderStatusCellItem: OrderStatusCellItem,
    private val flag: Int
) : View.OnClickListener {

    /**
     * Used by the pickup button; fixes flag at 0.
     */
    constructor(orderStatusCellItem: OrderStatusCellItem, viewModel: OrderStatusViewModel) :
        this(viewModel, orderStatusCellItem, 0)

    override fun onClick(view: View?) {
        when(flag) {
            0-> { // pickup detail button
                // Null fields become empty strings and a null quantity becomes "0"; quantity 3
                // gives "3".
                val pickupDetailBtnParams = orderStatusCellItem.item.let { item ->
                    OrderStatusCellItem.PickupDetailButtonParameters(
                        orderNumber = item.orderNumber ?: "",
                        pickupWindow = item.pickupWindow ?: "",
                        pickupStoreName = item.pickupStoreName ?: "",
                        quantity = (item.quantity ?: 0).toString()
                    )
                }
                viewModel.analyticsManager.logCategoryUaEvent(
                    category = "message_box",
                    action = "click_button",
                    label = "show_pickup_code_button"
                )
                viewModel.openPickupDetailRelay.onNext(pickupDetailBtnParams)
            }

            1 -> { // return order link
                viewModel.analyticsManager.logCategoryUaEvent(
                    category = "message_box",
                    action = "click_button",
                    label = "return_order_button"
                )
                // The event is logged even when returnUrl is null; only the emission is skipped
                // then.
                orderStatusCellItem.item.returnUrl?.let {returnUrl->
                    viewModel.openWebPageRequiringLoginRelay.onNext(returnUrl)
                }
            }

            else -> {
                // Handles flag 2 and any other unmatched value; tags the event with ORDER_STATUS's
                // code "4".
                viewModel.analyticsManager.logCategoryUaEvent(
                    category = "message_box",
                    action = "click_message",
                    label = "",
                    deliveryIdType = DeliveryIdType.ORDER_STATUS.deliveryIdType
                )
                viewModel.openOrderStatusWebLinkRelay.onNext(orderStatusCellItem.item.webLink)
            }
        }
    }
}
