/*
 * Accepts any Throwable and does nothing with it, so errors are dropped silently.
 */
package app.onboarding

object ErrorIgnorer : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {}

}
