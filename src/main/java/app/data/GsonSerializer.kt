package app.data

import zi.i_2

/**
 * clazz tells the parser which type deserialize must build.
 */
class GsonSerializer<T>(
    private val clazz: Class<T>,
    private val gson: i_2
) : Serializer<T> {

    override fun serialize(value: T): String {
        return gson.l(value)
    }

    override fun deserialize(data: String): T {
        return gson.e(clazz, data)
    }
}
