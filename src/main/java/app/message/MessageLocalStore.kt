package app.message

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader

/**
 * The files that keep the fetched message pages (messageFile) and the ids of the messages that
 * were read (messageIdFile); the message counterpart of NewsIdStore.
 */
class MessageLocalStore(
    val messageFile: File,
    val messageIdFile: File,
    val gson: Gson
) {

    /**
     * Returns null when the id file is missing or cannot be parsed.
     */
    @Suppress("UNCHECKED_CAST")
    fun readMessageIds(): List<String>? {
        return try {
            FileReader(messageIdFile).use {
                val type = object : TypeToken<List<String>>() {}.type
                gson.fromJson<Any?>(it, type) as List<String>?
            }
        } catch (e: JsonIOException) {
            null
        } catch (e: JsonSyntaxException) {
            null
        } catch (e: FileNotFoundException) {
            null
        }
    }
}
