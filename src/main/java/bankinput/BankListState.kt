package bankinput

import app.payment.credit.AdapterItem
import app.payment.credit.BankListSection
import app.payment.credit.SectionAdapter

/**
 * Holds the list adapter, section and rows across list emissions for one fragment view.
 */
class BankListState {
    lateinit var adapter: SectionAdapter<AdapterItem>
    lateinit var bankListSection: BankListSection
    val items: ArrayList<AdapterItem> = ArrayList()
}
