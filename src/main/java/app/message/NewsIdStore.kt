/*
 * Reads the news ID list stored as JSON in newsIdFile, using the injected Gson. A missing file, or
 * a Gson I/O or syntax error, yields null.
 */
package app.message

import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader as a_2
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import com.google.gson.Gson

class NewsIdStore(
    val newsFile: File,
    val newsIdFile: File,
    val gson: Gson
) {

    /**
     * The cast narrows the parsed value to List<String>, but the element types are not checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun readNewsIds(): List<String>? {
        return try {
            // The use block closes the file reader even when parsing throws.
            FileReader(newsIdFile).use {
                val type = object : TypeToken<List<String>>() {}.type
                // The reader takes over the parser's leniency; after parsing, the whole document is checked as consumed
                val jsonReader = a_2(it)
                // Gson returns null for an empty file, so an empty file also produces a null list.
                val result: Any? = gson.fromJson<Any?>(it, type)
                result as List<String>?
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
