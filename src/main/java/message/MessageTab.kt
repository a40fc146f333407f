/*
 * Message tabs whose position orders them independently of value: For You 0, What's New 1, Order
 * Status 2.
 */
package message

enum class MessageTab(val value: Int, val position: Int, val label: String) {
    WHATS_NEW(1, 1, "tab_whats_new"),
    FOR_YOU(2, 0, "tab_for_you"),
    ORDER_STATUS(3, 2, "order_status"),
    ;

    companion object {
    }
}
