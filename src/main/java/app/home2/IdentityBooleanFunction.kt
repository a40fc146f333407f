/*
 * A function that returns its Boolean argument unchanged.
 */
package app.home2

object IdentityBooleanFunction : Function1<Boolean, Boolean> {
    override fun invoke(value: Boolean): Boolean = value
}
