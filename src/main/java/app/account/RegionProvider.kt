/*
 * Supplies the current region as a string.
 */
package app.account

interface RegionProvider {
    fun getRegion(): String
}
