package app.order.status2

import com.dorritor.kr.catalogue.R

/*
 * The order status list's cells under the names that OrderStatusCellFactory uses: an order's card
 * (OrderStatusDetailContent, built by OrderStatusItemMapper) is shown by OrderStatusCellItem, and
 * a divider between orders by a one-column divider cell.
 */

/** The content of an order's card, under the name that OrderStatusCellItem reads it by. */
typealias OrderHistoryDetailProductItemContent = OrderStatusDetailContent

/** The cell of an order's card. */
typealias OrderStatusDetailCell = OrderStatusCellItem

/** The divider between two orders of the list. */
typealias HomeUseCase = DividerItem

/** The cell of a divider: a thin line across the list. */
class HomeUseCaseCell : com.xwray.groupie.Item<com.xwray.groupie.GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.cell_order_status_divider

    /** A static line: nothing to bind. */
    override fun bind(viewHolder: com.xwray.groupie.GroupieViewHolder, position: Int) {
    }
}

/*
 * The card's texts and flags, read from what OrderStatusItemMapper put into the content.
 */

/** The status line of the card, e.g. the order has been shipped. */
val OrderStatusDetailContent.title: String get() = statusText

/** The date line under the title. */
val OrderStatusDetailContent.statusMessage: String get() = labelDateText

/** The order's registration date, shown first when the mapper set it. */
val OrderStatusDetailContent.headerText: String? get() = orderRegistrationDateText.ifEmpty { null }

/** The address, quantity and price lines that the mapper filled in, one a line. */
val OrderStatusDetailContent.detailText: String
    get() = listOf(labelAddressText, labelQuantityText, price).filter { it.isNotEmpty() }.joinToString("\n")

/** No note line: the order number is reached through the card's link. */
val OrderStatusDetailContent.noteText: String get() = ""

/** The order's page, opened by a tap on the card. */
val OrderStatusDetailContent.webLink: String get() = orderNumberText

/** A returnable order shows the return button, which opens the order's page. */
val OrderStatusDetailContent.isClosed: Boolean get() = returnable
val OrderStatusDetailContent.returnUrl: String? get() = if (returnable) orderNumberText else null

/** A status with no step (-1) is not in progress and shows no status bar. */
val OrderStatusDetailContent.isActive: Boolean get() = progress >= 0
val OrderStatusDetailContent.showStatusBar: Boolean get() = deliveryStatusBar
val OrderStatusDetailContent.deliveryType: DeliveryType? get() = type
val OrderStatusDetailContent.statusStep: Int get() = progress

/** Store pickup cards carry the pickup code button, with the order, window, store and quantity. */
val OrderStatusDetailContent.showPickupButton: Boolean get() = type == DeliveryType.PICKUP && orderId != null
val OrderStatusDetailContent.orderNumber: String? get() = orderId
val OrderStatusDetailContent.pickupWindow: String? get() = deliveryDate
val OrderStatusDetailContent.pickupStoreName: String? get() = shopName
val OrderStatusDetailContent.quantity: Int? get() = totalItems

/** The card carries no membership button and none of the list's widgets. */
val OrderStatusDetailContent.showMembershipButton: Boolean get() = false
val OrderStatusDetailContent.hasProvidedPointIssuesOptOutWidget: Boolean get() = false
val OrderStatusDetailContent.hasMemberShipWidget: Boolean get() = false
val OrderStatusDetailContent.hasProductReviewWidget: Boolean get() = false
