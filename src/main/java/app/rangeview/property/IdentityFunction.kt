/*
 * A function that returns its argument unchanged, null included.
 */
package app.rangeview.property

object IdentityFunction : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = index
}
