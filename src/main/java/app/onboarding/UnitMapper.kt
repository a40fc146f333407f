package app.onboarding

import app.config.InstanceHolder

/**
 * Maps any value to the InstanceHolder object and discards the value itself.
 */
object UnitMapper : Function1<Any, InstanceHolder> {

    override fun invoke(it: Any): InstanceHolder = InstanceHolder

}
