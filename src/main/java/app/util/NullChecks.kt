package app.util

/**
 * The null check that compiled Kotlin makes on the result of a Java factory call, named by the
 * call's expression (e.g. "create()").
 */
object NullChecks {

    /** Fails with the expression's name when value, what it created, is null (without a value there is nothing to check). */
    fun checkCreated(expression: String, value: Any? = Unit) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }
}
