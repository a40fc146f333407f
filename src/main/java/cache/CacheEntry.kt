package cache

/**
 * A value put in a cache, with the time (epoch milliseconds) at which it was stored.
 */
class CacheEntry<T>(val value: T, val createdAt: Long) {
    companion object {
        /** An entry for [value] stored now. */
        fun <T> of(value: T): CacheEntry<T> = CacheEntry(value, System.currentTimeMillis())
    }
}
