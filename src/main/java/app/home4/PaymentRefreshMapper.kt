package app.home4

import app.config.InstanceHolder
import payment.EligibilityStatus
import provision.MigrationInfo
import provision.ProvisionState

/**
 * Maps a refresh request of the membership screen to the current default payment method (empty
 * when none is chosen) paired with the account's eligibility for the easy pay registration, which
 * MigrationEligibilityHandler then judges.
 */
class PaymentRefreshMapper(private val viewModel: MembershipViewModel) :
    (InstanceHolder) -> Pair<MigrationInfo, EligibilityStatus> {

    override fun invoke(request: InstanceHolder): Pair<MigrationInfo, EligibilityStatus> {
        val paymentDataManager = viewModel.paymentDataManager
        val defaultMethod = paymentDataManager.defaultCardMethodSubject.value ?: MigrationInfo("", "", "")
        // An enabled pay registration is eligible; an unregistered one is eligible without a pay
        // member; a blocked or disabled one is not.
        val status = when (paymentDataManager.registrationState()) {
            ProvisionState.ENABLE -> EligibilityStatus.ELIGIBLE
            ProvisionState.UNREGISTERED -> EligibilityStatus.ELIGIBLE_WITHOUT_UQPAY_MEMBER
            ProvisionState.BLOCKED -> EligibilityStatus.INELIGIBLE
            ProvisionState.DISABLE -> EligibilityStatus.DISABLE
        }
        return PairWithStatusHandler(status).invoke(defaultMethod)
    }
}
