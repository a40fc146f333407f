package app.order.status2

/**
 * The content of an order that the list does not show (an order still waiting for payment).
 */
object Empty : OrderStatusContent
