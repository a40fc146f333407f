package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.error.BaseSearchViewModel
import app.productlist2.ProductTopViewModel
import com.dorritor.kr.catalogue.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

/**
 * Binds fragment_product_list_tab, the product list screen with tabs: the app bar (toolbar and
 * tabs), the pager of lists and the IQ chat button. The bound [viewModel] shows the button while its
 * iconVisible is set, and a tap on the button goes to its actions as Idle.
 */
class FragmentProductListTabBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 1) {

    val appBar: AppBarLayout = root.findViewById(R.id.app_bar)
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val tab: TabLayout = root.findViewById(R.id.tab)
    val viewPager: ViewPager = root.findViewById(R.id.view_pager)
    val iqChatLayout: LayoutIqChatButtonBinding =
        LayoutIqChatButtonBinding(root.findViewById(R.id.iq_chat_layout), bindingComponent)

    private val iconVisibleCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = showIqChatButton()
    }

    var viewModel: ProductTopViewModel? = null
        set(value) {
            field?.iconVisible?.removeOnPropertyChangedCallback(iconVisibleCallback)
            field = value
            value?.iconVisible?.addOnPropertyChangedCallback(iconVisibleCallback)
            showIqChatButton()
        }

    init {
        setRootTag(root)
        iqChatLayout.iqChatButton.setOnClickListener {
            viewModel?.actions?.onNext(BaseSearchViewModel.ViewAction.Idle)
        }
    }

    private fun showIqChatButton() {
        iqChatLayout.root.visibility = if (viewModel?.iconVisible?.get() == true) View.VISIBLE else View.GONE
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variable !is ProductTopViewModel?) return false
        viewModel = variable
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = showIqChatButton()

    override fun invalidateAll() = showIqChatButton()

    override fun hasPendingBindings(): Boolean = false

    companion object {
        /** Inflates fragment_product_list_tab; with attachToParent the view is also added to parent. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProductListTabBinding {
            val root = inflater.inflate(R.layout.fragment_product_list_tab, parent, false)
            if (attachToParent && parent != null) parent.addView(root)
            return FragmentProductListTabBinding(root, null)
        }
    }
}
