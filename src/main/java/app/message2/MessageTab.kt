/*
 * Message screen tabs, each pairing a title string resource with a delivery segment number.
 */
package app.message2

import com.dorritor.kr.catalogue.R

enum class MessageTab(val title: Int, val deliverySegment: Int) {
    WhatsNew(R.string.text_app_news, 1),
    ForYou(R.string.text_app_message, 2),
    OrderStatus(R.string.text_app_orders, 3)
}
