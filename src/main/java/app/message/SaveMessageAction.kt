package app.message

import com.google.gson.JsonIOException
import com.quamenix.data.message.entity.LocalMessage
import com.quamenix.data.message.entity.LocalMessages
import com.quamenix.data.message.entity.Message
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

/**
 * The news counterpart of LocalMessageUpdater: stores a fetched news page in the news file, keyed
 * by the since values it was fetched with, records when the news were last updated, and emits the
 * page itself. The latest message and the message preferences are left alone.
 */
class SaveMessageAction(private val owner: MessageRepository<Any?>, private val sinceMessageId: String?, private val sinceTimeStamp: Int?) : (Triple<Message, String, Long>) -> Single<Message> {
    override fun invoke(triple: Triple<Message, String, Long>): Single<Message> {
        val (message, clientId, _) = triple
        MessageRepository.updateDeviceToken(owner, message, clientId)
        // With neither since value set, this is a first load, so the list is marked for reset.
        if (sinceMessageId == null && sinceTimeStamp == null) {
            message.resetList = true
        }
        val gson = owner.newsLocal.gson
        val newsFile = owner.newsLocal.newsFile
        val stored = try {
            // As in LocalMessageUpdater, a paged load appends to the stored pages and a first
            // load starts a new list.
            val pages = if (sinceMessageId != null || sinceTimeStamp != null) {
                FileReader(newsFile).use { reader -> gson.fromJson(reader, LocalMessages::class.java) }
            } else {
                LocalMessages(ArrayList())
            }
            pages.messageList.add(LocalMessage(sinceMessageId, sinceTimeStamp, message))
            FileWriter(newsFile, false).use { writer -> gson.toJson(pages, writer) }
            true
        } catch (e: IOException) {
            // The page is still emitted; only the stored copy is missing.
            false
        } catch (e: JsonIOException) {
            false
        }
        // A stored page is fresh for a day (OutdatedUpdateFilter), counted from now.
        val updated = if (stored) {
            owner.commonPreferencesDataManager.saveMaxAge(System.currentTimeMillis()).onErrorComplete()
        } else {
            Completable.complete()
        }
        return updated.andThen(Single.just(message))
    }
}
