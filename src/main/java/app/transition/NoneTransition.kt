/*
 * One shared Transition instance that adds no members, so every use refers to the same object.
 */
package app.transition

object NoneTransition : Transition()
