/*
 * When invoked with the selected tab, logs a message-box tab click to analytics. The view model is
 * read through the holder's binding, cast to MainActivityBinding, and nothing is logged while that
 * view model is null.
 */
package com.dorritor.ja.catalogue.ext

import app.binding.MainActivityBinding
import com.google.android.material.tabs.TabLayout
import listeners.TabChangeListener
import message.MessageTab

class TabTrackingAction(holder: TabChangeListener): (TabLayout.Tab) -> Unit {

    private val holder: OnTabChangedListener = holder

    override fun invoke(tab: TabLayout.Tab) {
        val vm = ((holder as TabChangeListener).binding as MainActivityBinding).viewModel
        if (vm != null) {
            val pos = tab.position
            // Any position other than those of FOR_YOU and WHATS_NEW falls through to
            // ORDER_STATUS, so an extra tab would be logged as order_status.
            val messageTab = when (pos) {
                MessageTab.FOR_YOU.position -> MessageTab.FOR_YOU
                MessageTab.WHATS_NEW.position -> MessageTab.WHATS_NEW
                else -> MessageTab.ORDER_STATUS
            }
            val label = when (messageTab) {
                MessageTab.WHATS_NEW -> "tab_whats_new"
                MessageTab.FOR_YOU -> "tab_for_you"
                MessageTab.ORDER_STATUS -> "order_status"
            }

            vm.analyticsTracker.softLogEvent("message_box", "click_tab", label)
        }
    }
}
