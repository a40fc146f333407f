package app.config

/**
 * A value computed on first read of [value]'s value, at most once; until then the initializer does
 * not run.
 */
class LazyValue<T>(initializer: () -> T) {
    val value: Lazy<T> = lazy(initializer)
}
