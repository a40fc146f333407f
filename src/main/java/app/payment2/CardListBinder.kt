package app.payment2

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import provision.Account

class CardListBinder {

    lateinit var viewModel: CardListViewModel
    lateinit var cardAdapter: PaymentSectionAdapter<GroupieViewHolder>

    lateinit var headerSection: Section
    lateinit var cardListSection: Section
    lateinit var footerSection: Section
    lateinit var addSection: Section
    lateinit var dpaySection: Section

    val emptyItems = emptyList<Group>()

    val items = mutableListOf<Group>()

    /**
     * Checks only the given account's cell and unchecks all others. It then swaps the default cell
     * with the selected one in items, so the selection takes the default's position.
     */
    fun selectAccount(account: Account){
        val tmpItems = items.toList().filterIsInstance<SelectableCell>()
        var defaultIndex = -1
        var selectedIndex = -1
        tmpItems.forEach {
            when {
                // The default test comes first. Selecting the default account therefore leaves it
                // unchecked, selectedIndex stays -1 and nothing is swapped.
                it.paymentItem.isDefault -> { it.setChecked(false); defaultIndex = items.indexOf(it)}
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
    fun populateCards() {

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
}
