/*
 * A Boolean callback that accepts any value and does nothing.
 */
package app.home4

object BooleanIgnoreAction : (Boolean) -> Unit {
    override operator fun invoke(p1: Boolean) = Unit
}
