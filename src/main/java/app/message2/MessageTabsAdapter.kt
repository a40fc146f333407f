/*
 * Gives the message screen's pager one page per tab passed in, titled from that tab's string
 * resource; pages are created through getItem whenever the pager needs them.
 */
package app.message2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.order.status2.OrderStatusFragment

class MessageTabsAdapter(
    fm: FragmentManager,
    private val context: Context,
    private val messageTabItems: List<MessageTab>
) :
    FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int = messageTabItems.size

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(messageTabItems[position].title)

    override fun getItem(position: Int): Fragment {
        val tabItem = messageTabItems[position]
        // Tabs are routed by segment number, not by enum entry: segments 1 and 2 get a
        // DeliverySegmentFragment that carries the number under "delivery_segment", and any other
        // tab gets the order status page.
        return if (tabItem.deliverySegment == MessageTab.WhatsNew.deliverySegment || tabItem.deliverySegment == MessageTab.ForYou.deliverySegment) {
            DeliverySegmentFragment().apply {
                arguments = Bundle().apply { putInt("delivery_segment", tabItem.deliverySegment) }
            }
        } else {
            OrderStatusFragment()
        }
    }
}
