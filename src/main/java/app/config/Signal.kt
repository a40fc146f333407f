package app.config

/**
 * The value of an event that carries no data: a subject of Signal only says that something
 * happened. Unlike [SignalEvent], every emission is the same value. Some callers name it UnitValue.
 */
object Signal {

    /** This same value, for callers that name it as Java code does. */
    val INSTANCE: Signal
        get() = this
}
