/*
 * Banner targets, keyed by the string the mapper matches child destinations against.
 */
package app.solvoria

enum class Destination(val destination: String) {
    L1("l1"),
    L2("l2"),
    L3("l3"),
    L4("l4"),
    ALL("");

    companion object {}
}
