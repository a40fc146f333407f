package app.common

/** The value of a stream that only says "do it now" (for example: refresh the selection). */
typealias Trigger = app.config.Signal
