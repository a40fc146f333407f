package json

import com.google.gson.Gson

/** JSON reading and writing over Gson. */
class JsonMapper {
    private val gson = Gson()

    fun <T> fromJson(type: Class<T>, json: String?): T? = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
