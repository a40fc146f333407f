package com.quamenix.data.remoteconfig.entity

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The JSON value of the store_mode_poc_stores remote config key: the stores taking part in the
 * store mode proof of concept. The value is a JSON array, as RemoteConfigDefaults' local default
 * (an empty list, "[]") shows: each element a store ({"storeId": ...}) or a store id.
 */
@JsonAdapter(StoreModePocStores.ArrayAdapter::class)
data class StoreModePocStores(val stores: List<StoreModePocStore>?) {

    /** Reads and writes the store list as the JSON array itself. */
    class ArrayAdapter : TypeAdapter<StoreModePocStores>() {
        private val gson = Gson()

        override fun write(out: JsonWriter, value: StoreModePocStores?) {
            gson.toJson(value?.stores, List::class.java, out)
        }

        override fun read(reader: JsonReader): StoreModePocStores {
            val json = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
            if (!json.isJsonArray) throw JsonSyntaxException("Expected a JSON array of stores but was $json")
            val array = json.asJsonArray
            return StoreModePocStores(array.map { element ->
                if (element.isJsonPrimitive) StoreModePocStore(element.asString)
                else gson.fromJson(element, StoreModePocStore::class.java)
            })
        }
    }
}

data class StoreModePocStore(val storeId: String?)
