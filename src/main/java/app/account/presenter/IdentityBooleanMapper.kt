/*
 * Returns its input unchanged; used as a filter predicate it passes only true values.
 */
package app.account.presenter

object IdentityBooleanMapper : (Boolean) -> Boolean {
    override fun invoke(boolean: Boolean): Boolean {
        return boolean
    }
}
