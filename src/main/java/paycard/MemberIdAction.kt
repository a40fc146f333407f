package paycard

/** The member id is the pay code that the card shows. */
class MemberIdAction(private val viewModel: PayCardViewModel) : (String) -> Unit {
    override fun invoke(memberId: String) {
        viewModel.qrVisibility.set(memberId)
    }
}
