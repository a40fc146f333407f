/*
 * Member id and basket id; toString labels it PaymentMemberModel.
 */
package payment2

data class PaymentMember(val memberId: String, val basketId: String) {

    override fun toString(): String {
        return "PaymentMemberModel(memberId=$memberId, basketId=$basketId)"
    }
}
