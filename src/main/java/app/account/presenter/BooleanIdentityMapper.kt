/*
 * Returns its Boolean input unchanged; as a predicate it keeps only true values.
 */
package app.account.presenter

object BooleanIdentityMapper : (Boolean) -> Boolean {
    override fun invoke(boolean: Boolean): Boolean {
        return boolean
    }
}
