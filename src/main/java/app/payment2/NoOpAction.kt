/*
 * A callback with no arguments that does nothing when invoked.
 */
package app.payment2

val NoOpAction: () -> Unit = {}
