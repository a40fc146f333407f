/*
 * Publishes the verification flag from a successful response on the view model's subject. A
 * missing result or flag is published as false, so every success emits exactly one value.
 */
package onboarding

import com.quamenix.data.common.entity.SPAResponseT
import payment.EmailVerificationResult
import kotlin.jvm.functions.Function1

class EmailVerifiedMapper(private val viewModel: OnboardingViewModel2) :
    Function1 <SPAResponseT<EmailVerificationResult>, Unit> {
    override fun invoke(response: SPAResponseT<EmailVerificationResult>) {
        viewModel.emailVerifiedSubject.onNext(response.result?.emailVerified ?: false)
    }
}
