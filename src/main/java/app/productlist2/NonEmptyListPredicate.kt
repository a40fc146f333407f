/*
 * Tests whether a list holds at least one element.
 */
package app.productlist2

val NonEmptyListPredicate = { l: List<Any?> -> l.isNotEmpty() }
