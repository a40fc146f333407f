package jt

/**
 * List helpers of the home media banner.
 */
object ListUtils {

    /** The element of [list] at [index], or null when the index is outside the list. */
    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
}
