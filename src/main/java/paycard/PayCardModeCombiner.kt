package paycard

import common.CustomerAccessTokenError
import provision.ProvisionState

/**
 * Works out the pay card's mode from its inputs, in this order: no network, loading, a token
 * error (system error), unregistered pay (under maintenance or not), maintenance, blocked
 * registration, paused pay, an account error, no default payment method; otherwise the code.
 * The second value is the error code a system error shows.
 */
class PayCardModeCombiner(private val viewModel: PayCardViewModel) :
        (Boolean, Boolean, ProvisionState, Boolean, Boolean, CustomerAccessTokenError, Throwable) -> Pair<PayCardMode, Int?> {

    override fun invoke(
        hasDefaultCard: Boolean,
        loading: Boolean,
        payStatus: ProvisionState,
        smsAuthCompleted: Boolean,
        networkAvailable: Boolean,
        tokenError: CustomerAccessTokenError,
        accountError: Throwable
    ): Pair<PayCardMode, Int?> {
        val maintenance = viewModel.paymentDataManager.paymentAccountState.payMaintenanceState
        val mode = when {
            !networkAvailable -> PayCardMode.MODE_PAYMENT_NETWORK_ERROR
            loading -> PayCardMode.MODE_LOADING
            tokenError != CustomerAccessTokenError.DEFAULT -> PayCardMode.MODE_SYSTEM_ERROR
            payStatus.isUnregistered() || !smsAuthCompleted ->
                if (maintenance) PayCardMode.MODE_PAY_UNREGISTERED_MAINTENANCE else PayCardMode.MODE_PAY_UNREGISTERED
            maintenance -> PayCardMode.MODE_MAINTENANCE
            viewModel.isRegistrationBlocked || payStatus.isBlocked() -> PayCardMode.MODE_PAYMENT_REGISTRATION_BLOCKED
            payStatus.isDisabled() -> PayCardMode.MODE_PAYMENT_FEATURE_DISABLE
            !accountError.message.isNullOrEmpty() -> PayCardMode.MODE_PAYMENT_ERROR
            !hasDefaultCard -> PayCardMode.MODE_PAYMENT_NOT_SET
            else -> PayCardMode.MODE_QR
        }
        viewModel.cardViewMode.set(mode)
        return Pair(mode, if (mode == PayCardMode.MODE_SYSTEM_ERROR) tokenError.ordinal else null)
    }
}
