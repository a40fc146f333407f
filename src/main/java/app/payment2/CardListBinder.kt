package app.payment2

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.dorritor.kr.catalogue.R
import provision.Account
import provision.Account2

class CardListBinder {

    lateinit var viewModel: CardListViewModel
    lateinit var cardAdapter: PaymentSectionAdapter<GroupieViewHolder>

    lateinit var headerSection: Section
    lateinit var cardListSection: Section
    lateinit var footerSection: Section
    lateinit var addSection: Section
    lateinit var dpaySection: Section
    lateinit var alertSection: Section
    lateinit var migrationCardListSection: Section
    lateinit var placeholderSection: Section
    lateinit var errorSection: Section

    /** The card list's rows, as CardListFragment builds them. */
    val itemList: MutableList<Group>
        get() = items

    /** The rows shown in place of the cards while they load or failed to load. */
    val placeholderItems: List<Group>
        get() = listOf(SpacingCell(), SpacingCell(R.dimen.lib_payment_m_spacing))

    val emptyItems = emptyList<Group>()

    val items = mutableListOf<Group>()

    /**
     * Checks only the given account's cell and unchecks all others. It then swaps the default cell
     * with the selected one in items, so the selection takes the default's position.
     */
    fun selectAccount(account: Account){
        val tmpItems = items.toList().filterIsInstance<SelectableCell<*>>()
        var defaultIndex = -1
        var selectedIndex = -1
        tmpItems.forEach {
            when {
                // The default test comes first. Selecting the default account checks it in place:
                // selectedIndex stays -1 and nothing is swapped.
                it.paymentItem.isDefault -> { it.setChecked(it.paymentItem == account); defaultIndex = items.indexOf(it)}
                it.paymentItem == account -> { it.setChecked(true); selectedIndex = items.indexOf(it)}
                else -> it.setChecked(false)
            }
        }
        // カードリストのアイテムの位置を変更します。
        if(defaultIndex != -1 && selectedIndex != -1) items[defaultIndex] = items[selectedIndex].also { items[selectedIndex] = items[defaultIndex] }

        cardListSection.update(items, true)
    }

    /**
     * Rebuilds items from add buttons only, in this order: bank, D-pay when enabled, then credit
     * card, or its unregistered variant when credit cards are off.
     */
    fun showAddButtons() {

        items.apply{clear()
            add(AddPaymentMethodItem(viewModel, PaymentMethod2.BANK))
            if (viewModel.config.paymentFeatures.dPayEnabled) {
                add(AddPaymentMethodItem(viewModel, PaymentMethod2.DPAY))
            }
        }
        if (viewModel.config.paymentFeatures.creditCardEnabled) {
            items.add(AddPaymentMethodItem(viewModel, PaymentMethod2.CREDITCARD))
        } else items.add(AddPaymentMethodItem(viewModel, PaymentMethod2.UNREGISTER_CREDITCARD))

        cardListSection.update(items, true)
    }

    /**
     * Makes account the default: it alone is flagged isDefault, and its row moves to the default
     * position (the first payment row).
     */
    fun updateDefault(account: Account2) {
        val rows = items.filterIsInstance<PaymentCardItemBase>()
        rows.forEach { it.account.isDefault = it.account == account }
        val row = rows.firstOrNull { it.account == account }
        val first = rows.firstOrNull()
        if (row != null && first != null && row != first) {
            val rowIndex = items.indexOf(row)
            val firstIndex = items.indexOf(first)
            items[firstIndex] = row
            items[rowIndex] = first
        }
        cardListSection.update(items, true)
    }

    /** With no account registered, the list offers the add buttons. */
    fun showEmpty() = showAddButtons()
}
