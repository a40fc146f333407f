/*
 * Binds the account-menu row that has a second line. Each of the four setters calls invalidateAll,
 * which sets the one dirty bit and requests a rebind. executeBindings then redraws title, sub
 * title, divider and click listener from the current values. The sub title comes from the view
 * model rather than the menu item, so it stays empty until the view model is set.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import account.settings.AccountSettingItem
import account.settings.WithdrawViewModel
import com.dorritor.kr.catalogue.R

/**
 * Binds cell_account_menu_item_with_sub_title: the menu row of one account setting, its label and the sub title, the divider under it and a
 * click that hands the setting to the view model's onSettingSelected.
 */
class CellAccountMenuItemWithSubTitleBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val title: TextView = root.findViewById(R.id.account_menu_title)

    val subTitle: TextView = root.findViewById(R.id.account_menu_sub_title)

    val divider: View = root.findViewById(R.id.account_menu_divider)

    var viewModel: WithdrawViewModel? = null
        set(value) { field = value; invalidateAll() }

    var menuItem: AccountSettingItem? = null
        set(value) { field = value; invalidateAll() }

    var showDivider: Boolean = false
        set(value) { field = value; invalidateAll() }

    var isLast: Boolean = false
        set(value) { field = value; invalidateAll() }

    // 0x1 full rebind
    private var dirtyFlags = 0L

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        invalidateAll()
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        val item = menuItem
        val model = viewModel
        // With no item the title is blanked. The sub title below reads errorMessage once per pass,
        // and onFieldChange ignores every field, so a later change to errorMessage only shows
        // after a setter call or invalidateAll.
        if (item != null) title.setText(item.label) else title.text = ""
        // The sub title shows the account e-mail, which WithdrawStateObserver keeps in errorMessage.
        subTitle.text = viewModel?.errorMessage?.get().orEmpty()
        divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        // Item and model are captured on this pass. A missing item makes the tap do nothing, and a
        // missing model skips the call through the safe call.
        root.setOnClickListener { if (item != null) model?.onSettingSelected(item) }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CellAccountMenuItemWithSubTitleBinding {
            val root = inflater.inflate(R.layout.cell_account_menu_item_with_sub_title, parent, false)
            if (attachToParent) parent?.addView(root)
            return CellAccountMenuItemWithSubTitleBinding(root, null)
        }
    }
}
