package app.productlist2

/**
 * Any Throwable passed here is dropped without logging or rethrowing.
 */
val ErrorIgnoringLambda = { error: Throwable ->
    // Just ignore
}
