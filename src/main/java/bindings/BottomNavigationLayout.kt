package bindings

import android.view.View
import android.widget.CheckBox
import androidx.databinding.ViewDataBinding
import app.home2.HomeNavViewModel

/**
 * Binding of layout_bottom_navigation: one check box a tab, tagged with its MainTab tag, and the
 * unread-message badge.
 */
abstract class BottomNavigationLayout(
    bindingComponent: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val homeTab: CheckBox,
    @JvmField val wishlistTab: CheckBox,
    @JvmField val notificationTab: CheckBox,
    @JvmField val membershipTab: CheckBox,
    @JvmField val messageBadge: View
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    protected var mViewModel: HomeNavViewModel? = null

    abstract fun setViewModel(viewModel: HomeNavViewModel?)
}
