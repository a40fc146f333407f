/*
 * Function object that maps any Pair to its first component, whatever that component's type.
 */
package app.storeselect

import kotlin.Pair

object FirstElementSelector : (Pair<*, *>) -> Any? {
  override fun invoke(pair: Pair<*, *>) = pair.first
}
