/*
 * On error, re-enables submission and signals the loading dialog to hide; the exception itself is
 * ignored.
 */
package onboarding

import app.config.Signal

internal class ErrorSignalHandler(private val owner: SmsAuthViewModel) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        owner.canSubmit = true
        owner.loadingDialogHidden.onNext(Signal)
    }
}
