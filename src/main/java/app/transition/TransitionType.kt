/*
 * Names two transition kinds, with NONE first in ordinal order.
 */
package app.transition

enum class TransitionType {
    NONE,
    FADE
}
