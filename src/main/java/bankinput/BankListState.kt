/*
 * Holds the bank list's adapter, its one section and the item list that is cleared and refilled on
 * each bank list update.
 */
package bankinput

import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.Section as BankListSection
import com.xwray.groupie.GroupAdapter as SectionAdapter

class BankListState {
    lateinit var adapter: SectionAdapter<AdapterItem>
    lateinit var bankListSection: BankListSection
    val items: ArrayList<com.xwray.groupie.Item<*>> = ArrayList()
}
