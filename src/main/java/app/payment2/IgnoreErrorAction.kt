/*
 * An error callback that discards every throwable it receives.
 */
package app.payment2

val IgnoreErrorAction: (Throwable) -> Unit = {}
