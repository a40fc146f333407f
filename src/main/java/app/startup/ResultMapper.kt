/*
 * Adapts a typed function to the untyped MapFunction interface. apply passes the value to the
 * wrapped function and checks the result against a type chosen by the kind given at construction.
 */
package app.startup

import app.config.InstanceHolder
import app.functions.MapFunction
import app.reactive.MappedSource
import app.reactive.ViewState
import app.transform.ItemTransform
import java.util.UUID

class ResultMapper<T>(
    private val mapper: (T) -> Any?,
    private val kind: Int
) : MapFunction {
    // Applies the wrapped function; kind selects the expected result type.
    override fun apply(value: Any?): Any? {
        // T is erased, so this cast is not checked at runtime. A wrong input type fails only where
        // the wrapped function first uses it.
        @Suppress("UNCHECKED_CAST")
        val mapper = { input: Any? -> this.mapper(input as T) }
        // Each "as X?" cast lets null through and throws ClassCastException for a non-null result
        // of another type. For example, kind 11 throws for a result of "yes" and returns null for
        // null.
        return when (kind) {
            0 -> mapper(value) as ViewState?
            1 -> mapper(value) as MappedSource?
            2 -> mapper(value) as MappedSource?
            3 -> mapper(value) as InstanceHolder?
            4 -> mapper(value) as ItemTransform?
            5 -> mapper(value) as ItemTransform?
            6 -> mapper(value) as ItemTransform?
            7 -> mapper(value) as ViewState?
            8 -> mapper(value) as MappedSource?
            9 -> mapper(value) as UUID?
            10 -> mapper(value) as AppConfig?
            11 -> mapper(value) as Boolean?
            12 -> mapper(value) as List<*>?
            13 -> mapper(value) as UUID?
            14 -> mapper(value) as List<*>?
            15 -> mapper(value) as List<*>?
            16 -> mapper(value)
            // A List<*> cast checks only that the result is a List, never its element types.
            17 -> mapper(value) as List<*>?
            18 -> mapper(value) as List<*>?
            19 -> mapper(value)
            // Kinds 16, 19, 20 and any unlisted kind return the result unchecked.
            20 -> mapper(value)
            else -> mapper(value)
        }
    }
}
