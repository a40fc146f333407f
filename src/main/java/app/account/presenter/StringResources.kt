/*
 * Abstracts string lookup by resource id, either plain or formatted with vararg arguments.
 */
package app.account.presenter

interface StringResources {
   fun getString(resId: Int): String
   fun format(resId: Int, vararg args: Any): String
}
