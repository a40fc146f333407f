/*
 * Turns a failed email-verification request into view-model output. A 401 status publishes an
 * unverified result. Every other failure becomes an error dialog built from the view model's
 * message for that error.
 */
package onboarding

import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import app.ui.button.ErrorDialogState
import kotlin.jvm.functions.Function1

class EmailVerificationErrorHandler(private val viewModel: OnboardingViewModel2) :
    Function1 <Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // Only ApiException and SpaException carry a status code. Any other throwable falls to 0,
        // so it always takes the dialog branch.
        val statusCode = when (error) {
            is ApiException -> error.statusCode
            is SpaException -> error.statusCode
            else -> 0
        }
        when (statusCode) {
            401 -> viewModel.emailVerifiedSubject.onNext(false)
            else -> {
                val errorMessage = viewModel.errorMessageOf(error)
                viewModel.postErrorDialog(ErrorDialogState(errorMessage = errorMessage))
            }
        }
    }
}
