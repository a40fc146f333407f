package json

import com.google.gson.Gson

/** JSON reading and writing over Gson. */
class JsonMapper {
    private val gson = Gson()

    fun <T> fromJson(type: Class<T>, json: String?): T? = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)

    /**
     * Reads raw JSON as the given (generic) type. JSON sent as a string holding JSON is read from
     * that string. Null gives null; malformed JSON throws JsonSyntaxException.
     */
    fun <T> parseType(json: JsonInput?, type: java.lang.reflect.Type): T? =
        if (json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString && type != String::class.java) {
            gson.fromJson<T>(json.asString, type)
        } else {
            gson.fromJson<T>(json, type)
        }

    /** Reads raw JSON as the given class, see parseType. */
    fun <T> parseClass(json: JsonInput?, type: Class<T>): T? = parseType(json, type)
}
