package app.functional

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Null when the member is absent or is not a JsonPrimitive.
 */
fun JsonObject.getStringOrNull(name: String) = (this.get(name) as? JsonPrimitive)?.asString
