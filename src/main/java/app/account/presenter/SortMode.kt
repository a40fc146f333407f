/*
 * Enumerates the sort modes RECOMMEND, NEAREST and UNKNOWN; it has no fields or methods.
 */
package app.account.presenter

enum class SortMode {
    RECOMMEND,
    NEAREST,
    UNKNOWN
}
