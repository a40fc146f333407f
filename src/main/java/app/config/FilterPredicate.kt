/*
 * Passes an event when the wrapped predicate accepts it or when owner.flagState.B() is true.
 */
package app.config

internal class FilterPredicate(private val predicate: (Any) -> Boolean, private val owner: BopTooltip) :
    (Any) -> Boolean {

    override fun invoke(event: Any): Boolean {
        return predicate(event) || owner.flagState.B() == true
    }

}
