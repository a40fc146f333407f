package app.functions

/**
 * A mapping step of a stream whose result type depends on the call site (see
 * app.startup.ResultMapper).
 */
interface MapFunction {
    fun apply(value: Any?): Any?
}
