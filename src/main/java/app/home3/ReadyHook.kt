/*
 * Contract with one method that takes a no-argument action to run.
 */
package app.home3

interface ReadyHook { fun runWhenReady(action: () -> Unit) }
