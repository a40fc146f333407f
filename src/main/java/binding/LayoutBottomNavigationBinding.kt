/*
 * Drives the bottom navigation from a HomeNavViewModel: four tab check boxes, the message badge,
 * the IQ icon and its speech bubble. The click listeners are set once in init and read mViewModel
 * at tap time, so they follow whatever setViewModel last stored and do nothing while it is null.
 * setViewModel and onFieldChange raise dirty bits and request a rebind. executeBindings then
 * re-registers four observables, writes the check states, badge and bubble, and finishes with the
 * nested IQ icon binding.
 */
package binding

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.binding.IqIconBinding
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import app.config.MainTab
import app.home2.HomeNavViewModel
import bindings.BottomNavigationLayout
import com.dorritor.kr.catalogue.R

/**
 * Binds the bottom navigation to [HomeNavViewModel]: the selected tab is checked, a tap selects its
 * tab, and the badge shows while there are unread messages.
 */
class LayoutBottomNavigationBinding(root: View, bindingComponent: DataBindingComponent?) :
    BottomNavigationLayout(
        bindingComponent, root, 4,
        root.findViewById(R.id.navigation_home_tab),
        root.findViewById(R.id.navigation_wishlist_tab),
        root.findViewById(R.id.navigation_notification_tab),
        root.findViewById(R.id.navigation_membership_tab),
        root.findViewById(R.id.message_badge)
    ) {

    // 0x1 selectedTab, 0x2 hasUnreadMessage, 0x4 viewModel
    private var dirtyFlags = 0L

    /**
     * Pairs each MainTab with its check box; executeBindings checks a box only when its tab equals
     * selectedTab, so a null model or null selection leaves every box unchecked.
     */
    private val tabs: List<Pair<MainTab, CheckBox>> = listOf(
        MainTab.HOME to homeTab,
        MainTab.WISHLIST to wishlistTab,
        MainTab.NOTIFICATION to notificationTab,
        MainTab.MEMBERSHIP to membershipTab
    )

    /** The IQ icon of the included layout_iq_icon_with_badge, shown while the page in front has the IQ chat. */
    @JvmField val iqIcon: IqIconBinding = IqIconBinding(root.findViewById(R.id.layout_iq_icon), bindingComponent)

    /** The IQ speech bubble over the icon. */
    @JvmField val iqBubble: TextView = root.findViewById(R.id.iq_bubble_text)

    init {
        iqIcon.root.setOnClickListener { mViewModel?.onIqIconClicked() }
        iqBubble.setOnClickListener { mViewModel?.onIqBubbleClicked() }
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        tabs.forEach { (tab, view) ->
            view.tag = tab.tag
            view.setOnClickListener { mViewModel?.onTabSelected(tab, it) }
        }
        invalidateAll()
    }

    override fun setViewModel(viewModel: HomeNavViewModel?) {
        mViewModel = viewModel
        iqIcon.setCartSummary(viewModel)
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The nullable type check also matches null, so a null value under any variableId clears
        // the model and returns true.
        if (variable is HomeNavViewModel?) {
            setViewModel(variable)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Turns the observable's slot into a bit; for example, slot 3, the bubble text, gives 1
        // shl 3 = 0x8. Returning true asks for a rebind on every change.
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        // Flags are cleared before the model is read, so a change during this pass sets its bit
        // again instead of being wiped.
        synchronized(this) { dirtyFlags = 0L }
        val viewModel = mViewModel
        // A null argument drops the slot's listener, so swapping or clearing the model stops
        // updates from the old observables.
        updateRegistration(0, viewModel?.selectedTab as Observable?)
        updateRegistration(1, viewModel?.hasUnreadMessage as Observable?)
        val selected = viewModel?.selectedTab?.get()
        tabs.forEach { (tab, view) -> view.isChecked = tab == selected }
        messageBadge.visibility =
            if (viewModel?.hasUnreadMessage?.get() == true) View.VISIBLE else View.GONE
        updateRegistration(2, viewModel?.isIqBubbleShown as Observable?)
        updateRegistration(3, viewModel?.iqBubbleText as Observable?)
        iqBubble.text = viewModel?.iqBubbleText?.get() ?: ""
        iqBubble.visibility = if (viewModel?.isIqBubbleShown?.get() == true) View.VISIBLE else View.GONE
        // Runs the included IQ icon's pending bindings inside this pass; setViewModel feeds that
        // binding through setCartSummary.
        executeBindingsOn(iqIcon)
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x7L }
        iqIcon.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean =
        synchronized(this) { dirtyFlags != 0L } || iqIcon.hasPendingBindings()
}
