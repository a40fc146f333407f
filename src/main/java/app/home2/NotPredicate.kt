/*
 * Negates a Boolean, so filters keep only false values.
 */
package app.home2

object NotPredicate : Function1<Boolean, Boolean> {

    override fun invoke(t: Boolean): Boolean = !t
}
