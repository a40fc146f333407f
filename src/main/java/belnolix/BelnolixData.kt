/*
 * Holds four optional tracking values, each defaulting to null when omitted.
 */
package belnolix

data class BelnolixData(val url: String? = null, val event: String? = null, val itemId: String? = null, val categoryId: String? = null)
