/*
 * Error callback that ignores the Throwable it gets. When the fragment's activity is a
 * HomeActivity, it selects the notification tab, passing that tab's view found by tag.
 */
package app.home3

import android.view.View
import app.config.MainTab
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity

internal class NotificationTabAction(
    private val fragment: HomeFragment
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        (fragment.activity as? HomeActivity)?.apply {
            val view = binding.root.findViewWithTag<View>(MainTab.NOTIFICATION.tag)
            globalNavigationViewModel.onTabSelected(MainTab.NOTIFICATION, view)
        }

    }
}
