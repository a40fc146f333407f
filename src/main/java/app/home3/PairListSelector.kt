/*
 * Returns a pair's first element cast to a list; values of other types make the cast throw.
 */
package app.home3

internal object PairListSelector : Function1<Pair<Any?, Any?>, List<Any?>> 
{
    override fun invoke(pair: Pair<Any?, Any?>): List<Any?> 
    {
        val first = pair.first
        return first as List<Any?>
    }
}
