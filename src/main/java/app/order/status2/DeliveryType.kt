/*
 * Delivery categories that order display code derives from an order's method type.
 */
package app.order.status2

enum class DeliveryType { SHIP, PICKUP, SHIP_US }
