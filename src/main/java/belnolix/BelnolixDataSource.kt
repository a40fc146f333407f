/*
 * Declares one supplier that returns a BelnolixData value on each call.
 */
package belnolix

interface BelnolixDataSource {
    fun getData(): BelnolixData
}
