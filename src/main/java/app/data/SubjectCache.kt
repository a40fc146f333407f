/*
 * Keyed cache that stores each value with the time it was set and exposes each key as a
 * BehaviorSubject. get returns the key's subject, creating one if needed, and pushes the stored
 * value unless it has expired. set stores the value and pushes it to a live subject. Subjects are
 * held weakly, so a subject nobody references can be collected and later recreated.
 */
package app.data

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import app.data.LruEntryMap as CardListAdapter
import java.lang.ref.WeakReference

class SubjectCache<T : Any>(@Suppress("UNUSED_PARAMETER") flags: Int) {
    constructor() : this(0)

    // Cached values expire after 20 minutes
    private val timeoutMillis: Long = 20 * 60 * 1000
    private val entries = CardListAdapter<String, CacheEntry>(100)
    private val subjects = HashMap<String, WeakReference<Subject<T>>>()

    inner class CacheEntry(val value: T) {
        val timestamp = System.currentTimeMillis()
    }

    operator fun get(key: String): Subject<T> {
        // A cleared weak reference yields null, so a new subject is created and registered in its
        // place.
        val subject = subjects[key]?.get() ?: BehaviorSubject.create<T>().also {
            subjects[key] = WeakReference(it)
        }

        // Eviction runs before the lookup, so an entry set at t=0 and read at t=21 min is not
        // pushed; a subject that already holds that value still replays it.
        evictExpired()
        entries[key]
            ?.let { it.value }
            ?.also(subject::onNext)

        return subject
    }

    fun set(value: T, key: String) {
        entries.put(key, CacheEntry(value))

        subjects[key]?.get()?.onNext(value)
        evictExpired()
    }

    /** The subject of key, as get(key) gives it. */
    fun getSubject(key: String): Subject<T> = get(key)

    /** Stores value under key, as set(value, key) does. */
    fun put(value: T, key: String) = set(value, key)

    /**
     * Age is measured from CacheEntry creation, meaning from set. CacheEntry is not a data class,
     * so removeAll matches entries by identity.
     */
    private fun evictExpired() {
        val expired = entries.entries
            .filter { (System.currentTimeMillis() - it.value.timestamp) > timeoutMillis }
            .map { it.value }
        synchronized(entries) {
            entries.values.removeAll(expired)
        }
    }
}
