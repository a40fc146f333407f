package bankinput

import android.view.View
import android.widget.TextView
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import provision.BankInfo

/**
 * One bank of the bank list: its name, and a gap line under it unless it is the last row of its
 * group ([needGap]). A tap opens the bank's terms of use.
 */
class FilterSectionItem(
    private val bankInfo: BankInfo,
    private val viewModel: BankSelectionViewModel,
    private val needGap: Boolean
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.cell_bank_list_row

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val root = viewHolder.root
        root.findViewById<TextView>(R.id.bank_name).text = bankInfo.bankName
        root.findViewById<View>(R.id.gap).visibility = if (needGap) View.VISIBLE else View.GONE
        root.setOnClickListener { viewModel.onBankSelected(bankInfo) }
    }

    override fun isSameAs(other: Item<*>): Boolean =
        other is FilterSectionItem && other.bankInfo.bankCode == bankInfo.bankCode

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is FilterSectionItem && other.bankInfo == bankInfo && other.needGap == needGap
}
