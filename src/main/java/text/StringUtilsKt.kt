/*
 * ASCII-only case helpers, where characters outside A–Z and a–z are left unchanged.
 */
package text

fun String.capitalize(): String {
    if (isEmpty()) return this
    val initialChar = this[0]
    if (initialChar !in 'a'..'z') return this

    // The first occurrence of initialChar is index 0, so "abc" becomes "Abc".
    return this.replaceFirst(initialChar, initialChar.uppercaseChar())
}

fun isUpperCaseAt(index: Int, value: String): Boolean {
    return value[index] in 'A'..'Z'
}

fun String.toLowerAscii(): String {
    val builder = StringBuilder(length)
    for (i in 0 until length) {
        val currentChar = this[i]

        builder.append(if (currentChar in 'A'..'Z') currentChar.lowercaseChar() else currentChar)
    }
    return builder.toString()
}
