/*
 * Serializable taxonomy node holding its id, name, key, and parent ids and keys.
 */
package app.filter.section

import java.io.Serializable

open class CategoryNode(
    val id: Int,
    val name: String,
    val key: String,
    val parentIds: List<Int>,
    val parentKeys: List<String>,
) : Serializable
