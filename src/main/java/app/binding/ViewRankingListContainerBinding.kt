/*
 * Holds the ranking list's views and the two view models set on it. Nothing in the layout is
 * data-bound, so the binding methods do nothing and it never reports pending work. Its one
 * behaviour is the pull-to-refresh listener set up in init, which reaches the ranking view model
 * through the viewModel property.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home2.HomeNavViewModel
import app.productlist2.ProductRankingViewModel
import com.dorritor.kr.catalogue.R

/**
 * Binds view_ranking_list_container, one ranking list of the ranking screen: the product list in a
 * pull-to-refresh container. Pulling loads the bound [viewModel]'s ranking again.
 */
class ViewRankingListContainerBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipe_refresh)
    val productList: RecyclerView = root.findViewById(R.id.product_list)

    var viewModel: ProductRankingViewModel? = null

    var globalNavigationViewModel: HomeNavViewModel? = null

    init {
        setRootTag(root)
        swipeRefresh.setOnRefreshListener {
            // The spinner is turned off right after the reload is asked for, so it does not wait
            // for the load. With no view model bound, a pull only hides the spinner.
            viewModel?.applyLoadState(true, true)
            swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Matching is by type alone and the variable id is ignored. Null matches neither type, so it
     * returns false and leaves both properties as they are.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variable) {
        is ProductRankingViewModel -> { viewModel = variable; true }
        is HomeNavViewModel -> { globalNavigationViewModel = variable; true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    companion object {
        /** Inflates view_ranking_list_container; with attachToParent the view is also added to parent. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewRankingListContainerBinding {
            // The view is inflated unattached and added by hand, so root is always the layout's
            // own root view, never the parent.
            val root = inflater.inflate(R.layout.view_ranking_list_container, parent, false)
            if (attachToParent && parent != null) parent.addView(root)
            return ViewRankingListContainerBinding(root, null)
        }
    }
}
