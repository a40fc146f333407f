package app.order.status2

/**
 * One entry of the order status list: an order's card (OrderStatusDetailContent) or a divider
 * (DividerItem).
 */
interface OrderStatusContent

/** The list entry type, under the name that the list's adapter and the divider use. */
typealias ListItem = OrderStatusContent
