/*
 * Appends an id to a JSON id list on disk, as an RxJava Action that does its work each time it
 * runs. Each run reads the whole stored list, adds the id if it is absent and rewrites the file in
 * full through the owner's Gson.
 */
package app.message

import com.google.gson.JsonIOException
import io.reactivex.rxjava3.functions.Action
import java.io.FileWriter
import java.io.IOException

class IdListWriteTask(private val owner: MessageRepository<Any?>,
    private val id: String, private val kind: Int) : Action {
    override fun run() {
        // kind 0 records a news id, any other kind a message id
        when (kind) {
            0 -> {
                // A missing stored list counts as empty, so the first id starts a one-element
                // list.
                val storedIds = owner.newsLocal.readNewsIds() ?: emptyList()
                val idList = storedIds.toMutableList()
                // Duplicates leave the file untouched; e.g. stored [a, b] with id b writes
                // nothing, while id c writes [a, b, c].
                if (!idList.contains(id)) {
                    idList.add(id)
                    try {
                        // false truncates the file; a failed write ends the task without error.
                        FileWriter(owner.newsLocal.newsIdFile, false).use { fileWriter -> owner.newsLocal.gson.toJson(idList, fileWriter) }
                    } catch (e: IOException) {} catch (e: JsonIOException) {}
                }
            }
            else -> {
                // The same steps, run against the message id reader and file.
                val storedIds = owner.messageLocal.readMessageIds() ?: emptyList()
                val idList = storedIds.toMutableList()
                if (!idList.contains(id)) {
                    idList.add(id)
                    try {
                        FileWriter(owner.messageLocal.messageIdFile, false).use { fileWriter -> owner.messageLocal.gson.toJson(idList, fileWriter) }
                    } catch (e: IOException) {} catch (e: JsonIOException) {}
                }
            }
        }
    }
}
