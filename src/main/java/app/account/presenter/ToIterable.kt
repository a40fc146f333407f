/*
 * Returns an identity function that hands a List back typed as an Iterable.
 */
package app.account.presenter

@Suppress("FunctionNaming")
public inline fun <T> ToIterable(): (List<T>) -> Iterable<T> {
    return { it }
}
