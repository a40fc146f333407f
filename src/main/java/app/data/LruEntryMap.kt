package app.data

/**
 * A map that holds at most maxSize entries: in access order, the least recently used entry is
 * dropped when a put goes over the limit (SubjectCache's cache of latest values).
 */
class LruEntryMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>(16, 0.75f, true) {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
