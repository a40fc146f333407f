/*
 * Declares two-way conversion between values of T and strings.
 */
package app.data

interface Serializer<T> {

    fun serialize(value: T): String

    fun deserialize(data: String): T
}
