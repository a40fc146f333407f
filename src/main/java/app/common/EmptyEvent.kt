package app.common

/**
 * A signal that carries no data, emitted where only the event itself counts.
 */
object EmptyEvent
