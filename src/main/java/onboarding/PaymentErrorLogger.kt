/*
 * Logs a fixed debug message for any error and discards the error's details.
 */
package onboarding

internal object PaymentErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        timber.log.Timber.d("[OnboardingViewModel] enablePaymentFeature error")
    }
}
