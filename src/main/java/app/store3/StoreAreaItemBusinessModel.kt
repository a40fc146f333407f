/*
 * Pairs an integer area code with an area name that may be null.
 */
package app.store3

data class StoreAreaItemBusinessModel(
        val areaCode: Int,
        val areaName: String?
)
