/*
 * A function object that returns the inverse of its Boolean input.
 */
package app.productlist2

object NegateBooleanFunction : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return !it
    }
}
