package bindings

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import app.home2.HomeNavViewModel

/**
 * Binding of activity_home: the tab container, the snackbar anchor and the bottom navigation.
 */
abstract class HomeBinding(
    bindingComponent: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val homeContainer: FrameLayout,
    @JvmField val snackbarContainer: CoordinatorLayout,
    @JvmField val layoutBottomNavigation: BottomNavigationLayout
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    protected var mViewModel: HomeNavViewModel? = null

    /** The tab container, under the name that DeepLinkHandler uses. */
    val container: FrameLayout
        get() = homeContainer

    abstract fun setViewModel(viewModel: HomeNavViewModel?)
}
