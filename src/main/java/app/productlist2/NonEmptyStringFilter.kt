/*
 * Accepts any string with at least one character, including whitespace-only strings.
 */
package app.productlist2

import kotlin.jvm.internal.Lambda

object NonEmptyStringFilter : Lambda<Boolean>(1), (String) -> Boolean {
    override fun invoke(string: String): Boolean = string.run{ length > 0 }
}
