package binding

import android.view.View
import android.widget.CheckBox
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
        bindingComponent, root, 2,
        root.findViewById(R.id.navigation_home_tab),
        root.findViewById(R.id.navigation_wishlist_tab),
        root.findViewById(R.id.navigation_notification_tab),
        root.findViewById(R.id.navigation_membership_tab),
        root.findViewById(R.id.message_badge)
    ) {

    // 0x1 selectedTab, 0x2 hasUnreadMessage, 0x4 viewModel
    private var dirtyFlags = 0L

    private val tabs: List<Pair<MainTab, CheckBox>> = listOf(
        MainTab.HOME to homeTab,
        MainTab.WISHLIST to wishlistTab,
        MainTab.NOTIFICATION to notificationTab,
        MainTab.MEMBERSHIP to membershipTab
    )

    init {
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
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variable is HomeNavViewModel?) {
            setViewModel(variable)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        val viewModel = mViewModel
        updateRegistration(0, viewModel?.selectedTab as Observable?)
        updateRegistration(1, viewModel?.hasUnreadMessage as Observable?)
        val selected = viewModel?.selectedTab?.get()
        tabs.forEach { (tab, view) -> view.isChecked = tab == selected }
        messageBadge.visibility =
            if (viewModel?.hasUnreadMessage?.get() == true) View.VISIBLE else View.GONE
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x7L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }
}
