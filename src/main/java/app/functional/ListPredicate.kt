/*
 * Kind 0 reports whether a list is non-empty; any other kind returns the first element and throws
 * when the list is empty.
 */
package app.functional


class ListPredicate(private val kind: Int) : Function1<List<*>, Any?> {

    companion object {

        @JvmField
        val isNotEmpty = ListPredicate(0)

        @JvmField
        val unwrap = ListPredicate(1)
    }

    override fun invoke(list: List<*>): Any? {
        return when (kind) {
            0 -> !list.isEmpty()
            else -> list.first()
        }
    }
}
