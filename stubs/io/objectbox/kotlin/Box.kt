// Stands in for ObjectBox's Java API (io.objectbox, in memory): objectbox-kotlin's Box extensions.
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

/** Builds a query with the conditions that [block] sets on the builder. */
inline fun <T> Box<T>.query(block: QueryBuilder<T>.() -> Unit): Query<T> {
    val builder = query()
    block(builder)
    return builder.build()
}

/** The box of the entity class [T]. */
inline fun <reified T> BoxStore.boxFor(): Box<T> = boxFor(T::class.java)
