/*
 * Builds the option rows of a bottom sheet, either for one registered account or, with no account,
 * for adding a payment method. cardOption fixes the number of rows, their titles and their images.
 * cardImages then swaps in a card-specific first image for a non-default card. onBindViewHolder
 * picks a numeric click code for each position and attaches a CardOptionClickListener, which maps
 * that code to a CardListViewModel call. Rows that hit a registration limit are shown inactive
 * with a limit message.
 */
package app.payment2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cardform.CardOptionBinding
import com.dorritor.kr.catalogue.R
import provision.Account

class CardOptionAdapter(val account: Account?, val cardListViewModel: CardListViewModel)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The add-payment rows (CardRegisterSheet). */
    constructor(viewModel: CardListViewModel) : this(null, viewModel)

    /** 選択したカード情報の種類 */
    val cardOption = when {
        // An account gives DEFAULT or NORMAL by its isDefault flag. The one-argument constructor
        // passes null and lands in the add cases.
        account != null -> {
            if(account.isDefault) {
                CardOption.DEFAULT
            } else {
                CardOption.NORMAL
            }
        }
        // With no account, the dPay flag chooses between the list that has a dPay row (ADD) and
        // the one that has none (ADD_EXCEPT_DPAY).
        cardListViewModel.config.paymentFeatures.dPayEnabled -> CardOption.ADD
        else -> CardOption.ADD_EXCEPT_DPAY
    }

    /**
     * Only a non-default card gets its first image from getNormalImageRes. toMutableList makes a
     * new list, so the enum's shared images stay unchanged.
     */
    private val cardImages = if (account != null && cardOption == CardOption.NORMAL) {
        CardOption.NORMAL.run {
            images.toMutableList().also { it[0] = getNormalImageRes(account) }
        }
    } else cardOption.images

    class CardOptionViewHolder(
            val binding: CardOptionBinding
    ): RecyclerView.ViewHolder(binding.root)

    /**
     * The row count follows titles, so cardImages must have at least as many entries as titles.
     */
    override fun getItemCount() = cardOption.titles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        with(holder as CardOptionViewHolder) {
            with(binding) {

                val ctx = root.context

                // title is a var because the limit and error cases below replace it.
                var title = ctx.getString(cardOption.titles[position])
                val image = ContextCompat.getDrawable(ctx, cardImages[position])


                // ボタン情報
                var clickAction = -1
                // clickAction stays -1 when no case sets it, and the when below then attaches no
                // listener.
                var activate = true

                when(cardOption){
                    // For DEFAULT, position 0 gives code 0 and any other position gives 1. For
                    // NORMAL the codes are 2 and 3.
                    CardOption.DEFAULT -> clickAction = if (position == 0) 0 else 1
                    CardOption.NORMAL -> clickAction = if (position == 0) 2 else 3
                    CardOption.ADD -> {
                        when(position) {
                            // 1. 銀行払い登録
                            0 -> {
                                // With one bank account already registered, the row turns inactive
                                // with the limit text, but code 4 is still set.
                                if(cardListViewModel.bankAccountState.count >= 1) {
                                    activate = false
                                    title = ctx.getString(R.string.text_uqpay_regist_bankpay_up_to_1)
                                }
                                clickAction = 4
                            }
                            // 2. D-pay 登録
                            1 -> {
                                // A registered dPay makes its row inactive with the limit text,
                                // while code 5 is still set.
                                if(cardListViewModel.dPayState.registered) {
                                    activate = false
                                    title = ctx.getString(R.string.text_uqpay_register_d_pay_up_to_01)
                                }
                                clickAction = 5
                            }
                            // 3. クレジットカード登録
                            else -> {
                                // If credit cards are disabled, the row shows the error text and
                                // gets no code. Otherwise, 0 or 1 card gives code 6, and a count
                                // of 2 or more makes the row inactive with no code.
                                if(!cardListViewModel.config.paymentFeatures.creditCardEnabled){
                                    activate = false
                                    title = ctx.getString(R.string.text_uqpay_error_credit_card)
                                } else if(cardListViewModel.creditCardState.count < 2)
                                    clickAction = 6
                                else {
                                    activate = false
                                    title = ctx.getString(R.string.text_uqpay_regist_credit_card_up_to_2)
                                }
                            }
                        }
                    }
                    // ADD_EXCEPT_DPAY has no dPay row, so position 1 is the credit-card row. Codes
                    // 7 and 8 start the same BANK and CREDITCARD registrations as 4 and 6.
                    CardOption.ADD_EXCEPT_DPAY -> {
                        when(position) {
                            // 1. 銀行払い登録
                            0 -> {
                                if(cardListViewModel.bankAccountState.count >= 1) {
                                    activate = false
                                    title = ctx.getString(R.string.text_uqpay_regist_bankpay_up_to_1)
                                }
                                clickAction = 7
                            }
                            // 3. クレジットカード登録
                            else -> {
                                if(!cardListViewModel.config.paymentFeatures.creditCardEnabled){
                                    activate = false
                                    title = ctx.getString(R.string.text_uqpay_error_credit_card)
                                } else if(cardListViewModel.creditCardState.count < 2)
                                    clickAction = 8
                                else {
                                    activate = false
                                    title = ctx.getString(R.string.text_uqpay_regist_credit_card_up_to_2)
                                }
                            }
                        }
                    }
                }

                // Each code gets a listener carrying the same code.
                when(clickAction) {
                    0 -> root.setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 0))
                    1 -> root.setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 1))
                    2 -> root.setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 2))
                    3 -> root.setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 3))
                    4 -> root.setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 4))
                    5 -> root.setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 5))
                    6 -> root.setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 6))
                    7 -> root.setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 7))
                    8 -> root.setOnClickListener(CardOptionClickListener(this@CardOptionAdapter, 8))
                }
                // The binding is filled only when the drawable resolves.
                image?.let{
                    binding.title = title
                    binding.image = it
                    binding.active = activate
                }
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardOptionViewHolder(binding)
    }
}
