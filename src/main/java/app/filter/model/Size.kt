/*
 * Holds a size as a code string and a name string.
 */
package app.filter.model

data class Size(val code: String, val name: String)
