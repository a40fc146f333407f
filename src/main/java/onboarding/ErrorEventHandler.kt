/*
 * Forwards every exception to the owner's exceptionEvent subject for its observers.
 */
package onboarding

internal class ErrorEventHandler(private val owner: SmsAuthViewModel) : (Exception) -> Unit {

    override fun invoke(e: Exception) = owner.exceptionEvent.onNext(e)
}
