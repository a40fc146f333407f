/*
 * Implements Serializer with Gson, writing values as JSON and reading them back as the given
 * class.
 */
package app.data

import com.google.gson.Gson

class GsonSerializer<T>(
    private val clazz: Class<T>,
    private val gson: Gson
) : Serializer<T> {

    override fun serialize(value: T): String {
        return gson.toJson(value)
    }

    override fun deserialize(data: String): T {
        return gson.fromJson(data, clazz)
    }
}
