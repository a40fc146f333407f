package bankinput

import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** The divider between the banks listed first and the other banks. */
class BankListDividerItem : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.cell_bank_list_divider

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit

    override fun isSameAs(other: Item<*>): Boolean = other is BankListDividerItem
}
