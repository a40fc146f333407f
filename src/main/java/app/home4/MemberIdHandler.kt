/*
 * Applies a member id by showing it as displayName and storing it as the promotion code. It emits
 * the id on memberIdSubject only when not blank, and completes any pending result.
 */
package app.home4

import kotlin.jvm.internal.Lambda

class MemberIdHandler(val viewModel: MembershipViewModel) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(memberId: String) {
        with(viewModel) {
            displayName.set(memberId)
            with(paymentDataManager) {
                promotionCode = memberId
                if (memberId.isNotBlank()) {
                    memberIdSubject.onNext(memberId)
                }
            }
            pendingResult?.success(memberId)
            // Clearing the field means each pending result is completed at most once.
            pendingResult = null
        }
    }
}
