/*
 * A Transition subclass that adds no members of its own.
 */
package app.transition

class SlideTransition : Transition()
