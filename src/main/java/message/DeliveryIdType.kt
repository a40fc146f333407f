/*
 * String codes per delivery kind; ORDER_STATUS's "4" tags order-status click events.
 */
package message

enum class DeliveryIdType(val deliveryIdType: String) {
    TIMER("1"),
    IMMEDIATE("2"),
    ORDER_STATUS("4"),
}
